// Stand-in for AdMob.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {}

    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdClosed() {}
}
