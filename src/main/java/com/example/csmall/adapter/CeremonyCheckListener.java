/*
 * Keeps a CeremonyAdapter's per-position tick map and its shared selectedItems list in step with
 * one row's checkbox, bound to the position that row showed when getView attached it.
 */
package com.example.csmall.adapter;

import android.widget.CompoundButton;

import com.example.csmall.model.ForCeremonyModel;

class CeremonyCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CeremonyAdapter adapter;
    final int position;

    CeremonyCheckListener(CeremonyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ForCeremonyModel.data item = adapter.getDataAt(position);
        if (isChecked) {
            adapter.checkedStates.put(position, true);
            // A recycled row restoring a stored tick reports it again; the item is kept once.
            if (!CeremonyAdapter.selectedItems.contains(item)) {
                CeremonyAdapter.selectedItems.add(item);
            }
        } else {
            // Unchecking removes the item from selectedItems; removing an item that is not there
            // leaves the list unchanged.
            adapter.checkedStates.put(position, false);
            CeremonyAdapter.selectedItems.remove(item);
        }
	}

}
