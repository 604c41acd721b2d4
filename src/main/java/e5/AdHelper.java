/*
 * Manages the app's AdMob ads. App-open and interstitial ads are each cached in one static slot
 * with a load time, native ads wait in a shared queue, and banners are built into a container once
 * it has a width. Show methods check the activity and the daily caps and intervals in canShowAd,
 * then either show a cached ad or start a load whose success callback re-enters the show with
 * isRetry true. Daily counters and last-show times live in SpUtils, and incrementCounter and
 * canShowAd first reset the counters when the day changes. Results go to AdReporter, and the
 * listener classes write the static state back.
 */
package e5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import res.Layouts;
import app.util.SpUtils;
import ads.AdReporter;
import ads.CountdownDialog;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * All state is static and shared by every caller and by the listener classes.
 */
public final class AdHelper {

    /**
     * The cached app-open ad. AppOpenLoadListener sets it on success, and it is set to null once
     * it is shown or fails to show.
     */
    public static AppOpenAd appOpenAd;
    /**
     * Millis of the last app-open load. isAppOpenReady treats the cached ad as usable for one hour
     * from it.
     */
    public static long appOpenLoadTime;
    /**
     * True while an app-open request is in flight. loadAppOpenAd refuses new requests until
     * AppOpenLoadListener clears it on either outcome.
     */
    public static boolean isAppOpenLoading;
    /**
     * Interstitial counterparts of the three fields above, kept by InterstitialLoadListener. A
     * failed load here also clears the cached ad.
     */
    public static InterstitialAd interstitialAd;
    public static long interLoadTime;
    public static boolean isInterLoading;
    /**
     * Millis of the most recent native load. It covers the whole queue, so one fresh load makes
     * every queued native ad count as recent in pollNativeAd.
     */
    public static long nativeLoadTime;
    public static boolean isNativeLoading;
    /**
     * In-memory copies of the last show times. The save methods write them together with their
     * SpUtils keys.
     */
    public static long openShowTime;
    public static long interShowTime;
    public static long nativeShowTime;
    /**
     * Weak handle on the loading CountdownDialog, so this static field does not keep the dialog
     * alive. It stays null until a dialog has shown.
     */
    public static WeakReference<CountdownDialog> dialogRef;

    /**
     * The one instance, through which the listener classes and the static bridges call the
     * instance methods.
     */
    public static final AdHelper INSTANCE = new AdHelper();

    /**
     * Native ads that are loaded but not yet shown, oldest first. onNativeAdLoaded offers at the
     * tail and pollNativeAd takes from the head.
     */
    public static final ConcurrentLinkedDeque<NativeAd> nativeAdQueue = new ConcurrentLinkedDeque<>();

    /**
     * Mask bits pick defaults: bit 2 makes loaded null and bit 4 makes failed null. So mask 6
     * starts a load with no callbacks.
     */
    public static void loadAppOpenAd$default(AdHelper helper, Context context, Function0 loaded, Function0 failed, int mask, Object marker) {
        helper.loadAppOpenAd(context, (mask & 2) != 0 ? null : loaded, (mask & 4) != 0 ? null : failed);
    }

    /**
     * Uses the same mask rule as loadAppOpenAd$default.
     */
    public static void loadInterstitialAd$default(AdHelper helper, Context context, Function0 loaded, Function0 failed, int mask, Object marker) {
        helper.loadInterstitialAd(context, (mask & 2) != 0 ? null : loaded, (mask & 4) != 0 ? null : failed);
    }

    /**
     * Bit 2 makes loaded null.
     */
    public static void loadNativeAd$default(AdHelper helper, Activity activity, Function0 loaded, int mask, Object marker) {
        helper.loadNativeAd(activity, (mask & 2) != 0 ? null : loaded);
    }

