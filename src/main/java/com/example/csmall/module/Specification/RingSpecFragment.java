/*
 * Specification fragment whose price view shows the current stock's getPriceFalse value, converted
 * to text.
 */
package com.example.csmall.module.Specification;

import com.example.csmall.business.specification.SpecificationFragment;

public class RingSpecFragment extends SpecificationFragment
{
	@Override
	public void updatePrice()
	{
		this.priceView.setText(String.valueOf(currentStock.getPriceFalse()));
	}
}
