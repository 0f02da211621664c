package com.netflix.nfgsdk.internal.storage;

import android.database.Cursor;
import android.net.Uri;

import com.netflix.mediaclient.Log;

/**
 * Reads one store from the NGP apps on the device and hands the first blob the callback accepts,
 * or null when none does, to the callback.
 */
public abstract class StoreReader extends AbstractStore {
    private final NgpStoreApi.ReadCallback callback;

    public StoreReader(StoreConfig config, NgpStoreApi.ReadCallback callback) {
        super(config);
        this.callback = callback;
    }

    /** The blob that the text stands for. */
    public abstract Object parse(String payload);

    /** The store's name. */
    public abstract String storeName();

    @SuppressWarnings("unchecked")
    public final void read() {
        executor.execute(() -> {
            Object found = null;
            for (Uri uri : getUris()) {
                try (Cursor cursor = getContext().getContentResolver().query(uri, new String[]{storeName()}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                        Object blob = parse(cursor.getString(0));
                        if (callback.isResponseValid(blob)) {
                            found = blob;
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.NoConnectionError("nf_ngpStoreRead", e, "readStore " + storeName() + " failed at " + uri);
                }
            }
            callback.onNgpStoreReadDone(found);
        });
    }
}
