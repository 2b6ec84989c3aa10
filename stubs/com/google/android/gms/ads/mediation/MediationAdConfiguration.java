// Stand-in for a Google Mobile Ads SDK (not served here): the parameters of a mediation ad request.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class MediationAdConfiguration {
    public MediationAdConfiguration(Context context, String adUnitId, Bundle serverParameters, Bundle mediationExtras, boolean isTesting,
               Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
               String maxAdContentRating, String requestAgent) {
    }
}
