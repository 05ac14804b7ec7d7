/*
 * Fills a list of order goods rows, reusing each row's views through a GoodsHolder stored as its
 * tag. Rows are built in one of two ways depending on OrderGoods.getType(). Type 1 is a book,
 * showing its cover, name, page count and a "|"-joined string of technique details. Any other type
 * is a SKU product, showing its name, up to two properties, a customization label and its first
 * image in an ImageView added to the row in code. Each branch resets the fields the other one
 * sets, because a recycled row may come from either kind.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.model.ImageVo;
import com.sytarel.timeprints.model.OrderGoods;
import com.sytarel.timeprints.model.SkuVoDetail;
import com.sytarel.timeprints.model.WmSkuPro;
import com.sytarel.timeprints.mview.BookCoverView;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.StringUtils;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {

    List<OrderGoods> list;
    Activity activity;
    /**
     * Cover width of 72 dp in pixels, passed to BookCoverView for each book row.
     */
    private int bookViewWidth;

    public GoodsAdapter(Activity activity, List<OrderGoods> list) {
        this.activity = activity;
        this.list = list;
        bookViewWidth = DisplayUtil.dip2px(activity, 72);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the OrderGoods at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsHolder holder;
        if (convertView == null) {
            holder = new GoodsHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.layout_good_list_item, null);
            holder.bookCoverView = (BookCoverView) convertView.findViewById(R.id.book_cover);
            holder.tv_book_page = (TextView) convertView.findViewById(R.id.tv_book_page);
            holder.rel_order = (RelativeLayout) convertView.findViewById(R.id.rel_order);
            holder.tv_book_feature = (TextView) convertView.findViewById(R.id.tv_book_feature);
            holder.tv_book_num = (TextView) convertView.findViewById(R.id.tv_book_num);
            holder.tv_order_total = (TextView) convertView.findViewById(R.id.tv_order_total);
            holder.tv_book_name = (TextView) convertView.findViewById(R.id.tv_book_name);
            holder.tv_yeshu = (TextView) convertView.findViewById(R.id.tv_yeshu);
            holder.tv_tedian = (TextView) convertView.findViewById(R.id.tv_tedian);
            // This image view is not in the layout; one is added to rel_order only when a row is
            // first inflated, so recycled rows are not given a second one.
            holder.ivPri = new ImageView(activity);
            holder.ivPri.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(activity, 80), DisplayUtil.dip2px(activity, 80));
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.ivPri.setLayoutParams(params);
            holder.rel_order.addView(holder.ivPri);
            // The size set here overrides the 80 dp from the params above, so the image ends up 72
            // dp square.
            ViewGroup.LayoutParams p = (ViewGroup.LayoutParams) holder.ivPri.getLayoutParams();
            p.height = DisplayUtil.dip2px(activity, 72);
            p.width = DisplayUtil.dip2px(activity, 72);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }
        OrderGoods orderGoods = list.get(position);
        int type = orderGoods.getType();
        if (type == 1) {
            // Book rows hide the SKU image a recycled row may still show.
            holder.ivPri.setVisibility(View.INVISIBLE);
            holder.tv_yeshu.setText("页数：");
            holder.tv_tedian.setText("工艺：");
            //x1显示
            holder.tv_book_num.setText("x" + orderGoods.getNumber());
            // Price is formatted with StringUtils.transformationKeep2 after a yuan sign.
            holder.tv_order_total.setText("¥" + StringUtils.transformationKeep2(orderGoods.getPrice()));
            BookWithFrontCover book = orderGoods.getBook();
            if (book != null) {
                holder.bookCoverView.setVisibility(View.VISIBLE);
                holder.tv_book_name.setText(book.getName() + "");
                if (book.getFrontCover() != null) {
                    holder.bookCoverView.setQiniuBookCoverData(book.getFrontCover(), bookViewWidth);
                }
                holder.tv_book_page.setText(book.getPageCount() + "p");
                //全包圆角皮面|三折过腊|文华纸|粘页|平装
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(orderGoods.techniqueLog.techniqueName)) {
                    sb.append(orderGoods.techniqueLog.techniqueName).append("|");
                }
                if (!TextUtils.isEmpty(orderGoods.getBook().getBookType().getDimension())) {
                    sb.append(orderGoods.getBook().getBookType().getDimension()).append("|");
                }
                if (!TextUtils.isEmpty(orderGoods.techniqueLog.paperOutName)) {
                    sb.append(orderGoods.techniqueLog.paperOutName).append("|");
                }
                if (!TextUtils.isEmpty(orderGoods.techniqueLog.filmName)) {
                    sb.append(orderGoods.techniqueLog.filmName).append("|");
                }
                if (!TextUtils.isEmpty(orderGoods.techniqueLog.bindingName)) {
                    sb.append(orderGoods.techniqueLog.bindingName);
                }
                holder.tv_book_feature.setText(sb.toString());
            } else {
                // Without a book, the book text is cleared and the cover hidden so nothing from a
                // recycled row remains.
                holder.tv_book_name.setText("");
                holder.tv_book_page.setText("");
                holder.tv_book_feature.setText("");
                holder.bookCoverView.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.bookCoverView.setVisibility(View.INVISIBLE);
            SkuVoDetail skuVoDetail = orderGoods.getSkuVoDetail();
            holder.tv_book_name.setText(skuVoDetail.getSpuName());
            List<WmSkuPro> skuProList = skuVoDetail.getSkuProList();
            StringBuffer resule = new StringBuffer();
            String tedian="工艺：";
            int customizedStatus = orderGoods.getCustomizedStatus();
            // The first property goes before the customization label, e.g. "Color : White"
            // followed by six spaces and then the label.
            if(skuProList.size()>0){
                WmSkuPro wmSkuPro = skuProList.get(0);
                resule.append(wmSkuPro.getProName()+" : "+wmSkuPro.getProValue()+"      ");
            }
            // Codes 1, 2 and 3 each add a fixed label after the prefix; any other code leaves the
            // bare prefix.
            switch (customizedStatus){
                case 1:
                    tedian = "工艺："+"原装月球灯";
                    break;
                case 2:
                    tedian = "工艺："+"文字定制";
                    break;
                case 3:
                    tedian = "工艺："+"图片定制";
                    break;
            }
            resule.append(tedian);
            holder.tv_yeshu.setText(resule.toString());
            // A second property, if present, reuses the technique field; otherwise that field is
            // cleared.
            if(skuProList.size()>1){
                WmSkuPro wmSkuPro = skuProList.get(1);
                holder.tv_tedian .setText(wmSkuPro.getProName()+" ："+wmSkuPro.getProValue());
            }else{
                holder.tv_tedian.setText("");
            }
            holder.tv_book_num.setText("x" + orderGoods.getNumber());
            holder.tv_order_total.setText("¥" + StringUtils.transformationKeep2(orderGoods.getPrice()));
            List<ImageVo> imageVoList = skuVoDetail.getImageVoList();
            holder.ivPri.setVisibility(View.VISIBLE);
            if (imageVoList.size() > 0) {
                PhotoManager.getInstance().loadPhoto(imageVoList.get(0).getImage(), holder.ivPri);
            } else {
                PhotoManager.getInstance().loadPhoto("", holder.ivPri);
            }
            // Book-only fields are cleared for SKU rows.
            holder.tv_book_page.setText("");
            holder.tv_book_feature.setText("");
        }
         return convertView;
    }

    /**
     * Caches one row's views so getView skips the findViewById calls on recycled rows.
     */
    class GoodsHolder {
        public BookCoverView bookCoverView;
        RelativeLayout rel_order;
        public ImageView ivPri;
        TextView tv_book_num;
        TextView tv_book_feature;
        TextView tv_order_total;
        TextView tv_book_name;
        TextView tv_yeshu;
         TextView tv_tedian;
        TextView tv_book_page;
    }
}
