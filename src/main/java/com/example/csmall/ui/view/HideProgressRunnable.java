/*
 * Hides a web progress bar and frees its layout space by setting it to GONE; it is posted after
 * loading finishes.
 */
package com.example.csmall.ui.view;

import android.view.View;

class HideProgressRunnable implements Runnable {
		
		final WebProgressBar progressBar;
		
		HideProgressRunnable(WebProgressBar progressBar){
			this.progressBar = progressBar;
		}

		@Override
		public void run() {
			progressBar.setVisibility(View.GONE);
		}
		
	}
