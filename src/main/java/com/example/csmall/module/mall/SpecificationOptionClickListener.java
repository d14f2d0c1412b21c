/*
 * Handles a tap on one option. It marks the option selected in its grid and label and records the
 * value in the fragment's selection. It then looks up the stock for the new combination and
 * updates the picker maximum, stock id, image and price from that stock.
 */
package com.example.csmall.module.mall;

import android.view.View;

import com.example.csmall.AppLog;
import com.example.csmall.business.specification.SpecificationHelper;

class SpecificationOptionClickListener implements View.OnClickListener {

    final SpecificationOptionAdapter optionAdapter;

    final int position;

    SpecificationOptionClickListener(SpecificationOptionAdapter optionAdapter, int position) {
        this.optionAdapter = optionAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View toggleButton) {
        optionAdapter.valueView
                .setText(optionAdapter.value.values.get(position));
        // notifyDataSetChanged redraws the grid, so the old button unchecks and this one checks.
        optionAdapter.selectedIndex = position;
        optionAdapter.notifyDataSetChanged();

        optionAdapter.valueAdapter.fragment.selection.selections
                .put(optionAdapter.value.key,
                        optionAdapter.value.values.get(position));

        // The fragment's stock is overwritten even when no entry matches, so it becomes null for
        // that combination.
        optionAdapter.valueAdapter.fragment.stock = SpecificationHelper
                .findStockMatching(
                        optionAdapter.valueAdapter.fragment.param.specification,
                        optionAdapter.valueAdapter.fragment.selection);

        // For a combination with no stock, the value stays in selection, while stockId, the picker
        // maximum, the image and the price keep their previous values.
        if (optionAdapter.valueAdapter.fragment.stock == null) {
            AppLog.warn("SpecificationFragment", "不存在改规格。mStock == null");
            return;
        }

        optionAdapter.valueAdapter.fragment.quantityPicker
                .setMax(optionAdapter.valueAdapter.fragment.stock.stock);
        optionAdapter.valueAdapter.fragment.selection.stockId = optionAdapter.valueAdapter.fragment.stock.id;

        optionAdapter.valueAdapter.fragment
                .updateSpecImage(optionAdapter.value.key);

        optionAdapter.valueAdapter.fragment.priceView
                .setText(String
                .valueOf(optionAdapter.valueAdapter.fragment.stock.price));
    }
}
