/*
 * Feeds a ListView for the mall page from one mixed list: category sections from MallMiddleData, a
 * blank-string spacer added by the constructor, then product rows that setProducts builds by
 * pairing products two per row. getItemViewType maps each entry to one of six layouts, and getView
 * inflates or recycles the matching layout, caching child views in a MallViewHolder. Clickable
 * images keep their payload in their view tag and route to this adapter's onClick. onClick picks
 * the action by view id and opens either a linked screen through ActivityNavigator or the product
 * detail screen.
 */
package com.example.csmall.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.component.image.ImageDisplay;
import com.example.csmall.model.mall.MallMiddleData;
import com.example.csmall.model.mall.MallMiddleData.MallDataItem;
import com.example.csmall.model.mall.MallMiddleData.MallItemListDetail;
import com.example.csmall.model.mall.MallProducts;
import com.example.csmall.model.mall.MallProductsBigItem;
import com.example.csmall.module.mall.CommodityDetailActivity;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 商城 类目数据 适配器
 */
public class MallDataAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * Mixed entries in display order: MallDataItem sections, a single "" spacer, then
	 * MallProductsBigItem rows. getItemViewType picks each row's layout from the runtime class of
	 * its entry.
	 */
	private List items;
	private MallMiddleData mallData;
	/**
	 * Package-visible so the section and home-tab click listeners can navigate from this activity.
	 */
	Activity activity;
	private MallProducts products;
	private ImageDisplay helper;

	/**
	 * Scratch field that getView overwrites as each row binds, so it only describes the row being
	 * bound at that moment; onClick reads view tags instead of this field.
	 */
	private MallMiddleData.MallDataItem currentItem = null;

	private MallProductsBigItem currentBigItem = null;

	/**
	 * Called before each image load so a recycled view does not keep showing the previous row's
	 * picture while the new one downloads.
	 */
	private void setPlaceholder(ImageView imageView) {
		imageView.setImageResource(R.drawable.pic_default);
	}

	/**
	 * 绑定 类型为list_3数据
	 */
	private void bindListThreeItems(MallViewHolder holder, int index,
			MallMiddleData.MallItemListDetail itemDetail) {

		// The URL asks for an image sized to the screen width in both dimensions, the same request
		// every image in this adapter makes.
		String imageUrl = null;
		imageUrl = DisplayUtils.buildImageUrl(itemDetail.imgUrl,
				DisplayUtils.getScreenWidth(this.activity),
				DisplayUtils.getScreenWidth(this.activity), 80);
		// index selects the slot: 0 to 3 map to image1 to image4 of a list_3 section, and any
		// other index binds nothing. Each slot gets its detail as its tag so onClick can read
		// hrefType and hrefValue.
		switch (index) {
		case 0: {
			setPlaceholder(holder.image1);
			// 给image1绑定数据
			holder.image1.setTag(itemDetail);
			holder.image1.setOnClickListener(this);
			ImageLoader.getInstance().displayImage(imageUrl, holder.image1);
			break;
		}
		case 1: {
			setPlaceholder(holder.image2);
			// 给image2绑定数据
			holder.image2.setTag(itemDetail);
			holder.image2.setOnClickListener(this);

			ImageLoader.getInstance().displayImage(imageUrl, holder.image2);

			break;
		}

		case 2: {
			setPlaceholder(holder.image3);
			// 给image3绑定数据
			holder.image3.setTag(itemDetail);
			holder.image3.setOnClickListener(this);

			ImageLoader.getInstance().displayImage(imageUrl, holder.image3);
			break;
		}
		case 3: {
			setPlaceholder(holder.image4);
			// 给image4绑定数据
			holder.image4.setTag(itemDetail);
			holder.image4.setOnClickListener(this);

			ImageLoader.getInstance().displayImage(imageUrl, holder.image4);
			break;
		}
		default:
			break;
		}

	}

	/**
	 * Shared by every click path that carries a link type and value.
	 */
	private void openHref(String itemHref, String itemValue) {
		ActivityNavigator.switchOtherActivity(this.activity, itemHref,
				itemValue);
	}

	/**
	 * Works like bindListThreeItems for list_5 sections, with indices 0 to 4 mapped to image5 to
	 * image9; other indices are ignored.
	 */
	private void bindListFiveItems(MallViewHolder holder, int index,
			MallMiddleData.MallItemListDetail itemDetail) {
		String imageUrl = null;

		imageUrl = DisplayUtils.buildImageUrl(itemDetail.imgUrl,
				DisplayUtils.getScreenWidth(this.activity),
				DisplayUtils.getScreenWidth(this.activity), 80);
		switch (index) {
		case 0: {
			setPlaceholder(holder.image5);
			ImageLoader.getInstance().displayImage(imageUrl, holder.image5);
			// 给image5绑定数据
			holder.image5.setTag(itemDetail);
			holder.image5.setOnClickListener(this);
			break;
		}
		case 1: {
			setPlaceholder(holder.image6);
			ImageLoader.getInstance().displayImage(imageUrl, holder.image6);
			// 给image6绑定数据
			holder.image6.setTag(itemDetail);
			holder.image6.setOnClickListener(this);
			break;
		}
		case 2: {
			setPlaceholder(holder.image7);
			ImageLoader.getInstance().displayImage(imageUrl, holder.image7);
			// 给image7绑定数据
			holder.image7.setTag(itemDetail);
			holder.image7.setOnClickListener(this);
			break;
		}
		case 3: {
			setPlaceholder(holder.image8);
			ImageLoader.getInstance().displayImage(imageUrl, holder.image8);
			// 给image8绑定数据
			holder.image8.setTag(itemDetail);
			holder.image8.setOnClickListener(this);
			break;
		}
		case 4: {
			setPlaceholder(holder.image9);
			ImageLoader.getInstance().displayImage(imageUrl, holder.image9);
			// 给image9绑定数据
			holder.image9.setTag(itemDetail);
			holder.image9.setOnClickListener(this);
			break;
		}

		default:
			break;
		}

	}

	public MallDataAdapter(Activity activity, MallMiddleData mallData,
			MallProducts products) {
		this.activity = activity;
		this.mallData = mallData;
		this.products = products;
		// The list is used as is, so the spacer and later product rows are appended to
		// mallData.data itself; mallData.data must not be null.
		this.items = this.mallData.data;
		// This blank string becomes one spacer row (view type 4) between the category sections and
		// the product rows that setProducts appends after it.
		this.items.add("");
		helper = new ImageDisplay(this.activity);
	}

	/**
	 * Appends product rows after the current entries; it must be called after construction so the
	 * rows follow the spacer. products.data must not be null.
	 */
	public void setProducts(MallProducts products) {
		Log.d("MallDataAdapter", "setMallProducts");
		this.products = products;
		Log.d("MallDataAdapter", "list size = " + products.data.size());

		final long STAR_TIME = System.currentTimeMillis();
		Log.d("MallDataAdapter", "STAR TIME = " + STAR_TIME);
		// Packs two products per row. With five products, i takes 0, 2 and 4, giving three rows,
		// and the third row fills only its first slot.
		for (int i = 0; i < this.products.data.size(); i += 2) {
			MallProductsBigItem item = new MallProductsBigItem();
			// 商品 的图片资源

			item.code = products.data.get(i).code;
			item.image = products.data.get(i).image;
			item.marketPrice = products.data.get(i).marketPrice;
			item.name = products.data.get(i).name;
			item.price = products.data.get(i).price;

			// The second slot is filled only when a following product exists, so the Other fields
			// of the last row of an odd count are left unassigned.
			if (i + 1 < this.products.data.size()) {

				item.codeOther = products.data.get(i + 1).code;
				item.imageOther = products.data.get(i + 1).image;
				item.marketPriceOther = products.data.get(i + 1).marketPrice;
				item.nameOther = products.data.get(i + 1).name;
				item.priceOther = products.data.get(i + 1).price;
			}
			this.items.add(item);
		}
		// Elapsed milliseconds of the pairing loop, logged next to the start time.
		final long totle_time = System.currentTimeMillis() - STAR_TIME;
		Log.d("MallDataAdapter", "totle TIME = " + totle_time);

	}

	@Override
	public int getCount() {
		// Counts every entry, the spacer and product rows included.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Traced mapping: a MallDataItem of type "list_3" gives 0, "list_5" gives 1, "banner"
		// gives 2, "list_6" gives 5, and any other type gives 4. The "" spacer gives 4, and
		// anything else, such as a product pair, gives 3. type must not be null, since equals is
		// called on it.
		if (this.items.get(position) instanceof MallDataItem) {
			MallDataItem mallDataItem = (MallDataItem) this.items.get(
					position);
			if (mallDataItem.type.equals("list_3")) {
				return 0;
			} else if (mallDataItem.type.equals("list_5")) {
				return 1;
			} else if (mallDataItem.type.equals("banner")) {
				return 2;
			} else if (mallDataItem.type.equals("list_6")) {

				return 5;
			}
			return 4;
		} else if (this.items.get(position) instanceof String) {
			return 4;
		}
		return 3;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ListView passes back only a convertView made for the same view type, which makes the
		// MallViewHolder cast in the recycling branches valid. Types 2, 4 and 5 ignore convertView
		// and inflate every time.
		switch (getItemViewType(position)) {
		/** 正常 **/
		case 0: {
			this.currentItem = (MallDataItem) this.items.get(
					position);
			MallViewHolder holder = null;
			// A recycled row already holds its holder in its tag; a new row is inflated with a
			// null parent and its child views are looked up once.
			if (convertView != null) {
				holder = (MallViewHolder) convertView.getTag();
			} else {
				holder = new MallViewHolder();
				convertView = View.inflate(this.activity,
						R.layout.mall_data_item_list_1, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.text_title);
				holder.image1 = (ImageView) convertView.findViewById(R.id.address_1);
				ViewAlphaUtil.applyRatio(holder.image1, 0.5f);
				holder.image2 = (ImageView) convertView.findViewById(R.id.address_2);
				ViewAlphaUtil.applyRatio(holder.image2, 0.22f);
				holder.image3 = (ImageView) convertView.findViewById(R.id.address_3);
				ViewAlphaUtil.applyRatio(holder.image3, 0.28f);
				holder.moreLink = (TextView) convertView.findViewById(R.id.text_all);
				holder.image4 = (ImageView) convertView.findViewById(R.id.address_4);

				convertView.setTag(holder);
			}
			// 绑定对 绑定传入的itemRess标题
			holder.titleView.setText(this.currentItem.title);
			// 跳转活动 走help
			holder.moreLink.setTag(this.currentItem);

			// A new listener is attached on each bind. It reads the section from the tag set just
			// above, so that tag must be the current item.
			holder.moreLink.setOnClickListener(new SectionTitleClickListener(this));
			// 根据index取出 数据包
			for (int i = 0; i < 4; i++) {
				// The section needs at least four list entries, or get throws
				// IndexOutOfBoundsException.
				bindListThreeItems(holder, i, this.currentItem.list.get(
						i));
			}

			break;

		}
		/** 正常2 **/
		case 1: {
			this.currentItem = (MallDataItem) this.items.get(
					position);
			MallViewHolder holder = null;
			if (convertView != null) {
				holder = (MallViewHolder) convertView.getTag();
			} else {
				holder = new MallViewHolder();
				convertView = View.inflate(this.activity,
						R.layout.mall_data_item_list_2, null);
				holder.titleView2 = (TextView) convertView.findViewById(R.id.text_title);
				holder.image5 = (ImageView) convertView.findViewById(R.id.address_5);
				ViewAlphaUtil.applyRatio(holder.image5, 0.44f);
				holder.image6 = (ImageView) convertView.findViewById(R.id.address_6);
				ViewAlphaUtil.applyRatio(holder.image6, 0.22f);
				holder.image7 = (ImageView) convertView.findViewById(R.id.address_7);
				ViewAlphaUtil.applyRatio(holder.image7, 0.22f);
				holder.image8 = (ImageView) convertView.findViewById(R.id.address_8);
				ViewAlphaUtil.applyRatio(holder.image8, 0.22f);
				holder.image9 = (ImageView) convertView.findViewById(R.id.address_9);
				ViewAlphaUtil.applyRatio(holder.image9, 0.22f);
				holder.moreLink2 = (TextView) convertView.findViewById(R.id.text_more);

				convertView.setTag(holder);
			}
			holder.image5.setOnClickListener(this);
			holder.image6.setOnClickListener(this);
			holder.image7.setOnClickListener(this);
			holder.image8.setOnClickListener(this);
			holder.image9.setOnClickListener(this);

			holder.moreLink2.setTag(this.currentItem);
			holder.moreLink2.setOnClickListener(new SectionMoreClickListener(this));
			// 绑定对 绑定传入的itemRess标题
			holder.titleView2.setText(this.currentItem.title);
			// 根据index取出 数据包
			for (int i = 0; i < 5; i++) {
				// list_5 sections need at least five list entries for the same reason.
				bindListFiveItems(holder, i, this.currentItem.list.get(
						i));
			}

			break;

		}

		/** 印象条 **/
		case 2: {
			this.currentItem = (MallDataItem) this.items.get(
					position);
			// Banner rows are rebuilt each time, so their ImageView is looked up and bound
			// directly, without a holder.
			convertView = View.inflate(this.activity,
					R.layout.mall_data_impression_list, null);

			ImageView image = (ImageView) convertView.findViewById(R.id.image_tophot);
			ViewAlphaUtil.applyRatio(image, 0.25f);
			// 给imageView绑定数据
			image.setTag(this.currentItem);
			// 设置事件走统一方法
			image.setOnClickListener(this);
			String imageUrl = DisplayUtils.buildImageUrl(this.currentItem.imgUrl,
					DisplayUtils.getScreenWidth(this.activity),
					DisplayUtils.getScreenWidth(this.activity), 80);

			ImageLoader.getInstance().displayImage(imageUrl, image);
			break;
		}
		/** 商品数据 原始 **/
		case 3: {
			// In a product pair row the first slot is always bound. Its tag is the product code
			// string that onClick passes on to the detail screen.
			this.currentBigItem = (MallProductsBigItem) this.items
					.get(position);
			MallViewHolder holder = null;

			if (convertView != null) {
				holder = (MallViewHolder) convertView.getTag();
			} else {
				holder = new MallViewHolder();
				convertView = View.inflate(this.activity,
						R.layout.mail_data_list_item, null);
				holder.productImage1 = (ImageView) convertView.findViewById(R.id.item_image_1);
				ViewAlphaUtil.applyRatio(holder.productImage1, 0.5f);
				holder.productImage2 = (ImageView) convertView.findViewById(R.id.item_image_2);
				ViewAlphaUtil.applyRatio(holder.productImage2, 0.5f);
				holder.nameView1 = (TextView) convertView.findViewById(R.id.first_item_name);
				holder.priceView1 = (TextView) convertView.findViewById(R.id.first_item_price);
				holder.nameView2 = (TextView) convertView.findViewById(R.id.second_item_name);
				holder.priceView2 = (TextView) convertView.findViewById(R.id.second_item_price);
				convertView.setTag(holder);
			}
			setPlaceholder(holder.productImage1);
			String image1 = DisplayUtils.buildImageUrl(this.currentBigItem.image,
					DisplayUtils.getScreenWidth(this.activity),
					DisplayUtils.getScreenWidth(this.activity), 80);

			ImageLoader.getInstance().displayImage(image1,
					holder.productImage1);
			holder.productImage1.setTag(this.currentBigItem.code);

			// 给items绑定事件走统一路线 最后传入params找到对应的商品
			holder.productImage1.setOnClickListener(this);
			holder.nameView1.setText(this.currentBigItem.name);
			holder.priceView1.setText(this.activity.getResources().getString(
					R.string.app_price)
					+ this.currentBigItem.price);

			// codeOther is null when the row holds the last product of an odd count. The second
			// slot is then cleared.
			if (this.currentBigItem.codeOther != null) {
				setPlaceholder(holder.productImage2);
				holder.nameView2.setText(this.currentBigItem.nameOther);
				holder.priceView2.setText(this.activity.getResources()
						.getString(R.string.app_price)
						+ this.currentBigItem.priceOther);

				String image2 = DisplayUtils.buildImageUrl(this.currentBigItem.imageOther,
						DisplayUtils.getScreenWidth(this.activity),
						DisplayUtils.getScreenWidth(this.activity), 80);

				ImageLoader.getInstance().displayImage(image2,
						holder.productImage2);
				holder.productImage2.setTag(this.currentBigItem.codeOther);

				// 给items绑定事件走统一路线 最后传入params找到对应的商品
				holder.productImage2.setOnClickListener(this);
			} else {
				// Clearing the second slot matters on recycled rows. It stops a pending load
				// started for an earlier row, drops the old image, tag and click handler, and
				// blanks both texts.
				ImageLoader.getInstance().cancelDisplayTask(holder.productImage2);
				holder.productImage2.setImageDrawable(null);
				holder.productImage2.setTag(null);
				holder.productImage2.setOnClickListener(null);
				holder.nameView2.setText("");
				holder.priceView2.setText("");
			}

			break;
		}
		/** 间隔 **/
		case 4: {
			// Spacer row: a bare layout with nothing to bind.
			convertView = View.inflate(this.activity,
					R.layout.mail_data_differ_item, null);
			break;
		}

		/** banner2 广告 **/
		case 5: {

			this.currentItem = (MallDataItem) this.items.get(
					position);
			convertView = View.inflate(this.activity,
					R.layout.mall_data_impression_list2, null);

			ImageView image = (ImageView) convertView.findViewById(R.id.image_discount);
			ViewAlphaUtil.applyRatio(image, 0.25f);
			// 给imageView绑定数据
			image.setTag(this.currentItem);
			// 设置事件走统一方法
			image.setOnClickListener(this);
			String imageUrl = DisplayUtils.buildImageUrl(this.currentItem.imgUrl,
					DisplayUtils.getScreenWidth(this.activity),
					DisplayUtils.getScreenWidth(this.activity), 80);

			ImageLoader.getInstance().displayImage(imageUrl, image);
			// 绑定对 绑定传入的itemRess标题
			TextView title = (TextView) convertView.findViewById(R.id.text_title);
			title.setText(this.currentItem.title);
			// 跳转活动 走help
			TextView textMore = (TextView) convertView.findViewById(R.id.text_more2);
			textMore.setTag(this.currentItem);

			// Unlike the other section links, this one ignores its tag and hands off to
			// HomeTabClickListener.
			textMore.setOnClickListener(new HomeTabClickListener(this));
			break;
		}

		default:
			break;

		}

		return convertView;
	}

	/**
	 * Must stay at 6 so that every value 0 through 5 that getItemViewType returns is a valid type
	 * for recycling.
	 */
	@Override
	public int getViewTypeCount() {
		// 返回视图类型数量
		return 6;
	}

	@Override
	public void onClick(View v) {
		// The view id tells which kind of payload the tag holds: MallItemListDetail for address_1
		// to address_9, MallDataItem for the two banner images, and a product code string for the
		// two product images.
		switch (v.getId()) {
		case R.id.address_1:
		case R.id.address_2:
		case R.id.address_3:
		case R.id.address_4: {
			MallItemListDetail mallItemDetail = (MallItemListDetail) v.getTag();
			openHref(mallItemDetail.hrefType, mallItemDetail.hrefValue);
			break;
		}

		case R.id.address_5:
		case R.id.address_6:
		case R.id.address_7:
		case R.id.address_8:
		case R.id.address_9:

		{
			MallItemListDetail mallItemDetail = (MallItemListDetail) v.getTag();
			openHref(mallItemDetail.hrefType, mallItemDetail.hrefValue);
			break;
		}
		case R.id.image_tophot:
		case R.id.image_discount: {
			MallDataItem mallItemDetail2 = (MallDataItem) v.getTag();
			openHref(mallItemDetail2.hrefType, mallItemDetail2.hrefValue);
			break;
		}

		case R.id.item_image_2:
		case R.id.item_image_1:
			// The product code travels under the "BUNDLE_KEY_PARAM" extra for
			// CommodityDetailActivity to read.
			final Intent intent = new Intent(this.activity, CommodityDetailActivity.class);
			intent.putExtra("BUNDLE_KEY_PARAM", (String) v.getTag());
			this.activity.startActivity(intent);
			break;
		}
	}
}
