package com.example.csmall.business.specification;

import android.view.View;

import com.example.csmall.AppLog;

class OptionClickListener implements View.OnClickListener {
    final SpecificationOptionAdapter adapter;
    final int index;

    OptionClickListener(SpecificationOptionAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View src) {
        adapter.valueView.setText(adapter.options[index]);
        adapter.selectedIndex = index;
        adapter.notifyDataSetChanged();
        // The selection changes before the lookup. If no stock matches, currentStock becomes null
        // while stockId and the price keep the last match.
        adapter.parent.fragment.selection.selections.put(adapter.specName,
                adapter.options[index]);
        adapter.parent.fragment.currentStock = adapter.parent.fragment.specTable.findStock(adapter.parent.fragment.selection.selections);
        if (null == adapter.parent.fragment.currentStock) {
            AppLog.error("SpecificationFragment", "不存在改规格。mStock == null");
            return;
        }
        adapter.parent.fragment.selection.stockId = adapter.parent.fragment.currentStock.getId();
        adapter.parent.fragment.updatePrice();
    }
}
