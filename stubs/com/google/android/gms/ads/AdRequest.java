// Stand-in for the Google Mobile Ads SDK (not served here): an ad request and its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public Builder() {
        }
    }
}
