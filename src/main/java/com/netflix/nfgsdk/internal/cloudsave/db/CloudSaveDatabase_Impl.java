/*
 * Implements a Room database over one table, slot_table, whose rows are keyed by profile_guid,
 * slot_id and state. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates that table at schema version 2, and it passes each lifecycle event on to the
 * registered callbacks. The invalidation tracker watches slot_table, and clearAllTables empties
 * it. NetworkError() hands out one lazily built DAO that all callers share.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CloudSaveDatabase_Impl extends CloudSaveDatabase {
    /**
     * Volatile, so the unlocked read in NetworkError() sees a fully constructed DAO once another
     * thread has published it.
     */
    private volatile ParseError _slotDao;

    /**
     * The version 2 and the identity hash are what RoomOpenHelper compares an existing file
     * against when it opens it. That hash is the same string createAllTables stores in
     * room_master_table.
     */
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The primary key spans three columns, so one profile and slot can hold several
                // rows as long as each has a different state value. Only content,
                // last_snapshot_id, request_uuid and remote_timestamp may be NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `slot_table` (`profile_guid` TEXT NOT NULL, `slot_id` TEXT NOT NULL, `content` TEXT, `state` INTEGER NOT NULL, `last_snapshot_id` TEXT, `request_uuid` TEXT, `remote_timestamp` TEXT, PRIMARY KEY(`profile_guid`, `slot_id`, `state`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '603113b7625e5dcd2fc2f983f5485f0d')");
            }

            // Runs on a destructive migration: the table is dropped first, then every registered
            // callback is told through onDestructiveMigration. A null callback list skips the
            // notices.
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `slot_table`");
                if (CloudSaveDatabase_Impl.this.mCallbacks != null) {
                    int size = CloudSaveDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CloudSaveDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (CloudSaveDatabase_Impl.this.mCallbacks != null) {
                    int size = CloudSaveDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CloudSaveDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database handle and invalidation tracker are set up before user callbacks
                // run, so a callback that queries or observes slot_table already finds them in
                // place.
                CloudSaveDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                CloudSaveDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (CloudSaveDatabase_Impl.this.mCallbacks != null) {
                    int size = CloudSaveDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CloudSaveDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Builds the expected layout and compares it with what TableInfo.read finds in the
            // file. The primary-key positions 1, 2 and 3 follow the PRIMARY KEY order in
            // createAllTables, and 0 marks columns outside the key. The two empty sets mean no
            // foreign keys and no indices are expected.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                SupportSQLiteDatabase supportSQLiteDatabase2 = supportSQLiteDatabase;
                HashMap hashMap = new HashMap(7);
                boolean z = true;
                hashMap.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, (String) null, 1));
                hashMap.put("slot_id", new TableInfo.Column("slot_id", "TEXT", true, 2, (String) null, 1));
                boolean z2 = false;
                hashMap.put("content", new TableInfo.Column("content", "TEXT", false, 0, (String) null, 1));
                hashMap.put("state", new TableInfo.Column("state", "INTEGER", true, 3, (String) null, 1));
                hashMap.put("last_snapshot_id", new TableInfo.Column("last_snapshot_id", "TEXT", false, 0, (String) null, 1));
                hashMap.put("request_uuid", new TableInfo.Column("request_uuid", "TEXT", false, 0, (String) null, 1));
                hashMap.put("remote_timestamp", new TableInfo.Column("remote_timestamp", "TEXT", false, 0, (String) null, 1));
                TableInfo tableInfo = new TableInfo("slot_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase2, "slot_table");
                if (!tableInfo.equals(read)) {
                    // A mismatch is reported as invalid with both layouts in the message, so the
                    // differing column can be read off directly.
                    return new RoomOpenHelper.ValidationResult(z2, "slot_table(com.netflix.nfgsdk.internal.cloudsave.db.Slot).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(z, (String) null);
            }
        }, "603113b7625e5dcd2fc2f983f5485f0d", "7508e5f0513f35e4afd80e70a6e6135b");
        // Hands RoomOpenHelper to the platform helper factory as its callback, so the create,
        // upgrade and open hooks above run whenever the named file is opened.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    protected final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so slot_table is the only name whose changes
        // reach observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "slot_table");
    }

    /**
     * Must not run on the main thread. The DELETE runs in a transaction, and the finally block
     * ends it even on failure. It then forces a full WAL checkpoint and runs VACUUM only when no
     * outer transaction is still open, since SQLite refuses VACUUM inside a transaction.
     */
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `slot_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Tells Room which converter classes the DAO type needs, so Room can check they were
        // supplied.
        hashMap.put(ParseError.class, SlotDao.converterClasses());
        return hashMap;
    }

    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // One auto-migration is always supplied, and the map of specs is not consulted, in line
        // with the empty spec set returned above.
        return Arrays.asList(new Migration[]{new NetworkError()});
    }

    /**
     * Double-checked locking: a lock-free read when set, then a re-check under the lock, so only
     * one SlotDao is made per database.
     */
    public final ParseError NetworkError() {
        ParseError slotDao;
        if (this._slotDao != null) {
            return this._slotDao;
        }
        synchronized (this) {
            if (this._slotDao == null) {
                this._slotDao = new SlotDao(this);
            }
            slotDao = this._slotDao;
        }
        return slotDao;
    }
}
