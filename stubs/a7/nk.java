// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the task that builds a native ad loader builder.
package a7;

import android.content.Context;

public final class nk {
    public nk(Object broker, Context context, String adUnitId, adsinternal.AdapterCreator adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new hl();
    }
}
