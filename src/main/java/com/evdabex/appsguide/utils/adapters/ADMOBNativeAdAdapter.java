/*
 * AdMob variant of NativeAdAdapter. Each bound ad row starts its own AdLoader request for the
 * placement. When a unified native ad arrives, its headline, body and call to action go to showAd,
 * which makes the row visible. Instances come only through Builder.with, because the constructor
 * is private.
 */
package com.evdabex.appsguide.utils.adapters;

import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/** Native-ad rows from AdMob. */
public class ADMOBNativeAdAdapter extends NativeAdAdapter {

    private ADMOBNativeAdAdapter(String placementId, FeedAdapter feedAdapter) {
        super(placementId, feedAdapter);
    }

    @Override
    void loadAd(View adRow) {
        new AdLoader.Builder(adRow.getContext(), placementId)
                .forUnifiedNativeAd(ad -> showAd(adRow, ad.getHeadline(), ad.getBody(), ad.getCallToAction()))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static class Builder extends NativeAdAdapter.Builder<ADMOBNativeAdAdapter> {
        private Builder(ADMOBNativeAdAdapter adapter) {
            super(adapter);
        }

        public static Builder with(String placementId, FeedAdapter feedAdapter) {
            return new Builder(new ADMOBNativeAdAdapter(placementId, feedAdapter));
        }
    }
}
