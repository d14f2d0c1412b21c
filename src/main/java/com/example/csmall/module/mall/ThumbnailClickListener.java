/*
 * Opens CommodityImageActivity with all thumbnail URLs and the tapped position, starting it from
 * the host adapter's fragment.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ThumbnailClickListener implements View.OnClickListener {
    final ThumbnailAdapter adapter;
    final int position;

    ThumbnailClickListener(ThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The cast requires the adapter's list to be an ArrayList; any other list type makes the
        // click throw ClassCastException.
        intent.putStringArrayListExtra("imgUrl", (ArrayList) this.adapter.images);
        intent.putExtra("BUNDLE_KEY_IMAGE_NUMBER", this.position);
        intent.setClass(this.adapter.host.fragment.context, CommodityImageActivity.class);
        this.adapter.host.fragment.startActivity(intent);
    }
}