    /**
     * Success path of loadNativeAd, run once per loaded ad. The load time and queue are updated
     * before loaded runs, so a ShowNativeRetry passed as loaded can poll this ad. number_request
     * is not incremented here, unlike in the app-open and interstitial load listeners.
     */
    public static final void onNativeAdLoaded(String reqId, Function0 loaded, NativeAd ad) {
        Intrinsics.checkNotNullParameter(reqId, "$reqId");
        Intrinsics.checkNotNullParameter(ad, "it");
        Log.d("MXL", "native Ad loaded.");
        nativeLoadTime = System.currentTimeMillis();
        nativeAdQueue.offer(ad);
        AdReporter.INSTANCE.reportAdPull(ad.getResponseInfo(), "nativeAd", null, reqId);
        ad.setOnPaidEventListener(new AdReporter.PaidEventListener(ad));
        isNativeLoading = false;
        if (loaded != null) {
            loaded.invoke();
        }
    }

    /**
     * Bits 2, 4 and 8 null out onDismissed, onShown and onFailed, and bit 16 makes isRetry false.
     */
    public static void showAppOpenAd$default(AdHelper helper, Activity activity, Function0 onDismissed, Function0 onShown, Function0 onFailed,
            boolean isRetry, int mask, Object marker) {
        helper.showAppOpenAd(activity, (mask & 2) != 0 ? null : onDismissed, (mask & 4) != 0 ? null : onShown,
                (mask & 8) != 0 ? null : onFailed, (mask & 0x10) != 0 ? false : isRetry);
    }

    public static final AppOpenAd getAppOpenAd() {
        return appOpenAd;
    }

    public static final WeakReference<CountdownDialog> getDialogRef() {
        return dialogRef;
    }

    /**
     * Bit 4 makes placement "bottom", and bits 8 and 16 null out onLoaded and onFailed.
     */
    public static void loadBannerWhenLaidOut$default(AdHelper helper, Context context, ViewGroup adViewContainer, String placement,
            Function0 onLoaded, Function0 onFailed, int mask, Object marker) {
        helper.loadBannerWhenLaidOut(context, adViewContainer, (mask & 4) != 0 ? "bottom" : placement,
                (mask & 8) != 0 ? null : onLoaded, (mask & 0x10) != 0 ? null : onFailed);
    }

    public static final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public static final ConcurrentLinkedDeque<NativeAd> getNativeAdQueue() {
        return nativeAdQueue;
    }

    /**
     * Number of interstitials shown. InterstitialFullScreenCallback adds one per show, and
     * resetDailyCounters does not clear it.
     */
    public static final int readInterCount(AdHelper helper) {
        return helper.getShowInterCount();
    }

    public static void showInterstitialAd$default(AdHelper helper, Activity activity, Function0 onDismissed, Function0 onShown, Function0 onFailed,
            boolean isRetry, int mask, Object marker) {
        helper.showInterstitialAd(activity, (mask & 2) != 0 ? null : onDismissed, (mask & 4) != 0 ? null : onShown,
                (mask & 8) != 0 ? null : onFailed, (mask & 0x10) != 0 ? false : isRetry);
    }

    public static final void setAppOpenAd(AppOpenAd ad) {
        appOpenAd = ad;
    }

    public static final void updateOpenShowTime(AdHelper helper, long showTime) {
        helper.saveOpenShowTime(showTime);
    }

    /**
     * Bit 4 picks Layouts.nativeAdLayout, bit 8 reads isNativeEnabled() at call time, and bit 16
     * makes isRetry false.
     */
    public static void showNativeAd$default(AdHelper helper, Activity activity, ViewGroup parent, int layoutId, boolean isEnabled,
            boolean isRetry, int mask, Object marker) {
        helper.showNativeAd(activity, parent, (mask & 4) != 0 ? Layouts.nativeAdLayout : layoutId,
                (mask & 8) != 0 ? helper.isNativeEnabled() : isEnabled, (mask & 0x10) != 0 ? false : isRetry);
    }

    /**
     * The screens' forms of showNativeAd: the default layout, no retry, and the native switch unless
     * a flag is given.
     */
    public static void showNativeAd(Activity activity, ViewGroup parent) {
        // Mask 28 is 4 + 8 + 16: default layout, isNativeEnabled() as the switch, and no retry.
        // The 0 and false passed here are replaced.
        showNativeAd$default(INSTANCE, activity, parent, 0, false, false, 28, null);
    }

