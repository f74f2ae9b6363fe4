/*
 * Shows a title-and-message AlertDialog with no buttons, then posts a main-thread task that
 * dismisses it after SHOW_MILLIS.
 */
package com.brabeno.cfcinternational.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A message dialog without buttons that closes itself after a short while.
 */
public class TransientDialog {

    /**
     * The time in milliseconds between showing the dialog and dismissing it automatically, here 2
     * seconds.
     */
    private static final long SHOW_MILLIS = 2000;
    private Context context;

    public TransientDialog(Context context) {
        this.context = context;
    }

    public void showTransientDialogWithOutAction(String title, String message) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .create();
        dialog.show();
        // The Handler is tied to the main looper, so the dismiss runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog may already be closed, for example by the back key, so it is
                // dismissed only if it is still showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, SHOW_MILLIS);
    }
}
