/*
 * Builds one process-wide client context that holds the application Context, a Gson instance, the
 * SDK UI implementation, a creation timestamp and two string identifiers. The identifiers are
 * obtained through reflective calls, and the unique id is then passed on together with the key
 * "nf_game_unique_id". Any failure during construction, checked or unchecked, is rethrown to the
 * caller without being wrapped. Callers obtain the instance through the synchronized static
 * factory, which builds it once from the application context and returns it on every later call.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUICLImpl;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.GsonUtils;
import com.netflix.mediaclient.util.eventAdded;

public class GameAppContext implements PlatformClientContext {

    private final String uniqueId;
    private final String appId;
    private final long createdAt;
    private final Context appContext;
    private final Gson gson;
    private final SdkUiImpl uiImpl;

    private static GameAppContext instance;

    private GameAppContext(Context context, Gson gson) {
        try {
            // Fails fast when getApplicationContext returned null; a null argument passed to the
            // factory would already have thrown a NullPointerException there.
            if (context == null) {
                throw new IllegalArgumentException("appContext can't be null");
            }

            this.appContext = context;
            createdAt = System.currentTimeMillis();

            /* Both identifiers are read through reflectively resolved classes. */
            Object idProvider;
            try {
                Object[] args = {context};
                idProvider = ((Class) com.netflix.mediaclient.c.valueOf.JSONException(75 - TextUtils.indexOf("", "", 0, 0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40, (char) Color.blue(0)))
                        .getMethod("JSONException", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // Reflective invoke wraps errors thrown by the target method; rethrowing the cause
                // surfaces the original exception. If there is no cause, the reflection failure
                // itself is thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String uniqueIdValue;
            try {
                uniqueIdValue = (String) ((Class) com.netflix.mediaclient.c.valueOf.JSONException(168
                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        50 - ExpandableListView.getPackedPositionChild(0L),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40740)))
                        .getMethod("NoConnectionError", null).invoke(idProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            uniqueId = uniqueIdValue;

            Object appProvider;
            try {
                Object[] args = {context};
                appProvider = ((Class) com.netflix.mediaclient.c.valueOf.JSONException(TextUtils.getCapsMode("", 0, 0) + 75,
                        39 - TextUtils.indexOf("", '0', 0), (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                        .getMethod("JSONException", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String appIdValue;
            try {
                appIdValue = (String) ((Class) com.netflix.mediaclient.c.valueOf.JSONException(TextUtils.indexOf("", '0', 0)
                        + 169, 51 - TextUtils.indexOf("", "", 0, 0), (char) (40740 - Gravity.getAbsoluteGravity(0, 0))))
                        .getMethod("JSONException", null).invoke(appProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            appId = appIdValue;

            // Called only after uniqueId has been assigned, so the value passed with the key
            // "nf_game_unique_id" is the one just read.
            eventAdded.NoConnectionError(context, "nf_game_unique_id", uniqueId);

            this.gson = gson;
            // Created last, because SdkUiImpl receives this object and every other field is
            // assigned by this point.
            uiImpl = new SdkUiImpl(this, SdkUICLImpl.INSTANCE);
        } catch (Throwable thrown) {
            // Everything thrown above, including checked exceptions from reflection, propagates
            // unchanged instead of being wrapped in a RuntimeException.
            throw rethrow(thrown);
        }
    }

    @Override
    public final long createdAt() {
        return createdAt;
    }

    @Override
    public final String uniqueId() {
        return uniqueId;
    }

    @Override
    public final Context JSONException() {
        return appContext;
    }

    @Override
    public final String packageName() {
        return appContext.getPackageName();
    }

    @Override
    public final Gson gson() {
        return gson;
    }

    @Override
    public final SdkUiApi values() {
        return uiImpl;
    }

    public final String appId() {
        return appId;
    }

    /**
     * The first call decides the instance; later calls ignore their context argument.
     * Synchronization keeps concurrent first calls from building two instances.
     */
    public static synchronized GameAppContext JSONException(Context context) {
        if (instance == null) {
            instance = new GameAppContext(context.getApplicationContext(), GsonUtils.getGson());
        }
        return instance;
    }

    /* Rethrows any throwable unchecked. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at runtime, so a checked throwable leaves
        // here without being declared; the RuntimeException return type lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
