/*
 * Gson target for the content file, whose "data" key holds the feed items.
 */
package com.evdabex.appsguide.utils.models.feedmodels;

import java.util.List;

public class FeedRoot {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
