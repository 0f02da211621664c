package com.netflix.mediaclient.service;

/**
 * Told once, when the agent it waits for has started or failed to.
 */
public interface AgentReadyListener {
    void onReady(Agent agent);

    void onFailed();
}
