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

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public final RemoteSettingManager c = new RemoteSettingManager();
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public InitializationStatus g;

    public static synchronized MobileAdsSettingManager a() {
        if (instance == null) instance = new MobileAdsSettingManager();
        return instance;
    }

    public String b() {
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

        public void o2(adsinternal.AdapterCreator adapterCreator) {
        }

        public void h() {
        }

        public void N3(Object unused, adsinternal.RemoteObjectWrapper<?> context) {
        }
    }
}
