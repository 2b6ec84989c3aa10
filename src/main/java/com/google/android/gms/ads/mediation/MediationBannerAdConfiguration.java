/*
 * Carries a banner ad request to a mediation adapter. The shared request fields are held in
 * MediationAdConfiguration, and this class adds only the requested size.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under this default, parameters with no annotation, such as location and adSize, also count as
 * non-null.
 */
@ParametersAreNonnullByDefault
public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    /**
     * Public and final, so it is read directly and cannot change after construction.
     */
    public final com.google.android.gms.ads.AdSize adSize;

    /**
     * Every argument except the ad size goes to MediationAdConfiguration in the order given. The ad
     * size is kept in adSize, the only state this subclass adds.
     */
    public MediationBannerAdConfiguration(@NonNull Context context, @NonNull String adUnitId, @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, @NonNull String maxAdContentRating, com.google.android.gms.ads.AdSize adSize, @NonNull String requestAgent) {
        super(context, adUnitId, serverParameters, mediationExtras, isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, requestAgent);
        this.adSize = adSize;
    }
}
