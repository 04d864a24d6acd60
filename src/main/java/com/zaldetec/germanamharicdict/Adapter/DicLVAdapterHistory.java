/*
 * Shows the word lookup history, filters it by a search string and lets the user copy an entry
 * into the bookmarks. Like the bookmark adapter, it displays the caller's list, changes it in
 * place, and rebuilds it from a full copy taken at construction. Tapping a row opens a yes/no
 * dialog; confirming builds a DataModel from the tapped entry, inserts it through DbManager, and
 * reports the result in a toast.
 */
package com.zaldetec.germanamharicdict.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.germanamharicdict.Database.DataModel;
import com.zaldetec.germanamharicdict.Database.DbManager;
import com.zaldetec.germanamharicdict.Database.SharPrefManager;
import com.zaldetec.germanamharicdict.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DicLVAdapterHistory extends BaseAdapter {
    LayoutInflater inflater;
    Context mContext;
    DbManager dbManager;
    private SharPrefManager prefManager;
    /**
     * This is the same list object the caller passed in, so when filter clears and refills it, the
     * caller's list changes with it.
     */
    private List<DataModel> arrayHistoryList = null;

    /**
     * Holds a snapshot of all history entries at construction and is the source filter draws from;
     * nothing here updates it after the constructor.
     */
    private ArrayList<DataModel> arraylist;
    DicLVAdapterHistory dicLVAdapterHistory;

    public DicLVAdapterHistory(Context context, List<DataModel> arrayHistoryList) {
        mContext = context;
        this.arrayHistoryList = arrayHistoryList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayHistoryList);
        dicLVAdapterHistory = this;
        prefManager = new SharPrefManager(mContext);
        dbManager = new DbManager(context);
    }

    private static class ViewHolder {
        TextView tvEng, tvAmh, tvGer;

    }

    @Override
    public int getCount() {
        return arrayHistoryList.size();
    }

    @Override
    public DataModel getItem(int position) {
        return arrayHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever filter changes the list.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(
                    R.layout.dic_single_item_history, null);

            holder.tvEng = (TextView) view.findViewById(R.id.textViewEng);
            holder.tvAmh = (TextView) view.findViewById(R.id.textViewAmh);
            holder.tvGer = (TextView) view.findViewById(R.id.textViewOro);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvEng.setText(arrayHistoryList.get(position).getEnglish());
        holder.tvAmh.setText(arrayHistoryList.get(position).getAmharic());
        holder.tvGer.setText(arrayHistoryList.get(position).getGerman());

        // The listener is set on every bind and replaces the one from the row's previous position
        // when the view is recycled, so a tap uses the position currently shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialogBookMark(mContext, position);
            }
        });

        return view;
    }

    // Filter Class
    public void filter(String Text) {
        // Lowers the query and each field with the default locale, so the query "Brot" matches a
        // stored "brot". An empty query refills from the full copy; a non-empty one keeps entries
        // whose English, Amharic or German text contains it, once each, in snapshot order. Any
        // field the else-if chain reaches must be non-null, because toLowerCase is called on it.
        Text = Text.toLowerCase(Locale.getDefault());
        arrayHistoryList.clear();
        if (Text.length() == 0) {
            arrayHistoryList.addAll(arraylist);
        } else {
            for (DataModel value : arraylist) {
                if (value.getEnglish().toLowerCase(Locale.getDefault()).contains(Text)) {
                    arrayHistoryList.add(value);
                } else if (value.getAmharic().toLowerCase(Locale.getDefault()).contains(Text)) {
                    arrayHistoryList.add(value);
                } else if (value.getGerman().toLowerCase(Locale.getDefault()).contains(Text)) {
                    arrayHistoryList.add(value);
                }
            }
        }
        notifyDataSetChanged();
    }

    protected void myDialogBookMark(final Context context, final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getString(R.string.string_sortlist_dialog));

        builder.setCancelable(true)
                .setPositiveButton(context.getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the three language strings reach the table, because insertBookmark
                        // reads nothing else; the id 1 and the "NA" value are not stored. The
                        // position is the one captured when the row was bound.
                        DataModel model = new DataModel(1, arrayHistoryList.get(position).getEnglish(),
                                arrayHistoryList.get(position).getAmharic(), arrayHistoryList.get(position).getGerman(), "NA");
                        long bookmark = dbManager.insertBookmark(model);
                        // SQLiteDatabase.insert returns -1 when the row cannot be inserted, and
                        // this case is reported to the user as the word already being bookmarked.
                        if (bookmark != -1) {
                            Toast.makeText(context, context.getString(R.string.string_dic_bookmark_successfully), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, context.getString(R.string.string_dic_already_exists_bookmark), Toast.LENGTH_SHORT).show();

                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.string_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();
                    }
                });

        //Creating dialog box
        AlertDialog alert = builder.create();

        alert.show();
    }
}
