/*
 * Supplies the four tabs of a commodity's detail pager, building a new fragment from the same
 * CommodityModel.Data for each. getItem picks by position: 0 gets a Parcelable CommodityArgs for
 * RecommendFragment, 1 gets the commodity id for CommentFragment, 2 gets the brand id for
 * BrandFragment, and any other position gets the code for ServiceFragment.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;

import com.example.csmall.model.mall.CommodityModel;

/**
 * 商品详情页4个子tab的ViewPager适配器
 */
public class CommodityPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	protected final CommodityModel.Data commodity;

	public CommodityPagerAdapter(android.support.v4.app.FragmentManager fm, CommodityModel.Data array) {
		super(fm);
		commodity = array;
	}

	@Override
	public int getCount() {
		// Fixed at four so that positions 0 to 3 match the cases below; position 3 falls through
		// to default.
		return 4;
	}

	@Override
	public android.support.v4.app.Fragment getItem(int position) {
		android.support.v4.app.Fragment fragment;
		Bundle bundle = new Bundle();
		switch (position) {
		case 0:	// 商品详情
			CommodityArgs args = new CommodityArgs();
			args.brand = commodity.brand;
			args.descImages = commodity.descImages;
			args.params = commodity.extend;
			args.code = commodity.code;
			fragment = new RecommendFragment();
			bundle.putParcelable("CommodityDetailFragment", args);
			fragment.setArguments(bundle);
			break;
		case 1:	// 累计评价
			fragment = new CommentFragment();
			// CommentFragment reads this key in onCreateView and creates no view if the id is
			// empty.
			bundle.putString("BUNDLE_KEY_PARAM", commodity.id);
			fragment.setArguments(bundle);
			break;

		case 2:	// 品牌介绍
			fragment = new BrandFragment();
			// commodity.brand is dereferenced here, so this tab needs a non-null brand on the
			// commodity.
			bundle.putString("BUNDLE_KEY_PARAM", commodity.brand.id);
			fragment.setArguments(bundle);
			break;
			
		default:	// 服务保障
			fragment = new ServiceFragment();
			bundle.putString("BUNDLE_KEY_PARAM", commodity.code);
			fragment.setArguments(bundle);
			break;
		}

		return fragment;
	}
}
