package com.netflix.msl.client.b;

import com.netflix.msl.io.init;

import java.io.InputStream;

/**
 * Callback that receives an init response together with its input stream.
 */
public interface Request$ResourceLocationType {
  public void JSONException(init response, InputStream stream);
}
