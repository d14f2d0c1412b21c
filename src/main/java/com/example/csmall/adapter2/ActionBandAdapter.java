/*
 * Binds a list of band items from ActtionBandModel to collect_item rows and deletes items on the
 * server. getView fills one BandViewHolder per inflated row and attaches a delete listener and a
 * navigation listener on every bind. The delete listener calls deleteItem, which shows a loading
 * dialog and sends an HTTP DELETE. ActionBandDeleteCallback then dismisses that dialog and, on
 * success, removes the row from model.data. The package-private activity, model and progressDialog
 * fields are the state these helper classes share.
 */
package com.example.csmall.adapter2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.ActtionBandModel;
import com.example.csmall.model.User;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ActionBandAdapter extends BaseAdapter {
    /**
     * Set by deleteItem and dismissed by ActionBandDeleteCallback, which reads whatever dialog
     * this field holds when the response arrives; it stays null until the first delete.
     */
    Dialog progressDialog;
    Activity activity;
    private HttpUtils client;
    ActtionBandModel model;
    private int type;
    private Gson gson;
    private User.data user;
    private String path;
    
    public ActionBandAdapter(Activity activity, int type, String path, ActtionBandModel model){
        this.progressDialog = null;
        this.activity = activity;
        this.type = type;
        this.model = model;
        this.path = path;
        // The xUtils HttpUtils constructor takes 5000 as its connection timeout in milliseconds,
        // and a cache expiry of 0 stops responses from being reused from its HTTP cache.
        this.client = new HttpUtils(5000);
        this.client.configCurrentHttpCacheExpiry(0L);
        this.gson = new Gson();
        // 获取user
        MyApplication app = (MyApplication) activity.getApplication();
        // The user is read only once, here; deleteItem later calls user.getToken(), so a user must
        // be present when a delete is sent.
        user = app.getUserData();
    }
    
    final void deleteItem(String objectId, int item) {

        this.progressDialog = UiHelper.createLoadingDialog(activity, "获取数据中..");
        progressDialog.show();

        // For example, path "p" and objectId "42" give favoriteItemUrl + "p/42?uid=" + the token.
        String url = ApiUrls.favoriteItemUrl + path + "/" + objectId + "?uid=" + user.getToken();
        // 日志中不输出token
        System.out.println("url =" + ApiUrls.favoriteItemUrl + path + "/" + objectId);
        // The callback keeps the row index so it can remove that entry from model.data once the
        // server answers.
        client.send(HttpRequest.HttpMethod.DELETE, url, new ActionBandDeleteCallback(this, item));

    }

    // type > 0 时显示删除按钮
    public void setType(int type) {
        this.type = type;
    }

    public ActtionBandModel.data getBandData(int position) {
        
        // Throws IndexOutOfBoundsException for a position outside model.data; getItem and getView
        // both read items through here.
        return model.data.get(position);
    }

    @Override
    public int getCount() {
        return this.model.data.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getBandData(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

   
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BandViewHolder holder = null;
        // Views are inflated and looked up only when ListView offers no recycled row; a recycled
        // row brings its holder back through getTag.
        if (convertView == null) {
            holder = new BandViewHolder(this);
            convertView =
                    this.activity.getLayoutInflater().inflate(R.layout.collect_item, null);
            holder.deleteText = (TextView) convertView.findViewById(R.id.collect_delete_text);
            holder.goText = (TextView) convertView.findViewById(R.id.collect_detail_text);

            holder.nameText = (TextView) convertView.findViewById(R.id.collect_name_text);
            // Here the layout's price slot shows the shelved goods count and its stock slot shows
            // popularity, under the holder names stockText and loveText.
            holder.stockText = (TextView) convertView.findViewById(R.id.collect_price_text);
            holder.loveText = (TextView) convertView.findViewById(R.id.collect_stock_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.collect_content_image);

            convertView.setTag(holder);

        } else {
            holder = (BandViewHolder) convertView.getTag();
        }


        // This is checked on every bind, so a setType call takes effect for rows drawn after it.
        if (this.type > 0) {
            holder.deleteText.setVisibility(View.VISIBLE);
            holder.goText.setVisibility(View.GONE);
        } else {
            holder.deleteText.setVisibility(View.GONE);
            holder.goText.setVisibility(View.VISIBLE);
        }
        ActtionBandModel.data data = this.getBandData(position);
        holder.goText.setText("去看看");
        holder.nameText.setText(data.name);

        
        holder.stockText.setText("商品数量"+data.shelveGoods);
        holder.loveText.setText("人气"+data.love);
        // The image URL is built from data.image with the fixed arguments 400, 400 and 90, and
        // ImageLoader then loads it into the row asynchronously.
        String imageUrl = DisplayUtils.buildImageUrl(data.image, 400, 400, 90);
        ImageLoader.getInstance().displayImage(imageUrl, holder.imageView,
                ImageOptions.getInstance().getDefaultOptions(), null);


        // Both listeners are replaced on every bind because a recycled row may now show a
        // different item and position.
        holder.deleteText.setOnClickListener(new ActionBandDeleteListener(this,data,position));
            
         holder.goText.setOnClickListener(new ActionBandCategoryListener(this, data));
         
        return convertView;
    }


    

}
