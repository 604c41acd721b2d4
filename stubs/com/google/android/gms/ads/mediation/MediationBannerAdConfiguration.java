package com.google.android.gms.ads.mediation;

/** A stand-in for the Google Mobile Ads SDK (not the real library): the configuration a mediation adapter gets for one banner ad request. */
public class MediationBannerAdConfiguration {
}
