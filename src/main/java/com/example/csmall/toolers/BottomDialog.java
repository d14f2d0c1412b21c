/*
 * Builds a two-wheel picker in code from one table of provinces and their cities. The province
 * wheel is filled once from the part of each entry before '|'. Each province change refills the
 * city wheel from the part after it and resets it to its first city. Confirm joins both names for
 * the listener, and either button dismisses the dialog.
 */
package com.example.csmall.toolers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Province and city picker shown at the bottom of the screen. 确定 reports "province,city" to the
 * listener; "全国" stands for the whole country and "不限" for any city of the province.
 */
public class BottomDialog extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {

	/** Each entry is a province, then its cities after '|', comma-separated. */
	private static final String[] AREAS = {
			"全国|不限", "北京|不限,北京", "天津|不限,天津", "上海|不限,上海", "重庆|不限,重庆",
			"河北|不限,石家庄,唐山,保定,邯郸", "山西|不限,太原,大同,运城", "内蒙古|不限,呼和浩特,包头,赤峰",
			"辽宁|不限,沈阳,大连,鞍山", "吉林|不限,长春,吉林", "黑龙江|不限,哈尔滨,齐齐哈尔,大庆",
			"江苏|不限,南京,苏州,无锡,常州,南通,徐州", "浙江|不限,杭州,宁波,温州,绍兴,金华", "安徽|不限,合肥,芜湖,蚌埠",
			"福建|不限,福州,厦门,泉州", "江西|不限,南昌,赣州,九江", "山东|不限,济南,青岛,烟台,潍坊",
			"河南|不限,郑州,洛阳,开封", "湖北|不限,武汉,宜昌,襄阳", "湖南|不限,长沙,株洲,衡阳",
			"广东|不限,广州,深圳,珠海,佛山,东莞,汕头", "广西|不限,南宁,桂林,柳州", "海南|不限,海口,三亚",
			"四川|不限,成都,绵阳,宜宾", "贵州|不限,贵阳,遵义", "云南|不限,昆明,大理,丽江", "西藏|不限,拉萨",
			"陕西|不限,西安,宝鸡,咸阳", "甘肃|不限,兰州,天水", "青海|不限,西宁", "宁夏|不限,银川",
			"新疆|不限,乌鲁木齐,克拉玛依", "香港|不限,香港", "澳门|不限,澳门", "台湾|不限,台北,高雄"};

	/**
	 * Receives the chosen "province,city" string; it is never null-checked, so the constructor
	 * must get one.
	 */
	private final DialogItemListener listener;
	private final NumberPicker provincePicker;
	private final NumberPicker cityPicker;
	private final TextView confirmView;

	public BottomDialog(Context context, int theme, DialogItemListener listener) {
		super(context, theme);
		this.listener = listener;

		// The whole layout is made in code: a button bar above the two pickers, both pickers
		// sharing the width equally.
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		LinearLayout bar = new LinearLayout(context);
		TextView cancelView = newButton(context, "取消");
		confirmView = newButton(context, "确定");
		// -2 is WRAP_CONTENT height; width 0 with weight 1 gives each of the two buttons half of
		// the bar.
		bar.addView(cancelView, new LinearLayout.LayoutParams(0, -2, 1));
		bar.addView(confirmView, new LinearLayout.LayoutParams(0, -2, 1));
		root.addView(bar);

		// Province names are cut from each entry up to '|', e.g. "河北|不限,石家庄,..." gives "河北".
		String[] provinces = new String[AREAS.length];
		for (int i = 0; i < AREAS.length; i++) {
			provinces[i] = AREAS[i].substring(0, AREAS[i].indexOf('|'));
		}
		LinearLayout wheels = new LinearLayout(context);
		provincePicker = new NumberPicker(context);
		provincePicker.setDisplayedValues(provinces);
		// NumberPicker's minimum stays at its default 0, so values 0 to length-1 index AREAS
		// directly.
		provincePicker.setMaxValue(provinces.length - 1);
		provincePicker.setOnValueChangedListener(this);
		cityPicker = new NumberPicker(context);
		wheels.addView(provincePicker, new LinearLayout.LayoutParams(0, -2, 1));
		wheels.addView(cityPicker, new LinearLayout.LayoutParams(0, -2, 1));
		root.addView(wheels);
		// Fills the city wheel for the first province before the dialog is shown, since no
		// value-change event fires for the initial value.
		showCities(0);

		cancelView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		setContentView(root);
	}

	private static TextView newButton(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 30, 0, 30);
		return view;
	}

	private String[] cities(int province) {
		// Everything after '|' split on commas, so "河北|不限,石家庄,唐山,保定,邯郸" gives five cities with
		// "不限" at index 0.
		return AREAS[province].substring(AREAS[province].indexOf('|') + 1).split(",");
	}

	private void showCities(int province) {
		String[] cities = cities(province);
		// The displayed values must never be shorter than the range, so the range shrinks first.
		cityPicker.setDisplayedValues(null);
		cityPicker.setMaxValue(cities.length - 1);
		cityPicker.setDisplayedValues(cities);
		// Each refill resets the city wheel to index 0; without it a value from a longer list
		// could point past the new one.
		cityPicker.setValue(0);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		// Only the province wheel has this listener, so newVal is always a province index.
		showCities(newVal);
	}

	@Override
	public void onClick(View v) {
		// Only confirm reports a choice; cancel reaches dismiss directly.
		if (v == confirmView) {
			int province = provincePicker.getValue();
			String provinceName = AREAS[province].substring(0, AREAS[province].indexOf('|'));
			// Province index 5 with city index 1 sends "河北,石家庄"; the city list is parsed again
			// here from the same entry.
			listener.onDialogSelect(provinceName + "," + cities(province)[cityPicker.getValue()]);
		}
		dismiss();
	}
}
