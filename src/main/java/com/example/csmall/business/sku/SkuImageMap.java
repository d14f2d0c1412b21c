/*
 * Looks up a SKU image URL from a spec's image table. The key is a values string built from the
 * chosen spec entries, with an optional raw-key fallback.
 */
package com.example.csmall.business.sku;

import android.text.TextUtils;

import com.example.csmall.model.mall.CommodityModel;

import java.util.HashMap;
import java.util.Map;

public class SkuImageMap
{
	private final Map<String, String> imageByValues = new HashMap<String,String>();
	private final CommodityModel.Specification spec;

	public SkuImageMap(CommodityModel.Specification spec)
	{
		this.spec = spec;
		// When values repeat, the last imgUrl is kept.
		for (CommodityModel.ImageMap imageMap : spec.image)
		{
			imageByValues.put(imageMap.values, imageMap.imgUrl);
		}
	}

	public String getImageUrl(String values)
	{
		return imageByValues.get(values);
	}

	/** 以 [规格:值][规格:值]... 拼成的键查找图片 */
	public String getImageUrlForSpecs(Map<String, String> selectedSpecs)
	{
		if (selectedSpecs == null)
			return null;
		// The key follows the map's iteration order: {color=red, size=L} may give
		// "[color:red][size:L]", and a different order misses the stored entry.
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : selectedSpecs.entrySet())
		{
			sb.append('[');
			sb.append(entry.getKey());
			sb.append(':');
			sb.append(entry.getValue());
			sb.append(']');
		}
		return getImageUrl(sb.toString());
	}

	public String getImageUrlOrFallback(Map<String, String> specChosen, String fallbackKey, String fallbackValue)
	{
		if (specChosen == null)
			return null;
		// With an empty fallbackKey, only the spec lookup is tried.
		if (TextUtils.isEmpty(fallbackKey))
		{
			return getImageUrlForSpecs(specChosen);
		}
		String url = getImageUrlForSpecs(specChosen);
		if(TextUtils.isEmpty(url))
		{
			// The fallback key is fallbackKey directly followed by fallbackValue, e.g. "a" and "b"
			// look up "ab".
			url = getImageUrl(fallbackKey + fallbackValue);
		}
		return url;
	}
}
