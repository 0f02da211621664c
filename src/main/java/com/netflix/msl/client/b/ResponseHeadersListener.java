package com.netflix.msl.client.b;

import java.util.List;
import java.util.Map;

/**
 * Receives the response headers from values.getResponseHeaders before that method returns them.
 */
public interface ResponseHeadersListener {
  /**
   * Called with headers of the received HTTP response
   *
   * @param headers Headers to be processed
   */
  void onResponseHeaders(Map<String, List<String>> headers);
}
