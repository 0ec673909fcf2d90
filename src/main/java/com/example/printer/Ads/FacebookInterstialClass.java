/*
 * Creates a fresh interstitial on each showAd call and shows it from the load callback, so nothing
 * appears unless loading succeeds.
 */
package com.example.printer.Ads;

import android.content.Context;

import com.example.printer.ApplicationClass;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads an Audience Network interstitial and shows it as soon as it has loaded.
 */
public class FacebookInterstialClass {
    private InterstitialAd interstitialAd;

    public void showAd(Context context) {
        interstitialAd = new InterstitialAd(context, ApplicationClass.FB_INTERSTIAL_PLACEMENT_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The field is read when the callback runs, so a later showAd call makes this show
                // the newer ad.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd();
    }
}
