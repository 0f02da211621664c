package com.netflix.nfgsdk.internal.storage;

import android.content.pm.ProviderInfo;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Where the NGP stores are. Each NGP app on the device shares its stores through a content
 * provider whose authority ends with {@link #AUTHORITY_SUFFIX}; a store is one column of it, named
 * after the store.
 */
public final class NoConnectionError {
    public static final String AUTHORITY_SUFFIX = ".ngpstore";

    public final PlatformClientContext NoConnectionError;
    /** Runs the reads and writes. */
    public final ExecutorService ParseError;

    public NoConnectionError(PlatformClientContext clientContext, ExecutorService executor) {
        this.NoConnectionError = clientContext;
        this.ParseError = executor;
    }

    /**
     * The store URIs of the NGP apps installed now, asked for on each call since apps come and go.
     */
    public List<Uri> ParseError() {
        List<Uri> uris = new ArrayList<>();
        List<ProviderInfo> providers = NoConnectionError.JSONException().getPackageManager().queryContentProviders(null, 0, 0);
        if (providers != null) {
            for (ProviderInfo provider : providers) {
                if (provider.authority != null && provider.authority.endsWith(AUTHORITY_SUFFIX)) {
                    uris.add(Uri.parse("content://" + provider.authority));
                }
            }
        }
        return uris;
    }
}
