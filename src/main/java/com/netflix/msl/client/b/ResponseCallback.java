/*
 * Callback that receives an init response together with its input stream.
 */
package com.netflix.msl.client.b;

import com.netflix.msl.io.init;

import java.io.InputStream;

public interface ResponseCallback {
  public void onResponse(init response, InputStream stream);
}
