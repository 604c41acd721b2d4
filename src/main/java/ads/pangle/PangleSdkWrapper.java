/*
 * Turns the static Pangle SDK calls into instance methods so that callers hold an object that can
 * be swapped out. Initialization goes through initSdk, and its outcome can later be polled with
 * isInitSuccess. The privacy and user-data setters write SDK-wide config. Each load method passes
 * a placement id, a request and a listener to the static loader of the matching ad class. No state
 * is kept here, and every result arrives through the callbacks and listeners that callers supply.
 */
package ads.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

/**
 * 穿山甲SDK包装器
 * 用途: 对穿山甲SDK的静态API进行实例化封装。
 *       将所有 PAGSdk / PAGBannerAd / PAGInterstitialAd 等静态方法
 *       转为实例方法。
 */
public class PangleSdkWrapper {

    // ========== SDK 初始化与配置 ==========

    public void initSdk(Context context, PAGConfig config, PAGSdk.PAGInitCallback callback) {
        // The result of initialization comes back through the callback rather than a return value.
        PAGSdk.init(context, config, callback);
    }

    public boolean isInitSuccess() {
        // ChildDirectedManager checks this before it pushes the child-directed state.
        return PAGSdk.isInitSuccess();
    }

    public void setChildDirected(int childDirected) {
        // The int is forwarded unchanged, and its accepted values are defined by the SDK, not
        // checked here.
        PAGConfig.setChildDirected(childDirected);
    }

    public void setGdprConsent(int consent) {
        // This writes process-wide SDK config, so the last value set is the one later requests
        // see.
        PAGConfig.setGDPRConsent(consent);
    }

    public void setDoNotSell(int doNotSell) {
        // Like the other privacy setters, this passes the value through unchanged to global SDK
        // config.
        PAGConfig.setDoNotSell(doNotSell);
    }

    public void setUserData(String userData) {
        // The string is stored in global SDK config without any formatting or validation here.
        PAGConfig.setUserData(userData);
    }

    // ========== 广告加载 ==========

    public void loadAppOpenAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        // Loading is asynchronous; the loaded ad or the error arrives later on the listener, not
        // from this call.
        PAGAppOpenAd.loadAd(placementId, request, listener);
    }

    public void loadBannerAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        // The banner size travels inside the request, so callers build the request first, through
        // the factory.
        PAGBannerAd.loadAd(placementId, request, listener);
    }

    public void loadInterstitialAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGInterstitialAd.loadAd(placementId, request, listener);
    }

    public void loadNativeAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PAGNativeAd.loadAd(placementId, request, listener);
    }

    public void loadRewardedAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        PAGRewardedAd.loadAd(placementId, request, listener);
    }

    // ========== 竞价令牌 ==========

    public void getBiddingToken(BiddingTokenCallback callback) {
        // The token is delivered asynchronously through the callback.
        PAGSdk.getBiddingToken(callback);
    }

    // ========== 版本 ==========

    public String getSdkVersion() {
        // Returns the version string reported by the SDK.
        return PAGSdk.getSDKVersion();
    }
}
