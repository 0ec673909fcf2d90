/*
 * When checkinstallation is set, app startup initializes the Audience Network SDK and
 * InterstitialAdsSingleton with the application, then creates a FacebookInterstialClass and asks
 * it to show an ad. verifyInstallerId checks the installing package against a fixed list of store
 * installers, stores the outcome in checkinstallation and returns it.
 */
package com.example.printer;

import android.app.Application;
import android.content.Context;

import com.example.printer.Ads.AppOpenManager;
import com.example.printer.Ads.FacebookInterstialClass;
import com.example.printer.Ads.InterstitialAdsSingleton;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplicationClass extends Application {

    public static String FB_INTERSTIAL_PLACEMENT_ID="0";
    public static String FB_BANNER_PLACEMENT_ID="0";
    private static AppOpenManager appOpenManager;
    private static FacebookInterstialClass mFbInterstial;
    boolean checkinstallation=true;
    @Override
    public void onCreate() {
        super.onCreate();
        // checkinstallation starts as true and onCreate does not call verifyInstallerId first, so
        // this branch runs on the field's initial value.
        if (checkinstallation) {

            AudienceNetworkAds.initialize(this);
            InterstitialAdsSingleton.init(this);

            mFbInterstial = new FacebookInterstialClass();
            mFbInterstial.showAd(this);
        }
    }

    /**
     * A null installer yields false; otherwise the name must exactly match one of the two list
     * entries.
     */
    boolean verifyInstallerId(Context context) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // true if your app has been downloaded from Play Store
        checkinstallation = installer != null && validInstallers.contains(installer);
        return installer != null && validInstallers.contains(installer);
    }
}
