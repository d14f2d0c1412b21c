/*
 * Provides the two fragment tabs of DiamondActivity. Position 0 is a CommodityDetailFragment that
 * receives the commodity's brand, description images, extended parameters and code in a parcelable
 * CommodityArgs. Position 1 is a ServiceFragment that gets only the commodity code. Both read the
 * activity's commodity, which must be loaded before the pager requests items.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;

public class DiamondPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final DiamondActivity activity;

    public DiamondPagerAdapter(final DiamondActivity activity, final android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public android.support.v4.app.Fragment getItem(final int i) {
        android.support.v4.app.Fragment fragment = null;
        Bundle bundle;

        switch (i) {
            case 0: {
                final CommodityArgs args=new CommodityArgs();
                args.brand = this.activity.commodity.brand;
                args.descImages = this.activity.commodity.descImages;
                args.params = this.activity.commodity.extend;
                args.code = this.activity.commodity.code;

                fragment = new CommodityDetailFragment();
                bundle = new Bundle();
                bundle.putParcelable("CommodityDetailFragment",
                    args);
                fragment.setArguments(bundle);

            }
            break;

            // Because getCount returns 2, this branch only ever serves position 1.
            default: {
                fragment = new ServiceFragment();
                bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_PARAM", this.activity.commodity.code);
                fragment.setArguments(bundle);
            }
            break;
        }

        return fragment;
    }
}
