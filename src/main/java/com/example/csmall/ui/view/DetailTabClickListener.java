/*
 * Maps a click on one of the four detail tab buttons to an index from 0 to 3 and passes it to the
 * tab's select listener. Clicks are dropped while no listener is set.
 */
package com.example.csmall.ui.view;

import android.view.View;

import com.example.csmall.R;

class DetailTabClickListener implements View.OnClickListener {
		
		final CommodityDetailTab tab;
		
		DetailTabClickListener(CommodityDetailTab tab){
			this.tab = tab;
		}

		@Override
		public void onClick(View v) {
			if(tab.selectListener != null){
				switch (v.getId()) {
				case R.id.radio0:
					tab.selectListener.onTabClick(0);
					break;
				case R.id.radio1:
					tab.selectListener.onTabClick(1);
					break;
				case R.id.radio2:
					tab.selectListener.onTabClick(2);
					break;
				case R.id.radio3:
					tab.selectListener.onTabClick(3);
					break;

				// Views with any other id are ignored.
				default:
					break;
				}
			}
		}
		
	}
