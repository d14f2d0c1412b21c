/*
 * Lets the keyboard action on the search box run MallFragment.search. Only action id 3 is handled
 * and reported as consumed; any other action returns false and is left to default handling.
 */
package com.example.csmall.Activity.Mall;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
	final MallFragment fragment;

	SearchEditorActionListener(MallFragment mallfragment) {
		super();
		fragment = mallfragment;
	}

	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
		boolean flag;
		if (i == 3) {
			fragment.search();
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
}
