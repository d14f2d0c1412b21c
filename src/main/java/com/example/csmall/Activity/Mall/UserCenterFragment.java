/*
 * User-centre tab that shows the signed-in user's avatar, nickname and order-count badges, and
 * sends taps on its rows to other screens. Guests are sent to the login screen for most of those
 * rows. onCreateView binds the views and reads the user from MyApplication, and onResume reads the
 * user again on each resume. For a user, it requests order counts, which OrderCountCallback feeds
 * to showOrderCounts. It also shows the avatar and starts a thread running AvatarLoadTask, which
 * fills avatarBitmap and avatarDrawable and messages AvatarHandler to set the blurred background.
 */
package com.example.csmall.Activity.Mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.Activity.Collect.AttentionBandActivity;
import com.example.csmall.Activity.Collect.CollectActivity;
import com.example.csmall.Activity.Coupon.MyCouponActivity;
import com.example.csmall.Activity.Coupon.VoucherActivity;
import com.example.csmall.Activity.Discovery.CommunityActivity;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.Activity.OrderManagement.OrderManagementActivity;
import com.example.csmall.Activity.Person.PersonGiftActivity;
import com.example.csmall.Activity.Person.PersonInformationActivity;
import com.example.csmall.Activity.Person.PersonSetupActivity;
import com.example.csmall.Activity.StationLetter.StationLetterListActivity;
import com.example.csmall.Activity.Task.MyTaskAllActivity;
import com.example.csmall.Activity.Task.TaskAllActivity;
import com.example.csmall.MainActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;
import com.example.csmall.module.cart.ShoppingCartActivity;
import com.example.csmall.module.order.CrowdFundOrderActivity;
import com.example.csmall.module.order.DiamondOrderActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UserCenterFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
	
	/**
	 * A shared static instance, consulted only by the crowd-fund and diamond-order rows. Every
	 * other row checks currentUser instead.
	 */
	private static final LoginManager loginManager = LoginManager.getInstance();

	/**
	 * Plain factory that takes no arguments and sets none.
	 */
	public static android.support.v4.app.Fragment newInstance() {
		UserCenterFragment f = new UserCenterFragment();
		return f;
	}

	private ImageView settingButton;
	private RelativeLayout allOrdersLayout;// 查看全部订单
	private RelativeLayout unpayLayout,undeliveryLayout,deliveredLayout,uncommentLayout;
	private LinearLayout mallLayout;
	private LinearLayout attentionLayout;//关注&品牌
	private LinearLayout voucherLayout;//代金券
	private LinearLayout cartLayout;
	private LinearLayout collectLayout,giftLayout;
	private TextView unpayCountText;
	private TextView undeliveryCountText;
	private TextView deliveredCountText;
	private TextView uncommentCountText;
	private TextView noticeCountText;
	private ImageView unpayBadge;
	private ImageView undeliveryBadge;
	private ImageView deliveredBadge;
	private ImageView uncommentBadge;
	private ImageView noticeBadge;
	private LinearLayout crowdFundLayout;
	private TextView nicknameText;
	private RelativeLayout messageLayout;
	private LinearLayout diamondOrderLayout;//我的钻石订单
	private ImageView avatarImage;// 个人头像
	private LinearLayout communityLayout; // 社区
	private LinearLayout taskLayout; // 任务
	private LinearLayout couponLayout; // 优惠券
	private LinearLayout pointsShopLayout; // 积分微店
	/**
	 * Set only by AvatarHandler, which places the blurred avatar here; resetToLoggedOut leaves it
	 * as it is.
	 */
	ImageView backgroundImage;

	/**
	 * Used two ways: asynchronous display into avatarImage on the calling thread, and the
	 * synchronous load in AvatarLoadTask on its worker thread.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * A null value means no user is signed in, and every currentUser check in onClick depends on
	 * it. It is refreshed in bindViews and again in each onResume.
	 */
	User.data currentUser;

	/**
	 * Written by AvatarLoadTask on its worker thread before it sends the handler message, then
	 * read by AvatarHandler. It stays null until the first successful blur.
	 */
	Drawable avatarDrawable = null;
	Bitmap avatarBitmap;

    /**
     * Sent as the "VALUE" extra to OrderManagementActivity to pick the status list. The numbers
     * are that activity's tabs: unpaid, undelivered, delivered, uncommented; "all" opens the first.
     */
    private int statusAll=0;
    private int statusUnpay=0;
    private int statusUndelivery=1;
    private int statusDelivered=2;
    private int statusUncomment=3;

	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that
	 * constructs the fragment. That is where AvatarHandler runs.
	 */
	Handler avatarHandler = new AvatarHandler(this);
	/**
	 * The same Runnable instance is handed to a new Thread on every onResume that finds an avatar
	 * URL.
	 */
	Runnable avatarLoadTask = new AvatarLoadTask(this);

	/**
	 * Requires a non-null currentUser; its only caller, onResume, checks this first. The uid query
	 * parameter carries the user's token, giving a URL like base + "?uid=" + token. The reply is
	 * handled by OrderCountCallback.
	 */
	private void loadOrderCounts() {
		String url=ApiUrls.orderStatusCountUrl+"?uid="+currentUser.getToken();
		HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new OrderCountCallback(this));
	}

	/**
	 * Guest view: the default head image, a tap-to-login prompt, and every count text and badge
	 * hidden.
	 */
	private void resetToLoggedOut() {
		avatarImage.setImageResource(R.drawable.icon_head);
		nicknameText.setText("点击头像登录");
		unpayBadge.setVisibility(View.GONE);
		undeliveryBadge.setVisibility(View.GONE);
		deliveredBadge.setVisibility(View.GONE);
		uncommentBadge.setVisibility(View.GONE);
		noticeBadge.setVisibility(View.GONE);
		unpayCountText.setVisibility(View.GONE);
		undeliveryCountText.setVisibility(View.GONE);
		deliveredCountText.setVisibility(View.GONE);
		uncommentCountText.setVisibility(View.GONE);
		noticeCountText.setVisibility(View.GONE);
	}

	/**
	 * Looks up every row, badge and count view and makes this fragment their click listener;
	 * onClick then dispatches on the view id. It also reads the user so that currentUser is set
	 * before the first onResume.
	 */
	private void bindViews(View contentView) {
		settingButton = (ImageView) contentView.findViewById(R.id.usercenter_setting_button);
		avatarImage = (ImageView) contentView.findViewById(R.id.usercenter_person_pic);
		backgroundImage=(ImageView) contentView.findViewById(R.id.background_img);
		nicknameText = (TextView) contentView.findViewById(R.id.usercenter_person_name);
		messageLayout=(RelativeLayout) contentView.findViewById(R.id.personcenter_information_layout);
		taskLayout = (LinearLayout) contentView.findViewById(R.id.taskLayout);
		pointsShopLayout=(LinearLayout)contentView.findViewById(R.id.personcenter_weShop_layout);
		couponLayout=(LinearLayout)contentView.findViewById(R.id.personcenter_coupon_layout);
		crowdFundLayout = (LinearLayout) contentView.findViewById(R.id.CrowdFundLayout); // 我的众筹
		collectLayout = (LinearLayout) contentView.findViewById(R.id.collectLayout); // 收藏
        communityLayout=(LinearLayout)contentView.findViewById(R.id.communityLayout);
        mallLayout=(LinearLayout)contentView.findViewById(R.id.mallLayout);
        diamondOrderLayout=(LinearLayout)contentView.findViewById(R.id.diamondOrderLayout);
        cartLayout=(LinearLayout)contentView.findViewById(R.id.cartLayout);
        giftLayout=(LinearLayout)contentView.findViewById(R.id.giftLayout);
        attentionLayout=(LinearLayout)contentView.findViewById(R.id.attentionLayout);
        voucherLayout=(LinearLayout)contentView.findViewById(R.id.voucherLayout);
        allOrdersLayout=(RelativeLayout)contentView.findViewById(R.id.personalcenter_all_layout);
        unpayLayout=(RelativeLayout)contentView.findViewById(R.id.personalcenter_layout_payment);
        deliveredLayout=(RelativeLayout)contentView.findViewById(R.id.personalcenter_layout_received);
        undeliveryLayout=(RelativeLayout)contentView.findViewById(R.id.personalcenter_layout_deliver);
        uncommentLayout=(RelativeLayout)contentView.findViewById(R.id.personalcenter_layout_evaluate);
        unpayCountText=(TextView) contentView.findViewById(R.id.tvunpay);
        undeliveryCountText=(TextView) contentView.findViewById(R.id.tvundelivery);
        deliveredCountText=(TextView) contentView.findViewById(R.id.tvdelivered);
        uncommentCountText=(TextView) contentView.findViewById(R.id.tvuncomment);
        noticeCountText=(TextView) contentView.findViewById(R.id.tvmessagecount);
        unpayBadge=(ImageView) contentView.findViewById(R.id.unpayTipImage);
        undeliveryBadge=(ImageView) contentView.findViewById(R.id.undeliveryTipImage);
        deliveredBadge=(ImageView) contentView.findViewById(R.id.deliveredTipImage);
        uncommentBadge=(ImageView) contentView.findViewById(R.id.uncommentTipImage);
        noticeBadge=(ImageView) contentView.findViewById(R.id.noticeTipImage);
        allOrdersLayout.setOnClickListener(this);
        unpayLayout.setOnClickListener(this);
        deliveredLayout.setOnClickListener(this);
        undeliveryLayout.setOnClickListener(this);
        uncommentLayout.setOnClickListener(this);
        voucherLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        diamondOrderLayout.setOnClickListener(this);
        mallLayout.setOnClickListener(this);
        communityLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        crowdFundLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        pointsShopLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        taskLayout.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        attentionLayout.setOnClickListener(this);
		// The cast assumes the application object is MyApplication, which is where the signed-in
		// user's data is kept.
		currentUser = ((MyApplication) getActivity().getApplication()).getUserData();
	}

	/**
	 * Called by OrderCountCallback with counts as strings. A counter shows "+" plus its value
	 * unless the string is exactly "0", in which case both its text and its badge are hidden. For
	 * example, ("2","0","0","5","0") shows "+2" on unpaid and "+5" on uncommented and hides the
	 * other three.
	 */
	final void showOrderCounts(String unpayCount, String undeliveryCount, String deliveredCount, String uncommentCount, String noticeCount) {
		// Everything is made visible first to undo any hiding left by resetToLoggedOut or by an
		// earlier zero count; the checks below then hide the zeros again.
		unpayBadge.setVisibility(View.VISIBLE);
		undeliveryBadge.setVisibility(View.VISIBLE);
		deliveredBadge.setVisibility(View.VISIBLE);
		uncommentBadge.setVisibility(View.VISIBLE);
		noticeBadge.setVisibility(View.VISIBLE);

		unpayCountText.setVisibility(View.VISIBLE);
		undeliveryCountText.setVisibility(View.VISIBLE);
		deliveredCountText.setVisibility(View.VISIBLE);
		uncommentCountText.setVisibility(View.VISIBLE);
		noticeCountText.setVisibility(View.VISIBLE);
		// This is a string comparison, so only the exact text "0" counts as zero; a value such as
		// "00" would display as "+00".
		if(unpayCount.equals("0")){
			unpayCountText.setVisibility(View.GONE);
			unpayBadge.setVisibility(View.GONE);
		}else{
			unpayCountText.setText("+"+unpayCount);
		}
		if(undeliveryCount.equals("0")){
			undeliveryCountText.setVisibility(View.GONE);
			undeliveryBadge.setVisibility(View.GONE);
		}else{
			undeliveryCountText.setText("+"+undeliveryCount);
		}
		if(deliveredCount.equals("0")){
			deliveredCountText.setVisibility(View.GONE);
			deliveredBadge.setVisibility(View.GONE);
		}else{
			deliveredCountText.setText("+"+deliveredCount);
		}
		if(uncommentCount.equals("0")){
			uncommentCountText.setVisibility(View.GONE);
			uncommentBadge.setVisibility(View.GONE);
		}else{
			uncommentCountText.setText("+"+uncommentCount);
		}
		if(noticeCount.equals("0")){
			noticeCountText.setVisibility(View.GONE);
			noticeBadge.setVisibility(View.GONE);
		}else{
			noticeCountText.setText("+"+noticeCount);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView =inflater.inflate(R.layout.usercenter_content, container, false);
		bindViews(contentView);
		return contentView;
	}

	@Override
	public void onResume() {
		// Reading the user again on each resume picks up a login or logout that happened on
		// another screen.
		currentUser = ((MyApplication) getActivity().getApplication()).getUserData();
		if (null != currentUser) {
			// Counts are requested only for a signed-in user. The badges keep their current state
			// until the reply arrives.
			loadOrderCounts();
			// A null or empty avatar URL falls back to the default head image, and in that case no
			// blur thread starts.
			if (currentUser.getAvatar() != null&&!currentUser.getAvatar().isEmpty()) {
				// Shows the plain avatar in the round picture, while the thread below builds the
				// blurred background from the same URL.
				imageLoader.displayImage(currentUser.getAvatar(),
						avatarImage,
						ImageOptions.getInstance().getDefaultOptions(),
						null);
				// loadImageSync blocks, so the load runs on a separate thread and the result comes
				// back through avatarHandler.
				new Thread(avatarLoadTask).start();
			}else{
				avatarImage.setImageResource(R.drawable.icon_head);
			}
			// An empty nickname is replaced by a prompt asking the user to complete their profile.
			if(!currentUser.getNickname().isEmpty()){
				nicknameText.setText(currentUser.getNickname());
			}
			else{
				nicknameText.setText("完善个人资料");
			}
		} else {
			resetToLoggedOut();
		}
		// The parent onResume is called after the view refresh above.
		super.onResume();
	}

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.personcenter_information_layout://消息通知
                // This is the usual gate: a guest gets a toast and then the login screen, while a
                // user goes to the requested page.
                if (currentUser!=null) {
                    intent = new Intent(MyApplication.getInstance(), StationLetterListActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(MyApplication.getInstance(), "亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.usercenter_setting_button://设置
                intent = new Intent(MyApplication.getInstance(), PersonSetupActivity.class);
                startActivity(intent);
                break;
            // Tapping the avatar sends a guest straight to login, with no toast.
            case R.id.usercenter_person_pic://个人资料
                if (currentUser!=null) {
                    intent = new Intent(MyApplication.getInstance(), PersonInformationActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.personalcenter_all_layout://查看全部订单
                if(currentUser!=null) {
                    Intent intent_order=new Intent(MyApplication.getInstance(),OrderManagementActivity.class);
                    // The VALUE extra picks the starting status list in OrderManagementActivity,
                    // using the status fields above.
                    intent_order.putExtra("VALUE",statusAll);
                    startActivity(intent_order);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent = new Intent(MyApplication.getInstance(),LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.personalcenter_layout_payment:
                if(currentUser!=null) {
                    Intent intent_order=new Intent(MyApplication.getInstance(),OrderManagementActivity.class);
                    intent_order.putExtra("VALUE",statusUnpay);
                    startActivity(intent_order);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.personalcenter_layout_deliver:
                if(currentUser!=null) {
                    Intent intent_order=new Intent(MyApplication.getInstance(),OrderManagementActivity.class);
                    intent_order.putExtra("VALUE",statusUndelivery);
                    startActivity(intent_order);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.personalcenter_layout_received:
                if(currentUser!=null) {
                    Intent intent_order=new Intent(MyApplication.getInstance(),OrderManagementActivity.class);
                    intent_order.putExtra("VALUE",statusDelivered);
                    startActivity(intent_order);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.personalcenter_layout_evaluate:
                if(currentUser!=null) {
                    Intent intent_order=new Intent(MyApplication.getInstance(),OrderManagementActivity.class);
                    intent_order.putExtra("VALUE",statusUncomment);
                    startActivity(intent_order);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.voucherLayout:
                if(currentUser!=null) {
                    intent=new Intent(MyApplication.getInstance(),VoucherActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(MyApplication.getInstance(), "亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.personcenter_coupon_layout:// 优惠券
                if (currentUser !=null) {
                    intent=new Intent(MyApplication.getInstance(),MyCouponActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录才能进入我的优惠券", Toast.LENGTH_SHORT).show();
                    intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // This row never navigates; every tap only shows the same toast.
            case R.id.personcenter_weShop_layout:// 积分微店
                Toast.makeText(MyApplication.getInstance(), "亲，您的积分不够开微店，继续努力..", Toast.LENGTH_SHORT).show();
                break;
            case R.id.communityLayout:
                if (currentUser !=null) {
                    intent=new Intent(MyApplication.getInstance(), CommunityActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.taskLayout:
                // Signed-in users open their own task list. Guests open the general task list
                // rather than the login screen.
                if(currentUser!=null){ // 任务
                    intent = new Intent(MyApplication.getInstance(),MyTaskAllActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(MyApplication.getInstance(),TaskAllActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.cartLayout:// 购物车
                // The cart opens with no login check.
                intent = new Intent(MyApplication.getInstance(), ShoppingCartActivity.class);
                startActivity(intent);
                break;
            case R.id.collectLayout://我的收藏
                if (currentUser !=null) {
					intent=new Intent(MyApplication.getInstance(), CollectActivity.class);
					startActivity(intent);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.giftLayout://我的礼券
                if (currentUser !=null) {
					intent = new Intent(MyApplication.getInstance(), PersonGiftActivity.class);
					startActivity(intent);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.attentionLayout://关注&品牌
                if (currentUser !=null) {
                    intent = new Intent(MyApplication.getInstance(), AttentionBandActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mallLayout:
                // The cast assumes the host activity is MainActivity, and it switches to tab index
                // 3, the same tab used by the home screen's mall icon.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.selectTab(3);
                break;
            case R.id.CrowdFundLayout://我的众筹
                // These two rows ask LoginManager rather than checking currentUser. A guest is
                // sent to login with no toast.
                startActivity(loginManager.isLoggedIn() ? new Intent(MyApplication.getInstance(), CrowdFundOrderActivity.class)
                        : new Intent(MyApplication.getInstance(), LoginActivity.class));
                break;
            case R.id.diamondOrderLayout://我的钻石订单
                startActivity(loginManager.isLoggedIn() ? new Intent(MyApplication.getInstance(), DiamondOrderActivity.class)
                        : new Intent(MyApplication.getInstance(), LoginActivity.class));
                break;
            default:
                break;
        }
    }
}
