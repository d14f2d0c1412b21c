/*
 * Shopping cart screen with two modes. In normal mode, select-all sets isChecked on every
 * syncItems entry and sends the whole list to the server, and settle opens OrdinaryCommitActivity
 * for a logged-in user and closes the cart. In edit mode, checkStates marks rows locally;
 * select-all marks or clears all rows, and settle removes the marked rows from syncItems and
 * syncs. The cart is loaded in onResume and all replies go to cartCallback. A spec change returned
 * in onActivityResult replaces one syncItems entry and syncs at once.
 */
package com.example.csmall.module.cart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.model.cart.SyncCartParamItem;
import com.example.csmall.ui.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is read from the application's resources once, when the class is first used.
     */
    static final int imageSize = MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.cart_image_size);
    ListView listView;

    CartResult cartResult;
    CartItemAdapter adapter;

    /**
     * Number of rows marked in edit mode; it feeds the "删除 (n)" label.
     */
    int checkedCount = 0;
    public Dialog loadingDialog = null;

    public LinearLayout selectAllRow;
    public LinearLayout settleLayout;
    public LinearLayout bottomBar;

    public TextView priceLabel;
    public TextView actionText;
    public CheckBox selectAllBox;

    private ImageView backButton;
    private TextView titleText;
    private TextView editButton;

    private TextView hintText;

    public boolean editing = false;

    List<CartResult.CartItem> cartItems = new ArrayList<>();
    /**
     * The list sent to the server by syncCart. The edit-mode delete removes entries by checkStates
     * index, so both lists must line up position for position.
     */
    List<SyncCartParamItem> syncItems = new ArrayList<>();

    /**
     * Index of the syncItems entry that the next spec result in onActivityResult replaces.
     */
    int editIndex;

    /**
     * Starts empty, so select-all and delete loops do nothing until the array is sized to the
     * cart.
     */
    Boolean[] checkStates = new Boolean[0];

    private boolean resultChanged = false;

    private ResultListener<CartResult> cartCallback = new CartListCallback(this);

    void updateSelectAll(int checkedCount, int cartCount) {
        // An empty cart gives 0 == 0, but the box stays unchecked. Select-all is ticked only when
        // a non-empty cart has every row checked.
        if (checkedCount == cartCount && cartCount == 0) {
            selectAllBox.setChecked(false);
        } else if (checkedCount == cartCount) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
    }

    void updateDeleteLabel(String selectedSize) {
        // Takes the count as a string, because cartResult.checkedCount is a string. A non-numeric
        // value throws NumberFormatException.
        if (Integer.parseInt(selectedSize) > 0) {
            settleLayout.setBackgroundColor(getResources().getColor(R.color.cart_button_active_bg));
            settleLayout.setEnabled(true);
        } else {
            settleLayout.setBackgroundColor(getResources().getColor(R.color.cart_button_inactive_bg));
            settleLayout.setEnabled(false);
        }
        if (editing) {
            updateSelectAll(checkedCount, cartItems.size());
        }
    }

    /**
     * With 4 rows, passing true resets checkedCount to 0 and then adds one per row, giving 4.
     * Passing false subtracts in the loop, but the later reset forces 0. Either way the count ends
     * at the array length or 0.
     */
    private void setAllChecked(boolean b) {
        if (editing) {
            if (b) {
                checkedCount = 0;
            }
            for (int i = 0; i < checkStates.length; i++) {
                checkStates[i] = b;
                if (checkStates[i]) {
                    checkedCount++;
                } else {
                    checkedCount--;
                }
            }
            if (!b) checkedCount = 0;
            actionText.setText("删除" + " (" + checkedCount + ")");
            updateDeleteLabel(String.valueOf(checkedCount));
            adapter.notifyDataSetChanged();
        } else {
            // In normal mode, local state is not changed. Every entry's isChecked is set, and the
            // labels update only when cartCallback receives the synced cart.
            for (SyncCartParamItem item : syncItems) {
                item.isChecked = b;
            }
            syncCart();
        }
    }

    final void syncCart() {
        loadingDialog.show();
        CartHelper.syncCart(syncItems, new WeakReference<ResultListener<CartResult>>(cartCallback));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            AppLog.warn("ShoppingCartActivity", "resultCode != RESULT_OK");
            return;
        }
        if (data == null) {
            AppLog.warn("ShoppingCartActivity", "data == null");
            return;
        }
        Bundle bundle = data.getExtras();
        SpecificationChoice choice = (SpecificationChoice) bundle.get("BUNDLE_KEY_RESULT");

        SyncCartParamItem item = new SyncCartParamItem();
        // The replaced entry keeps its checked state; only the spec id and quantity come from the
        // returned choice.
        item.isChecked = syncItems.get(editIndex).isChecked;
        item.specId = choice.stockId;
        item.count = String.valueOf(choice.quantity);

        syncItems.set(editIndex, item);

        syncCart();

        // Android delivers this result before onResume, so the flag lets that resume skip a reload
        // while syncCart already requests fresh data.
        resultChanged = true;
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode and restores the settle label instead of closing the
        // screen. cartResult is non-null here, since edit mode is entered only after the null
        // check in onClick.
        if (editing) {
            editButton.setText("编辑");
            actionText.setText("结算" + " (" + cartResult.checkedCount + ")");
            updateDeleteLabel(cartResult.checkedCount);
            // The arguments are passed in the opposite order from the parameters, but
            // updateSelectAll only tests them for equality, so the result is the same.
            updateSelectAll(cartItems.size(), Integer.valueOf(cartResult.checkedCount));
            priceLabel.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            editing = false;
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all_row:
                if (cartItems == null || cartItems.isEmpty()) {
                    ToastUtils.showToast("购物车没有商品");
                    return;
                }
                // The click lands on the whole row, so the box is toggled by hand before its new
                // state is applied to every item.
                if (selectAllBox.isChecked()) {
                    selectAllBox.setChecked(false);
                } else {
                    selectAllBox.setChecked(true);
                }
                setAllChecked(selectAllBox.isChecked());
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.edit_button:            // 编辑
                // This guard ensures cartResult is non-null whenever editing becomes true, which
                // onBackPressed and the code below rely on.
                if (cartResult == null) {
                    ToastUtils.showToast("购物车数据为空");
                    return;
                }

                if (editing) {
                    editButton.setText("编辑");
                    actionText.setText("结算" + " (" + cartResult.checkedCount + ")");
                    updateDeleteLabel(cartResult.checkedCount);
                    updateSelectAll(cartItems.size(), Integer.valueOf(cartResult.checkedCount));
                    priceLabel.setVisibility(View.VISIBLE);
                    hintText.setVisibility(View.VISIBLE);
                    editing = false;
                } else {
                    editButton.setText("完成");
                    actionText.setText("删除" + " (" + checkedCount + ")");
                    updateDeleteLabel(String.valueOf(checkedCount));
                    updateSelectAll(checkedCount, cartItems.size());
                    priceLabel.setVisibility(View.INVISIBLE);
                    hintText.setVisibility(View.INVISIBLE);
                    editing = true;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.settle_layout:
                if (editing) {
                    // The loop walks backwards so each removal leaves the indices of the rows not
                    // yet visited unchanged. For example, marks true, false, true remove index 2
                    // and then index 0.
                    for (int i = checkStates.length - 1; i >= 0; i--) {
                        if (checkStates[i]) {
                            syncItems.remove(i);
                        }
                    }
                    // A sync is sent only if something was removed. That test assumes checkStates
                    // and syncItems were the same length before the loop.
                    if (checkStates.length != syncItems.size()) {
                        syncCart();
                    }
                } else {// 结算
                    // The cart closes after requesting the commit screen, so it reloads from
                    // scratch the next time it is opened.
                    LoginManager.getInstance().startIfLoggedIn(this, OrdinaryCommitActivity.class);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_cart);

        // Created here because onResume shows it on the first resume, right after onCreate.
        loadingDialog = UiHelper.createLoadingDialog(this, "正在获取购物车数据");


        backButton = (ImageView) findViewById(R.id.back_button);

        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("购物车");
        backButton.setVisibility(View.VISIBLE);
        editButton = (TextView) findViewById(R.id.edit_button);
        editButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.icon_back);
        editButton.setText("编辑");

        hintText = (TextView) findViewById(R.id.hint_text);

        selectAllRow = (LinearLayout) findViewById(R.id.select_all_row);
        settleLayout = (LinearLayout) findViewById(R.id.settle_layout);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        priceLabel = (TextView) findViewById(R.id.cart_price_label);
        actionText = (TextView) findViewById(R.id.settle_text);
        selectAllBox = (CheckBox) findViewById(R.id.select_all_box);
        listView = (ListView) findViewById(R.id.listview);
        selectAllRow.setOnClickListener(this);
        settleLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        adapter = new CartItemAdapter(this, this);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume. resultChanged is set only in onActivityResult, so only the
        // resume right after a spec change skips the reload, and the flag is cleared here.
        if (!resultChanged) {
            loadingDialog.show();
            CartHelper.loadCart(new WeakReference<ResultListener<CartResult>>(cartCallback));
        }
        resultChanged = false;
    }
}
