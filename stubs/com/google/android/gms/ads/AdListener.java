// Stand-in for the ad service's SDK: no registry here serves it. It serves no ads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
