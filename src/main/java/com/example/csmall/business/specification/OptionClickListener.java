/*
 * Handles a tap on one option button of a specification row. It writes the option into the
 * fragment's selection map and looks up the stock for the whole combination. On a match it updates
 * the row's value text, the checked index, the chosen stock id and the shown price. A combination
 * with no stock leaves all of these unchanged.
 */
package com.example.csmall.business.specification;

import android.view.View;

import java.util.Map;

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
        // The selection changes before the lookup. If no stock matches, the previous option is
        // put back and stays shown, so stockId and the price keep matching the selections.
        Object previous = adapter.parent.fragment.selection.selections.put(adapter.specName,
                adapter.options[index]);
        adapter.parent.fragment.currentStock = adapter.parent.fragment.specTable.findStock(adapter.parent.fragment.selection.selections);
        if (null == adapter.parent.fragment.currentStock) {
            AppLog.error("SpecificationFragment", "不存在改规格。mStock == null");
            restore(adapter.parent.fragment.selection.selections, adapter.specName, previous);
            // The lookup is repeated so currentStock points again at the stock for the restored
            // selections instead of staying null.
            adapter.parent.fragment.currentStock = adapter.parent.fragment.specTable.findStock(adapter.parent.fragment.selection.selections);
            // A ToggleButton checks itself when tapped, so redrawing sets every button back to
            // match selectedIndex.
            adapter.notifyDataSetChanged();
            return;
        }
        adapter.valueView.setText(adapter.options[index]);
        adapter.selectedIndex = index;
        adapter.notifyDataSetChanged();
        adapter.parent.fragment.selection.stockId = adapter.parent.fragment.currentStock.getId();
        adapter.parent.fragment.updatePrice();
    }

    @SuppressWarnings("unchecked")
    private static void restore(Map map, Object key, Object previous) {
        if (null == previous) {
            map.remove(key);
        } else {
            map.put(key, previous);
        }
    }
}
