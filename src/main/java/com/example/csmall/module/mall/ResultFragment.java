/*
 * A specification fragment that, after the parent builds its view, sends confirm-view taps to
 * ResultClickListener, which acts only on the cart button id.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.view.View;

import com.example.csmall.business.specification.SpecificationFragment;

public class ResultFragment extends SpecificationFragment {

    private View.OnClickListener clickListener=new ResultClickListener(this);

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.confirmView.setOnClickListener(this.clickListener);

    }
}
