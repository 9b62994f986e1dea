// Stand-in for Google Mobile Ads' com.google.ads.mediation.admob.AdMobAdapter: only its class literal is used
// (as the key of AdRequest network extras).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
