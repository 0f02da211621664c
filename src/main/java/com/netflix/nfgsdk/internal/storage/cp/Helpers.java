/*
 * Gives the store readers and writers of this package one shared Gson, and creates the logout and
 * SSO readers and the SSO writer. The concrete classes are package-private, so code outside the
 * package gets them only from these methods, typed as StoreReader or StoreWriter.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.google.gson.Gson;
import com.netflix.mediaclient.util.GsonUtils;
import com.netflix.nfgsdk.internal.storage.StoreReader;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.StoreConfig;
import com.netflix.nfgsdk.internal.storage.StoreWriter;

/**
 * The Gson the stores are read and written with, and the readers and writers of this package.
 */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Package-private, so only this package's readers and writers parse and serialize through it.
     */
    static Gson gson() {
        return GsonUtils.getGson();
    }

    public static StoreReader logoutStoreReader(StoreConfig config, NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob> callback) {
        return new LogoutStoreReader(config, callback);
    }

    public static StoreReader ssoStoreReader(StoreConfig config, NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob> callback) {
        return new SsoStoreReader(config, callback);
    }

    public static StoreWriter<?> ssoStoreWriter(StoreConfig config, NgpStoreApi.NgpSsoStoreBlob blob) {
        return new SsoStoreWriter(config, blob);
    }
}
