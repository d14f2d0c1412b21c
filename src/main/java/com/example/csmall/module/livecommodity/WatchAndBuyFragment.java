/*
 * Shows one product in the live room and lets the user buy it directly. onCreateView reads the
 * product id from the arguments, binds the views and starts the HTTP request. ProductLoadCallback
 * then fills the fields, the spec table and the image list, and SpecSelectListener keeps
 * specResult and the price current. A buy tap passes BuyButtonListener's choice and login checks,
 * after which addToCart checks stock, shows the loading dialog and adds the item. CartCallback
 * then dismisses the dialog and opens the order screen.
 */
package com.example.csmall.module.livecommodity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.specification.SpecTable;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.business.specification.SpecificationStock;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.live.WatchAndBuyModel;
import com.example.csmall.ui.view.DisplayAllListView;
import com.example.csmall.ui.view.LoadingView;
import com.example.csmall.ui.view.Spec8NumberView;

import java.lang.ref.WeakReference;

 /**
 * 边看边买界面
 */
public class WatchAndBuyFragment extends android.support.v4.app.Fragment
{
	/**
	 * Shared by all instances and read by BuyButtonListener for the login check.
	 */
	static final LoginManager loginManager=LoginManager.getInstance();
	
	private TextView brandView;
	private TextView productCodeView;
	private TextView productNameView;	
	/** 商品价格 */
	TextView priceView;
	
	private TextView taxFreightView;
	private TextView euroPriceView;
	
		
	/** 数量选择 */
	Spec8NumberView quantityView;
	
	/** 图片列表 */
	DisplayAllListView imageListView;
	
	/**
	 * Set to the application context in onCreateView and used by ImagePagerAdapter to build views
	 * and measure the screen.
	 */
	Context context;
	
	/**
	 * The last requested URL, kept so RetryClickListener2 can repeat the same request.
	 */
	String productUrl;
	
	LoadingView loadingView;
	
	/**
	 * Created only when arguments are present, then shown by addToCart and dismissed by
	 * CartCallback.
	 */
	Dialog loadingDialog;
	
	/** 商品规格数据 */
	SpecTable specification;
	
	/** 规格选择的结果 */
	SpecificationChoice specResult;
	
	WatchAndBuyModel model;
	
	/**
	 * Unit price copied from the model in showProduct. It stays 0 until a product is shown and is
	 * multiplied by the quantity in SpecSelectListener.
	 */
	float price;
	
	public WatchAndBuyFragment()
	{}
	
	/**
	 * Kept in a field because CartHelper receives only a WeakReference, and this strong reference
	 * stops the listener from being collected while the fragment lives.
	 */
	private ForegroundListener cartCallback=new CartCallback(this);
	
	private View.OnClickListener buyClickListener=new BuyButtonListener(this);

	//加入购物车
	final void addToCart()
	{
		// When the stock check fails, no dialog is shown and no request is made.
		if (checkStock()) 
		{
			loadingDialog.show();
			CartHelper.addSpecItemDirect(specResult, new WeakReference<ForegroundListener>(cartCallback));
		}
	}
	
	/**
	 * 检查库存
	 */
	private boolean checkStock()
	{
		boolean result = false;
		// Without a spec table or a choice there is nothing to check, so the gap is reported and
		// the purchase is refused.
		if (specification == null || specResult == null)
		{
			ReportManager.getInstance().reportErrorMessage("WatchAndBuyFragment", "mSpecData == null || mSpecResult == null");
			return result;
		}
		// Example: stock 3 with quantity 5 gives a toast, a report and false, while stock 5 with
		// quantity 5 passes.
		SpecificationStock stock = specification.getStockById(specResult.stockId);
		if (stock.getStock() < specResult.quantity)
		{
			ToastUtils.showToast("库存不足");
			ReportManager.getInstance().reportErrorMessage("WatchAndBuyFragment", "库存不足：" + stock.getStock() + " mResult.quality:" + specResult.quantity);
		} 
		else
		{
			result = true;
		}
		return result;
	}
		
	/**
	 * Must run before loadProduct because the reply callback writes into these views.
	 */
	private void bindViews(View rootView)
	{
		priceView = (TextView) rootView.findViewById(R.id.product_price);
		taxFreightView = (TextView) rootView.findViewById(R.id.tax_freight);
		euroPriceView = (TextView) rootView.findViewById(R.id.euro_price);
		
		imageListView=(DisplayAllListView)rootView.findViewById(R.id.image_list);
		brandView=(TextView)rootView.findViewById(R.id.product_brand);
		productCodeView=(TextView)rootView.findViewById(R.id.product_code);
		productNameView=(TextView)rootView.findViewById(R.id.product_name);
		quantityView=(Spec8NumberView)rootView.findViewById(R.id.quantity);
		quantityView.setListener(new SpecSelectListener(this));
		loadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
		
		View addButton=rootView.findViewById(R.id.go_buy);
		addButton.setOnClickListener(buyClickListener);
	}
	
	void showProduct(WatchAndBuyModel mobj)
	{
		// The activity is needed for resources, so a detached fragment only reports the problem.
		if (getActivity() != null) 
		{
			brandView.setText(mobj.data.brand.name);
			productNameView.setText(mobj.data.name);
			productCodeView.setText(mobj.data.code);
			price = mobj.data.price;
			// Example: a price of 99.5 shows as the currency string plus "99.5"; after a quantity
			// change SpecSelectListener shows two decimals.
			priceView.setText(getActivity().getResources().getString(R.string.rmb)+mobj.data.price);
			
			String string = "(关税:" + mobj.data.tax +" 运费:" + mobj.data.freight +")";	
			taxFreightView.setText(string);		
			euroPriceView.setText("欧元专柜价:" + mobj.data.euroPrice);			
		}
		else 
		{
			ReportManager.getInstance().reportErrorMessage("WatchAndBuyFragment", "getActivity is null");
		}
	}

	private void loadProduct(String productId)
	{
		// The id is appended to the base URL, and a null id becomes the text "null" by string
		// concatenation.
		String url=ApiUrls.liveProductUrl+productId;
		Log.d("WatchAndBuyFragment","url = "+url);
		requestProduct(url);
	}
	
	void requestProduct(String url)
	{
		// Stored before the request so a retry repeats exactly this URL.
		productUrl=url;
		HttpHelper.get(url,new ProductLoadCallback(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View contentView=null;
		View rootView=View.inflate(getActivity(),R.layout.watchandbuy,null);
		context=MyApplication.getInstance();
		
		Bundle params=getArguments();
		// Without arguments the method returns null, so the fragment shows no view and nothing is
		// loaded.
		if (params==null)
		{
			ToastUtils.showToast("购买参数为空");
		}
		else 
		{
			loadingDialog=UiHelper.createLoadingDialog(getActivity(), "加入购物车...");
			String productId=params.getString("BUNDLE_KEY_PARAM");
			bindViews(rootView);
			loadProduct(productId);
			contentView=rootView;
		}
		return contentView;
	}

	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
	}

	@Override
	public void onDetach() 
	{
		super.onDetach();
	}
}
