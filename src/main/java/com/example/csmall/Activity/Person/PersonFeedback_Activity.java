/*
 * Collects feedback text and a contact string and submits them two ways when the send button is
 * tapped: as a mail through MailSender and as a POST to the feedback endpoint tagged with the
 * user's token. onCreate sets the layout and wires the back and send buttons through initViews. It
 * then builds the HTTP client that submitFeedback uses, so a tap can only reach submitFeedback
 * after onCreate has finished.
 */
package com.example.csmall.Activity.Person;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.component.mail.MailData;
import com.example.csmall.component.mail.MailSender;
import com.example.csmall.model.User;
import com.example.csmall.ui.BaseActivity;

public class PersonFeedback_Activity extends BaseActivity implements OnClickListener
{
	private ImageView backView;
	private TextView titleView;
	private TextView submitText;
	private EditText contentEdit;
	private EditText contactEdit;
	// 请求http
	private com.lidroid.xutils.HttpUtils httpClient;
	TipDialog confirmDialog;	
	
	/**
	 * Read from the application in initViews; submitFeedback calls getToken on it, so sending
	 * needs a non-null user object.
	 */
	private User.data user;
	Dialog progressDialog = null;

	private void initViews()
	{
		backView = (ImageView) findViewById(R.id.left_button);
		titleView = (TextView) findViewById(R.id.transparent_title_text);
		submitText = (TextView) findViewById(R.id.right_button);
		contentEdit = (EditText) findViewById(R.id.content);
		contactEdit = (EditText) findViewById(R.id.contact);

		backView.setVisibility(View.VISIBLE);
		backView.setImageResource(R.drawable.btn_back);
		submitText.setVisibility(View.VISIBLE);

		titleView.setText("反馈意见");
		submitText.setText("发送");
		backView.setOnClickListener(this);
		submitText.setOnClickListener(this);

		user = ((MyApplication)getApplication()).getUserData();
	}	

	private void saveFeedback()
	{
		MailData data = new MailData();
		data.subject = MailData.FEEDBACK_TAG;
		data.content= contentEdit.getText().toString().trim() + "\n" + "联系方式："+contactEdit.getText().toString().trim();
		// The subject becomes the tag followed by the whole content, so the mail carries the text
		// in both subject and body. For example, content "slow" and contact "123" give a body of
		// "slow", a newline, the contact label and "123".
		data.subject = data.subject + data.content;
		MailSender.send(data);
	}
	
	private void submitFeedback()
	{
		// The mail is sent first and does not depend on the HTTP request or its result.
		saveFeedback();
		String pathProblem = "https://app.shop.example/user/feedback?uid=" + user.getToken();
		// A new loading dialog is created on each tap and kept in progressDialog.
		progressDialog = UiHelper.createLoadingDialog(this, "提交中..");
		progressDialog.show();
		
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("content", contentEdit.getText().toString().trim());
		params.addBodyParameter("contact", contactEdit.getText().toString().trim());
		
		try
		{
			// FeedbackCallback is given this activity; any exception thrown while starting the
			// request is only printed.
			httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, pathProblem, params,
				new FeedbackCallback(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.left_button:
			finish();
			break;
		case R.id.right_button:
			submitFeedback();
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_info_feedback);
		initViews();
	
		httpClient = new com.lidroid.xutils.HttpUtils(5 * 1000);
		httpClient.configCurrentHttpCacheExpiry(0L);
		confirmDialog = new TipDialog(this);
	}

}
