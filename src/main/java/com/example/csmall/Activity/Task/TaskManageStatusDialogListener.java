/*
 * Turns the item chosen in a status dialog into an operation code for the selected bid and hands
 * it to submitOperation.
 */
package com.example.csmall.Activity.Task;

import android.content.DialogInterface;

class TaskManageStatusDialogListener implements DialogInterface.OnClickListener {
    final TaskManageActivity activity;

    TaskManageStatusDialogListener(final TaskManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Item 0 chooses by mark, item 1 sends "5", item 2 sends "4"; any other index sends
        // nothing.
        switch (which) {
            case 0:
                // A mark of "0" gives "1"; null, the text "null" or any other mark gives "2".
                if ((this.activity.selectedBid().zy_taskaccp_mark != null)
                        && !this.activity.selectedBid().zy_taskaccp_mark
                        .equals("null")
                        && this.activity.selectedBid().zy_taskaccp_mark.equals("0")) {
                    this.activity.submitOperation("1");
                } else {
                    this.activity.submitOperation("2");
                }
                break;
            case 1:
                this.activity.submitOperation("5");
                break;
            case 2:
                this.activity.submitOperation("4");
                break;
        }
    }
}
