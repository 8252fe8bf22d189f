/*
 * RecyclerView adapter for the feed items. Each row shows an item's image through Glide and its
 * title, and its learn-more button reports the item's index to ItemCallBack. NativeAdAdapter wraps
 * it and calls onCreateViewHolder and onBindViewHolder directly, with positions already mapped
 * back to list indexes.
 */
package com.evdabex.appsguide.utils.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdabex.appsguide.R;
import com.evdabex.appsguide.utils.interfaces.ItemCallBack;
import com.evdabex.appsguide.utils.models.feedmodels.Data;

import java.util.ArrayList;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Data> arrayList;
    private final ItemCallBack itemCallBack;
    private final Context context;

    public FeedAdapter(ArrayList<Data> arrayList, ItemCallBack itemCallBack, Context context) {
        this.arrayList = arrayList;
        this.itemCallBack = itemCallBack;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract; the row's views are
        // looked up by id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed, parent, false)) {};
    }

    /** position is the item's index in the feed, without ad rows. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        Data data = arrayList.get(position);
        Glide.with(context).load(data.getImage()).into((ImageView) row.findViewById(R.id.image));
        ((TextView) row.findViewById(R.id.title)).setText(data.getTitle());
        // The captured value is the list index, so the callback can pass it straight on as
        // Content's "position" extra; the test taps adapter row 4 and expects 3.
        row.findViewById(R.id.learnMore).setOnClickListener(v -> itemCallBack.onLearnMoreClick(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
