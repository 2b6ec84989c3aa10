// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the remote app-open ad manager: no ad network is reachable, so a load reports no fill at once.
package adsinternal;

import android.os.RemoteException;
import com.google.android.gms.ads.LoadAdError;

public final class RemoteAdManager {
    private LoadCallbackAdapter listener;

    public void applyOption(IntOption option) throws RemoteException {
    }

    public void setLoadListener(LoadCallbackAdapter listener) throws RemoteException {
        this.listener = listener;
    }

    public void loadAd(Object request) throws RemoteException {
        if (listener != null) listener.callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
