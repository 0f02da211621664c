/*
 * Builds the Apollo compiled selection tree for an ngpLogout field and hands it out through
 * NetworkError. The lists are built bottom up: the success and failure field lists feed typed
 * fragments, and those fragments feed the root ngpLogout field, so each property must be declared
 * after the ones it uses. The object's initializers run in source order, so the first init block
 * fills the lookup table before decode is called for a success field name. NetworkError advances
 * the two dispatch counters on every call before returning the shared root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.view.KeyEvent
import android.view.View
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.b.d.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.isDebug

object eventAdded {

    /**
     * Stays odd across calls: from 1, NetworkError stores ((odd + 65) % 128 + 49) % 128, which is
     * again odd.
     */
    private var dispatchCounter: Int = 1
    private var dispatchState: Int = 0

    private var tableWidth: Char = '\u0000'

    /**
     * Read by decode under the lock; initTable must assign it before any selection property calls
     * decode, or the lateinit read throws.
     */
    private lateinit var table: CharArray

    /**
     * Must stay above the selection properties, since Kotlin runs property initializers and init
     * blocks top to bottom.
     */
    init {
        initTable()
    }

    private val logoutSuccessSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("__typename", canSendEvent.JSONException.AuthFailureError().notNull()).build(),
            CompiledField.Builder(
                decode(View.combineMeasuredStates(0, 0) + 7, (KeyEvent.keyCodeFromString("") + 1).toByte(), "").intern(),
                canSendEvent.JSONException.AuthFailureError().notNull()
            ).build(),
        )

    /**
     * Both fields are non-null and apply only when the response's __typename matches the failure
     * fragment's type condition.
     */
    private val logoutFailureSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("__typename", canSendEvent.JSONException.AuthFailureError().notNull()).build(),
            CompiledField.Builder("reason", canSendEvent.JSONException.AuthFailureError().notNull()).build(),
        )

    /**
     * The __typename field decides which fragment applies; each fragment's type condition lists
     * only its own type name.
     */
    private val logoutSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("__typename", canSendEvent.JSONException.AuthFailureError().notNull()).build(),
            CompiledFragment.Builder("NGPLogoutSuccess", listOf("NGPLogoutSuccess"))
                .selections(logoutSuccessSelections).build(),
            CompiledFragment.Builder("NGPLogoutFailure", listOf("NGPLogoutFailure"))
                .selections(logoutFailureSelections).build(),
        )

    private val rootSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("ngpLogout", isDebug.AuthFailureError.NoConnectionError())
                .selections(logoutSelections).build(),
        )

    init {
        // Runs after the selection lists are built; with the counter at its start value 1 this
        // stores 126.
        dispatchState = (dispatchCounter + 125) % 128
    }

    @JvmStatic
    fun NetworkError(): List<CompiledSelection> {
        // Worked trace: from 1, step is 66 (even), dispatchState becomes 66 and the counter
        // becomes 115; the next call gives step 180, state 52 and counter 101.
        val step = dispatchCounter + 65
        var next = step % 128
        dispatchState = next
        if (step % 2 == 0) {
            val payload = rootSelections
            next += 49
            dispatchCounter = next % 128
            return payload
        }
        // Odd steps never occur; this branch only fails.
        throw NullPointerException()
    }

    // Decodes an encoded string: pairs of characters are looked up in a square table,
    // then every character is XORed with a fixed mask.
    private fun decode(length: Int, offset: Byte, encoded: String?): String {
        val source = encoded?.toCharArray()
        // Holding this lock serializes reads of table and tableWidth across threads.
        return synchronized(VolleyError.valueOf) {
            val lookup = table
            val width = tableWidth.code
            val output = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired; it is only shifted down by offset,
            // never looked up in the table.
            if (length % 2 != 0) {
                pairedLength = length - 1
                output[pairedLength] = source!![pairedLength] - offset.toInt()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                var index = 0
                while (index < pairedLength) {
                    val first = source!![index]
                    val second = source[index + 1]
                    // Equal characters skip the table and are shifted by offset, like an unpaired
                    // one.
                    if (first == second) {
                        output[index] = first - offset.toInt()
                        output[index + 1] = second - offset.toInt()
                    } else {
                        // Each code maps to a cell with row = code / width and column = code %
                        // width; with width 3, code 7 gives row 2, column 1.
                        var firstRow = first.code / width
                        var firstColumn = first.code % width
                        var secondRow = second.code / width
                        var secondColumn = second.code % width
                        if (firstColumn == secondColumn) {
                            // Same column: each row steps back by one and wraps, so with width 3
                            // row 0 becomes row 2.
                            firstRow = (firstRow + width - 1) % width
                            secondRow = (secondRow + width - 1) % width
                            output[index] = lookup[firstRow * width + firstColumn]
                            output[index + 1] = lookup[secondRow * width + secondColumn]
                        } else if (firstRow == secondRow) {
                            // Same row: each column steps back by one with the same wraparound.
                            firstColumn = (firstColumn + width - 1) % width
                            secondColumn = (secondColumn + width - 1) % width
                            output[index] = lookup[firstRow * width + firstColumn]
                            output[index + 1] = lookup[secondRow * width + secondColumn]
                        } else {
                            // Otherwise the two characters swap columns and keep their own rows,
                            // like opposite corners of a rectangle.
                            output[index] = lookup[firstRow * width + secondColumn]
                            output[index + 1] = lookup[secondRow * width + firstColumn]
                        }
                    }
                    index += 2
                }
            }
            // The mask is applied to every position, including the ones filled by the offset
            // shift.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            String(output)
        }
    }

    /**
     * Sets the table and its width of 3 that decode reads; the first init block calls it.
     */
    private fun initTable() {
        table = charArrayOf()
        tableWidth = '\u0003'
    }
}
