/*
 * Supplies the four pages of the commodity detail pager, building each fragment on demand from the
 * owning activity's loaded detail. Page 0 receives a parceled CommodityArgs under the key the
 * recommendation fragments read. Pages 1 to 3 each receive one string under BUNDLE_KEY_PARAM: the
 * commodity id, the brand id and the product code.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;

public class CommodityPagerAdapter2 extends android.support.v4.app.FragmentPagerAdapter
{




    @Override
    public int getCount()
    {
        return 4;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position)
    {
        // getItem dereferences activity.detail, and detail.brand for page 2, so the pager must not
        // request pages before the detail has loaded.
        android.support.v4.app.Fragment fragment;

        Bundle bundle = new Bundle();
        CommodityArgs args;

        switch (position)
        {
            case 0:
                args = new CommodityArgs();

                args.brand = activity.detail.brand;
                args.descImages = activity.detail.descImages;
                args.params = activity.detail.extend;
                args.code = activity.detail.code;

                fragment = new RecommendFragment();
                // This key must match the one RecommendFragment and the other argument readers
                // look up, or they return no view.
                bundle.putParcelable("CommodityDetailFragment", args);
                fragment.setArguments(bundle);

                break;

            case 1:
                fragment = new CommentFragment();
                bundle.putString("BUNDLE_KEY_PARAM", activity.detail.id);
                fragment.setArguments(bundle);
                break;

            case 2:
                fragment = new BrandFragment();
                bundle.putString("BUNDLE_KEY_PARAM", activity.detail.brand.id);
                fragment.setArguments(bundle);
                break;

            // Any position other than 0 to 2 lands here; with getCount at 4 that is only position
            // 3.
            default:
                fragment = new ServiceFragment();
                bundle.putString("BUNDLE_KEY_PARAM", activity.detail.code);
                fragment.setArguments(bundle);
                break;
        }

        return fragment;
    }

    final CommodityDetailActivity activity;

    public CommodityPagerAdapter2(CommodityDetailActivity owner, android.support.v4.app.FragmentManager fm)
    {
        super(fm);
        activity = owner;
    }
}
