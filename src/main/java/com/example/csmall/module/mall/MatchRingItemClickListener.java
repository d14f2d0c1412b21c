/*
 * Filters the displayed rings by the tapped filter name. It closes the sort popup if it is
 * showing, rebuilds displayRings from allRings, and removes each ring whose second spec config's
 * enabled values do not contain the chosen name. It then notifies the ring adapter.
 */
package com.example.csmall.module.mall;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.example.csmall.model.diamond.DiamondModel;

import java.util.ArrayList;

class MatchRingItemClickListener implements AdapterView.OnItemClickListener {
    final MatchRingActivity activity;

    MatchRingItemClickListener(MatchRingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        if (activity.sortPopup != null && activity.sortPopup.isShowing()) {
            activity.sortPopup.dismiss();
        }
        // Starting from a fresh copy of allRings makes each filter replace the previous one
        // instead of narrowing it further.
        activity.displayRings = new ArrayList<DiamondModel.RingModel>(activity.allRings);
        for (int j = 0; j < activity.allRings.size(); j++) {
            String enabled = activity.allRings.get(j).specConfig.get(1).enabledValueList;
            Log.i("MatchRingActivity", "***" + enabled);

            // This is a substring test on the enabled-value string. For example, with the name
            // "A", a ring whose string is "A;B" stays and one with "B;C" is removed.
            if (!enabled.contains(activity.ringNames.get(i))) {
                activity.displayRings.remove(activity.allRings.get(j));
            }
        }
        activity.ringAdapter.notifyDataSetChanged();
    }
}
