/*
 * Pairs the feed items with the ad settings, so that both travel between screens as one
 * Gson-serialized "feed" extra.
 */
package com.evdabex.appsguide.utils.models;

import com.evdabex.appsguide.utils.models.adsmodels.ADS;
import com.evdabex.appsguide.utils.models.feedmodels.Data;

import java.util.List;

public class AllData {
    private List<Data> data;

    private ADS ads;

    public AllData(List<Data> data, ADS ads) {
        this.data = data;
        this.ads = ads;
    }

    public List<Data> getData() {
        return data;
    }

    public ADS getAds() {
        return ads;
    }
}
