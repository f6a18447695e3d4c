// Stand-in for the Yandex Mobile Ads SDK: why an ad failed to load; the stand-in never fails.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
