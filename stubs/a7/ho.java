// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the SDK's flags.
package a7;

import android.content.Context;

public final class ho {
    public static final Object i3 = new Object();

    public static void a(Context context) {
    }
}
