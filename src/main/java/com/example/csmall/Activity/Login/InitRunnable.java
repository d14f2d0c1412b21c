/*
 * Calls initListeners on the set-password screen; onCreate runs it directly on the UI thread.
 */
package com.example.csmall.Activity.Login;

class InitRunnable implements Runnable {
    final SetNewPasswordActivity owner;

    InitRunnable(SetNewPasswordActivity setNewPasswordActivity) {
        owner = setNewPasswordActivity;
    }

    @Override
    public void run() {
        owner.initListeners();
    }
}
