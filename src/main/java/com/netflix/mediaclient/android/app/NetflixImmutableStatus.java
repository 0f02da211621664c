/*
 * Status with a fixed code and no setters: NoConnectionError always returns null and isRetryable
 * always returns false. The package-private constructor does not reject a null code.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public final class NetflixImmutableStatus extends AbstractStatus {

    NetflixImmutableStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final String NoConnectionError() {
        return null;
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    @Override
    public final String toString() {
        return "NetflixImmutableStatus, " + statusCode;
    }

}
