package com.example.csmall.Activity.Person;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the new password and its confirmation against each other as either is typed.
 */
class NewPasswordWatcher implements TextWatcher {
    final PersonUserSafetyActivity activity;

    NewPasswordWatcher(PersonUserSafetyActivity activity)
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
