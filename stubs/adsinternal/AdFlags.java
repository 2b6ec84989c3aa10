// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the SDK's flags.
package adsinternal;

import android.content.Context;

public final class AdFlags {
    public static final Object i3 = new Object();

    public static void initialize(Context context) {
    }
}
