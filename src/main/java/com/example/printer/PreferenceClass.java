package com.example.printer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds whether the captcha has been passed, as one boolean flag under the "isFirstTime" key.
 */
public class PreferenceClass {
    public static void setCaptchaPassed(Context context, boolean value) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("isFirstTime", value);
        // commit() writes synchronously before returning.
        edit.commit();
    }

    /**
     * Returns false when the flag has never been set.
     */
    public static boolean isCaptchaPassed(Context context) {

        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("isFirstTime", false);
    }
}
