/*
 * Shows bookmarked words in a list and lets the user delete them or narrow them by a search
 * string. The adapter keeps two lists: the caller's list, which it displays and edits in place,
 * and a private full copy taken once in the constructor, from which filter rebuilds the displayed
 * list. Deleting a row removes it from the database through DbManager and from both lists, then
 * refreshes the view.
 */
package com.zaldetec.germanamharicdict.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.germanamharicdict.Database.DataModel;
import com.zaldetec.germanamharicdict.Database.DbManager;
import com.zaldetec.germanamharicdict.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DicLVAdapterBookmark extends BaseAdapter {
    LayoutInflater inflater;
    Context mContext;
    DbManager dbManager;

    /**
     * This is the caller's own list object, not a copy, so filter and delete clear and change it
     * and the caller sees those changes too.
     */
    private List<DataModel> arrayBookmarkList = null;

    /**
     * Holds the full set of bookmarks as of construction, as the same DataModel objects as the
     * displayed list, which lets delete remove an entry from it by reference.
     */
    private ArrayList<DataModel> arraylist;
    DicLVAdapterBookmark dicLVAdapterBookmark;

    public DicLVAdapterBookmark(Context context, List<DataModel> arrayBookmarkList) {
        mContext = context;
        this.arrayBookmarkList = arrayBookmarkList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayBookmarkList);
        dicLVAdapterBookmark = this;
        dbManager = new DbManager(context);
    }

    private static class ViewHolder {
        TextView tvEng, tvAmh, tvGer, tvSentence;
        ImageView ivDelete;
    }

    @Override
    public int getCount() {
        return arrayBookmarkList.size();
    }

    @Override
    public DataModel getItem(int position) {
        return arrayBookmarkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the current position, so it changes for a row after a delete or a filter.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(
                    R.layout.dic_single_item_bookmark, null);

            holder.tvEng = (TextView) view.findViewById(R.id.textViewEng);
            holder.tvAmh = (TextView) view.findViewById(R.id.textViewAmh);
            holder.tvGer = (TextView) view.findViewById(R.id.textViewOro);
            holder.ivDelete = (ImageView) view.findViewById(R.id.imageViewDelete);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvEng.setText(arrayBookmarkList.get(position).getEnglish());
        holder.tvAmh.setText(arrayBookmarkList.get(position).getAmharic());
        holder.tvGer.setText(arrayBookmarkList.get(position).getGerman());

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was captured when this row was bound. The database row, the full
                // copy and the displayed list are all updated before the refresh, so a later
                // filter does not bring the deleted bookmark back.
                dbManager.deleteSingalBookmark(arrayBookmarkList.get(position).get_id());
                arraylist.remove(arrayBookmarkList.get(position));
                arrayBookmarkList.remove(position);
                dicLVAdapterBookmark.notifyDataSetChanged();
            }
        });

        return view;
    }

    // Filter Class
    public void filter(String Text) {
        // Matching ignores case in the device locale, so the query "HAUS" becomes "haus" and
        // matches a German entry "Haus" as a substring. An empty query restores every bookmark;
        // otherwise entries are added in the full copy's order, each at most once, because the
        // else-if chain stops at the first field that matches.
        Text = Text.toLowerCase(Locale.getDefault());
        arrayBookmarkList.clear();
        if (Text.length() == 0) {
            arrayBookmarkList.addAll(arraylist);
        } else {
            for (DataModel value : arraylist) {
                if (value.getEnglish().toLowerCase(Locale.getDefault()).contains(Text)) {
                    arrayBookmarkList.add(value);
                } else if (value.getAmharic().toLowerCase(Locale.getDefault()).contains(Text)) {
                    arrayBookmarkList.add(value);
                } else if (value.getGerman().toLowerCase(Locale.getDefault()).contains(Text)) {
                    arrayBookmarkList.add(value);
                }
            }
        }
        notifyDataSetChanged();
    }
}
