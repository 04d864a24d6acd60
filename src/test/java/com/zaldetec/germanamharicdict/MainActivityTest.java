/*
 * Drives MainActivity end to end under Robolectric. The steps are suggestions, two translations
 * and a failed one, filtering history, bookmarking a row through its dialog, switching to
 * bookmarks, and clearing them.
 */
package com.zaldetec.germanamharicdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.germanamharicdict.Database.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void translatesRecordsBookmarksFiltersAndClears() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // built the suggestion and history adapters.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AutoCompleteTextView search = (AutoCompleteTextView) activity.findViewById(R.id.autoCompleteSearch);
        TextView meaning = (TextView) activity.findViewById(R.id.textViewMeaning);
        EditText filter = (EditText) activity.findViewById(R.id.editTextFilter);
        ListView list = (ListView) activity.findViewById(R.id.listView);
        assertEquals(11, search.getAdapter().getCount());

        search.setText("Bank");
        activity.findViewById(R.id.buttonTranslate).performClick();
        assertEquals("ባንክ\nአግዳሚ ወንበር\nbank\nbench\n", meaning.getText().toString());
        search.setText("Hund");
        activity.findViewById(R.id.buttonTranslate).performClick();
        search.setText("");
        // An empty search shows the not-found text and writes no history, so only Bank and Hund
        // are listed.
        activity.findViewById(R.id.buttonTranslate).performClick();
        assertEquals(activity.getString(R.string.string_not_found), meaning.getText().toString());
        assertEquals(2, list.getAdapter().getCount());

        // bench matches the Bank row through its stored English meaning.
        filter.setText("bench");
        assertEquals(1, list.getAdapter().getCount());
        // Runs pending main-thread work before the row is looked up and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.string_dic_bookmark_successfully), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.buttonBookmark).performClick();
        // The bookmark made from the history row keeps the German word and its English meaning.
        DataModel bookmark = (DataModel) list.getAdapter().getItem(0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bank", bookmark.getGerman());
        assertTrue(bookmark.getEnglish().contains("bench"));
        // With bookmarks on screen, clear empties only the bookmark table, and the rebuilt list
        // has no rows.
        activity.findViewById(R.id.buttonClear).performClick();
        assertEquals(0, list.getAdapter().getCount());
    }
}
