// Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader: the request factory, the context and the loader it calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    public final adsinternal.RequestParcelFactory a;
    public final Context b;
    public final adsinternal.NativeAdLoaderClient c;

    public AdLoader(Context b, adsinternal.NativeAdLoaderClient c, adsinternal.RequestParcelFactory a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
