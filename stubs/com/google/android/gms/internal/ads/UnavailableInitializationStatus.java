// Stand-in for a Google Mobile Ads SDK internal under a readable name (not served here): the status of an initialisation that could not run.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class UnavailableInitializationStatus implements InitializationStatus {
    public UnavailableInitializationStatus(MobileAdsSettingManager manager) {
    }
}
