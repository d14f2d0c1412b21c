/*
 * Specification screen for crowdfunding that reuses the ordinary flow but hosts a ResultFragment
 * as its content.
 */
package com.example.csmall.module.mall;

import com.example.csmall.business.specification.OrdinarySpecificationActivity;

public class CrowdFundSpecificationActivity extends OrdinarySpecificationActivity {

    @Override
    protected android.support.v4.app.Fragment createFragment() {
        return new ResultFragment();
    }
}
