package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
    public final t5.f_2 f;

    /**
     * Every argument except the listener goes to a_2 in the order given. The listener is kept in
     * f, the only state this subclass adds.
     */
    public c_2(@NonNull Context context, @NonNull String adUnitId, @NonNull Bundle serverParameters, @NonNull Bundle mediationExtras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, @NonNull String maxAdContentRating, t5.f_2 listener, @NonNull String requestAgent) {
        super(context, adUnitId, serverParameters, mediationExtras, isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, requestAgent);
        this.f = listener;
    }
}
