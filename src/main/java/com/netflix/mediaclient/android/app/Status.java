package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import java.io.Serializable;

/**
 * Implementations are Serializable, so their fields form part of the serialized state.
 */
public interface Status extends Serializable {
    public StatusCode getStatusCode();

    public boolean isNoConnectionError();

    public boolean isJsonError();

    public String getMessage();

    public boolean isRetryable();
}
