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

    private List<DataModel> arrayHistoryList = null;

    private ArrayList<DataModel> arraylist;
    DicLVAdapterBookmark listViewAdapterHistory;

    public DicLVAdapterBookmark(Context context, List<DataModel> arrayHistoryList) {
        mContext = context;
        this.arrayHistoryList = arrayHistoryList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(arrayHistoryList);
        listViewAdapterHistory = this;
        dbManager = new DbManager(context);
    }

    private static class ViewHolder {
        TextView tvEng, tvAmh, tvOro, tvSentence;
        ImageView ivDelete;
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
            holder.tvOro = (TextView) view.findViewById(R.id.textViewOro);
            holder.ivDelete = (ImageView) view.findViewById(R.id.imageViewDelete);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvEng.setText(arrayHistoryList.get(position).getEnglish());
        holder.tvAmh.setText(arrayHistoryList.get(position).getAmharic());
        holder.tvOro.setText(arrayHistoryList.get(position).getGerman());

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dbManager.deleteSingalBookmark(arrayHistoryList.get(position).get_id());
                arraylist.remove(arrayHistoryList.get(position));
                arrayHistoryList.remove(position);
                listViewAdapterHistory.notifyDataSetChanged();
            }
        });

        return view;
    }

    // Filter Class
    public void filter(String Text) {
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
}
