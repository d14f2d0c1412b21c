/*
 * A timer tick that derives loading progress from elapsed time, reaching 100 at three seconds, and
 * posts each update to the bar.
 */
package com.example.csmall.ui.view;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
		
		final WebProgressBar progressBar;
		
		ProgressTimerTask(WebProgressBar progressBar){
			this.progressBar = progressBar;
		}

		@Override
		public void run() {
			if(progressBar.finished){
				progressBar.post(new ProgressFinishRunnable(this));
				return;
			}
			long currentTimeMills = System.currentTimeMillis();
			// Elapsed milliseconds over 3000; for example, 1500 ms gives 0.5, which becomes
			// progress 50.
			float percent = (currentTimeMills - progressBar.startTime) * 1.0f / 3000;
			progressBar.progressValue = (int)(percent * 100);
			if(progressBar.progressValue < 90){
				progressBar.post(new ProgressTickRunnable(this));
			}else{
				// From 90 upward the timer stops without posting, so the bar holds its last posted
				// value below 90 until finishProgress.
				progressBar.timer.cancel();
			}
		}
	}
