/*
 * Lists gifts the user can exchange, lets them select some or all, and starts the gift order
 * screen with the chosen product ids. onCreate creates one loading dialog and wires the views.
 * Every onResume calls loadGifts, which shows that dialog and issues a GET to the gift list URL
 * with a GiftListCallback bound to this activity. The list is therefore refetched each time the
 * screen returns to the front, for example after the order screen closes. The select handler reads
 * giftModel and adapter, while the commit handler reads the static CeremonyAdapter.selectedItems
 * list.
 */
package com.example.csmall.Activity.Person;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.MainActivity;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.CeremonyAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.ForCeremonyModel;
import com.example.csmall.module.cart.GiftCommitActivity;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

public class PersonGiftActivity extends BaseActivity implements OnClickListener
{
	private ImageView backView;
	private TextView titleView;
	private LinearLayout selectLayout;
	private LinearLayout commitLayout;
	LinearLayout homeLayout;
	private CheckBox selectBox;
	ListView giftList;
	Gson gson;
	Dialog progressDialog = null;	
	ForCeremonyModel giftModel;
	CeremonyAdapter adapter;
	private int maxCount = 6;

	private void initViews()
	{
		backView = (ImageView) findViewById(R.id.left_button);
		titleView = (TextView) findViewById(R.id.transparent_title_text);

		titleView.setText("换礼");

		backView.setVisibility(View.VISIBLE);
		backView.setImageResource(R.drawable.btn_back);
		selectLayout = (LinearLayout) findViewById(R.id.select_layout);
		commitLayout = (LinearLayout) findViewById(R.id.commit_layout);
		homeLayout = (LinearLayout) findViewById(R.id.home_layout);
		selectBox = (CheckBox) findViewById(R.id.select_linear_layout_check_box);
		giftList = (ListView) findViewById(R.id.gift_list);

		commitLayout.setOnClickListener(this);
		selectLayout.setOnClickListener(this);
		backView.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
	}

	private void loadGifts()
	{
		// progressDialog is created in onCreate, which runs before the first onResume, so it is
		// already set when this is called.
		progressDialog.show();
		String URL_TO_GET_HOMEACTIVITY_PAGE = ApiUrls.transitionGoodsListUrl2;
		
		HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, URL_TO_GET_HOMEACTIVITY_PAGE, new GiftListCallback(this));
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.left_button:
			finish();
			break;
		case R.id.home_layout:
			// 启动首页
			Intent intent = new Intent(PersonGiftActivity.this, MainActivity.class);
			// MainActivity is opened with tab 3 and a nested bundle holding ARG_MODE 2 under
			// ARG_FRAGMENT, and this screen then closes.
			intent.putExtra("ARG_TAB", 3);
			 Bundle bundle=new Bundle();
             bundle.putInt("ARG_MODE", 2);
			intent.putExtra("ARG_FRAGMENT", bundle);
			startActivity(intent);
			finish();
			break;
		case R.id.select_layout:
			// A missing model or list means the load gave no data, so a toast is shown and the
			// screen closes instead of toggling.
			if (giftModel == null || giftModel.data == null) {
				ToastUtils.showToast("没有获取数据，请检查网络后重新进入");
				finish();
				return;
			}
			
			// The check box tracks select-all. A checked box clears every selection and an
			// unchecked one selects all items. With an empty list only a toast is shown and the
			// box stays unchecked.
			if (selectBox.isChecked())
			{
				selectBox.setChecked(false);
                if(giftModel.data.size()>0) {
                    adapter.resetSelection();
                    adapter.notifyDataSetChanged();
                }
			}
			else
			{
                if(giftModel.data.size() > 0) {
                    selectBox.setChecked(true);
                    adapter.selectAll();
                    adapter.notifyDataSetChanged();
                }
                else {
                    Toast.makeText(this, "没有可以换取的礼品", Toast.LENGTH_SHORT).show();
                }
			}
			break;
		case R.id.commit_layout:
			// 启动提交换礼订单界面
			if (CeremonyAdapter.selectedItems.size() > 0)
			{
				// Ids are joined with a trailing comma that is then dropped; e.g. products 5 and 9
				// give "5,9," and then "5,9". The size check above guarantees at least one comma,
				// so deleteCharAt always has a char to remove.
				StringBuffer ids = new StringBuffer();
				for (int i = 0; i < CeremonyAdapter.selectedItems.size(); i++)
				{
					ids.append(CeremonyAdapter.selectedItems.get(i).productId).append(",");
				}
				ids.deleteCharAt(ids.length() - 1);
				Intent pintent = new Intent(PersonGiftActivity.this, GiftCommitActivity.class);
				pintent.putExtra("productIds", ids.toString());
				startActivity(pintent);
			}
			else
			{
				Toast.makeText(PersonGiftActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_gift_activity);
		gson = new Gson();
		progressDialog = UiHelper.createLoadingDialog(this, "获取数据..");
		
		initViews();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loading dialog from outliving the activity when it is closed
        // during a load.
        if ( progressDialog != null )
        {
            progressDialog.dismiss();
        }
    }

	@Override
    protected void onResume() {
        super.onResume();
		loadGifts();
    }

}
