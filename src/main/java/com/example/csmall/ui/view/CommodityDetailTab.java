/*
 * Builds a four-button tab strip from a layout and attaches one shared click listener to every
 * button, plus a checked-change listener that receives this group and three of the buttons.
 * Callers select tabs by position, set the comment tab's label from a count, and register a select
 * listener that is only stored here.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.csmall.R;

public class CommodityDetailTab extends RadioGroup {
	public CommodityDetailTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.commodity_detail_tab, this, true);
		RadioButton product = (RadioButton)findViewById(R.id.radio0);
		commentButton = (RadioButton)findViewById(R.id.radio1);
		RadioButton footprint = (RadioButton)findViewById(R.id.radio2);
		RadioButton recommend = (RadioButton)findViewById(R.id.radio3);
		// Only the product tab's paint gets the underline flag at construction.
		product.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		// clickListener is a field initializer, so it already holds its value here: field
		// initializers run right after super() and before the rest of the constructor body.
		product.setOnClickListener(clickListener);
		commentButton.setOnClickListener(clickListener);
		footprint.setOnClickListener(clickListener);
		recommend.setOnClickListener(clickListener);
		setOnCheckedChangeListener(new DetailTabCheckedListener(this, product, footprint, recommend));
	}
	
	private OnClickListener clickListener = new DetailTabClickListener(this);
	
	/**
	 * Positions outside 0 to 3 match no case and leave the current check unchanged.
	 */
	public void setChecked(int position) {
		switch (position) {
		case 0:
			check(R.id.radio0);
			break;

		case 1:
			check(R.id.radio1);
			break;
			
		case 2:
			check(R.id.radio2);
			break;
			
		case 3:
			check(R.id.radio3);
			break;
		}
	}
	
	public void setCommentCount(int number) {
		// Zero or negative counts show the bare label; a count of 5 appends "(5)" to it.
		if (number <= 0) {
			commentButton.setText("累计评价");
		} else {
			commentButton.setText("累计评价("+number+")");
		}
	}
	
	DetailTabSelectListener selectListener;
	RadioButton commentButton;
	
	/**
	 * Overloads View.setOnClickListener by parameter type; it only stores the listener and
	 * attaches nothing to any view.
	 */
	public void setOnClickListener(DetailTabSelectListener listener) {
		selectListener = listener;
	}

}
