/*
 * Supplies banner pages to a ViewPager. Each page is inflated from a layout and gets the banner's
 * shared touch listener. It then shows either a local drawable or an image loaded from a URL,
 * chosen by the banner's useLocalImages flag. The page view itself is the key object, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.example.csmall.ui.view;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.csmall.R;

class BannerPagerAdapter extends android.support.v4.view.PagerAdapter {
		
		final BannerView banner;
		
		BannerPagerAdapter(BannerView pager){
			this.banner = pager;
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void startUpdate(View container) {
		}
		
		@Override
		public int getCount() {
			// The count follows the same flag as instantiateItem, so each position indexes the
			// array or list that is actually shown.
			return banner.useLocalImages ? banner.localImages.length : banner.imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// There is no state to save; returning null gives restoreState nothing to restore.
			return null;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View)object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View view = View.inflate(banner.context, R.layout.view_banner_image, null);
			((ViewPager)container).addView(view);
			// Every page shares the banner's touch listener, so presses on any page pause and
			// resume auto scrolling.
			view.setOnTouchListener(banner.touchListener);
			ImageView mImageView = (ImageView) view.findViewById(R.id.option_image);
			if (banner.useLocalImages){
				mImageView.setImageResource(banner.localImages[position]);
			} else {
				banner.imageLoader.displayImage(mImageView, banner.imageUrls.get(position));
			}
			return view;
		}
		
		

		
	}
