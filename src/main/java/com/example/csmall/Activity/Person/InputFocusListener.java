/*
 * Checks the change-password form whenever focus changes while the old-password field is not
 * focused. It warns if that field is empty, then enables or disables the submit button from the
 * state of all three password fields.
 */
package com.example.csmall.Activity.Person;

import android.view.View;
import android.widget.Toast;

class InputFocusListener implements View.OnFocusChangeListener {
    final PersonUserSafetyActivity activity;
    InputFocusListener(PersonUserSafetyActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!activity.oldPasswordInput.hasFocus()) {
            if (activity.oldPasswordInput.getText().toString().isEmpty())
                Toast.makeText(activity, "输入不能为空", Toast.LENGTH_SHORT).show();
            // Submit is enabled only when the old and new passwords are non-empty and the
            // confirmation has at least two characters. Otherwise the button is greyed out and
            // cannot be clicked.
            if (
                    !activity.oldPasswordInput.getText().toString().isEmpty()
                            && !activity.newPasswordInput.getText().toString().isEmpty()
                            && activity.confirmPasswordInput.getText().toString().length()>=2
                    ) {
                activity.updateButtonBackground(true);
                activity.submitButton.setClickable(true);
            } else {
                activity.updateButtonBackground(false);
                activity.submitButton.setClickable(false);
            }
        }
    }
}
