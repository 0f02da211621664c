/*
 * Builds a ping request body and passes it on with the caller's auth data. sendPing builds a
 * RevokePushConsentResponse with GET and a fixed path, then reads its fields. It copies them into
 * a request object with path, query and headers entries, plus payload and method entries when they
 * are present. That object is placed after an empty object in an array, and the array's UTF-8 text
 * goes to the inherited JSONException helper. The helper also receives the URL's external form,
 * authData, str, parseError, Boolean.FALSE and the label PING, and its result feeds the static
 * NoConnectionError.NetworkError.
 */
package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.msg.RevokePushConsentResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public final class PingRequest extends NoConnectionError {
    public PingRequest(com.netflix.msl.client.AuthFailureError authFailureError) {
        super(authFailureError);
    }

    public final void sendPing(final com.netflix.msl.i.NoConnectionError authData, final String str, com.netflix.msl.j.ParseError parseError) throws IOException, MslException, MslErrorException {
        // The helper gets the value reached through authFailureError, the method GET and a fixed
        // path string. Its fields are then read back as path (str3), method (str4), headers, query
        // and payload data (str5).
        RevokePushConsentResponse revokePushConsentResponse = new RevokePushConsentResponse(this.authFailureError.VolleyError().Request().ParseError(), "GET", null, "path%3D%5B%27ping%27%5D", null);
        String str3 = revokePushConsentResponse.ParseError;
        String str4 = revokePushConsentResponse.JSONException;
        Map<String, String> map = revokePushConsentResponse.NoConnectionError;
        Object query = revokePushConsentResponse.NetworkError_3;
        String str5 = revokePushConsentResponse.AuthFailureError;
        com.netflix.android.org.json.NoConnectionError emptyJo = new com.netflix.android.org.json.NoConnectionError();
        boolean z;
        com.netflix.android.org.json.NoConnectionError requestJo = new com.netflix.android.org.json.NoConnectionError();
        requestJo.AuthFailureError("path", str3);
        com.netflix.android.org.json.NoConnectionError headersJo = new com.netflix.android.org.json.NoConnectionError();
        // A null header map leaves headers as an empty object; otherwise each entry is copied key
        // by key.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                headersJo.AuthFailureError(entry.getKey(), entry.getValue());
            }
        }
        // The query entry is always present, because a null query becomes a new empty object.
        if (query == null) {
            requestJo.AuthFailureError("query", (Object) new com.netflix.android.org.json.NoConnectionError());
        } else {
            requestJo.AuthFailureError("query", query);
        }
        requestJo.AuthFailureError("headers", headersJo);
        // Payload is added only for non-blank data. Null, or "  " which trims to "", leaves
        // payload out, while "x" adds payload with data x.
        if (str5 != null) {
            z = str5.trim().equals("") ? false : true;
        } else {
            z = false;
        }
        if (z) {
            com.netflix.android.org.json.NoConnectionError payloadJo = new com.netflix.android.org.json.NoConnectionError();
            requestJo.AuthFailureError("payload", payloadJo);
            payloadJo.AuthFailureError("data", str5);
        }
        // Method uses the same blank test as the payload, so a null or blank method string leaves
        // the method entry out.
        if (str4 != null) {
            z = str4.trim().equals("") ? false : true;
        } else {
            z = false;
        }
        if (z) {
            requestJo.AuthFailureError("method", str4);
        }
        // The empty object is added first and the request second, and that order is kept in the
        // serialized text.
        com.netflix.android.org.json.ParseError objArr = new com.netflix.android.org.json.ParseError();
        objArr.AuthFailureError(emptyJo);
        objArr.AuthFailureError(requestJo);
        com.netflix.msl.client.NoConnectionError createRequest = NoConnectionError.NetworkError(JSONException(this.authFailureError.VolleyError().Request().NetworkError().toExternalForm(), objArr.toString().getBytes(StandardCharsets.UTF_8), authData, str, parseError, Boolean.FALSE, "PING", Collections.emptyList()).NoConnectionError);
        new String(createRequest.NetworkError(), StandardCharsets.UTF_8);
    }
}
