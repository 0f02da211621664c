/*
 * Keeps an offline token and its expiry time in memory, backed by the pref_ngp_offlinetoken
 * preference through eventAdded. load fills the fields from the preference at most once per reset,
 * save stores a new token and derives its expiry, and clear resets both. isValid compares the
 * expiry with the wall clock. The expiry comes from a static method looked up by reflection and
 * given the token string.
 */
package com.netflix.nfgsdk.internal.i;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.c.valueOf;
import com.netflix.mediaclient.util.eventAdded;

class OfflineTokenStore {
    /**
     * -1 marks that no expiry is known yet. load reads the preference only while the field holds
     * this value, and clear puts it back.
     */
    public long expiryTimeMs = -1;
    public String token = "";

    OfflineTokenStore() {
    }

    public void load(Context context) {
        try {
            String str;
            if (this.expiryTimeMs == -1 && (str = eventAdded.ParseError(context, "pref_ngp_offlinetoken", (String) null)) != null) {
                long longValue;
                // Resolves the token's expiry time reflectively
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    longValue = ((Long) ((Class) valueOf.JSONException(305 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 47 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), (char) (-1 - ImageFormat.getBitsPerPixel(0)))).getDeclaredMethod("NoConnectionError", new Class[]{String.class}).invoke((Object) null, new Object[]{str})).longValue();
                } catch (Throwable th) {
                    // Reflection wraps the called method's failure, so its cause is thrown when
                    // present, bringing up the original error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Both fields change only after the expiry resolves, so a failure leaves the
                // previous token and expiry in place.
                this.expiryTimeMs = longValue;
                this.token = str;
            }
        } catch (Throwable th) {
            // Any failure, checked or not, reaches the caller unchanged.
            throw sneakyThrow(th);
        }
    }

    public void clear(Context context) {
        this.token = "";
        this.expiryTimeMs = -1;
        eventAdded.NoConnectionError(context, "pref_ngp_offlinetoken", (String) null);
    }

    public void save(Context context, String str) {
        try {
            String str2 = str;
            // A null token is ignored: nothing is stored and the fields keep their values.
            if (str2 != null) {
                // The preference is written before the expiry is derived. If that step throws, the
                // stored token is new while the fields still hold the old one.
                eventAdded.NoConnectionError(context, "pref_ngp_offlinetoken", str2);
                long longValue;
                // Resolves the token's expiry time reflectively
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    longValue = ((Long) ((Class) valueOf.JSONException(Color.rgb(0, 0, 0) + 16777521, TextUtils.indexOf("", '0', 0) + 47, (char) (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)))).getMethod("NoConnectionError", new Class[]{String.class}).invoke((Object) null, new Object[]{str2})).longValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                this.expiryTimeMs = longValue;
                this.token = str2;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.expiryTimeMs;
        // An expiry of zero or less, including the unloaded -1, counts as valid. Example: with
        // expiry 1000, a time of 1000 is valid and 1001 is expired.
        if (j <= 0 || currentTimeMillis <= j) {
            Log.ParseError("nf_gameSession", "isValid yes");
            return true;
        }
        long j2 = this.expiryTimeMs;
        Log.JSONException("nf_gameSession", "isValid offline token expired offlineTokenExpiryTimeMs=%d, currentTime=%d", Long.valueOf(j2), Long.valueOf(currentTimeMillis));
        return false;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
