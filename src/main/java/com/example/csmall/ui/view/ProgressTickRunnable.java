/*
 * Copies the progress value computed on the timer thread into the bar; it runs through post on the
 * UI thread.
 */
package com.example.csmall.ui.view;

class ProgressTickRunnable implements Runnable {
		
		final ProgressTimerTask task;
		
		ProgressTickRunnable(ProgressTimerTask task){
			this.task = task;
		}

		@Override
		public void run() {
			task.progressBar.setProgress(task.progressBar.progressValue);
		};
		
	}
