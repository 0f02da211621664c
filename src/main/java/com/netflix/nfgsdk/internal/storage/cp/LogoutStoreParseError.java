package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;
import com.netflix.nfgsdk.internal.storage.ParseError;

final class LogoutStoreParseError extends ParseError {
    public LogoutStoreParseError (NoConnectionError restNetwork, NgpStoreApi.LogoutStoreBlob store) {
        super(restNetwork, store);
    }

    /**
     * Keep equal to LogoutStoreNetworkError's store name.
     */
    @Override
    public final String NoConnectionError() { return "logoutstore"; }

    @Override
    public final String NetworkError(Object blob) {
        // Any other blob type throws ClassCastException here, before anything is serialized.
        NgpStoreApi.LogoutStoreBlob logoutStoreBlob = (NgpStoreApi.LogoutStoreBlob) blob;
        return Helpers.NoConnectionError().toJson(logoutStoreBlob);
    }

}
