package com.bytedance.sdk.openadsdk.api.banner;

/** A stand-in for the Pangle SDK (not the real library). */
public class PAGBannerRequest {
    private final PAGBannerSize adSize;

    public PAGBannerRequest(PAGBannerSize adSize) {
        this.adSize = adSize;
    }

    public PAGBannerSize getAdSize() {
        return adSize;
    }
}
