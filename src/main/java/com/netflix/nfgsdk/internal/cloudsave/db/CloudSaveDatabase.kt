/*
 * Room database exposing one abstract accessor, NetworkError, returning ParseError.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun NetworkError(): ParseError
}
