/*
 * Room database implementation for a single servers table. createOpenHelper wraps
 * AppDatabaseCallback in a RoomOpenHelper, which calls createAllTables on a new file,
 * onValidateSchema to compare the table on disk with the expected 28 columns, and onOpen to store
 * the connection and run the registered callbacks. configDao lazily builds one shared
 * ServerDaoImpl under double-checked locking on the volatile serverDaoInstance. clearAllTables
 * empties servers in one transaction, off the main thread. The DDL string, the column map in
 * onValidateSchema and the identity hash written to room_master_table must change together, or
 * existing files fail validation.
 */
package ixlevia.storage.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The tracker knows one table, servers, and both maps are empty, so there are no shadow
        // tables and no view-to-table mappings; only writes to servers can invalidate observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "servers");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // RoomOpenHelper runs schema creation and checks through AppDatabaseCallback. The first
        // hash is compared with the one stored in room_master_table, so it must equal the value
        // that createAllTables writes there.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new AppDatabaseCallback(this), "ec24ad99d39d6768e0c3045d08a54dc7", "73b766230d045bbfaacf7b9f3d7b8fad");
        // The RoomOpenHelper above becomes the framework callback, so every create, upgrade and
        // open of the file passes through it. config.name picks the database file, and a null name
        // gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false, false);
        // The factory carried in the configuration builds the actual helper; this method only
        // assembles its inputs.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        // No auto-migrations exist, and each call returns a fresh empty list.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // An empty set means the builder does not have to supply any auto-migration spec classes.
        return new HashSet<>();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // ConfigDao is registered with an empty list, so it needs no type converters.
        typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    /**
     * Holds the single DAO that configDao builds. It is volatile so that the unlocked read at the
     * first check sees a fully constructed ServerDaoImpl published by another thread.
     */
    public volatile ServerDaoImpl serverDaoInstance;

    @Override
    public final ConfigDao configDao() {
        // This is the fast path: once the DAO exists, callers get it without taking the lock.
        if (serverDaoInstance != null) {
            return serverDaoInstance;
        } else {
            synchronized (this) {
                // The second check, made under the lock, stops two threads that both saw null from
                // each building an instance.
                if (serverDaoInstance == null) {
                    serverDaoInstance = new ServerDaoImpl(this);
                }
                // The field is returned while the lock is still held, after any assignment above,
                // so callers never receive null.
                return serverDaoInstance;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed when
        // the database was built, because the delete below blocks on disk I/O.
        super.assertNotMainThread();
        // The writable database is opened before the transaction, so the file has been created or
        // validated through the callback before any delete runs.
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Only the rows go. room_master_table and the table definition stay, so the next open
            // still validates.
            db.execSQL("DELETE FROM `servers`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful was reached. A
            // failing delete rolls back and leaves every row in place.
            super.endTransaction();
        }
    }

    /**
     * Schema delegate handed to RoomOpenHelper. Its methods act on the connection passed in while
     * the file is created, migrated or opened, and they reach back to the owning database for its
     * callbacks and invalidation tracker.
     */
    static class AppDatabaseCallback extends RoomOpenHelper.Delegate {

        public final AppDatabase_Impl database;

        public AppDatabaseCallback(final AppDatabase_Impl database) {
            // 23 is the schema version this callback builds and validates; changing the servers table
            // without raising it leaves existing files failing the check in onValidateSchema.
            super(23);
            this.database = database;
        }

        @Override
        public final void createAllTables(final SupportSQLiteDatabase db) {
            // Defines the 28 columns in the same order the insertion and update adapters bind
            // them. id is AUTOINCREMENT, so a row inserted with a NULL id gets a fresh key, and
            // only tx and rx are NOT NULL. Any change here must be mirrored in onValidateSchema.
            db.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`isp` TEXT, `jkdfidiodooo` TEXT, `flag` TEXT, `type` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER, `ip` TEXT, `name` TEXT, `ordering` INTEGER, `subName` TEXT, `status` INTEGER, `irancell` INTEGER, `mokhaberat` INTEGER, `hamrahaval` INTEGER, `rightel` INTEGER, `allIsp` INTEGER, `isPremiumServer` INTEGER, `isPremiumServerV` INTEGER, `timeOut` INTEGER, `ping_time` INTEGER, `jhvxjchvb` INTEGER, `dfkvjdfkj` INTEGER, `connected` INTEGER, `selected` INTEGER, `isPremium` INTEGER, `isExpanded` INTEGER, `tx` INTEGER NOT NULL, `rx` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 stores the identity hash that RoomOpenHelper reads back on later opens. It is
            // the same string as the first hash passed in createOpenHelper, so the two change
            // together.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec24ad99d39d6768e0c3045d08a54dc7')");
        }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase db) {
            // Runs on a destructive migration: servers is dropped, then each registered callback
            // is told through onDestructiveMigration before RoomOpenHelper recreates the tables.
            db.execSQL("DROP TABLE IF EXISTS `servers`");
            // mCallbacks is null when the builder added no callbacks, which is why each loop over
            // it is guarded.
            if (database.mCallbacks != null) {
                for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) database.mCallbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public final void onCreate(final SupportSQLiteDatabase db) {
            if (database.mCallbacks != null) {
                for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) database.mCallbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public final void onOpen(final SupportSQLiteDatabase db) {
            // The open connection is stored before the invalidation tracker starts and the registered
            // callbacks run, so they can use the database.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
            if (database.mCallbacks != null) {
                for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) database.mCallbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public final void onPreMigrate(final SupportSQLiteDatabase db) {
            // Drops Room's full-text-search sync triggers before any migration step, so they
            // cannot fire against tables while the migration changes them.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
            // The capacity of 28 matches the column count of servers. Each entry gives the name,
            // SQL type, not-null flag, primary-key position (0 when the column is not part of the
            // key) and no default.
            final HashMap<String, TableInfo.Column> columns = new HashMap<>(28);
            columns.put("isp", new TableInfo.Column("isp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("jkdfidiodooo", new TableInfo.Column("jkdfidiodooo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // id is the only key column, at position 1. It is not marked not-null, matching the
            // DDL, where INTEGER PRIMARY KEY carries no NOT NULL.
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("ordering", new TableInfo.Column("ordering", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("subName", new TableInfo.Column("subName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("irancell", new TableInfo.Column("irancell", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("mokhaberat", new TableInfo.Column("mokhaberat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("hamrahaval", new TableInfo.Column("hamrahaval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("rightel", new TableInfo.Column("rightel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("allIsp", new TableInfo.Column("allIsp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("isPremiumServer", new TableInfo.Column("isPremiumServer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("isPremiumServerV", new TableInfo.Column("isPremiumServerV", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("timeOut", new TableInfo.Column("timeOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("ping_time", new TableInfo.Column("ping_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("jhvxjchvb", new TableInfo.Column("jhvxjchvb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("dfkvjdfkj", new TableInfo.Column("dfkvjdfkj", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("connected", new TableInfo.Column("connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // tx and rx are the only not-null columns, matching the NOT NULL in createAllTables. A
            // file where they allow NULL fails the comparison below.
            columns.put("tx", new TableInfo.Column("tx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("rx", new TableInfo.Column("rx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // The expected table declares no foreign keys and no indices.
            final TableInfo expected = new TableInfo("servers", columns, new HashSet<>(0), new HashSet<>(0));
            // Reads the columns, foreign keys and indices that SQLite reports for servers in the
            // open file.
            final TableInfo actual = TableInfo.read(db, "servers");
            if (!expected.equals(actual)) {
                // On a mismatch the result is false and the message holds both descriptions.
                // RoomOpenHelper then refuses to open the file instead of letting DAOs run against
                // the wrong layout.
                return new RoomOpenHelper.ValidationResult(false, "servers(ixlevia.network.models.config.V2ray).\n Expected:\n" + expected + "\n Found:\n" + actual);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }

    }
}
