/*
 * Empties the password field on every edit of the user name, so an old password is not kept for
 * another name.
 */
package com.caldarix.orderim.easemob.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the password whenever the user name changes.
 */
class UsernameWatcher implements TextWatcher {

    final LoginActivity activity;

    UsernameWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Required by TextWatcher; nothing is needed before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs for programmatic setText on the watched field too, so filling the user name
        // from code also empties the password.
        activity.passwordField.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
