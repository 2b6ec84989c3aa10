// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): turns a request into what the remote manager loads.
package adsinternal;

import android.content.Context;

public final class RequestParcelFactory {
    public static final RequestParcelFactory INSTANCE = new RequestParcelFactory();

    public Object create(Context context, AdRequestData request) {
        return request;
    }
}
