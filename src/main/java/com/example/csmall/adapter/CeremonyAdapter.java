/*
 * Lists the ceremony items of a ForCeremonyModel in a ListView and tracks which rows are ticked.
 * Tick state lives in two places: checkedStates, keyed by row position, and the static
 * selectedItems list of chosen items, which CeremonyCheckListener keeps in step as boxes change.
 * getView rebinds each recycled row and then restores its box from checkedStates. resetSelection
 * and selectAll do not call notifyDataSetChanged, so their effect shows only once the list
 * redraws.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.model.ForCeremonyModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CeremonyAdapter extends BaseAdapter {
    private Activity activity;
    private ForCeremonyModel ceremonyModel;
    /**
     * Static, so one selection list is shared by every CeremonyAdapter instance and outlives any
     * of them.
     */
    public static List<ForCeremonyModel.data> selectedItems = new ArrayList<>();
    /**
     * Tick state per row position; getView reads it to restore a recycled row's box, and a
     * position that was never put reads as false.
     */
    public SparseBooleanArray checkedStates = new SparseBooleanArray();

    public CeremonyAdapter(Activity fragment, ForCeremonyModel ceremonyModel) {
        this.activity = fragment;
        this.ceremonyModel = ceremonyModel;
        resetSelection();
    }

    public ForCeremonyModel.data getDataAt(int position) {
        return ceremonyModel.data.get(position);
    }

    /**
     * The clear sits inside the loop, so with an empty data list selectedItems keeps whatever it
     * held.
     */
    public void resetSelection() {
        for (int i = 0; i < ceremonyModel.data.size(); i++) {
            checkedStates.put(i, false);
            selectedItems.clear();
        }
    }

    /**
     * selectedItems is not touched here; items join it through CeremonyCheckListener when a drawn
     * box changes to checked.
     */
    public void selectAll() {
        for (int i = 0; i < ceremonyModel.data.size(); i++) {
            checkedStates.put(i, true);
        }
    }

    @Override
    public int getCount() {
        return ceremonyModel.data.size();
    }

    @Override
    public Object getItem(int position) {
        return getDataAt(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // The holder is made once per inflated row and stored as the view tag, so later calls
        // fetch it back instead of looking the widgets up again; the checkbox is not held there
        // and is looked up on every call.
        CeremonyViewHolder holder;
        if (view == null) {
            holder = new CeremonyViewHolder(this);
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.items_ceremony, null);
            holder.imageView = (ImageView) view.findViewById(R.id.ceremony_image);
            holder.titleView = (TextView) view.findViewById(R.id.ceremony_title);
            holder.pointsView = (TextView) view.findViewById(R.id.ceremony_points);
            holder.timeView = (TextView) view.findViewById(R.id.ceremony_time);
            view.setTag(holder);
        } else {
            holder = (CeremonyViewHolder) view.getTag();
        }
        ForCeremonyModel.data data = getDataAt(position);
        // 设置checkbox
        CheckBox box = (CheckBox) view.findViewById(R.id.ceremony_checkbox);
        // The listener is replaced before setChecked, so any change that setChecked fires is
        // credited to this row's position and not to the row the view showed before.
        box.setOnCheckedChangeListener(new CeremonyCheckListener(this, position));
        box.setChecked(checkedStates.get(position));
        // 设置图片
        String imgUrl = DisplayUtils.buildImageUrl(data.img, 180, 180, 80);
        ImageLoader.getInstance().displayImage(imgUrl, holder.imageView, ImageOptions.getInstance().getDefaultOptions());
        holder.titleView.setText(data.name);
        holder.pointsView.setText("花费积分  " + data.integral);
        // An empty endTime shows a placeholder text; otherwise endTime is read as a Unix time
        // string and formatted by DateUtils.
        if (data.endTime.isEmpty())
            holder.timeView.setText("暂无声明");
        else {
            String endTime = DateUtils.formatUnixDate(data.endTime);
            holder.timeView.setText("兑换截止" + endTime);
        }
        return view;
    }
}
