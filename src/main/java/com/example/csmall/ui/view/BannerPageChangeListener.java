/*
 * Keeps a banner's current index and its dot indicators in step with the page the pager selects.
 * It moves the selected background from the previously selected dot to the new one.
 */
package com.example.csmall.ui.view;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener{
		
		/**
		 * Position of the dot last marked as selected; it starts at page 0.
		 */
		int currentPosition;
		final BannerView pager;
		
		BannerPageChangeListener(BannerView pager){
			this.pager = pager;
			currentPosition = 0;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			pager.currentIndex = position;
			if (pager.indicators != null && pager.indicators.size() > 0) {
				pager.indicators.get(position).setBackgroundResource(pager.selectedIndicatorRes);
				pager.indicators.get(currentPosition).setBackgroundResource(pager.unselectedIndicatorRes);
			}
			// Remembered so the next selection knows which dot to reset.
			currentPosition = position;
		}
		
	}
