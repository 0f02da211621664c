package com.netflix.nfgsdk.internal.storage;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Where the NGP stores are. Each NGP app on the device shares its stores through a content
 * provider that answers the intent {@link #STORE_ACTION}; a store is one column of it, named after
 * the store.
 */
public final class StoreConfig {
    public static final String STORE_ACTION = "com.netflix.nfgsdk.action.NGP_STORE";

    public final PlatformClientContext clientContext;
    /** Runs the reads and writes. */
    public final ExecutorService executor;

    public StoreConfig(PlatformClientContext clientContext, ExecutorService executor) {
        this.clientContext = clientContext;
        this.executor = executor;
    }

    /**
     * The store URIs of the NGP apps installed now, asked for on each call since apps come and go.
     */
    public List<Uri> getUris() {
        List<Uri> uris = new ArrayList<>();
        List<ResolveInfo> providers = clientContext.JSONException().getPackageManager()
                .queryIntentContentProviders(new Intent(STORE_ACTION), 0);
        for (ResolveInfo provider : providers) {
            if (provider.providerInfo != null && provider.providerInfo.authority != null) {
                uris.add(Uri.parse("content://" + provider.providerInfo.authority));
            }
        }
        return uris;
    }
}
