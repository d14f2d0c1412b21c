/*
 * Common view of a stock record, which SpecTable indexes by its values and by its id.
 */
package com.example.csmall.business.specification;

import java.util.List;

public interface SpecificationStock {

	public String getId();
	
	public String getPrice();

	public String getPriceFalse();

	public int getStock();

	public List<String> getValues();

}
