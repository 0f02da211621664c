/*
 * Runs the appboot request that fetches MSL trust-store keys, and repeats it once when a fallback
 * key is configured. Both public entry points form a URL, either from the inherited
 * JSONException_3 context's own appboot URL or from a base URL the caller passes. They then go
 * through parseAppboot, which sends the serialized JSON request through createContext and the
 * inherited ParseError(context) call. The reply is parsed as JSON, and each entry under
 * msltruststore.keys is copied into the context's trust store. The static JSONException builds the
 * request body that callers pass in.
 */
package com.netflix.msl.client.b;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.b.d.reinitForVppa;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every appboot exchange goes through parseAppboot. The two public methods differ in how the URL
 * is formed and in when a first failure is reported to errorReporter.
 */
public final class NetworkError extends ServerError {
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Four 16-bit round constants that decodeString mixes with the shifted halves of each
     * character pair.
     */
    private static char maskA = 56448;
    private static char maskB = 33563;
    private static char maskC = 15268;
    private static char maskD = 64203;
    /**
     * Receives reports of first-attempt failures. getConfig reads its NetworkError() result to
     * choose between the fallback key and the primary key.
     */
    private final com.netflix.msl.client.JSONException errorReporter;

    /**
     * Reads the key set from the app context. JSONException() is called on the fallback key only
     * when one exists, then on the primary key, before a fresh error reporter is created.
     */
    public NetworkError(com.netflix.msl.client.AuthFailureError appContext) {
        super(appContext);
        com.netflix.msl.client.e.ParseError keySet = appContext.EventSender().AuthFailureError();
        if (keySet.AuthFailureError() != null) {
            keySet.AuthFailureError().JSONException();
        }
        keySet.ParseError().JSONException();
        this.errorReporter = new com.netflix.msl.client.JSONException();
    }

