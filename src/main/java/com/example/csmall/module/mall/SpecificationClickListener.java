/*
 * Shared click handler for the specification panel's buttons. It copies the picker's quantity into
 * the selection, then buys, adds to cart or returns the selection to the host. The choice depends
 * on which view was clicked and, for the confirm button, on param.type.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.view.View;

import com.example.csmall.R;

class SpecificationClickListener implements View.OnClickListener {

    final SpecificationFragment fragment;

    SpecificationClickListener(SpecificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Quantity is copied first so that every branch, including the stock checks in buyNow and
        // addToCart, sees the picker's current value.
        fragment.selection.quantity = fragment.quantityPicker
				.getValue();

		Bundle bundle = new Bundle();
		bundle.putParcelable("BUNDLE_KEY_RESULT",
				fragment.selection);

		// Confirm with a type other than 2, 3 or 4 does nothing.
		switch (view.getId()) {
		case R.id.tv_specification_confirm:
			// 确认按钮按类型执行：2立即购买，3加入购物车，4返回所选规格
			switch (fragment.param.type) {
			case 2:
				fragment.buyNow();
				break;
			case 3:
				fragment.addToCart();
				break;
			case 4:
				fragment.callback.onFragmentEvent(
						fragment, bundle);
				break;
			}
			break;
		case R.id.tv_spec_add_to_cart:
			fragment.addToCart();
			break;
		case R.id.tv_spec_buy_now:
			fragment.buyNow();
			break;
		case R.id.img_spec_close:
			fragment.callback.onFragmentEvent(fragment,
					bundle);
			break;
		}
    }
}
