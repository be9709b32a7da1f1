// Stand-in for Google Mobile Ads' AdRequest (the ad service is not served here): a plain request that
// only says whether its ads are to be non-personalized.
package com.google.android.gms.ads;

public class AdRequest {

    private final boolean nonPersonalized;

    private AdRequest(boolean nonPersonalized) {
        this.nonPersonalized = nonPersonalized;
    }

    public boolean isNonPersonalized() {
        return nonPersonalized;
    }

    public static class Builder {
        private boolean nonPersonalized;

        public Builder setNonPersonalized(boolean nonPersonalized) {
            this.nonPersonalized = nonPersonalized;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(nonPersonalized);
        }
    }
}
