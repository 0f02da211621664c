/*
 * Turns a compact JWE string into an AuthFailureError. It splits the string on dots,
 * base64-decodes the IV, ciphertext and tag, and decrypts with AES-GCM, using the raw header text
 * as associated data. The second part is never read. The plaintext is decoded as UTF-8 JSON and
 * handed to AuthFailureError.fromJson.
 */
package com.netflix.nfgsdk.internal.h

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

import okio.ByteString
import okio.ByteString.Companion.decodeBase64

import org.json.JSONObject

internal object ParseError {
    // Decrypts a compact JWE (header.key.iv.ciphertext.tag) with AES-GCM and parses the payload as game data.
    val jweParser = { encryptedJweKey: String, decryptionKey: Key ->
        val jweKeyParts = encryptedJweKey.split('.')
        require(jweKeyParts.size >= 5) { "JWE encrypted key is malformed" }
        val decodeEncryptedPart = { string: ByteString? -> string?.toByteArray() ?: throw IllegalArgumentException("JWE encrypted part could not be decoded. JWE key is malformed.") }

        // The protected header is used as additional authenticated data.
        val jws = jweKeyParts[0].toByteArray()
        val iv = decodeEncryptedPart(jweKeyParts[2].decodeBase64())
        val data = decodeEncryptedPart(jweKeyParts[3].decodeBase64())
        val tag = decodeEncryptedPart(jweKeyParts[4].decodeBase64())

        Cipher.getInstance("AES/GCM/NoPadding").run {
            // The 128-bit tag length must match the tag carried in the fifth part; a wrong key, IV
            // or header makes doFinal throw AEADBadTagException.
            init(Cipher.DECRYPT_MODE, decryptionKey, GCMParameterSpec(128, iv))
            updateAAD(jws)
            // GCM in the JCE expects the tag appended after the ciphertext, so the two arrays are
            // joined before doFinal.
            val bytes = doFinal(data + tag)
            val gameDataJson = JSONObject(bytes.decodeToString())
            AuthFailureError.fromJson(gameDataJson)
        }
    }
}
