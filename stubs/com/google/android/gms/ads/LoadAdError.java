package com.google.android.gms.ads;

/** A stand-in for the Google Mobile Ads SDK (not the real library). Every load of this stand-in ends in a LoadAdError with ERROR_CODE_NO_FILL: an ad never fills. */
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String SDK_DOMAIN = "com.google.android.gms.ads";

    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
