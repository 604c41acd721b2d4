/*
 * Runs the install-referrer helper in Robolectric against a fake Play Store whose referrer service
 * answers with one fixed string. The first test follows the path from bind to callback: the helper
 * reports the source "data", stores the raw referrer under installReferrer and unbinds once. The
 * second test checks detectSource alone: facebook, instagram and gclid referrers give "data", an
 * organic one gives "data_g", and the answer is also saved under source.
 */
package storage.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import app.util.SpUtils;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerHelperTest {
    /** Play Store's referrer service, answering with one referrer string. */
    private static void installPlayStore(Application app, String referrer) {
        // The package, service entry and intent filter let the shadow package manager resolve the
        // bind action to this component, and the shadow application then hands the stub binder to
        // whoever binds it.
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 90000000;
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                return details;
            }
        });
    }

    @Test
    public void theReferrerFromPlayStoreGivesItsSourceAndTheConnectionIsClosed() {
        Application app = RuntimeEnvironment.getApplication();
        installPlayStore(app, "utm_source=google-play&utm_medium=cpc&gclid=abc");
        List<Object> sources = new ArrayList<>();
        InstallReferrerHelper.INSTANCE.fetchInstallReferrer(source -> sources.add(source) ? Unit.INSTANCE : Unit.INSTANCE);
        // Robolectric delivers service connections through the main looper, so idling it runs the
        // bind and the referrer read before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("data", sources.get(0));
        assertEquals("utm_source=google-play&utm_medium=cpc&gclid=abc", SpUtils.getDefault().getString("installReferrer"));
        // One unbound connection shows that the helper closes the service after reading.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void onlyAdClickReferrersCountAsPaid() throws Exception {
        InstallReferrerHelper helper = InstallReferrerHelper.INSTANCE;
        assertEquals("data", helper.detectSource("utm_source=facebook_ads"));
        // Matching ignores case, as INSTAGRAM here and GCLID below show.
        assertEquals("data", helper.detectSource("utm_source=INSTAGRAM"));
        assertEquals("data", helper.detectSource("GCLID=1"));
        assertEquals("data_g", helper.detectSource("utm_source=google-play&utm_medium=organic"));
        assertEquals("data_g", SpUtils.getDefault().getString("source"));
    }
}
