package com.example.csmall.ui.view;

import android.view.View;

import com.example.csmall.AppLog;

class SpecOptionClickListener implements View.OnClickListener {
		
		final SpecOptionAdapter adapter;
		final int index;
		
		SpecOptionClickListener(SpecOptionAdapter adapter, int optionIndex){
			this.adapter = adapter;
			this.index = optionIndex;
		}

		@Override
		public void onClick(View v) {
			
			// The choice is recorded before the stock lookup. If no stock matches, the previous
			// choice is put back, so the selections, result.stock, the picker limit and the
			// listener keep their previous state.
			String previous = adapter.adapter.specView.result.selections.put(adapter.key, adapter.options[index]);
			
			adapter.adapter.specView.stock = adapter.adapter.specView.spec.findStock(adapter.adapter.specView.result.selections);
			if(adapter.adapter.specView.stock == null){
				if(previous != null){
					adapter.adapter.specView.result.selections.put(adapter.key, previous);
				}else{
					adapter.adapter.specView.result.selections.remove(adapter.key);
				}
				AppLog.error("SpecView", "不存在改规格。mStock == null");
				return;
			}else{
				adapter.textView.setText(adapter.options[index]);
				adapter.selectedIndex = index;
				adapter.notifyDataSetChanged();
				adapter.adapter.specView.result.stock = adapter.adapter.specView.stock;
				adapter.adapter.specView.result.stockId = adapter.adapter.specView.stock.getId();
				// setMax pulls the quantity down when the new stock is smaller.
				adapter.adapter.specView.picker.setMax(adapter.adapter.specView.stock.getStock());
				adapter.adapter.specView.notifyListener();
			}
		}
	}
