/*
 * Implements StatDao on Room for the Stats table. The constructor builds one reusable statement
 * per kind of write, and each write method runs its statement inside a transaction on __db. Each
 * read binds its query and passes it to queryStats, which turns cursor rows into Stat objects.
 * Insert and full update share bindStat, so both fill parameters 1 to 7 in the same column order.
 * Each DAO method first runs Room's check against a blocking call made inside a suspending
 * transaction.
 */
package com.netflix.nfgsdk.internal.stats.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of StatDao, in the form room-compiler 2.6.1 generates for the queries that
 * StatDao declares.
 */
public final class StatDao_Impl implements StatDao {
    /**
     * The database that every statement here is compiled against and every transaction runs on.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;
    private final EntityDeletionOrUpdateAdapter<Stat> __deletionAdapterOfStat;
    private final EntityDeletionOrUpdateAdapter<Stat> __updateAdapterOfStat;
    /**
     * Compiled once and lent out through acquire and release in updateRetries, so the UPDATE text
     * is not recompiled on each call while the statement is free.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateRetries;

    public StatDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row whose uniqueKey already exists is replaced whole instead
                // of failing, so insertStat also acts as an upsert.
                return "INSERT OR REPLACE INTO `Stats` (`uniqueKey`,`profileGuid`,`name`,`value`,`timestamp`,`retries`,`firstSyncTimestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Stat entity) {
                bindStat(statement, entity);
            }
        };
        this.__deletionAdapterOfStat = new EntityDeletionOrUpdateAdapter<Stat>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Stats` WHERE `uniqueKey` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Stat entity) {
                // Only the primary key is bound, so the other fields of the passed Stat play no
                // part in which row is deleted.
                statement.bindString(1, entity.getUniqueKey());
            }
        };
        this.__updateAdapterOfStat = new EntityDeletionOrUpdateAdapter<Stat>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT means a change that breaks a constraint, such as moving uniqueKey onto
                // a key another row holds, aborts the statement rather than replacing that row.
                return "UPDATE OR ABORT `Stats` SET `uniqueKey` = ?,`profileGuid` = ?,`name` = ?,`value` = ?,`timestamp` = ?,`retries` = ?,`firstSyncTimestamp` = ? WHERE `uniqueKey` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final Stat entity) {
                bindStat(statement, entity);
                // Parameter 8 is the WHERE key; it comes from the same entity as parameter 1, so
                // the key column is set to its own value and the row is found by the entity's
                // uniqueKey.
                statement.bindString(8, entity.getUniqueKey());
            }
        };
        this.__preparedStmtOfUpdateRetries = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Touches only the retry fields of one row and leaves name, value and timestamp as
                // they are.
                return "UPDATE Stats SET retries=?, firstSyncTimestamp=? WHERE uniqueKey=?";
            }
        };
    }

    /**
     * Indexes are 1-based and follow the column list of both the INSERT and the UPDATE text, so
     * changing either text means changing these indexes too.
     */
    private static void bindStat(final SupportSQLiteStatement statement, final Stat entity) {
        statement.bindString(1, entity.getUniqueKey());
        statement.bindString(2, entity.getProfileGuid());
        statement.bindString(3, entity.getName());
        statement.bindLong(4, entity.getValue());
        statement.bindLong(5, entity.getTimestamp());
        statement.bindLong(6, entity.getRetries());
        statement.bindLong(7, entity.getFirstSyncTimestamp());
    }

    @Override
    public void insertStat(final Stat stat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStat.insert(stat);
            // Reached only if the insert did not throw; otherwise endTransaction in finally rolls
            // the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteStats(final List<Stat> statList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All the deletes share one transaction, so a failure on any element rolls back the
            // whole batch; an empty list commits with no change.
            __deletionAdapterOfStat.handleMultiple(statList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteStat(final Stat stat) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the affected row count: 1 when a row had this uniqueKey, 0 when none
            // did.
            _total += __deletionAdapterOfStat.handle(stat);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateStat(final Stat stat) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // When no row has the entity's uniqueKey this returns 0 and inserts nothing.
            _total += __updateAdapterOfStat.handle(stat);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateRetries(final String key, final int retries, final long firstSyncTimestamp) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRetries.acquire();
        // Bound in the order of the UPDATE text; for example, updateRetries("k", 2, 1000) sets
        // retries=2 and firstSyncTimestamp=1000 on row k only.
        _stmt.bindLong(1, retries);
        _stmt.bindLong(2, firstSyncTimestamp);
        _stmt.bindString(3, key);
        try {
            __db.beginTransaction();
            try {
                // An unknown key changes no row and raises no error, because the affected count is
                // discarded.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The outer finally returns the shared statement even when the transaction throws, so
            // later callers can reuse it.
            __preparedStmtOfUpdateRetries.release(_stmt);
        }
    }

    @Override
    public List<Stat> getStatsByProfile(final String profileGuid) {
        // The second argument is the count of ? placeholders; acquire takes a query object from
        // Room's pool, and queryStats releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Stats WHERE profileGuid=?", 1);
        _statement.bindString(1, profileGuid);
        return queryStats(_statement);
    }

    @Override
    public List<Stat> getAllStats() {
        return queryStats(RoomSQLiteQuery.acquire("SELECT * FROM Stats", 0));
    }

    @Override
    public List<Stat> getStats(final String profileGuid, final int limit) {
        // The limit is a bound parameter; in SQLite a negative limit means no upper bound, and 0
        // yields an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Stats WHERE profileGuid=? LIMIT ?", 2);
        _statement.bindString(1, profileGuid);
        _statement.bindLong(2, limit);
        return queryStats(_statement);
    }

    /**
     * Runs the bound query with no cancellation signal and looks up each column index by name
     * once. It then builds one Stat per row, in cursor order. The cursor is closed and the query
     * released in finally, so callers must not touch the query after this returns.
     */
    private List<Stat> queryStats(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow fails when a column is absent, so a table missing a column
            // fails here before any row is read.
            final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueKey");
            final int _cursorIndexOfProfileGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "profileGuid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "retries");
            final int _cursorIndexOfFirstSyncTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstSyncTimestamp");
            // Pre-sized to the row count; an empty table gives an empty list, not null.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments follow the Stat constructor's order: key, guid, name, value,
                // timestamp, retries, firstSyncTimestamp; retries is read as an int.
                _result.add(new Stat(_cursor.getString(_cursorIndexOfUniqueKey), _cursor.getString(_cursorIndexOfProfileGuid),
                        _cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfValue),
                        _cursor.getLong(_cursorIndexOfTimestamp), _cursor.getInt(_cursorIndexOfRetries),
                        _cursor.getLong(_cursorIndexOfFirstSyncTimestamp)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getProfileGuids() {
        // GROUP BY yields each distinct profileGuid once: rows with guids a, b, a give a and b, in
        // an order SQLite chooses.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT profileGuid FROM Stats GROUP BY profileGuid", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 0 is the only selected column, so no lookup by name is needed.
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every Stat field maps straight onto a TEXT or INTEGER column, so the DAO needs no type
     * converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
