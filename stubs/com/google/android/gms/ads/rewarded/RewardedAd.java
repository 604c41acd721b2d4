package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.ResponseInfo;

/** A stand-in for the Google Mobile Ads SDK (not the real library). */
public abstract class RewardedAd {
    public abstract ResponseInfo getResponseInfo();
}
