/*
 * Receives the find-password countdown ticks on the main thread and rewrites the button label with
 * the seconds left. It acts only on messages whose what is 1; at zero or below it cancels the
 * timer task and restores the button's text and clickability.
 */
package com.example.csmall.Activity.Login;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class CountdownHandler extends Handler{
	final FindPasswordActivity owner;

    CountdownHandler(FindPasswordActivity findPasswordActivity) {
      owner = findPasswordActivity;
    }
    
	@Override
	public void handleMessage(Message msg)
	{     
		
	    if (msg.what == 1)
	    {
	    	owner.nextButton.setText(owner.countdown + "秒后重新获取");
	        if (owner.countdown <= 0)
	        {
	            if (owner.countdownTask != null)
	                owner.countdownTask.cancel();
	            owner.nextButton.setText("获取验证码");
	            owner.nextButton.setClickable(true);
	        }
	    }
	}
}
