/*
 * Runs read-only SQLite queries against three local database files and turns the rows into the
 * beans used for dreams, huangli, draw lots and sxpp. A single shared instance caches one open
 * handle per database. Each public query first calls openDatabase with 1 (dreams), 2 (huangli and
 * draw-lots tables) or 3 (sxpp) to open that handle on demand. It then runs its query, copies
 * column values into beans and closes its cursor in a finally block. Exceptions are caught and
 * printed, so callers get an empty list, an empty string or null instead of an exception. The
 * handles stay open for later calls.
 */
package aili.we.zal.engthchar.xa.maindata.localdata;

import aili.we.zal.engthchar.xa.applications.MyApplication;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots.DrawLotsBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamEntity;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamLocalEntity;
import aili.we.zal.engthchar.app.util.DbPaths;
import aili.we.zal.engthchar.app.util.AppLog;
import aili.we.zal.engthchar.xa.maindata.HuangLiEntity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库查询类  LocalDatabaseManager
 */

public class LocalDatabaseManager {

    @SuppressLint("StaticFieldLeak")
    private static LocalDatabaseManager instance;
    /**
     * Cached handles, one per database file. openDatabase opens each one on first use or when it
     * is found closed, and otherwise reuses it.
     */
    private SQLiteDatabase dreamsDb;
    private SQLiteDatabase huangliDb;
    private SQLiteDatabase sxppDb;

    private LocalDatabaseManager() {
        MyApplication.getInstance();
    }

    /**
     * Created on the first call and reused afterwards, which is what lets the cached handles
     * outlive a single query.
     */
    public static LocalDatabaseManager getInstance() {
        if (instance == null) {
            instance = new LocalDatabaseManager();
        }
        return instance;
    }

