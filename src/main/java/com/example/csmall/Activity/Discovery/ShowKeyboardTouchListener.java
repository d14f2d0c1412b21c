/*
 * Touch handler for the post text box. It asks for the soft keyboard and, only when showSoftInput
 * returns true, scrolls the page to the bottom.
 */
package com.example.csmall.Activity.Discovery;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

class ShowKeyboardTouchListener implements View.OnTouchListener
{
    final PostComunityActivity activity;
    
    
    ShowKeyboardTouchListener(PostComunityActivity postComunityActivity)
    {
        activity = postComunityActivity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        InputMethodManager inm =
            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // once the keyboard is up, scroll so the input stays visible
        if (inm.showSoftInput(activity.contentEditText, 2))
        {
            activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
        
        // Returning true consumes the touch, so the EditText's own touch handling does not run.
        return true;
    }
}
