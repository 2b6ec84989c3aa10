package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    /**
     * The type parameters tie the ad type passed to h to the callback type it returns.
     */
    @RecentlyNonNull
    MediationAdCallbackT h(@RecentlyNonNull MediationAdT mediationad);

    void j(@RecentlyNonNull t5.a_2 adError);
}
