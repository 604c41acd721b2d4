package adloaders;

import ads.pangle.ConsentManager;
import ads.pangle.PangleRequestFactory;
import ads.pangle.PangleSdkWrapper;

import com.google.ads.mediation.pangle.PangleInitializer;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

/** A stand-in for the AdMob Pangle mediation adapter's appopen ad renderer (not the real library): it keeps what it is built with. */
public class PangleAppOpenAdLoader {
    public final MediationAppOpenAdConfiguration config;
    public final MediationAdLoadCallback callback;
    public final PangleInitializer initializer;
    public final PangleSdkWrapper pangleSdk;
    public final PangleRequestFactory factory;
    public final ConsentManager consentManager;

    public PangleAppOpenAdLoader(MediationAppOpenAdConfiguration config, MediationAdLoadCallback callback, PangleInitializer initializer,
            PangleSdkWrapper pangleSdk, PangleRequestFactory factory, ConsentManager consentManager) {
        this.config = config;
        this.callback = callback;
        this.initializer = initializer;
        this.pangleSdk = pangleSdk;
        this.factory = factory;
        this.consentManager = consentManager;
    }
}
