/*
 * Hosts a CrowdFundOrderFragment under a top bar titled "my presale orders". The title is set
 * first, then the layout, then a fragment transaction puts the fragment into the list container.
 */
package com.example.csmall.module.order;

import android.os.Bundle;

import com.example.csmall.R;
import com.example.csmall.ui.TopBarActivity;

public class CrowdFundOrderActivity extends TopBarActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
	    topBar.setTitle("我的预售订单");
	    
	    CrowdFundOrderFragment frag = new CrowdFundOrderFragment(); 
	    
	    // The transaction below needs this layout in place first, because it targets
	    // R.id.refresh_content_layout inside it.
	    setContentView(2130903090);
	    
	    android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	    transaction.replace(R.id.refresh_content_layout, frag);
	    transaction.commit();
	}
}
