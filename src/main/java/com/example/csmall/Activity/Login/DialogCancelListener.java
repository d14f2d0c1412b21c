/*
 * Finishes the login screen when the gift or coupon redirect dialog is cancelled, for example by
 * the back key.
 */
package com.example.csmall.Activity.Login;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener{
	final LoginBaseActivity owner;
	
	DialogCancelListener(LoginBaseActivity loginBaseActivity){
		owner = loginBaseActivity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.finish();	
	}
}
