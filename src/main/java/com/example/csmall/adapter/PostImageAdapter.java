/*
 * Supplies one image view for each entry of a PostComunityModel. It inflates post_image_item with
 * a PostImageViewHolder stored as the view tag and loads the entry's image URL through the shared
 * ImageLoader. It does not extend an Android adapter, so a caller has to drive getImageCount and
 * getImageView itself.
 */
package com.example.csmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.csmall.R;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.model.PostComunityModel;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PostImageAdapter {

	private PostComunityModel model;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	public PostImageAdapter(Context context, PostComunityModel model) {
		this.model = model;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = ImageLoader.getInstance();
	}

	public int getImageCount() {
		return model.data.size();
	}

	public View getImageView(int i, View view, ViewGroup viewGroup) {
		PostImageViewHolder proy = null;

		if (view == null) {
			proy = new PostImageViewHolder(this);
			// Inflates with the parent for layout params but does not attach, because the caller
			// places the view.
			view = inflater.inflate(R.layout.post_image_item, viewGroup, false);
			proy.image = (ImageView) view.findViewById(R.id.post_item_image);
			view.setTag(proy);
		} else {
			// A reused view must carry the PostImageViewHolder tag set above.
			proy = (PostImageViewHolder) view.getTag();
		}

		imageLoader.displayImage(model.data.get(i).pt_article_img,
				proy.image, ImageOptions.getInstance().getDefaultOptions(), null);

		return view;
	}
}
