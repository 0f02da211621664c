/*
 * Writes the shared device-id store. The blob is turned into JSON with Helpers.gson() under the
 * store name ngpdeviceidstore, which the reader uses too.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreConfig;
import com.netflix.nfgsdk.internal.storage.StoreWriter;

final class DeviceIdStoreWriter extends StoreWriter {
    public DeviceIdStoreWriter (StoreConfig restNetwork, NgpStoreApi.NgpDeviceIdStoreBlob store) {
        super(restNetwork, store);
    }

    /**
     * Keep equal to DeviceIdStoreReader's store name.
     */
    @Override
    public final String storeName() { return "ngpdeviceidstore"; }

    @Override
    public final String serialize(Object blob) {
        // The cast throws ClassCastException if anything other than an NgpDeviceIdStoreBlob is
        // passed; the constructor accepts only that type.
        NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob = (NgpStoreApi.NgpDeviceIdStoreBlob) blob;
        return Helpers.gson().toJson(ngpDeviceIdStoreBlob);
    }

}
