package net.sqlcipher.database

/**
 * Stand-in for SQLCipher's "database or disk is full" error: the stand-in factory's databases are
 * the framework's, so this names the framework's error.
 */
typealias SQLiteFullException = android.database.sqlite.SQLiteFullException
