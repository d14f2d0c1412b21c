/*
 * Checkout screen that lists the checked cart items under an address header. onCreate closes the
 * screen at once for guests or when canCommit returns false. Otherwise it builds the views, hooks
 * up the address clicks and asks AddressDataHelper for the default address. The small listener
 * classes in this package hold this activity and write straight into its package-visible fields:
 * DefaultAddressListener and onActivityResult fill the address views, CartSyncListener fills items
 * and amounts, and CartItemAdapter2 draws the items. Requests receive the callbacks only through
 * WeakReferences, so the activity must keep them in fields.
 */
package com.example.csmall.module.cart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.request.AddressDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.address.AddressListModel;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.ui.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CartCommitActivity extends BaseActivity {
    /**
     * Thumbnail edge in pixels, read from the application resources once when the class loads;
     * CartItemAdapter2 requests square thumbnails of this size.
     */
    static final int thumbSize = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.product_list_image_width);

    protected TextView titleView;

    protected TextView totalAmountView;
    /**
     * 市场原价
     */
    protected TextView marketAmountView;
    protected TextView offerView;
    protected TextView offerActivityView;

    TextView consigneeView;
    TextView mobileView;
    TextView addressNameView;

    View addressSelectView;

    protected AddressListModel.AddressInfo selectedAddress;

    protected CartResult cartResult;

    protected Dialog loadingDialog = null;

    View submitButton;

    /**
     * Only showAddress sets this. Once the user has picked or created an address,
     * loadDefaultAddress no longer sends a request.
     */
    private boolean addressLoaded = false;

    /**
     * Holds only the checked cart items. CartSyncListener rebuilds it, and the adapter reads it
     * directly.
     */
    protected List<CartResult.CartItem> items = new ArrayList<CartResult.CartItem>();
    protected BaseAdapter itemAdapter = new CartItemAdapter2(this);

    /**
     * These callbacks are held in fields because requests get only WeakReferences to them; without
     * the fields they could be collected before the reply arrives.
     */
    protected ResultListener<CartResult> cartCallback = new CartSyncListener(this);
    private ResultListener<AddressListModel.AddressInfo> addressCallback = new DefaultAddressListener(this);

    private View.OnClickListener clickListener = new AddressClickListener(this);

    /**
     * Area and address are joined with no separator, so area "A" and address "B" display as "AB".
     */
    private void showAddress(AddressListModel.AddressInfo addressInfo) {
        selectedAddress = addressInfo;
        addressNameView.setText(addressInfo.area + addressInfo.address);
        consigneeView.setText(addressInfo.consignee);
        mobileView.setText(addressInfo.mobile);
        addressLoaded = true;
    }

    /**
     * Subclasses can override this; returning false makes onCreate finish before any view is
     * built.
     */
    protected boolean canCommit() {
        return true;
    }

    /**
     * Sends the request only while no address has been set through showAddress, and
     * DefaultAddressListener receives the reply.
     */
    protected void loadDefaultAddress() {
        if (!addressLoaded) {
            AddressDataHelper.loadDefaultAddress(new WeakReference<ResultListener<AddressListModel.AddressInfo>>(addressCallback));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the child screen is cancelled or fails, the result is logged and the current
        // address stays as it is.
        if (resultCode != RESULT_OK) {
            AppLog.error("CommitOrderActivity", "resultCode:" + resultCode);
            return;
        }

        switch (requestCode) {
            case 1:
                // Request code 1 is the AddressOperateActivity pick started by
                // AddressClickListener.
                AddressListModel.AddressInfo addressInfo1 = data.getParcelableExtra("RESULT_KEY_CHOOSE");
                showAddress(addressInfo1);
                break;
            case 2:
                // Code 2 is a new address from AddressNewActivity. The row is made visible because
                // DefaultAddressListener hides it when loading the default address fails.
                addressSelectView.setVisibility(View.VISIBLE);
                AddressListModel.AddressInfo addressInfo = data.getParcelableExtra("RESULT_KEY");
                showAddress(addressInfo);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guests get a toast and the screen closes before setContentView, so none of the view
        // fields are assigned.
        if (!LoginManager.getInstance().isLoggedIn()) {
            ToastUtils.showToast("请先登录");
            finish();
            return;
        }

        if (!canCommit()) {
            finish();
            return;
        }

        // The dialog cannot be dismissed by touching outside it. CartItemCountListener2 shows it,
        // and CartSyncListener dismisses it when the sync reply arrives.
        loadingDialog = UiHelper.createLoadingDialog(this, "与后台同步数据..");
        loadingDialog.setCanceledOnTouchOutside(false);

        setContentView(R.layout.generic_shopping_cart);

        View view = findViewById(R.id.order_header_include);
        titleView = (TextView) view.findViewById(R.id.tab_c_title_text);

        titleView.setText("提交订单");
        ImageView returnView = (ImageView) view.findViewById(R.id.tab_c_title_return);
        returnView.setImageResource(R.drawable.selector_back_button);
        returnView.setOnClickListener(new BackClickListener(this));

        ListView itemListView = (ListView) findViewById(R.id.generic_shopping_cart_listview);
        totalAmountView = (TextView) findViewById(R.id.order_item_conut_summary_t);

        // The address header is inflated on its own and added as a list header, so it scrolls
        // together with the items.
        View headerView = View.inflate(this, R.layout.order_address_item_list, null);
        addressSelectView = headerView.findViewById(R.id.have_address);
        TextView addAddressButton = (TextView) headerView.findViewById(R.id.gener_address_add_adress);
        addressNameView = (TextView) headerView.findViewById(R.id.btm_address);
        consigneeView = (TextView) headerView.findViewById(R.id.name_man);
        mobileView = (TextView) headerView.findViewById(R.id.delivery_address_phone);

        submitButton = findViewById(R.id.order_cmt_to_pay);


        addressSelectView.setOnClickListener(clickListener);
        addAddressButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);

        // The header is added before setAdapter, which older platform versions require.
        itemListView.addHeaderView(headerView);

        itemListView.setAdapter(itemAdapter);

        // Runs last because the default-address callback writes into the header views assigned
        // above.
        loadDefaultAddress();
    }
}
