/*
 * Main screen with five bottom tabs, each showing one lazily created fragment in R.id.container.
 * showTab hides every existing fragment and then adds or shows the chosen one in a single
 * transaction, so each fragment is created once and kept afterwards. The tab to show comes from
 * the Intent extra ARG_TAB both on creation and on every new intent; the fourth tab also gets the
 * ARG_FRAGMENT bundle. In onCreate, fragmentManager and the views must be set before handleIntent
 * runs, because showTab uses both.
 */
package com.example.csmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.example.csmall.Activity.Mall.HomeFragment;
import com.example.csmall.Activity.Mall.IntegralFragment;
import com.example.csmall.Activity.Mall.MallFragment;
import com.example.csmall.Activity.Mall.MenuFragment;
import com.example.csmall.Activity.Mall.UserCenterFragment;
import com.example.csmall.hide.MultiClickDetector;
import com.example.csmall.ui.BaseActivity;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String logTag = MainActivity.class.getSimpleName();
    View rootView;
    private ToggleButton firstTabButton, secondTabButton, thirdTabButton, fourthTabButton, fifthTabButton;
    private TextView firstTabLabel, secondTabLabel, thirdTabLabel, fourthTabLabel, fifthTabLabel;
    /**
     * Each stays null until its tab is first shown.
     */
    private Fragment firstFragment, secondFragment, thirdFragment, fifthFragment;
    /**
     * Typed as IntegralFragment rather than Fragment because showTab passes launch arguments to
     * it.
     */
    private IntegralFragment fourthFragment;
    private FragmentManager fragmentManager;
    /**
     * Replaced by a fresh transaction on each showTab call, and only used inside it.
     */
    private FragmentTransaction fragmentTransaction;
    private LinearLayout firstTabLayout, secondTabLayout, thirdTabLayout, fourthTabLayout, fifthTabLayout;
    /**
     * Fed by each click on the third tab layout; what repeated clicks trigger is left to
     * MultiClickDetector and a MainTabCallback for this activity.
     */
    private MultiClickDetector backPressHelper = new MultiClickDetector(new MainTabCallback(this));
    private Bundle launchBundle;
    /**
     * Starts at 0, so the first back press is always more than a second after it and only shows
     * the toast.
     */
    private long lastBackPressTime;

    /**
     * 处理fragment的切换
     */
    private void detachFragments(FragmentTransaction ft) {
        // Hides rather than removes, so the fragments keep their state. Null ones were never
        // added. The calls only take effect when showTab commits ft.
        if (firstFragment != null) {
            ft.hide(firstFragment);
        }
        if (secondFragment != null) {
            ft.hide(secondFragment);
        }
        if (thirdFragment != null) {
            ft.hide(thirdFragment);
        }
        if (fourthFragment != null) {
            ft.hide(fourthFragment);
        }
        if (fifthFragment != null) {
            ft.hide(fifthFragment);
        }
    }

    /**
     * 跳转到指定的fragment
     */
    private void handleIntent() {
        Intent intent = getIntent();
        // A missing ARG_TAB opens the first tab; a missing ARG_FRAGMENT passes null.
        int i = intent.getIntExtra("ARG_TAB", 0);
        Bundle b = intent.getBundleExtra("ARG_FRAGMENT");
        showTab(i, b);
    }

    /**
     * 将main下的Tab按钮设定为未选中的状态
     */
    private void resetTabs() {
        // Unchecks every tab and shows every label; showTab then checks the chosen tab and hides
        // its label.
        fourthTabButton.setChecked(false);
        fifthTabButton.setChecked(false);
        secondTabButton.setChecked(false);
        firstTabButton.setChecked(false);
        thirdTabButton.setChecked(false);
        // 底部每个Tab的文字可见
        thirdTabLabel.setVisibility(View.VISIBLE);
        firstTabLabel.setVisibility(View.VISIBLE);
        secondTabLabel.setVisibility(View.VISIBLE);
        fifthTabLabel.setVisibility(View.VISIBLE);
        fourthTabLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Passes a null bundle, so a click on the fourth tab resets its launch args to null.
     */
    public void selectTab(int tabIndex) {
        showTab(tabIndex, null);
    }

    /**
     * 显示指定的fragment
     */
    public void showTab(int tabIndex, Bundle bundle) {
        // A tabIndex outside 0–4 leaves every tab unchecked and every fragment hidden.
        resetTabs();
        fragmentTransaction = fragmentManager.beginTransaction();
        detachFragments(fragmentTransaction);
        switch (tabIndex) {
            case 0:
                firstTabButton.setChecked(true);
                firstTabLabel.setVisibility(View.GONE);
                // First visit: create and add the fragment. Later visits only show the instance
                // that hidden by detachFragments.
                if (firstFragment == null) {
                    firstFragment = HomeFragment.newInstance();
                    fragmentTransaction.add(R.id.container, firstFragment);
                } else {
                    fragmentTransaction.show(firstFragment);
                }
                break;
            case 1:
                secondTabButton.setChecked(true);
                secondTabLabel.setVisibility(View.GONE);
                if (secondFragment == null) {
                    secondFragment = MallFragment.newInstance();
                    fragmentTransaction.add(R.id.container, secondFragment);
                } else {
                    fragmentTransaction.show(secondFragment);
                }
                break;

            case 2:
                thirdTabButton.setChecked(true);
                thirdTabLabel.setVisibility(View.GONE);
                if (thirdFragment == null) {
                    thirdFragment = MenuFragment.newInstance();
                    fragmentTransaction.add(R.id.container, thirdFragment);
                } else {
                    fragmentTransaction.show(thirdFragment);
                }
                break;

            case 3:
                fourthTabButton.setChecked(true);
                fourthTabLabel.setVisibility(View.GONE);
                if (fourthFragment == null) {
                    fourthFragment = new IntegralFragment();
                    // Launch args are set before add and before show, so the fragment gets the
                    // latest bundle, even null, on every visit.
                    fourthFragment.setLaunchArgs(bundle);
                    fragmentTransaction.add(R.id.container, fourthFragment);
                } else {
                    fourthFragment.setLaunchArgs(bundle);
                    fragmentTransaction.show(fourthFragment);
                }
                break;
            case 4:
                fifthTabButton.setChecked(true);
                fifthTabLabel.setVisibility(View.GONE);

                if (fifthFragment == null) {
                    fifthFragment = UserCenterFragment.newInstance();
                    fragmentTransaction.add(R.id.container, fifthFragment);
                } else {
                    fragmentTransaction.show(fifthFragment);
                }
                break;
        }
        // commit schedules the transaction; the fragment changes are applied later on the main
        // thread, not at this line.
        fragmentTransaction.commit();
    }

    /**
     * Must run after setContentView. The tab ids do not follow the field order: tab_myhappy_btn is
     * the third tab and tab_ssh_btn the fourth. Clicks are set on the whole tab layouts, not on
     * the toggle buttons.
     */
    public void bindViews() {
        // 点击图标
        thirdTabButton = (ToggleButton) findViewById(R.id.tab_myhappy_btn);
        firstTabButton = (ToggleButton) findViewById(R.id.tab_first_btn);
        secondTabButton = (ToggleButton) findViewById(R.id.tab_second_btn);
        fifthTabButton = (ToggleButton) findViewById(R.id.tab_more_btn);
        fourthTabButton = (ToggleButton) findViewById(R.id.tab_ssh_btn);

        // 点击文字
        thirdTabLabel = (TextView) findViewById(R.id.tab_myhappy_btn_txt);
        firstTabLabel = (TextView) findViewById(R.id.tab_first_btn_txt);
        secondTabLabel = (TextView) findViewById(R.id.tab_second_btn_txt);
        fifthTabLabel = (TextView) findViewById(R.id.tab_more_btn_txt);
        fourthTabLabel = (TextView) findViewById(R.id.tab_ssh_btn_txt);

        firstTabLayout = (LinearLayout) findViewById(R.id.first_tab_layout);
        secondTabLayout = (LinearLayout) findViewById(R.id.second_tab_layout);
        thirdTabLayout = (LinearLayout) findViewById(R.id.third_tab_layout);
        fourthTabLayout = (LinearLayout) findViewById(R.id.fourth_tab_layout);
        fifthTabLayout = (LinearLayout) findViewById(R.id.fifth_tab_layout);

        firstTabLayout.setOnClickListener(this);
        secondTabLayout.setOnClickListener(this);
        thirdTabLayout.setOnClickListener(this);
        fourthTabLayout.setOnClickListener(this);
        fifthTabLayout.setOnClickListener(this);


        rootView = findViewById(R.id.main_view);
        // The listener is built with this activity and is notified on each layout pass of the root
        // view's tree.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    @Override
    public void onClick(View v) {
        // Maps each tab layout id to its index 0–4; other ids are ignored.
        switch (v.getId()) {
            case R.id.first_tab_layout:
                this.selectTab(0);
                break;
            case R.id.second_tab_layout:
                this.selectTab(1);
                break;
            case R.id.third_tab_layout:
                this.selectTab(2);
                backPressHelper.registerClick();
                break;
            case R.id.fourth_tab_layout:
                this.selectTab(3);
                break;
            case R.id.fifth_tab_layout:
                this.selectTab(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; Android rejects window features once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppInitializer.initActivity(this);
        // Passing null instead of savedInstanceState means no saved fragments are restored, so
        // showTab's null checks don't create a second copy on top of restored ones.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // When the launch Intent has a "bundle" extra, navigation to another screen using
        // open_type and pkg_content starts before the tabs are set up.
        launchBundle = getIntent().getBundleExtra("bundle");
        Log.d(logTag, "mBundle = " + launchBundle);
        if (launchBundle != null) {
            com.example.csmall.Util.ActivityNavigator.switchOtherActivity(this, launchBundle.getString("open_type"), launchBundle.getString("pkg_content"));
        }

        // Must be set before handleIntent, whose showTab begins a transaction on it.
        fragmentManager = super.getSupportFragmentManager();
        bindViews();
        handleIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores the auto-repeat events sent while the key is held down.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: a press at t=5000 ms with last 0 shows the toast and stores 5000; a press
            // at 5600 is 600 ms later, not over 1000, so the activity finishes.
            if ((System.currentTimeMillis() - lastBackPressTime) > 1000L) {
                Toast.makeText(getApplicationContext(),
                        "连按两次才能退出示例商城 哦，亲！", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
        // Every back event counts as handled, so the default back behaviour never runs; other keys
        // go to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in handleIntent read this new intent; without it the original
        // launch intent's tab would be shown again.
        setIntent(intent);
        handleIntent();
    }
}
