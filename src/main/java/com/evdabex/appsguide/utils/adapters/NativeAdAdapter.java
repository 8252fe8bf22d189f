/*
 * Interleaves ad rows into a wrapped FeedAdapter. isAd decides from the adapter position alone
 * whether a row is an ad. Other positions are mapped back to feed indexes and handed to the feed
 * adapter for both creating and binding. Ad rows are collapsed on bind, and then the subclass's
 * loadAd fills them through showAd. adItemInterval is set only through Builder and must be above 0
 * before getItemCount runs, since getItemCount divides by it.
 */
package com.evdabex.appsguide.utils.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdabex.appsguide.R;

/** The feed rows with a native-ad row after every adItemInterval of them, collapsed until an ad loads. */
public abstract class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int AD_TYPE = -1;
    final String placementId;
    private final FeedAdapter feedAdapter;
    int adItemInterval;

    NativeAdAdapter(String placementId, FeedAdapter feedAdapter) {
        this.placementId = placementId;
        this.feedAdapter = feedAdapter;
    }

    abstract void loadAd(View adRow);

    void showAd(View adRow, String headline, String body, String callToAction) {
        ((TextView) adRow.findViewById(R.id.adHeadline)).setText(headline);
        ((TextView) adRow.findViewById(R.id.adBody)).setText(body);
        ((TextView) adRow.findViewById(R.id.adCallToAction)).setText(callToAction);
        adRow.findViewById(R.id.adContent).setVisibility(View.VISIBLE);
    }

    private boolean isAd(int position) {
        // With adItemInterval 2, positions 2, 5, 8 and so on are ads, for example (2 + 1) % 3 ==
        // 0.
        return (position + 1) % (adItemInterval + 1) == 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_TYPE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AD_TYPE) {
            return feedAdapter.onCreateViewHolder(parent, viewType);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isAd(position)) {
            // Collapsed on every bind, because a recycled ad row may still show the previous ad's
            // text.
            holder.itemView.findViewById(R.id.adContent).setVisibility(View.GONE);
            loadAd(holder.itemView);
        } else {
            // Subtracts the ad rows that come before this position: with interval 2, position 4
            // maps to 4 - 4/3 = 3, and position 3 maps to 2.
            feedAdapter.onBindViewHolder(holder, position - position / (adItemInterval + 1));
        }
    }

    @Override
    public int getItemCount() {
        int count = feedAdapter.getItemCount();
        // One ad per full interval of items: 5 items with interval 2 give 5 + 2 = 7 rows, with ads
        // at positions 2 and 5 and the last item at 6.
        return count + count / adItemInterval;
    }

    public static class Builder<A extends NativeAdAdapter> {
        private final A adapter;

        Builder(A adapter) {
            this.adapter = adapter;
        }

        public Builder<A> adItemInterval(int adItemInterval) {
            adapter.adItemInterval = adItemInterval;
            return this;
        }

        public A build() {
            return adapter;
        }
    }
}
