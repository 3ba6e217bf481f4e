/*
 * Declares the reads and writes for four kinds of cached record: fortune and jieqi entries fetched
 * by a string key or year, and commemoration and BaZi records returned as lists.
 */
package aili.we.zal.engthchar.xa.maindata.localdata;

import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneCache;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiCache;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;

import java.util.List;

/**
 * CacheDatabase_Impl.getCacheDao creates one CacheDaoImpl per database and returns that same
 * object on every later call.
 */
public interface CacheDao {

    FortuneCache getFortune(String key);

    long insertFortune(FortuneCache cache);


    JieqiCache getJieqi(String year);

    long insertJieqi(JieqiCache cache);


    long insertCommemoration(CommemorationBean bean);

    void deleteCommemoration(CommemorationBean bean);

    List<CommemorationBean> getAllCommemorations();


    long insertBaZi(BaZiBean bean);

    int updateBaZi(BaZiBean bean);

    List<BaZiBean> getAllBaZi();
}
