/*
 * Holds a database key under keyName in the store returned by ServerError.NetworkError(), reading
 * it again on every access. keyChars falls back to generating, saving and returning a new key.
 * Store errors are logged, never thrown, and a failed load reads as no key.
 */
package com.netflix.nfgsdk.internal.e.e

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.c.ServerError
import com.netflix.mediaclient.util.JSONException
import com.netflix.mediaclient.util.Logger
import com.netflix.mediaclient.util.ParseError
import java.security.SecureRandom

class SecureKeyStore(private val context: Context, private val keyName: String) {

	private val log by lazy { Logger(context) }

	val isKeyStored: Boolean
		get() {
			val str = loadStoredKey()
			return str.JSONException()
		}

	// Returns the stored key, or generates, stores and returns a new random one
	val keyChars: CharArray
		get() {
			val str = loadStoredKey()
			if (str != null && str.JSONException()) {
				return str.toCharArray()
			}
			// The 32 bytes come from the strong SecureRandom and are turned into text by
			// ParseError.NoConnectionError before saving.
			val bArr = ByteArray(32)
			SecureRandom.getInstanceStrong().nextBytes(bArr)
			val str2: String = ParseError.NoConnectionError(bArr)
			try {
				ServerError.NetworkError().NetworkError(keyName, str2)
			} catch (th: Throwable) {
				Log.AuthFailureError("nf_cloud_databaseKeyHandler", th,
					"Failed to load MSL store from secure store")
			}
			return str2.toCharArray()
		}

	private fun loadStoredKey(): String? {
		return try {
			ServerError.NetworkError().ParseError(keyName)
		} catch (th: Throwable) {
			Log.AuthFailureError("nf_cloud_databaseKeyHandler", th,
				"Failed to load MSL store from secure store")
			null
		}
	}
}
