/*
 * Closes the activity's popup window when a touch on the attached view ends.
 */
package com.example.csmall.Activity.Discovery;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements View.OnTouchListener
{
    final CommunityActivity activity;
    
    
    DismissOnTouchListener(CommunityActivity communityActivity)
    {
        activity = communityActivity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
                activity.popupWindow.dismiss();
                break;
        }
        
        // Returning true for every action consumes the whole gesture, including DOWN and MOVE.
        return true;
    }
}
