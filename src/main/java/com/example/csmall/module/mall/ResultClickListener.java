/*
 * Forwards a tap on the cart button of a ResultFragment to its resultListener, with the fragment's
 * current selection in a bundle under BUNDLE_KEY_RESULT. Taps on other views are ignored.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.view.View;

import com.example.csmall.R;

class ResultClickListener implements View.OnClickListener {
    final ResultFragment fragment;
    ResultClickListener(final ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // The bundle is built before the id check, so it is also created for taps that are then
        // ignored.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_KEY_RESULT", this.fragment.selection);

        switch (view.getId()) {

            case R.id.btn_cart:
                this.fragment.resultListener.onFragmentEvent(this.fragment, bundle);
                break;

            default:
                break;
        }
    }
}
