/*
 * Forwards every edit of the fields it watches to the owning AddressFormActivity by calling
 * refreshSaveButton once the text has changed; the other two callbacks do nothing.
 */
package com.example.csmall.module.address;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the save button whenever one of the form's inputs changes.
 */
class AddressTextWatcher implements TextWatcher {
    /**
     * The form that is told about edits; one watcher can serve several fields, since it never
     * looks at which one changed.
     */
    final AddressFormActivity activity;

    AddressTextWatcher(AddressFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.refreshSaveButton();
    }
}
