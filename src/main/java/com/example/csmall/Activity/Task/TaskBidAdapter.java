/*
 * Builds the rows of a task's bid list. Row 0 is a header filled from task fields held on
 * TaskManageActivity, and each later row shows the bid at index position - 1. The header is
 * inflated fresh on every call, and its views are stored back on the activity, which also handles
 * clicks on the tab buttons and bid thumbnails. Bid rows reuse recycled views through a
 * TaskBidViewHolder kept in the view's tag. Clicking a header image opens ImagePagerActivity
 * through ImageItemClickListener.
 */
package com.example.csmall.Activity.Task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.model.PloyTaskBidInfo;
import com.example.csmall.toolers.CircleImageView;
import com.example.csmall.toolers.NetworkImageIndicatorView;

import java.util.List;

/**
 * Bid list of a task: position 0 is the task header, the other rows are the bids.
 */
class TaskBidAdapter extends BaseAdapter
{
    /**
     * Source of every header value, the shared image loader and the display options.
     */
    final TaskManageActivity activity;

    /**
     * Bids in display order; it arrives as a raw List and may be null.
     */
    private List<PloyTaskBidInfo.Data> bidList;


    public TaskBidAdapter(TaskManageActivity activity, List bidList)
    {
        this.activity=activity;
        this.bidList = bidList;
    }

    @Override
    public int getCount()
    {
        // One extra row is counted for the header; for example, three bids give four rows, and a
        // null or empty list still gives the header row on its own.
        if (bidList != null && bidList != null && bidList.size() > 0) {
            return bidList.size() + 1;
        }
        return 1;
    }

