/*
 * Builds the private database folder path and the fixed .db paths that AssetDbLoader checks and
 * unpacks into. Each getDbDir call creates the mydb folder when it is absent.
 */
package aili.we.zal.engthchar.app.util;

import aili.we.zal.engthchar.xa.applications.MyApplication;

import android.os.Build;

import java.io.File;

public class DbPaths {

    public static  String dreamsDirName = "dreams";
    public static  String ecalendarDirName = "etouch_ecalendar";
    public static  String mysxDirName = "mysxdb";
    /**
     * These paths are computed once, at class initialisation, through MyApplication. Later changes
     * to the non-final folder names do not change them. An example path is <data
     * dir>/mydb/dreams/dreams.db.
     */
    public static final String dreamsDbPath = getDbDir() + dreamsDirName + "/" + dreamsDirName + ".db";
    public static final String ecalendarDbPath = getDbDir() + ecalendarDirName + "/" + ecalendarDirName + ".db";
    public static final String mysxDbPath = getDbDir() + mysxDirName + "/" + mysxDirName + ".db";

    private static String getDataDirPath() {
        String filePath;
        // From API 24, getDataDir supplies the directory; below that, the path is assembled from
        // the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = MyApplication.getInstance().getApplicationContext().getDataDir();
            filePath = file.getAbsolutePath();
        } else {
            filePath = "data/data/" + MyApplication.getInstance().getApplicationContext().getPackageName();
        }
        return filePath;
    }

    public static String getDbDir() {
        String fileDir = getDataDirPath() + "/mydb/";
        File dbFileDir = new File(fileDir);
        if (!dbFileDir.exists()) {
            dbFileDir.mkdir();
        }
        return fileDir;
    }

}
