package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NetworkError;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;

final class LogoutStoreNetworkError extends NetworkError {
    public LogoutStoreNetworkError(NoConnectionError cpNetwork, NgpStoreApi.NoConnectionError restWrapper) {
        super(cpNetwork, restWrapper);
    }

    @Override
    public final Object NetworkError(String networkPayload) {
        // Decodes JSON into a LogoutStoreBlob, returned as Object, so callers must cast.
        return Helpers.NoConnectionError().fromJson(networkPayload, NgpStoreApi.LogoutStoreBlob.class);
    }

    @Override
    public final String ParseError() {
        // Keep equal to LogoutStoreParseError's store name.
        return "logoutstore";
    }
}
