/*
 * Forwards discrete events to Logger and builds Request.ResourceLocationType instances through
 * reflection. The class is looked up at runtime and constructed with its two-argument constructor,
 * and any failure is unwrapped to its cause before it is rethrown.
 */
package com.netflix.msl.client

import android.view.KeyEvent
import android.view.ViewConfiguration
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException

class ResourceLocationFactory : com.netflix.nfgsdk.internal.playeridentity.ClEventLogger {

    override fun logEvent(event: DiscreteEvent) {
        Logger.logEvent(event)
    }

    companion object {
        /**
         * Creates a [Request.ResourceLocationType] for the given arguments. The concrete class is
         * resolved at runtime; the cause of any failure is rethrown.
         */
        @JvmStatic
        @Throws(
            MslCryptoException::class,
            MslEntityAuthException::class,
            EsnMigrationFailedNoNetworkException::class,
            KeyRequestFailedException::class,
            RestoreKeyFailedException::class
        )
        fun createResourceLocation(
            context: com.netflix.msl.client.e.NoConnectionError,
            location: com.netflix.msl.client.e.valueOf
        ): Request.ResourceLocationType {
            try {
                // The result of this lookup is cast to Class<*>; a wrong type fails the cast and
                // is handled by the catch below.
                val clazz = com.netflix.mediaclient.c.valueOf.JSONException(
                    42 - KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33,
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                ) as Class<*>
                // The class must declare a constructor taking exactly these two parameter types,
                // in this order; otherwise NoSuchMethodException is thrown.
                val constructor = clazz.getDeclaredConstructor(
                    com.netflix.msl.client.e.NoConnectionError::class.java,
                    com.netflix.msl.client.e.valueOf::class.java
                )

                return constructor.newInstance(context, location) as Request.ResourceLocationType
            } catch (e: Throwable) {
                // Reflection wraps errors thrown inside the constructor in
                // InvocationTargetException, so unwrapping them surfaces the declared Msl
                // exceptions; a throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }
    }
}
