/*
 * Applies list updates for the task info screen on the handler's looper, where one ListView shows
 * either the "my task" list or the all-task list. The response callbacks send messages 1 and 2
 * after refilling activity.myTasks or activity.taskAlls. Each message builds the matching adapter
 * on first use and otherwise only notifies it of changes. Messages 3 and 4 switch the ListView
 * between the two existing adapters without loading anything.
 */
package com.example.csmall.Activity.Task;

import android.os.Handler;
import android.os.Message;
import com.example.csmall.adapter.MyTaskAdapter;
import com.example.csmall.adapter.TaskListAdapter;

class MyTaskMessageHandler extends Handler
{
    final MyTaskInfoActivity activity;

    MyTaskMessageHandler(MyTaskInfoActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            default:
                // Unknown message codes are ignored.
                return;
            case 1:
                if (activity.myTaskAdapter == null)
                {
                    if (activity.myTasks != null)
                    {
                        // Later type-1 messages take the else branch, because the callbacks refill
                        // myTasks in place rather than assigning a new list.
                        activity.myTaskAdapter = new MyTaskAdapter(activity, activity.myTasks, activity.type);
                        activity.listView.setAdapter(activity.myTaskAdapter);
                    }
                }
                else {
                    activity.myTaskAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (activity.taskAllAdapter == null) {
                    if (activity.taskAlls != null)
                        activity.taskAllAdapter = new TaskListAdapter(activity, activity.taskAlls, activity.type ,activity.user.getToken());
                    activity.listView.setAdapter(activity.taskAllAdapter);
                }
                else
                    activity.taskAllAdapter.notifyDataSetChanged();
                break;
            case 3:
                // Switching views reuses the adapter already built; if that list was never loaded,
                // the adapter set here is null.
                activity.listView.setAdapter(activity.myTaskAdapter);
                break;
            case 4:
                activity.listView.setAdapter(activity.taskAllAdapter);
                break;
        }
    }

}
