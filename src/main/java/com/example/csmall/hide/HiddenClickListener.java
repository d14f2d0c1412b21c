/*
 * Single click handler for the hidden page's buttons that picks an action by view id. Most cases
 * start a screen with an explicit intent. Others send a debug HTTP request, throw an exception to
 * test crash reporting, toast from a background thread, add a fixed crowd-fund spec to the cart,
 * or open a custom dialog. Helper listeners take this object as owner and reach the activity
 * through its activity field.
 */
package com.example.csmall.hide;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.example.csmall.Activity.DiamondCustomeActivity;
import com.example.csmall.Activity.SpecialActivity;
import com.example.csmall.Activity.SurpriseActivity;
import com.example.csmall.R;
import com.example.csmall.business.cart.CartCrowdFundSpecParam;
import com.example.csmall.business.cart.CartHelper;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.module.global.GlobalActivity;
import com.example.csmall.module.livecommodity.LiveListActivity;
import com.example.csmall.module.livecommodity.LiveRoomActivity;
import com.example.csmall.module.livecommodity.VideoTestActivity;
import com.example.csmall.module.mall.BuyGloballyActivity;
import com.example.csmall.module.mall.ChoiceGoodGiftActivity;
import com.example.csmall.module.mall.FastFashion;
import com.example.csmall.module.mall.MatchRingActivity;
import com.example.csmall.module.mall.SaleActivity;
import com.example.csmall.module.order.LogisticsInfoActivity;
import com.google.zxing.CaptureActivity;

class HiddenClickListener implements android.view.View.OnClickListener {
    final HiddenActivity activity;

    HiddenClickListener(HiddenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids without a case, such as btn3, btn7 and btn8, fall through the switch and are
        // ignored.
        switch (v.getId()) {
            case R.id.btn1:
                // ShowHeaderCallback shows the response body in a dialog; a failed request shows
                // nothing.
                HttpHelper.get("http://app.store.example/debug/header", new ShowHeaderCallback(this));
                break;
            case R.id.btn2:
                Intent buyGloballyIntent = new Intent(activity, BuyGloballyActivity.class);
                activity.startActivity(buyGloballyIntent);
                break;
            case R.id.btn4:
                // The unchecked exception is not caught here and leaves the click dispatch on the
                // main thread, which by default crashes the app. The message marks it as a
                // crash-report test.
                throw new RuntimeException("测试crash上报");
            case R.id.btn6: {
                // The new thread posts a ToastTask to the main-thread handler, checking that a
                // toast requested off the main thread still appears.
                new Thread(new MainThreadPostTask(this)).start();
                break;
            }
            case R.id.btn9: { // 众筹规格加入购物车
                // Fixed ids and direct "true" are sent with a null callback, so the result of the
                // add is not reported here.
                CartCrowdFundSpecParam cartCrowdFundSpecParam = new CartCrowdFundSpecParam();
                cartCrowdFundSpecParam.direct = "true";
                cartCrowdFundSpecParam.cfId = "4ab39f034096315100007602f8c54e55";
                cartCrowdFundSpecParam.specId = "1b5da8f735094938000038de127b6643";
                CartHelper.addCrowdFundSpecToCartAlt(cartCrowdFundSpecParam, null);
                break;
            }
            case R.id.btn10: { // 直播商品测试界面
                Intent intent = new Intent(activity, VideoTestActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn11: { // 钻石定制界面
                Intent intent = new Intent(activity, DiamondCustomeActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn12: { // 对戒界面
                Intent intent = new Intent(activity, MatchRingActivity.class);
                // The only launch here that passes an extra: a fixed id string under the key
                // BUNDLE_KEY_PARAM.
                intent.putExtra("BUNDLE_KEY_PARAM", "35c9fdd16071f210000586122595325");
                activity.startActivity(intent);
                break;
            }
            case R.id.btn13: { // 自定义内容的dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The inflated layout must contain both disclosure buttons, or the
                // setOnClickListener calls below throw NullPointerException.
                View dialogContent = View.inflate(activity, R.layout.sellerapply_pop, null);
                Button btn_disclosure_ok = (Button) dialogContent.findViewById(R.id.btn_disclosure_ok);
                Button btn_disclosure_cancle = (Button) dialogContent.findViewById(R.id.btn_disclosure_cancle);
                btn_disclosure_ok.setOnClickListener(new ConfirmClickListener(this));
                btn_disclosure_cancle.setOnClickListener(new CancelClickListener(this));
                // Stored on the activity so the confirm and cancel listeners can dismiss it. A
                // second click replaces the reference without dismissing the earlier dialog.
                activity.dialog = builder.create();
                activity.dialog.show();
                // The content is set only after show, because AlertDialog installs its own layout
                // when first shown and would replace content set earlier.
                activity.dialog.getWindow().setContentView(dialogContent);
                break;
            }
            case R.id.btn14: { // 惊喜界面
                // The remaining cases each start one screen with no extras, using the activity as
                // context.
                Intent intent = new Intent(activity, SurpriseActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn15: { // 物流界面
                Intent intent = new Intent(activity, LogisticsInfoActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn16: {
                Intent intent = new Intent(activity, SpecialActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn17: { // 直播间
                Intent intent = new Intent(activity, LiveRoomActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn21: { // 直播列表
                Intent intent = new Intent(activity, LiveListActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn18: { // 扫一扫
                Intent intent = new Intent(activity, CaptureActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn22: {
                Intent intent = new Intent(activity, GlobalActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn23: { // 礼物挑选
                Intent intent = new Intent(activity, ChoiceGoodGiftActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn24: {
                Intent intent = new Intent(activity, FastFashion.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn25: { // 特卖界面
                Intent intent = new Intent(activity, SaleActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
