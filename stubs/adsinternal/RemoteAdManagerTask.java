// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): builds the remote app-open ad manager.
package adsinternal;

import android.content.Context;

public final class RemoteAdManagerTask {
    public RemoteAdManagerTask(ClientApiBroker broker, Context context, AdSizeConfig size, String adUnitId,
                               AdapterCreator adapterCreator, int orientation) {
    }

    public Object execute(Context context, boolean remote) {
        return new RemoteAdManager();
    }
}
