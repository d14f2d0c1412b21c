/*
 * Closes the avatar popup when a finger lifts on the view. Returning true consumes every touch
 * event, so the touched view does not handle them itself.
 */
package com.example.csmall.Activity.Person;

import android.view.MotionEvent;
import android.view.View;

class InfoDismissTouchListener implements View.OnTouchListener {

    final PersonInformationActivity activity;

    InfoDismissTouchListener(PersonInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.avatarPopup.dismiss();
        }
        return true;
    }
}
