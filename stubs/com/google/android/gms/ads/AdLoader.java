// Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader: the request factory, the context and the loader it calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    public final adsinternal.RequestParcelFactory requestFactory;
    public final Context context;
    public final adsinternal.NativeAdLoaderClient loader;

    public AdLoader(Context context, adsinternal.NativeAdLoaderClient loader, adsinternal.RequestParcelFactory requestFactory) {
        this.requestFactory = requestFactory;
        this.context = context;
        this.loader = loader;
    }
}