    /**
     * Returns the same URL object when the map is empty. Otherwise each entry is appended as an
     * encoded query parameter through Android's Uri.Builder and the result is parsed back into a
     * java.net.URL, so a string that URL rejects surfaces as MalformedURLException.
     */
    private static URL appendParams(URL url, Map<String, String> map) throws MalformedURLException {
        if (!map.isEmpty()) {
            Uri.Builder buildUpon = Uri.parse(url.toString()).buildUpon();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                int i = stateB + 121;
                stateA = i % 128;
                buildUpon.appendQueryParameter(entry.getKey(), entry.getValue());
                if (i % 2 != 0) {
                    throw null;
                }
            }
            return new URL(buildUpon.build().toString());
        }
        int i = stateA + 63;
        stateB = i % 128;
        if (i % 2 == 0) {
            int unused = 36 / 0;
        }
        return url;
    }

    /**
     * Picks a key: the fallback key once errorReporter.NetworkError() is true, otherwise the
     * primary key. JSONException() is called on the chosen key before it is returned, and
     * requireNonNull turns a missing fallback into a NullPointerException.
     */
    private com.netflix.msl.client.e.NetworkError getConfig() {
        int i = stateB + 39;
        stateA = i % 128;
        if (this.errorReporter.NetworkError()) {
            Objects.requireNonNull(JSONException_3.EventSender().AuthFailureError().AuthFailureError()).JSONException();
            return JSONException_3.EventSender().AuthFailureError().AuthFailureError();
        }
        JSONException_3.EventSender().AuthFailureError().ParseError().JSONException();
        com.netflix.msl.client.e.NetworkError primaryKey = JSONException_3.EventSender().AuthFailureError().ParseError();
        int i2 = stateB + 7;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 31 / 0;
        }
        return primaryKey;
    }

    /**
     * Resolves the URL for the context's appboot id through the request layer. getConfig is called
     * for the JSONException() call it makes on the chosen key.
     */
    private URL buildAppbootUrl() {
        URL url;
        int i = stateA + 73;
        stateB = i % 128;
        if (!(i % 2 == 0)) {
            String appbootId = JSONException_3.EventSender().JSONException();
            url = JSONException_3.VolleyError().Request().NoConnectionError(appbootId);
            getConfig();
        } else {
            String appbootId = JSONException_3.EventSender().JSONException();
            URL baseUrl = JSONException_3.VolleyError().Request().NoConnectionError(appbootId);
            getConfig();
            // keyVersion is fixed at 1, so a base URL comes back with ?keyVersion=1 appended.
            HashMap<String, String> hashMap = new HashMap<String, String>() {
                {
                    put("keyVersion", Integer.toString(1));
                }
            };
            try {
                url = appendParams(baseUrl, hashMap);
            } catch (MalformedURLException e) {
                throw new IllegalStateException("Unable to create URL", e);
            }
        }
        int i2 = stateA + 37;
        stateB = i2 % 128;
        return url;
    }

    /**
     * Builds the message from both keys before the reporting check. Callers therefore invoke it
     * only after confirming that a fallback key exists.
     */
    private void logFallback(String appBootUrl) {
        boolean reportingEnabled = JSONException_3.VolleyError().Request().JSONException();
        com.netflix.msl.client.e.NetworkError primaryKey = JSONException_3.EventSender().AuthFailureError().ParseError();
        com.netflix.msl.client.e.NetworkError fallbackKey = JSONException_3.EventSender().AuthFailureError().AuthFailureError();
        String message = "Appboot request failed using primary key " + primaryKey.JSONException() + ". Trying fallback " + fallbackKey.JSONException();
        // With reporting disabled, nothing is logged.
        if (!reportingEnabled) {
            int i = stateA + 23;
            stateB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return;
        }
        Map<String, String> hashMap = new HashMap<>();
        if (appBootUrl != null) {
            int i = stateB + 13;
            stateA = i % 128;
            hashMap.put("appBootUrl", appBootUrl);
        } else {
            hashMap.put("appBootUrl", "default");
        }
        hashMap.put("failureToStartApp", "false");
        hashMap.put("primaryKeyType", primaryKey.JSONException().name());
        hashMap.put("fallbackKeyType", fallbackKey.JSONException().name());
        JSONException_3.VolleyError().NetworkError(message);
        int i = stateA + 117;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Rebuilds the URL on every call, so the retry in ParseError repeats the lookup and the
     * getConfig call instead of reusing a stored URL.
     */
    private com.netflix.android.org.json.NoConnectionError requestAppboot(com.netflix.android.org.json.NoConnectionError request, List<Object> pathologies) throws MslException, MslErrorException, IOException, com.netflix.android.org.json.JSONException {
        int i = stateA + 41;
        stateB = i % 128;
        URL buildAppbootUrl = buildAppbootUrl();
        com.netflix.android.org.json.NoConnectionError response;
        try {
            response = parseAppboot(buildAppbootUrl, request, pathologies);
        } catch (Throwable e) {
            JSONException_3.EventSender();
            throw e;
        }
        int i2 = stateA + 67;
        stateB = i2 % 128;
        return response;
    }

    /**
     * Entry point for the context's own appboot URL. At most two attempts are made, and the second
     * happens only when a fallback key exists.
     */
    public final com.netflix.android.org.json.NoConnectionError ParseError(com.netflix.android.org.json.NoConnectionError request, List<Object> pathologies) throws MslException, MslErrorException, IOException, com.netflix.android.org.json.JSONException {
        int i = stateA + 61;
        stateB = i % 128;
        com.netflix.android.org.json.NoConnectionError response;
        try {
            response = requestAppboot(request, pathologies);
            if (i % 2 == 0) {
                int unused = 34 / 0;
            }
        } catch (Throwable e) {
            // Every first failure is recorded, with the current reporting flag, before the retry
            // decision. getConfig later reads errorReporter's state.
            boolean reportingEnabled = JSONException_3.VolleyError().Request().JSONException();
            this.errorReporter.ParseError(new com.netflix.msl.client.JSONException.ParseError(e, reportingEnabled));
            // With no fallback key, the primary key's JSONException() is called and the first
            // error propagates without a retry.
            if (JSONException_3.EventSender().AuthFailureError().AuthFailureError() == null) {
                JSONException_3.EventSender().AuthFailureError().ParseError().JSONException();
                throw e;
            }
            // Null tells logFallback that no explicit base URL was given.
            logFallback(null);
            try {
                // If the retry also fails, its throwable is what propagates, and the first error
                // is not rethrown.
                return requestAppboot(request, pathologies);
            } catch (Throwable fallbackError) {
                boolean fallbackReporting = JSONException_3.VolleyError().Request().JSONException();
                new com.netflix.msl.client.JSONException.ParseError(fallbackError, fallbackReporting);
                throw fallbackError;
            }
        }
        int i2 = stateB + 31;
        stateA = i2 % 128;
        return response;
    }

    /**
     * Follows the same retry pattern as ParseError but for a caller-supplied base URL. Here
     * errorReporter receives the first error only when no fallback key exists, just before that
     * error is rethrown.
     */
    public final com.netflix.android.org.json.NoConnectionError JSONException(String baseUrl, com.netflix.android.org.json.NoConnectionError request, List<Object> pathologies) throws MslException, MslErrorException, IOException, com.netflix.android.org.json.JSONException {
        com.netflix.android.org.json.NoConnectionError response;
        try {
            response = requestFromBase(baseUrl, request, pathologies);
        } catch (Throwable e) {
            if (JSONException_3.EventSender().AuthFailureError().AuthFailureError() == null) {
                JSONException_3.EventSender().AuthFailureError().ParseError().JSONException();
                boolean reportingEnabled = JSONException_3.VolleyError().Request().JSONException();
                this.errorReporter.ParseError(new com.netflix.msl.client.JSONException.ParseError(e, reportingEnabled));
                throw e;
            }
            // Passes the base URL so the fallback log call has the URL that failed.
            logFallback(baseUrl);
            int i = stateB + 45;
            stateA = i % 128;
            try {
                // Retries the identical base URL. appbootUrl rebuilds the path and calls getConfig
                // again.
                return requestFromBase(baseUrl, request, pathologies);
            } catch (Throwable fallbackError) {
                boolean reportingEnabled = JSONException_3.VolleyError().Request().JSONException();
                new com.netflix.msl.client.JSONException.ParseError(fallbackError, reportingEnabled);
                throw fallbackError;
            }
        }
        int i = stateA + 51;
        stateB = i % 128;
        return response;
    }

    /**
     * Forms the base/appboot/id URL and runs one exchange. It has no error handling of its own, so
     * callers see parseAppboot's exceptions directly.
     */
    private com.netflix.android.org.json.NoConnectionError requestFromBase(String baseUrl, com.netflix.android.org.json.NoConnectionError request, List<Object> pathologies) throws MslException, MslErrorException, IOException, com.netflix.android.org.json.JSONException {
        int i = stateB + 57;
        stateA = i % 128;
        com.netflix.android.org.json.NoConnectionError response = parseAppboot(appbootUrl(baseUrl), request, pathologies);
        int i2 = stateB + 75;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * Concatenates without normalising slashes, so a base ending in / yields a double slash before
     * appboot. A null base is appended as the text null, which has no protocol, so new URL fails
     * and an IllegalStateException is thrown.
     */
    private URL appbootUrl(String baseUrl) {
        URL url;
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append("/appboot/").append(JSONException_3.EventSender().JSONException());
        try {
            url = new URL(sb.toString());
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Unable to create URL", e);
        }
        int i = stateB + 7;
        stateA = i % 128;
        getConfig();
        int i2 = stateB + 67;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return url;
    }

    private com.netflix.msl.client.AuthFailureError.NoConnectionError createContext(URL url, byte[] body, List<Object> pathologies) {
        // Builds the request configuration from the shared context, the body bytes, several
        // Boolean.TRUE options and the value 60000.
        com.netflix.msl.client.a.NetworkError.AuthFailureError builder = com.netflix.msl.client.a.NetworkError.Request$ResourceLocationType().AuthFailureError(Boolean.TRUE).NetworkError(JSONException_3).ParseError(body).AuthFailureError(JSONException_3.canSendEvent()).JSONException(Boolean.TRUE).valueOf(Boolean.TRUE).ParseError(JSONException_3.Logger());
        JSONException_3.EventSender();
        com.netflix.msl.client.a.NetworkError.AuthFailureError retryingBuilder = builder.ServerError(Boolean.TRUE);
        JSONException_3.EventSender();
        com.netflix.msl.client.a.NetworkError requestConfig = retryingBuilder.ParseError(60000).NetworkError();
        com.netflix.msl.client.AuthFailureError.NoConnectionError context = new com.netflix.msl.client.AuthFailureError.NoConnectionError();
        // The values object carries the URL and pathologies. It is created first because the next
        // line passes it to eventAdded() to produce the context's NoConnectionError field.
        context.JSONException = new values(JSONException_3.VolleyError(), JSONException_3.ExtLogger(), url, pathologies);
        context.NoConnectionError = JSONException_3.eventAdded().ParseError(JSONException_3.send(), requestConfig, context.JSONException);
        int i = stateA + 101;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return context;
    }

    /**
     * Performs one request/response exchange. The request JSON is sent as UTF-8, the inherited
     * ParseError(context) result's NoConnectionError bytes are decoded as UTF-8 and parsed as
     * JSON, and trust-store keys are copied before the response is returned.
     */
    private com.netflix.android.org.json.NoConnectionError parseAppboot(URL url, com.netflix.android.org.json.NoConnectionError request, List<Object> pathologies) throws MslException, MslErrorException, IOException, com.netflix.android.org.json.JSONException {
        com.netflix.android.org.json.NoConnectionError response;
        // Starts as null so the finally block still runs, with null, when createContext throws
        // before assigning it.
        com.netflix.msl.client.AuthFailureError.NoConnectionError context = null;
        try {
            context = createContext(url, request.toString().getBytes(StandardCharsets.UTF_8), pathologies);
            byte[] body = ParseError(context).NoConnectionError;
            response = new com.netflix.android.org.json.NoConnectionError(new String(body, StandardCharsets.UTF_8));
            addTrustStores(response, JSONException_3.TimeoutError());
        } catch (MalformedURLException e) {
            // MalformedURLException is an IOException subtype. It is turned into
            // MslInternalException carrying the URL text, so callers do not see it as an
            // IOException.
            throw new MslInternalException("Unable to parse our own url for ".concat(String.valueOf(url)), e);
        } finally {
            // Runs on success and on failure alike.
            com.netflix.msl.client.h.ParseError.NetworkError(context);
        }
        int i = stateB + 37;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * Copies each key under msltruststore.keys into the trust store. A null store skips all
     * parsing, and a top-level key whose name comes from decodeString ends processing early
     * without error.
     */
    private static void addTrustStores(com.netflix.android.org.json.NoConnectionError response, com.netflix.msl.d.NoConnectionError trustStore) throws MslException, com.netflix.android.org.json.JSONException {
        int i = stateB + 97;
        stateA = i % 128;
        if (trustStore == null) {
            return;
        }
        if (response.values(decodeString("", Color.red(0) + 5).intern())) {
            return;
        }
        // Without msltruststore, the response is rejected as an MslException whose message
        // includes the whole response.
        if (!response.values("msltruststore")) {
            throw new MslException(com.netflix.msl.AuthFailureError.JSONException, String.format("Unable to find msltruststore in appboot response (%s)", response));
        }
        com.netflix.android.org.json.NoConnectionError mslTrustStore = response.JSONException("msltruststore");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // An msltruststore object holding the key named by decodeString is rejected. The message
        // uses the top-level response value under another decodeString-named key.
        if (mslTrustStore.values(decodeString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4).intern())) {
            throw new MslException(com.netflix.msl.AuthFailureError.JSONException, String.format("Unable to get msltruststore from appboot response because of error (%s)", response.NoConnectionError(decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 5).intern())));
        }
        // keys is required. An empty keys object is accepted and adds nothing.
        if (!mslTrustStore.values("keys")) {
            throw new MslException(com.netflix.msl.AuthFailureError.JSONException, String.format("Unable to find msltruststore keys in appboot response (%s)", response));
        }
        com.netflix.android.org.json.NoConnectionError keys = mslTrustStore.JSONException("keys");
        Iterator keyNames = keys.JSONException();
        while (keyNames.hasNext()) {
            int i2 = stateB + 25;
            stateA = i2 % 128;
            String next = (String) keyNames.next();
            // Each key name is stored with its own value from keys, in the order the iterator
            // yields them.
            trustStore.AuthFailureError(next, keys.NoConnectionError(next));
        }
    }

    /**
     * Builds the appboot request body, and a null hash leaves an empty object rather than omitting
     * its key. For example, mslHash 42 with a null sslHash and a null challenge gives
     * {msltruststore:{hash:42}, ssltruststore:{}, retrystrategy:1}.
     */
    public static com.netflix.android.org.json.NoConnectionError JSONException(Long mslHash, Long sslHash, byte[] challenge) throws com.netflix.android.org.json.JSONException {
        com.netflix.android.org.json.NoConnectionError jSONObject = new com.netflix.android.org.json.NoConnectionError();
        com.netflix.android.org.json.NoConnectionError jSONObject2 = new com.netflix.android.org.json.NoConnectionError();
        if (mslHash != null) {
            int i = stateA + 69;
            stateB = i % 128;
            jSONObject2.JSONException("hash", mslHash.longValue());
            if (i % 2 == 0) {
                throw null;
            }
        }
        jSONObject.AuthFailureError("msltruststore", jSONObject2);
        com.netflix.android.org.json.NoConnectionError jSONObject3 = new com.netflix.android.org.json.NoConnectionError();
        if (sslHash != null) {
            int i = stateB + 47;
            stateA = i % 128;
            jSONObject3.JSONException("hash", sslHash.longValue());
            if (i % 2 != 0) {
                throw null;
            }
        }
        jSONObject.AuthFailureError("ssltruststore", jSONObject3);
        jSONObject.ParseError("retrystrategy", 1);
        // A challenge adds one more object, holding the converted challenge bytes, under a key
        // produced by decodeString.
        if (challenge != null) {
            com.netflix.android.org.json.NoConnectionError jSONObject4 = new com.netflix.android.org.json.NoConnectionError();
            jSONObject4.AuthFailureError("challenge", com.netflix.msl.i.JSONException.NetworkError(challenge));
            jSONObject.AuthFailureError(decodeString("", 8 - TextUtils.indexOf("", '0', 0, 0)).intern(), jSONObject4);
        }
        return jSONObject;
    }

    // TEA-style decryption of obfuscated string constants, two chars per block
    private static String decodeString(String encoded, int length) {
        // A null input leaves charArray null, so the length lookup inside the lock throws
        // NullPointerException.
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // The loop index lives in the shared static reinitForVppa.JSONException, so every call
        // locks the same object to keep concurrent callers from moving each other's index.
        synchronized (reinitForVppa.AuthFailureError) {
            char[] cArr = new char[charArray.length];
            reinitForVppa.JSONException = 0;
            char[] cArr2 = new char[2];
            // Characters are consumed in pairs, so an odd-length input reads one past the end of
            // the array.
            while (reinitForVppa.JSONException < charArray.length) {
                cArr2[0] = charArray[reinitForVppa.JSONException];
                cArr2[1] = charArray[reinitForVppa.JSONException + 1];
                int i2 = 58224;
                // Each pair goes through sixteen rounds. The sum starts at 58224 and drops by
                // 40503 per round, and the char casts keep all arithmetic modulo 65536.
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - ((cArr2[0] + i2) ^ ((cArr2[0] << 4) + maskB) ^ ((cArr2[0] >>> 5) + maskD)));
                    cArr2[0] = (char) (cArr2[0] - ((cArr2[1] + i2) ^ ((cArr2[1] << 4) + maskA) ^ ((cArr2[1] >>> 5) + maskC)));
                    i2 -= 40503;
                }
                cArr[reinitForVppa.JSONException] = cArr2[0];
                cArr[reinitForVppa.JSONException + 1] = cArr2[1];
                reinitForVppa.JSONException += 2;
            }
            // Only the first length characters are kept. A length larger than the buffer throws
            // StringIndexOutOfBoundsException.
            decoded = new String(cArr, 0, length);
        }
        return decoded;
    }
}
