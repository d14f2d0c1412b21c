/*
 * When the bottom bar or the cart button is tapped, sends the fragment's current selection to the
 * hosting activity, wrapped in a Bundle under BUNDLE_KEY_RESULT. Taps on other views are ignored.
 */
package com.example.csmall.business.specification;

import android.os.Bundle;
import android.view.View;

import com.example.csmall.R;

class SpecificationClickListener implements View.OnClickListener {
    final SpecificationFragment fragment;

    SpecificationClickListener(SpecificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View src) {
        Bundle result = new Bundle();
        result.putParcelable("BUNDLE_KEY_RESULT", fragment.selection);
        switch (src.getId()) {
            case R.id.bottomBar:
            case R.id.btn_cart:
                fragment.resultListener.onFragmentEvent(fragment, result);
                break;
        }
    }
}
