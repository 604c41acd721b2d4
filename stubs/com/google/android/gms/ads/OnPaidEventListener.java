package com.google.android.gms.ads;

/** A stand-in for the Google Mobile Ads SDK (not the real library). */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
