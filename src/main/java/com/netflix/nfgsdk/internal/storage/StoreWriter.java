/*
 * Writes one value to each store URI from the config without blocking the caller. write() queues a
 * task on the shared executor that takes the key from storeName() and serializes the value once.
 * It then queues one more task per URI, so each provider update and its log line run separately.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import com.netflix.mediaclient.Log;

import java.util.List;

public abstract class StoreWriter<T> extends AbstractStore {

  private T value;

  public StoreWriter(StoreConfig config, T value) {
    super(config);
    this.value = value;
  }

  public final void write() {
    executor.execute(() -> {
      String key = storeName();
      String data = serialize(value);
      List<Uri> candidates = getUris();
      for (Uri uri : candidates) {
        executor.execute(() -> {
          ContentValues values = new ContentValues();
          values.put(key, data);
          int result = -1;
          // An unstable client means a dying provider process shows up here as an exception, which
          // the catch turns into a logged -1, rather than ending this process.
          try (ContentProviderClient client = getContext().getContentResolver()
              .acquireUnstableContentProviderClient(uri)) {
            result = client.update(uri, values, null, null);
          } catch (Exception e) {
            // on failure the result stays -1
          }
          if (Log.JSONException()) {
            Log.JSONException("nf_ngpStoreWrite", "writeStore thread=%s store=%s caller=%s uri=%s data=%s result=%d",
                Thread.currentThread().getName(), storeName(), getCallerPackage(), uri, data, result);
          }
        });
      }
    });
  }

  /** The blob as the text the store keeps. */
  protected abstract String serialize(T t);
  /** The store's name. */
  protected abstract String storeName();
}
