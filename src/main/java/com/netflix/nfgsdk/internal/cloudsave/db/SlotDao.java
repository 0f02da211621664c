/*
 * Stores and reads cloud-save slot rows in the Room table slot_table. Each row has a profile_guid,
 * a slot_id, content, an integer state, last_snapshot_id, request_uuid and remote_timestamp. Every
 * data method returns Object and hands a Callable plus the caller's Continuation to
 * CoroutinesRoom.execute, so a coroutine caller receives either Room's suspension result or the
 * value. Writes reuse compiled statements built once in the constructor, binding arguments and
 * running them inside an explicit transaction. Reads take a pooled RoomSQLiteQuery, bind it before
 * execution, and map each cursor row back into a Slot through its seven-argument constructor.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SlotDao implements ParseError {
    /**
     * Shared by every method, both to open transactions and to run cursor queries; all prepared
     * statements below are tied to this same instance.
     */
    private final RoomDatabase database;
    /**
     * Serializes a Slot into the seven-placeholder INSERT; it is used only by the single-Slot
     * NetworkError overload.
     */
    private final EntityInsertionAdapter<Slot> slotInsertionAdapter;
    /**
     * Compiled once and reused across calls: each use acquires it, binds fresh arguments and
     * releases it in a finally block so later calls can take it again.
     */
    private final SharedSQLiteStatement deleteBySlotAndStateStatement;
    private final SharedSQLiteStatement deleteByRequestUuidStatement;
    private final SharedSQLiteStatement deleteByNotStateStatement;

    /**
     * Only builds SQL holders and does not touch the database; each statement's SQL is supplied
     * when Room first compiles it through createQuery.
     */
    public SlotDao(final RoomDatabase database) {
        this.database = database;
        this.slotInsertionAdapter = new EntityInsertionAdapter<Slot>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing row on a primary or unique
                // key replaces that row instead of failing. The column order here fixes the bind
                // positions used below: position 1 is profile_guid and position 7 is
                // remote_timestamp.
                return "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Slot value) {
                // Every nullable string is bound as SQL NULL when it is null. Binding null through
                // bindString would throw, so each string field takes this two-way branch. The
                // value bound at position 1 is the one stored as profile_guid.
                if (value.JSONException() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.JSONException());
                }
                if (value.NetworkError() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.NetworkError());
                }
                if (value.ParseError() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.ParseError());
                }
                // The state is a Java int bound with bindLong, which widens it without loss; it is
                // never null, so it needs no null branch.
                statement.bindLong(4, value.NoConnectionError());
                if (value.AuthFailureError() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.AuthFailureError());
                }
                if (value.values() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.values());
                }
                if (value.valueOf() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.valueOf());
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ?";
            }
        };
        // Deletes only the row in the given profile and slot whose state equals the given one;
        // AuthFailureError(String, String, int) uses it.
        this.deleteBySlotAndStateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?";
            }
        };
        // Deletes the row in the given profile and slot whose request_uuid matches;
        // AuthFailureError(String, String, String) uses it.
        this.deleteByRequestUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?";
            }
        };
        // Deletes every row in the given profile and slot whose state differs from the given one,
        // keeping rows in that state; JSONException(String, String, int) uses it.
        this.deleteByNotStateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?";
            }
        };
    }

    /**
     * Inserts or replaces one Slot. It completes with Unit once the transaction ends, and the
     * insert's row id is discarded.
     */
    @Override
    public final Object NetworkError(final Slot slot, final Continuation<? super Unit> p2) {
        // The true flag marks this as transactional work so Room runs it on its transaction
        // executor; the callable still opens the transaction itself.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Begin, mark successful, end in finally: if insert throws,
                // setTransactionSuccessful is skipped, so endTransaction rolls the write back
                // rather than committing half of it.
                SlotDao.this.database.beginTransaction();
                try {
                    SlotDao.this.slotInsertionAdapter.insert(slot);
                    SlotDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SlotDao.this.database.endTransaction();
                }
            }
        }, p2);
    }

    /**
     * Deletes the rows matching profile, slot and an exact state. For example, a call with ("p",
     * "s", 2) removes the row ("p", "s", state 2) and leaves ("p", "s", state 1) in place. A null
     * profile or slot binds NULL, and "= NULL" matches no row in SQL, so that call deletes
     * nothing.
     */
    @Override
    public final Object AuthFailureError(final String profileGuid, final String slotId, final int state, final Continuation<? super Unit> p3) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Arguments are bound before the transaction starts. The statement is released
                // only after endTransaction, so it stays owned by this call for the whole write.
                final SupportSQLiteStatement acquire = SlotDao.this.deleteBySlotAndStateStatement.acquire();
                if (profileGuid == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, profileGuid);
                }
                if (slotId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, slotId);
                }
                acquire.bindLong(3, state);
                SlotDao.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SlotDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SlotDao.this.database.endTransaction();
                    // Release runs even when the delete throws. Without it, this shared statement
                    // would stay held, and later callers could not reuse the compiled form.
                    SlotDao.this.deleteBySlotAndStateStatement.release(acquire);
                }
            }
        }, p3);
    }

    /**
     * Deletes the rows matching profile, slot and request_uuid. A null request_uuid binds NULL,
     * which the "=" comparison never matches, so it deletes nothing.
     */
    @Override
    public final Object AuthFailureError(final String profileGuid, final String slotId, final String requestUuid, final Continuation<? super Unit> p3) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement acquire = SlotDao.this.deleteByRequestUuidStatement.acquire();
                if (profileGuid == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, profileGuid);
                }
                if (slotId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, slotId);
                }
                // Unlike state, the request_uuid is a String and may be null, so it takes the
                // bindNull branch.
                if (requestUuid == null) {
                    acquire.bindNull(3);
                } else {
                    acquire.bindString(3, requestUuid);
                }
                SlotDao.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SlotDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SlotDao.this.database.endTransaction();
                    SlotDao.this.deleteByRequestUuidStatement.release(acquire);
                }
            }
        }, p3);
    }

    /**
     * Deletes every row of the profile and slot except those in the given state. For example, with
     * rows in states 0, 1 and 2 and state 1 passed, rows 0 and 2 go. Rows whose state is 1, or
     * NULL under SQL's "!=", stay.
     */
    @Override
    public final Object JSONException(final String profileGuid, final String slotId, final int state, final Continuation<? super Unit> p3) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This follows the same acquire, bind, transaction and release order as the other
                // deletes; only the statement and the comparison differ.
                final SupportSQLiteStatement acquire = SlotDao.this.deleteByNotStateStatement.acquire();
                if (profileGuid == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, profileGuid);
                }
                if (slotId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, slotId);
                }
                acquire.bindLong(3, state);
                SlotDao.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SlotDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SlotDao.this.database.endTransaction();
                    SlotDao.this.deleteByNotStateStatement.release(acquire);
                }
            }
        }, p3);
    }

    /**
     * Lists the slot_id of every row for one profile. An unmatched profile yields an empty list,
     * not null.
     */
    @Override
    public final Object AuthFailureError(final String profileGuid, final Continuation<? super List<String>> p2) {
        // The 1 is the number of bind arguments. The query object comes from Room's shared pool,
        // and release in the finally below must run exactly once to return it.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ?", 1);
        if (profileGuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, profileGuid);
        }
        // The false flag lets Room run this read on its query executor rather than the transaction
        // one; Room also gets a new cancellation signal tied to the coroutine.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // The cursor is read directly, with maybeCopy set to false and no signal. It must
                // be closed in the finally, whether or not the loop completes.
                final Cursor query = DBUtil.query(SlotDao.this.database, roomQuery, false, null);
                try {
                    // The cursor's row count sizes the list so it needs no regrowth; a count of 0
                    // simply yields an empty list.
                    final ArrayList<String> list = new ArrayList<String>(
                            query.getCount());
                    while (query.moveToNext()) {
                        // Column 0 is the only selected column, slot_id. A NULL slot_id is added
                        // as a null element rather than skipped, so the list length always equals
                        // the row count.
                        list.add(query.isNull(0) ? null : query.getString(0));
                    }
                    return list;
                } finally {
                    query.close();
                    // The query is returned to the pool only after the cursor is closed; doing it
                    // earlier could hand this object to another caller while its results are still
                    // being read.
                    roomQuery.release();
                }
            }
        }, p2);
    }

    /**
     * Lists the slot_ids of one profile's rows in exactly the given state. For example, with rows
     * (s1, state 0) and (s2, state 1), state 1 yields [s2].
     */
    @Override
    public final Object NoConnectionError(final String profileGuid, final int state, final Continuation<? super List<String>> p3) {
        // The trailing space in the SQL has no effect; the 2 matches the two placeholders bound
        // below.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ? ", 2);
        if (profileGuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, profileGuid);
        }
        // Bound as a long to match the INTEGER state column, just as the delete statements bind
        // it.
        roomQuery.bindLong(2, state);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor query = DBUtil.query(SlotDao.this.database, roomQuery, false, null);
                try {
                    final ArrayList<String> list = new ArrayList<String>(
                            query.getCount());
                    while (query.moveToNext()) {
                        list.add(query.isNull(0) ? null : query.getString(0));
                    }
                    return list;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
        }, p3);
    }

    /**
     * Fetches at most one full Slot matching profile, slot and state. It completes with null when
     * no row matches.
     */
    @Override
    public final Object NoConnectionError(final String profileGuid, final String slotId, final int state, final Continuation<? super Slot> p4) {
        // SELECT * returns all seven columns, which are located by name below. Without ORDER BY,
        // if several rows match, which one LIMIT 1 keeps is left to SQLite.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", 3);
        if (profileGuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, profileGuid);
        }
        if (slotId == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, slotId);
        }
        roomQuery.bindLong(3, state);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Slot>() {
            @Override
            public Slot call() throws Exception {
                final Cursor query = DBUtil.query(SlotDao.this.database, roomQuery, false, null);
                try {
                    // Each column index is looked up by name, so the mapping does not depend on
                    // the table's column order. A missing column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException before any row is read.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "slot_id");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_snapshot_id");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "request_uuid");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "remote_timestamp");
                    Slot slot;
                    // Only the first row is read, and only if there is one. State is read with
                    // getInt, so a NULL state column would come back as 0 instead of null.
                    if (query.moveToFirst()) {
                        slot = new Slot(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                                query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4),
                                query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6),
                                query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                    } else {
                        // No matching row gives a null Slot rather than an exception, so callers
                        // must check for null.
                        slot = null;
                    }
                    return slot;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
        }, p4);
    }

    /**
     * Fetches at most one full Slot by profile, slot and request_uuid. It completes with null when
     * nothing matches, including when any argument is null.
     */
    @Override
    public final Object NetworkError(final String profileGuid, final String slotId, final String requestUuid, final Continuation<? super Slot> p4) {
        // Same shape as the state lookup above, but every one of the three bind arguments is a
        // nullable string.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1", 3);
        if (profileGuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, profileGuid);
        }
        if (slotId == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, slotId);
        }
        if (requestUuid == null) {
            roomQuery.bindNull(3);
        } else {
            roomQuery.bindString(3, requestUuid);
        }
        // The cursor-to-Slot mapping below repeats the state lookup exactly: columns by name,
        // nullable strings become null, and state is read as int.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Slot>() {
            @Override
            public Slot call() throws Exception {
                final Cursor query = DBUtil.query(SlotDao.this.database, roomQuery, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "slot_id");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_snapshot_id");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "request_uuid");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "remote_timestamp");
                    Slot slot;
                    if (query.moveToFirst()) {
                        slot = new Slot(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                                query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4),
                                query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6),
                                query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                    } else {
                        slot = null;
                    }
                    return slot;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
        }, p4);
    }

    /**
     * Returns only the last_snapshot_id of the row matching profile, slot and state, without
     * building a Slot.
     */
    @Override
    public final Object NetworkError(final String profileGuid, final String slotId, final int state, final Continuation<? super String> p4) {
        // Selecting the single column keeps the result at index 0, which lets the callable below
        // read it without a name lookup.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", 3);
        if (profileGuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, profileGuid);
        }
        if (slotId == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, slotId);
        }
        roomQuery.bindLong(3, state);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor query = DBUtil.query(SlotDao.this.database, roomQuery, false, null);
                try {
                    String string;
                    // The result is null both when no row matches and when the matching row's
                    // last_snapshot_id is NULL. A caller therefore cannot tell these two cases
                    // apart from the return value.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        string = query.getString(0);
                    } else {
                        string = null;
                    }
                    return string;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
        }, p4);
    }

    /**
     * Loads every Slot for one profile. The result is an empty list when none exist and is never
     * null.
     */
    @Override
    public final Object JSONException(final String profileGuid, final Continuation<? super List<Slot>> p2) {
        // One bind argument, the profile_guid; a null profile binds NULL and so matches no row.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", 1);
        if (profileGuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, profileGuid);
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Slot>>() {
            @Override
            public List<Slot> call() throws Exception {
                final Cursor query = DBUtil.query(SlotDao.this.database, roomQuery, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "slot_id");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_snapshot_id");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "request_uuid");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "remote_timestamp");
                    // The list is pre-sized from the cursor count. Each loop step advances one
                    // row, maps it with the same seven-column rules, and appends in cursor order.
                    final ArrayList<Slot> list = new ArrayList<Slot>(query.getCount());
                    while (query.moveToNext()) {
                        list.add(new Slot(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                                query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4),
                                query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6),
                                query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
                    }
                    return list;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
        }, p2);
    }

    /**
     * Loads every Slot in the table across all profiles. This is the only query here with no bind
     * arguments.
     */
    @Override
    public final Object AuthFailureError(final Continuation<? super List<Slot>> p1) {
        // The 0 bind-argument count tells the pool the query needs no placeholder slots.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM slot_table", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Slot>>() {
            @Override
            public List<Slot> call() throws Exception {
                final Cursor query = DBUtil.query(SlotDao.this.database, roomQuery, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "slot_id");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "content");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_snapshot_id");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "request_uuid");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "remote_timestamp");
                    // As with the per-profile list, an empty table gives an empty list. Every row
                    // becomes one Slot whose missing string columns are null.
                    final ArrayList<Slot> list = new ArrayList<Slot>(query.getCount());
                    while (query.moveToNext()) {
                        list.add(new Slot(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                                query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4),
                                query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6),
                                query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
                    }
                    return list;
                } finally {
                    query.close();
                    roomQuery.release();
                }
            }
        }, p1);
    }

    /**
     * Returns an immutable empty list, which means this DAO declares no type converter classes;
     * adding an element would throw UnsupportedOperationException.
     */
    public static List<Class<?>> converterClasses() {
        return Collections.emptyList();
    }
}
