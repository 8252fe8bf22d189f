/*
 * Retrofit service declaring one GET request whose JSON response becomes an AdsRoot.
 */
package com.evdabex.appsguide.utils.interfaces;

import com.evdabex.appsguide.utils.models.adsmodels.AdsRoot;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdsInterface {

    @GET("h6avqr0or3xyw6e/Ads.json?dl=1")
    Call<AdsRoot> getAds();

}
