/*
 * Holds one loading dialog in a static field: showCustomDialog replaces it with a new
 * non-cancelable dialog for the given activity, and addialogclose dismisses the latest one.
 */
package com.torletor.allsocialapp.ads;

import android.app.Activity;
import android.app.Dialog;

import com.torletor.allsocialapp.R;

/**
 * The loading dialog shown while an interstitial loads.
 */
public class DialogAds {

    private static Dialog dialog;

    public static void showCustomDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_ad_loading);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void addialogclose() {
        dialog.dismiss();
    }
}
