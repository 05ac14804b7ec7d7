/*
 * List adapter that shows one row per category book plus one extra fixed row at the end. Rows
 * reuse inflated views through a ViewHolder stored in the view tag. Data rows show name and
 * description passed through Utils.getTextContent. The first four data rows get a bundled cover
 * chosen by position. The trailing row uses the fourth bundled image with hardcoded title and
 * text.
 */
package com.sytarel.timeprints.qualitygoods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.CategoryBookBean;
import com.sytarel.timeprints.utils.Utils;

import java.util.List;

class CategoryBookAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryBookBean.ResultBean> datas;
    /**
     * Bundled covers indexed by row position; index 3 also serves the trailing fixed row.
     */
    private int[] imgs = {R.drawable.book1, R.drawable.book2, R.drawable.book3, R.drawable.book4};

    public CategoryBookAdapter(Context context, List<CategoryBookBean.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // One more than the data size, to make room for the trailing fixed row. With 3 items,
        // positions 0 to 2 are data rows and position 3 is the fixed row.
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_category_book, null);
            holder.img = convertView.findViewById(R.id.img);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvContent = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Clears the recycled image first, because rows from position 4 on load no image and
            // would otherwise keep a stale cover.
            holder.img.setImageDrawable(null);
        }


        // The position equal to datas.size() is the trailing fixed row.
        if (position == datas.size()) {
            holder.tvTitle.setText("微信书");
            holder.tvContent.setText("流光流影，键印成书");

            Glide.with(context)
                    .load(imgs[3])
                    .error(R.drawable.bg_default_book)
                    .centerCrop()
                    .into(holder.img);

        } else {
            CategoryBookBean.ResultBean datasBean = datas.get(position);
            convertView.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(Utils.getTextContent(datasBean.getName()));
            holder.tvContent.setText(Utils.getTextContent(datasBean.getDescribe()));

            // Only positions 0 to 3 have an entry in imgs, and later rows stay blank after the
            // clear above.
            if (position < 4)
                Glide.with(context)
                        .load(imgs[position])
                        .error(R.drawable.bg_default_book)
                        .centerCrop()
                        .into(holder.img);
        }

        return convertView;
    }

    class ViewHolder {
        private ImageView img;
        private TextView tvTitle;
        private TextView tvContent;
    }
}
