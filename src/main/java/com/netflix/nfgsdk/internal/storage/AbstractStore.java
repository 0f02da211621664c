/*
 * Keeps the client context, executor and config taken from one StoreConfig, and gives subclasses
 * the Android Context, the calling app's package name and the config's store URIs.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.Context;
import android.net.Uri;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class AbstractStore {

  protected final PlatformClientContext clientContext;
  protected final ExecutorService executor;
  private final StoreConfig config;

  public AbstractStore(final StoreConfig config) {
    this.clientContext = config.clientContext;
    this.executor = config.executor;
    this.config = config;
  }

  protected final Context getContext() {
    return clientContext.JSONException();
  }

  protected final String getCallerPackage() {
    return clientContext.JSONException().getPackageName();
  }

  /**
   * Read from the config on each call; nothing is cached in this class.
   */
  protected final List<Uri> getUris() {
    return config.getUris();
  }


}
