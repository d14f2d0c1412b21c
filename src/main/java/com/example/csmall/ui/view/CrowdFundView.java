package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.example.csmall.R;
import com.example.csmall.Util.PriceHelper;
import com.example.csmall.model.mall.CrowdFundDetailData;

import java.util.List;

/**
 * Shows crowdfunding price tiers as a list plus a progress bar of tiers already reached.
 */
public class CrowdFundView extends LinearLayout {

	public CrowdFundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.crowd_fund_price_setting, this, true);
		progressBar = (ProgressBar)findViewById(R.id.progress);
		listView = (DisplayAllListView)findViewById(R.id.group);
	}

	ProgressBar progressBar;
	DisplayAllListView listView;
	
	/**
	 * Each min value and totalPeople must be integer strings, otherwise parseInt throws
	 * NumberFormatException.
	 */
	public void setPriceConfig(List<CrowdFundDetailData.PriceConfig> configs, String totalPeople) {
		int[] nums = new int[configs.size()];
		String[] prices = new String[configs.size()];
		for (int i=0; i<configs.size();i++) {
			nums[i] = Integer.parseInt(configs.get(i).min);
			prices[i] = configs.get(i).price;
		}
		bindPriceSteps(nums, prices, Integer.parseInt(totalPeople));
	}
	
	/**
	 * configs must be non-empty. If comparePrice returns 1, basePrice is added as a tier starting
	 * at 0 people. A result of 0 or -1 uses the tiers as given, and any other result binds
	 * nothing.
	 */
	public void setPriceConfigWithBase(List<CrowdFundDetailData.PriceConfig> configs, String totalPeople, String basePrice) {
		int result = PriceHelper.comparePrice(basePrice, configs.get(0).price);
		switch (result) {
		case 0:
		case -1:
			setPriceConfig(configs, totalPeople);
			break;
			
		case 1:
			int[] nums = new int[configs.size()+1];
			String[] prices = new String[configs.size()+1];
			nums[0] = 0;
			prices[0] = basePrice;
			for (int i=1; i<configs.size()+1;i++) {
				nums[i] = Integer.parseInt(configs.get(i-1).min);
				prices[i] = configs.get(i-1).price;
			}
			bindPriceSteps(nums, prices, Integer.parseInt(totalPeople));
			break;
			
		default:
			break;
		}
		
	}
	
	/**
	 * Progress counts leading tiers whose threshold count reaches, stopping at the first one it
	 * does not. For example, thresholds {0, 50, 100} with count 60 give 2 of 3. With one
	 * tier or none, the bar is shown full.
	 */
	public void bindPriceSteps(int[] peoples, String[] prices, int count) {
		listView.setAdapter(new PriceAdapter(this, peoples, prices, count));
		if (peoples.length <=1) {
			progressBar.setMax(1);
			progressBar.setProgress(1);
		} else {
			progressBar.setMax(peoples.length);
			int progress = 0;
			for (int i=0; i< peoples.length; i++) {
				if (count >= peoples[i]) {
					progress++;					
				} else {
					break;
				}
			}
			progressBar.setProgress(progress);
		}
	}
}
