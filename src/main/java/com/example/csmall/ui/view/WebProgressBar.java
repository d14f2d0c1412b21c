/*
 * A progress bar for page loads, scaled from 0 to 100. startProgress runs a timer that raises the
 * progress over about three seconds, stopping below 90. finishProgress stops the timer, jumps to
 * 100 and hides the bar one second later. The timer thread and the UI thread share progressValue,
 * startTime and finished.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.example.csmall.AppLog;

import java.util.Timer;

public class WebProgressBar extends ProgressBar {
	
	int progressValue;
	Timer timer;
	
	volatile boolean finished = false;
	
	long startTime;

	public WebProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setMax(100);
	}
	
	public void startProgress(){
		AppLog.debug("onStart");
		finished = false;
		// A restart cancels the old timer, so only one task updates the bar.
		if(timer != null){
			timer.cancel();
		}
		startTime = System.currentTimeMillis();
		timer = new Timer();
		ProgressTimerTask task = new ProgressTimerTask(this);
		timer.schedule(task, 0, 200);
	}
	
	public void finishProgress(){
		AppLog.debug("onFinish");
		finished = true;
		if(timer != null){
			timer.cancel();
		}
		setProgress(100);
		postDelayed(new HideProgressRunnable(this), 1000);
	}
	
	

}
