/*
 * Supplies Room's concrete database for CacheDatabase. On first creation it runs the CREATE
 * statements for fortune_tb, jieqi_tb, commemoration_tb and bazi_tb, and on a version change it
 * compares each table's real shape with the expected one. The open helper is built from the passed
 * DatabaseConfiguration, with a RoomOpenHelper callback that also writes and checks the identity
 * hash. Once the database is open, the invalidation tracker watches the same four tables.
 * clearAllTables empties all four in one transaction, and getCacheDao hands out a single lazily
 * built CacheDaoImpl.
 */
package aili.we.zal.engthchar.xa.maindata.localdata;

import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class CacheDatabase_Impl extends CacheDatabase {
    /**
     * Written once under the lock in getCacheDao; volatile makes the unlocked read see a fully
     * built instance rather than a stale null.
     */
    private volatile CacheDao daoInstance;

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // These table names must match the ones created below, or writes to a table will not
        // notify observers of it.
        return new androidx.room.InvalidationTracker(this, "fortune_tb", "jieqi_tb", "commemoration_tb", "bazi_tb");
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version, and the two hash strings at the end are
        // the identity and legacy hashes that RoomOpenHelper checks against room_master_table when
        // it opens the database.
        final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Fortune and jieqi rows are keyed by a non-null text column with a nullable BLOB
                // payload, so each key or year holds at most one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fortune_tb` (`key` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `jieqi_tb` (`year` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`year`))");
                // Ids are AUTOINCREMENT, so SQLite never reuses an id even after rows are deleted;
                // remind_db, redo_db and the sex column in bazi_tb are NOT NULL integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `commemoration_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title_db` TEXT, `date_db` TEXT, `remind_db` INTEGER NOT NULL, `redo_db` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `bazi_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_tb` TEXT, `date_tb` TEXT, `sex` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity string written here is the same one passed as RoomOpenHelper's
                // first hash, and RoomOpenHelper compares it with this row on each open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dbfa75e468417d81212270fd97aad97e\")");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only the four entity tables are dropped; room_master_table stays in place.
                db.execSQL("DROP TABLE IF EXISTS `fortune_tb`");
                db.execSQL("DROP TABLE IF EXISTS `jieqi_tb`");
                db.execSQL("DROP TABLE IF EXISTS `commemoration_tb`");
                db.execSQL("DROP TABLE IF EXISTS `bazi_tb`");
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mCallbacks is null when no callbacks were registered on the builder, so the loop
                // is guarded.
                if (CacheDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = CacheDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        (CacheDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mDatabase is assigned before the invalidation tracker is set up on the same
                // connection, and builder callbacks run last.
                CacheDatabase_Impl.this.mDatabase = db;
                CacheDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CacheDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = CacheDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
                        (CacheDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Each block builds the expected TableInfo and reads the live table, then throws
                // IllegalStateException on any difference, which aborts the open. Column takes a
                // name, a type, a not-null flag and a primary-key position, so key is TEXT, NOT
                // NULL and the first key column.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFortuneTb = new HashMap<>(2);
                _columnsFortuneTb.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 1));
                _columnsFortuneTb.put("data", new androidx.room.util.TableInfo.Column("data", "BLOB", false, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFortuneTb = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesFortuneTb = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoFortuneTb = new androidx.room.util.TableInfo("fortune_tb", _columnsFortuneTb, _foreignKeysFortuneTb, _indicesFortuneTb);
                final androidx.room.util.TableInfo _existingFortuneTb = androidx.room.util.TableInfo.read(db, "fortune_tb");
                // TableInfo equality covers columns, foreign keys and indices, and here the
                // expected foreign-key and index sets are empty.
                if (!_infoFortuneTb.equals(_existingFortuneTb)) {
                    throw new IllegalStateException("Migration didn't properly handle fortune_tb(aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneCache).\n"
                            + " Expected:\n" + _infoFortuneTb + "\n"
                            + " Found:\n" + _existingFortuneTb);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsJieqiTb = new HashMap<>(2);
                _columnsJieqiTb.put("year", new androidx.room.util.TableInfo.Column("year", "TEXT", true, 1));
                _columnsJieqiTb.put("data", new androidx.room.util.TableInfo.Column("data", "BLOB", false, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysJieqiTb = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesJieqiTb = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoJieqiTb = new androidx.room.util.TableInfo("jieqi_tb", _columnsJieqiTb, _foreignKeysJieqiTb, _indicesJieqiTb);
                final androidx.room.util.TableInfo _existingJieqiTb = androidx.room.util.TableInfo.read(db, "jieqi_tb");
                if (!_infoJieqiTb.equals(_existingJieqiTb)) {
                    throw new IllegalStateException("Migration didn't properly handle jieqi_tb(aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiCache).\n"
                            + " Expected:\n" + _infoJieqiTb + "\n"
                            + " Found:\n" + _existingJieqiTb);
                }
                // Five columns: only id is a primary key, at position 1, and remind_db and redo_db
                // must be NOT NULL to match the CREATE statement.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCommemorationTb = new HashMap<>(5);
                _columnsCommemorationTb.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCommemorationTb.put("title_db", new androidx.room.util.TableInfo.Column("title_db", "TEXT", false, 0));
                _columnsCommemorationTb.put("date_db", new androidx.room.util.TableInfo.Column("date_db", "TEXT", false, 0));
                _columnsCommemorationTb.put("remind_db", new androidx.room.util.TableInfo.Column("remind_db", "INTEGER", true, 0));
                _columnsCommemorationTb.put("redo_db", new androidx.room.util.TableInfo.Column("redo_db", "INTEGER", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCommemorationTb = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesCommemorationTb = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoCommemorationTb = new androidx.room.util.TableInfo("commemoration_tb", _columnsCommemorationTb, _foreignKeysCommemorationTb, _indicesCommemorationTb);
                final androidx.room.util.TableInfo _existingCommemorationTb = androidx.room.util.TableInfo.read(db, "commemoration_tb");
                if (!_infoCommemorationTb.equals(_existingCommemorationTb)) {
                    throw new IllegalStateException("Migration didn't properly handle commemoration_tb(aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationBean).\n"
                            + " Expected:\n" + _infoCommemorationTb + "\n"
                            + " Found:\n" + _existingCommemorationTb);
                }
                // Must stay in step with the bazi_tb CREATE statement: four columns, id as the
                // only key, and sex NOT NULL.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBaziTb = new HashMap<>(4);
                _columnsBaziTb.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBaziTb.put("name_tb", new androidx.room.util.TableInfo.Column("name_tb", "TEXT", false, 0));
                _columnsBaziTb.put("date_tb", new androidx.room.util.TableInfo.Column("date_tb", "TEXT", false, 0));
                _columnsBaziTb.put("sex", new androidx.room.util.TableInfo.Column("sex", "INTEGER", true, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBaziTb = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesBaziTb = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoBaziTb = new androidx.room.util.TableInfo("bazi_tb", _columnsBaziTb, _foreignKeysBaziTb, _indicesBaziTb);
                final androidx.room.util.TableInfo _existingBaziTb = androidx.room.util.TableInfo.read(db, "bazi_tb");
                if (!_infoBaziTb.equals(_existingBaziTb)) {
                    throw new IllegalStateException("Migration didn't properly handle bazi_tb(aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean).\n"
                            + " Expected:\n" + _infoBaziTb + "\n"
                            + " Found:\n" + _existingBaziTb);
                }
            }
        }, "dbfa75e468417d81212270fd97aad97e", "85752cba2ad6b677675bb817a41b8383");
        // The helper uses the database name and context from the builder's configuration, with
        // openCallback handling create, open and validation.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        // The factory from the configuration creates the actual SQLite helper, and the connection
        // itself opens later, on first use.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Runs RoomDatabase's main-thread check before touching the tables.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction, so a failure part way through leaves every
            // table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `fortune_tb`");
            _db.execSQL("DELETE FROM `jieqi_tb`");
            _db.execSQL("DELETE FROM `commemoration_tb`");
            _db.execSQL("DELETE FROM `bazi_tb`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint folds the deletions into the main
            // file; VACUUM runs only outside a transaction because SQLite rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CacheDao getCacheDao() {
        // Double-checked locking: after the first call, the unlocked read returns the cached DAO,
        // and the second null check inside the lock stops two threads from each building one.
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized (this) {
                if (daoInstance == null) {
                    daoInstance = new CacheDaoImpl(this);
                }
                return daoInstance;
            }
        }
    }
}
