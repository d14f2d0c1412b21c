/*
 * Profile page that lists one user's community posts in a grid. onCreate reads token, avatar URL
 * and name from intent extras under the names CommunityActivity sends. bindUserInfo shows them and
 * then calls loadMyCommunity, which fetches the posts through its own HttpUtils and hands the
 * reply to MyCommunityCallback.
 */
package com.example.csmall.Activity.Discovery;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.MyCommunityAdapter;
import com.example.csmall.model.MyCommunityModel;
import com.example.csmall.model.User;
import com.example.csmall.ui.TopBarActivity;
import com.example.csmall.ui.view.RoundImageWithFrame;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyCommunityActivity extends TopBarActivity {

    GridView photoGrid;
    MyCommunityAdapter photoAdapter;
    private RoundImageWithFrame avatarView;
    private TextView nameText;
    public MyCommunityModel myCommunity;
    private String token;
    private String avatarUrl;
    private String userName;
    private com.lidroid.xutils.HttpUtils httpClient;
    Gson gson;
    private User.data user;
    /**
     * Created and shown in loadMyCommunity; nothing in this class dismisses it.
     */
    Dialog loadingDialog = null;

    private void bindUserInfo() {
        photoGrid = (GridView) findViewById(0x7f0b01d3);
        avatarView = (RoundImageWithFrame) findViewById(0x7f0b01d0);
        nameText = (TextView) findViewById(0x7f0b01d1);
        ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageOptions.getInstance().getDefaultOptions(), null);
        nameText.setText(userName);
        // The signature comes from the application's user, on that user's own page only, while the
        // name and avatar come from the intent extras.
        if (user != null && TextUtils.equals(user.getToken(), token) && !TextUtils.isEmpty(user.getSignature())) {
            ((TextView) findViewById(0x7f0b01d2)).setText(user.getSignature());
        }
        loadMyCommunity();
    }


    private void loadMyCommunity() {
        loadingDialog = UiHelper.createLoadingDialog(this, "\u6570\u636E\u52A0\u8F7D\u4E2D..");
        loadingDialog.show();
        // The token is appended as is, so a missing extra appends the text "null".
        String s = ApiUrls.myCommunityUrl + token;
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, s, new MyCommunityCallback(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(0x7f03004b);
        topBar.setTitle("");
        user = ((MyApplication) getApplication()).getUserData();
        // A 5000 ms connection timeout for this screen's client.
        httpClient = new com.lidroid.xutils.HttpUtils(5000);
        // Zero cache expiry, so a repeat visit fetches fresh posts rather than a cached reply.
        httpClient.configCurrentHttpCacheExpiry(0L);
        gson = new Gson();
        token = getIntent().getStringExtra("token");
        avatarUrl = getIntent().getStringExtra("titlePic");
        userName = getIntent().getStringExtra("name");
        // Called last because it reads the extras just stored and starts the load.
        bindUserInfo();
    }
}
