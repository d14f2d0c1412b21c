/*
 * Fills MatchRingActivity once the diamond and ring data arrive. It stores the ring attributes,
 * detail, attribute map and ring list, and starts the displayed rings as a separate copy of all
 * the rings. It then fills the title, code, image, four attribute labels, deposit and price, hides
 * the loading view and refreshes the ring adapter. On error it shows a toast and an error state.
 */
package com.example.csmall.module.mall;

import com.example.csmall.model.diamond.DiamondModel;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;

import java.util.ArrayList;

class MatchRingDataCallback implements ResultListener<DiamondModel.Data> {
    final MatchRingActivity activity;

    MatchRingDataCallback(final MatchRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean ok, final DiamondModel.Data data) {
        this.activity.ringNames = data.ringAttr;
        this.activity.detail = data.detail;
        this.activity.params = data.detail.attrList;
        this.activity.allRings = data.ringList;
        // A new list, so adding to or removing from displayRings later leaves allRings unchanged.
        this.activity.displayRings = new ArrayList<>(
                this.activity.allRings);

        this.activity.topBar.setTitle(this.activity.detail.name);
        this.activity.brandTextView.setText(this.activity.detail.code);

        MatchRingActivity.imageLoader.displayImage(this.activity.detail.image,
                this.activity.ringImageView,
                ImageOptions.getInstance().getDefaultOptions());
        // Each of the four text views gets one attribute from the map, looked up by its fixed key;
        // a missing key gives null.
        this.activity.nameTextView.setText(this.activity.params.get("克拉"));
        this.activity.priceTextView.setText(this.activity.params.get("颜色"));
        this.activity.specTextView.setText(this.activity.params.get("净度"));
        this.activity.stockTextView.setText(this.activity.params.get("切工"));
        this.activity.totalTextView.setText("" + this.activity.detail.subscription);
        this.activity.detailTextView.setText("" + this.activity.detail.price);
        // The numeric price is kept in ringPrice and formatted with the activity's priceFormat for
        // the total label.
        this.activity.ringPrice=Double.valueOf(this.activity.detail.price);
        this.activity.totalPriceTextView.setText("" + this.activity.priceFormat.format(
                this.activity.ringPrice));

        // Runs last, so the loading view stays up until every field above has been filled.
        this.activity.loadingView.hide();
        this.activity.ringAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(final int errno, final String err) {
        ToastUtils.showToast("");
        this.activity.loadingView.showError(null);
    }
}
