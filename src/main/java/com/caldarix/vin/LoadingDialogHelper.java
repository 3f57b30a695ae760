package com.caldarix.vin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldarix.vincode.R;

/**
 * Loading dialog: a spinner with a message while waiting, then a success or failure image with
 * a text that dismisses itself after a short delay. The last one created is kept so release()
 * can dismiss it.
 */
public class LoadingDialogHelper {

    private static final long RESULT_DELAY_MS = 1000;

    private static LoadingDialogHelper current;

    private final Dialog dialog;
    private final ImageView spinnerView;
    private final ImageView successView;
    private final ImageView failureView;
    private final TextView messageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /** Display type set by the caller; only the spinner-with-message form (2) is used. */
    private int type;
    private String message;

    private LoadingDialogHelper(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCanceledOnTouchOutside(false);
        spinnerView = (ImageView) dialog.findViewById(R.id.imageview_progress_spinner);
        successView = (ImageView) dialog.findViewById(R.id.imageview_success);
        failureView = (ImageView) dialog.findViewById(R.id.imageview_failure);
        messageView = (TextView) dialog.findViewById(R.id.textview_message);
    }

    public static LoadingDialogHelper create(Activity activity) {
        current = new LoadingDialogHelper(activity);
        return current;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
        messageView.setText(message);
    }

    /** Shows the spinner and the message. */
    public void show() {
        handler.removeCallbacks(dismissTask);
        showState(spinnerView, message);
        dialog.show();
    }

    public void showSuccess(String text) {
        showState(successView, text);
        handler.postDelayed(dismissTask, RESULT_DELAY_MS);
    }

    public void showFail(String text) {
        showState(failureView, text);
        handler.postDelayed(dismissTask, RESULT_DELAY_MS);
    }

    /** Dismisses the dialog created last, if it is showing. */
    public static void release() {
        if (current != null) {
            current.dismiss();
        }
    }

    private void showState(ImageView visibleImage, String text) {
        spinnerView.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);
        failureView.setVisibility(View.GONE);
        visibleImage.setVisibility(View.VISIBLE);
        messageView.setText(text);
    }

    private void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
