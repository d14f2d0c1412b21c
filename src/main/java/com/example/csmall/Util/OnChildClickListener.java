/*
 * Callback that receives a group position and the clicked child view.
 */
package com.example.csmall.Util;

import android.view.View;

/**
 * list、grid child 监听
 */
public interface OnChildClickListener {

	public void onChildClick(int groupPosition, View childView);
}
