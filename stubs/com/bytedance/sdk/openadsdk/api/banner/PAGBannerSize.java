package com.bytedance.sdk.openadsdk.api.banner;

/** A stand-in for the Pangle SDK (not the real library): a banner size in dp. */
public class PAGBannerSize {
    private final int width;
    private final int height;

    public PAGBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
