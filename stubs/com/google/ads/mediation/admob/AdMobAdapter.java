package com.google.ads.mediation.admob;

/** A stand-in for the Google Mobile Ads SDK (not the real library): the adapter class whose extras bundle an AdRequest carries. */
public final class AdMobAdapter {
}
