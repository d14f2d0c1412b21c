/*
 * Closes the screen when the back image is tapped, if the stored context is an Activity; with any
 * other context the tap does nothing.
 */
package com.example.csmall.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class TopBarBackListener implements View.OnClickListener {
		
		final TopBar bar;
		final Context context;
		
		TopBarBackListener(TopBar bar, Context context){
			this.bar = bar;
			this.context = context;
		}

		@Override
		public void onClick(View v) {
			if (context instanceof Activity){
				((Activity) context).finish();
			}
		}
		
	}
