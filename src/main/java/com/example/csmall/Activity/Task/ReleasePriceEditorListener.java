/*
 * First step of the release form's price and count inputs. On the keyboard's next action, the
 * price entry is copied to its display with a "￥" prefix and the price editor is closed. The
 * people-count editor is then opened and given focus, and ReleasePeopleEditorListener handles the
 * next step.
 */
package com.example.csmall.Activity.Task;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class ReleasePriceEditorListener implements TextView.OnEditorActionListener
{
    final ReleaseTaskActivity activity;

    ReleasePriceEditorListener(ReleaseTaskActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        boolean ok=false;
        // 5 = IME next action
        if (actionId == 5)
        {
            ok=true;
            // A blank input leaves the earlier price; for example, "120" displays as "￥120".
            if (!activity.priceInput.getText().toString().trim().equals(""))
            {
                activity.priceView.setText("￥" + activity.priceInput.getText().toString().trim());

            }
            activity.priceEditorLayout.setVisibility(View.GONE);
            activity.priceDisplay.setVisibility(View.VISIBLE);
            activity.priceInput.setText("");
            activity.numberDisplay.setVisibility(View.GONE);
            activity.numberEditorLayout.setVisibility(View.VISIBLE);
            // The count input is made focusable, including in touch mode, before requestFocus so
            // that focus can move into it.
            activity.numberInput.setFocusable(true);
            activity.numberInput.setFocusableInTouchMode(true);
            activity.numberInput.requestFocus();
            // The closed price input is tagged "1" and the newly opened count input "0"; the count
            // input turns "1" once its own editor closes.
            activity.priceInput.setTag("1");
            activity.numberInput.setTag("0");
        }

        return ok;
    }
}
