/*
 * Supplies book template thumbnails to an AdapterView and sizes each row's frame to the
 * thumbnail's aspect ratio once the image has loaded. getView reuses convertView through a tagged
 * TemplateViewHolder, starts the load with ImageLoaderUtil and highlights the row at mSelect.
 * changeSelected stores a new selection and asks for a redraw, and getSelection reports it; -1
 * means nothing is selected.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.ImageLoaderUtil;

import java.util.List;

public class TemplateAdapter extends BaseAdapter {
	private Context context;
	private List<BookTemplate> templateList;
	private int mSelect = -1; //选中项

	public TemplateAdapter(Context context, List<BookTemplate> templateList) {
		this.context = context;
		this.templateList = templateList;
	}

	@Override
	public int getCount() {
		return templateList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Stays null when the template entry is null.
		String imageUrl = null;
		TemplateViewHolder holder;
		if (convertView == null) {
			
			convertView = View.inflate(context, R.layout.activity_edit_template_item, null);
			holder = new TemplateViewHolder();
			holder.thumbImg = (ImageView) convertView.findViewById(R.id.template_item_view);
			convertView.setTag(holder);
		} else {
			holder = (TemplateViewHolder) convertView.getTag();
		}
		final BookTemplate template = templateList.get(position);
		if (template != null) {
			imageUrl = template.getThumbImage().getUrls().getEdit();
		}

		final View finalConvertView = convertView;
		ImageLoaderUtil.showNormal(context, imageUrl, holder.thumbImg, new ImageLoaderUtil.LoadCompleteListener() {

			@Override
			public void onLoadingComplete(View arg0, Bitmap loadedImage) {
				int width = loadedImage.getWidth();
				int height = loadedImage.getHeight();
				float scale = 0f;
				int size = DisplayUtil.dip2px(context, 70);
				// The frame's longer side is fitted to size: a 1000 x 1500 bitmap with size 210 px
				// gives scale max(4.76, 7.14) = 7.14, so the frame becomes 140 x 210.
				scale = Math.max(width * 1.0f / size, height * 1.0f / size);
				// Resizes the first child of the row, which must itself be a ViewGroup, not the
				// ImageView passed to the callback.
				ViewGroup group = (ViewGroup) (((ViewGroup) ((ViewGroup) finalConvertView).getChildAt(0)));
				group.getLayoutParams().width = (int) (width * 1.0f / scale);
				group.getLayoutParams().height = (int) (height * 1.0f / scale);
				ImageView thumbnail = (ImageView) arg0;
				thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
				thumbnail.setImageBitmap(loadedImage);
			}

			// A failed load leaves the frame and the image as they were.
			@Override
			public void onLoadingFailed(String imageUri, View view) {

			}
		});
		// Set on every call, because convertView may come from a row that was highlighted before.
		if (mSelect == position) {
			((ViewGroup) convertView).getChildAt(0).setBackgroundResource(R.drawable.bg_page_line_c1);
		} else {
			((ViewGroup) convertView).getChildAt(0).setBackgroundResource(0);
		}
		return convertView;
	}

	public void changeSelected(int position) {
		this.mSelect = position;
		notifyDataSetChanged();// 刷新
	}

	public int getSelection() {
		return mSelect;
	}

	class TemplateViewHolder {
		private ImageView thumbImg;
	}
}
