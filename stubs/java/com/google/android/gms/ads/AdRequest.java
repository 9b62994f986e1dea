// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest and its Builder (the extras are not used:
// no ad is ever served).
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    /** The error every load reports: there is no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        /**
         * Ignores both arguments, unlike the real builder, which keeps the extras.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
