/*
 * Copies each new picker value into the result quantity and reports the updated choice to the
 * view's listener.
 */
package com.example.csmall.ui.view;

class SpecPickerListener implements ValueChangeListener {
		
		
		final Spec8NumberView specView;
		
		SpecPickerListener(Spec8NumberView view){
			this.specView = view;
		}

		@Override
		public void onValueChanged(NumberPicker view, int oldValue, int newValue) {
			specView.result.quantity = newValue;
			specView.notifyListener();
		}

		

	}
