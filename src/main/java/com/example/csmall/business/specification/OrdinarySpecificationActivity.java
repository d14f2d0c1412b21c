/*
 * Hosts SpecificationFragment as a full screen and turns the fragment's result into the activity
 * result. The launching intent's extras become the fragment's arguments. When the fragment reports
 * a non-null Bundle, that Bundle is returned with RESULT_OK; a null Bundle just closes the screen.
 */
package com.example.csmall.business.specification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

import com.example.csmall.R;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.callback.FragmentCallback;

/**
 * 规格选择
 */

public class OrdinarySpecificationActivity extends BaseActivity implements FragmentCallback {

    @Override
    public void onFragmentEvent(Fragment fragment, Bundle result) {
        if(result != null) {
            Intent data = new Intent();
            data.putExtras(result);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that every close, back included, uses the exit animation
        // given as the second argument and no enter animation.
        overridePendingTransition(0, 2130968610);
    }

    protected Fragment createFragment() {
        return new SpecificationFragment();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903140);
        // After a restart the fragment manager has put the earlier fragment back already.
        if (savedInstanceState != null) {
            return;
        }

        Fragment fragment = createFragment();
        // Extras are handed over unchanged; the fragment reads its parameter from them under
        // BUNDLE_KEY.
        fragment.setArguments(getIntent().getExtras());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
    }
}
