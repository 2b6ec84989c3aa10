// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the native ad loader: the request factory, the context and the loader it calls.
package t5;

import android.content.Context;

public final class d_2 {
    public final a7.ak a;
    public final Context b;
    public final a7.hn c;

    public d_2(Context b, a7.hn c, a7.ak a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
