/*
 * Audience Network variant of NativeAdAdapter. Each bound ad row creates its own NativeAd for the
 * placement and loads it with a listener. On load, the ad's headline, body text and call to action
 * go to showAd, which makes the row visible. Instances come only through Builder.with, because the
 * constructor is private.
 */
package com.evdabex.appsguide.utils.adapters;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/** Native-ad rows from Audience Network. */
public class FANNativeAdAdapter extends NativeAdAdapter {

    private FANNativeAdAdapter(String placementId, FeedAdapter feedAdapter) {
        super(placementId, feedAdapter);
    }

    @Override
    void loadAd(View adRow) {
        NativeAd nativeAd = new NativeAd(adRow.getContext(), placementId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                showAd(adRow, nativeAd.getAdHeadline(), nativeAd.getAdBodyText(), nativeAd.getAdCallToAction());
            }

            @Override
            public void onMediaDownloaded(Ad ad) {}

            // A failed load leaves the row collapsed, because onBindViewHolder set adContent to
            // GONE before loading.
            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
        }).build());
    }

    public static class Builder extends NativeAdAdapter.Builder<FANNativeAdAdapter> {
        private Builder(FANNativeAdAdapter adapter) {
            super(adapter);
        }

        public static Builder with(String placementId, FeedAdapter feedAdapter) {
            return new Builder(new FANNativeAdAdapter(placementId, feedAdapter));
        }
    }
}
