/*
 * Supplies the three pages of the global pager, each a GlobalItemFragment that receives its row
 * through arguments. Positions 0, 1 and 2 map to inRow, originalRow and fashionRow, the same order
 * setupTabs uses for the tab titles.
 */
package com.example.csmall.module.global;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class GlobalPagerAdapter extends FragmentPagerAdapter {

    final GlobalActivity activity;

    public GlobalPagerAdapter(GlobalActivity activity, FragmentManager fm) {

        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {

        GlobalItemFragment fragment;
        Bundle arguments = new Bundle();

        switch (position) {

            case 0:
                fragment = new GlobalItemFragment();
                arguments.putInt("BUNDLE_KEY_PARAM", 0);
                // The row is read from globalData when the page is created, so this adapter is
                // attached only after global data has loaded.
                arguments.putSerializable("inRow", activity.globalData.list.inRow);
                fragment.setArguments(arguments);
                break;
            case 1:
                fragment = new GlobalItemFragment();
                arguments.putInt("BUNDLE_KEY_PARAM", 1);
                arguments.putSerializable("originalRow", activity.globalData.list.originalRow);
                fragment.setArguments(arguments);
                break;

            // Because getCount is fixed at 3, only position 2 reaches this branch.
            default:
                fragment = new GlobalItemFragment();
                arguments.putInt("BUNDLE_KEY_PARAM", 2);
                arguments.putSerializable("fashionRow", activity.globalData.list.fashionRow);
                fragment.setArguments(arguments);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
