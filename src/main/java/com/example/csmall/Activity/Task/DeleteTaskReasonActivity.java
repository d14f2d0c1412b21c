/*
 * Collects a written reason for deleting one task and posts it to the server. onCreate reads the
 * signed-in user from the application object and the task id from the "taskid" extra. It opens the
 * login screen when no user is set. On submit, a non-blank reason shows the shared loading dialog
 * and posts uid, taskid and delreason. DeleteTaskReasonCallback, given this activity, handles the
 * reply.
 */
package com.example.csmall.Activity.Task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.model.User;
import com.example.csmall.toolers.LoadingDialogHelper;
import com.example.csmall.ui.BaseActivity;

public class DeleteTaskReasonActivity extends BaseActivity implements View.OnClickListener
{
	private EditText reasonEdit;
	private Button submitButton;
	private Intent intent;
	private com.lidroid.xutils.HttpUtils httpClient;
	private User.data currentUser;
	private String taskId;
	private ImageView backImage;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delete_reason);
		currentUser = ((MyApplication)getApplication()).getUserData();
		httpClient = new com.lidroid.xutils.HttpUtils();
		taskId = getIntent().getStringExtra("taskid");
		if (currentUser == null)
		{
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
		initViews();
	}
	private void initViews()
	{
		reasonEdit = (EditText)findViewById(R.id.et_delete_reason);
		submitButton = (Button)findViewById(R.id.btn_submit);
		backImage = (ImageView)findViewById(R.id.iv_back);
		backImage.setVisibility(View.VISIBLE);
		backImage.setImageResource(R.drawable.arrows_31);
		((TextView)findViewById(R.id.btn_title)).setText("申请删除");
		submitButton.setOnClickListener(this);
		backImage.setOnClickListener(this);
	}
	@Override
	protected void onPause()
	{
		// Resets the helper's static instance field on every pause, before the base class handles
		// the pause.
		LoadingDialogHelper.instance = null;
		super.onPause();
	}
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_submit:
				// A reason made only of spaces counts as empty because it is trimmed before the
				// check. The same trimmed text is what gets sent as delreason.
				if (reasonEdit.getText() == null || reasonEdit.getText().toString().trim().equals(""))
				{
					Toast.makeText(getApplicationContext(), "请填写删除理由", Toast.LENGTH_SHORT).show();
				}
				else
				{
					LoadingDialogHelper.getInstance(this).show();
					com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
					// The uid parameter carries the user's token.
					params.addBodyParameter("uid", currentUser.getToken());
					params.addBodyParameter("taskid", taskId);
					params.addBodyParameter("delreason", reasonEdit.getText().toString().trim());
					// The request runs on this activity's own HttpUtils instance. The callback
					// receives this activity so it can act on the screen when the reply arrives.
					httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, ApiUrls.delTeApplyUrl, params, new DeleteTaskReasonCallback(this));
				}
				break;
			case R.id.iv_back:
				finish();
				break;
		}
	}
}
