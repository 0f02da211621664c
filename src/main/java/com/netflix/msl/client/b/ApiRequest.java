/*
 * Builds an API request from a body, headers, a name, a penalty and pathologies, sends it through
 * the inherited ParseError(context), and returns its RenewSSOTokenResponse. The URL is made from
 * an endpoint read off the request configuration. The built request and a values object holding
 * the URL and headers go into one context object.
 */
package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class ApiRequest extends ServerError {
    public ApiRequest(com.netflix.msl.client.AuthFailureError appContext) {
        super(appContext);
    }

    public final RenewSSOTokenResponse ParseError(byte[] body, Map<String, String> map, String name, com.netflix.msl.j.ParseError penalty, List<Object> pathologies) throws IOException, MslException, MslErrorException {
        String endpoint = JSONException_3.VolleyError().Request().NoConnectionError();
        // A malformed URL text throws MalformedURLException, which is an IOException.
        URL url = new URL(JSONException_3.VolleyError().Request().JSONException(endpoint));
        // Only the penalty, body, name and canSendEvent() vary between calls; the other flags are
        // fixed.
        com.netflix.msl.client.values request = com.netflix.msl.client.values.Request$ResourceLocationType().NetworkError(penalty).NetworkError(JSONException_3).ParseError(body).AuthFailureError(name).AuthFailureError(Boolean.FALSE).NetworkError(JSONException_3.canSendEvent()).ParseError(true).AuthFailureError(true).NoConnectionError();
        com.netflix.msl.client.AuthFailureError.NoConnectionError context = new com.netflix.msl.client.AuthFailureError.NoConnectionError();
        com.netflix.msl.client.e.valueOf eventSource = JSONException_3.VolleyError();
        ResponseHeadersListener headersListener = JSONException_3.ExtLogger();
        // This must be set before the next line, which passes it along with the request.
        context.JSONException = new values(eventSource, headersListener, url, map, pathologies);
        context.NoConnectionError = JSONException_3.eventAdded().ParseError(JSONException_3.send(), request, context.JSONException);
        try {
            return ParseError(context);
        } finally {
            // Runs in finally, so the context reaches this call whether the send returns or
            // throws.
            com.netflix.msl.client.h.ParseError.NetworkError(context);
        }
    }
}
