/*
 * Abstract base for the order-submission screens. A subclass sets paymentTypes, activityCallback
 * and adapter, then calls super.onCreate. onCreate checks login and isReady, calls initView, which
 * must set the content view and footerView, and wires the header and footer rows to one click
 * listener. It then shows the first payment way and calls loadAddress, which subclasses extend to
 * also request the cart. Cart replies reach onCartLoaded, which stores the cart, has the subclass
 * rebuild items through fillItems and refreshes the adapter. A default address, or one returned
 * from another screen, is shown through setAddress.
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
import com.example.csmall.business.pay.PayWay;
import com.example.csmall.business.request.AddressDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ForegroundListener;
import com.example.csmall.model.address.AddressListModel;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.model.cart.CommitOrderParam;
import com.example.csmall.model.cart.CommitOrderResult;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.view.DisplayAllListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommitActivity extends BaseActivity {

    protected List<PayWay> paymentTypes;
    /**
     * Set to true only by setAddress, so once any address is on screen, loadAddress stops
     * requesting the default one.
     */
    private boolean addressLoaded = false;

    /**
     * Static, so it is read from the application's resources once, when the class is first used;
     * the adapters pass it as both thumbnail width and height.
     */
    protected static final int imageSize = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.cart_image_size);

    protected View footerView;

    View paymentRow;
    View addressRow;
    View couponRow;
    protected BaseAdapter adapter;

    protected CartResult cartResult;
    protected ForegroundListener activityCallback;

    private ResultListener<AddressListModel.AddressInfo> addressCallback;
    protected ResultListener<CommitOrderResult.Data> commitResultCallback;

    protected Dialog loadingDialog = null;
    protected Dialog syncDialog = null;

    protected int selectedPayType = 0;
    AddressListModel.AddressInfo selectedAddress;

    protected List<CartResult.CartItem> items = new ArrayList<>();

    private View.OnClickListener clickListener;

    protected TextView summaryText;
    protected TextView payText;
    protected TextView discountText;
    protected TextView freightText;
    protected TextView totalPriceText;

    DisplayAllListView goodsList;

    TextView areaText;
    TextView consigneeText;
    TextView mobileText;

    /**
     * The listeners are created at construction, so they exist before onCreate. Helpers receive
     * them only through WeakReference, so these fields are what keep them reachable.
     */
    public BaseCommitActivity() {
        commitResultCallback = new CommitOrderCallback(this);
        addressCallback = new DefaultAddressCallback(this);
        clickListener = new CommitOrderClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning right after finish skips all view setup, so every view field stays null for an
        // activity that is closing.
        if (!LoginManager.getInstance().isLoggedIn()) {
            ToastUtils.showToast("请先登录");
            finish();
            return;
        }

        // isReady is a hook subclasses can override to refuse the screen; the base always answers
        // true.
        if (!isReady()) {
            finish();
            return;
        }

        syncDialog = UiHelper.createLoadingDialog(this, "与后台同步数据..");
        syncDialog.setCanceledOnTouchOutside(false);

        // initView has to run before the footer lookups below, because they read footerView, which
        // initView assigns.
        initView();

        summaryText = (TextView) findViewById(R.id.summary_text);
        View topBarDefault = findViewById(R.id.top_bar_default);

        final TextView titleView = (TextView) topBarDefault.findViewById(R.id.title_text);
        titleView.setText("提交订单");

        ImageView backButton = (ImageView) topBarDefault.findViewById(R.id.back_button);
        backButton.setImageResource(R.drawable.icon_back);
        backButton.setOnClickListener(new FinishClickListener(this));

        final ListView listView = (ListView) findViewById(R.id.list_view);
        payText = (TextView) findViewById(R.id.pay_text);

        View header = View.inflate(this, R.layout.header_commit_order, null);

        addressRow = header.findViewById(R.id.address_row);
        TextView addressClickView = (TextView) header.findViewById(R.id.address_choose_button);
        areaText = (TextView) header.findViewById(R.id.area_text);
        consigneeText = (TextView) header.findViewById(R.id.consignee_text);
        mobileText = (TextView) header.findViewById(R.id.mobile_text);

        // These ids are looked up in whatever footer the subclass inflated. couponRow and
        // paymentRow receive click listeners further down, so any footer layout used here must
        // contain those two ids.
        discountText = (TextView) footerView.findViewById(R.id.discount_text);
        freightText = (TextView) footerView.findViewById(R.id.freight_text);
        totalPriceText = (TextView) footerView.findViewById(R.id.order_total_text);
        goodsList = (DisplayAllListView) footerView.findViewById(R.id.goods_list);
        couponRow = footerView.findViewById(R.id.coupon_row);
        paymentRow = footerView.findViewById(R.id.payment_row);

        View button = findViewById(R.id.button_bottom);

        couponRow.setOnClickListener(clickListener);
        addressRow.setOnClickListener(clickListener);
        addressClickView.setOnClickListener(clickListener);
        button.setOnClickListener(clickListener);
        paymentRow.setOnClickListener(clickListener);

        listView.addHeaderView(header);
        // Passing false for isSelectable keeps the footer from reacting as a list item.
        listView.addFooterView(footerView, null, false);
        listView.setAdapter(adapter);
        // paymentTypes must hold at least one way, or get(0) throws. The first way is shown as the
        // default, matching selectedPayType's starting value of 0.
        PayWay paymentType = paymentTypes.get(0);

        ImageView imageView = (ImageView) paymentRow.findViewById(R.id.imageview);
        TextView textView = (TextView) paymentRow.findViewById(R.id.payment_text);

        imageView.setImageResource(paymentType.iconRes);
        textView.setText(paymentType.name);

        loadAddress();
    }

    /**
     * address must be non-null, since its fields are read straight away.
     */
    private void setAddress(AddressListModel.AddressInfo address) {
        selectedAddress = address;
        areaText.setText(address.area + address.address);
        consigneeText.setText(address.consignee);
        mobileText.setText(address.mobile);
        addressLoaded = true;
    }

    protected void onCartLoaded(CartResult cartResult) {
        // The dialog is dismissed before the null check, so a failed sync still closes it.
        syncDialog.dismiss();
        if (cartResult == null) {
            return;
        }
        this.cartResult = cartResult;
        // A cart with a null list is kept, but items and the adapter are left as they were.
        if (this.cartResult.list == null) {
            return;
        }
        fillItems();
        adapter.notifyDataSetChanged();
    }

    protected abstract void fillItems();

    protected boolean isReady() {
        return true;
    }

    protected abstract void submitCommit(CommitOrderParam param);

    protected abstract void initView();

    protected void loadAddress() {
        if (!addressLoaded) {
            AddressDataHelper.loadDefaultAddress(new WeakReference<ResultListener<AddressListModel.AddressInfo>>(addressCallback));
        }
    }

    protected abstract int getCommitMode();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, so backing out of a chooser leaves the current address
        // unchanged. On RESULT_OK, data is used without a null check.
        if (resultCode != RESULT_OK) {
            AppLog.warn("CommitOrderActivity", "resultCode:" + resultCode);
            return;
        }

        switch (requestCode) {
            // Request 1 returns an address chosen from a list. Request 2 returns a newly added
            // address and also makes the address row visible.
            case 1:
                AddressListModel.AddressInfo info = data.getParcelableExtra("RESULT_KEY_CHOOSE");
                setAddress(info);
                break;

            case 2:
                addressRow.setVisibility(View.VISIBLE);
                AddressListModel.AddressInfo addressInfo = data.getParcelableExtra("RESULT_KEY");
                setAddress(addressInfo);
                break;
        }
    }
}
