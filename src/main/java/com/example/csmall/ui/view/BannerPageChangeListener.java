package com.example.csmall.ui.view;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener{
		
		/**
		 * Index of the indicator currently highlighted. It starts at 0 for the first page.
		 */
		int currentPosition;
		final BannerView pager;
		
		BannerPageChangeListener(BannerView pager){
			this.pager = pager;
			currentPosition = 0;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			pager.currentIndex = arg0;
			// Highlights the new indicator and resets the previous one. This is skipped when there
			// are no indicators.
			if (pager.indicators != null && pager.indicators.size() > 0) {
				pager.indicators.get(arg0).setBackgroundResource(pager.selectedIndicatorRes);
				pager.indicators.get(currentPosition).setBackgroundResource(pager.unselectedIndicatorRes);
			}
			currentPosition = arg0;
		}
		
	}
