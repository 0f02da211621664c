/*
 * Writes a LogoutStoreBlob as JSON for the logout store, through the same Helpers.gson() call that
 * LogoutStoreReader parses with.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreConfig;
import com.netflix.nfgsdk.internal.storage.StoreWriter;

final class LogoutStoreWriter extends StoreWriter {
    public LogoutStoreWriter (StoreConfig restNetwork, NgpStoreApi.LogoutStoreBlob store) {
        super(restNetwork, store);
    }

    /**
     * Keep equal to LogoutStoreReader's store name.
     */
    @Override
    public final String storeName() { return "logoutstore"; }

    @Override
    public final String serialize(Object blob) {
        // A non-LogoutStoreBlob argument throws ClassCastException; null passes the cast, and Gson
        // writes it as the text null.
        NgpStoreApi.LogoutStoreBlob logoutStoreBlob = (NgpStoreApi.LogoutStoreBlob) blob;
        return Helpers.gson().toJson(logoutStoreBlob);
    }

}
