/*
 * Receives message 0, which ReleaseUploadCallback posts after each successful image upload, and
 * continues the submission.
 */
package com.example.csmall.Activity.Task;

import android.os.Handler;
import android.os.Message;

class ReleaseTaskMessageHandler extends Handler
{
    final ReleaseTaskActivity activity;

    ReleaseTaskMessageHandler(ReleaseTaskActivity activity)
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
                // uploadIndex is advanced before submitTask runs, so the next upload callback sees
                // a non-zero index and writes a comma separator.
                activity.uploadIndex++;
                activity.submitTask();

        }
    }
}
