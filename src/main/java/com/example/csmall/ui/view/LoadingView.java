/*
 * Overlay with three states. Loading shows only the spinner, error shows an icon and tip text, and
 * hide removes the whole view. Callers attach a retry handler to the error icon and can change the
 * background colour or tip text.
 */
package com.example.csmall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.csmall.R;

public class LoadingView extends LinearLayout {

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.loading_view, this, true);
		backgroundView = findViewById(R.id.container);
		progressBar = (ProgressBar)findViewById(R.id.progress_bar);
		errorIcon = (ImageView)findViewById(R.id.reload_loading);
		tipView = (TextView)findViewById(R.id.tip);
	}
	
	View backgroundView;
	ProgressBar progressBar;
	ImageView errorIcon;
	TextView tipView;
	
	public void showLoading(){
		setVisibility(VISIBLE);
		// The tip is hidden while loading, so a tip set earlier does not stay on screen.
		tipView.setVisibility(GONE);
		progressBar.setVisibility(VISIBLE);//显示  
		errorIcon.setVisibility(GONE);//隐藏加载失败按钮
	}
	
	public void showError(String tip) {
		setVisibility(VISIBLE);
		progressBar.setVisibility(GONE);
		errorIcon.setVisibility(VISIBLE);//显示加载失败按钮
		tipView.setVisibility(VISIBLE);
		// A null tip falls back to the built-in retry message.
		if (tip == null) {
			tipView.setText("出错了，点击屏幕重试");
		} else {
			tipView.setText(tip);
		}
	}
	
	public void hide() {
		setVisibility(GONE);
	}
	
	public TextView getTipView(){
		return tipView;
	}
	
	/**
	 * Colours the inner container rather than this layout, and takes a colour value; it overloads
	 * View.setBackground by parameter type.
	 */
	public void setBackground(int color) {
		backgroundView.setBackgroundColor(color);
	}

	public void setErrorClickListener(OnClickListener listener) {
		errorIcon.setOnClickListener(listener);
	}

	public void setTip(String tip) {
		tipView.setVisibility(VISIBLE);
		tipView.setText(tip);
	}

}
