/*
 * Holds one Room database file named bazi_cache, built in a static initializer when the class is
 * first used, with main-thread queries allowed, so AppContext.getContext() must already return a
 * context then.
 */
package aili.we.zal.engthchar.xa.maindata.localdata;

import aili.we.zal.engthchar.app.util.AppContext;

import androidx.room.RoomDatabase;

public abstract class CacheDatabase extends RoomDatabase {

    public abstract CacheDao getCacheDao();

    private static final CacheDatabase instance;

    static {
        instance = androidx.room.Room.databaseBuilder(AppContext.getContext(), CacheDatabase.class, "bazi_cache")
                .allowMainThreadQueries()
                .build();
    }

    public static CacheDatabase getInstance() {
        return instance;
    }

}
