package com.evdabex.appsguide.utils;

import android.graphics.Typeface;

public class FontUtils {
    /**
     * Loads a Typeface from the app's assets, for example "fonts/GAMERIA.ttf".
     */
    public static Typeface setCustomFont(String path) {
        return Typeface.createFromAsset(com.blankj.utilcode.util.Utils.getApp().getAssets(), path);
    }
}
