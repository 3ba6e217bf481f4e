package aili.we.zal.engthchar.xa.cache;

import aili.we.zal.engthchar.xa.maindata.localdata.CacheDatabase;

/**
 * A model kept in the cache database under a key: createKey gives the key a caller's key is
 * stored under, and reloadFromCachedModel takes over the fields of an older cached copy,
 * returning whether the caller should still refresh it.
 */
public abstract class CachedModel {

    public abstract String createKey(String key);

    public abstract boolean reloadFromCachedModel(CacheDatabase db, CachedModel oldModel);
}
