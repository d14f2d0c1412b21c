/*
 * Lets the user pick one option per specification name and a purchase quantity, keeping the whole
 * choice in one SpecificationChoice. setData must run first. It takes the table's default
 * selection and looks up the matching stock. Only if a stock exists does it build the option list
 * and the NumberPicker footer, capped at that stock's count. Option clicks and picker changes then
 * update result and report it through notifyListener.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.specification.SpecTable;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.business.specification.SpecificationStock;
import com.example.csmall.component.ReportManager;

/**
 * 商品规格与购买数量选择视图。
 * 
 */
public class Spec8NumberView extends LinearLayout {
	
	private DisplayAllListView list;
	private SpecResultListener listener;
	SpecTable spec;
	SpecificationStock stock;
	SpecificationChoice result = new SpecificationChoice();
	NumberPicker picker;
	
	public Spec8NumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_spec_list, this, true);
		list = (DisplayAllListView) findViewById(R.id.spec_list);
	}
	
	final void notifyListener(){
		if(listener != null){
			listener.onResultChanged(result);
		}
	}
	
	public SpecificationChoice getResult(){
		return result;
	}
	
	public void setData(SpecTable data){
		
		spec = data;
		result.selections = spec.defaultSelection();
		
		stock = spec.findStock(result.selections);
		
		// With no stock for the default selection, the method returns before the adapter and
		// picker are created, so picker stays null.
		if(stock == null){
			ToastUtils.showToast("商品规格信息有误");
			ReportManager.getInstance().reportErrorMessage("SpecView", "商品规格信息有误");
			return;
		}else{
			// Only stockId is set here; result.stock is first filled in when an option click finds
			// a stock.
			result.stockId = stock.getId();
		}
		
		
		// The adapter reads spec and result from this view, so both must be set before it is
		// attached.
		list.setAdapter(new SpecGroupAdapter(this));
		
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.listview_footer_number, null);
        picker = (NumberPicker)footer.findViewById(R.id.picker);
        list.addView(footer);
        
        picker.setMax(stock.getStock());
        picker.setOnValueChangeListener(new SpecPickerListener(this));
        
	}
	
	public void setListener(SpecResultListener  listener){
		this.listener = listener;
	}

}
