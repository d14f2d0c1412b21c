/*
 * Runs whenever focus changes while the new-password field is not focused. It warns when that
 * field is empty or not 6 to 20 characters long, then enables or disables submit by the same rule
 * as the old-password check.
 */
package com.example.csmall.Activity.Person;

import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final PersonUserSafetyActivity activity;
    PasswordFocusListener(PersonUserSafetyActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!activity.newPasswordInput.hasFocus())
        {
            if (activity.newPasswordInput.getText().toString().isEmpty())
                Toast.makeText(activity, "输入不能为空", Toast.LENGTH_SHORT).show();
            // matches needs the whole string to fit, and the class accepts any character, so only
            // length counts. "abc" fails and a 21-character entry fails; an empty field gets both
            // warnings.
            if(!Pattern.matches("^[\\s|\\S]{6,20}",activity.newPasswordInput.getText().toString()))
                Toast.makeText(activity, "新密码格式错误", Toast.LENGTH_SHORT).show();
            if(!activity.oldPasswordInput.getText().toString().isEmpty()
                    && !activity.newPasswordInput.getText().toString().isEmpty()
                    && activity.confirmPasswordInput.getText().toString().length()>=2)
            {
                activity.updateButtonBackground(true);
                activity.submitButton.setClickable(true);
            }
            else {
                activity.updateButtonBackground(false);
                activity.submitButton.setClickable(false);
            }
        }
    }
}
