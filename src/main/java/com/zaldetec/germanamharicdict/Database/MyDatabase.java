/*
 * Opens the app's prebuilt SQLite database through SQLiteAssetHelper and replaces the on-device
 * copy with the bundled asset when the stored version differs. The constructor compares the
 * version held by SharPrefManager with DATABASE_VERSION. Only on a mismatch does initialize check
 * the file, delete it if a second version record in the default preferences also disagrees, and
 * copy the asset in when no file is left. onUpgrade does nothing, so version changes are handled
 * only by this file replacement.
 */
package com.zaldetec.germanamharicdict.Database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDatabase extends SQLiteAssetHelper {

    private static final String TAG = "";
    private static final String DATABASE_NAME = "Arial.ttf";
    private static final int DATABASE_VERSION = 1;
    SharPrefManager sharPrefManager;
    private static final String SP_KEY_DB_VER = "db_ver";
    private final Context mContext;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        sharPrefManager = new SharPrefManager(context);
        if (sharPrefManager.getVersion() != DATABASE_VERSION)
            initialize();
    }

    private void initialize() {
        if (databaseExists()) {
            // The default-preferences value is used when present, and the SharPrefManager value is
            // only the fallback. If the file exists and this value already equals
            // DATABASE_VERSION, nothing is deleted or copied and SharPrefManager keeps its old
            // value, so the same check runs again on the next construction.
            int dbVersion = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(SP_KEY_DB_VER, sharPrefManager.getVersion());
            if (DATABASE_VERSION != dbVersion) {
                File dbFile = mContext.getDatabasePath(DATABASE_NAME);
                // The new version is recorded before the delete, so it stays recorded even when
                // the delete fails and only a warning is logged.
                sharPrefManager.setVersion(DATABASE_VERSION);
                if (!dbFile.delete()) {
                    Log.w(TAG, "Unable to update database");
                }
            }
        }
        if (!databaseExists()) {
            createDatabase();
        }
    }

    private boolean databaseExists() {
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        return dbFile.exists();
    }

    // Copies the bundled database from the assets into the database directory
    private void createDatabase() {

        String parentPath = mContext.getDatabasePath(DATABASE_NAME).getParent();
        String path = mContext.getDatabasePath(DATABASE_NAME).getPath();

        File file = new File(parentPath);
        if (!file.exists()) {
            // mkdir creates only the last directory level; if it fails, the copy is skipped
            // entirely.
            if (!file.mkdir()) {
                Log.w(TAG, "Unable to create database directory");
                return;
            }
        }
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            myInput = mContext.getAssets().open(DATABASE_NAME);
            myOutput = new FileOutputStream(path);

            byte[] buffer = new byte[1024];
            int length;
            // Copies the asset in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
            SharedPreferences.Editor editor = sharedPref.edit();
            // This is written only after a full copy. A caught IOException skips it, but the
            // SharPrefManager version at the end of the method is still set.
            editor.putInt(SP_KEY_DB_VER, DATABASE_VERSION);
            editor.commit();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (myOutput != null) {
                try {
                    myOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        sharPrefManager.setVersion(DATABASE_VERSION);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