    public static void showNativeAd(Activity activity, ViewGroup parent, boolean isEnabled) {
        // Mask 20 is 4 + 16: default layout and no retry, while the caller's isEnabled is kept.
        showNativeAd$default(INSTANCE, activity, parent, 0, isEnabled, false, 20, null);
    }

    public static final void setAppOpenLoadTime(long loadTime) {
        appOpenLoadTime = loadTime;
    }

    public static final void setInterstitialAd(InterstitialAd ad) {
        interstitialAd = ad;
    }

    public static final void updateInterShowTime(AdHelper helper, long showTime) {
        helper.saveInterShowTime(showTime);
    }

    public static final void setInterLoadTime(long loadTime) {
        interLoadTime = loadTime;
    }

    public static final void setAppOpenLoading(boolean loading) {
        isAppOpenLoading = loading;
    }

    public static final void setInterLoading(boolean loading) {
        isInterLoading = loading;
    }

    public static final void updateInterCount(AdHelper helper, int count) {
        helper.saveInterCount(count);
    }

    /**
     * Entry used by ShowInterstitialOnDialog to show the cached interstitial.
     */
    public static final void showInterstitialStatic(AdHelper helper, Activity activity, Function0 onDismissed, Function0 onShown, Function0 onFailed) {
        helper.displayInterstitial(activity, onDismissed, onShown, onFailed);
    }

    /**
     * Bit 2 makes checkInterval false, so callers that pass mask 2 check only the daily caps.
     */
    public static boolean canShowAd$default(AdHelper helper, String adType, boolean checkInterval, int mask, Object marker) {
        return helper.canShowAd(adType, (mask & 2) != 0 ? false : checkInterval);
    }

