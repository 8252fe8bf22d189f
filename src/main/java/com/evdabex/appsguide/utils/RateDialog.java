/*
 * Builds and shows the rating prompt for an activity, and keeps the dialog so that isShowing can
 * later report whether it is still open.
 */
package com.evdabex.appsguide.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.evdabex.appsguide.R;
import com.evdabex.appsguide.activities.MainActivity;

public class RateDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public RateDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * "Rate" opens the app's store page and sets "rate_feedback" so the prompt does not come
     * back; "Later" only closes the dialog.
     */
    public void showRateDialog() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_msg)
                .setPositiveButton(R.string.rate, (dialogInterface, i) -> {
                    // Written before the store page opens, so the flag is already saved when the
                    // app loses focus.
                    SPUtils.getInstance().put("rate_feedback", true);
                    MainActivity.openUrl("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), activity);
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }

    /**
     * False before showRateDialog has run, since dialog is still null then.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
