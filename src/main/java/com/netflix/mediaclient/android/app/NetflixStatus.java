/*
 * Status whose code is fixed at construction and must be non-null, while a message and retry flag
 * can be set later and read back through NoConnectionError and isRetryable.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public class NetflixStatus extends AbstractStatus {
    private String message;
    /**
     * Stays false until setRetryable is called.
     */
    private boolean retryable;

    public NetflixStatus(StatusCode statusCode) {
        // Rejecting null here keeps the delegating methods in AbstractStatus from throwing
        // NullPointerException later.
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }

        this.statusCode = statusCode;
    }

    @Override
    public final String NoConnectionError() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public final boolean isRetryable() {
        return retryable;
    }

    public final void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    @Override
    public String toString() {
        return "NetflixStatus, " + statusCode;
    }

}
