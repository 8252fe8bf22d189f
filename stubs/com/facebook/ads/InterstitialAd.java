// Stand-in for Audience Network: loads answer "no fill".
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {}

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    /**
     * Always reports NO_FILL here; the real SDK requests an ad.
     */
    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        config.load(this);
    }

    public boolean show() {
        return false;
    }

    public void destroy() {}
}
