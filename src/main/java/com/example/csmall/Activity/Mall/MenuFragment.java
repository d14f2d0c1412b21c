/*
 * Shows a menu of tappable entries, each opening another screen, with several entries gated on a
 * logged-in user. onCreateView inflates the layout and bindViews makes this fragment the single
 * click listener for every entry and the scan button. onClick then dispatches on the view id. The
 * user field is reloaded from the application in onResume, so the login checks in onClick use the
 * state from the last resume, not from the moment of the click.
 */
package com.example.csmall.Activity.Mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.csmall.Activity.Coupon.CouponsActivity;
import com.example.csmall.Activity.Coupon.VoucherActivity;
import com.example.csmall.Activity.Discovery.CommunityActivity;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.Activity.SurpriseActivity;
import com.example.csmall.Activity.Task.TaskAllActivity;
import com.example.csmall.Activity.WebView.TestHTML5WebView;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;
import com.example.csmall.module.livecommodity.LiveListActivity;
import com.google.zxing.CaptureActivity;

public class MenuFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

    /**
     * Cached user data; onClick treats null as not logged in and sends the user to the login
     * screen.
     */
    private User.data user;
    private LinearLayout gameLayout;
    private LinearLayout taskLayout;
    private LinearLayout voucherLayout;
    private LinearLayout communityLayout;
    private LinearLayout couponLayout;
    private LinearLayout liveLayout;
    private LinearLayout surpriseLayout;

    /**
     * Factory returning a fresh fragment with no arguments.
     */
    public static android.support.v4.app.Fragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Every entry shares this fragment as its listener, so a new entry needs both a listener here
     * and a matching case in onClick keyed on the same view id. The scan button is looked up and
     * wired but not kept in a field.
     */
    private void bindViews(View view) {
        communityLayout = (LinearLayout) view.findViewById(R.id.layout_community);
        gameLayout = (LinearLayout) view.findViewById(R.id.layout_game);
        taskLayout = (LinearLayout) view.findViewById(R.id.layout_task);
        voucherLayout = (LinearLayout) view.findViewById(R.id.layout_voucher);
        couponLayout = (LinearLayout) view.findViewById(R.id.layout_coupon);
        liveLayout = (LinearLayout) view.findViewById(R.id.layout_live);
        surpriseLayout = (LinearLayout) view.findViewById(R.id.layout_csmall_show);
        view.findViewById(R.id.barcode_scan).setOnClickListener(this);

        communityLayout.setOnClickListener(this);
        gameLayout.setOnClickListener(this);
        taskLayout.setOnClickListener(this);
        voucherLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        liveLayout.setOnClickListener(this);
        surpriseLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so coming back from the login screen picks up the new user
        // before the next click.
        user = ((MyApplication) getActivity().getApplication()).getUserData();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The community and coupon entries open the login screen and show a toast when user is
            // null. The game entry opens the login screen with no toast.
            case R.id.layout_community:
                if (user == null) {
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(MyApplication.getInstance(), "亲,必须先登录才能进入猫窝", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(MyApplication.getInstance(), CommunityActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_live:
                intent = new Intent(MyApplication.getInstance(), LiveListActivity.class);
                startActivity(intent);
                break;
            // The game page is started for a result with request code 11, with the page address
            // and a game flag passed as extras.
            case R.id.layout_game:
                if (user != null) {
                    intent = new Intent(MyApplication.getInstance(), TestHTML5WebView.class);
                    intent.putExtra("webUrl", "http://games.example/candyrain2");
                    intent.putExtra("game", true);
                    startActivityForResult(intent, 11);
                } else {
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.layout_task:
                // The task, live, surprise and scan entries open without any login check.
                Intent intent1 = new Intent(MyApplication.getInstance(), TaskAllActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_voucher:
                // Voucher gating uses LoginManager.requireLogin instead of the cached user. The
                // voucher screen opens only when that call returns true.
                if (LoginManager.getInstance().requireLogin(getActivity())) {
                    intent = new Intent(MyApplication.getInstance(), VoucherActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_coupon:

                if (user == null) {
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(MyApplication.getInstance(), "亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(MyApplication.getInstance(), CouponsActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.layout_csmall_show:
                intent = new Intent(MyApplication.getInstance(), SurpriseActivity.class);
                startActivity(intent);

                break;
            case R.id.barcode_scan:
                intent = new Intent(MyApplication.getInstance(), CaptureActivity.class);
                startActivity(intent);
                break;
        }
    }
}
