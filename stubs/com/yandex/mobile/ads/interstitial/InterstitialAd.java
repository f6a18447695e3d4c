// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: a load reports at
// once that the ad loaded and show() that it was shown; nothing is fetched or drawn.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        listener.onAdLoaded();
    }

    public void show() {
        listener.onAdShown();
    }
}
