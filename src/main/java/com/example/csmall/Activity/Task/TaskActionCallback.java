/*
 * Handles the server reply to a request from TaskInfoActivity, choosing a branch by the action
 * code given at construction. Action "1" parses a numeric "statue" code from the JSON reply and,
 * on code 0, bumps the shown applied count and opens MyTaskInfoActivity. Action "2" greys out the
 * apply button when the reply lacks "success". Any other action updates the collection counter on
 * status 0 or calls submitRequest on status 5. Results are written straight into the activity's
 * fields and views.
 */
package com.example.csmall.Activity.Task;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.csmall.R;
import com.example.csmall.toolers.LoadingDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class TaskActionCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final TaskInfoActivity activity;
    /**
     * Selects the branch in onSuccess: "1", "2" or anything else.
     */
    final String action;
    /**
     * Only read by the fallback branch, on status 0.
     */
    final String increment;

    TaskActionCallback(final TaskInfoActivity activity, final String action, final String increment) {
        super();
        this.activity = activity;
        this.action = action;
        this.increment = increment;
    }

    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException error, final String msg) {
    }

    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        if (this.action.equals("1")) {
            try {
                final JSONObject jObject = new JSONObject(response.result);
                // The loading dialog is closed before the code is read, so any parsed reply closes
                // it; codes 1 to 4 only show a toast.
                LoadingDialogHelper.getInstance(this.activity).dismiss();
                switch (Integer.valueOf(jObject.getString("statue"))) {
                    case 0:
                        Toast.makeText(this.activity.getApplicationContext(), "恭喜你，任务接受成功", Toast.LENGTH_SHORT).show();
                        // Shows the applied count as one more than the stored text, e.g.
                        // appliedCount " 4 " with totalCount 10 gives "(5/10)"; trim lets
                        // surrounding spaces parse, and appliedCount itself is not changed.
                        this.activity.appliedCountView.setText(String.format("(%s/%s)", Integer.valueOf(Integer.valueOf(this.activity.appliedCount.trim()) + 1), this.activity.totalCount));
                        this.activity.intent = new Intent(this.activity, MyTaskInfoActivity.class);
                        this.activity.intent.putExtra("type", "1");
                        this.activity.intent.putExtra("part", "2");
                        this.activity.startActivity(this.activity.intent);
                        // Result code 10 is handed to whoever started this activity once it
                        // finishes.
                        this.activity.setResult(10);
                        break;
                    case 1:
                        Toast.makeText(this.activity.getApplicationContext(), "领取任务失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(this.activity.getApplicationContext(), "领取任务失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(this.activity.getApplicationContext(), "领取已经领取过", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(this.activity.getApplicationContext(), "领取人数已经满了", Toast.LENGTH_SHORT).show();
                        break;
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        } else if (this.action.equals("2")) {
            if (!response.result.contains("success")) {
                // Any reply without "success" makes the apply button unclickable and styles it as
                // done.
                this.activity.applyButton.setClickable(false);
                this.activity.applyButton.setTextColor(this.activity.getResources().getColor(R.color.light_gray));
                this.activity.applyButton.setBackgroundResource(R.drawable.button_have_done);
            }
        } else {
            try {
                switch (Integer.valueOf(new JSONObject(response.result).getString("statue"))) {
                    case 0:
                        LoadingDialogHelper.getInstance(this.activity).dismiss();
                        // An increment of "1" adds one to collectionNumber and anything else
                        // subtracts one, e.g. 7 becomes "(8)" or "(6)".
                        if (this.increment.equals("1")) {
                            this.activity.collectionCountView.setText(String.format("(%s)", ++this.activity.collectionNumber));
                        } else {
                            this.activity.collectionCountView.setText(String.format("(%s)", --this.activity.collectionNumber));
                        }
                        break;
                    case 5:
                        // Status 5 sends another request through submitRequest with "0" and "0".
                        this.activity.submitRequest("0", "0");
                        break;
                }
            } catch (final NumberFormatException e1) {
                e1.printStackTrace();
            } catch (final JSONException e1) {
                e1.printStackTrace();
            }
        }
    }
}
