package com.netflix.nfgsdk.internal.storage.cp;

import com.google.gson.Gson;
import com.netflix.mediaclient.util.GsonUtils;
import com.netflix.nfgsdk.internal.storage.NetworkError;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.NoConnectionError;
import com.netflix.nfgsdk.internal.storage.ParseError;

/**
 * The Gson the stores are read and written with, and the readers and writers of this package.
 */
public final class Helpers {
    private Helpers() {
    }

    static Gson NoConnectionError() {
        return GsonUtils.getGson();
    }

    public static NetworkError logoutStoreReader(NoConnectionError config, NgpStoreApi.NoConnectionError<NgpStoreApi.LogoutStoreBlob> callback) {
        return new LogoutStoreNetworkError(config, callback);
    }

    public static NetworkError ssoStoreReader(NoConnectionError config, NgpStoreApi.NoConnectionError<NgpStoreApi.NgpSsoStoreBlob> callback) {
        return new SsoStoreNetworkError(config, callback);
    }

    public static ParseError<?> ssoStoreWriter(NoConnectionError config, NgpStoreApi.NgpSsoStoreBlob blob) {
        return new SsoStoreParseError(config, blob);
    }
}
