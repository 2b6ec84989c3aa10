// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the SDK's adapter registry.
package a7;

import android.content.Context;

public final class bb0 {
    public static bb0 c;

    public bb0(int size) {
    }

    public void k(Context context, String unused) {
    }
}
