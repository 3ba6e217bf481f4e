package aili.we.zal.engthchar.xa.cache;

/**
 * The cache a loader hands to its callbacks; the entries themselves live in the cache database
 * (ObjectCache).
 */
public class DataCache {
}
