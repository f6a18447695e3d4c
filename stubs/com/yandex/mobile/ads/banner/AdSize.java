// Stand-in for the Yandex Mobile Ads SDK: a banner's size, which the stand-in banner does not use.
package com.yandex.mobile.ads.banner;

public class AdSize {
    public static AdSize stickySize(int width) {
        return new AdSize();
    }
}
