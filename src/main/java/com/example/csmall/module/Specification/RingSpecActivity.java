package com.example.csmall.module.Specification;

import android.support.v4.a.l;

import com.example.csmall.business.specification.OrdinarySpecificationActivity;

public class RingSpecActivity extends OrdinarySpecificationActivity
{
	/**
	 * Supplies RingSpecFragment so the ring screen keeps the ordinary specification activity's
	 * behaviour.
	 */
	@Override
	protected l createFragment()
	{
		return new RingSpecFragment();
	}
}
