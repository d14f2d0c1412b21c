/*
 * Reads every image path from the external media store, newest first, and shows them in a
 * three-column grid. Each tap toggles a path in the chosen list, up to the limit, and redraws the
 * grid so chosen cells get a frame. The done button returns the chosen paths in tap order.
 */
package com.example.csmall.toolers.choosephoto;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.ui.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Picks up to "limit" pictures from the phone's gallery, newest first. 完成 returns RESULT_OK
 * with the chosen file paths as the Serializable extra "paths" (an ArrayList of String).
 */
public class ChoosePhotoActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * All gallery paths, loaded once in onCreate; grid positions index this list.
	 */
	private final ArrayList<String> photos = new ArrayList<String>();
	/**
	 * Paths in the order they were tapped; sent back as is.
	 */
	private final ArrayList<String> chosen = new ArrayList<String>();
	private int limit;
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One picture is allowed when the caller gives no limit.
		limit = getIntent().getIntExtra("limit", 1);
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// query may return null; the grid then stays empty and done returns an empty list.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 0 is DATA, the only column asked for, which holds the file path.
				photos.add(cursor.getString(0));
			}
			cursor.close();
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		adapter = new PhotoAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
		Button doneButton = new Button(this);
		doneButton.setText("完成");
		doneButton.setOnClickListener(this);
		root.addView(doneButton, new LinearLayout.LayoutParams(-1, -2));
		setContentView(root);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String path = photos.get(position);
		// A chosen path is always removed, so the user can still deselect once the limit is
		// reached.
		if (chosen.contains(path)) {
			chosen.remove(path);
		} else if (chosen.size() < limit) {
			chosen.add(path);
		} else {
			ToastUtils.showToast("最多选择" + limit + "张图片");
		}
		// Redraws every cell so the frame follows the choice.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// Stored as a Serializable extra, since ArrayList implements Serializable.
		data.putExtra("paths", chosen);
		setResult(RESULT_OK, data);
		finish();
	}

	private class PhotoAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public Object getItem(int position) {
			return photos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled views are reused, so everything that depends on position is set again
			// below.
			ImageView image = (ImageView) convertView;
			if (image == null) {
				image = new ImageView(ChoosePhotoActivity.this);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			// Sized on every call: the grid first asks while it is still 0 wide, and keeps that view.
			image.setLayoutParams(new GridView.LayoutParams(parent.getWidth() / 3, parent.getWidth() / 3));
			ImageLoader.getInstance().displayImage("file://" + photos.get(position), image);
			// A chosen picture is framed.
			image.setPadding(6, 6, 6, 6);
			// The colour shows through the 6 px padding, framing chosen cells and leaving the rest
			// unframed.
			image.setBackgroundColor(chosen.contains(photos.get(position)) ? Color.parseColor("#c62026") : Color.TRANSPARENT);
			return image;
		}
	}
}
