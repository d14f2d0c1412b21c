/*
 * Community feed screen with a pull-to-refresh XListView of posts, a popup for taking or picking a
 * photo to post, and a comment bar. onResume calls initData, which loads page 1 only while the
 * static needRefresh flag is set and then clears it. CommunityDetailActivity sets that flag to
 * force a reload when the user returns. Page requests go through loadPage to
 * CommunityListCallback. Refresh and load-more are delayed two seconds on a Handler before
 * RefreshCommunityTask or LoadMoreCommunityTask runs. A gallery or camera result is cropped into
 * photoFile, and the crop result opens PostComunityActivity with that file's path.
 */
package com.example.csmall.Activity.Discovery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.KeyboardUtil;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.CommunityAdapter;
import com.example.csmall.business.Navigator;
import com.example.csmall.business.PathUtil;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.CommunityModel;
import com.example.csmall.model.User;
import com.example.csmall.toolers.XListView.XListView;
import com.example.csmall.toolers.XListView.XListViewListener;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class CommunityActivity extends TopBarLoadingActivity implements android.view.View.OnClickListener, XListViewListener {

    /**
     * Log tag, set to the simple class name in the static block.
     */
    static final String TAG_NAME;
    ImageView addButton;
    private View popupView;
    private LinearLayout cameraOptionLayout;
    private LinearLayout cameraOption;
    private LinearLayout cancelOption;
    PopupWindow popupWindow;
    public String photoPath;
    private File photoFile;
    XListView listView;
    /**
     * Page counter starting at 1; initData resets it to 1 before loading.
     */
    int pageNo;
    Gson gson;
    /**
     * Static, so it is shared by every instance and by other screens. It is true at class load and
     * in onCreate, cleared by initData once a load is sent, and cleared before the camera or
     * gallery is launched so the return does not reload the feed.
     */
    public static boolean needRefresh;
    CommunityModel communityModel;
    CommunityAdapter commentPoster;
    public final int TYPE_ALL = 0;
    public final int TYPE_FOLLOW = 1;
    public final int TYPE_HOT = 2;
    /**
     * Main-thread handler that delays refresh and load-more by 2000 ms.
     */
    private Handler handler;
    /**
     * Read once in onCreate; the case that opens MyCommunityActivity dereferences it directly.
     */
    private User.data user;
    public LinearLayout commentLayout;
    public EditText commentInput;
    private LinearLayout sendButton;
    private ImageLoader imageLoader;
    Dialog loadingDialog;

    public CommunityActivity() {
        photoPath = null;
        handler = new Handler();
        imageLoader = ImageLoader.getInstance();
        loadingDialog = null;
        pageNo = 1;
    }

    // Lets the other classes of this package reach the private page loader.
    static void requestPage(CommunityActivity activity, String s) {
        activity.loadPage(s);
    }

    void loadPage(String s) {
        // Adds a random refresh value from 1 to 10: Math.random() lies in [0,1), so 1 + r*10 lies
        // in [1,11) and the cast truncates it. For example, 0.42 gives 5.2, which becomes 5.
        // Repeated requests for one page can therefore carry different URLs.
        s = (new StringBuilder()).append(ApiUrls.getAeAboutMeUrl).append(s).append("&refresh=").append(String.valueOf((int) (1.0D + Math.random() * 10D))).toString();
        Log.d(TAG_NAME, (new StringBuilder()).append("url = ").append(s).toString());
        HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, s, new CommunityListCallback(this));
    }


    private void initData() {
        gson = new Gson();
        // Without the flag a resume keeps the current list and sends no request.
        if (!needRefresh) {
            return;
        } else {
            loadingDialog = UiHelper.createLoadingDialog(this, "\u6570\u636E\u52A0\u8F7D\u4E2D..");
            loadingDialog.show();
            pageNo = 1;
            loadPage(String.valueOf(pageNo));
            // The flag is cleared as soon as the request is sent, not when it completes, so
            // another onResume before the reply does not start a second load.
            needRefresh = false;
            return;
        }
    }

    private void initViews() {
        // The photo popup's view is inflated once here and reused by every showPhotoMenu call; one
        // of its children is hidden.
        popupView = getLayoutInflater().inflate(0x7f0300e5, null);
        popupView.findViewById(0x7f0b046c).setVisibility(View.GONE);
        cameraOptionLayout = (LinearLayout) popupView.findViewById(0x7f0b046d);
        cameraOption = (LinearLayout) popupView.findViewById(0x7f0b046f);
        cancelOption = (LinearLayout) popupView.findViewById(0x7f0b0471);
        listView = (XListView) findViewById(0x7f0b00d1);
        // Enables pull-up loading so the list calls onLoadMore.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnScrollListener(new CommunityScrollListener(this));
        addButton = (ImageView) findViewById(0x7f0b00d5);
        addButton.setOnClickListener(this);
        commentLayout = (LinearLayout) findViewById(0x7f0b00d2);
        commentInput = (EditText) findViewById(0x7f0b00d3);
        sendButton = (LinearLayout) findViewById(0x7f0b00d4);
        sendButton.setOnClickListener(this);
        cameraOptionLayout.setOnClickListener(this);
        cameraOption.setOnClickListener(this);
        cancelOption.setOnClickListener(this);
    }


    /**
     * Ends both the refresh and load-more animations and sets the list's refresh time label.
     */
    final void onLoadFinished() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("\u521A\u521A");
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        AppLog.debug(TAG_NAME, (new StringBuilder()).append("onActivityResult:requestCode:").append(i).append(" resultCode:").append(j).toString());
        super.onActivityResult(i, j, intent);
        // -1 is Activity.RESULT_OK; a cancelled or failed result returns without doing anything.
        if (j != -1) {
            return;
        }
        // Request code 0 is the gallery pick and 1 is the camera capture, both launched from
        // onClick; 2 is the crop. A gallery result supplies its URI in the intent, while the
        // camera writes into photoFile, so that file's URI is cropped instead.
        if (i == 0) {
            cropPhoto(intent.getData());
        }
        if (i == 1) {
            cropPhoto(Uri.fromFile(photoFile));
        }
        if (i == 2) {
            // The crop writes into photoFile as well, so its path is passed to
            // PostComunityActivity as both the "bitmap" and "path" extras.
            photoPath = photoFile.getAbsolutePath();
            Log.d(TAG_NAME, (new StringBuilder()).append("personPhotoPath = ").append(photoPath).toString());
            intent = new Intent(this, com.example.csmall.Activity.Discovery.PostComunityActivity.class);
            intent.putExtra("bitmap", photoPath);
            intent.putExtra("path", photoPath);
            startActivity(intent);
        }
    }

    public void cropPhoto(Uri uri) {
        // Uses request code 2 so the result returns to the crop branch of onActivityResult, with
        // photoFile as the output file.
        Navigator.cropImage(this, 2, uri, photoFile);
    }


    @Override
    public void onRefresh() {
        // Refresh work is deferred 2000 ms; RefreshCommunityTask then runs on the main thread.
        handler.postDelayed(new RefreshCommunityTask(this), 2000L);
    }

    /**
     * Does nothing if commentLayout is still null, which is the case before initViews. Showing the
     * bar clears and focuses the input, opens the keyboard and hides addButton. Hiding the bar
     * does not show addButton again.
     */
    public void setSearchBarVisible(boolean flag) {
        if (commentLayout == null) {
            return;
        }
        if (flag) {
            commentLayout.setVisibility(View.VISIBLE);
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            commentInput.requestFocus();
            commentInput.setText("");
            KeyboardUtil.showKeyboard(commentInput);
            addButton.setVisibility(View.GONE);
            return;
        } else {
            commentLayout.setVisibility(View.GONE);
            KeyboardUtil.hideKeyboard(commentInput);
            return;
        }
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new LoadMoreCommunityTask(this), 2000L);
    }

    /**
     * The popup is created on first use only and reused afterwards. The touch listener is set
     * again on every call.
     */
    public void showPhotoMenu() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, -1, -1);
            popupWindow.setFocusable(true);
            ColorDrawable colordrawable = new ColorDrawable(0x90000000);
            popupWindow.setBackgroundDrawable(colordrawable);
        }
        popupWindow.showAtLocation(addButton, 80, 0, 0);
        popupView.setOnTouchListener(new DismissOnTouchListener(this));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any id not listed returns without action.
        switch (view.getId()) {
        default:
            return;

        case 2131428247:
            Intent t = new Intent(this, com.example.csmall.Activity.Discovery.MyCommunityActivity.class);
            // Sends token, avatar and nickname under the extra names that MyCommunityActivity
            // reads.
            t.putExtra("token", user.getToken());
            t.putExtra("titlePic", user.getAvatar());
            t.putExtra("name", user.getNickname());
            startActivity(t);
            return;

        case 2131428369:
            showPhotoMenu();
            return;

        case 2131428461:
            // Cleared before leaving so that the onResume on return does not reload the feed and
            // lose the list position.
            needRefresh = false;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes the full image into photoFile through the "output" extra; request
            // code 1 brings it back to onActivityResult.
            intent.putExtra("output", Uri.fromFile(photoFile));
            startActivityForResult(intent, 1);
            popupWindow.dismiss();
            return;

        case 2131428463:
            // Cleared for the same reason as the camera case; the gallery result returns with
            // request code 0.
            needRefresh = false;
            Intent intent1 = new Intent("android.intent.action.PICK", null);
            intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent1, 0);
            popupWindow.dismiss();
            return;

        case 2131428465:
            popupWindow.dismiss();
            return;

        case 2131427540:
            // Only non-blank text is posted, through commentPoster; the bar closes and the
            // keyboard hides either way.
            if (!commentInput.getText().toString().trim().isEmpty()) {
                commentPoster.postComment();
            }
            commentLayout.setVisibility(View.GONE);
            KeyboardUtil.hideKeyboard(commentInput);
            return;

        case 2131428363:
            finish();
            return;

        case 2131427541:
            showPhotoMenu();
            return;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right-hand text view in the top bar opens through CommunityAvatarClickListener.
        topBar.setTitle("\u732B\u7A9D");
        TextView textView = new TextView(this);
        textView.setText("\u6211\u7684");
        textView.setOnClickListener(new CommunityAvatarClickListener(this));
        topBar.addRightView(textView);

        loadingView.hide();
        setContentView(0x7f03002a);
        user = ((MyApplication) getApplication()).getUserData();
        // A single file path per activity instance, shared by the camera capture and the crop
        // output.
        photoFile = new File(PathUtil.getNewImagePath());
        // Set so that the first onResume after creation loads page 1.
        needRefresh = true;

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume goes through initData, which decides from needRefresh whether to reload.
        initData();
    }

    static {
        // needRefresh starts true, so the first screen created after class load reloads.
        TAG_NAME = com.example.csmall.Activity.Discovery.CommunityActivity.class.getSimpleName();
        needRefresh = true;
    }
}
