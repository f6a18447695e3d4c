// Stand-in for the Yandex Mobile Ads SDK: told when MobileAds is initialized.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
