/*
 * Builds Pangle SDK request objects, the SDK config builder, and the loaders for five ad formats
 * (interstitial, app open, banner, native and rewarded). The factory holds no fields, so one
 * instance can be shared freely. Each create method passes its arguments straight into a new
 * loader and adds this factory instance as the fifth constructor argument. A loader therefore
 * reaches the same factory that built it. Creating through an instance rather than calling
 * constructors directly lets a subclass or test double change what gets built.
 */
package ads.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.ads.mediation.pangle.PangleInitializer;

import adloaders.PangleAppOpenAdLoader;
import adloaders.PangleBannerAdLoader;
import adloaders.PangleInterstitialAdLoader;
import adloaders.PangleNativeAdLoader;
import adloaders.PangleRewardedAdLoader;

/**
 * 穿山甲广告请求工厂类
 * 用途: 集中管理穿山甲各种广告请求与Loader的创建。
 *       统一创建 Banner、Interstitial、Rewarded、AppOpen、Native 等 Loader。
 */
public class PangleRequestFactory {

    // ========== SDK 配置构建器 ==========
    public PAGConfig.Builder newConfigBuilder() {
        // A new builder is returned on each call; callers set their options and build the config
        // before passing it to SDK initialization.
        return new PAGConfig.Builder();
    }

    // ========== 广告请求对象 ==========
    public PAGAppOpenRequest newAppOpenRequest() {
        // Nothing is cached, so each call yields an independent request that callers can fill
        // without affecting earlier ones.
        return new PAGAppOpenRequest();
    }

    public PAGBannerRequest newBannerRequest(PAGBannerSize size) {
        // The size is handed to the request constructor unchanged; this method does not check it
        // for null.
        return new PAGBannerRequest(size);
    }

    public PAGInterstitialRequest newInterstitialRequest() {
        // Returns a fresh default interstitial request on each call, just like the other request
        // methods.
        return new PAGInterstitialRequest();
    }

    public PAGNativeRequest newNativeRequest() {
        // A fresh native request is returned on each call.
        return new PAGNativeRequest();
    }

    public PAGRewardedRequest newRewardedRequest() {
        // A fresh rewarded request is returned on each call.
        return new PAGRewardedRequest();
    }

    // ========== 广告 Loader 创建 ==========

    /**
     * 创建插屏广告 Loader
     */
    public PangleInterstitialAdLoader createInterstitialLoader(
        MediationInterstitialAdConfiguration config,
        MediationAdLoadCallback callback,
        PangleInitializer initializer,
        PangleSdkWrapper pangleSdk,
        ChildDirectedManager childDirectedManager) {

        // The mediation config and callback pass through untouched, so the loader reports load
        // results on the same callback that was given here.
        return new PangleInterstitialAdLoader(config, callback, initializer, pangleSdk, this, childDirectedManager);
    }

    /**
     * 创建开屏广告 Loader
     */
    public PangleAppOpenAdLoader createAppOpenLoader(
        MediationAppOpenAdConfiguration config,
        MediationAdLoadCallback callback,
        PangleInitializer initializer,
        PangleSdkWrapper pangleSdk,
        ChildDirectedManager childDirectedManager) {

        // Shares the initializer, SDK wrapper and child-directed manager with the other loaders
        // instead of creating new ones.
        return new PangleAppOpenAdLoader(config, callback, initializer, pangleSdk, this, childDirectedManager);
    }

    /**
     * 创建 Banner 广告 Loader
     */
    public PangleBannerAdLoader createBannerLoader(
        MediationBannerAdConfiguration config,
        MediationAdLoadCallback callback,
        PangleInitializer initializer,
        PangleSdkWrapper pangleSdk,
        ChildDirectedManager childDirectedManager) {

        // Every loader takes the same argument order: config, callback, initializer, pangleSdk,
        // factory, childDirectedManager.
        return new PangleBannerAdLoader(config, callback, initializer, pangleSdk, this, childDirectedManager);
    }

    /**
     * 创建原生广告 Loader
     */
    public PangleNativeAdLoader createNativeLoader(
        MediationNativeAdConfiguration config,
        MediationAdLoadCallback callback,
        PangleInitializer initializer,
        PangleSdkWrapper pangleSdk,
        ChildDirectedManager childDirectedManager) {

        // The native loader gets the same collaborators as the other formats, including this
        // factory.
        return new PangleNativeAdLoader(config, callback, initializer, pangleSdk, this, childDirectedManager);
    }

    /**
     * 创建激励广告 Loader
     */
    public PangleRewardedAdLoader createRewardedLoader(
        MediationRewardedAdConfiguration config,
        MediationAdLoadCallback callback,
        PangleInitializer initializer,
        PangleSdkWrapper pangleSdk,
        ChildDirectedManager childDirectedManager) {

        // The rewarded loader is built exactly like the interstitial one, differing only in its
        // configuration type.
        return new PangleRewardedAdLoader(config, callback, initializer, pangleSdk, this, childDirectedManager);
    }
}
