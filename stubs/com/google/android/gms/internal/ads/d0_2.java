// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the settings manager of the SDK's initialisation.
// No ad network is reachable: its version answers as unavailable, so the initialisation reports
// an unavailable status to its listener.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;

public final class d0_2 {
    private static d0_2 instance;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public final a_3 c = new a_3();
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public InitializationStatus g;

    public static synchronized d0_2 a() {
        if (instance == null) instance = new d0_2();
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
    public static final class a_3 {
        public void I3(a7.cn listener) {
        }

        public void o2(adsinternal.AdapterCreator adapterCreator) {
        }

        public void h() {
        }

        public void N3(Object unused, y6.b_2<?> context) {
        }
    }
}
