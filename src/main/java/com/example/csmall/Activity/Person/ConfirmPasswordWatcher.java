package com.example.csmall.Activity.Person;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the confirmation against the new password as the confirmation is typed.
 */
class ConfirmPasswordWatcher implements TextWatcher {
    final PersonUserSafetyActivity activity;

    ConfirmPasswordWatcher(PersonUserSafetyActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.validatePasswords();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
