/*
 * Shared base for the address form screens. It builds the form from activity_address_edit, keeps
 * the save button enabled only while all four fields hold text, and sends the PUT that saves an
 * address or the DELETE that removes it. Subclasses supply submit(), which runs only after
 * validateInput passes. SaveCallback and DeleteCallback read loadingDialog and confirmDialog from
 * this class. The area field is filled only from the bottom picker through onDialogSelect.
 */
package com.example.csmall.module.address;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.toolers.BottomDialog;
import com.example.csmall.toolers.DialogItemListener;
import com.example.csmall.ui.BaseActivity;

public abstract class AddressFormActivity extends BaseActivity implements View.OnClickListener, DialogItemListener {

    protected TextView titleText;
    protected TextView deleteText;
    private Button saveButton;
    protected EditText consigneeInput;
    protected EditText mobileInput;
    protected EditText detailInput;
    protected String addressId;

    /**
     * Position marker for the request paths, which use index minus one.
     */
    protected int index;
    /**
     * Set by saveAddress and dismissed by SaveCallback; it stays null until the first save.
     */
    protected Dialog loadingDialog = null;

    protected TextView areaView;
    private String province;
    private String city;
    private String areaText = "";

    protected String provinceCode;
    protected String cityCode;
    protected String areaCode;
    protected String zipCode;

    /**
     * One prompt dialog reused for the delete confirmation and for save or delete results; each
     * use resets its texts and button listeners.
     */
    protected TipDialog confirmDialog;

    private RelativeLayout areaLayout;

    private ImageView backButton;

    /**
     * One watcher instance is shared by all four inputs in onCreate.
     */
    private TextWatcher textWatcher = new AddressTextWatcher(this);

    /**
     * Must run before onCreate attaches the text watcher, because the input fields are null until
     * they are found here.
     */
    private void initViews() {

        consigneeInput = (EditText) findViewById(R.id.edit_text_name);
        mobileInput = (EditText) findViewById(R.id.edit_text_phone);
        areaView = (TextView) findViewById(R.id.text_area);
        detailInput = (EditText) findViewById(R.id.edit_text_address);
        areaLayout = (RelativeLayout) findViewById(R.id.layout_area);

        deleteText = (TextView) findViewById(R.id.text_delete);
        saveButton = (Button) findViewById(R.id.btn_save);

        titleText = (TextView) findViewById(R.id.text_title);

        backButton = (ImageView) findViewById(R.id.btn_back);
        // The back button is made visible and given the back icon, and its click reaches finish()
        // through onClick.
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.title_back);
        backButton.setOnClickListener(this);

