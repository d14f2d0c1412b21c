/*
 * Bottom-sheet host for SpecificationFragment. It passes its intent extras to the fragment. When
 * the fragment reports an event, it returns the fragment's Bundle as an OK result and closes with
 * a slide-down animation.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.os.Bundle;

import com.example.csmall.R;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.callback.FragmentCallback;

/**
 * This Activity is a placeholder for SpecificationFragment and can be show BOTTOM DOWN mode.
 */
public class SpecificationActivity extends BaseActivity implements FragmentCallback {

	@Override
	public void onFragmentEvent(android.support.v4.app.Fragment fragment, Bundle param) {
		// A null param closes the screen without setting a result, so the caller sees the default
		// cancelled result.
		if(param != null) {
			Intent data = new Intent();
			data.putExtras(param);
			setResult(RESULT_OK, data);
		}
		finish();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Every finish, including those after onFragmentEvent and back press, plays the slide-down
		// exit animation.
		overridePendingTransition(0, R.anim.dialog_bottom_out);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_layout);
        
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            SpecificationFragment fragment = new SpecificationFragment();
            fragment.setArguments(getIntent().getExtras());
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
	}
}
