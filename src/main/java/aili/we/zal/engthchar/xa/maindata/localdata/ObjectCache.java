/*
 * Stores arbitrary objects as Java-serialized byte arrays in fortune_tb and jieqi_tb through the
 * cache DAO and reads them back by key. Each put serializes the object and inserts it, replacing
 * any conflicting row; each get fetches the row and deserializes its bytes, returning null when
 * there is no row or data or when decoding fails.
 */
package aili.we.zal.engthchar.xa.maindata.localdata;

import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneCache;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象缓存，用于取出后缓存，再下次读取时使用
 */

public class ObjectCache {

   /*签文缓存*/
    public static <T> void putFortuneObject(String key, T object) {
        FortuneCache cache = new FortuneCache();
        cache.key = key;
        // An object that cannot be serialized is stored as an empty array, which the getter later
        // turns into null.
        cache.data = serialize(object);
        CacheDatabase.getInstance().getCacheDao().insertFortune(cache);
    }
    public static Object getFortuneObject(String key) {
        FortuneCache cache = CacheDatabase.getInstance().getCacheDao().getFortune(key);
        // Returns an untyped Object; the caller casts it to the type that was put.
        if (cache != null && cache.data != null) return deserialize(cache.data);
        return null;
    }
    /*节气缓存*/
    public static <T> void putJieqiObject(String key, T object) {
        JieqiCache cache = new JieqiCache();
        cache.year = key;
        cache.data = serialize(object);
        CacheDatabase.getInstance().getCacheDao().insertJieqi(cache);
    }
    public static Object getJieqiObject(String key) {
        JieqiCache cache = CacheDatabase.getInstance().getCacheDao().getJieqi(key);
        if (cache != null && cache.data != null) return deserialize(cache.data);
        return null;
    }
    private static <T> byte[] serialize(T object) {
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // flush pushes ObjectOutputStream's buffered bytes into baos; without it toByteArray
            // could miss the end of the stream.
            oos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) baos.close();
                if (oos != null) oos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception.
        return new byte[0];
    }

    private static Object deserialize(byte[] bytes) {
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bais);
            // An empty or truncated array, or a class that cannot be loaded, throws here and ends
            // in null.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bais != null) bais.close();
                if (ois != null) ois.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
