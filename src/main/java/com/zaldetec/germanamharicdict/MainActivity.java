/*
 * Runs the dictionary's single screen: a German search box with suggestions, a translate button
 * that shows the Amharic and English meanings, and one ListView that shows either the lookup
 * history or the bookmarks. All reads and writes go through one DbManager. A successful translate
 * writes a history row and then redraws the history list. The showingHistory flag decides which
 * table the clear button empties and which adapter the filter box narrows.
 */
package com.zaldetec.germanamharicdict;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.germanamharicdict.Adapter.DicLVAdapterBookmark;
import com.zaldetec.germanamharicdict.Adapter.DicLVAdapterHistory;
import com.zaldetec.germanamharicdict.Database.DataModel;
import com.zaldetec.germanamharicdict.Database.DbManager;

public class MainActivity extends Activity {
    DbManager dbManager;
    AutoCompleteTextView autoCompleteSearch;
    TextView textViewMeaning;
    ListView listView;
    DicLVAdapterHistory adapterHistory;
    DicLVAdapterBookmark adapterBookmark;
    /**
     * True while the ListView shows history, false for bookmarks; only showList sets it, so it
     * always matches the adapter field built last.
     */
    boolean showingHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbManager = new DbManager(this);

        autoCompleteSearch = (AutoCompleteTextView) findViewById(R.id.autoCompleteSearch);
        textViewMeaning = (TextView) findViewById(R.id.textViewMeaning);
        listView = (ListView) findViewById(R.id.listView);
        // Suggestions are read once here from the German word list and are not refreshed
        // afterwards.
        autoCompleteSearch.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, dbManager.getAllWords(DbManager.GERMAN)));

        findViewById(R.id.buttonTranslate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                translate(autoCompleteSearch.getText().toString());
            }
        });
        findViewById(R.id.buttonHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(true);
            }
        });
        findViewById(R.id.buttonBookmark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showList(false);
            }
        });
        findViewById(R.id.buttonClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties only the table behind the list on screen, then rebuilds that same list,
                // which is now empty.
                if (showingHistory) {
                    dbManager.clearTableHistory();
                } else {
                    dbManager.clearTableBookMark();
                }
                showList(showingHistory);
            }
        });
        ((EditText) findViewById(R.id.editTextFilter)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The matching adapter is never null here, because showList(true) at the end of
                // onCreate builds the history adapter, and switching lists builds the other
                // adapter before the flag can select it.
                if (showingHistory) {
                    adapterHistory.filter(s.toString());
                } else {
                    adapterBookmark.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        showList(true);
    }

    private void translate(String word) {
        DataModel amharic = dbManager.getMeaningAsDataModel(DbManager.GERMAN, word, DbManager.AMHARIC);
        // A null result means the word was not found (an empty word also gives null), so no
        // English lookup is done and no history row is written.
        if (amharic == null) {
            textViewMeaning.setText(R.string.string_not_found);
            return;
        }
        String english = dbManager.getMeaningAsString(DbManager.GERMAN, word, DbManager.ENGLISH);
        // Each meaning ends with a newline, so Bank shows ባንክ\nአግዳሚ ወንበር\nbank\nbench\n.
        textViewMeaning.setText(amharic.getMeaning() + english);
        // History stores trimmed text, English first, then Amharic, then the searched German word,
        // so bank\nbench\n is stored as bank\nbench.
        dbManager.insertHistory(new DataModel(0, english.trim(), amharic.getMeaning().trim(), word));
        // Switches the view to history even if bookmarks were on screen.
        showList(true);
    }

    /**
     * Each call builds a new adapter from a fresh query, so rows written just before the call
     * appear.
     */
    private void showList(boolean history) {
        showingHistory = history;
        if (history) {
            adapterHistory = new DicLVAdapterHistory(this, dbManager.getAllHistory());
            listView.setAdapter(adapterHistory);
        } else {
            adapterBookmark = new DicLVAdapterBookmark(this, dbManager.getAllBookMark());
            listView.setAdapter(adapterBookmark);
        }
    }
}
