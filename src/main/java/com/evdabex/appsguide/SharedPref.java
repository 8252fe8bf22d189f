/*
 * Wraps the private "appsguide" preferences file for int values: LoadInt gives 0 for a missing
 * key, and SaveInt writes in the background through apply.
 */
package com.evdabex.appsguide;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("appsguide", Context.MODE_PRIVATE);
    }

    public int LoadInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void SaveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
