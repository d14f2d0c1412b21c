/*
 * A tap anywhere on a photo page runs the host activity's back handling, so a tap acts like the
 * back key.
 */
package com.example.csmall.module.mall;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
    final CommodityImagePagerAdapter adapter;

    PhotoTapListener(final CommodityImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(final View view, final float x, final float y) {
        this.adapter.hostActivity.onBackPressed();
    }
}
