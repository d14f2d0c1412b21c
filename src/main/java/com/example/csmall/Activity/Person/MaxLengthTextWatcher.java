/*
 * Keeps a remaining-character hint in step with the content input and cuts input that runs past
 * the activity's maximum length. onTextChanged records the text, then afterTextChanged updates the
 * hint and trims.
 */
package com.example.csmall.Activity.Person;

import android.text.Editable;
import android.text.TextWatcher;

class MaxLengthTextWatcher implements TextWatcher {
    private CharSequence previousText;
    private int selectionStart;
    private int selectionEnd;
    final PersonalInformationChangesActivity activity;


    MaxLengthTextWatcher(PersonalInformationChangesActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Can go negative: with maxLength 50 and 52 characters, the hint reads -2 until trimming
        // runs.
        int remaining = activity.maxLength - s.length();
        activity.countHint.setText("  您还能输入" + remaining + "个文字");
        selectionStart = activity.contentInput.getSelectionStart();
        selectionEnd = activity.contentInput.getSelectionEnd();
        if (previousText.length() > activity.maxLength) {
            // Deletes from one before the cursor to the selection end. With maxLength 50 and the
            // cursor after a 51st character, this is range 50..51, which removes just that
            // character.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            activity.contentInput.setText(s);
            activity.contentInput.setSelection(tempSelection);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        previousText = s;
    }
}
