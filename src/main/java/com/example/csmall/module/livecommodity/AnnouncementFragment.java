/*
 * Shows the upcoming live shows tab. On view creation it reads an id from the fragment arguments,
 * shows a loading state and requests upcoming lives for that id. The result goes to an
 * AdvanceListCallback held by this fragment. The loading view's error tap is wired to
 * AdvanceTabClickListener with the same id, so a failed load can be retried.
 */
package com.example.csmall.module.livecommodity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.live.LiveAdvanceLoader;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.live.LiveListModel;
import com.example.csmall.ui.view.LoadingView;

import java.lang.ref.WeakReference;

public class AnnouncementFragment extends android.support.v4.app.Fragment {

    ListView listView;
    AdvanceListAdapter adapter;
    LiveListModel.Data data;
    LoadingView loadingView;

    /**
     * The loading view must already be found, so this is only called after onCreateView has bound
     * loadingView.
     */
    void loadData(String id) {
        loadingView.showLoading();
        // The loader gets only a weak reference, so the dataCallback field below is what keeps the
        // callback alive while the fragment exists.
        LiveAdvanceLoader.loadUpcomingLive(id, new WeakReference<ResultListener<LiveListModel>>(dataCallback));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_announcement, container, false);

        Bundle bundle = getArguments();

        // Without arguments there is no id to load. The fragment shows a toast and returns a null
        // view, so it displays nothing.
        if (bundle == null) {
            ToastUtils.showToast("预告参数为空");
            rootView = null;
        } else {

            String id = bundle.getString("BUNDLE_KEY_PARAM");

            listView = (ListView) rootView.findViewById(R.id.listview);
            loadingView = (LoadingView) rootView.findViewById(R.id.loadingview);
            // Retrying from the error state reuses the id read here.
            loadingView.setErrorClickListener(new AdvanceTabClickListener(this, id));

            loadData(id);
        }

        return rootView;
    }

    /**
     * This field is initialised at construction, before onCreateView, so dataCallback is never
     * null when loadData wraps it.
     */
    private ResultListener<LiveListModel> dataCallback = new AdvanceListCallback(this);
}
