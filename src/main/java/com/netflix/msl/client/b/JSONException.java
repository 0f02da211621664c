package com.netflix.msl.client.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface JSONException {
    InputStream AuthFailureError() throws IOException;

    void JSONException();

    OutputStream NoConnectionError() throws IOException;

    Map<String, List<String>> ParseError();
}
