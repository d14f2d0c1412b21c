/*
 * Detail screen for one community post, received as the serializable "value" extra. onCreate sends
 * a detail request by id, handled by CommunityDetailCallback, and builds a ShareLauncher.
 * bindViews renders author, text, images, praise names and comments from the article field. Praise
 * requests go through praiseArticle to LikeNamesCallback. Comments go through sendComment to
 * ReviewPostCallback. replyToUserId decides whether a comment is a reply to someone. The screen
 * clears CommunityActivity.needRefresh on create and sets it again on one of its clicks, so the
 * feed reloads on return.
 */
package com.example.csmall.Activity.Discovery;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.KeyboardUtil;
import com.example.csmall.adapter.CommunityEvaluateListAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.share.ShareLauncher;
import com.example.csmall.model.CommunityModel;
import com.example.csmall.model.CommunityZanModel;
import com.example.csmall.model.User;
import com.example.csmall.toolers.MyListView;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommunityDetailActivity extends TopBarLoadingActivity implements android.view.View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView praiseIcon;
    private View praiseDivider;
    private View evaluateDivider;
    RelativeLayout praiseLayout;
    TextView praiseNamesText;
    private ImageView evaluateIcon;
    private MyListView evaluateList;
    CommunityEvaluateListAdapter evaluateAdapter;
    CommunityZanModel zanModel;
    private ImageView avatarImage;
    private ImageView articleImage;
    private TextView contentText;
    private TextView usernameText;
    private TextView timeText;
    User.data user;
    Gson gson;
    CommunityModel.data article;
    private ImageLoader imageLoader;
    private Handler handler;
    private Runnable scrollTask;
    ScrollView scrollView;
    ShareLauncher shareHelper;
    private ImageView collectIcon;
    private ImageView commentIcon;
    public LinearLayout commentLayout;
    public EditText commentInput;
    private LinearLayout commentBar;
    private LinearLayout sendButton;
    private LinearLayout hiddenLayout;
    private LinearLayout toggleButton;
    private LinearLayout likeButton;
    private LinearLayout shareButton;
    ImageView likeIcon;
    /**
     * Boxed flag, set true in bindViews when the signed-in user's mobile matches a praiser's
     * account.
     */
    Boolean isPraised;
    /**
     * Null means a plain comment; otherwise it holds the id of the comment author being replied to
     * and is sent as "touserid".
     */
    String replyToUserId;
    String replyToName;
    String articleId;

    public CommunityDetailActivity() {
        imageLoader = ImageLoader.getInstance();
        handler = new Handler();
        // Created once and posted at the end of bindViews.
        scrollTask = new ScrollOffsetTask(this);
        isPraised = Boolean.valueOf(false);
    }

    /**
     * Posts article_id and the user's token as uid to the praise endpoint. LikeNamesCallback
     * receives the layout and names view it is meant to update.
     */
    void praiseArticle(final RelativeLayout maskLayout, final TextView praiseNamesText, String articleId) {
        final com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("article_id", articleId);
        params.addBodyParameter("uid", user.getToken());
        HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.communityPraiseUrl, params, new LikeNamesCallback(this, maskLayout, praiseNamesText));
    }

    // Lets the other classes of this package reach the private praise request.
    static void requestPraise(CommunityDetailActivity activity, RelativeLayout layout, TextView view, String s) {
        activity.praiseArticle(layout, view, s);
    }

    private void loadArticleDetail(final String id) {
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("id", id);
        // The reply goes to CommunityDetailCallback, which receives this activity.
        HttpHelper.post(ApiUrls.aeAboutMeByIdUrl, params, new CommunityDetailCallback(this));
    }

    /**
     * Needs the content view inflated and article set, since it reads article fields directly.
     * Dependent views are looked up before they are filled.
     */
    final void bindViews() {
        hiddenLayout = (LinearLayout) findViewById(0x7f0b038c);
        hiddenLayout.setVisibility(View.GONE);
        scrollView = (ScrollView) findViewById(0x7f0b00dd);
        commentBar = (LinearLayout) findViewById(0x7f0b00d8);
        likeIcon = (ImageView) findViewById(0x7f0b00da);
        praiseDivider = findViewById(0x7f0b038b);
        evaluateDivider = findViewById(0x7f0b0393);
        commentLayout = (LinearLayout) findViewById(0x7f0b00d2);
        commentInput = (EditText) findViewById(0x7f0b00d3);
        sendButton = (LinearLayout) findViewById(0x7f0b00d4);
        sendButton.setOnClickListener(this);

        avatarImage = (ImageView) findViewById(0x7f0b0384);
        praiseIcon = (ImageView) findViewById(0x7f0b038f);
        collectIcon = (ImageView) findViewById(0x7f0b038d);
        commentIcon = (ImageView) findViewById(0x7f0b038e);
        usernameText = (TextView) findViewById(0x7f0b0385);
        timeText = (TextView) findViewById(0x7f0b0386);
        praiseNamesText = (TextView) findViewById(0x7f0b0392);
        contentText = (TextView) findViewById(0x7f0b038a);
        evaluateList = (MyListView) findViewById(0x7f0b0396);
        evaluateList.setOnItemClickListener(this);
        commentIcon.setOnClickListener(this);
        praiseLayout = (RelativeLayout) findViewById(0x7f0b0390);
        evaluateIcon = (ImageView) findViewById(0x7f0b0395);
        articleImage = (ImageView) findViewById(0x7f0b0388);
        // Resets the article image to fully opaque before it is loaded.
        ViewAlphaUtil.setAlpha(articleImage, 1.0F);
        usernameText.setText(article.username);
        contentText.setText(article.pt_article_text);
        timeText.setText(DateUtils.timeAgo(article.pt_article_ctime));
        imageLoader.displayImage(article.image, avatarImage, ImageOptions.getInstance().getDefaultOptions(), null);
        likeButton = (LinearLayout) findViewById(0x7f0b00d9);
        toggleButton = (LinearLayout) findViewById(0x7f0b00db);
        shareButton = (LinearLayout) findViewById(0x7f0b00dc);
        // Later in this method likeButton's listener is replaced by LikeToggleListener, so its
        // clicks do not reach onClick.
        likeButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        avatarImage.setOnClickListener(new DetailAuthorClickListener(this));

        String s = article.pt_article_img;
        imageLoader.displayImage(s, articleImage, ImageOptions.getInstance().getDefaultOptions(), null);
        // Names are joined with a trailing comma that deleteCharAt then drops, so "A" and "B"
        // become "A,B," and then "A,B". The size check guarantees at least one comma, so the
        // buffer is never empty at the delete.
        if (article.praise_list.size() > 0) {
            praiseDivider.setVisibility(View.VISIBLE);
            praiseLayout.setVisibility(View.VISIBLE);
            StringBuffer stringbuffer = new StringBuffer();
            for (int i = 0; i < article.praise_list.size(); i++) {
                stringbuffer = stringbuffer.append(article.praise_list.get(i).pt_customer_name).append(",");
                // Needs a signed-in user from LoginManager, since getMobile is called on every
                // praiser.
                if (article.praise_list.get(i).pt_customer_account.equals(LoginManager.getInstance().getUser().getMobile())) {
                    isPraised = Boolean.valueOf(true);
                    likeIcon.setImageResource(0x7f0200b5);
                }
            }

            StringBuffer stringbuffer1 = stringbuffer.deleteCharAt(-1 + stringbuffer.length());
            praiseNamesText.setText(stringbuffer1.toString());
        } else {
            praiseDivider.setVisibility(View.GONE);
            praiseLayout.setVisibility(View.GONE);
        }
        likeButton.setOnClickListener(new LikeToggleListener(this));
        praiseIcon.setOnClickListener(new ReviewClickListener(this));
        // The divider and the icon below both follow whether the post has any comments.
        if (article.evaluate.size() > 0) {
            evaluateDivider.setVisibility(View.VISIBLE);
        } else {
            evaluateDivider.setVisibility(View.GONE);
        }
        // The adapter takes the whole article; onItemClick reads comments back from it by
        // position.
        evaluateAdapter = new CommunityEvaluateListAdapter(this, article);
        evaluateList.setAdapter(evaluateAdapter);
        if (article.evaluate.size() > 0) {
            evaluateIcon.setVisibility(View.VISIBLE);
        } else {
            evaluateIcon.setVisibility(View.GONE);
        }
        // Posting defers the scroll until after this method returns and the views are set.
        handler.post(scrollTask);
    }

    public void sendComment() {
        com.lidroid.xutils.http.RequestParams requestparams = new com.lidroid.xutils.http.RequestParams();
        // Content is trimmed, and touserid carries replyToUserId, which is null for a plain
        // comment.
        requestparams.addBodyParameter("content", commentInput.getText().toString().trim());
        requestparams.addBodyParameter("aid", articleId);
        requestparams.addBodyParameter("userid", user.getToken());
        requestparams.addBodyParameter("touserid", replyToUserId);
        HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.addArticleEvaluateUrl, requestparams, new ReviewPostCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        default:
            return;
        case 2131427540:
            // Only non-blank text is sent. The input closes, the comment bar returns and the
            // keyboard hides either way.
            if (!commentInput.getText().toString().trim().isEmpty()) {
                sendComment();
            }
            commentLayout.setVisibility(View.GONE);
            commentBar.setVisibility(View.VISIBLE);
            KeyboardUtil.hideKeyboard(commentInput);
            return;

        case 2131428363:
            // Set before finishing so CommunityActivity reloads its feed on the next onResume.
            CommunityActivity.needRefresh = true;
            finish();
            return;

        case 2131428238:
            // Starting a fresh comment drops any earlier reply target.
            replyToUserId = null;
            commentLayout.setVisibility(View.VISIBLE);
            commentInput.setFocusable(true);
            commentInput.setFocusableInTouchMode(true);
            commentInput.requestFocus();
            commentInput.setText("");
            return;

        case 2131427547:
            // Toggles the comment input between shown and hidden.
            if (commentLayout.isShown()) {
                commentLayout.setVisibility(View.GONE);
            } else {
                commentLayout.setVisibility(View.VISIBLE);
            }
            return;

        case 2131427548:
            shareHelper.share();
            return;
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(0x7f03002b);
        loadingView.hide();
        topBar.setTitle("\u56FE\u7247\u8BE6\u60C5");
        user = ((MyApplication) getApplication()).getUserData();
        gson = new Gson();
        // If the extra is missing, article is null and the following lines throw.
        article = (CommunityModel.data) getIntent().getSerializableExtra("value");
        Log.d("CommunityDetailActivity", (new StringBuilder()).append("datas.pt_article_id = ").append(article.pt_article_id).toString());
        // The request is sent before the share and reply fields below are set; only the id is
        // needed for it.
        loadArticleDetail(article.pt_article_id);
        articleId = article.pt_article_id;
        replyToUserId = null;
        replyToName = null;
        // The share link is built from the post id and passed to ShareLauncher together with the
        // author, text and image.
        String s1 = "http://app.store.example/community/topic/" + article.pt_article_id + ".html";
        shareHelper = new ShareLauncher(this, article.username, article.pt_article_text, s1, article.pt_article_img);
        // Cleared so returning to the feed does not reload it, unless the case in onClick sets it
        // back to true.
        CommunityActivity.needRefresh = false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        commentLayout.setVisibility(View.VISIBLE);
        commentBar.setVisibility(View.GONE);
        articleId = article.pt_article_id;
        // Tapping your own comment makes a plain comment; tapping anyone else's sets that author
        // as reply target.
        if (evaluateAdapter.getEvaluate(i).pt_article_evaluate_userid.trim().equals(user.getToken())) {
            replyToUserId = null;
            commentInput.setHint("\u8BC4\u8BBA\u81EA\u5DF1");
        } else {
            replyToUserId = evaluateAdapter.getEvaluate(i).pt_article_evaluate_userid.trim();
            if (TextUtils.isEmpty(evaluateAdapter.getEvaluate(i).name)) {
                commentInput.setHint("\u56DE\u590D");
            } else {
                // replyToName changes only when the author has a non-empty name; otherwise it
                // keeps its previous value.
                replyToName = evaluateAdapter.getEvaluate(i).name.trim();
                commentInput.setHint((new StringBuilder()).append("\u56DE\u590D").append(replyToName).toString());
            }
        }
        // The input is focused and cleared so the reply starts empty under the new hint.
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        commentInput.setText("");
    }
}
