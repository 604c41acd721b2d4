/*
 * Reports ad events to EventReporter.reportEvent as JSONObjects built from Google Mobile Ads
 * response data: request start, request result, click, expiry, prepare-to-show, show, show error
 * and paid value. Each report method wraps its work in a catch that hands the same throwable to
 * sneakyThrow, so failures reach the caller unchanged. PaidEventListener also logs revenue to
 * Firebase Analytics and the Facebook app events logger. It keeps a running revenue total in
 * SharedPreferences, read through lazily opened preferences and one shared editor. The singleton
 * INSTANCE is the receiver passed to prefsOf and editorOf.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.analytics.AnalyticsKt;

import com.google.firebase.Firebase;

import app.tracking.EventReporter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import storage.scan.AppContextHolder;

import java.util.List;

import org.json.JSONObject;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class AdReporter {
    /**
     * The preferences file is opened once, on the first getValue, through the application context
     * in AppContextHolder, which must be set by then. Kotlin's lazy is synchronized by default, so
     * concurrent first calls still yield a single instance.
     */
    public static final Lazy prefsLazy = LazyKt.lazy(new Function0() {
        @Override
        public SharedPreferences invoke() {
            return AppContextHolder.context.getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);
        }
    });

    /**
     * One Editor is created from the lazily opened preferences and reused by every paid event.
     * Edits made through it accumulate until the commit in onPaidEvent. The body reads INSTANCE,
     * which is safe because lazy defers it to the first getValue, after static initialization.
     */
    public static final Lazy editorLazy = LazyKt.lazy(new Function0() {
        @Override
        public SharedPreferences.Editor invoke() {
            return AdReporter.prefsOf(AdReporter.INSTANCE).edit();
        }
    });

    /**
     * errMsg decides the outcome: null means status "1", anything else means status "2" with
     * errMsg attached. Source and credentials come only from the first adapter response, and
     * session_id only when responseInfo is present. With a null responseInfo the event carries
     * just ad_unit, req_id, mediation, status and, on failure, errMsg.
     */
    public final void reportAdPull(ResponseInfo responseInfo, String adUnit, String errMsg, String reqId) {
        try {
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            JSONObject params = new JSONObject();
            if (responseInfo != null) {
                List<AdapterResponseInfo> adapterResponses = responseInfo.getAdapterResponses();
                Intrinsics.checkNotNullExpressionValue(adapterResponses, "getAdapterResponses(...)");
                // getOrNull returns null for an empty adapter list instead of throwing, so source
                // and credentials are then left out.
                AdapterResponseInfo adapterInfo = CollectionsKt.getOrNull(adapterResponses, 0);
                if (adapterInfo != null) {
                    params.put("source", adapterInfo.getAdSourceName());
                    // The three credential values are flattened into one map string in insertion
                    // order, for example {placementid=123, appid=abc, pubid=null}. A key missing
                    // from the credentials bundle reads as null and is still printed.
                    params.put("credentials", MapsKt.mapOf(
                        TuplesKt.to("placementid", adapterInfo.getCredentials().get("placementid")),
                        TuplesKt.to("appid", adapterInfo.getCredentials().get("appid")),
                        TuplesKt.to("pubid", adapterInfo.getCredentials().get("pubid"))
                    ).toString());
                }
                params.put("session_id", responseInfo.getResponseId());
            }

            // A null value removes the key instead of storing null.
            params.put("networkname", responseInfo != null ? responseInfo.getMediationAdapterClassName() : null).put("ad_unit", adUnit);

            params.put("req_id", reqId);
            params.put("mediation", "admob");

            String status;

            // Example: errMsg "No fill" stores errMsg and sets status "2"; a null errMsg adds no
            // errMsg key and sets status "1".
            if (errMsg == null) {
                status = "1";
            } else {
                params.put("errMsg", errMsg);
                status = "2";
            }

            params.put("status", status);

            EventReporter.reportEvent("Advertisementpull", params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * All three arguments must be non-null, or Intrinsics throws before anything is sent.
     * className is stored under from, and reqId under the same req_id key that reportAdPull uses.
     */
    public final void reportAdPullStart(String reqId, String adUnit, String className) {
        try {
            Intrinsics.checkNotNullParameter(reqId, "reqId");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            Intrinsics.checkNotNullParameter(className, "className");
            JSONObject params = new JSONObject();

            params.put("req_id", reqId).put("ad_unit", adUnit).put("from", className);
            EventReporter.reportEvent("Advertisementpullstart", params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the same fields as reportAdShow, minus from. Every value taken from ResponseInfo is
     * null-guarded, so a null responseInfo still sends ad_unit, mediation and the credentials
     * string {placementid=null, appid=null, pubid=null}. source, session_id and networkname are
     * then dropped.
     */
    public final void reportAdClick(ResponseInfo responseInfo, String adUnit) {
        try {
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            // Uses the first adapter response, or null when responseInfo, its adapter list or the
            // list's first element is absent.
            AdapterResponseInfo adapterInfo = (responseInfo == null || responseInfo.getAdapterResponses() == null) ? null : CollectionsKt.getOrNull(responseInfo.getAdapterResponses(), 0);
            JSONObject params = new JSONObject();

            params.put("source", adapterInfo != null ? adapterInfo.getAdSourceName() : null);
            params.put("ad_unit", adUnit);
            // The map string is never null, so credentials is always present, even when every
            // value inside it is null.
            params.put("credentials", MapsKt.mapOf(
                    TuplesKt.to("placementid", adapterInfo != null && adapterInfo.getCredentials() != null ? adapterInfo.getCredentials().get("placementid") : null),
                    TuplesKt.to("appid", adapterInfo != null && adapterInfo.getCredentials() != null ? adapterInfo.getCredentials().get("appid") : null),
                    TuplesKt.to("pubid", adapterInfo != null && adapterInfo.getCredentials() != null ? adapterInfo.getCredentials().get("pubid") : null)
            ).toString());
            params.put("session_id", responseInfo != null ? responseInfo.getResponseId() : null);

            params.put("networkname", responseInfo != null ? responseInfo.getMediationAdapterClassName() : null);
            params.put("mediation", "admob");

            EventReporter.reportEvent("adclick", params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments are required non-null; the event carries only reason and ad_unit.
     */
    public final void reportAdExpire(String reason, String adUnit) {
        try {
            Intrinsics.checkNotNullParameter(reason, "reason");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            JSONObject params = new JSONObject();
            params.put("reason", reason);
            params.put("ad_unit", adUnit);

            EventReporter.reportEvent("adexpire", params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Carries only ad_unit; a null adUnit throws before the event is sent.
     */
    public final void reportAdPrepareShow(String adUnit) {
        try {
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            JSONObject params = new JSONObject();
            params.put("ad_unit", adUnit);

            EventReporter.reportEvent("adprepareshow", params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the same source, credentials, session and network fields as reportAdClick, plus from,
     * under the event name Advertisementshow.
     */
    public final void reportAdShow(ResponseInfo responseInfo, String adUnit, Activity activity) {
        try {
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            AdapterResponseInfo adapterInfo = (responseInfo == null || responseInfo.getAdapterResponses() == null) ? null : CollectionsKt.getOrNull(responseInfo.getAdapterResponses(), 0);
            JSONObject params = new JSONObject();

            params.put("source", adapterInfo != null ? adapterInfo.getAdSourceName() : null);
            params.put("ad_unit", adUnit);

            params.put("networkname", responseInfo != null ? responseInfo.getMediationAdapterClassName() : null);
            params.put("credentials", MapsKt.mapOf(
                    TuplesKt.to("placementid", adapterInfo != null && adapterInfo.getCredentials() != null ? adapterInfo.getCredentials().get("placementid") : null),
                    TuplesKt.to("appid", adapterInfo != null && adapterInfo.getCredentials() != null ? adapterInfo.getCredentials().get("appid") : null),
                    TuplesKt.to("pubid", adapterInfo != null && adapterInfo.getCredentials() != null ? adapterInfo.getCredentials().get("pubid") : null)
            ).toString());
            params.put("session_id", responseInfo != null ? responseInfo.getResponseId() : null);

            // from holds the activity's simple class name, for example MainActivity, and is
            // dropped when activity is null.
            params.put("from", activity != null ? activity.getClass().getSimpleName() : null);
            params.put("mediation", "admob");

            EventReporter.reportEvent("Advertisementshow", params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Has the same shape as reportAdExpire and differs only in the event name.
     */
    public final void reportAdShowError(String reason, String adUnit) {
        try {
            Intrinsics.checkNotNullParameter(reason, "reason");
            Intrinsics.checkNotNullParameter(adUnit, "adUnit");
            JSONObject params = new JSONObject();
            params.put("reason", reason);
            params.put("ad_unit", adUnit);

            EventReporter.reportEvent("adshowerror", params);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Attached to a loaded ad, which is held in the ad field. Each paid callback converts micros
     * to currency units and logs two Firebase events. It adds the amount to the cached total, then
     * reports Advertisementprice with fields chosen by the ad's runtime type.
     */
    public static final class PaidEventListener implements OnPaidEventListener {
        /**
         * Held as Object and matched by instanceof in onPaidEvent. An object of none of the four
         * handled types still produces an event, with only valueMicros, currencyCode and
         * precision.
         */
        public final Object ad;

        public PaidEventListener(Object ad) {
            this.ad = ad;
        }

        @Override
        public void onPaidEvent(AdValue adValue) {
            try {
                Intrinsics.checkNotNullParameter(adValue, "adValue");
                // Raw micros go into the JSON unchanged, so 2500 stays 2500. The Firebase bundles
                // use the amount divided by one million.
                long valueMicros = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                // A null currency code makes Intrinsics throw a NullPointerException before any
                // event is logged.
                Intrinsics.checkNotNullExpressionValue(currencyCode, "getCurrencyCode(...)");
                int precisionType = adValue.getPrecisionType();
                JSONObject params = new JSONObject();

                params.put("valueMicros", valueMicros);
                params.put("currencyCode", currencyCode);
                params.put("precision", precisionType);
                Firebase firebase = Firebase.INSTANCE;
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(firebase);
                Bundle bundle = new Bundle();
                // The converted amount is stored under the key valueMicros: 2500 micros becomes
                // 0.0025.
                bundle.putDouble("valueMicros", valueMicros / 1000000d);
                analytics.logEvent("ad_price", bundle);
                FirebaseAnalytics impressionAnalytics = AnalyticsKt.getAnalytics(firebase);
                Bundle impressionBundle = new Bundle();
                // Recomputed from adValue; it equals valueMicros / 1000000d above.
                double value = adValue.getValueMicros() / 1000000d;

                impressionBundle.putDouble("value", value);
                impressionBundle.putString("currency", currencyCode);
                int impressionPrecision = adValue.getPrecisionType();
                // The nested conditions map precision 0 to UNKNOWN, 1 to ESTIMATED, 2 to
                // PUBLISHER_PROVIDED, 3 to PRECISE and anything else to Invalid. For 2, the tests
                // != 0 and != 1 pass, and != 2 fails, which selects PUBLISHER_PROVIDED.
                impressionBundle.putString("precisionType", impressionPrecision != 0 ? impressionPrecision != 1 ? impressionPrecision != 2 ? impressionPrecision != 3 ? "Invalid" : "PRECISE" : "PUBLISHER_PROVIDED" : "ESTIMATED" : "UNKNOWN");
                impressionAnalytics.logEvent("Ad_Impression_Revenue", impressionBundle);

                // The cached total is kept as a float, so the sum is rounded to float precision
                double cachedRevenue = (float) (AdReporter.prefsOf(AdReporter.INSTANCE).getFloat("TaichiTroasCache", 0.0f) + value);

                // Sums below 0.01 are carried in the cache; once the sum reaches 0.01, the whole
                // sum is reported and the cache is reset. A missing cache entry reads as 0.
                // Example: 0.008 cached plus 0.0025 gives 0.0105, which is reported. 0.004 cached
                // plus 0.0025 gives 0.0065, which is stored for the next event.
                if (cachedRevenue >= 0.01d) {
                    FirebaseAnalytics totalAnalytics = AnalyticsKt.getAnalytics(firebase);
                    Bundle totalBundle = new Bundle();

                    // The value is the accumulated sum, not this impression's amount, and the
                    // currency is labeled "USD" whatever currencyCode was.
                    totalBundle.putDouble("value", cachedRevenue);
                    totalBundle.putString("currency", "USD");
                    totalAnalytics.logEvent("Total_Ads_Revenue_001", totalBundle);

                    // This only queues the reset on the shared editor; the commit below writes it.
                    AdReporter.editorOf(AdReporter.INSTANCE).putFloat("TaichiTroasCache", 0.0f);

                    AppEventsLogger logger = AppEventsLogger.newLogger(AppContextHolder.context);
                    Bundle facebookBundle = new Bundle();
                    facebookBundle.putString("fb_currency", "USD");
                    // The same accumulated sum is sent to the Facebook logger as the event's
                    // value, with fb_currency set to USD.
                    logger.logEvent("ad_value", cachedRevenue, facebookBundle);
                } else {
                    AdReporter.editorOf(AdReporter.INSTANCE).putFloat("TaichiTroasCache", (float) cachedRevenue);
                }

                // Runs after either branch, so the new cache value is written synchronously before
                // the report continues. Because the editor is shared, this also writes any other
                // edits pending on it.
                AdReporter.editorOf(AdReporter.INSTANCE).commit();
                // The AppOpenAd and InterstitialAd branches differ only in the cast and the
                // ad_unit label, openAd or interAd. Both call getResponseInfo() without a null
                // check.
                if (ad instanceof AppOpenAd) {
                    String adUnitId = ((AppOpenAd) ad).getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getAdUnitId(...)");
                    // getLoadedAdapterResponseInfo can be null. The four adSource values are then
                    // null and their keys are dropped from the JSON.
                    AdapterResponseInfo adapterResponseInfo = ((AppOpenAd) ad).getResponseInfo().getLoadedAdapterResponseInfo();
                    String adSourceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null;
                    String adSourceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceId() : null;
                    String adSourceInstanceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceName() : null;
                    String adSourceInstanceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceId() : null;
                    String responseId = ((AppOpenAd) ad).getResponseInfo().getResponseId();
                    BaseBundle responseExtras = ((AppOpenAd) ad).getResponseInfo().getResponseExtras();
                    // responseExtras must be non-null, otherwise Intrinsics throws and no
                    // Advertisementprice event is sent.
                    Intrinsics.checkNotNullExpressionValue(responseExtras, "getResponseExtras(...)");
                    String groupName = responseExtras.getString("mediation_group_name");
                    String abTestName = responseExtras.getString("mediation_ab_test_name");
                    String abTestVariant = responseExtras.getString("mediation_ab_test_variant");
                    params.put("ad_unit", "openAd");
                    params.put("adUnitId", adUnitId);
                    params.put("adSourceName", adSourceName);
                    params.put("adSourceId", adSourceId);
                    params.put("adSourceInstanceName", adSourceInstanceName);
                    params.put("adSourceInstanceId", adSourceInstanceId);
                    params.put("mediationGroupName", groupName);
                    params.put("mediationABTestName", abTestName);
                    params.put("mediationABTestVariant", abTestVariant);
                    params.put("session_id", responseId);
                } else if (ad instanceof InterstitialAd) {
                    String adUnitId = ((InterstitialAd) ad).getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getAdUnitId(...)");
                    AdapterResponseInfo adapterResponseInfo = ((InterstitialAd) ad).getResponseInfo().getLoadedAdapterResponseInfo();
                    String adSourceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null;
                    String adSourceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceId() : null;
                    String adSourceInstanceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceName() : null;
                    String adSourceInstanceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceId() : null;
                    String responseId = ((InterstitialAd) ad).getResponseInfo().getResponseId();
                    BaseBundle responseExtras = ((InterstitialAd) ad).getResponseInfo().getResponseExtras();
                    Intrinsics.checkNotNullExpressionValue(responseExtras, "getResponseExtras(...)");
                    String groupName = responseExtras.getString("mediation_group_name");
                    String abTestName = responseExtras.getString("mediation_ab_test_name");
                    String abTestVariant = responseExtras.getString("mediation_ab_test_variant");
                    params.put("ad_unit", "interAd");
                    params.put("adUnitId", adUnitId);
                    params.put("adSourceName", adSourceName);
                    params.put("adSourceId", adSourceId);
                    params.put("adSourceInstanceName", adSourceInstanceName);
                    params.put("adSourceInstanceId", adSourceInstanceId);
                    params.put("mediationGroupName", groupName);
                    params.put("mediationABTestName", abTestName);
                    params.put("mediationABTestVariant", abTestVariant);
                    params.put("session_id", responseId);
                } else if (ad instanceof RewardedAd) {
                    // The rewarded branch sets no ad_unit and no adUnitId, only the source,
                    // mediation and session_id fields.
                    AdapterResponseInfo adapterResponseInfo = ((RewardedAd) ad).getResponseInfo().getLoadedAdapterResponseInfo();
                    String adSourceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null;
                    String adSourceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceId() : null;
                    String adSourceInstanceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceName() : null;
                    String adSourceInstanceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceId() : null;
                    String responseId = ((RewardedAd) ad).getResponseInfo().getResponseId();
                    BaseBundle responseExtras = ((RewardedAd) ad).getResponseInfo().getResponseExtras();
                    Intrinsics.checkNotNullExpressionValue(responseExtras, "getResponseExtras(...)");
                    String groupName = responseExtras.getString("mediation_group_name");
                    String abTestName = responseExtras.getString("mediation_ab_test_name");
                    String abTestVariant = responseExtras.getString("mediation_ab_test_variant");
                    params.put("adSourceName", adSourceName);
                    params.put("adSourceId", adSourceId);
                    params.put("adSourceInstanceName", adSourceInstanceName);
                    params.put("adSourceInstanceId", adSourceInstanceId);
                    params.put("mediationGroupName", groupName);
                    params.put("mediationABTestName", abTestName);
                    params.put("mediationABTestVariant", abTestVariant);
                    params.put("session_id", responseId);
                } else if (ad instanceof NativeAd) {
                    // AdSource
                    String adSourceName = null;
                    String adSourceId = null;
                    String adSourceInstanceName = null;
                    String adSourceInstanceId = null;

                    // NativeAd's response info is checked for null before each of the three reads.
                    // When it is null, every field stays null and only ad_unit nativeAd joins the
                    // value fields.
                    if (((NativeAd) ad).getResponseInfo() != null) {
                        ResponseInfo responseInfo = ((NativeAd) ad).getResponseInfo();
                        AdapterResponseInfo adapterResponseInfo = responseInfo != null ? responseInfo.getLoadedAdapterResponseInfo() : null;
                        adSourceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceName() : null;
                        adSourceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceId() : null;
                        adSourceInstanceName = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceName() : null;
                        adSourceInstanceId = adapterResponseInfo != null ? adapterResponseInfo.getAdSourceInstanceId() : null;
                    }

                    // Session
                    String responseId = null;

                    if (((NativeAd) ad).getResponseInfo() != null) {
                        ResponseInfo responseInfo = ((NativeAd) ad).getResponseInfo();
                        responseId = responseInfo != null ? responseInfo.getResponseId() : null;
                    }

                    // Extras
                    String groupName = null;
                    String abTestName = null;
                    String abTestVariant = null;

                    if (((NativeAd) ad).getResponseInfo() != null) {
                        ResponseInfo responseInfo = ((NativeAd) ad).getResponseInfo();
                        BaseBundle responseExtras = responseInfo != null ? responseInfo.getResponseExtras() : null;
                        groupName = responseExtras != null ? responseExtras.getString("mediation_group_name") : null;
                        abTestName = responseExtras != null ? responseExtras.getString("mediation_ab_test_name") : null;
                        abTestVariant = responseExtras != null ? responseExtras.getString("mediation_ab_test_variant") : null;
                    }

                    params.put("ad_unit", "nativeAd");
                    params.put("adSourceName", adSourceName);
                    params.put("adSourceId", adSourceId);
                    params.put("adSourceInstanceName", adSourceInstanceName);
                    params.put("adSourceInstanceId", adSourceInstanceId);
                    params.put("mediationGroupName", groupName);
                    params.put("mediationABTestName", abTestName);
                    params.put("mediationABTestVariant", abTestVariant);
                    params.put("session_id", responseId);
                }

                // Every branch feeds the same params, and the report is sent once per paid
                // callback after the Firebase and cache work. A throw anywhere earlier means no
                // Advertisementprice event.
                EventReporter.reportEvent("Advertisementprice", params);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
    }

    /**
     * Static accessors that take the receiver explicitly; the editor lazy body and the static
     * nested listener reach the preferences through them.
     */
    public static final SharedPreferences prefsOf(AdReporter reporter) {
        return reporter.getPrefs();
    }

    public static final SharedPreferences.Editor editorOf(AdReporter reporter) {
        return reporter.getEditor();
    }

    /**
     * Casts the lazy value; the first call opens the preferences file.
     */
    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    /**
     * Returns the one shared editor, creating it on first use.
     */
    public final SharedPreferences.Editor getEditor() {
        return (SharedPreferences.Editor) editorLazy.getValue();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // declared RuntimeException return type lets callers write throw sneakyThrow(...), even
        // though it never returns normally.
        throw (T) thrown;
    }

    /**
     * Declared last, but the lazy bodies that read it run only on a later getValue, by which point
     * static initialization has assigned it.
     */
    public static final AdReporter INSTANCE = new AdReporter();
}
