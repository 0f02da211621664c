package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * NF client context. Contains common components like context and such
 */
public interface PlatformClientContext {

    /**
     * GameAppContext returns wall-clock milliseconds captured when it was built.
     */
    long createdAt();

    String uniqueId();

    /** The application context. */
    Context JSONException();

    String packageName();

    Gson gson();

    /** The SDK's screens. */
    SdkUiApi values();
}
