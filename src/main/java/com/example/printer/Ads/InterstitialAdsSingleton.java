package com.example.printer.Ads;

import android.content.Context;

import com.example.printer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one interstitial ad of the app. init() runs from ApplicationClass.onCreate, before any
 * screen asks for getInstance().
 */
public class InterstitialAdsSingleton {
    private static InterstitialAdsSingleton instance;
    private final InterstitialAd ad;

    private InterstitialAdsSingleton(Context context) {
        ad = new InterstitialAd(context);
        ad.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        ad.loadAd(new AdRequest.Builder().build());
    }

    public static void init(Context context) {
        instance = new InterstitialAdsSingleton(context);
    }

    public static InterstitialAdsSingleton getInstance() {
        return instance;
    }

    public InterstitialAd getAd() {
        return ad;
    }
}