        deleteText.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
    }

    // 检查Edittext内容是否合法
    private boolean validateInput() {

        // Fields are checked in a fixed order: name, phone, area, detail. The first empty one gets
        // its own toast and the rest are not checked, so true comes back only when all four hold
        // text. Text is not trimmed here.
        boolean valid = false;
        String consignee = consigneeInput.getText().toString();
        String mobile = mobileInput.getText().toString();

        if (consignee.isEmpty()) {

            Toast.makeText(AddressFormActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();

        } else if (mobile.isEmpty()) {

            Toast.makeText(AddressFormActivity.this, "请填写电话", Toast.LENGTH_SHORT).show();

        } else if (areaView.getText().toString().isEmpty()) {

            Toast.makeText(AddressFormActivity.this, "请选择地区", Toast.LENGTH_SHORT).show();

        } else if (detailInput.getText().toString().isEmpty()) {

            Toast.makeText(AddressFormActivity.this, "请填写详细联系地址", Toast.LENGTH_SHORT).show();

        } else {
            valid = true;
        }
        return valid;
    }

    protected void disableSaveButton() {
        saveButton.setEnabled(false);
    }

    // 验证保存按钮是否可用
    protected void refreshSaveButton() {

        // Here the area text is trimmed, so the single space that onDialogSelect writes for an
        // unrestricted choice keeps the button disabled.
        if (consigneeInput.getText().toString().isEmpty() ||
                mobileInput.getText().toString().isEmpty() ||
                areaView.getText().toString().trim().isEmpty() ||
                detailInput.getText().toString().isEmpty()) {

            disableSaveButton();

        } else {
            saveButton.setEnabled(true);
        }
    }

    /**
     * Called from onClick only after validateInput returns true.
     */
    protected abstract void submit();

    protected void saveAddress() {

        // Example: with index 3 the PUT goes to addressUrl + "/2".
        String path = ApiUrls.addressUrl + "/" + (index - 1);

        // A new loading dialog is made for each save, and SaveCallback dismisses it on either
        // outcome.
        loadingDialog = UiHelper.createLoadingDialog(this, "保存中..");
        loadingDialog.show();

        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        // Every field is sent trimmed; the province, city and code fields are not sent.
        params.addBodyParameter("consignee", consigneeInput.getText().toString().trim());
        params.addBodyParameter("mobile", mobileInput.getText().toString().trim());
        params.addBodyParameter("area", areaView.getText().toString().trim());
        params.addBodyParameter("address", detailInput.getText().toString().trim());

        try {
            HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.PUT, path, params, new SaveCallback(this));
        } catch (Exception e) {

            // A send that throws is only logged, and no callback runs.
            AppLog.error("AddressNewActivity", e);
        }
    }

    private void showAreaPicker() {

        // The picker gets this form as its DialogItemListener, and onDialogSelect is this form's
        // handler for that listener.
        BottomDialog dialog = new BottomDialog(this, R.style.TranslucentDialog, this);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TranslucentDialog);
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        // The width is set from the display width after show(), so the picker spans the whole
        // screen width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置宽度
        dialog.getWindow().setAttributes(lp);
    }

    final void deleteAddress() {

        // Uses the same path as saveAddress; no loading dialog is shown for a delete.
        String url = ApiUrls.addressUrl + "/" + (index - 1);

        try {
            HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.DELETE, url, new DeleteCallback(this));
        } catch (Exception e) {
            AppLog.error("AddressNewActivity", "", e);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.layout_area:

                showAreaPicker();
                break;

            case R.id.btn_save:

                // An invalid form gets two toasts: the specific one from validateInput, then this
                // general one.
                if (validateInput()) {
                    submit();
                } else {
                    ToastUtils.showToast("信息不完整");
                }
                break;

            case R.id.btn_back:

                finish();
                break;

            case R.id.text_delete:

                // Delete asks first: confirm runs DeleteClickListener, which sends the request,
                // and cancel only closes the dialog.
                confirmDialog.showAlert();
                confirmDialog.setConfirmText("确定");
                confirmDialog.setCancelText("取消");
                confirmDialog.setContentText("您确定要删除该收货地址?");
                confirmDialog.setTitleText("提示:");

                confirmDialog.getConfirmView().setOnClickListener(new DeleteClickListener(this));
                confirmDialog.getCancelView().setOnClickListener(new CancelDeleteListener(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);

        initViews();

        // Created in onCreate so that it exists before any click or callback uses it.
        confirmDialog = new TipDialog(this);
        consigneeInput.addTextChangedListener(textWatcher);
        mobileInput.addTextChangedListener(textWatcher);
        areaView.addTextChangedListener(textWatcher);
        detailInput.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDialogSelect(Object result) {

        if (result instanceof String) {

            // Expects at least two comma-separated parts, province then city. "全国" and "不限" both
            // become empty text, so "广东,深圳" shows "广东 深圳" while "全国,不限" leaves a single space.
            String[] items = result.toString().split(",");

            if (!items[0].equals("全国")) {
                province = items[0];
            } else {
                province = "";
            }

            if (!items[1].equals("不限")) {
                city = items[1];
            } else {
                city = "";
            }

            areaText = province + " " + city;

            areaView.setText(areaText);

            // Re-checks the save button now that the area text has changed.
            refreshSaveButton();
        }
    }
}
