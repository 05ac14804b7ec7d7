/*
 * Shows the images passed in the "list_result" extra as a grid. Each cell loads from the image's
 * local file path, and a back control closes the screen.
 */
package com.sytarel.timeprints.editbook.picker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class MDResultActivity extends BaseActivity {

	private GridView chose_picture_grid;
	private List<ImageBeanData> list_result;
	private MyGridAdapter adapter;
	private TextView back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		initView();
	}

	public void initView() {
		chose_picture_grid = (GridView) findViewById(R.id.chose_picture_grid);
		back = (TextView) findViewById(R.id.back);
		// The caller must supply a serializable list under "list_result"; a missing extra leaves
		// it null, and getCount then throws a NullPointerException.
		list_result = (ArrayList<ImageBeanData>) getIntent()
				.getSerializableExtra("list_result");
		adapter = new MyGridAdapter(this, list_result);
		chose_picture_grid.setAdapter(adapter);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private class MyGridAdapter extends BaseAdapter {

		private Context ct;
		private DisplayImageOptions options;
		private ImageLoader imageLoader;
		private List<ImageBeanData> list_result;

		public MyGridAdapter(Context ct, List<ImageBeanData> list) {
			this.list_result = list;
			this.ct = ct;
			this.imageLoader = ImageLoader.getInstance();
			// No memory cache and a disk cache. RGB_565 halves the bytes per pixel, and
			// IN_SAMPLE_INT downsamples each file by a whole-number factor to fit its cell.
			this.options = new DisplayImageOptions.Builder()
					.cacheInMemory(false).cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		}

		@Override
		public int getCount() {
			return list_result.size();
		}

		@Override
		public Object getItem(int position) {
			return list_result.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		class ViewHolder {
			private ImageView photo;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;

			final ImageBeanData bean = list_result.get(position);

			ViewHolder holder;
			// New cells get a holder stored as the view tag; recycled cells reuse the holder from
			// their tag, which skips findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(ct).inflate(R.layout.imageitem, null);

				holder.photo = (ImageView) view.findViewById(R.id.photo);

				// 将holder绑定到convertView
				view.setTag(holder);

			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();

			}

			// A null entry leaves a recycled cell showing whatever image it last displayed.
			if (bean != null) {
				Log.i("xxx", "uri2 = " + bean.getUrl());
				imageLoader.displayImage("file://" + bean.getUrl(),
						holder.photo, options);
			}
			return view;
		}

	}
}
