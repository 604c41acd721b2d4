package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

/** A stand-in for the Google Mobile Ads SDK (not the real library). */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(AdError error);
}
