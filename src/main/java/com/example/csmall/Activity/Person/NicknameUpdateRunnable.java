/*
 * Shows the current user's nickname in the hint text and then binds the activity's listeners, in
 * that order.
 */
package com.example.csmall.Activity.Person;

class NicknameUpdateRunnable implements Runnable {
    final PersonUserSafetyActivity activity;

    NicknameUpdateRunnable(PersonUserSafetyActivity activity)
    {
        this.activity=activity;
    }
    public void run() {
        activity.hintText.setText(activity.currentUser.nickname);
        activity.bindListeners();
    }
}
