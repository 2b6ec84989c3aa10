// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the task that builds a native ad loader builder.
package adsinternal;

import android.content.Context;

public final class NativeAdLoaderBuilderTask {
    public NativeAdLoaderBuilderTask(Object broker, Context context, String adUnitId, adsinternal.AdapterCreator adapterCreator) {
    }

    public Object execute(Context context, boolean remote) {
        return new NativeAdLoaderBuilder();
    }
}
