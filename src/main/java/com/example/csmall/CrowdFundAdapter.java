/*
 * List adapter for crowd-fund items. getView reuses rows through a CrowdFundViewHolder kept as the
 * row's tag. Each row shows an ended or active state by comparing the item's now and endTime,
 * reloads the product image only when its raw URL differs from the one last shown, and shows the
 * progress view only when both priceConfig and buyCount are present. The item is put on the
 * button's tag for CrowdFundClickListener. setServerTime supplies a millisecond offset that is
 * added to the item's time when the countdown is formatted.
 */
package com.example.csmall;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.TimeUtils;
import com.example.csmall.component.image.ImageDisplay;
import com.example.csmall.model.mall.CrowdFundModel;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.CrowdFundView;

import java.util.List;

public class CrowdFundAdapter extends BaseAdapter {
    private static final String TAG = CrowdFundAdapter.class.getSimpleName();
    /**
     * Package-private so CrowdFundClickListener can start the detail activity from it.
     */
    Activity activity;
    /**
     * Reassigned on every getView call, so it only means something during that call.
     */
    private CrowdFundViewHolder holder;
    private List<CrowdFundModel.DataList> items;
    private ImageDisplay imageHelper;
    /**
     * In milliseconds; zero until setServerTime is called.
     */
    private long serverTimeOffset;

    public CrowdFundAdapter(Activity activity, List<CrowdFundModel.DataList> list) {
        this.activity = activity;
        this.items = list;
        this.imageHelper = new ImageDisplay(activity);
    }

    /**
     * Appends into the same list object the constructor received, so the caller's list grows too.
     * The caller must call notifyDataSetChanged for the list view to refresh.
     */
    public List<CrowdFundModel.DataList> addItems(List<CrowdFundModel.DataList> list) {
        this.items.addAll(list);
        return this.items;
    }

    /**
     * j is in seconds and is stored as milliseconds, so setServerTime(5) stores 5000.
     */
    public void setServerTime(long j) {
        this.serverTimeOffset = 1000L * j;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        CrowdFundModel.DataList dataList = this.items.get(i);
        this.holder = null;
        // A null view means a fresh row: inflate it and look up each child once. Recycled rows
        // take their lookups from the tag.
        if (view == null) {
            view = View.inflate(this.activity, R.layout.item_crowd_fund, null);
            this.holder = new CrowdFundViewHolder();
            this.holder.timeText = (TextView) view.findViewById(R.id.product_crowd_fund_time_text);
            this.holder.image = (ImageView) view.findViewById(R.id.product_crowd_fund_image);
            this.holder.depositText = (TextView) view.findViewById(R.id.product_crowd_fund_deposit_price_text);
            this.holder.nameText = (TextView) view.findViewById(R.id.product_crowd_fund_name_text);
            this.holder.progressView = (CrowdFundView) view.findViewById(R.id.product_crowd_fund_progress_view);
            this.holder.actionButton = (Button) view.findViewById(R.id.product_crowd_fund_button);
            this.holder.buyCountText = (TextView) view.findViewById(R.id.product_crowd_fund_buy_count_text);
            view.setTag(this.holder);
        } else {
            this.holder = (CrowdFundViewHolder) view.getTag();
        }
        // now and endTime are both in seconds (they are multiplied by 1000 below). now equal to
        // endTime already counts as ended.
        if (dataList.now >= dataList.endTime) {
            this.holder.timeText.setText("时间已截止，下次早点来哦");
            this.holder.actionButton.setEnabled(false);
            this.holder.actionButton.setText("已结束");
        } else {
            this.holder.actionButton.setText("参与购买");
            this.holder.actionButton.setEnabled(true);
            // Example: endTime 1000 and now 900 with no offset pass 1,000,000 and 900,000 ms to
            // the formatter.
            this.holder.timeText.setText(TimeUtils.formatDurationChinese(dataList.endTime * 1000L, (dataList.now * 1000L) + this.serverTimeOffset));
        }
        ViewAlphaUtil.apply(this.holder.image);
        this.holder.nameText.setText(dataList.product.name);
        this.holder.depositText.setText("预付定金 " + this.activity.getResources().getString(R.string.rmb_sign) + dataList.subscription);
        this.holder.buyCountText.setText("已有" + dataList.buyCount + "购买");
        // Requests a square image whose width and height are both the screen width.
        String buildImageUrl = DisplayUtils.buildImageUrl(dataList.product.image, DisplayUtils.getScreenWidth(this.activity), DisplayUtils.getScreenWidth(this.activity), 80);
        // Compares the raw product.image, not the built URL, with the one cached in the holder. A
        // recycled row that already shows this image skips the reload. A null product.image throws
        // a NullPointerException here.
        if (!dataList.product.image.equals(this.holder.imageUrl)) {
            Log.d(TAG, "**********");
            this.imageHelper.displayImage(this.holder.image, buildImageUrl);
            this.holder.imageUrl = dataList.product.image;
        }
        // When either value is null, the progress view is hidden.
        if (!(dataList.priceConfig == null || dataList.buyCount == null)) {
            Log.d(TAG, "buyCount = " + dataList.buyCount + "  price = " + dataList.price);
            this.holder.progressView.setVisibility(View.VISIBLE);
            this.holder.progressView.setPriceConfigWithBase(dataList.priceConfig, dataList.buyCount, dataList.product.price);
        } else {
            // INVISIBLE rather than GONE keeps the row height the same whether or not progress is
            // shown.
            this.holder.progressView.setVisibility(View.INVISIBLE);
        }
        // The listener reads the item back from this tag on click. A new listener is attached on
        // every bind.
        this.holder.actionButton.setTag(dataList);
        this.holder.actionButton.setOnClickListener(new CrowdFundClickListener(this));
        return view;
    }
}
