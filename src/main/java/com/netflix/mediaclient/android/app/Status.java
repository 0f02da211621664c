package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import java.io.Serializable;

/**
 * Implementations are Serializable, so their fields form part of the serialized state.
 */
public interface Status extends Serializable {
    public StatusCode JSONException();

    /** True when the code is a success. */
    public boolean NetworkError();

    /** True when the code is an error. */
    public boolean ParseError();

    public boolean isNoConnectionError();

    public boolean isJsonError();

    public String NoConnectionError();

    public boolean isRetryable();
}
