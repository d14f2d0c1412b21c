/*
 * Shows ProductListItem entries as rows with a cover image, a name, a price and, when there is
 * one, a struck-through original price. Rows are recycled through a ProductViewHolder stored as
 * the view tag. Each getView call rebinds text and visibility, attaches a new ProductClickListener
 * that reads the adapter's items by position, and starts the cover download through the shared
 * ImageLoader.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.component.image.ImageDisplay;
import com.example.csmall.model.mall.ProductBaseModel.ProductListItem;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {
    private ImageDisplay imageHelper;
	Activity activity;

	List<ProductListItem> items;

	public ProductListAdapter(Activity activity, List<ProductListItem> items) {
		super();
		this.activity = activity;
		this.items = items;
        imageHelper = new ImageDisplay(this.activity);
	}

	/**
	 * Swaps the backing list without calling notifyDataSetChanged, so the caller has to trigger
	 * the refresh; the given list reference is stored as is.
	 */
	public void setItems(List<ProductListItem> items) {
		this.items = items;
	}

	/**
	 * Adds to the current list in place, which changes the list object the caller handed in, then
	 * asks the view to redraw.
	 */
	public void appendItems(List<ProductListItem> value) {
		items.addAll(value);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
        ProductListItem item = items.get(position);
        ProductViewHolder holder;
        // 先从tag里取出缓存的viewholder
        if (view == null) {
            holder = new ProductViewHolder();
            view = View.inflate(activity, R.layout.items_product, null);
            // 初始化控件
            holder.imageView = (ImageView) view.findViewById(R.id.product_cover);
            holder.nameView = (TextView) view.findViewById(R.id.product_title);
            holder.priceView = (TextView) view.findViewById(R.id.product_price);
            holder.originalPriceView = (TextView) view.findViewById(R.id.product_original_price);
            // 给中划线
            holder.originalPriceView.getPaint().setFlags(holder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.container = (RelativeLayout) view.findViewById(R.id.product_item_container);
            ViewAlphaUtil.applyAlpha(holder.imageView, 0.5f);
            view.setTag(holder);
        } else {
            holder = (ProductViewHolder) view.getTag();
        }
        
        // 设置控件属性
        holder.nameView.setText(item.name);
        // The placeholder goes in first, so a recycled row does not keep the previous item's cover
        // while the new one loads.
        holder.imageView.setImageResource(R.drawable.default_image);
        
        String price = activity.getResources().getString(R.string.price_symbol) + item.price;
        holder.priceView.setText(price);
        // 动态生成ProductClickListener
        holder.container.setOnClickListener(new ProductClickListener(this, position));
        
        // A zero or negative original price hides the field; GONE is set explicitly because a
        // recycled row may still have it visible.
        if (item.originalPrice > 0) {
            String originalPrice = activity.getResources().getString(R.string.price_symbol) + item.originalPrice;
            holder.originalPriceView.setText(originalPrice);
            holder.originalPriceView.setVisibility(View.VISIBLE);
        } else {
            holder.originalPriceView.setVisibility(View.GONE);
        }

        String imageUrl = DisplayUtils.buildImageUrl(item.image,
        		DisplayUtils.getScreenWidth(activity),
                DisplayUtils.getScreenWidth(activity), 80);
        ImageLoader.getInstance().displayImage(imageUrl, holder.imageView);
        return view;
	}
}
