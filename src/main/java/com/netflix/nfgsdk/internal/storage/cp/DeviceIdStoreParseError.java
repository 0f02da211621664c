package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;
import com.netflix.nfgsdk.internal.storage.ParseError;

final class DeviceIdStoreParseError extends ParseError {
    public DeviceIdStoreParseError (NoConnectionError restNetwork, NgpStoreApi.NgpDeviceIdStoreBlob store) {
        super(restNetwork, store);
    }

    /**
     * Keep equal to DeviceIdStoreNetworkError's store name.
     */
    @Override
    public final String NoConnectionError() { return "ngpdeviceidstore"; }

    @Override
    public final String NetworkError(Object blob) {
        // Any other blob type throws ClassCastException here, before anything is serialized.
        NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob = (NgpStoreApi.NgpDeviceIdStoreBlob) blob;
        return Helpers.NoConnectionError().toJson(ngpDeviceIdStoreBlob);
    }

}
