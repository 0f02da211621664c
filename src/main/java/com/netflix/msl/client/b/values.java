/*
 * Implements init for one URL, opening responses through requestFactory and keeping each for later
 * lookup and closing. AuthFailureError opens an HttpConnection and records it. The NetworkError it
 * returns lazily buffers the response input and registers it under that stream's hash code.
 * getResponseHeaders takes that hash code, finds the response, shows its headers to the optional
 * listener and returns them, while closeConnections closes every recorded response.
 */
package com.netflix.msl.client.b;

import com.netflix.msl.io.init;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class values implements init {

  private final URL url;
  private final Map<String, String> headers;
  private final Object tag;
  private final List<Object> annotations;
  private final com.netflix.msl.client.e.valueOf requestFactory;

  private final ResponseHeadersListener listener;

  /**
   * Every response opened by AuthFailureError, in opening order, guarded by its own monitor.
   * Responses are never removed, so closeConnections reaches all of them.
   */
  private final List<HttpConnection> responses = new ArrayList<HttpConnection>();

  /**
   * Hash code of a response's buffered input stream mapped to that response. An entry appears only
   * after JSONException is first called on the returned NetworkError.
   */
  private final Map<Integer, HttpConnection> responsesById = new HashMap<Integer, HttpConnection>();

  public values(
      final com.netflix.msl.client.e.valueOf requestFactory,
      ResponseHeadersListener listener,
      final URL url,
      final Map<String, String> headers,
      final Object tag,
      final List<Object> annotations) {

    // Only url is rejected when null. listener may be null, which getResponseHeaders skips.
    if(url == null) {
      throw new IllegalArgumentException("URL is null!");
    }
    this.requestFactory = requestFactory;
    this.url = url;
    this.headers = headers;
    this.tag = tag;
    this.annotations = annotations;
    this.listener = listener;
  }

    public values(com.netflix.msl.client.e.valueOf requestFactory, ResponseHeadersListener listener, URL url,
                  List<Object> annotations) {
        // Passes headers as null, and the next constructor then passes tag as null.
        this(requestFactory, listener, url, null, annotations);
    }

    public values(com.netflix.msl.client.e.valueOf requestFactory, ResponseHeadersListener listener, URL url,
                  Map<String, String> headers, List<Object> annotations) {
        this(requestFactory, listener, url, headers, null, annotations);
    }

  @Override
  public final void ParseError(int uid)  {
  }

  /**
   * @param uid the hash code of the response input stream opened through this connection
   */
  public final Map<String, List<String>> getResponseHeaders(int uid) {
    HttpConnection r;
    synchronized (responsesById) {
      r = responsesById.get(uid);
    }
    // An id with no registered stream, such as a response whose input was never opened, yields a
    // new empty map instead of null.
    if( r == null) {
      return new HashMap<>();
    }

    Map<String, List<String>> headers = r.getHeaders();
    // The listener receives the same map object that is returned, so changes it makes reach the
    // caller.
    if(listener != null) {
      listener.onResponseHeaders(headers);
    }
    inspectHeaders(headers);
    return headers;
  }

  private static void inspectHeaders(Map<String, List<String>> headers) {
      if (headers == null) {
          return;
      }

      headers.size();
      for (Map.Entry<String, List<String>> headerO : headers.entrySet()) {
          headerO.getKey();
          List<String> headerValues = headerO.getValue();
          for (int i = 0; i < headerValues.size(); i++) {
              headerValues.get(i);
          }
      }
  }

  /**
   * Calls close() on every response created through this connection.
   */
  public final void closeConnections() {
    synchronized (responses) {
      for(HttpConnection r :responses) {
        r.close();
      }

    }
  }

  @Override
  public final init.NetworkError AuthFailureError() throws IOException {
    // The response is recorded before the wrapper is returned, so closeConnections covers it even
    // if its streams are never used.
    final HttpConnection response = requestFactory.Request().ParseError(url.toString(), headers, tag, annotations);
    synchronized (responses) {
      responses.add(response);
    }
    return new init.NetworkError() {
        InputStream stream = null;
        @Override
        public InputStream JSONException() throws IOException {
            // The stream is made once per wrapper and then reused. Its hash code, the key in
            // responsesById, therefore stays the same across calls.
            if( stream == null) {
                stream = new BufferedInputStream(response.getInputStream());

                synchronized (responsesById) {
                    responsesById.put(stream.hashCode(), response);
                }
            }
            return stream;
        }

        @Override
        public OutputStream ParseError() throws IOException {
            // The output stream is not cached; each call asks the response again.
            return response.getOutputStream();
        }
    };
  }

  @Override
  public final String toString() {
    // Headers and requestFactory are left out of this text.
    return "MslUrlHttpURLConnectionImpl{" +
      "mUrl=" + url +
      ", mTag=" + tag +
      ", mAnnotations=" + annotations +
      '}';
  }
}
