/*
 * Specification screen that keeps all of OrdinarySpecificationActivity and only swaps in
 * RingSpecFragment as the fragment it hosts.
 */
package com.example.csmall.module.Specification;

import android.support.v4.app.Fragment;

import com.example.csmall.business.specification.OrdinarySpecificationActivity;

public class RingSpecActivity extends OrdinarySpecificationActivity
{
	@Override
	protected Fragment createFragment()
	{
		return new RingSpecFragment();
	}
}
