package aili.we.zal.engthchar.xa.maindata.localdata;

import androidx.room.g_2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Defines the four tables of the cache database, creates them on first open and checks their
 * layout on every open.
 */
public final class CacheDatabase_Impl extends CacheDatabase {
    /**
     * volatile, so the unlocked read in getCacheDao sees a fully built instance.
     */
    private volatile CacheDao daoInstance;

    @Override
    protected androidx.room.d d() {
        // Names the same four tables that are created, dropped and checked below. A new table must
        // be listed in each place.
        return new androidx.room.d(this, "fortune_tb", "jieqi_tb", "commemoration_tb", "bazi_tb");
    }

    @Override
    protected g.n.a.c e(androidx.room.a config) {
        final g_2 openCallback = new g_2(config, new g_2.a(1) {
            @Override
            public void a(g.n.a.b db) {
                // Fortune and jieqi rows are keyed by text (key or year) and hold nullable BLOB
                // data.
                db.execSQL("CREATE TABLE IF NOT EXISTS `fortune_tb` (`key` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `jieqi_tb` (`year` TEXT NOT NULL, `data` BLOB, PRIMARY KEY(`year`))");
                // Commemoration and bazi rows use auto-increment ids. remind_db, redo_db and sex
                // are NOT NULL integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `commemoration_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title_db` TEXT, `date_db` TEXT, `remind_db` INTEGER NOT NULL, `redo_db` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `bazi_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_tb` TEXT, `date_tb` TEXT, `sex` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the same one passed as the first hash argument below. Both
                // must change together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dbfa75e468417d81212270fd97aad97e\")");
            }

            @Override
            public void b(g.n.a.b db) {
                // Drops all four tables, including the user's commemoration and bazi entries, not
                // only the cached responses.
                db.execSQL("DROP TABLE IF EXISTS `fortune_tb`");
                db.execSQL("DROP TABLE IF EXISTS `jieqi_tb`");
                db.execSQL("DROP TABLE IF EXISTS `commemoration_tb`");
                db.execSQL("DROP TABLE IF EXISTS `bazi_tb`");
            }

            @Override
            protected void c(g.n.a.b db) {
                if (CacheDatabase_Impl.this.g_4 != null) {
                    for (int i = 0, size = CacheDatabase_Impl.this.g_4.size(); i < size; i++) {
                        (CacheDatabase_Impl.this.g_4.get(i)).a(db);
                    }
                }
            }

            @Override
            public void d(g.n.a.b db) {
                CacheDatabase_Impl.this.a_4 = db;
                CacheDatabase_Impl.this.l(db);
                if (CacheDatabase_Impl.this.g_4 != null) {
                    for (int i = 0, size = CacheDatabase_Impl.this.g_4.size(); i < size; i++) {
                        (CacheDatabase_Impl.this.g_4.get(i)).b(db);
                    }
                }
            }

            @Override
            protected void e(g.n.a.b db) {
                // The expected columns of each table are compared with the layout read from the
                // open database. Any difference throws IllegalStateException and the database does
                // not open.
                final HashMap<String, androidx.room.k.a.a_2> _columnsFortuneTb = new HashMap<>(2);
                _columnsFortuneTb.put("key", new androidx.room.k.a.a_2("key", "TEXT", true, 1));
                _columnsFortuneTb.put("data", new androidx.room.k.a.a_2("data", "BLOB", false, 0));
                final HashSet<androidx.room.k.a.b> _foreignKeysFortuneTb = new HashSet<>(0);
                final HashSet<androidx.room.k.a.d> _indicesFortuneTb = new HashSet<>(0);
                final androidx.room.k.a _infoFortuneTb = new androidx.room.k.a("fortune_tb", _columnsFortuneTb, _foreignKeysFortuneTb, _indicesFortuneTb);
                final androidx.room.k.a _existingFortuneTb = androidx.room.k.a.a(db, "fortune_tb");
                if (!_infoFortuneTb.equals(_existingFortuneTb)) {
                    throw new IllegalStateException("Migration didn't properly handle fortune_tb(aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneCache).\n"
                            + " Expected:\n" + _infoFortuneTb + "\n"
                            + " Found:\n" + _existingFortuneTb);
                }
                // The same check for jieqi_tb.
                final HashMap<String, androidx.room.k.a.a_2> _columnsJieqiTb = new HashMap<>(2);
                _columnsJieqiTb.put("year", new androidx.room.k.a.a_2("year", "TEXT", true, 1));
                _columnsJieqiTb.put("data", new androidx.room.k.a.a_2("data", "BLOB", false, 0));
                final HashSet<androidx.room.k.a.b> _foreignKeysJieqiTb = new HashSet<>(0);
                final HashSet<androidx.room.k.a.d> _indicesJieqiTb = new HashSet<>(0);
                final androidx.room.k.a _infoJieqiTb = new androidx.room.k.a("jieqi_tb", _columnsJieqiTb, _foreignKeysJieqiTb, _indicesJieqiTb);
                final androidx.room.k.a _existingJieqiTb = androidx.room.k.a.a(db, "jieqi_tb");
                if (!_infoJieqiTb.equals(_existingJieqiTb)) {
                    throw new IllegalStateException("Migration didn't properly handle jieqi_tb(aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiCache).\n"
                            + " Expected:\n" + _infoJieqiTb + "\n"
                            + " Found:\n" + _existingJieqiTb);
                }
                // The same check for commemoration_tb, with five columns.
                final HashMap<String, androidx.room.k.a.a_2> _columnsCommemorationTb = new HashMap<>(5);
                _columnsCommemorationTb.put("id", new androidx.room.k.a.a_2("id", "INTEGER", true, 1));
                _columnsCommemorationTb.put("title_db", new androidx.room.k.a.a_2("title_db", "TEXT", false, 0));
                _columnsCommemorationTb.put("date_db", new androidx.room.k.a.a_2("date_db", "TEXT", false, 0));
                _columnsCommemorationTb.put("remind_db", new androidx.room.k.a.a_2("remind_db", "INTEGER", true, 0));
                _columnsCommemorationTb.put("redo_db", new androidx.room.k.a.a_2("redo_db", "INTEGER", true, 0));
                final HashSet<androidx.room.k.a.b> _foreignKeysCommemorationTb = new HashSet<>(0);
                final HashSet<androidx.room.k.a.d> _indicesCommemorationTb = new HashSet<>(0);
                final androidx.room.k.a _infoCommemorationTb = new androidx.room.k.a("commemoration_tb", _columnsCommemorationTb, _foreignKeysCommemorationTb, _indicesCommemorationTb);
                final androidx.room.k.a _existingCommemorationTb = androidx.room.k.a.a(db, "commemoration_tb");
                if (!_infoCommemorationTb.equals(_existingCommemorationTb)) {
                    throw new IllegalStateException("Migration didn't properly handle commemoration_tb(aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationBean).\n"
                            + " Expected:\n" + _infoCommemorationTb + "\n"
                            + " Found:\n" + _existingCommemorationTb);
                }
                // The same check for bazi_tb, with four columns.
                final HashMap<String, androidx.room.k.a.a_2> _columnsBaziTb = new HashMap<>(4);
                _columnsBaziTb.put("id", new androidx.room.k.a.a_2("id", "INTEGER", true, 1));
                _columnsBaziTb.put("name_tb", new androidx.room.k.a.a_2("name_tb", "TEXT", false, 0));
                _columnsBaziTb.put("date_tb", new androidx.room.k.a.a_2("date_tb", "TEXT", false, 0));
                _columnsBaziTb.put("sex", new androidx.room.k.a.a_2("sex", "INTEGER", true, 0));
                final HashSet<androidx.room.k.a.b> _foreignKeysBaziTb = new HashSet<>(0);
                final HashSet<androidx.room.k.a.d> _indicesBaziTb = new HashSet<>(0);
                final androidx.room.k.a _infoBaziTb = new androidx.room.k.a("bazi_tb", _columnsBaziTb, _foreignKeysBaziTb, _indicesBaziTb);
                final androidx.room.k.a _existingBaziTb = androidx.room.k.a.a(db, "bazi_tb");
                if (!_infoBaziTb.equals(_existingBaziTb)) {
                    throw new IllegalStateException("Migration didn't properly handle bazi_tb(aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean).\n"
                            + " Expected:\n" + _infoBaziTb + "\n"
                            + " Found:\n" + _existingBaziTb);
                }
            }
        }, "dbfa75e468417d81212270fd97aad97e", "85752cba2ad6b677675bb817a41b8383");
        final g.n.a.c.b _sqliteConfig = g.n.a.c.b.a(config.b)
                .c(config.c)
                .b(openCallback)
                .a();
        final g.n.a.c _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public CacheDao getCacheDao() {
        // Double-checked creation. The second check inside the lock makes sure only one
        // CacheDaoImpl is ever built, even when threads race.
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
