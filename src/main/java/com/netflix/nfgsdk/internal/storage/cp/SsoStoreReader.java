/*
 * Parses a payload read for the SSO store into an NgpSsoStoreBlob with Helpers.gson(); its store
 * name pairs it with SsoStoreWriter.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.StoreReader;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreConfig;

final class SsoStoreReader extends StoreReader {
    public SsoStoreReader(StoreConfig cpNetwork, NgpStoreApi.ReadCallback restWrapper) {
        super(cpNetwork, restWrapper);
    }

    @Override
    public final Object parse(String networkPayload) {
        // Malformed JSON makes Gson throw JsonSyntaxException, and a null or empty payload returns
        // null.
        return Helpers.gson().fromJson(networkPayload, NgpStoreApi.NgpSsoStoreBlob.class);
    }

    @Override
    public final String storeName() {
        // Keep equal to SsoStoreWriter's store name.
        return "ngpssostore";
    }
}
