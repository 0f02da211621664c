/*
 * Keeps one process-wide instance owning a ServicesContainer built from the first caller's
 * context; the messaging, player and achievements accessors all delegate to that container.
 */
package com.netflix.games

import android.content.Context
import com.netflix.games.achievements.Achievements

class GamesServices private constructor(context: Context) {

    private val container: com.netflix.games.c.ServicesContainer = com.netflix.games.c.ServicesContainer(context)

    fun container(): com.netflix.games.c.ServicesContainer {
        return container
    }

    fun messagingClient(): com.netflix.games.d.MessagingClient {
        return container.messagingClient()
    }

    fun playerClient(): com.netflix.games.a.PlayerClient {
        return container.playerClient()
    }

    fun achievements(): Achievements {
        return container.achievements()
    }

    companion object {
        @Volatile
        private var instance: GamesServices? = null

        /**
         * Later calls return the stored instance and ignore their context; the volatile field lets
         * the unlocked first check see a published instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GamesServices {
            // Lazily creates the shared instance once
            return instance ?: synchronized(this) {
                instance ?: GamesServices(context).also { instance = it }
            }
        }
    }
}
