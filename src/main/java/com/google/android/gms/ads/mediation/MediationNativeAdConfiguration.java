/*
 * Carries a native ad request to a mediation adapter. Its constructor forwards the request fields
 * to MediationAdConfiguration, and it holds no state beyond the base class.
 */
package com.google.android.gms.ads.mediation;

import adsinternal.NativeAdOptionsParcel;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under this default, the unannotated parameters, location included, count as non-null.
 */
@ParametersAreNonnullByDefault
public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    /**
     * Same request fields as MediationBannerAdConfiguration, but with no ad size, and with the
     * native ad options after requestAgent.
     */
    public MediationNativeAdConfiguration(Context context, String adUnitId, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, String requestAgent, NativeAdOptionsParcel options) {
        super(context, adUnitId, serverParameters, mediationExtras, isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, requestAgent);
    }
}
