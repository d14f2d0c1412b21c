/*
 * A title bar with a back image on the left, a title, a center container for extra views and two
 * right buttons. By default the back image finishes the hosting activity, and setLeftClick
 * replaces that behaviour. The right buttons appear on use: each right-button setter, and
 * getRight1View, also makes its button visible.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;

public class TopBar extends LinearLayout {

	private ImageView leftImage;
	private Button right1Button;
	private Button right2Button;

	private TextView titleView;

	private LinearLayout container;

	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, true);
		
		leftImage = (ImageView) findViewById(R.id.img_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		
		right1Button = (Button) findViewById(R.id.btn_right1);
		right2Button = (Button) findViewById(R.id.btn_right2);

		container = (LinearLayout) findViewById(R.id.center_container);

		// The back listener gets the construction context; only an Activity context can be
		// finished by it.
		leftImage.setOnClickListener(new TopBarBackListener(this, context));

	}
	
	public static int getDefaultHeight(){
		// Reads the bar height in pixels from resources through the application instance, so it
		// needs no TopBar instance.
		return MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.top_bar_height);
	}
	
	public TextView addTextView(String string){
		TextView view = new TextView(getContext());
		view.setText(string);
		// The new text view goes into the center container, after any views already there.
		this.addCenterView(view);
		return view;
	}

	public void addCenterView(View view){
		if (view != null){
			container.addView(view);
		}
	}

	public View getLeftView(){
		return this.leftImage;
	}

	public View getRight1View(){
		// Getting the first right view also shows it, so callers can fetch it and set it up in one
		// step.
		right1Button.setVisibility(View.VISIBLE);
		return this.right1Button;
	}

	public void setLeftClick(OnClickListener listener){
		leftImage.setOnClickListener(listener);
	}

	public void setLeftImage(int resource){
		leftImage.setImageResource(resource);
	}

	public void setRight1Click(OnClickListener listener){
		right1Button.setOnClickListener(listener);
		right1Button.setVisibility(View.VISIBLE);
	}

	public void setRight1Image(int resource){
		// The image becomes the button's background rather than its content, so it is drawn to the
		// button's bounds.
		right1Button.setBackgroundResource(resource);
		right1Button.setVisibility(View.VISIBLE);
	}

	public void setRight2Click(OnClickListener listener){
		right2Button.setOnClickListener(listener);
		right2Button.setVisibility(View.VISIBLE);
	}

	public void setRight2Image(int resource){
		// Same as setRight1Image, for the second right button.
		right2Button.setBackgroundResource(resource);
		right2Button.setVisibility(View.VISIBLE);
	}

	public void setTitle(String title){
		this.titleView.setText(title);
	}

	/**
	 * Shows text on the first right button, as wide as its text, and returns it. The button
	 * takes no tap of its own: a tap on it reaches the bar's listener.
	 */
	public TextView setRightText(String text){
		right1Button.setText(text);
		right1Button.setVisibility(View.VISIBLE);
		// The width is changed on the existing layout params, so it takes effect on the next
		// layout pass.
		right1Button.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		right1Button.setClickable(false);
		return right1Button;
	}

	/**
	 * Adds a view beside the right buttons.
	 */
	public void addRightView(View view){
		((ViewGroup) right1Button.getParent()).addView(view);
	}

}
