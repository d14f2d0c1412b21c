/*
 * Shows a product's specification chooser. From a SpecificationParam in the arguments it builds
 * the starting selection and finds the matching stock entry. It then lays out the title, price,
 * image, option lists and a quantity picker. selection, stock, param, priceView and quantityPicker
 * are package-level state: the option click listener rewrites them as values are picked, and the
 * button listener reads them to buy, add to cart or return the choice. Replies come back through
 * the two callbacks, which close progressDialog and notify the host via FragmentCallback.
 */
package com.example.csmall.module.mall;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.DebugHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.business.mall.CommodityDataLoader;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.business.specification.SpecificationHelper;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.mall.CommodityModel;
import com.example.csmall.ui.callback.FragmentCallback;
import com.example.csmall.ui.view.NumberPicker;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;

public class SpecificationFragment extends android.support.v4.app.Fragment {

	/**
	 * Loading dialog shown while a cart or buy request runs; it is created in onCreateView and
	 * stays null if that method returned early.
	 */
	Dialog progressDialog;
	TextView priceView;

	/**
	 * Stock entry matching the current selection; its price and stock count drive the price label
	 * and the picker's maximum.
	 */
	CommodityModel.SpecificationStock stock;
	NumberPicker quantityPicker;

	/**
	 * Starts empty and is replaced by param.selection when one is passed in.
	 */
	SpecificationChoice selection = new SpecificationChoice();
	private ImageLoader imageLoader = ImageLoader.getInstance();

	SpecificationParam param;

	private com.example.csmall.business.sku.SkuImageMap specHelper;

	private ImageView imageView;

	FragmentCallback callback;

	/**
	 * These fields keep the listeners strongly reachable while the fragment lives, since
	 * CartHelper is given only WeakReferences to them.
	 */
	private ForegroundListener mCartCallback = new SpecificationCartCallback(
			this);

	private ForegroundListener mBuyCallback = new SpecificationBuyCallback(
			this);

	private View.OnClickListener clickListener = new SpecificationClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Returning null gives the fragment no view; each early exit below leaves the panel empty.
		if (getArguments() == null) {
			AppLog.warn("SpecificationFragment", "getArguments() == null");
			return null;
		}

		param = (SpecificationParam) getArguments().getParcelable(
				"BUNDLE_KEY");

		if (param == null || param.specification == null) {
			AppLog.warn("SpecificationFragment",
					"mParam == null || mParam.mSpecification == null");
			Log.i("SpecificationFragment", "mParam或mSpecification为空");
			return null;
		}

		progressDialog = UiHelper.createLoadingDialog(getActivity(), "同步购物车...");

		// With no earlier choice, every specification key starts at its first value (for example,
		// the first color and the first size), and the stock entry for that combination is looked
		// up.
		if (param.selection == null) {
			for (CommodityModel.SpecificationValue value : param.specification.value)
				selection.selections.put(value.key, value.values.get(0));

			stock = SpecificationHelper.findStockMatching(param.specification,
					selection);
			if (stock == null) {
				AppLog.warn("SpecificationFragment", "mStock == null");
				// A missing stock for the default combination is also reported through
				// ReportManager, together with the product title.
				ReportManager.getInstance().reportErrorMessage("SpecificationFragment",
						"mStock == null:" + param.title);

				return null;
			}

			selection.stockId = stock.id;

		} else {
			// With an earlier choice, the stock is found by its id and each key gets the value at
			// the same index in that stock's values, so stock.values must be ordered like
			// specification.value.
			selection = param.selection;
			stock = SpecificationHelper.findStockById(param.specification,
					selection.stockId);
			if (stock == null) {
				AppLog.warn("SpecificationFragment", "mStock == null");
				return null;
			}

			for (int i = 0; i < param.specification.value.size(); ++i) {
				CommodityModel.SpecificationValue value = param.specification.value
						.get(i);
				// A stock with fewer values than there are keys leaves the remaining keys with
				// their old values and only logs the error.
				try {
					selection.selections.put(value.key,
							stock.values.get(i));
				} catch (IndexOutOfBoundsException ex) {
					AppLog.error("SpecificationFragment", ex);
				}
			}
		}

		if (stock == null) {
			AppLog.warn("SpecificationFragment", "mStock == null");
			return null;
		}

		specHelper = new com.example.csmall.business.sku.SkuImageMap(
				param.specification);

		View view = inflater.inflate(R.layout.layout_specification,
				container, false);
		// The footer is inflated without a parent because addFooterView attaches it to the list.
		View footer = inflater.inflate(
				R.layout.layout_specification_value_list_footer, null);