    @Override
    public Object getItem(int position)
    {
        // Rows are never looked up by item or id, so getItem returns null and getItemId returns 0
        // for every position.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0)
        {
            // convertView is ignored for the header, so each draw of row 0 inflates a new header
            // and the activity's view fields always point at the header now shown.
            convertView = activity.headerView = View.inflate(activity, R.layout.item_list_task_bid_header, null);



            activity.avatarImage = ((CircleImageView)convertView.findViewById(R.id.iv_avatar));

            activity.titleView2 = ((TextView)convertView.findViewById(R.id.tv_task_title2));
            activity.nameView = ((TextView)convertView.findViewById(R.id.tv_name));
            activity.connectView = ((TextView)convertView.findViewById(R.id.tv_contact));
            activity.priceView = ((TextView)convertView.findViewById(R.id.tv_task_price));
            activity.cityView = ((TextView)convertView.findViewById(R.id.tv_city));
            activity.imageIndicatorView = ((NetworkImageIndicatorView)convertView.findViewById(R.id.iiv_task_images));
            // In this header the bid tab row is hidden and the task state row is shown.
            convertView.findViewById(R.id.rl_bid_tabs).setVisibility(View.GONE);
            convertView.findViewById(R.id.rl_task_state).setVisibility(View.VISIBLE);
            activity.thumbnailOne = ((ImageView)convertView.findViewById(R.id.iv_one));
            activity.thumbnailTwo = ((ImageView)convertView.findViewById(R.id.iv_two));
            activity.thumbnailThree = ((ImageView)convertView.findViewById(R.id.iv_three));
            activity.thumbnailFour = ((ImageView)convertView.findViewById(R.id.iv_four));
            activity.thumbnailFive = ((ImageView)convertView.findViewById(R.id.iv_five));
            activity.headerArrowLeft = ((ImageView)convertView.findViewById(R.id.iv_arrow_left));
            activity.headerArrowRight = ((ImageView)convertView.findViewById(R.id.iv_arrow_right));


            activity.leftTabButton = ((Button)convertView.findViewById(R.id.btn_task_bids));
            activity.rightTabButton = ((Button)convertView.findViewById(R.id.btn_task_questions));
            // The activity itself receives clicks on both tab buttons.
            activity.leftTabButton.setOnClickListener(activity);
            activity.rightTabButton.setOnClickListener(activity);
            activity.imageLoader.displayImage(activity.headerImageUrl, activity.avatarImage, activity.displayOptions);
            // Each text field treats null and the literal string "null" alike and shows an empty
            // string for them; the title is prefixed with "标题：" (title).
            if ((activity.taskTitle != null) && (!activity.taskTitle.trim().equals("null")))
            {
                activity.titleView2.setText(String.format("标题：%s", new Object[] { activity.taskTitle }));
            }
            else
            {
                activity.titleView2.setText("");
            }
            if ((activity.publisherName != null) && (!activity.publisherName.trim().equals("null")))
            {
                activity.nameView.setText(activity.publisherName);
            }
            else
            {
                activity.nameView.setText("");
            }
            if ((activity.contactInfo != null) && (!activity.contactInfo.trim().equals("null")))
            {
                activity.connectView.setText(activity.contactInfo);
            }
            else
            {
                activity.connectView.setText("");
            }
            if ((activity.priceText != null) && (!activity.priceText.trim().equals("null")))
            {
                // The price is followed by the yuan sign; for example, priceText "50" shows as
                // "50￥".
                activity.priceView.setText(String.format("%s￥", activity.priceText));
            }
            else
            {
                activity.priceView.setText("");
            }
            // collectionNumber is written into cityView in parentheses; for example, 5 gives "(5)"
            // and 0 gives "(0)".
            if (activity.collectionNumber != 0)
            {
                activity.cityView.setText(String.format("(%s)", Integer.valueOf(activity.collectionNumber)));
            }
            else
            {
                activity.cityView.setText("(0)");
            }
            if ((activity.priceText != null) && (!activity.priceText.trim().equals("null")))
            {
                activity.priceView.setText(String.format("%s￥", activity.priceText));
            }
            else
            {
                activity.priceView.setText("");
            }
            // imageUrls is one comma-separated string; for example, "a,b" sets up two indicator
            // images, while null skips the setup.
            if (activity.imageUrls != null)
            {
                String[] urls = activity.imageUrls.split(",");
                activity.imageIndicatorView.setupLayoutByImageUrlArray(urls);
            }

            // The listener is given this adapter, so it can read the activity's URL string and
            // titles when an image is clicked.
            activity.imageIndicatorView.setOnItemClickListener(new ImageItemClickListener(this));
            // Only states 2, 3 and 4 set drawables on the header indicator images; any other value
            // keeps the images from the inflated layout.
            switch (Integer.valueOf(activity.currentState))
            {
                case 2:
                    activity.thumbnailThree.setImageResource(R.drawable.indicator_circle);
                    activity.thumbnailFour.setImageResource(R.drawable.indicator_circle_selected);
                    break;
                case 3:
                    activity.thumbnailFive.setImageResource(R.drawable.indicator_circle);
                    activity.thumbnailFour.setImageResource(R.drawable.indicator_circle_selected);
                    activity.thumbnailThree.setImageResource(R.drawable.indicator_circle);
                    activity.headerArrowLeft.setImageResource(R.drawable.indicator_circle_selected);
                    break;
                case 4:
                    activity.headerArrowRight.setImageResource(R.drawable.indicator_circle);
                    activity.thumbnailFive.setImageResource(R.drawable.indicator_circle);
                    activity.headerArrowLeft.setImageResource(R.drawable.indicator_circle_selected);
                    activity.thumbnailThree.setImageResource(R.drawable.indicator_circle);
                    activity.headerArrowLeft.setImageResource(R.drawable.indicator_circle_selected);
                    break;
                default:
                    break;
            }
            return convertView;
        }
        TaskBidViewHolder holder;
        // The header view never gets a tag, so when it is recycled into a bid position getTag() is
        // null and a bid row is inflated instead.
        if ((convertView != null) && (convertView.getTag() != null))
        {
            holder = (TaskBidViewHolder)convertView.getTag();

        }
        else
        {
            convertView = View.inflate(activity, R.layout.item_list_task_bid, null);
            holder = new TaskBidViewHolder(activity);

            holder.avatarImage = ((CircleImageView)convertView.findViewById(R.id.iv_bid_avatar));
            holder.nameText = ((TextView)convertView.findViewById(R.id.tv_bid_name));
            holder.readStateText = ((TextView)convertView.findViewById(R.id.tv_read));
            holder.timeText = ((TextView)convertView.findViewById(R.id.tv_time));
            holder.indexText = ((TextView)convertView.findViewById(R.id.tv_count));
            holder.imageOne = ((ImageView)convertView.findViewById(R.id.iv_bid_one));
            holder.imageTwo = ((ImageView)convertView.findViewById(R.id.iv_bid_two));
            holder.imageThree = ((ImageView)convertView.findViewById(R.id.iv_bid_three));
            holder.imageFour = ((ImageView)convertView.findViewById(R.id.iv_bid_four));
            holder.imageLayout = ((LinearLayout)convertView.findViewById(R.id.ll_images));
            holder.markText = ((TextView)convertView.findViewById(R.id.tv_mark));
            // The holder is stored as the tag so that later reuse skips the findViewById lookups.
            convertView.setTag(holder);

        }
        // Bid rows start at position 1, so position - 1 is the bid index; for example, position 1
        // shows bidList.get(0). The size check skips filling when the list holds fewer bids.
        if ((bidList != null) && (bidList.size() > position - 1))
        {
            // A missing userinfo or image URL falls back to the default user icon, which also
            // replaces the avatar of a recycled row.
            if ((bidList.get(position - 1).userinfo != null) && (bidList.get(position - 1).userinfo.pt_customer_image != null)) {
                activity.imageLoader.displayImage(bidList.get(position - 1).userinfo.pt_customer_image, holder.avatarImage, activity.displayOptions);

            }else
            {
                holder.avatarImage.setImageResource(R.drawable.app_icon_default_user);
            }
            if ((bidList.get(position - 1).userinfo != null) && (bidList.get(position - 1).userinfo.pt_customer_name != null)
                    && (!bidList.get(position - 1).userinfo.pt_customer_name.trim().equals("null"))) {
                holder.nameText.setText(bidList.get(position - 1).userinfo.pt_customer_name.trim());
            }else
            {
                holder.nameText.setText("");
            }
            if ((bidList.get(position - 1).zy_taskaccp_finaltime != null) && (!bidList.get(position - 1).zy_taskaccp_finaltime.trim().equals("null"))) {
                // Only the text after the first hyphen is shown; for example, "aa-bb-cc" displays
                // as "bb-cc".
                holder.timeText.setText(bidList.get(position - 1).zy_taskaccp_finaltime.trim().split("-", 2)[1]);
            } else {
                holder.timeText.setText("");
            }

            if ((bidList.get(position - 1).zy_taskaccp_unread != null) && (!bidList.get(position - 1).zy_taskaccp_unread.trim().equals("null"))) {
                // An unread value of "1" shows "未查看" (not viewed); any other value, null or "null"
                // shows "已查看" (viewed).
                if (bidList.get(position - 1).zy_taskaccp_unread.trim().equals("1"))
                    holder.readStateText.setText("未查看");
                else {
                    holder.readStateText.setText("已查看");
                }
            }else
            {
                 holder.readStateText.setText("已查看");
            }

            if ((bidList.get(position - 1).imgall != null) && (bidList.get(position - 1).imgall.size() > 0))
            {
                // Up to four thumbnails are filled. For example, two images make slots one and two
                // visible and slots three and four INVISIBLE, which still keeps their space.
                holder.imageLayout.setVisibility(View.VISIBLE);
                if (bidList.get(position - 1).imgall.size() >= 1)
                {
                    holder.imageOne.setVisibility(View.VISIBLE);
                    activity.imageLoader.displayImage(bidList.get(position - 1).imgall.get(0).zy_taskimg_url,  holder.imageOne);
                    holder.imageOne.setOnClickListener(activity);
                    // Each thumbnail's tag is set to the bid index, position - 1, and its clicks
                    // go to the activity.
                    holder.imageOne.setTag(Integer.valueOf(position - 1));
                }
                else
                {
                    holder.imageOne.setVisibility(View.INVISIBLE);
                }
                if (bidList.get(position - 1).imgall.size() >= 2)
                {
                    holder.imageTwo.setVisibility(View.VISIBLE);
                    activity.imageLoader.displayImage(bidList.get(position - 1).imgall.get(1).zy_taskimg_url, holder.imageTwo);
                    holder.imageTwo.setOnClickListener(activity);
                    holder.imageTwo.setTag(Integer.valueOf(position - 1));
                }
                else
                {
                    holder.imageTwo.setVisibility(View.INVISIBLE);
                }
                if (bidList.get(position - 1).imgall.size() >= 3)
                {
                    holder.imageThree.setVisibility(View.VISIBLE);
                    activity.imageLoader.displayImage(bidList.get(position - 1).imgall.get(2).zy_taskimg_url, holder.imageThree);
                    holder.imageThree.setOnClickListener(activity);
                    holder.imageThree.setTag(Integer.valueOf(position - 1));
                }
                else
                {
                    holder.imageThree.setVisibility(View.INVISIBLE);
                }
                if (bidList.get(position - 1).imgall.size() >= 4)
                {
                    holder.imageFour.setVisibility(View.VISIBLE);
                    activity.imageLoader.displayImage(bidList.get(position - 1).imgall.get(3).zy_taskimg_url, holder.imageFour);
                    holder.imageFour.setOnClickListener(activity);
                    holder.imageFour.setTag(Integer.valueOf(position - 1));
                }
                else
                {
                    holder.imageFour.setVisibility(View.INVISIBLE);
                }
            }
            else
            {
                // With no images the whole image row is GONE, so it takes no space.
                holder.imageLayout.setVisibility(View.GONE);
            }

            String statue = bidList.get(position - 1).zy_taskaccp_statue;
            // A null, blank or "null" status counts as 0, which clears the mark; any other text is
            // parsed with Integer.valueOf.
            switch ((statue == null || statue.trim().isEmpty() || statue.trim().equals("null")) ? 0 : Integer.valueOf(statue.trim())) {
                case 0:
                    holder.markText.setText("");
                    break;
                case 1:
                    // Status 1 shows "已标记" (marked) only when zy_taskaccp_mark is exactly "1",
                    // compared without trimming; otherwise the mark stays empty.
                    if ((bidList.get(position - 1).zy_taskaccp_mark != null) && (!bidList.get(position - 1).zy_taskaccp_mark.equals("null")))
                    {
                        if (!bidList.get(position - 1).zy_taskaccp_mark.equals("1"))
                            holder.markText.setText("");
                        else
                            holder.markText.setText("已标记");
                    }else
                    {
                        holder.markText.setText("");
                    }
                    break;
                // Status 2 shows "审核不通过" (review not passed) and status 3 shows "审核通过" (review
                // passed); other numbers leave markText as it was.
                case 2:
                    holder.markText.setText("审核不通过");
                    break;
                case 3:
                    holder.markText.setText("审核通过");
                    break;
                default:
                    break;
            }

        }

        // The count label is the row position, so the first bid shows "1".
        holder.indexText.setText("" + position);
        return convertView;
    }
}
