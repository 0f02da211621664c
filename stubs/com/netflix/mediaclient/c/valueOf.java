// Stand-in for the hidden-class lookup com.netflix.mediaclient.c.valueOf.JSONException(int, int, char),
// whose class names are hidden strings: whatever its arguments, it returns this one
// class, which carries the members the call sites invoke on it by name, computed from what they pass.
// Nothing is decoded and no key material is held.
package com.netflix.mediaclient.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class valueOf {
    private final Context context;

    private valueOf(Context context) {
        this.context = context;
    }

    /** The lookup: this class, whatever the arguments. */
    public static Object JSONException(int a, int b, char c) {
        return valueOf.class;
    }

    /** The install and app of this context. */
    public static valueOf JSONException(Context context) {
        return new valueOf(context);
    }

    /** The id of this install: made on the first call and kept in the app's preferences. */
    public String NoConnectionError() {
        SharedPreferences prefs = context.getSharedPreferences("nf_install", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }

    /** The app's id: its package name. */
    public String JSONException() {
        return context.getPackageName();
    }

    /**
     * The expiry of a token, in ms since the epoch: the "exp" claim (seconds) of a JSON web token
     * (header.payload.signature, base64url); 0 for a token that carries none.
     */
    public static long NoConnectionError(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return 0;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8)).optLong("exp") * 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
