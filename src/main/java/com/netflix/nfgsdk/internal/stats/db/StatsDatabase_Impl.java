/*
 * Defines the on-disk layout of the stats database and how Room opens it. The delegate in
 * createOpenHelper creates the Stats table and the master identity row on first open. It drops the
 * table on destructive migration, and it checks the existing table against the expected columns
 * before the database is used. statDao lazily creates one DAO bound to this database, and the
 * transactions of that DAO run through the open helper built here. createInvalidationTracker
 * registers Stats as the observed table, and clearAllTables empties it, then checkpoints and
 * vacuums the file.
 */
package com.netflix.nfgsdk.internal.stats.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of StatsDatabase, in the form room-compiler 2.6.1 generates: one table,
 * Stats, at schema version 1. Room finds it by name when the database is built.
 */
public final class StatsDatabase_Impl extends StatsDatabase {
    /**
     * volatile, so the unlocked null check in statDao sees a DAO that another thread has fully
     * published.
     */
    private volatile StatDao _statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // 1 is the schema version. Changing the table without raising it makes validation fail on
        // existing files, and raising it needs a migration or a destructive fallback for them.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags must agree with the expected map in
                // onValidateSchema and with the bindings in StatDao_Impl; uniqueKey is the key
                // that REPLACE and the WHERE clauses use.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Stats` (`uniqueKey` TEXT NOT NULL, `profileGuid` TEXT NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `retries` INTEGER NOT NULL, `firstSyncTimestamp` INTEGER NOT NULL, PRIMARY KEY(`uniqueKey`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity string that RoomOpenHelper compares on later opens against
                // the first string passed to it below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dcb8e8a9d20292bc66805d559632f046')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Stats`");
                // mCallbacks can be null when no callbacks were registered, hence the check before
                // each loop.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker starts and before user onOpen callbacks,
                // since either may run queries on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Drops full-text-search sync triggers before a migration runs; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // In each column the int is its primary-key position (1 for uniqueKey, 0 for the
                // rest), true means NOT NULL, and null means no default.
                final HashMap<String, TableInfo.Column> _columnsStats = new HashMap<String, TableInfo.Column>(7);
                _columnsStats.put("uniqueKey", new TableInfo.Column("uniqueKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("profileGuid", new TableInfo.Column("profileGuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("retries", new TableInfo.Column("retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStats.put("firstSyncTimestamp", new TableInfo.Column("firstSyncTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Expects no foreign keys and no indices, so an index added on disk makes the
                // comparison fail.
                final TableInfo _infoStats = new TableInfo("Stats", _columnsStats, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingStats = TableInfo.read(db, "Stats");
                // A mismatch carries both the expected and the found layouts, which Room reports
                // when it refuses to open the database.
                if (!_infoStats.equals(_existingStats)) {
                    return new RoomOpenHelper.ValidationResult(false, "Stats(com.netflix.nfgsdk.internal.stats.db.Stat).\n"
                            + " Expected:\n" + _infoStats + "\n"
                            + " Found:\n" + _existingStats);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dcb8e8a9d20292bc66805d559632f046", "4b6ab0a1f1e5b7d04b1b7ab9f0b0a4c5");
        // Uses the file name from the Room configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Stats is the only table observed; there are no FTS shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Stats");
    }

    @Override
    public void clearAllTables() {
        // The delete runs on the calling thread, so calling this from the main thread throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Stats`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending pages into the main
            // file so that VACUUM can reclaim the freed space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to its empty converter list, so Room asks the builder for no converter.
        _typeConvertersMap.put(StatDao.class, StatDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migrations are declared, so both the spec set and the migration list are empty.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public StatDao statDao() {
        // Double-checked locking: the fast path avoids the lock once the DAO exists, and the
        // second check under the lock stops two threads from creating two instances.
        if (_statDao != null) {
            return _statDao;
        }
        synchronized (this) {
            if (_statDao == null) {
                _statDao = new StatDao_Impl(this);
            }
            return _statDao;
        }
    }
}
