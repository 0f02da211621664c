package com.netflix.games

import android.content.Context
import com.netflix.games.achievements.Achievements

class AuthFailureError private constructor(context: Context) {

    private val networkError: com.netflix.games.c.NetworkError = com.netflix.games.c.NetworkError(context)

    fun ParseError(): com.netflix.games.c.NetworkError {
        return networkError
    }

    fun NetworkError(): com.netflix.games.d.ParseError {
        return networkError.AuthFailureError()
    }

    fun NoConnectionError(): com.netflix.games.a.JSONException {
        return networkError.NetworkError()
    }

    fun JSONException(): Achievements {
        return networkError.JSONException()
    }

    companion object JSONException {
        @Volatile
        private var instance: AuthFailureError? = null

        @JvmStatic
        @Synchronized
        fun ParseError(context: Context): AuthFailureError {
            // Lazily creates the shared instance once
            return instance ?: synchronized(this) {
                instance ?: AuthFailureError(context).also { instance = it }
            }
        }
    }
}
