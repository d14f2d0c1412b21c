/*
 * Advances a banner by one page, wrapping after the last page, and sends an empty message to the
 * banner's handler so the new page is shown.
 */
package com.example.csmall.ui.view;

public class AutoScrollTask implements Runnable {
	
	final BannerView banner;
	
	
	public AutoScrollTask(BannerView banner){
		this.banner = banner;
	}
	
	@Override
	public void run(){
		if (banner.imageUrls == null || banner.imageUrls.size() == 0){
			return;
		}
		// The step wraps around: with 3 pages and currentIndex 2, the next index is (2 + 1) % 3 =
		// 0.
		banner.currentIndex = (banner.currentIndex + 1) % (banner.useLocalImages ? banner.localImages.length : banner.imageUrls.size());
		banner.handler.obtainMessage().sendToTarget();
	}
}
