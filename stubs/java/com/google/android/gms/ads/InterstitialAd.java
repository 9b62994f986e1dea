// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd: it never has an ad, so every load ends
// in onAdFailedToLoad(ERROR_CODE_NO_FILL), posted on the main looper, and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the real ad needs this id before it can load.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest request) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
