package com.google.android.gms.ads;

import android.os.Bundle;

/** A stand-in for the Google Mobile Ads SDK (not the real library): one ad source's part of a response. */
public final class AdapterResponseInfo {
    /**
     * Unlike the SDK class, keeps only ad source fields and credentials: no adapter class name,
     * latency or error.
     */
    private final String adSourceName;
    private final String adSourceId;
    private final String adSourceInstanceName;
    private final String adSourceInstanceId;
    private final Bundle credentials;

    public AdapterResponseInfo(String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId,
            Bundle credentials) {
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
        this.credentials = credentials;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getAdSourceInstanceName() {
        return adSourceInstanceName;
    }

    public String getAdSourceInstanceId() {
        return adSourceInstanceId;
    }

    public Bundle getCredentials() {
        return credentials;
    }
}
