/*
 * Receives message 0, which SubmitUploadCallback posts after each successful image upload, and
 * continues the submission.
 */
package com.example.csmall.Activity.Task;

import android.os.Handler;
import android.os.Message;

class SubmitTaskMessageHandler extends Handler
{
    final SubmitTaskActivity activity;
    SubmitTaskMessageHandler(SubmitTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            default:
                return;
            case 0:
                // uploadIndex is advanced before submitTask runs, so the next upload callback adds
                // a comma before the id it appends.
                activity.uploadIndex++;
                activity.submitTask();

        }
    }
}
