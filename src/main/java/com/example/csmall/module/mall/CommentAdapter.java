/*
 * Binds each comment loaded by the owning CommentFragment to a list row showing the nick, the
 * date, the text and a strip of thumbnails. The adapter has no data of its own. It reads the
 * fragment's comments list on every call, so counts and rows follow whatever the request callback
 * has appended, and they show only after notifyDataSetChanged. Row views are inflated once and
 * reused through convertView, and every visible field is refilled on each bind.
 */
package com.example.csmall.module.mall;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.model.mall.CommentModel;
import com.example.csmall.ui.view.DisplayAllListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/*
 * 评价列表项适配器
 */
class CommentAdapter extends BaseAdapter {
    /**
     * Holds both the comment list and the activity used for inflating rows.
     */
    final CommentFragment fragment;

    CommentAdapter(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list, not a particular
        // comment.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout, so only a null convertView needs inflating.
        // Passing false for attachToRoot leaves adding the row to the list view.
        if (convertView == null) {

            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.comment_list_fragment, parent, false);
        }

        // 取控件实例
        TextView nick = (TextView) convertView.findViewById(R.id.comment_name_nick);
        TextView timeOrCode = (TextView) convertView.findViewById(R.id.comment_time_or_code);
        TextView textComment = (TextView) convertView.findViewById(R.id.comment_text);

        // 赋值
        nick.setText(fragment.comments.get(position).commenter.nick);
        // time is read as seconds and multiplied by 1000L into the milliseconds Date expects. The
        // long literal makes this long arithmetic, so 1500000000 seconds becomes 1500000000000 ms
        // without int overflow. The pattern uses the default locale and time zone.
        timeOrCode.setText(new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(fragment.comments.get(position).time * 1000L)));
        textComment.setText(fragment.comments.get(position).content);

        // A fresh URL list is built for each row, and each image URL passes through
        // thumbnailUrlExact with 0, 0 before reaching the thumbnail adapter.
        List<String> imageUrl = new ArrayList<String>();
        Iterator<CommentModel.Images> iterator = fragment.comments.get(position).images.iterator();
        while (iterator.hasNext()) {
            CommentModel.Images image = iterator.next();
            Log.i("CommentFragment", "*********************" + iterator);
            Log.i("CommentFragment", "*********************" + image.imgUrl);
            imageUrl.add(ImageUrls.thumbnailUrlExact(image.imgUrl, 0, 0));
        }

        DisplayAllListView picComment = (DisplayAllListView) convertView.findViewById(R.id.comment_pic);
        // A new ThumbnailAdapter is set on every bind, so a reused row never keeps the previous
        // comment's pictures.
        ThumbnailAdapter adapter = new ThumbnailAdapter(this, imageUrl);
        picComment.setAdapter(adapter);
        return convertView;
    }
}
