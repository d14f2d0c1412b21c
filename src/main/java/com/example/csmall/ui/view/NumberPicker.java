/*
 * A quantity picker built from minus and plus buttons around an edit field, with a stock label,
 * holding a value between minValue and maxValue (1 and 999 by default). setValue and setMax change
 * the value and its text, and each path works out which buttons are enabled from the value against
 * the limits; updateButtons is the shared form of that rule. When setMax gets a limit below the
 * minimum, the picker becomes unavailable: both buttons are disabled and getValue reports 0
 * whatever value holds. Button clicks and text edits are handled by separate listener classes that
 * read and write the package-private fields.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;

public class NumberPicker extends RelativeLayout {

	private boolean available = true;
	ValueChangeListener valueListener;
	Button minusButton;
	Button plusButton;
	EditText editText;
	
	int value = 1;
	int maxValue = 999;
	int minValue = 1;
	/**
	 * Mirrors available as set by setMax: false after an out-of-range limit, true otherwise.
	 */
	boolean hasStock = true;
	
	private TextView stockText;

	private View.OnClickListener clickListener = new PickerButtonListener(this);
	
	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	    LayoutInflater.from(context).inflate(R.layout.view_edittext, this, true);
	    minusButton = (Button) findViewById(R.id.field_sub);
	    plusButton = (Button) findViewById(R.id.field_add);
	    editText = (EditText) findViewById(R.id.field_plus);
	    stockText = (TextView)findViewById(R.id.field_left);

	    minusButton.setOnClickListener(clickListener);
	    plusButton.setOnClickListener(clickListener);
	    // The text is set before the watcher is attached, so this first set never reaches
	    // PickerTextWatcher.
	    editText.setText(String.valueOf(value));
	    
	    editText.addTextChangedListener(new PickerTextWatcher(this));
	    
	    // With the default limits 1 and 999, only the minus button starts disabled.
	    if(value == maxValue){
	    	plusButton.setEnabled(false);
	    }
	    if(value == minValue){
	    	minusButton.setEnabled(false);
	    }
	    
	}

	final void updateButtons(){
		if (!available) {
			minusButton.setEnabled(false);
			plusButton.setEnabled(false);
		} else {
			if (value > minValue) {
				minusButton.setEnabled(true);
			} else {
				minusButton.setEnabled(false);
			}

			if (value < maxValue) {
				plusButton.setEnabled(true);
			} else {
				plusButton.setEnabled(false);
			}
		}
	}
	
	public void hideStockText(){
		stockText.setVisibility(View.GONE);
	}
	
	public int getValue() {
		if (available)
			return value;
		else
			return 0;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		editText.setEnabled(enabled);
		// Enabling only turns a button on where the value allows it, and turns nothing off; for
		// example, at value 1 the minus button keeps whatever state it had.
		if (enabled) {
			if (value < maxValue) {
				plusButton.setEnabled(true);
			}
			if (value > minValue) {
				minusButton.setEnabled(true);
			}
		} else {
			minusButton.setEnabled(false);
			plusButton.setEnabled(false);
		}
	}
	
	/**
	 * A max below minValue marks the picker unavailable, shows "无货", turns both buttons off and
	 * returns before value is touched. Otherwise the stock text shows max and value is pulled down to it:
	 * value 5 with setMax(3) gives value 3 and a disabled plus button.
	 */
	public void setMax(int max){
		if(max < minValue){
			AppLog.error("NumberPicker", "max < mMin");
			available = false;
		}else{
			available = true;
		}
		// The limit is stored even when it is below the minimum, so while the picker is
		// unavailable no setValue call can pass its range check.
		maxValue = max;
		
		if(!available){
			hasStock = false;
			stockText.setText("无货");
			updateButtons();
			return;
		}else{
			hasStock = true;
			stockText.setText(String.format("库存%d件", max));
		}
		
		
		if (value >= maxValue) {
			value = maxValue;
			editText.setText(String.valueOf(value));
			plusButton.setEnabled(false);
			if (value <= minValue) {
				minusButton.setEnabled(false);
			}
		}
		// Runs after the clamp to settle both buttons from the final value, for example
		// re-enabling minus when the clamped value is still above the minimum.
		updateButtons();
	}
	
	public void setOnValueChangeListener( ValueChangeListener listener){
		this.valueListener = listener;
	}
	
	public void setValue(int index){
		// Out-of-range values are only logged and change nothing; for example, with limits 1 and
		// 5, setValue(6) leaves the value as it was.
		if(index >= minValue && index <= maxValue){
			value = index;
			editText.setText(String.valueOf(value));
			if (value < maxValue) {
				plusButton.setEnabled(true);
			} else {
				plusButton.setEnabled(false);
			}
			if (value > minValue) {
				minusButton.setEnabled(true);
			} else {
				minusButton.setEnabled(false);
			}
		}else{
			AppLog.error("NumberPicker", "mMin:" + minValue + " ,mMAx:" + maxValue + " ,value:" + index);
		}
	}
	

}
