/*
 * Retrofit service with one GET call, resolved against the base URL, returning FeedRoot.
 */
package com.evdabex.appsguide.utils.interfaces;

import com.evdabex.appsguide.utils.models.feedmodels.FeedRoot;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FeedInterface {

     @GET("lk0f6jcfe6076x7/content.json?dl=1")
    Call<FeedRoot> getFeeds();
}
