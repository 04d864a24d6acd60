/*
 * Robolectric tests for the two list adapters: the history adapter's text filter, its row click
 * that asks whether to bookmark the entry, and the bookmark adapter's delete button. Each test
 * gets a fresh DbManager on the application context and a FrameLayout used only as the parent for
 * getView.
 */
package com.zaldetec.germanamharicdict.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zaldetec.germanamharicdict.Database.DataModel;
import com.zaldetec.germanamharicdict.Database.DbManager;
import com.zaldetec.germanamharicdict.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private Context context;
    private DbManager dbManager;
    private FrameLayout parent;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        dbManager = new DbManager(context);
        parent = new FrameLayout(context);
    }

    /**
     * Wraps Arrays.asList in an ArrayList so each adapter gets its own modifiable two-entry list,
     * Haus then Hund.
     */
    private static ArrayList<DataModel> words() {
        return new ArrayList<>(Arrays.asList(new DataModel(1, "house", "ቤት", "Haus"),
                new DataModel(2, "dog", "ውሻ", "Hund")));
    }

    @Test
    public void historyFilterMatchesAnyOfTheThreeLanguages() {
        DicLVAdapterHistory adapter = new DicLVAdapterHistory(context, words());
        // Matching ignores case and checks English, Amharic and German: HOUSE finds house, ውሻ
        // finds Hund, hun matches only Hund, and an empty filter brings both rows back.
        adapter.filter("HOUSE");
        assertEquals("Haus", adapter.getItem(0).getGerman());
        adapter.filter("ውሻ");
        assertEquals("Hund", adapter.getItem(0).getGerman());
        adapter.filter("hun");
        assertEquals(1, adapter.getCount());
        adapter.filter("x");
        assertEquals(0, adapter.getCount());
        adapter.filter("");
        assertEquals(2, adapter.getCount());
    }

    /**
     * Clicking row 0 opens an AlertDialog. The chosen button is pressed, and then the main looper
     * is idled so that posted work, such as the toast, has run before the assertions.
     */
    private void clickHistoryRow(DicLVAdapterHistory adapter, int button) {
        adapter.getView(0, null, parent).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyRowIsBookmarkedOnYesOnlyAndOnlyOnce() {
        DicLVAdapterHistory adapter = new DicLVAdapterHistory(context, words());
        // The negative button writes no bookmark and shows no toast.
        clickHistoryRow(adapter, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, dbManager.getAllBookMark().size());
        assertEquals(0, ShadowToast.shownToastCount());

        clickHistoryRow(adapter, AlertDialog.BUTTON_POSITIVE);
        assertEquals(context.getString(R.string.string_dic_bookmark_successfully), ShadowToast.getTextOfLatestToast());
        // A second yes on the same row is refused with the already-exists toast, leaving one
        // bookmark, Haus.
        clickHistoryRow(adapter, AlertDialog.BUTTON_POSITIVE);
        assertEquals(context.getString(R.string.string_dic_already_exists_bookmark), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dbManager.getAllBookMark().size());
        assertEquals("Haus", dbManager.getAllBookMark().get(0).getGerman());
    }

    @Test
    public void deletedBookmarkStaysGoneWhenTheFilterChanges() {
        dbManager.insertBookmark(new DataModel(1, "house", "ቤት", "Haus", "NA"));
        dbManager.insertBookmark(new DataModel(1, "dog", "ውሻ", "Hund", "NA"));
        // Bookmarks come back newest first, so row 0 is Hund and deleting it leaves Haus.
        DicLVAdapterBookmark adapter = new DicLVAdapterBookmark(context, dbManager.getAllBookMark());
        adapter.getView(0, null, parent).findViewById(R.id.imageViewDelete).performClick();
        // An empty filter rebuilds from the adapter's full list. Getting only Haus back shows that
        // the delete removed the row from that list as well as from the table.
        adapter.filter("");
        assertEquals(1, adapter.getCount());
        assertEquals("Haus", adapter.getItem(0).getGerman());
        assertEquals(1, dbManager.getAllBookMark().size());
    }
}
