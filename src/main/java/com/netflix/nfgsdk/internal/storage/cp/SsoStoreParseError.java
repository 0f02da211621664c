package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;
import com.netflix.nfgsdk.internal.storage.ParseError;

final class SsoStoreParseError extends ParseError {
    public SsoStoreParseError (NoConnectionError restNetwork, NgpStoreApi.NgpSsoStoreBlob store) {
        super(restNetwork, store);
    }

    /**
     * Keep equal to SsoStoreNetworkError's store name.
     */
    @Override
    public final String NoConnectionError() { return "ngpssostore"; }

    @Override
    public final String NetworkError(Object blob) {
        // Any other blob type throws ClassCastException here, before anything is serialized.
        NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob = (NgpStoreApi.NgpSsoStoreBlob) blob;
        return Helpers.NoConnectionError().toJson(ngpSsoStoreBlob);
    }

}
