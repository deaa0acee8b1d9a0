// Stand-in for the ad service's SDK: no registry here serves it. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * An empty banner. Like the SDK's, loadAd answers later on the main thread, to the listener set by
 * then: with no ad unit id the request is invalid, otherwise no ad is there to fill it.
 */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                boolean noAdUnitId = adUnitId == null || adUnitId.isEmpty();
                adListener.onAdFailedToLoad(noAdUnitId ? AdRequest.ERROR_CODE_INVALID_REQUEST : AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
