package com.evdabex.appsguide.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

public class ProgressDialogUtils {
    private static Dialog dialog;

    /**
     * Shows a loading dialog; one is open at a time, so an open one is closed first.
     */
    public static void showLoadingDialog(Activity activity) {
        dismissDialog();
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
