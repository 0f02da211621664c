/*
 * Declares the operations of a message request handler. These cover setting headers, checking a
 * URL against a code, looking up a server by name, sending requests or messages with payload,
 * headers, user, auth data and tokens, building and processing JSON bodies, fetching JSON for a
 * start and end value, and resetting. It also reports readiness and supplies a logger. No call
 * order or shared state is defined here; both come from implementations.
 */
package com.netflix.msl.client;

import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.NoConnectionError;
import com.netflix.mediaclient.service.user.ExtLogger;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.g.ServerError;
import com.netflix.msl.j.ParseError;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface MslRequestHandler {

    void setHeader(String k, String v) throws MslException;

    boolean isValid(String url, String code);

    ServerError lookupServer(String name);

    /**
     * Every per-message option is passed explicitly, including the encryption flag, a context
     * object and the two entity auth data flags.
     */
    RenewSSOTokenResponse sendRequest(String url, byte[] payload, Map<String, String> headers, String userId, ParseError userAuthData, Boolean encrypted, Object context, List<Object> tokens, boolean sendEntityAuthData, boolean restrictToRenewal) throws IOException, MslException, MslErrorException;

    /**
     * Compared with sendRequest, this takes no URL, encryption flag, context or entity auth data
     * flags.
     */
    RenewSSOTokenResponse sendMessage(byte[] payload, Map<String, String> headers, String userId, ParseError userAuthData, List<Object> tokens) throws IOException, MslException, MslErrorException;

    NoConnectionError buildRequest(String url, NoConnectionError json, List<Object> tokens) throws MslException, MslErrorException, IOException, JSONException;

    NoConnectionError processResponse(NoConnectionError json, List<Object> tokens) throws MslException, MslErrorException, IOException, JSONException;

    NoConnectionError fetchJson(Long start, Long end) throws JSONException;

    /**
     * Same as the two-argument overload, but also carries payload bytes.
     */
    NoConnectionError fetchJson(Long start, Long end, byte[] payload) throws JSONException;

    void reset();

    boolean isReady();

    ExtLogger getLogger();
}
