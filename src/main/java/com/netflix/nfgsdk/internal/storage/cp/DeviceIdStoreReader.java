/*
 * Reads the shared device-id store, parsing each app's JSON text into an NgpDeviceIdStoreBlob for
 * the base reader to check.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.StoreReader;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreConfig;

final class DeviceIdStoreReader extends StoreReader {
    public DeviceIdStoreReader(StoreConfig cpNetwork, NgpStoreApi.ReadCallback restWrapper) {
        super(cpNetwork, restWrapper);
    }

    @Override
    public final Object parse(String networkPayload) {
        // Text that is not valid JSON throws here, and the base reader logs the exception before
        // moving on to the next app.
        return Helpers.gson().fromJson(networkPayload, NgpStoreApi.NgpDeviceIdStoreBlob.class);
    }

    @Override
    public final String storeName() {
        // Keep equal to DeviceIdStoreWriter's store name.
        return "ngpdeviceidstore";
    }
}
