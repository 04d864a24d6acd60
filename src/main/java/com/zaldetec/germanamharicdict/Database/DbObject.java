package com.zaldetec.germanamharicdict.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Creates (if necessary) and opens a connection
 * to the SQLite database.
 */
public class DbObject
{

    // Database open/upgrade helper
    private static MyDatabase dbHelper;
    /**
     * Every instance keeps its own connection, while the static dbHelper is replaced by each new
     * instance.
     */
    private SQLiteDatabase db;

    public DbObject(Context context)
    {
        dbHelper = new MyDatabase(context);
        db = dbHelper.getWritableDatabase();
        // With the database already open, getReadableDatabase hands back that same writable
        // database, so db stays writable.
        db = dbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getDbConnection()
    {
        return db;
    }

    public void closeDbConnection()
    {
        if(db!=null)
            db.close();
    }
}
