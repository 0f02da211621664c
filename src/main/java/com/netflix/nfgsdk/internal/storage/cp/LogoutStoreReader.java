/*
 * Parses a payload read for the logout store into a LogoutStoreBlob with Helpers.gson(); its store
 * name pairs it with LogoutStoreWriter.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.StoreReader;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreConfig;

final class LogoutStoreReader extends StoreReader {
    public LogoutStoreReader(StoreConfig cpNetwork, NgpStoreApi.ReadCallback restWrapper) {
        super(cpNetwork, restWrapper);
    }

    @Override
    public final Object parse(String networkPayload) {
        // Malformed JSON makes Gson throw JsonSyntaxException, and a null or empty payload returns
        // null.
        return Helpers.gson().fromJson(networkPayload, NgpStoreApi.LogoutStoreBlob.class);
    }

    @Override
    public final String storeName() {
        // Keep equal to LogoutStoreWriter's store name.
        return "logoutstore";
    }
}
