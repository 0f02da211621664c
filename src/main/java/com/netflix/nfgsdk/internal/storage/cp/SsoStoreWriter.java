/*
 * Writes an NgpSsoStoreBlob as JSON for the SSO store, through the same Helpers.gson() call that
 * SsoStoreReader parses with.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreConfig;
import com.netflix.nfgsdk.internal.storage.StoreWriter;

final class SsoStoreWriter extends StoreWriter {
    public SsoStoreWriter (StoreConfig restNetwork, NgpStoreApi.NgpSsoStoreBlob store) {
        super(restNetwork, store);
    }

    /**
     * Keep equal to SsoStoreReader's store name.
     */
    @Override
    public final String storeName() { return "ngpssostore"; }

    @Override
    public final String serialize(Object blob) {
        // A non-NgpSsoStoreBlob argument throws ClassCastException; null passes the cast, and Gson
        // writes it as the text null.
        NgpStoreApi.NgpSsoStoreBlob ngpSsoStoreBlob = (NgpStoreApi.NgpSsoStoreBlob) blob;
        return Helpers.gson().toJson(ngpSsoStoreBlob);
    }

}
