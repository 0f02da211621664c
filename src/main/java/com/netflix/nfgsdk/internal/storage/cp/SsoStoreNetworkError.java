package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NetworkError;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;

final class SsoStoreNetworkError extends NetworkError {
    public SsoStoreNetworkError(NoConnectionError cpNetwork, NgpStoreApi.NoConnectionError restWrapper) {
        super(cpNetwork, restWrapper);
    }

    @Override
    public final Object NetworkError(String networkPayload) {
        // Decodes JSON into an NgpSsoStoreBlob, returned as Object, so callers must cast.
        return Helpers.NoConnectionError().fromJson(networkPayload, NgpStoreApi.NgpSsoStoreBlob.class);
    }

    @Override
    public final String ParseError() {
        // Keep equal to SsoStoreParseError's store name.
        return "ngpssostore";
    }
}
