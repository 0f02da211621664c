/*
 * Room database with one table, achievement_table, keyed by profile and achievement name.
 * createOpenHelper builds the SQLite open helper, and its delegate creates, drops and validates
 * that table and passes lifecycle events on to any registered callbacks. onOpen stores the opened
 * database and starts invalidation tracking for achievement_table, which observing queries depend
 * on. ParseError lazily creates one shared AchievementDao_Impl. clearAllTables empties the table
 * in a transaction, then checkpoints and vacuums the file.
 */
package com.netflix.games.achievements.db;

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
 * Room implementation of AchievementDatabase with one table, achievement_table, at schema version 1.
 */
public final class AchievementDatabase_Impl extends AchievementDatabase {
    /**
     * Volatile, so the unlocked first check in ParseError sees a DAO that another thread has fully
     * published.
     */
    private volatile AchievementDao _achievementDao;

    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version that RoomOpenHelper compares with the version stored in the
        // file; getAutoMigrations supplies no migrations.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase db) {
                // With a composite primary key, the same name can exist under different profiles,
                // and getAchievement(profileGuid, name) matches at most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_table` (`profile_guid` TEXT NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `locked_description` TEXT, `unlocked_description` TEXT, `locked_icon_url` TEXT, `unlocked_icon_url` TEXT, `unlock_timestamp` INTEGER, `notification_timestamp` INTEGER, `remote_create_timestamp` INTEGER, `achievement_type` INTEGER NOT NULL, `stat_name` TEXT, `stat_threshold_value` INTEGER NOT NULL, `state` INTEGER NOT NULL, `unlock_retry_count` INTEGER NOT NULL, `notify_retry_count` INTEGER NOT NULL, PRIMARY KEY(`profile_guid`, `name`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string as the first hash passed to
                // RoomOpenHelper, which compares it with the stored hash when the file opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1c4f7e2b9d3a6c8e5f1b2d4c6a8e0f3')");
            }

            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `achievement_table`");
                // mCallbacks is null-checked before every loop over it, here and in onCreate and
                // onOpen.
                if (AchievementDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AchievementDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase db) {
                if (AchievementDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AchievementDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the tracker is initialised before user callbacks run, so
                // those callbacks see a ready database.
                AchievementDatabase_Impl.this.mDatabase = db;
                AchievementDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AchievementDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AchievementDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity of 16 matches the sixteen columns in the CREATE statement; key
                // positions 1 and 2 give the (profile_guid, name) key order, and 0 marks a column
                // outside the key.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(16);
                columns.put("profile_guid", new TableInfo.Column("profile_guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                for (String text : new String[] {"title", "locked_description", "unlocked_description", "locked_icon_url", "unlocked_icon_url", "stat_name"}) {
                    columns.put(text, new TableInfo.Column(text, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                for (String time : new String[] {"unlock_timestamp", "notification_timestamp", "remote_create_timestamp"}) {
                    columns.put(time, new TableInfo.Column(time, "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                for (String number : new String[] {"achievement_type", "stat_threshold_value", "state", "unlock_retry_count", "notify_retry_count"}) {
                    columns.put(number, new TableInfo.Column(number, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                TableInfo expected = new TableInfo("achievement_table", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "achievement_table");
                // Any difference in a column's type, nullability or key position fails validation,
                // and the message includes both table descriptions.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "achievement_table(com.netflix.games.achievements.db.AchievementEntry).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a1c4f7e2b9d3a6c8e5f1b2d4c6a8e0f3", "5d2b8e4f1a7c3e9b6d0f2a4c8e1b3d5f");
        // The helper takes its factory and file name from the configuration, with roomOpenHelper
        // as its callback, so the delegate above runs on create, open and migrate.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    protected final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so achievement_table is the only name
        // tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "achievement_table");
    }

    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `achievement_table`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after the transaction ends because VACUUM cannot run
            // inside one; the inTransaction check skips it while an outer transaction is still
            // open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Keyed by the DAO interface, so Room can check that the converters the generated DAO
        // needs were supplied.
        converters.put(AchievementDao.class, AchievementDao_Impl.getRequiredConverters());
        return converters;
    }

    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList<>();
    }

    public final AchievementDao ParseError() {
        // Double-checked locking: once the DAO is set, this fast path returns it without locking,
        // and the second null check inside synchronized stops two threads from each creating an
        // instance.
        if (_achievementDao != null) {
            return _achievementDao;
        }
        synchronized (this) {
            if (_achievementDao == null) {
                _achievementDao = new AchievementDao_Impl(this);
            }
            return _achievementDao;
        }
    }
}
