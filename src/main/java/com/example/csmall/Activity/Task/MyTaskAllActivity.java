/*
 * Serves as a menu of task lists. Each of eight rows opens MyTaskInfoActivity with a "type" extra
 * from "1" to "4" and a "part" extra of "1" or "2". A header text action opens ReleaseTaskActivity
 * instead. MyTaskInfoActivity reads both extras as strings. It parses type with Integer.valueOf to
 * choose its title, and uses part to decide which server list to load and which detail screen a
 * row opens.
 */
package com.example.csmall.Activity.Task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.ui.BaseActivity;

public class MyTaskAllActivity extends BaseActivity implements View.OnClickListener
{
	private ImageView backButton;
	private TextView titleText;
	private TextView publishButton;
	/**
	 * Reused for every launch; it only holds the most recently built intent.
	 */
	private Intent intent;
	/**
	 * The typeOne to typeFour rows open part "2" lists with types "1" to "4". The partOne to
	 * partFour rows open part "1" lists with the same types.
	 */
	private RelativeLayout typeOneLayout;
	private RelativeLayout typeTwoLayout;
	private RelativeLayout typeThreeLayout;
	private RelativeLayout typeFourLayout;
	private RelativeLayout partOneLayout;
	private RelativeLayout partTwoLayout;
	private RelativeLayout partThreeLayout;
	private RelativeLayout partFourLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_releaseordergrap);
		initViews();
	}
	private void initViews()
	{
		typeOneLayout = (RelativeLayout)findViewById(R.id.rl_nowRelease);
		typeTwoLayout = (RelativeLayout)findViewById(R.id.rl_interNow);
		typeThreeLayout = (RelativeLayout)findViewById(R.id.rl_cancerReview);
		typeFourLayout = (RelativeLayout)findViewById(R.id.rl_panyeast);
		partOneLayout = (RelativeLayout)findViewById(R.id.rl_nowPublish);
		partTwoLayout = (RelativeLayout)findViewById(R.id.rl_nowInter);
		partThreeLayout = (RelativeLayout)findViewById(R.id.rl_cancerPublish);
		partFourLayout = (RelativeLayout)findViewById(R.id.rl_panskip);
		titleText = (TextView)findViewById(R.id.btn_title);
		backButton = (ImageView)findViewById(R.id.iv_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.arrows_31);
		// A header text view is reused as the publish action, so it is given its label and made
		// visible here.
		publishButton = (TextView)findViewById(R.id.tv_release_task);
		publishButton.setText("发布");
		publishButton.setVisibility(View.VISIBLE);
		publishButton.setOnClickListener(this);
		titleText.setText("我的任务");
		typeFourLayout.setOnClickListener(this);
		typeThreeLayout.setOnClickListener(this);
		typeTwoLayout.setOnClickListener(this);
		typeOneLayout.setOnClickListener(this);
		partOneLayout.setOnClickListener(this);
		partThreeLayout.setOnClickListener(this);
		partTwoLayout.setOnClickListener(this);
		partFourLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View view)
	{
		// Each row sends its type as a string. For example, rl_panyeast gives part "2", type "4",
		// which MyTaskInfoActivity titles as review succeeded.
		switch (view.getId())
		{
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_release_task:
				intent = new Intent(this, ReleaseTaskActivity.class);
				startActivity(intent);
				break;
			case R.id.rl_nowRelease:
				openPartTwoTasks("1");
				break;
			case R.id.rl_interNow:
				openPartTwoTasks("2");
				break;
			case R.id.rl_cancerReview:
				openPartTwoTasks("3");
				break;
			case R.id.rl_panyeast:
				openPartTwoTasks("4");
				break;
			case R.id.rl_nowPublish:
				openPartOneTasks("1");
				break;
			case R.id.rl_nowInter:
				openPartOneTasks("2");
				break;
			case R.id.rl_cancerPublish:
				openPartOneTasks("3");
				break;
			case R.id.rl_panskip:
				openPartOneTasks("4");
				break;
		}
	}
	/**
	 * Part "1" lists are the ones MyTaskInfoActivity loads from myRelTaskUrl. Depending on type,
	 * it opens their rows in TaskInfoActivity or TaskManageActivity.
	 */
	private void openPartOneTasks(String $type)
	{
		intent = new Intent(this, MyTaskInfoActivity.class);
		intent.putExtra("type", $type);
		intent.putExtra("part", "1");
		startActivity(intent);
	}
	/**
	 * Matches openPartOneTasks except that part is "2". MyTaskInfoActivity loads these from
	 * myTaskListUrl and opens every row in TaskInfoActivity.
	 */
	private void openPartTwoTasks(String $type)
	{
		intent = new Intent(this, MyTaskInfoActivity.class);
		intent.putExtra("type", $type);
		intent.putExtra("part", "2");
		startActivity(intent);
	}
}
