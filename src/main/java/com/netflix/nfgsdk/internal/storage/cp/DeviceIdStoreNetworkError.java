package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NetworkError;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;

final class DeviceIdStoreNetworkError extends NetworkError {
    public DeviceIdStoreNetworkError(NoConnectionError cpNetwork, NgpStoreApi.NoConnectionError restWrapper) {
        super(cpNetwork, restWrapper);
    }

    @Override
    public final Object NetworkError(String networkPayload) {
        // Decodes JSON into an NgpDeviceIdStoreBlob, returned as Object, so callers must cast.
        return Helpers.NoConnectionError().fromJson(networkPayload, NgpStoreApi.NgpDeviceIdStoreBlob.class);
    }

    @Override
    public final String ParseError() {
        // Keep equal to DeviceIdStoreParseError's store name.
        return "ngpdeviceidstore";
    }
}