    /**
     * TODO<按类型以只读方式打开本地数据库>
     *
     * @param type
     * @return : void
     */
    private void openDatabase(int type) {
        // A type other than 1, 2 or 3 opens nothing. If opening fails, the exception is only
        // printed and the field stays null or keeps its closed handle. The caller's query then
        // throws into its own catch, so the caller returns its empty default.
        try {
            if (1 == type) {
                if (dreamsDb == null || !dreamsDb.isOpen()) {
                    dreamsDb = SQLiteDatabase.openDatabase(DbPaths.dreamsDbPath, null, SQLiteDatabase.OPEN_READONLY);
                }
            } else if (2 == type) {
                if (huangliDb == null || !huangliDb.isOpen()) {
                    huangliDb = SQLiteDatabase.openDatabase(DbPaths.ecalendarDbPath, null, SQLiteDatabase.OPEN_READONLY);
                }
            } else if (3 == type) {
                if (sxppDb == null || !sxppDb.isOpen()) {
                    sxppDb = SQLiteDatabase.openDatabase(DbPaths.mysxDbPath, null, SQLiteDatabase.OPEN_READONLY);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * TODO<黄大仙签语query>
     *
     * @return : java.util.List<aili.we.zal.engthchar.xa.fragments.homefragemnts.drawlots.DrawLotsBean>
     */
    public List<DrawLotsBean> getDrawLots() {

        // Returns every row of the huangdaxianqian table with no filter or ordering. If an
        // exception occurs partway through, the rows already added are still returned.
        List<DrawLotsBean> drawLotsList = new ArrayList<>();
        Cursor cursor = null;
        try {

            // Type 2 selects the same database file that getHuangLi reads its huangli2012 table
            // from.
            openDatabase(2);
            cursor = huangliDb.query("huangdaxianqian", null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DrawLotsBean drawLotsBean = new DrawLotsBean();
                    drawLotsBean.num = cursor.getString(cursor.getColumnIndex("num"));
                    drawLotsBean.qianNum = cursor.getString(cursor.getColumnIndex("qianNum"));
                    drawLotsBean.xiongJi = cursor.getString(cursor.getColumnIndex("xiongJi"));
                    drawLotsBean.title = cursor.getString(cursor.getColumnIndex("title"));
                    drawLotsBean.qianci = cursor.getString(cursor.getColumnIndex("qianci"));
                    drawLotsBean.beijing = cursor.getString(cursor.getColumnIndex("beijing"));
                    drawLotsBean.liunian = cursor.getString(cursor.getColumnIndex("liunian"));
                    drawLotsBean.shiye = cursor.getString(cursor.getColumnIndex("shiye"));
                    drawLotsBean.caifu = cursor.getString(cursor.getColumnIndex("caifu"));
                    drawLotsBean.zishen = cursor.getString(cursor.getColumnIndex("zishen"));
                    drawLotsBean.jiating = cursor.getString(cursor.getColumnIndex("jiating"));
                    drawLotsBean.yinyuan = cursor.getString(cursor.getColumnIndex("yinyuan"));
                    drawLotsBean.yiju = cursor.getString(cursor.getColumnIndex("yiju"));
                    drawLotsBean.mingyu = cursor.getString(cursor.getColumnIndex("mingyu"));
                    drawLotsBean.jiankan = cursor.getString(cursor.getColumnIndex("jiankan"));
                    drawLotsBean.youyi = cursor.getString(cursor.getColumnIndex("youyi"));

                    drawLotsList.add(drawLotsBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return drawLotsList;
    }

    /**
     * TODO<黄历query>
     *
     * @param month
     * @param day
     * @return : aili.we.zal.engthchar.xa.maindata.HuangLiEntity
     */
    public HuangLiEntity getHuangLi(int month, int day) {
        HuangLiEntity huangLiEntity = null;
        Cursor cursor = null;

        try {

            // jx and gz are compared as strings built from the zero-based values. For example,
            // month 3 and day 15 query jx = "2" AND gz = "14".
            int jx = month - 1;
            int gz = day - 1;
            AppLog.log("mouth= " + jx);
            AppLog.log("day= " + gz);
            openDatabase(2);
            cursor = huangliDb.query("huangli2012", null, "jx =? AND gz =? ", new String[]{jx + "", gz + ""}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // When several rows match, each one replaces the entity, so the last row wins.
                // With no match the result stays null.
                while (cursor.moveToNext()) {
                    huangLiEntity = new HuangLiEntity();
                    huangLiEntity.dayYi = cursor.getString(cursor.getColumnIndex("yi"));
                    huangLiEntity.dayJi = cursor.getString(cursor.getColumnIndex("ji"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return huangLiEntity;
    }


    /**
     * TODO<属相配配查询>
     *
     * @param left  左侧属相
     * @param right 右侧属相
     * @return : java.lang.String
     */
    public String getSxppContent(String left, String right) {
        // The empty string is returned both for no match and for any error, so callers cannot tell
        // those two cases apart.
        String content = "";
        Cursor cursor = null;

        try {
            // Every "属" character is removed, so "属鼠" and "鼠" both look up "鼠". A null argument
            // throws here and the method returns the empty string.
            String leftAnimal = left.replace("属", "");
            String rightAnimal = right.replace("属", "");
            openDatabase(3);
            cursor = sxppDb.query("sxpp", null, "left =? AND right =? ", new String[]{leftAnimal, rightAnimal}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // 只取第一条记录
                cursor.moveToNext();
                content = cursor.getString(cursor.getColumnIndex("content"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return content;
    }

    //dreams 表  公周公解梦

    /**
     * TODO<本地梦名称搜索>
     *
     * @param keyword 搜索关键词
     * @return : java.util.List<aili.we.zal.engthchar.xa.fragments.homefragemnts.dream.DreamLocalEntity>
     */
    public List<DreamLocalEntity> searchDreams(String keyword) {

        List<DreamLocalEntity> dreamLocalBeanList = new ArrayList<>();
        // A null or empty keyword returns an empty list before the database is opened.
        if (TextUtils.isEmpty(keyword)) {
            return dreamLocalBeanList;
        }
        Cursor cursor = null;
        try {
            //第一个为搜索传入values数组，列举那些字段
            String[] columns = {"question", "answer"};

            //第二个为where 条件  可多字段 一般是如key=condition
            //第三个为String[] 是where条件key对应的values
            //第四个为groupby 分组
            //第五个having 过滤
            //第六个是orderby 排序

            openDatabase(1);

            // The keyword is wrapped as %keyword%, so any question containing it matches; e.g. "蛇"
            // becomes "%蛇%". A % or _ inside the keyword also acts as a LIKE wildcard. No ORDER BY
            // is given, so the first row, which searchDreamAsync passes on, is whichever row
            // SQLite returns first.
            cursor = dreamsDb.query("dreams", columns, "question LIKE ?", new String[]{"%" + keyword + "%"}, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DreamLocalEntity dreamLocalEntity = new DreamLocalEntity();
                    String titleName = cursor.getString(cursor.getColumnIndex("question"));
                    String contentData = cursor.getString(cursor.getColumnIndex("answer"));
                    dreamLocalEntity.titleName = titleName;
                    dreamLocalEntity.contentData = contentData;
                    dreamLocalBeanList.add(dreamLocalEntity);
                    AppLog.log("titleName= " + titleName);
                    AppLog.log("=============================================== ");

                    AppLog.log("contentData= " + contentData);
                }
            }
        } catch (Exception e) {
            // On error the rows already read stay in the returned list.
            AppLog.log("e== " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return dreamLocalBeanList;
    }


    /**
     * 按照type类型查询当前type的所有数据
     *
     * @param type
     * @return
     */
    public List<DreamEntity.DataBean.DreamsBean> getDreamsByType(String type) {
        List<DreamEntity.DataBean.DreamsBean> dreams = new ArrayList<>();
        // A null or empty type returns an empty list without touching the database.
        if (TextUtils.isEmpty(type)) {
            return dreams;
        }
        Cursor cursor = null;
        try {
            //第一个为搜索传入values数组，列举那些字段
            String[] columns = {"question", "answer"};

            //第二个为where 条件  可多字段 一般是如key=condition
            //第三个为String[] 是where条件key对应的values
            //第四个为groupby 分组
            //第五个having 过滤
            //第六个是orderby 排序

            openDatabase(1);

            // type_id is matched as an exact string, e.g. "10" for the slot AsyncDataLoader fills
            // first. Each match becomes a DreamsBean whose title comes from question and whose
            // answer comes from answer.
            cursor = dreamsDb.query("dreams", columns, "type_id=?", new String[]{type}, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DreamEntity.DataBean.DreamsBean dream = new DreamEntity.DataBean.DreamsBean();
                    String titleName = cursor.getString(cursor.getColumnIndex("question"));
                    String contentData = cursor.getString(cursor.getColumnIndex("answer"));
                    dream.setTitle(titleName);
                    dream.answer = contentData;
                    dreams.add(dream);
                }
            }
        } catch (Exception e) {
            AppLog.log("e== " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return dreams;
    }
}
