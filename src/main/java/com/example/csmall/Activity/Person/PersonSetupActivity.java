/*
 * Runs the settings screen. Every row is wired to one click handler that opens another screen,
 * shows a dialog or starts sharing. The address, account safety and feedback rows open their
 * screens only when the login manager's requireLogin check passes; the about row opens without it.
 * Clearing the cache and logging out both reuse the one TipDialog, re-setting its texts and both
 * button listeners each time it opens, so listeners from the last prompt never linger. The logout
 * button's visibility follows the login state each time the screen resumes.
 */
package com.example.csmall.Activity.Person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.business.CustomerServiceDialog;
import com.example.csmall.business.VersionManager;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.share.ShareLauncher;
import com.example.csmall.module.address.AddressManageActivity;
import com.example.csmall.ui.BaseActivity;

public class PersonSetupActivity extends BaseActivity implements
        View.OnClickListener {

    private RelativeLayout updateLayout;
    private RelativeLayout addressLayout;
    private RelativeLayout safetyLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout cacheLayout;
    private RelativeLayout shareLayout;
    private TextView cacheSizeText;

    private Button logoutButton;
    /**
     * Shared by the clear-cache and logout prompts and by their listener classes, which reach it
     * through this package-private field; created in onCreate.
     */
    TipDialog dialog;

    private ImageView backButton;
    private TextView titleText;

    /**
     * Used only by logout; the other checks go through accountManager, which comes from the same
     * getInstance call.
     */
    private LoginManager sessionManager = LoginManager.getInstance();

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_IMV);
        titleText = (TextView) findViewById(R.id.txt_title);
        safetyLayout = (RelativeLayout) this.findViewById(R.id.safety_LAY);
        addressLayout = (RelativeLayout) this.findViewById(R.id.address_LAY);
        aboutLayout = (RelativeLayout) this.findViewById(R.id.about_LAY);
        feedbackLayout = (RelativeLayout) this.findViewById(R.id.feedback_LAY);
        updateLayout = (RelativeLayout) this.findViewById(R.id.update_LAY);
        cacheLayout = (RelativeLayout) this.findViewById(R.id.cache_LAY);
        shareLayout = (RelativeLayout) this.findViewById(R.id.share_LAY);
        cacheSizeText = (TextView) this.findViewById(R.id.cache_text);
        logoutButton = (Button) this.findViewById(R.id.logout_BTN);

        titleText.setText("应用设置");
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.btn_detail_back);

        // The cache_text view shows the app's version name, not a cache size.
        cacheSizeText.setText(VersionManager.getVersionName());
        backButton.setOnClickListener(this);
        this.safetyLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
    }

    /**
     * Package-private so LogoutConfirmListener can call it once the user confirms; finishing right
     * after the remote logout closes the settings screen.
     */
    final void logout() {
        sessionManager.logoutRemotely();
        finish();
    }

    private static final LoginManager accountManager = LoginManager
            .getInstance();

    @Override
    public void onClick(View v) {
        Intent intent;
        // Back finishes and returns at once; every other case breaks out of the switch.
        switch (v.getId()) {
            case R.id.back_IMV:
                finish();
                return;
            case R.id.address_LAY:
                // When requireLogin returns false, no screen is opened here.
                if (accountManager.requireLogin(this)) {
                    intent = new Intent();
                    intent.setClass(this, AddressManageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.safety_LAY: // 帐号安全
                if (accountManager.requireLogin(this)) {
                    intent = new Intent();
                    intent.setClass(this, PersonUserSafetyActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.update_LAY:
                // The update row opens the customer service call dialog.
                CustomerServiceDialog.getInstance().showCallDialog(this);
                break;
            case R.id.cache_LAY: // 清除缓存
                // The texts and both listeners are set after showAlert; the logout prompt repeats
                // the same sequence with different content and listeners.
                dialog.showAlert();
                dialog.setConfirmText("确定");
                dialog.setCancelText("取消");
                dialog.setContentText("您确定要清除缓存?");
                dialog.setTitleText("提示:");
                dialog.getConfirmView().setOnClickListener(
                        new ClearCacheConfirmListener(this));
                dialog.getCancelView().setOnClickListener(
                        new SetupClickListener(this));
                break;
            case R.id.share_LAY: // 分享
                // Shares a fixed title, description, download link and logo link through the share
                // launcher.
                new ShareLauncher(this, "示例商城", "应用分享",
                        "http://app.shop.example/apk/share",
                        "http://app.shop.example/public/image/logo.png").share();
                break;
            case R.id.feedback_LAY: // 意见反馈
                if (accountManager.requireLogin(this)) {
                    intent = new Intent();
                    intent.setClass(this, PersonFeedback_Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.about_LAY: // 关于我们
                // About is the only screen opened here without a login check.
                intent = new Intent();
                intent.setClass(this, PersonAboutWe_Activity.class);
                startActivity(intent);
                break;
            case R.id.logout_BTN: // 退出登录
                dialog.showAlert();
                dialog.setConfirmText("确定");
                dialog.setCancelText("取消");
                dialog.setContentText("您确定退出当前用户?");
                dialog.setTitleText("提示:");
                dialog.getConfirmView().setOnClickListener(
                        new LogoutConfirmListener(this));
                dialog.getCancelView().setOnClickListener(
                        new LogoutCancelListener(this));

                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so a login or logout done elsewhere updates the button
        // without recreating the screen.
        if (accountManager.isLoggedIn()) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personsetup_);
        // Created before initViews wires the click handlers, so dialog is never null when the
        // cache or logout rows are clicked.
        dialog = new TipDialog(PersonSetupActivity.this);
        initViews();
    }

}