    /**
     * When an ad is already fresh, loaded gets 0 for app-open or 1 for interstitial at once. With
     * neither, it loads an app-open ad, and AdLoadFallback turns an app-open failure or refusal
     * into an interstitial load. failed runs only if that second load fails too. The loaders cast
     * context to Activity, so it must be one.
     */
    public final void loadAds(final Context context, final Function1<? super Integer, Unit> loaded, final Function0 failed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loaded, "loaded");
        Intrinsics.checkNotNullParameter(failed, "failed");
        if (this.isAppOpenReady()) {
            loaded.invoke(0);
            return;
        }
        if (this.isInterstitialReady()) {
            loaded.invoke(1);
            // An interstitial is enough for the caller, yet an app-open load still starts in the
            // background with no callbacks (mask 6).
            loadAppOpenAd$default(this, context, null, null, 6, null);
            return;
        }
        this.loadAppOpenAd(context, new AppOpenLoadedCallback(loaded), new AdLoadFallback(context, failed, loaded));
    }

    /**
     * Fresh means loaded under one hour ago. A non-null ad loaded 61 minutes ago counts as not
     * ready, and a later show loads a new one over it.
     */
    public final boolean isAppOpenReady() {
        return AdHelper.getAppOpenAd() != null && isWithinHours(1L, AdHelper.appOpenLoadTime);
    }

    public final boolean isInterstitialReady() {
        return AdHelper.getInterstitialAd() != null && isWithinHours(1L, AdHelper.interLoadTime);
    }

    /**
     * Uses only the shared load time, not whether the queue holds any ad.
     */
    public final boolean isNativeLoadedRecently() {
        return isWithinHours(1L, AdHelper.nativeLoadTime);
    }

    /**
     * A positive interval counts as enabled, and "0" or a negative value disables it. A stored
     * value that is not an integer makes parseInt throw NumberFormatException, here and in the
     * switches below.
     */
    public final boolean isNativeIntervalEnabled() {
        final String nativeAdIntervalTime = SpUtils.getDefault().getString("native_ad_interval_time", "10");
        Intrinsics.checkNotNullExpressionValue(nativeAdIntervalTime, "getString(...)");
        return Integer.parseInt(nativeAdIntervalTime) > 0;
    }

    /**
     * In the switches below, only a value that parses to 1 enables the feature. The fallback
     * string passed to getString is "0" for back_inter, if_bottom_native and loading_inter, and
     * "1" for the others.
     */
    public final boolean isBackInterEnabled() {
        final String value = SpUtils.getDefault().getString("back_inter", "0");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return Integer.parseInt(value) == 1;
    }

    public final boolean isBannerEnabled() {
        final String value = SpUtils.getDefault().getString("if_show_banner", "1");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return Integer.parseInt(value) == 1;
    }

    public final boolean isNativeEnabled() {
        final String value = SpUtils.getDefault().getString("if_show_native", "1");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return Integer.parseInt(value) == 1;
    }

    public final boolean isBottomNativeEnabled() {
        final String value = SpUtils.getDefault().getString("if_bottom_native", "0");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return Integer.parseInt(value) == 1;
    }

    public final boolean isButtonInterEnabled() {
        final String value = SpUtils.getDefault().getString("btn_inter", "1");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return Integer.parseInt(value) == 1;
    }

    public final boolean isLoadingInterEnabled() {
        final String value = SpUtils.getDefault().getString("loading_inter", "0");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return Integer.parseInt(value) == 1;
    }

    /**
     * Starts one app-open request. failed runs at once, with no request, when the daily caps are
     * reached (the interval is not checked) or another app-open load is in flight. Otherwise the
     * outcome reaches loaded or failed through AppOpenLoadListener.
     */
    public final void loadAppOpenAd(final Context context, final Function0 loaded, final Function0 failed) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!canShowAd$default(this, "openAd", false, 2, null)) {
            if (failed != null) {
                failed.invoke();
            }
            return;
        }
        if (AdHelper.isAppOpenLoading) {
            if (failed != null) {
                failed.invoke();
            }
            return;
        }
        // Set before the asynchronous load, so a second call made meanwhile is refused.
        // AppOpenLoadListener clears it.
        AdHelper.isAppOpenLoading = true;
        Log.d("MXL", "app open Ad load.");
        // reqId links this request to its later load or error event in AdReporter.
        final String reqId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(reqId, "toString(...)");
        // Throws ClassCastException unless context is an Activity. The screen name only goes into
        // the start report.
        final String simpleName = ((Activity) context).getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        AdReporter.INSTANCE.reportAdPullStart(reqId, "openAd", simpleName);
        final AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", request, new AppOpenLoadListener(failed, reqId, loaded));
    }

    /**
     * Mirrors loadAppOpenAd for interstitials, with isInterLoading as the in-flight guard and
     * InterstitialLoadListener handling the result.
     */
    public final void loadInterstitialAd(final Context context, final Function0 loaded, final Function0 failed) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!canShowAd$default(this, "interAd", false, 2, null)) {
            if (failed != null) {
                failed.invoke();
            }
            return;
        }
        if (AdHelper.isInterLoading) {
            if (failed != null) {
                failed.invoke();
            }
            return;
        }
        AdHelper.isInterLoading = true;
        Log.d("MXL", "interstitial Ad load.");
        final String reqId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(reqId, "toString(...)");
        final String simpleName = ((Activity) context).getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        AdReporter.INSTANCE.reportAdPullStart(reqId, "interAd", simpleName);
        final AdRequest request = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new InterstitialLoadListener(failed, reqId, loaded));
    }

    /**
     * There is no cap or in-flight check here, so every call sends a request and several may run
     * at once. Success runs onNativeAdLoaded. Failure goes to NativeAdListener, and loaded never
     * runs.
     */
    public final void loadNativeAd(final Activity activity, final Function0 loaded) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Log.d("MXL", "native Ad load.");
        final String reqId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(reqId, "toString(...)");
        final String simpleName = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        AdReporter.INSTANCE.reportAdPullStart(reqId, "nativeAd", simpleName);
        final AdLoader adLoader = new AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(ad -> onNativeAdLoaded(reqId, loaded, ad)).withAdListener(new NativeAdListener(reqId)).build();
        Intrinsics.checkNotNullExpressionValue(adLoader, "build(...)");
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // Clears the daily counters once the stored date is no longer today.
    public final void resetDailyCounters() {
        // The yyyy-MM-dd string uses the device's time zone, so the reset follows local midnight.
        final String today = this.formatDate(System.currentTimeMillis());
        final CharSequence savedDate = this.getSaveDate();
        Intrinsics.checkNotNullExpressionValue(savedDate, "<get-showTime>(...)");
        // An empty saved date means nothing has been stored yet, so the first run also resets.
        // showInterCount is not among the five counters reset here.
        if (savedDate.length() == 0 || !Intrinsics.areEqual(this.getSaveDate(), today)) {
            this.saveDate(today);
            SpUtils.getDefault().putInt("number_request", 0);
            SpUtils.getDefault().putInt("number_display", 0);
            SpUtils.getDefault().putInt("number_inter_display", 0);
            SpUtils.getDefault().putInt("number_native_display", 0);
            SpUtils.getDefault().putInt("number_click", 0);
        }
    }

    /**
     * Keeps the static copy and the stored copy equal. getOpenShowTime reads the stored one.
     */
    public final void saveOpenShowTime(final long showTime) {
        AdHelper.openShowTime = showTime;
        SpUtils.getDefault().putLong("OPEN_AD_LAST_SHOW_TIME", showTime);
    }

    public final void saveInterShowTime(final long showTime) {
        AdHelper.interShowTime = showTime;
        SpUtils.getDefault().putLong("INTER_AD_LAST_SHOW_TIME", showTime);
    }

    public final void saveNativeShowTime(final long showTime) {
        AdHelper.nativeShowTime = showTime;
        SpUtils.getDefault().putLong("NATIVE_AD_LAST_SHOW_TIME", showTime);
    }

    /**
     * Overwrites the count. The caller passes the old count plus one.
     */
    public final void saveInterCount(final int count) {
        SpUtils.getDefault().putInt("showInterCount", count);
    }

    public final void saveDate(final String saveDate) {
        SpUtils.getDefault().putString("save_date", saveDate);
    }

    /**
     * Shows the cached app-open ad when the activity is alive and canShowAd passes with its
     * interval check. A stale or missing ad starts a load whose success re-enters here through
     * ShowAppOpenRetry with isRetry true, and a refused or failed load calls onFailed. A finishing
     * or destroyed activity returns without running any callback.
     */
    public final void showAppOpenAd(final Activity activity, final Function0 onDismissed,
        final Function0 onShown, final Function0 onFailed,
        final boolean isRetry) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (!this.canShowAd("openAd", true)) {
                if (onFailed != null) {
                    onFailed.invoke();
                }
                return;
            }
            // Reported once per show attempt, because the re-entry after loading skips it.
            if (!isRetry) {
                AdReporter.INSTANCE.reportAdPrepareShow("openAd");
            }
            // For example, with no ad cached a load starts. On success the cache is fresh, so the
            // retry passes this test and shows.
            if (!isAppOpenReady()) {
                Log.d("MXL", "The app open ad is not ready yet.");
                loadAppOpenAd(activity, new ShowAppOpenRetry(activity, onDismissed, onShown, onFailed), new NullSafeCallback(onFailed));
                return;
            }
            AppOpenAd readyAd = AdHelper.getAppOpenAd();
            if (readyAd != null) {
                // The callback is attached before show, so the ad's events reach this call's
                // onDismissed, onShown and onFailed.
                readyAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(onDismissed, onFailed, activity, onShown));
            }
            AppOpenAd ad = AdHelper.getAppOpenAd();
            if (ad != null) {
                ad.show(activity);
            }
        }
    }

    /**
     * Builds a new AdView of the given size, loads it, and makes it the container's only child.
     * Removing the old views first means repeated calls leave one banner. With banners switched
     * off, nothing is built and onFailed runs.
     */
    public final void loadBanner(final Context context, final ViewGroup adViewContainer,
        final AdSize adSize, final String placement, final Function0 onLoaded,
        final Function0 onFailed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adViewContainer, "adViewContainer");
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        if (!this.isBannerEnabled()) {
            if (onFailed != null) {
                onFailed.invoke();
            }
            return;
        }
        Log.d("MXL", "banner Ad load.");
        final AdView adView = new AdView(context);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(adSize);
        final Bundle bundle = new Bundle();
        final AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        Intrinsics.checkNotNullExpressionValue(request, "build(...)");
        adView.loadAd(request);
        adView.setAdListener(new BannerAdListener(onFailed, onLoaded));
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);
    }

    /**
     * Waits for the next layout pass, when the container has a width. BannerLayoutListener then
     * sizes and loads the banner once.
     */
    public final void loadBannerWhenLaidOut(final Context context, final ViewGroup adViewContainer,
        final String placement, final Function0 onLoaded,
        final Function0 onFailed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adViewContainer, "adViewContainer");
        adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(context, adViewContainer, placement, onLoaded, onFailed));
    }

    /**
     * With nothing cached it does nothing, and none of the callbacks run.
     */
    public final void displayInterstitial(final Activity activity, final Function0 onDismissed,
        final Function0 onShown, final Function0 onFailed) {
        InterstitialAd readyAd = AdHelper.getInterstitialAd();
        if (readyAd != null) {
            readyAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(onDismissed, onFailed, activity, onShown));
        }
        InterstitialAd ad = AdHelper.getInterstitialAd();
        if (ad != null) {
            ad.show(activity);
        }
    }

    /**
     * Shows a loading CountdownDialog first, and the dialog's callback performs the real show. A cached
     * ad signals onAdReady at once. Otherwise a load starts and re-enters with isRetry true. If
     * that load fails, DismissDialogCallback runs onFailed and closes the dialog.
     */
    public final void showInterstitialAd(final Activity activity,
        final Function0 onDismissed, final Function0 onShown,
        final Function0 onFailed, final boolean isRetry) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Caps and interval are checked before the dialog, so a refused show runs onFailed
            // without any dialog appearing.
            if (!this.canShowAd("interAd", true)) {
                if (onFailed != null) {
                    onFailed.invoke();
                }
                return;
            }
            if (!isRetry) {
                AdReporter.INSTANCE.reportAdPrepareShow("interAd");
            }
            Reference<CountdownDialog> currentRef = AdHelper.dialogRef;
            CountdownDialog adDialog;
            if (currentRef != null) {
                adDialog = currentRef.get();
            } else {
                adDialog = null;
            }
            // A dialog still showing from an earlier call is reused, so the re-entry after loading
            // does not open a second one.
            if (adDialog == null || !adDialog.isShowing()) {
                final CountdownDialog loadingDialog = new CountdownDialog(activity, new ShowInterstitialOnDialog(activity, onDismissed, onShown, onFailed));
                // Showing the loading dialog may fail; the failure is only wrapped and dropped.
                try {
                    loadingDialog.show();
                    // dialogRef is replaced only after show returns, so a dialog that fails to
                    // show leaves the earlier reference in place.
                    AdHelper.dialogRef = new WeakReference<>(loadingDialog);
                }
                catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            // Not ready: loading runs while the dialog is up. On success the call re-enters with
            // isRetry true, passes this test and reaches the countdown.
            if (!isInterstitialReady()) {
                Log.d("MXL", "The interstitial ad is not ready yet.");
                loadInterstitialAd(activity, new ShowInterstitialRetry(activity, onDismissed, onShown, onFailed), new DismissDialogCallback(onFailed, activity));
                return;
            }
            // Ready: the countdown starts on whichever dialog dialogRef holds. If that dialog was
            // collected or never set, no countdown starts.
            Reference<CountdownDialog> readyRef = AdHelper.dialogRef;
            if (readyRef != null) {
                CountdownDialog readyDialog = readyRef.get();
                if (readyDialog != null) {
                    readyDialog.startCountdown();
                }
            }
        }
    }

    /**
     * Fills parent with one queued native ad in the given layout. It empties parent when isEnabled
     * is false or when the native cap or interval blocks the show. An empty queue starts a load
     * whose success re-enters here with isRetry true. Nothing happens while the activity is
     * finishing or destroyed.
     */
    public final void showNativeAd(final Activity activity, final ViewGroup parent,
        final int layoutId, final boolean isEnabled, final boolean isRetry) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (!isEnabled) {
                parent.removeAllViews();
                return;
            }
            // Reported before the cap check, so refused shows are reported too. The re-entry after
            // loading skips it.
            if (!isRetry) {
                AdReporter.INSTANCE.reportAdPrepareShow("nativeAd");
            }
            if (!canShowAd$default(this, "nativeAd", false, 2, null)) {
                parent.removeAllViews();
                return;
            }
            final NativeAd ad = this.pollNativeAd();
            if (ad == null) {
                Log.d("MXL", "The native ad is not ready yet.");
                loadNativeAd(activity, new ShowNativeRetry(activity, parent, layoutId, isEnabled));
                return;
            }
            final Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            final NativeAdCard adCard = new NativeAdCard(context, layoutId, null);
            // The show time is stored here, at placement, so the native interval in
            // isNativeIntervalPassed counts from now.
            INSTANCE.saveNativeShowTime(System.currentTimeMillis());
            parent.removeAllViews();
            adCard.setNativeAd(ad);
            parent.addView(adCard);
            parent.setVisibility(View.VISIBLE);
            AdReporter.INSTANCE.reportAdShow(ad.getResponseInfo(), "nativeAd", activity);
            INSTANCE.incrementCounter("number_native_display");
            // Refills once the queue is empty, so the next show can find an ad at once. The load
            // starts with no callback.
            if (AdHelper.nativeAdQueue.size() == 0) {
                loadNativeAd$default(this, activity, null, 2, null);
            }
        }
    }

    public final String formatDate(final long time) {
        // The English locale keeps the date string independent of the device language.
        final String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(time);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    // True when less than the given number of hours has passed since the given time.
    public final boolean isWithinHours(final long hours, final long since) {
        // For example, hours 1 gives 3,600,000 ms. A load 30 minutes ago passes and one 90 minutes
        // ago does not. A since of 0, meaning never loaded, fails on any current clock.
        return System.currentTimeMillis() - since < hours * DateUtils.HOUR_IN_MILLIS;
    }

    public final void incrementCounter(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Counters reset first, so the first increment on a new day starts from 0: yesterday's 7
        // becomes 0, then 1.
        this.resetDailyCounters();
        final int count = SpUtils.getDefault().getInt(key);
        SpUtils.getDefault().putInt(key, count + 1);
    }

    // Checks the daily display, request and click limits and, if asked, the minimum interval since the last show.
    public final boolean canShowAd(final String adType, final boolean checkInterval) {
        this.resetDailyCounters();
        // The display count and limit start as the open-ad ones. interAd and nativeAd swap in
        // their own below, and any other adType keeps the open-ad values.
        int displayCount = SpUtils.getDefault().getInt("number_display");
        final int requestCount = SpUtils.getDefault().getInt("number_request");
        final int clickCount = SpUtils.getDefault().getInt("number_click");
        final String openShowCount = SpUtils.getDefault().getString("open_ad_show_count", "10");
        Intrinsics.checkNotNullExpressionValue(openShowCount, "getString(...)");
        int displayLimit = Integer.parseInt(openShowCount);
        if (!Intrinsics.areEqual(adType, "interAd")) {
            if (Intrinsics.areEqual(adType, "nativeAd")) {
                final String nativeShowCount = SpUtils.getDefault().getString("native_ad_show_count", "20");
                Intrinsics.checkNotNullExpressionValue(nativeShowCount, "getString(...)");
                displayLimit = Integer.parseInt(nativeShowCount);
                displayCount = SpUtils.getDefault().getInt("number_native_display");
            }
        }
        else {
            final String interShowCount = SpUtils.getDefault().getString("inter_ad_show_count", "10");
            Intrinsics.checkNotNullExpressionValue(interShowCount, "getString(...)");
            displayLimit = Integer.parseInt(interShowCount);
            displayCount = SpUtils.getDefault().getInt("number_inter_display");
        }
        // The request and click limits are shared by the app-open and interstitial paths, so their
        // loads and clicks count together.
        final String requestCountValue = SpUtils.getDefault().getString("ad_request_count", "100");
        Intrinsics.checkNotNullExpressionValue(requestCountValue, "getString(...)");
        final int requestLimit = Integer.parseInt(requestCountValue);
        final String clickCountValue = SpUtils.getDefault().getString("ad_click_count", "10");
        Intrinsics.checkNotNullExpressionValue(clickCountValue, "getString(...)");
        final int clickLimit = Integer.parseInt(clickCountValue);
        if (displayCount >= displayLimit) {
            AdReporter.INSTANCE.reportAdExpire("limit_error_display", adType);
            return false;
        }
        // Native ads return here, skipping the request and click caps and checkInterval. Only the
        // native interval decides.
        if (Intrinsics.areEqual(adType, "nativeAd")) {
            return isNativeIntervalPassed();
        }
        if (requestCount >= requestLimit) {
            AdReporter.INSTANCE.reportAdExpire("limit_error_request", adType);
            return false;
        }
        if (clickCount >= clickLimit) {
            AdReporter.INSTANCE.reportAdExpire("limit_error_click", adType);
            return false;
        }
        if (!checkInterval) {
            return true;
        }
        long lastShowTime = this.getOpenShowTime();
        final String openInterval = SpUtils.getDefault().getString("open_ad_interval_time", "10");
        Intrinsics.checkNotNullExpressionValue(openInterval, "getString(...)");
        // Intervals are stored in seconds: the open default "10" gives 10,000 ms and the inter
        // default "20" gives 20,000 ms.
        int interval = Integer.parseInt(openInterval) * 1000;
        if (Intrinsics.areEqual(adType, "interAd")) {
            lastShowTime = this.getInterShowTime();
            final String interInterval = SpUtils.getDefault().getString("inter_ad_interval_time", "20");
            Intrinsics.checkNotNullExpressionValue(interInterval, "getString(...)");
            interval = Integer.parseInt(interInterval) * 1000;
        }
        // For example, an interstitial shown 15 s ago with a 20 s interval gives 15,000 > 20,000,
        // which is false. The show is refused and reported as limit_error_interval.
        final boolean intervalPassed = System.currentTimeMillis() - lastShowTime > interval;
        if (!intervalPassed) {
            AdReporter.INSTANCE.reportAdExpire("limit_error_interval", adType);
        }
        return intervalPassed;
    }

    /**
     * Unlike the interval branch of canShowAd, a blocked native show is not reported to
     * AdReporter.
     */
    public final boolean isNativeIntervalPassed() {
        final long nativeShowTime = this.getNativeShowTime();
        final String value = SpUtils.getDefault().getString("native_ad_interval_time", "10");
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        final int interval = Integer.parseInt(value) * 1000;
        return System.currentTimeMillis() - nativeShowTime > interval;
    }

    public final long getOpenShowTime() {
        // The static copy is passed as the second argument to getLong. The interstitial and native
        // getters follow the same pattern with their own keys.
        return SpUtils.getDefault().getLong("OPEN_AD_LAST_SHOW_TIME", AdHelper.openShowTime);
    }

    public final long getInterShowTime() {
        return SpUtils.getDefault().getLong("INTER_AD_LAST_SHOW_TIME", AdHelper.interShowTime);
    }

    // Takes queued native ads until one is found while the last load is still recent.
    public final NativeAd pollNativeAd() {
        final NativeAd nativeAd = AdHelper.nativeAdQueue.poll();
        if (nativeAd == null) {
            return null;
        }
        // The test uses the shared nativeLoadTime, so once it fails every queued ad is taken and
        // dropped in turn. With the last load 70 minutes ago, the queue empties and null comes
        // back.
        if (!this.isNativeLoadedRecently()) {
            return this.pollNativeAd();
        }
        return nativeAd;
    }

    public final long getNativeShowTime() {
        return SpUtils.getDefault().getLong("NATIVE_AD_LAST_SHOW_TIME", AdHelper.nativeShowTime);
    }

    public final int getShowInterCount() {
        return SpUtils.getDefault().getInt("showInterCount");
    }

    public final String getSaveDate() {
        return SpUtils.getDefault().getString("save_date");
    }
}
