/*
 * Wraps the app's SQLite database for word lookups, word lists, and the history and bookmark
 * tables. It inherits the open connection from DbObject, whose constructor creates a new helper
 * and opens the database, so every DbManager built opens its own connection. Lookups read the
 * dictionary table; the history and bookmark methods insert rows, list them newest first, delete
 * one, or clear all. The column names in its string fields must match the bundled database,
 * because getColumnIndexOrThrow throws when a column is missing.
 */
package com.zaldetec.germanamharicdict.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class DbManager extends DbObject {
    public static String AMHARIC = "amharic";
    public static String ENGLISH = "english";
    public static String GERMAN = "german";

    private boolean TF;
    private String WORD = "word";
    private String MEANING = "meaning";
    private String CATEGORY = "category";
    private String CATEGORY_TWO = "category_two";
    private String IMG_LOCATION = "img_location";
    private String SCIENTIFIC_NAME = "scientific_name";
    private String SEARCH_TAG = "search_tag";
    private String HAVE_IMAGE = "have_image";
    private String PAST_FORM = "past_form";
    private String PAST_PARTICIPLE = "past_participle";
    private String S_ES_IES = "s_es_ies";
    private String ING_FORM = "ing_form";
    private String PHRASES = "sentence";
    private String TABLE_NAME_DICT = "tblDict";
    private String TABLE_NAME_LANG2 = "dicBanTbl";
    private String SA_TABLE = "dicSaTbl";
    private String SENTENCE_TABLE = "dicSenTbl";
    private String BOOKMARK_TBL = "dicBookmarkTbl";
    private String HISTORY_TBL = "dicHistoryTbl";
    private String _ID = "_id";
    private String POS = "pos";
    private String SENTENCE = "sentence";
    private String DEFINITION = "definition";
    private String SYNONYM = "synonym";
    private String ANTONYM = "antonym";
    private String BOOKMARK = "bookmark";
    private String HISTORY = "history";
    Context mContext;

    public static String TABLE_VERB = "verbTbl";
    public static String TABLE_VOC = "vocTbl";
    public static String TABLE_PHRASES = "phrTbl";
    public static String TABLE_WB = "wbTbl";
    public static String TABLE_INDEX_WB = "indexWbTbl";
    public static String TABLE_INDEX_PHRASES = "indexPhrasesTbl";
    public static String TABLE_SORTLIST = "sortlistTbl";


    public DbManager(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * Returns every distinct value of one dictionary column, shortest first. For example, the
     * values "Haus", "Ei", "Hund", "Haus" collapse to three; sorting by length then puts "Ei"
     * first, followed by "Haus" and "Hund" in no defined order, because the HashSet step gives
     * equal lengths no order. An empty table returns an empty array, not null.
     */
    public String[] getAllWords(String column) {
        SQLiteDatabase db = getDbConnection();
        Cursor cursor = db.query(TABLE_NAME_DICT, new String[]{column}, null, null, null, null, null);
        String[] arr;
        int count = 0;
        String[] data;
        if (cursor.getCount() > 0) {
            data = new String[cursor.getCount()];
            while (cursor.moveToNext()) {
                data[count] = cursor.getString(cursor.getColumnIndex(column));
                count++;
            }
            arr = removeDub(data);
            Arrays.sort(arr, new comp());
            return arr;
        } else {
            return new String[0];
        }
    }

    // Orders strings by length, shortest first
    class comp implements Comparator<String> {

        @Override
        public int compare(String a, String b) {
            return Integer.compare(a.length(), b.length());
        }
    }

    /**
     * Removes duplicate entries; the order of the result is not defined.
     */
    public String[] removeDub(String[] arrayData) {
        Set<String> innerSet = new HashSet<>();
        for (String str : arrayData) {
            innerSet.add(str);
        }

        String[] arr = innerSet.toArray(new String[innerSet.size()]);
        return arr;
    }

    /**
     * Finds the rows whose searchColumn matches word using SQL LIKE. searchColumn goes into the
     * clause text, while word is passed as a bound argument. In SQLite, LIKE compares ASCII
     * letters without regard to case and treats % and _ in word as wildcards. The meaningColumn
     * values of all matching rows are joined with a newline after each, so the rows "Haus" and
     * "Heim" give "Haus\nHeim\n". meaningColumn must be one of the three queried columns, or
     * getColumnIndexOrThrow throws. With no match the method returns null.
     */
    public DataModel getMeaningAsDataModel(String searchColumn, String word, String meaningColumn) {

        String[] columns = {ENGLISH, AMHARIC, GERMAN};
        String selection = searchColumn + " LIKE? ";
        DataModel dataModel = null;
        String meaningToken = "";
        String[] selectionArgs = {word};
        String sortOrder = null;
        Cursor cursor = getDbConnection().query(
                TABLE_NAME_DICT,   // The table to query
                columns,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                sortOrder               // The sort order
        );
        if (cursor.moveToFirst()) {

            do {
                meaningToken = meaningToken + cursor.getString(cursor.getColumnIndexOrThrow(meaningColumn)) +
                        "\n";
            } while (cursor.moveToNext());

            // Only the meaning field is set; the language fields and the id of the returned model
            // stay unset.
            dataModel = new DataModel();
            dataModel.setMeaning(meaningToken);
        }
        cursor.close();
        return dataModel;

    }

    /**
     * Runs the same query and joining as getMeaningAsDataModel but returns the joined text
     * directly, giving an empty string rather than null when nothing matches.
     */
    public String getMeaningAsString(String searchColumn, String word, String meaningColumn) {

        String[] columns = {ENGLISH, AMHARIC, GERMAN};
        String selection = searchColumn + " LIKE? ";
        String meaningToken = "";
        String[] selectionArgs = {word};
        String sortOrder = null;
        Cursor cursor = getDbConnection().query(
                TABLE_NAME_DICT,   // The table to query
                columns,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                sortOrder               // The sort order
        );
        if (cursor.moveToFirst()) {

            do {
                meaningToken = meaningToken
                        + cursor.getString(cursor.getColumnIndexOrThrow(meaningColumn)) + "\n";
            } while (cursor.moveToNext());
        }
        cursor.close();
        return meaningToken;
    }

    /**
     * Stores only the three language strings; the table supplies the row id, so any id held in
     * data is not used.
     */
    public void insertHistory(DataModel data) {

        ContentValues values = new ContentValues();
        values.put(ENGLISH, data.getEnglish());
        values.put(AMHARIC, data.getAmharic());
        values.put(GERMAN, data.getGerman());
        getDbConnection().insert(HISTORY_TBL, null, values);
    }

    public long insertBookmark(DataModel data) {

        ContentValues values = new ContentValues();
        values.put(ENGLISH, data.getEnglish());
        values.put(AMHARIC, data.getAmharic());
        values.put(GERMAN, data.getGerman());
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails; DicLVAdapterHistory uses
        // the -1 case to report an existing bookmark.
        return getDbConnection().insert(BOOKMARK_TBL, null, values);
    }

    public ArrayList<DataModel> getAllHistory() {
        ArrayList<DataModel> list = new ArrayList<>();
        DataModel ub;
        Cursor cursor;
        // Rows come back newest first, by descending _id. On an empty table, moveToFirst finds no
        // row and isAfterLast is already true, so the loop is skipped and an empty list is
        // returned.
        cursor = getDbConnection().rawQuery("SELECT * FROM " + HISTORY_TBL + " ORDER BY _id DESC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow((_ID)));
            String eng = cursor.getString(cursor.getColumnIndexOrThrow((ENGLISH)));
            String amh = cursor.getString(cursor.getColumnIndexOrThrow((AMHARIC)));
            String ger = cursor.getString(cursor.getColumnIndexOrThrow((GERMAN)));
            ub = new DataModel(id, eng, amh, ger);

            list.add(ub);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public ArrayList<DataModel> getAllBookMark() {
        ArrayList<DataModel> list = new ArrayList<>();
        DataModel ub;
        Cursor cursor;
        // Uses the same reading pattern as getAllHistory, so bookmarks also come back newest first
        // and carry the row ids that deleteSingalBookmark needs later.
        cursor = getDbConnection().rawQuery("SELECT * FROM " + BOOKMARK_TBL + " ORDER BY _id DESC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow((_ID)));
            String eng = cursor.getString(cursor.getColumnIndexOrThrow((ENGLISH)));
            String amh = cursor.getString(cursor.getColumnIndexOrThrow((AMHARIC)));
            String German = cursor.getString(cursor.getColumnIndexOrThrow((GERMAN)));
            ub = new DataModel(id, eng, amh, German);

            list.add(ub);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public void clearTableHistory() {
        // A null where clause makes delete remove every row in the table.
        getDbConnection().delete(HISTORY_TBL, null, null);
    }

    public void clearTableBookMark() {
        getDbConnection().delete(BOOKMARK_TBL, null, null);
    }

    public void deleteSingalBookmark(int _id) {
        // The id is bound as a string argument; an id with no matching row deletes nothing.
        getDbConnection().delete(BOOKMARK_TBL, _ID + " = ?",
                new String[]{String.valueOf(_id)});
    }
}
