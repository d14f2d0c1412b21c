/*
 * Hosts a DiamondOrderFragment under a top bar titled "diamond orders". The title is set first,
 * then the layout, then a transaction puts the fragment into the list container.
 */
package com.example.csmall.module.order;

import android.os.Bundle;

import com.example.csmall.R;
import com.example.csmall.ui.TopBarActivity;

public class DiamondOrderActivity extends TopBarActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
	    topBar.setTitle("钻石订单");
	    
	    DiamondOrderFragment frag = new DiamondOrderFragment(); 
	    
	    // The layout must be set before the transaction, which targets R.id.refresh_content_layout
	    // inside it.
	    setContentView(2130903090);
	    
	    android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	    transaction.replace(R.id.refresh_content_layout, frag);
	    transaction.commit();
	}
}
