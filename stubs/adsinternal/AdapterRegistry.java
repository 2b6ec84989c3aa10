// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the SDK's adapter registry.
package adsinternal;

import android.content.Context;

public final class AdapterRegistry {
    public static AdapterRegistry instance;

    public AdapterRegistry(int size) {
    }

    public void k(Context context, String unused) {
    }
}
