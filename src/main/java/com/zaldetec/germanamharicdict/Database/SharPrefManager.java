/*
 * Persists a small set of app settings (ints, booleans and strings) in one private
 * SharedPreferences file named by PREF_NAME. The constructor opens that file and keeps a single
 * editor that every setter reuses. Each setter stages one value and commits it at once, so the
 * write reaches storage before the call returns. Getters read straight from the preferences and
 * fall back to a fixed default when a key was never written or after clearAll.
 */
package com.zaldetec.germanamharicdict.Database;

import android.content.Context;
import android.content.SharedPreferences;

public class SharPrefManager {


    // Shared Preferences reference
    SharedPreferences pref;
    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;



    /**
     * Private mode keeps the file readable only by this app.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "mypreferences";


    /**
     * These strings are the stored entry names; renaming one leaves earlier saved values
     * unreachable, and the getter then returns its default.
     */
    private static final String KEY_VERSION = "version";
    private static final String KEY_FRAGMENT = "myfragment";
    private static final String KEY_DICTIONARY = "dictionary";
    private static final String KEY_IMAGE_VIEW = "imageViewonoff";
    private static final String KEY_MEMORY = "memory";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_CATAGORY = "catagory";
    private static final String KEY_CATAGORY_TWO = "catagoryTwo";
    private static final String KEY_TF = "tf";
    private static final String KEY_NIGHT_MODE = "dayNight";






    public SharPrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        // No values are staged yet, so this commit leaves the file unchanged.
        editor.commit();
    }
    public void setVersion(int version) {
        editor.putInt(KEY_VERSION, version);
        // commit() writes synchronously on the calling thread, so each setter waits for the disk
        // write.
        editor.commit();
    }
    public int getVersion() {
        // Returns 1 until a version has been stored, e.g. on first launch or after clearAll.
        return pref.getInt(KEY_VERSION, 1);
    }


    public void setFragment(boolean trueFalse) {
        editor.putBoolean(KEY_FRAGMENT, trueFalse);
        editor.commit();
    }
    public boolean getFragment() {
        return pref.getBoolean(KEY_FRAGMENT, true);
    }

    public void setDictionary(boolean trueFalse) {
        editor.putBoolean(KEY_DICTIONARY, trueFalse);
        editor.commit();
    }
    public boolean getDictionary() {
        return pref.getBoolean(KEY_DICTIONARY, true);
    }

    public void setYesNoPic(boolean trueFalse) {
        editor.putBoolean(KEY_IMAGE_VIEW, trueFalse);
        editor.commit();
    }
    public boolean getYesNoPic() {
        return pref.getBoolean(KEY_IMAGE_VIEW, false);
    }


    public void setMemory(int memory) {
        editor.putInt(KEY_MEMORY, memory);
        editor.commit();
    }

    public int getMemory() {
        return pref.getInt(KEY_MEMORY, 1);
    }

    public void setCounter(int counter) {
        editor.putInt(KEY_COUNTER, counter);
        editor.commit();
    }
    public int getCounter() {
        // The counter starts at 0, unlike version and memory, which start at 1.
        return pref.getInt(KEY_COUNTER, 0);
    }

    /**
     * Passing null to putString removes the key, so a later getCatagory returns the default "i".
     */
    public void setCatagory(String catagory) {
        editor.putString(KEY_CATAGORY, catagory);
        editor.commit();
    }
    public String getCatagory() {
        return pref.getString(KEY_CATAGORY, "i");
    }

    public void setCatagoryTwo(String catagory) {
        editor.putString(KEY_CATAGORY_TWO, catagory);
        editor.commit();
    }
    public String getCatagoryTwo() {
        return pref.getString(KEY_CATAGORY_TWO, "____");
    }

    public void setTf(boolean trueFalse) {
        editor.putBoolean(KEY_TF, trueFalse);
        editor.commit();
    }

    public boolean getTf() {
        return pref.getBoolean(KEY_TF, false);
    }


    public void setNightMode(boolean trueFalse) {
        editor.putBoolean(KEY_NIGHT_MODE, trueFalse);
        editor.commit();
    }

    public boolean getNightMode() {
        // Night mode, fragment and dictionary default to true, while the picture and tf flags
        // default to false.
        return pref.getBoolean(KEY_NIGHT_MODE, true);
    }

    /**
     * Removes every key in the file, so afterwards getCounter gives 0 and getNightMode gives true.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }

}
