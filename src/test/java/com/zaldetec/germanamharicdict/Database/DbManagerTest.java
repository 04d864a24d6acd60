/*
 * Robolectric tests of DbManager against its bundled dictionary and its history and bookmark
 * tables. They cover the word list's shape, the format of meanings, list order, single deletes,
 * clears, and the reset when the stored version differs.
 */
package com.zaldetec.germanamharicdict.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    private Context context;
    private DbManager dbManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        dbManager = new DbManager(context);
    }

    @Test
    public void germanWordsComeOnceShortestFirst() {
        String[] words = dbManager.getAllWords(DbManager.GERMAN);
        // The German list has 11 entries with no duplicates, ordered so that no word is longer
        // than the one after it.
        assertEquals(11, words.length);
        assertEquals(words.length, new HashSet<>(Arrays.asList(words)).size());
        for (int i = 1; i < words.length; i++) {
            assertEquals(true, words[i - 1].length() <= words[i].length());
        }
    }

    @Test
    public void meaningsAreListedOneALine() {
        // Meanings come one per line, each with a trailing newline. An unknown word gives an empty
        // string, while an empty word gives a null model.
        assertEquals("bank\nbench\n", dbManager.getMeaningAsString(DbManager.GERMAN, "Bank", DbManager.ENGLISH));
        assertEquals("ባንክ\nአግዳሚ ወንበር\n",
                dbManager.getMeaningAsDataModel(DbManager.GERMAN, "Bank", DbManager.AMHARIC).getMeaning());
        assertEquals("", dbManager.getMeaningAsString(DbManager.GERMAN, "Katze", DbManager.ENGLISH));
        assertNull(dbManager.getMeaningAsDataModel(DbManager.GERMAN, "", DbManager.AMHARIC));
    }

    @Test
    public void historyIsListedNewestFirstAndCleared() {
        dbManager.insertHistory(new DataModel(0, "house", "ቤት", "Haus"));
        dbManager.insertHistory(new DataModel(0, "dog", "ውሻ", "Hund"));
        ArrayList<DataModel> history = dbManager.getAllHistory();
        assertEquals(2, history.size());
        // History comes back newest first, so Hund, inserted last, is at index 0.
        assertEquals("Hund", history.get(0).getGerman());
        assertEquals("ቤት", history.get(1).getAmharic());
        dbManager.clearTableHistory();
        assertEquals(0, dbManager.getAllHistory().size());
    }

    @Test
    public void bookmarksAreKeptOnceDeletedOneByOneAndCleared() {
        // insertBookmark returns 1 for a new German word. It returns -1 for one already stored,
        // which is not added again.
        assertEquals(1, dbManager.insertBookmark(new DataModel(1, "house", "ቤት", "Haus", "NA")));
        dbManager.insertBookmark(new DataModel(1, "dog", "ውሻ", "Hund", "NA"));
        dbManager.insertBookmark(new DataModel(1, "sun", "ፀሐይ", "Sonne", "NA"));
        assertEquals(-1, dbManager.insertBookmark(new DataModel(1, "house", "ቤት", "Haus", "NA")));
        List<DataModel> bookmarks = dbManager.getAllBookMark();
        // Newest first gives Sonne, Hund, Haus; deleting index 1 removes Hund, leaving Haus at
        // index 1.
        assertEquals("Sonne", bookmarks.get(0).getGerman());
        dbManager.deleteSingalBookmark(bookmarks.get(1).get_id());
        bookmarks = dbManager.getAllBookMark();
        assertEquals(2, bookmarks.size());
        assertEquals("Haus", bookmarks.get(1).getGerman());
        dbManager.clearTableBookMark();
        assertEquals(0, dbManager.getAllBookMark().size());
    }

    @Test
    public void anotherStoredVersionRenewsTheDictionary() {
        dbManager.insertHistory(new DataModel(0, "house", "ቤት", "Haus"));
        SharPrefManager prefManager = new SharPrefManager(context);
        // With a stored version of 2, the next DbManager sets it back to 1, empties the history
        // and keeps the dictionary readable.
        prefManager.setVersion(2);
        DbManager renewed = new DbManager(context);
        assertEquals(1, prefManager.getVersion());
        assertEquals(0, renewed.getAllHistory().size());
        assertEquals("house\n", renewed.getMeaningAsString(DbManager.GERMAN, "Haus", DbManager.ENGLISH));
    }
}
