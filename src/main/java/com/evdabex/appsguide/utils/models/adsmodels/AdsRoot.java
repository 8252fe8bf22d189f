/*
 * Gson target for the ads file, whose "ADS" key holds an array.
 */
package com.evdabex.appsguide.utils.models.adsmodels;

public class AdsRoot {
    private ADS[] ADS;

    public ADS[] getADS() {
        return ADS;
    }
}
