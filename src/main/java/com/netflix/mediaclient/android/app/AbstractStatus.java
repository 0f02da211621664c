/*
 * Base for Status types that answer every query from the protected statusCode field. The
 * subclasses here set it in their constructors. NetworkError and ParseError are always exact
 * opposites, both derived from isSuccess.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

public abstract class AbstractStatus implements Status {
    protected StatusCode statusCode;

    @Override
    public final StatusCode JSONException() {
        return statusCode;
    }

    @Override
    public final boolean NetworkError() {
        return statusCode.isSuccess();
    }

    @Override
    public final boolean ParseError() {
        return !statusCode.isSuccess();
    }

    @Override
    public final boolean isNoConnectionError() {
        return statusCode.NoConnectionError();
    }

    @Override
    public final boolean isJsonError() {
        return statusCode.JSONException();
    }
}
