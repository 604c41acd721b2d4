package com.bytedance.sdk.openadsdk.api.init;

/** A stand-in for the Pangle SDK (not the real library): the privacy settings are process-wide, as the SDK's are. */
public class PAGConfig {
    /**
     * Kept but never read here; the SDK applies these to its requests.
     */
    private static int childDirected = -1;
    private static int gdprConsent = -1;
    private static int doNotSell = -1;
    private static String userData;

    public static void setChildDirected(int value) {
        childDirected = value;
    }

    public static void setGDPRConsent(int value) {
        gdprConsent = value;
    }

    public static void setDoNotSell(int value) {
        doNotSell = value;
    }

    public static void setUserData(String value) {
        userData = value;
    }

    public static class Builder {
        public PAGConfig build() {
            return new PAGConfig();
        }
    }
}
