/*
 * Plain stand-in for the Umeng SDK: the feedback service cannot be had here.
 * Only the members the app calls. The feedback screen is a plain dialog whose text goes nowhere.
 */
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class FeedbackAgent {

    private final Context context;
    private String welcomeInfo;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** No audio feedback here. */
    public void openAudioFeedback() {
    }

    /** No push service here. */
    public void openFeedbackPush() {
    }

    /** Back to the default welcome text, which is none. */
    public void setWelcomeInfo() {
        welcomeInfo = null;
    }

    /** Shown as the message of the feedback dialog. */
    public void setWelcomeInfo(String welcomeInfo) {
        this.welcomeInfo = welcomeInfo;
    }

    /** Shows a dialog with a text field; both buttons just close it. */
    public void startFeedbackActivity() {
        new AlertDialog.Builder(context)
                .setTitle("Feedback")
                .setMessage(welcomeInfo)
                .setView(new EditText(context))
                .setPositiveButton("Send", null)
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** No user info is sent anywhere. */
    public void updateUserInfo() {
    }
}
