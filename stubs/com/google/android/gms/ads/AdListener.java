// Stand-in for AdMob: loads answer "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {}

    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdClosed() {}
}
