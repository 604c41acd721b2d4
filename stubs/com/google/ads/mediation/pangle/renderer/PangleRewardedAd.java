package com.google.ads.mediation.pangle.renderer;

import ads.pangle.PangleFactory;
import ads.pangle.PanglePrivacyConfig;
import ads.pangle.PangleSdkWrapper;

import com.google.ads.mediation.pangle.PangleInitializer;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

/** A stand-in for the AdMob Pangle mediation adapter's rewarded ad renderer (not the real library): only its constructor, which PangleFactory calls. */
public class PangleRewardedAd {
    public PangleRewardedAd(MediationRewardedAdConfiguration config, MediationAdLoadCallback callback, PangleInitializer initializer,
            PangleSdkWrapper pangleSdk, PangleFactory factory, PanglePrivacyConfig privacyConfig) {
    }
}
