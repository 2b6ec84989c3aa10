// Stand-in for a Google Mobile Ads SDK internal under its obfuscated name (not served here): the status of an initialisation that could not run.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class h2_2 implements InitializationStatus {
    public h2_2(d0_2 manager) {
    }
}
