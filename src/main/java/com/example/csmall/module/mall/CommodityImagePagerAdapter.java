/*
 * Supplies zoomable PhotoView pages for CommodityImageActivity, one for each entry in the owner's
 * imageUrls list. Each page loads through the activity's shared static image loader. An entry that
 * names an existing file is loaded from disk, and any other entry is loaded from a derived
 * thumbnail URL. Tapping a page is handled by PhotoTapListener.
 */
package com.example.csmall.module.mall;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import com.example.csmall.business.http.ImageUrls;

import uk.co.senab.photoview.PhotoView;

class CommodityImagePagerAdapter extends android.support.v4.view.PagerAdapter {
    final CommodityImageActivity owner;
    Activity hostActivity;

    public CommodityImagePagerAdapter(final CommodityImageActivity owner, final Activity activity) {
        this.owner = owner;
        this.hostActivity = activity;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return this.createPhotoView(container, position);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // The page object that instantiateItem returns is the view itself, so a plain identity
        // check is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return this.owner.imageUrls.size();
    }

    public View createPhotoView(final ViewGroup container, final int position) {
        final PhotoView photoView = new PhotoView(container.getContext());
        photoView.setOnViewTapListener(new PhotoTapListener(this));

        if (new File(this.owner.imageUrls.get(position)).exists()) {
            CommodityImageActivity.imageLoader.displayImage("file://" + this.owner.imageUrls.get(position), photoView);

        } else {
            final String thumbUrl= ImageUrls.thumbnailUrl(this.owner.imageUrls.get(position));
            CommodityImageActivity.imageLoader.displayImage(thumbUrl, photoView);
        }

        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }
}
