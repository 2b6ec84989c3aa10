package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    /**
     * The type parameters tie the ad type passed to h to the callback type it returns.
     */
    @NonNull
    MediationAdCallbackT h(@NonNull MediationAdT mediationad);

    void j(@NonNull com.google.android.gms.ads.AdError adError);
}
