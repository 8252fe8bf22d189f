// Stand-in for Unity Ads (no ad network here): keeps the last listener, reports a non-null
// placement ready once initialized, and a shown ad finishes COMPLETED on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError {}

    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        initialize(activity, gameId, unityAdsListener, false);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        initialized = true;
    }

    public static boolean isReady(String placementId) {
        return initialized && placementId != null;
    }

    public static void show(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }
}
