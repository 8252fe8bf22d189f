// Stand-in for Audience Network: loads answer "no fill".
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

public class LoadAdConfig<L extends AdListener> {
    private L adListener;

    public LoadAdConfig<L> withAdListener(L adListener) {
        this.adListener = adListener;
        return this;
    }

    public LoadAdConfig<L> withCacheFlags(EnumSet<CacheFlag> cacheFlags) {
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    /**
     * Always posts NO_FILL; the real SDK fetches an ad.
     */
    void load(Ad ad) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onError(ad, AdError.NO_FILL));
    }
}
