/*
 * Passes the clicked tab's view id, which TabHeader sets to the tab's index, to the header's
 * select listener when one is set.
 */
package com.example.csmall.ui.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
		
		final TabHeader header;
		
		TabClickListener(TabHeader header){
			this.header = header;
		}
		
		@Override
		public void onClick(View view) {
			if(header.selectListener != null){
				int id = view.getId();
				header.selectListener.onTabSelected(id);
			}
		}
	}
