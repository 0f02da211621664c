package com.netflix.nfgsdk.internal.storage;

import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.storage.cp.Helpers;

import java.util.concurrent.Executors;

/**
 * The stores that the NGP apps on a device share: the logout store, the SSO token store and the
 * device id store. Reads and writes run on one background thread.
 */
public final class NgpStoreApi {
    private final com.netflix.nfgsdk.internal.storage.StoreConfig config;

    private NgpStoreApi(PlatformClientContext clientContext) {
        config = new com.netflix.nfgsdk.internal.storage.StoreConfig(clientContext, Executors.newSingleThreadExecutor());
    }

    public static NgpStoreApi createNgpStoreApi(PlatformClientContext clientContext,
                                                com.netflix.mediaclient.service.AgentRepository repository) {
        return new NgpStoreApi(clientContext);
    }

    /** Reads the last logout written by an NGP app. */
    public void readLogoutStore(ReadCallback<LogoutStoreBlob> callback) {
        Helpers.logoutStoreReader(config, callback).read();
    }

    /** Reads the SSO token an NGP app wrote. */
    public void readSsoStore(ReadCallback<NgpSsoStoreBlob> callback) {
        Helpers.ssoStoreReader(config, callback).read();
    }

    /** Writes the SSO token to every NGP app's store. */
    public void writeSsoStore(NgpSsoStoreBlob blob) {
        Helpers.ssoStoreWriter(config, blob).write();
    }

    /**
     * Told the blob read, or null when no NGP app holds one that {@link #isResponseValid} accepts.
     */
    public abstract static class ReadCallback<T> {
        public abstract void onNgpStoreReadDone(T blob);

        public boolean isResponseValid(T blob) {
            return blob != null;
        }
    }

    /** A logout: which app wrote it, and when (ms since the epoch). */
    public static final class LogoutStoreBlob {
        public String writer;
        public long logoutTime;

        public LogoutStoreBlob(String writer, long logoutTime) {
            this.writer = writer;
            this.logoutTime = logoutTime;
        }
    }

    /** An SSO token, and the app that wrote it. */
    public static final class NgpSsoStoreBlob {
        public String writer;
        public String ssoToken;

        public NgpSsoStoreBlob(String writer, String ssoToken) {
            this.writer = writer;
            this.ssoToken = ssoToken;
        }
    }

    /** The device id the NGP apps share, and the app that wrote it. */
    public static final class NgpDeviceIdStoreBlob {
        public String writer;
        public String deviceId;

        public NgpDeviceIdStoreBlob(String writer, String deviceId) {
            this.writer = writer;
            this.deviceId = deviceId;
        }
    }
}
