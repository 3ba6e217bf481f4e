/*
 * Copies bundled assets into the app's private mydb folder and unpacks zipped databases there.
 * unzipDatabase maps a type number to a .db path and folder name from DbPaths. Only when that .db
 * file is absent does it ask ensureAssetFile for the folder's zip, which copyAsset writes into
 * mydb, and then extracts it with zip4j. Failures at any step are printed or logged and swallowed,
 * so callers get no signal that a copy or extraction went wrong.
 */
package aili.we.zal.engthchar.app.util;

import aili.we.zal.engthchar.xa.applications.MyApplication;

import android.content.Context;
import android.text.TextUtils;

import net.lingala.zip4j.ZipFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDbLoader {

    private static void copyAsset(Context context, String assetFileName,
                                  String resultFilePath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File outFile = new File(resultFilePath);
            inputStream = context.getAssets().open(assetFileName);

            // A missing target has length 0, so it is copied unless available() also reports 0. A
            // target whose length equals the stream's available() count is left as is.
            if (outFile.length() == inputStream.available()) {
                return;
            }
            // FileOutputStream truncates the target, so a shorter or partial earlier copy is
            // rewritten from the start rather than appended to.
            outputStream = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int length;
             // read returns -1 at end of stream, which ends the loop; each pass moves at most 1024
             // bytes.
             while ((length = inputStream.read(buffer)) > 0) {
                 outputStream.write(buffer, 0, length);
             }
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The File is returned even when copyAsset failed, so it may be missing or partial; the caller
     * only finds out when it reads it.
     */
    public static File ensureAssetFile(String dbFileName) {
        String resultFilePath = DbPaths.getDbDir() + File.separator + dbFileName;

        File result = new File(resultFilePath);
        AppLog.log("resultFilePath== " + resultFilePath);
        // copyAsset leaves a complete copy unchanged and copies again over a missing or cut one.
        copyAsset(MyApplication.getInstance(), dbFileName, resultFilePath);
        return result;
    }

    /**
     * 解压指定类型的数据库（1:dreams, 2:etouch_ecalendar, 3:mysxdb），已存在则不再解压
     *
     * @param dbType 数据库类型
     */
    public static void unzipDatabase(int dbType) {
        File databaseFile = null;
        String dbDirName = null;
        // dbType picks the path pair. For example, 2 gives
        // <mydb>/etouch_ecalendar/etouch_ecalendar.db with folder etouch_ecalendar. Any value
        // other than 1, 2 or 3 leaves both null, and the method returns at the next check.
        if (1 == dbType) {
            databaseFile = new File(DbPaths.dreamsDbPath);
            dbDirName = DbPaths.dreamsDirName;
        } else if (2 == dbType) {
            databaseFile = new File(DbPaths.ecalendarDbPath);
            dbDirName = DbPaths.ecalendarDirName;
        } else if (3 == dbType) {
            databaseFile = new File(DbPaths.mysxDbPath);
            dbDirName = DbPaths.mysxDirName;
        }
        if (databaseFile == null || TextUtils.isEmpty(dbDirName)) {
            AppLog.log("文件为空，无法返回");
            return;
        }

        AppLog.log("filegetAbsolutePath == " + databaseFile.getAbsolutePath());
        // Only the .db file's presence is checked; when it is missing, the zip asset is copied and
        // handed to ZipFile with the target folder.
        if (!databaseFile.exists()) {
            try {
                //zipfile
                File file = AssetDbLoader.ensureAssetFile(dbDirName + ".zip");
                AppLog.log("file== " + file.getAbsolutePath());
                //需要解压到的文件夹
                String targetDir = DbPaths.getDbDir() + dbDirName + "/";
                AppLog.log("targetDir == " + targetDir);
                ZipFile zipFile = new ZipFile(file);
                File dbDirFile = new File(targetDir);
                if (!dbDirFile.exists()) {
                    dbDirFile.mkdir();
                }
                zipFile.extractAll(targetDir);
            } catch (Exception ze) {
                AppLog.log("ziperror== " + ze.getMessage());
                ze.printStackTrace();
            }
        } else {
            AppLog.log("文件已存在,直接返回路径");
        }
    }
}
