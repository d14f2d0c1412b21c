/*
 * Toggles which topic row of a SpecialAdapter is open: a click on an unselected row selects it to
 * open, a click on the selected row flips expanded, and notifyDataSetChanged then makes getView
 * play the matching animation.
 */
package com.example.csmall.adapter;

import android.view.View;

class SpecialItemClickListener implements View.OnClickListener {

    final SpecialAdapter adapter;
    final int position;

    SpecialItemClickListener(SpecialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // 点击时，记录被点击的item，并更新点击次数
        if (adapter.expandedPosition == position) {
            if (adapter.expanded) {
                adapter.expanded = false;
            } else {
                adapter.expanded = true;
            }
        } else {
            adapter.expanded = false;
            adapter.expandedPosition = position;
        }
        // 调用getView刷新动画
        adapter.notifyDataSetChanged();
    }
}
