/*
 * One HTTP exchange: a request stream, a response stream, the response headers and close. Only the
 * two streams declare IOException.
 */
package com.netflix.msl.client.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    InputStream getInputStream() throws IOException;

    void close();

    OutputStream getOutputStream() throws IOException;

    Map<String, List<String>> getHeaders();
}
