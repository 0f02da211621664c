/*
 * Defines a public exception that carries a message and a cause, plus a private decoder over a
 * fixed char table. The decoder copies a slice of the table, then applies bit mixing, a left
 * rotation, reversal and a subtraction, in that order, as chosen by the bits string and the params
 * array. Its loop counter is a shared static field on TimeoutError, so every pass runs under a
 * lock on TimeoutError.JSONException.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.b.d.TimeoutError

public class LeaderboardException(message: String, throwable: Throwable) : Exception(message, throwable) {
    private companion object {
        private var table = charArrayOf('f', 'x', 'x', 'j', 'r', 'j', 'l')

        // Decodes a slice of the table: optional bit mixing, rotation, optional reversal and shift
        private fun decode(bits: String?, reverse: Boolean, params: IntArray): String {
            val arr = bits?.toByteArray(charset("ISO-8859-1"))
            // The lock stops concurrent calls from resetting the shared counter in the middle of a
            // loop.
            synchronized(TimeoutError.JSONException) {
                val index = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var cArray2 = CharArray(length)
                // index plus length must not exceed the table size, or arraycopy throws.
                System.arraycopy(table, index, cArray2, 0, length)
                if (arr != null) {
                    val mixed = CharArray(length)
                    TimeoutError.NoConnectionError = 0
                    var arrElement = 0.toChar()
                    while (TimeoutError.NoConnectionError < length) {
                        val i = TimeoutError.NoConnectionError
                        if (arr[i].toInt() == 1) {
                            // Each char becomes twice its value, plus one when its bit byte is 1,
                            // minus the previous result; for values 10 and 20 with bits 1,0 this
                            // gives 21 then 19.
                            mixed[i] = ((cArray2[i].code shl 1) + 1 - arrElement.code).toChar()
                        } else {
                            mixed[i] = ((cArray2[i].code shl 1) - arrElement.code).toChar()
                        }
                        arrElement = mixed[i]
                        TimeoutError.NoConnectionError++
                    }
                    cArray2 = mixed
                }
                if (rotation > 0) {
                    val cArr3 = CharArray(length)
                    System.arraycopy(cArray2, 0, cArr3, 0, length)
                    val rest = length - rotation
                    // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
                    System.arraycopy(cArr3, 0, cArray2, rest, rotation)
                    System.arraycopy(cArr3, rotation, cArray2, 0, rest)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    TimeoutError.NoConnectionError = 0
                    while (TimeoutError.NoConnectionError < length) {
                        val j = TimeoutError.NoConnectionError
                        reversed[j] = cArray2[length - j - 1]
                        TimeoutError.NoConnectionError++
                    }
                    cArray2 = reversed
                }
                if (shift > 0) {
                    TimeoutError.NoConnectionError = 0
                    while (TimeoutError.NoConnectionError < length) {
                        val m = TimeoutError.NoConnectionError
                        cArray2[m] = (cArray2[m].code - params[2]).toChar()
                        TimeoutError.NoConnectionError++
                    }
                }
                return String(cArray2)
            }
        }
    }

}
