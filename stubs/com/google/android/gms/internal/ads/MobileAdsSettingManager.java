// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the settings manager of the SDK's initialisation.
// No ad network is reachable: its version answers as unavailable, so the initialisation reports
// an unavailable status to its listener.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public final RemoteSettingManager remoteManager = new RemoteSettingManager();
    public boolean initializing;
    public boolean initialized;
    public final Object f = new Object();
    public InitializationStatus initializationStatus;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) instance = new MobileAdsSettingManager();
        return instance;
    }

    public String getVersionString() {
        return "unavailable";
    }

    public void c() {
    }

    public void d(Context context) {
    }

    /** The remote settings manager. */
    public static final class RemoteSettingManager {
        public void I3(adsinternal.SettingsInitListener listener) {
        }

        public void setAdapterCreator(adsinternal.AdapterCreator adapterCreator) {
        }

        public void h() {
        }

        public void N3(Object unused, adsinternal.RemoteObjectWrapper<?> context) {
        }
    }
}
