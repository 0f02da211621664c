package com.netflix.mediaclient.service;

import android.os.HandlerThread;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * Gives agents access to each other and to shared services.
 */
public interface AgentRepository {
    /** The app's activity and foreground tracker. */
    com.netflix.mediaclient.android.app.AppVisibility AuthFailureError();

    /** Whether an SDK screen is showing. */
    com.netflix.nfgsdk.d.SdkUiVisibility JSONException();

    NgpStoreApi NetworkError();

    HandlerThread NoConnectionError();

    /** Tells the listener when the agent of that type is ready; throws when the list holds none. */
    void ParseError(Class<? extends Agent> clazz, AgentReadyListener listener);

    /** Both lookups return null when no agent matches. */
    Agent JSONException(String agentName);

    <T extends Agent> T NetworkError(Class<T> agentClazz);

    /** An agent by name, under the name the achievements code uses. */
    default Agent getNativeConfigurationProvider(String agentName) {
        return JSONException(agentName);
    }
}
