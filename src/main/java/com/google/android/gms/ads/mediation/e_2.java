package com.google.android.gms.ads.mediation;

import a7.cq;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
    /**
     * Same request fields as c_2, but with no listener, and with a trailing cq argument after
     * requestAgent.
     */
    public e_2(Context context, String adUnitId, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, String requestAgent, cq options) {
        super(context, adUnitId, serverParameters, mediationExtras, isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, requestAgent);
    }
}
