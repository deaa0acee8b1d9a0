// Stand-in for the ad service's SDK: no registry here serves it. It serves no ads.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
