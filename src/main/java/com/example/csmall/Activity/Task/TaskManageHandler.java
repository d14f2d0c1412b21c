/*
 * On message 1, sent after TaskBidInfoCallback fills bidInfo and allList, rebuilds acceptedList
 * and refreshes or creates the two TaskBidAdapter instances. Only the all-bids adapter is set on
 * refreshListView here.
 */
package com.example.csmall.Activity.Task;

import android.os.Handler;
import android.os.Message;

class TaskManageHandler extends Handler {
    final TaskManageActivity activity;

    TaskManageHandler(final TaskManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                // With no bid data acceptedList is left as it was, but allAdapter is still updated
                // below.
                if ((activity.bidInfo != null) && (activity.bidInfo.data != null)
                        && (activity.bidInfo.data.size() > 0)) {
                    activity.acceptedList.clear();
                    for (int i = 0; i < activity.bidInfo.data.size(); i++) {
                        // Keeps bids whose zy_taskaccp_mark is "1"; marks "1", "0", null, "1" give
                        // two entries.
                        if ((activity.bidInfo.data.get(i).zy_taskaccp_mark != null)
                                && activity.bidInfo.data.get(i).zy_taskaccp_mark.equals("1")) {
                            activity.acceptedList.add(activity.bidInfo.data.get(i));
                        }
                    }
                    if (activity.acceptedAdapter == null) {
                        // Created over acceptedList, so later clears and adds show after
                        // notifyDataSetChanged.
                        activity.acceptedAdapter = new TaskBidAdapter(activity, activity.acceptedList);
                    } else {
                        activity.acceptedAdapter.notifyDataSetChanged();
                    }
                }
                if (activity.allAdapter != null) {
                    activity.allAdapter.notifyDataSetChanged();
                } else {
                    activity.allAdapter = new TaskBidAdapter(activity, activity.allList);
                    activity.refreshListView.setAdapter(activity.allAdapter);
                }
                break;
        }
    }
}
