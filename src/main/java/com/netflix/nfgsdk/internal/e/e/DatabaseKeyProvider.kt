/*
 * Points a Room builder at SQLCipher using the key held by a SecureKeyStore under keyName, so the
 * database opens encrypted. isKeyAvailable only reads storage, while applyEncryption may create a
 * key.
 */
package com.netflix.nfgsdk.internal.e.e

import android.content.Context
import androidx.room.RoomDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

class DatabaseKeyProvider(
	context: Context,
	keyName: String
) {

	private val keyStore = SecureKeyStore(context, keyName)

	val isKeyAvailable: Boolean
		get() = keyStore.isKeyStored


	// Makes the Room database use SQLCipher with the stored key
	fun <T : RoomDatabase> applyEncryption(roomBuilder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
		// Creates and stores a new random key if none is stored yet.
		val keyChars: CharArray = keyStore.keyChars
		val factory = SupportFactory(SQLiteDatabase.getBytes(keyChars))
		return roomBuilder.openHelperFactory(factory)
	}
}
