/*
 * Builds the fragment for each page of a commodity pager from the commodity held by the base
 * adapter. Page 0 gets a detail fragment with a parcelled argument object. Pages 1 and 2 get
 * comment and brand fragments keyed by the commodity id or the brand id. Every other position gets
 * a service fragment keyed by the commodity code.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.example.csmall.model.mall.CommodityModel;

public class CommodityPagerAdapter3 extends CommodityPagerAdapter {
    public CommodityPagerAdapter3(FragmentManager fm, CommodityModel.Data commodity) {
        super(fm, commodity);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result;
        Bundle args = new Bundle();
        switch (position) {
            case 0:
                // Brand, description images, extend parameters and code are gathered into one
                // parcelable, stored under the "CommodityDetailFragment" key.
                CommodityArgs argObj = new CommodityArgs();
                argObj.brand = this.commodity.brand;
                argObj.descImages = this.commodity.descImages;
                argObj.params = this.commodity.extend;
                argObj.code = this.commodity.code;
                result = new CommodityDetailFragment2();
                args.putParcelable("CommodityDetailFragment", argObj);
                break;
            case 1:
                result = new CommentFragment();
                args.putString("BUNDLE_KEY_PARAM", this.commodity.id);
                break;
            case 2:
                result = new BrandFragment();
                args.putString("BUNDLE_KEY_PARAM", this.commodity.brand.id);
                break;
            // Any position other than 0, 1 or 2 lands here. For example, position 3 yields a
            // ServiceFragment whose BUNDLE_KEY_PARAM is the commodity code, which ServiceFragment
            // reads back as its product code.
            default:
                result = new ServiceFragment();
                args.putString("BUNDLE_KEY_PARAM", this.commodity.code);
        }
        // Arguments are attached in one place after the switch, so each branch only has to fill
        // the bundle.
        result.setArguments(args);
        return result;
    }
}
