package adloaders;

import ads.pangle.ConsentManager;
import ads.pangle.PangleRequestFactory;
import ads.pangle.PangleSdkWrapper;

import com.google.ads.mediation.pangle.PangleInitializer;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

/** A stand-in for the AdMob Pangle mediation adapter's interstitial ad renderer (not the real library): it keeps what it is built with. */
public class PangleInterstitialAdLoader {
    public final MediationInterstitialAdConfiguration config;
    public final MediationAdLoadCallback callback;
    public final PangleInitializer initializer;
    public final PangleSdkWrapper pangleSdk;
    public final PangleRequestFactory factory;
    public final ConsentManager consentManager;

    public PangleInterstitialAdLoader(MediationInterstitialAdConfiguration config, MediationAdLoadCallback callback, PangleInitializer initializer,
            PangleSdkWrapper pangleSdk, PangleRequestFactory factory, ConsentManager consentManager) {
        this.config = config;
        this.callback = callback;
        this.initializer = initializer;
        this.pangleSdk = pangleSdk;
        this.factory = factory;
        this.consentManager = consentManager;
    }
}