		TextView confirm = (TextView) view
				.findViewById(R.id.tv_specification_confirm);
		TextView add = (TextView) view.findViewById(R.id.tv_spec_add_to_cart);
		TextView buy = (TextView) view.findViewById(R.id.tv_spec_buy_now);
		View buttonGroup = view.findViewById(R.id.group_spec_buttons);
		ListView list = (ListView) view.findViewById(R.id.lv_specification);
		TextView title = (TextView) view.findViewById(R.id.tv_spec_title);
		priceView = (TextView) view.findViewById(R.id.tv_spec_price);
		View close = view.findViewById(R.id.img_spec_close);
		imageView = (ImageView) view.findViewById(R.id.img_specification);

		close.setOnClickListener(clickListener);
		confirm.setOnClickListener(clickListener);
		add.setOnClickListener(clickListener);
		buy.setOnClickListener(clickListener);

		title.setText(param.title);
		priceView.setText(String.valueOf(stock.price));

		// 类型1显示加入购物车和立即购买按钮，其余类型只显示确认按钮
		switch (param.type) {
		case 1:
			confirm.setVisibility(View.GONE);
			break;
		default:
			buttonGroup.setVisibility(View.GONE);
			break;
		}

		quantityPicker = (NumberPicker) footer.findViewById(R.id.spec_quantity);

		// addFooterView is called before setAdapter, which ListView required before Android 4.4.
		list.addFooterView(footer);

		// The picker's upper bound is this stock entry's count, and its start value is the
		// selection's quantity.
		quantityPicker.setMax(stock.stock);
		quantityPicker.setValue(selection.quantity);
		// SpecificationValueAdapter reads param, selection and getActivity from this fragment, so
		// all of them must be ready before it is set.
		list.setAdapter(new SpecificationValueAdapter(this));

		loadDefaultImage();

		return view;
	}

	private void loadDefaultImage() {
		// Shows the product's own image, or the default derived from its name, at the same size
		// argument 0 that updateSpecImage uses.
		String defaultUrl = com.example.csmall.business.http.ImageUrls.thumbnailUrlSized(
				CommodityDataLoader.getImageUrlOrDefault(
						param.imageUrl, param.imageName),
				0);
		imageLoader.displayImage(defaultUrl, imageView);
	}

	private boolean checkStock() {
		// In debuggable builds a missing stock or selection throws at once; otherwise the method
		// logs and returns false.
		if (stock == null || selection == null) {
			if (DebugHelper.isDebuggable())
				throw new RuntimeException("mStock == null || mResult == null");
			AppLog.warn("SpecificationFragment",
					"mStock == null || mResult == null");
			return false;
		}

		// A quantity equal to the stock count passes; for example, stock 3 allows quantity 3, but
		// quantity 4 shows the shortage toast.
		if (stock.stock < selection.quantity) {
			ToastUtils.showToast("库存不足");
			AppLog.warn(
					"SpecificationFragment",
					"库存不足：" + stock.stock + " mResult.quality:"
							+ selection.quantity);
			return false;
		}

		return true;
	}

	final void addToCart() {
		if (checkStock()) {
			// SpecificationCartCallback closes the dialog on either outcome.
			progressDialog.show();
			CartHelper.addSpecItemToCart(selection, new WeakReference<ForegroundListener>(
					mCartCallback));
		}
	}

	final void buyNow() {
		if (checkStock()) {
			// SpecificationBuyCallback closes the dialog on success or failure.
			progressDialog.show();
			CartHelper.addSpecItemDirect(selection, new WeakReference<ForegroundListener>(
					mBuyCallback));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement FragmentCallback, or attaching throws
		// ClassCastException.
		callback = (FragmentCallback) activity;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Closing the dialog here keeps it from outliving the view; the null check covers an early
		// exit from onCreateView.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callback = null;
	}

	/**
	 * Asks the SKU image map for a picture, passing the full selection, the changed key and its
	 * chosen value; an empty answer falls back to the product's own image.
	 */
	void updateSpecImage(String key) {

		String picUrl = specHelper.getImageUrlOrFallback(
				selection.selections, key, selection.selections.get(key));
		picUrl = TextUtils.isEmpty(picUrl) ? CommodityDataLoader.getImageUrlOrDefault(param.imageUrl,
				param.imageName) : picUrl;

		String loadUrl = com.example.csmall.business.http.ImageUrls.thumbnailUrlSized(
				picUrl, 0);

		imageLoader.displayImage(loadUrl, imageView);
	}
}
