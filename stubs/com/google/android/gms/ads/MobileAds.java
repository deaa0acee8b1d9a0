// Stand-in for the ad service's SDK: no registry here serves it. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    private MobileAds() {
    }

    /** Contacts no ad network: it only logs the app id it was given. */
    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "initialize " + applicationId);
    }
}
