/*
 * Drives AdHelper under Robolectric, where every ad load ends with "No fill". Results are read
 * from log lines under the MXL tag, from ShadowDialog, and from a counter that action bumps. The
 * tests cover the load fallback chain and the CountdownDialog shown while an interstitial loads.
 * They also cover the native switch stored in SpUtils, the interval and daily-count gates for
 * interstitials, click reports collected by a ReportReceiver, and paid-event logging under the FA
 * tag.
 */
package e5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdReporter;
import ads.CountdownDialog;
import app.util.SpUtils;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import reportserver.ReportReceiver;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private Activity activity;
    private SpUtils sp;
    private int runs;
    /**
     * Every call increments runs, so tests compare runs to see whether and when the gated action
     * has run.
     */
    private final Function0<Unit> action = () -> {
        runs++;
        return Unit.INSTANCE;
    };

    @Before
    public void setUp() {
        // Drops SpUtils wrappers cached from an earlier test, so getDefault binds to this test's
        // Application.
        SpUtils.cache.clear();
        sp = SpUtils.getDefault();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Load results and dialog dismissals are posted to the main looper and take effect only when
     * it is idled.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects only the message texts for one tag, in logging order, so tests can look for exact
     * lines.
     */
    private List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void failedLoadsRunTheFallbackAndTheGatedAction() {
        List<Object> loaded = new ArrayList<>();
        // The status callback records any successful load; with both loads failing it must stay
        // empty.
        AdHelper.INSTANCE.loadAds(activity, status -> {
            loaded.add(status);
            return Unit.INSTANCE;
        }, action);
        idle();
        // the app open load fails, the interstitial fallback fails too, then failed runs once
        assertTrue(log("MXL").contains("app open failed to load: No fill."));
        assertTrue(log("MXL").contains("interstitial Ad failed to load: No fill."));
        assertEquals(1, runs);
        assertTrue(loaded.isEmpty());
        // Both loading flags must be false again once the failures have been handled.
        assertFalse(AdHelper.isAppOpenLoading || AdHelper.isInterLoading);

        // "ad then run": the loading dialog shows while the interstitial loads, then the action runs and the dialog closes
        AdHelper.INSTANCE.showInterstitialAd(activity, action, null, action, false);
        // The dialog appears synchronously, before any idle, and action has not yet run a second
        // time.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CountdownDialog && dialog.isShowing());
        assertEquals(1, runs);
        idle();
        assertEquals(2, runs);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPageClosedByItsGatedActionLeavesNoLoadingDialogForTheNext() {
        Function0<Unit> close = () -> {
            activity.finish();
            return Unit.INSTANCE;
        };
        // close finishes the activity when it runs as the gated action, closing the page that owns
        // the dialog.
        AdHelper.INSTANCE.showInterstitialAd(activity, close, null, close, false);
        Dialog first = ShadowDialog.getLatestDialog();
        idle();
        assertTrue(activity.isFinishing());
        // Finishing the page must also dismiss its loading dialog.
        assertFalse(first.isShowing());

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        AdHelper.INSTANCE.showInterstitialAd(next, action, null, action, false);
        // The next activity gets a newly shown dialog rather than the first one reused or left
        // behind.
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        idle();
        // Only next's action touches runs, since close never increments it.
        assertEquals(1, runs);
    }

    @Test
    public void aDisabledNativeSwitchSkipsTheLoad() {
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity));
        // The switch is stored as a string, "0" for off and "1" for on.
        sp.putString("if_show_native", "0");
        AdHelper.showNativeAd(activity, container);
        idle();
        // With the switch off, the container's one child is removed and no load is logged.
        assertEquals(0, container.getChildCount());
        assertFalse(log("MXL").contains("native Ad load."));

        // switched on, a load is made; it fails and the container keeps what it had
        sp.putString("if_show_native", "1");
        // A child is added again so the failed load can be shown to leave it in place.
        container.addView(new View(activity));
        AdHelper.showNativeAd(activity, container);
        idle();
        assertTrue(log("MXL").contains("native Ad load."));
        assertTrue(log("MXL").contains("native Ad failed to load. No fill."));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void theInterstitialIntervalAndDailyCountRefuseAtOnce() {
        long now = System.currentTimeMillis();
        // 5 s since the last show is inside the 20 s interval, so action runs at once and no
        // dialog is created.
        sp.putLong("INTER_AD_LAST_SHOW_TIME", now - 5_000);
        AdHelper.INSTANCE.showInterstitialAd(activity, null, null, action, false);
        assertEquals(1, runs);
        assertNull(ShadowDialog.getLatestDialog());

        // past the 20 s interval the load is tried (the loading dialog shows)
        sp.putLong("INTER_AD_LAST_SHOW_TIME", now - 21_000);
        AdHelper.INSTANCE.showInterstitialAd(activity, null, null, action, false);
        // Past the interval, action waits for the load result instead of running at once.
        assertEquals(1, runs);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle();
        assertEquals(2, runs);

        // ten shown today refuse the next; a new day clears the count
        sp.putInt("number_inter_display", 10);
        // With the count at 10, action runs at once (runs becomes 3) and no new dialog appears.
        AdHelper.INSTANCE.showInterstitialAd(activity, null, null, action, false);
        assertEquals(3, runs);
        assertFalse(dialog.isShowing() || ShadowDialog.getLatestDialog() != dialog);
        // An old save_date counts as a new day: the call resets number_inter_display to 0 and goes
        // on to load, so runs stays 3 and a dialog shows.
        sp.putString("save_date", "2000-01-01");
        AdHelper.INSTANCE.showInterstitialAd(activity, null, null, action, false);
        assertEquals(3, runs);
        assertEquals(0, sp.getInt("number_inter_display"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(); // the load ends, so no later test finds an interstitial still loading
    }

    private static ResponseInfo response(String id) {
        // Only the response id is filled in; the click report carries it as session_id.
        return new ResponseInfo(id, null, null, null, null);
    }

    @Test
    public void aClickAfterTheShowIsReportedForTheAdThatWasShown() throws Exception {
        try (ReportReceiver server = new ReportReceiver()) {
            // The stub ads ignore listeners and do nothing on show, so only the callbacks the test
            // calls have effects.
            AdHelper.setAppOpenAd(new AppOpenAd() {
                public String getAdUnitId() { return "open"; }
                public ResponseInfo getResponseInfo() { return response("open-1"); }
                public void setOnPaidEventListener(OnPaidEventListener listener) { }
                public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
                public void show(Activity activity) { }
            });
            // Each callback is built while its ad is cached; since the show clears the cache, the
            // click can report the right id only if the callback kept the ad from construction.
            AppOpenFullScreenCallback open = new AppOpenFullScreenCallback(null, null, activity, null);
            AdHelper.setInterstitialAd(new InterstitialAd() {
                public String getAdUnitId() { return "inter"; }
                public ResponseInfo getResponseInfo() { return response("inter-1"); }
                public void setOnPaidEventListener(OnPaidEventListener listener) { }
                public void setFullScreenContentCallback(FullScreenContentCallback callback) { }
                public void show(Activity activity) { }
            });
            InterstitialFullScreenCallback inter = new InterstitialFullScreenCallback(null, null, activity, null);
            // the show clears the cached ad and starts a reload before the user taps the ad
            open.onAdShowedFullScreenContent();
            open.onAdClicked();
            inter.onAdShowedFullScreenContent();
            inter.onAdClicked();
            idle();
            List<String> sessions = new ArrayList<>();
            // Waits for two adclick events and collects their session ids.
            for (JSONObject click : server.await("adclick", 2, 5000)) {
                sessions.add(click.getString("session_id"));
            }
            // Sorting removes dependence on arrival order, so "inter-1" comes before "open-1".
            sessions.sort(null);
            assertEquals(List.of("inter-1", "open-1"), sessions);
        }
    }

    @Test
    public void paidEventsReachAnalyticsWithTheirValues() {
        // AdValue takes the precision type, currency code and value in micros; 4,000 micros is
        // 0.004.
        new AdReporter.PaidEventListener(null).onPaidEvent(new AdValue(1, "USD", 4_000));
        new AdReporter.PaidEventListener(null).onPaidEvent(new AdValue(3, "USD", 3_000));
        List<String> events = log("FA");
        assertEquals("Logging event: name=ad_price, params={valueMicros=0.004}", events.get(0));
        // Precision type 1 is logged as ESTIMATED; the second event's type 3 is logged as PRECISE.
        assertEquals("Logging event: name=Ad_Impression_Revenue, params={currency=USD, precisionType=ESTIMATED, value=0.004}", events.get(1));
        // Index 2 is the second event's ad_price line, which is not checked here.
        assertEquals("Logging event: name=Ad_Impression_Revenue, params={currency=USD, precisionType=PRECISE, value=0.003}", events.get(3));
        // below 0.01 the sum is carried in the revenue cache instead of being sent
        assertEquals(4, events.size());
        // 0.004 + 0.003 = 0.007, still below 0.01, so the cache keeps the sum; the 1e-6 tolerance
        // absorbs float rounding.
        assertEquals(0.007f, activity.getSharedPreferences("TaichiTroasCache", 0).getFloat("TaichiTroasCache", 0f), 1e-6f);
    }
}
