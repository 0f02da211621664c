/*
 * Wraps a game access listener. On success the result is first passed by reflection to a method
 * named JSONException on the target object, then forwarded to the delegate. On error only the
 * delegate is told. A null delegate is skipped in both cases.
 */
package com.netflix.nfgsdk.internal.i;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.c.valueOf;
import com.netflix.mediaclient.service.webclient.model.leafs.game.NoConnectionError;

class ReflectiveGameAccessListener implements com.netflix.nfgsdk.internal.i.NoConnectionError {
    com.netflix.nfgsdk.internal.i.NoConnectionError delegate;
    /**
     * Receiver of the reflective call; only the success path uses it.
     */
    Object target;

    public ReflectiveGameAccessListener(com.netflix.nfgsdk.internal.i.NoConnectionError gameAccessListener, Object obj) {
        this.delegate = gameAccessListener;
        this.target = obj;
    }

    /**
     * If the reflective call throws, the exception propagates and the delegate is not notified.
     */
    public void ParseError(NoConnectionError noConnectionError) {
        Log.ParseError("nf_gameSession", "onCheckGameAccessSuccess " + noConnectionError);
        try {
            // Forwards the result to the target reflectively
            try {
                ((Class) valueOf.JSONException(KeyEvent.getDeadChar(0, 0) + 305, 45 - TextUtils.lastIndexOf("", '0', 0, 0), (char) Color.argb(0, 0, 0, 0))).getMethod("JSONException", new Class[]{NoConnectionError.class}).invoke(this.target, new Object[]{noConnectionError});
            } catch (Throwable th) {
                // Unwraps the reflection wrapper, so the target method's own exception is rethrown
                // when there is one.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            com.netflix.nfgsdk.internal.i.NoConnectionError gameAccessListener = this.delegate;
            if (gameAccessListener != null) {
                gameAccessListener.ParseError(noConnectionError);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The error path never touches the target.
     */
    public void ParseError(Status status) {
        Log.ParseError("nf_gameSession", "onCheckGameAccessError statusCode=" + status);
        com.netflix.nfgsdk.internal.i.NoConnectionError gameAccessListener = this.delegate;
        if (gameAccessListener != null) {
            gameAccessListener.ParseError(status);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
