package adloaders;

import ads.pangle.ChildDirectedManager;
import ads.pangle.PangleRequestFactory;
import ads.pangle.PangleSdkWrapper;

import com.google.ads.mediation.pangle.PangleInitializer;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

/** A stand-in for the AdMob Pangle mediation adapter's rewarded ad renderer (not the real library): only its constructor, which PangleRequestFactory calls. */
public class PangleRewardedAdLoader {
    /**
     * Empty body: unlike the adapter's renderer, it keeps none of these arguments.
     */
    public PangleRewardedAdLoader(MediationRewardedAdConfiguration config, MediationAdLoadCallback callback, PangleInitializer initializer,
            PangleSdkWrapper pangleSdk, PangleRequestFactory factory, ChildDirectedManager childDirectedManager) {
    }
}
