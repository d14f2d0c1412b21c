/*
 * Shows a separate AlertDialog built from dialog_tip_layout and exposes its title, content,
 * confirm and cancel views so callers can set text and attach listeners. showAlert must run first:
 * until then alertDialog and the view fields are null, and every setter or dismissAlert throws
 * NullPointerException.
 */
package com.example.csmall.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.example.csmall.R;

public class TipDialog extends Dialog {

	public TextView titleView;
	public TextView contentView;
	public TextView confirmView;
	public TextView cancelView;
	AlertDialog alertDialog;

	private Context context;

	public TipDialog(Context context) {
		super(context);

		this.context = context;
	}

	public void showAlert() {
		// Each call creates and shows a new AlertDialog and replaces the reference that
		// dismissAlert uses.
		alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.show();

		Window window = alertDialog.getWindow();
		// The layout is set after show(), and the four views are looked up only once it is in
		// place.
		window.setContentView(R.layout.dialog_tip_layout);

		titleView = (TextView) window.findViewById(R.id.tip_title);
		contentView = (TextView) window.findViewById(R.id.tip_content);
		confirmView = (TextView) window.findViewById(R.id.tip_confirm);
		cancelView = (TextView) window.findViewById(R.id.tip_cancel);
	}

	public void setTitleText(String text) {
		titleView.setText(text);
	}

	public void dismissAlert() {
		alertDialog.dismiss();
	}

	public void setContentText(String text) {
		contentView.setText(text);
	}

	public TextView getConfirmView() {
		return confirmView;
	}

	public void setConfirmText(String text) {
		confirmView.setText(text);
	}

	public TextView getCancelView() {
		return cancelView;
	}

	public void setCancelText(String text) {
		cancelView.setText(text);
	}

}
