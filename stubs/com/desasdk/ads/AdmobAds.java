// Stand-in for DesaSDK's AdmobAds: the ad service never fills, so no interstitial loads and the callback is never called.
package com.desasdk.ads;

import android.app.Activity;

import com.desasdk.ads.callback.OnInterstitialAdLoaded;

public class AdmobAds {
    public static void loadAdmobInterstitial(Activity activity, OnInterstitialAdLoaded onInterstitialAdLoaded) {
        // No fill: nothing to deliver.
    }
}
