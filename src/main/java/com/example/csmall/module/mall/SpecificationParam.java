/*
 * Parcelable bundle of everything the specification panel needs: the display mode, specification
 * data in one of two forms, the product title and image, and an optional earlier choice.
 */
package com.example.csmall.module.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.csmall.business.specification.SpecTable;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.model.diamond.DiamondModel;
import com.example.csmall.model.mall.CommodityModel;

import java.util.List;

public class SpecificationParam implements Parcelable {

	/**
	 * Panel mode read by SpecificationFragment and its click listener: 1 shows the cart and buy
	 * buttons, and other values show only confirm, whose action is chosen by 2, 3 or 4.
	 */
	public int type;
	public CommodityModel.Specification specification;
	public List<DiamondModel.StockInfo> stockInfos;
	public List<DiamondModel.SpecConfig> specConfigs;

	public String title;
	public String subtitle;
	public String imageUrl;
	public String imageName;
	public SpecificationChoice selection;

	public SpecificationParam() {
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them; changing one order without
	 * the other scrambles the data.
	 */
	protected SpecificationParam(Parcel in) {
		type = in.readInt();
		specification = in.readParcelable(CommodityModel.Specification.class.getClassLoader());
		stockInfos = in.createTypedArrayList(DiamondModel.StockInfo.CREATOR);
		specConfigs = in.createTypedArrayList(DiamondModel.SpecConfig.CREATOR);
		title = in.readString();
		subtitle = in.readString();
		selection = in.readParcelable(SpecificationChoice.class.getClassLoader());
		imageUrl = in.readString();
		imageName = in.readString();
	}

	/**
	 * A CommodityModel specification takes priority; only when it is null is the table built from
	 * stockInfos and specConfigs.
	 */
	public SpecTable buildSpecification() {
		if (specification != null) {
			return new SpecTable(specification);
		}

		return new SpecTable(stockInfos, specConfigs);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeParcelable(specification, flags);
		dest.writeTypedList(stockInfos);
		dest.writeTypedList(specConfigs);
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeParcelable(selection, flags);
		dest.writeString(imageUrl);
		dest.writeString(imageName);
	}

	public static final Parcelable.Creator<SpecificationParam> CREATOR = new SpecificationParamCreator();
}
