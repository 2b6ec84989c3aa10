// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the request parcel factory.
package a7;

import android.content.Context;

public final class ak {
    public static final ak a = new ak();

    public Object a(Context context, an request) {
        return request;
    }
}
