/*
 * Feeds an expandable filter list. Group 0 lists brands, and each later group lists one
 * attribute's values; every group has one child, a grid of tappable labels. Taps in those grids go
 * to the brand or attribute click listeners, which write into selectedValues keyed by group
 * position and then call reloadList. getGroupView shows each group's current selection beside its
 * label, and nameToId is filled as the grids are built and exposed through getNameToId.
 */
package com.example.csmall.Activity;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.CommodityListMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CommodityFilterAdapter extends BaseExpandableListAdapter {
	/**
	 * Selected text per group position, with group 0 holding the brand. The click listeners write
	 * it directly and getGroupView reads it.
	 */
	SparseArray<String> selectedValues = new SparseArray<String>();
	/**
	 * Maps each displayed brand or value name to its id. If a name appears in two groups, the id
	 * from the grid built last wins.
	 */
	private HashMap<String, String> nameToId = new HashMap<String, String>();
	private HashMap<String, String> labelMap = new HashMap<String, String>();
	private List<CommodityListMode.DataBrand> brands;
	private List<CommodityListMode.DataAttr> attrs;
	private Context context;
	final CommodityListActivity activity;

	public CommodityFilterAdapter(CommodityListActivity activity,
			Context context, List<CommodityListMode.DataAttr> data,
			List<CommodityListMode.DataBrand> brands) {
        this.activity = activity;

		this.context = context;

		// Placeholder for group 0, which shows the brands
		CommodityListMode.DataAttr brand = new CommodityListMode().new DataAttr();

		// The passed attribute list is changed in place: a placeholder is inserted at index 0 so
		// that position 0 becomes the brand group. With an empty attribute list nothing is
		// inserted, so the list has no groups and the brands never show.
		if (data.size() > 0) {
			data.add(0, brand);
		}
		this.brands = brands;
		this.attrs = data;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		 return groupPosition;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		View view = null;
		LayoutInflater inflater = null;

		if (groupPosition == 0) {
			inflater = LayoutInflater.from(context);

			view = inflater.inflate(R.layout.commodity_filter_grid_2, null);

			GridView grid = (GridView) view.findViewById(R.id.grid);

			// The activity's shared brand list is rebuilt on each draw of group 0. If brands is
			// empty, the old entries are kept and still shown.
			if (brands.size() > 0) {
				activity.brandList.clear();
			}
			for (int i = 0; i < brands.size(); i++) {
				CommodityListMode.DataBrand dataBrand = brands.get(i);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("text", dataBrand.name);
				nameToId.put(dataBrand.name, dataBrand.id);
				activity.brandList.add(map);
			}
			String[] columns = { "text" };
			int[] views = { R.id.presell_item_label };
			SimpleAdapter mSimpleAdapter = new SimpleAdapter(this.context,
					activity.brandList, R.layout.commodity_filter_grid_item_2, columns, views);

			grid.setAdapter(mSimpleAdapter);

			grid.setOnItemClickListener(new BrandItemClickListener(this));
		} else {
			List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
			view = View.inflate(context,
					R.layout.commodity_filter_grid, null);

			GridView grid = (GridView) view.findViewById(R.id.grid);

			// Only positions from 1 up reach here, and attrs.get(groupPosition) is a real
			// attribute because index 0 holds the placeholder.
			for (int i = 0; i < attrs.get(groupPosition).nodes.size(); i++) {

				CommodityListMode.AttrNodes nodes = attrs.get(groupPosition).nodes
						.get(i);
				Map<String, Object> map = new HashMap<String, Object>();

				map.put("text", nodes.name);
				nameToId.put(nodes.name, nodes.id);

				data.add(map);
			}
			String[] columns = { "text" };
			int[] views = { R.id.presell_item_label };

			SimpleAdapter mSimpleAdapter = new SimpleAdapter(context, data,
					R.layout.commodity_filter_grid_item_2, columns, views);

			grid.setAdapter(mSimpleAdapter);

			grid.setOnItemClickListener(new AttrItemClickListener(this, groupPosition));
		}

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group has exactly one child: the whole grid for that group.
		return 1;
	}

	/**
	 * Requests the product list for the activity's current page plus its filter parameters. The
	 * reply only updates the count label, through CommodityCountCallback.
	 */
	final void reloadList() {
		HttpHelper.get(ApiUrls.productListUrl + "?page=" + activity.page
				+ activity.getFilterParams() , new CommodityCountCallback(this));
	}

	@Override
	public Object getGroup(int groupPosition) {
		return attrs.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return attrs.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
        return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		View view = View.inflate(context, R.layout.commodity_filter_section,
				null);

		TextView itemCategoryView = (TextView) view
				.findViewById(R.id.filter_label);

		if (groupPosition == 0) {
			itemCategoryView.setText("品牌");

			TextView value = (TextView) view.findViewById(R.id.filter_value);
			// Until a value has been chosen for this group, SparseArray.get returns null here.
			value.setText(selectedValues.get(groupPosition));

		} else {
			itemCategoryView.setText(attrs.get(groupPosition).name);

			TextView value = (TextView) view.findViewById(R.id.filter_value);
			value.setText(selectedValues.get(groupPosition));
		}

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	public SparseArray<String> getSelectedValues() {
		return selectedValues;
	}

	public Map<String, String> getNameToId() {
		return nameToId;
	}

}
