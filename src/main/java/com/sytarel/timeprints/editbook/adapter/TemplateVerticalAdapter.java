/*
 * Feeds a RecyclerView with book template thumbnails, all drawn at one size computed from the
 * first template's width and height. getItemHW fits that size inside a 50 dp box, and both the
 * constructor and changeSelected rerun it. onBindViewHolder applies the size, loads the thumbnail
 * and highlights the row at mSelect. Taps on a row go to the OnItemClick given to setOnClick,
 * which must be set before any row is tapped, because it is called without a null check.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.List;

public class TemplateVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnItemClick onItemClick;
    public void setOnClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    int scaleWidth;
    int scaleHeight;
    /**
     * Scales the first template so that its longer side equals size: 600 x 400 with size 150 px
     * gives scale max(4, 2.67) = 4 and a 150 x 100 item. With an empty list the earlier values
     * stay, which are 0 at first.
     */
    public void getItemHW(){
        if(templateList.size()>0){
            BookTemplate template = templateList.get(0);
            int height = template.getHeight();
            int width = template.getWidth();
            int size = DisplayUtil.dip2px(context, 50);
            float scale = Math.max(width * 1.0f / size, height * 1.0f / size);
            scaleWidth = (int) (width * 1.0f / scale);
            scaleHeight = (int) (height * 1.0f / scale);
        }
    }

    private Context context;
    private List<BookTemplate> templateList;
    private LayoutInflater mLayoutInflater;
    /**
     * -1 means no row is highlighted.
     */
    private int mSelect = -1; //选中项

    public TemplateVerticalAdapter(Context context, List<BookTemplate> templateList) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.templateList = templateList;
        getItemHW();
    }

    public int getItemCount() {
        return templateList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Item1ViewHolder(mLayoutInflater.inflate(R.layout.activity_edit_page_item, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String imageUrl = null;
        final BookTemplate template = templateList.get(position);
        if (template != null) {
            imageUrl = template.getThumbImage().getUrls().getEdit();
        }
        Item1ViewHolder holderItem1 = (Item1ViewHolder) holder;

        // Every row uses the first template's scaled size, whatever its own dimensions are.
        holderItem1.thumbImg.getLayoutParams().height = scaleHeight;
        holderItem1.thumbImg.getLayoutParams().width = scaleWidth;
        // A fixed image-processing query is appended to the edit URL before loading.
        PhotoManager.getInstance().loadPhoto(imageUrl+"?imageView2/2/w/100/h/100/interlace/1/q/100", holderItem1.thumbImg);

        ((Item1ViewHolder) holder).relItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; changeSelected rebinds all rows, so
                // the captured value is refreshed.
                onItemClick.onClickMark(position);
            }
        });

        // The highlight is set or cleared on every bind because holders are reused.
        if (mSelect == position) {
            ((ViewGroup) ((Item1ViewHolder) holder).relItemParent).getChildAt(0).setBackgroundResource(R.drawable.bg_page_line_c1);
        } else {
            ((ViewGroup) ((Item1ViewHolder) holder).relItemParent).getChildAt(0).setBackgroundResource(0);
        }
    }

    /**
     * item点击事件
     */
    public interface OnItemClick {
        void onClickMark(int position);
    }

    /**
     * 静态ViewHolder的内部类
     */
    public static class Item1ViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbImg;
        RelativeLayout relItemParent;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            thumbImg = (ImageView) itemView.findViewById(R.id.template_item_view);
            relItemParent = (RelativeLayout) itemView.findViewById(R.id.rel_item_parent);
        }

    }


    /**
     * Recomputes the shared item size, which picks up any change to the first template, and then
     * rebinds every row.
     */
    public void changeSelected(int position) {
        this.mSelect = position;
        getItemHW();
        notifyDataSetChanged();// 刷新
    }

    public int getSelection() {
        return mSelect;
    }
}
