/*
 * Sets the task's progress bar to 100; it is posted so it runs on the bar's UI thread.
 */
package com.example.csmall.ui.view;

class ProgressFinishRunnable implements Runnable {
		
		final ProgressTimerTask task;
		
		ProgressFinishRunnable(ProgressTimerTask task){
			this.task = task;
		}

		@Override
		public void run() {
			task.progressBar.setProgress(100);
		};
		
	}
