// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): a native ad: body, call to action, headline and images; its loaded listener.
package g6;

import android.graphics.drawable.Drawable;
import java.util.List;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract List<a_2> d();

    public abstract static class a_2 {
        public abstract Drawable a();
    }

    public interface c_2 {
        void onNativeAdLoaded(b_2 nativeAd);
    }
}
