// Stand-in for the Google Mobile Ads SDK (not served here): a native ad: body, call to action, headline and images; its loaded listener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import java.util.List;

public abstract class NativeAd {
    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract List<Image> getImages();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
