/* Stand-in for the Audience Network (Facebook ads) SDK: no ad service can be reached here, so no ad ever loads. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
