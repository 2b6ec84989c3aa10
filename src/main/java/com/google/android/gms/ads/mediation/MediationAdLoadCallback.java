/*
 * Callback for a mediation load. onSuccess takes the loaded ad and returns an object of the second
 * type parameter; onFailure takes the error.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.NonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    /**
     * The type parameters tie the ad type passed to onSuccess to the callback type it returns.
     */
    @NonNull
    MediationAdCallbackT onSuccess(@NonNull MediationAdT mediationad);

    void onFailure(@NonNull com.google.android.gms.ads.AdError adError);
}
