/*
 * Binds a list of OrderGoods to rows of the order-list layout, reusing each row's views through a
 * GoodsHolder kept as the row's tag. A type 1 item is a self-made picture book: the row shows its
 * cover, page count and a "|"-joined feature line, plus a share checkbox and a text box. A
 * per-bind myTextWatcher writes the typed text back into the OrderGoods at that row's position.
 * Any other type is a SKU product: the row shows the product name, up to two properties, a craft
 * label picked by customizedStatus and the first product image. Toggling the share row stores the
 * checked flag on the item and tells the optional OnShareCheckedListener.
 */
package com.sytarel.timeprints.editbook.bean.shoppingcart;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 支付订单列表Adapter
 */
public class PayOrderAdapter extends BaseAdapter {
    Activity activity;
    /**
     * The same list is indexed by getView and by myTextWatcher, so text typed into a row is
     * written straight into these items.
     */
    List<OrderGoods> list;
    /**
     * 72dp converted to pixels once, then passed to setQiniuBookCoverData for every book cover.
     */
    private int bookViewWidth;
    /**
     * May stay null; it is checked before each call.
     */
    OnShareCheckedListener onShareCheckedListener;

    public PayOrderAdapter(Activity activity, List<OrderGoods> list) {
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
        // Returns the position, not the OrderGoods, so callers needing the item must read it from
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //利用ViewHolder模式
        final GoodsHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows get the same holder
        // back from their tag.
        if (convertView == null) {
            holder = new GoodsHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.layout_order_list_item, null);
            holder.bookCoverView = (BookCoverView) convertView.findViewById(R.id.book_cover);
            holder.tv_book_page = (TextView) convertView.findViewById(R.id.tv_book_page);
            holder.tv_book_feature = (TextView) convertView.findViewById(R.id.tv_book_feature);
            holder.tv_book_num = (TextView) convertView.findViewById(R.id.tv_book_num);
            holder.tv_order_total = (TextView) convertView.findViewById(R.id.tv_order_total);
            holder.tv_book_name = (TextView) convertView.findViewById(R.id.tv_book_name);
            holder.tv_yeshu = (TextView) convertView.findViewById(R.id.tv_yeshu);//页数
            holder.tv_tedian = (TextView) convertView.findViewById(R.id.tv_tedian);//特点

            holder.relShare = (RelativeLayout) convertView.findViewById(R.id.rel_share_check);
            holder.shareCheck = (CheckBox) convertView.findViewById(R.id.check_dynamic);
            holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.linear_share);
            holder.shareContentEt = (EditText) convertView.findViewById(R.id.et_share_content);

            // The product image view is built in code and added inside the cover view once per
            // inflated row, so book rows and product rows share it and only toggle its visibility.
            holder.ivPri = new ImageView(activity);
            holder.ivPri.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(activity, 80), DisplayUtil.dip2px(activity, 80));
            holder.ivPri.setLayoutParams(rl);
            holder.bookCoverView.addView(holder.ivPri);
            // The params read back here are resized to 72dp each way, so the 80dp size set above
            // does not last.
            ViewGroup.LayoutParams layoutParams = holder.ivPri.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(activity, 72);
            layoutParams.width = DisplayUtil.dip2px(activity, 72);

            convertView.setTag(holder);

        } else {
            holder = (GoodsHolder) convertView.getTag();
        }
        java.util.List<WmSkuPro> skuProList;

        final OrderGoods orderGoods = list.get(position);

        // Only read in the product branch below; book rows leave it at 0.
        int customizedStatus = 0;
        int type = orderGoods.getType();
        if (type == 1) { //自制绘本
            // 4 is View.INVISIBLE, so the product image is hidden on book rows but still takes up
            // its space inside the cover view.
            holder.ivPri.setVisibility(4);
            holder.relShare.setVisibility(View.GONE);
            holder.shareLayout.setVisibility(View.GONE);

            holder.tv_yeshu.setText("页数：");
            holder.tv_tedian.setText("工艺：");
            holder.tv_tedian.setVisibility(View.GONE);
            holder.tv_book_num.setText("x" + orderGoods.getNumber());
            holder.tv_order_total.setText("¥" + StringUtils.transformationKeep2(orderGoods.getPrice()));

            BookWithFrontCover book = orderGoods.getBook();
            if (book != null) {
                holder.bookCoverView.setVisibility(View.VISIBLE);
                holder.tv_book_name.setText("" + book.getName());
                if (book.getFrontCover() != null) {
                    holder.bookCoverView.setQiniuBookCoverData(book.getFrontCover(), bookViewWidth);
                }
                holder.tv_book_page.setText(book.getPageCount() + "p");
                // Each non-empty name is followed by "|", except the binding name. For example,
                // technique "A", an empty dimension and binding "B" give "A|B", while technique
                // "A" alone gives "A|". techniqueLog is read without a null check, so book items
                // need it set.
                StringBuffer sbBuffer = new StringBuffer();
                if (!TextUtils.isEmpty(orderGoods.techniqueLog.techniqueName)) {
                    sbBuffer.append(orderGoods.techniqueLog.techniqueName).append("|");
                }
                if (!TextUtils.isEmpty(orderGoods.getBook().getBookType().getDimension())) {
                    sbBuffer.append(orderGoods.getBook().getBookType().getDimension()).append("|");
                }
                if (!TextUtils.isEmpty(orderGoods.techniqueLog.paperOutName)) {
                    sbBuffer.append(orderGoods.techniqueLog.paperOutName).append("|");
                }
                if (!TextUtils.isEmpty(orderGoods.techniqueLog.filmName)) {
                    sbBuffer.append(orderGoods.techniqueLog.filmName).append("|");
                }
                if (!TextUtils.isEmpty(orderGoods.techniqueLog.bindingName)) {
                    sbBuffer.append(orderGoods.techniqueLog.bindingName);
                }
                holder.tv_book_feature.setText(sbBuffer.toString());
            } else {
                // Cleared so that a recycled row does not keep text from the item it showed
                // before.
                holder.tv_book_name.setText("");
                holder.tv_book_page.setText("");
                holder.tv_book_feature.setText("");
                holder.bookCoverView.setVisibility(View.INVISIBLE);
            }

            // Replaced on every bind, so it acts on this position's holder and orderGoods.
            // Unchecking clears the text box, which makes the current watcher store an empty share
            // text on this item.
            holder.relShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.shareCheck.setChecked(!holder.shareCheck.isChecked());

                    if (holder.shareCheck.isChecked()) {
                        holder.shareLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.shareLayout.setVisibility(View.GONE);
                        holder.shareContentEt.setText("");
                    }
                    orderGoods.setIsChecked(holder.shareCheck.isChecked());
                    if (onShareCheckedListener != null) {
                        onShareCheckedListener.onShareChecked(holder.shareCheck.isChecked());
                    }
                }
            });

            //移除上一次内容改变监听器
            TextWatcher tag= (TextWatcher) holder.shareContentEt.getTag();
            if (null!=tag){
                holder.shareContentEt.removeTextChangedListener(tag);
            }

            // Restores the saved checked state, because a recycled row's checkbox still shows the
            // previous item's state.
            holder.shareCheck.setChecked(orderGoods.isChecked());

            if (holder.shareCheck.isChecked()) {
                holder.shareContentEt.setText(orderGoods.getShareContent());
                holder.shareLayout.setVisibility(View.GONE);
            } else {
                holder.shareLayout.setVisibility(View.GONE);
                holder.shareContentEt.setText("");
            }
            //设置内容
            holder.shareContentEt.setText(orderGoods.getShareContent());
            //设置当前内容改变的监听器
            myTextWatcher textWatch = new myTextWatcher(position, holder.shareContentEt);
            holder.shareContentEt.addTextChangedListener(textWatch);
            //为了区分每次的监听器，在EditText上面设置自己的标签
            holder.shareContentEt.setTag(textWatch);
        } else {

            // skuVoDetail, its property list and its image list are used without null checks.
            SkuVoDetail skuVoDetail = orderGoods.getSkuVoDetail();
            holder.tv_book_name.setText(skuVoDetail.getSpuName());
            skuProList = skuVoDetail.getSkuProList();
            StringBuffer sbBuffer = new StringBuffer();
            customizedStatus = orderGoods.getCustomizedStatus();
            // The first property and the craft label share one line. For example, property "Size"
            // with value "L" and status 2 give "Size : L      工艺：文字定制". Statuses other than 1 to 3
            // leave "工艺：" with no label after it.
            if (skuProList.size() > 0) {
                WmSkuPro wmSkuPro = skuProList.get(0);
                sbBuffer.append(wmSkuPro.getProName() + " : " + wmSkuPro.getProValue() + "      ");
            }
            switch (customizedStatus) {
                default:
                    sbBuffer.append("工艺：");
                    break;
                case 1:
                    sbBuffer.append("工艺：" + "原装月球灯");
                    break;
                case 2:
                    sbBuffer.append("工艺：" + "文字定制");
                    break;
                case 3:
                    sbBuffer.append("工艺：" + "图片定制");
                    break;
            }
            holder.tv_yeshu.setText(sbBuffer.toString());
            // A second property gets its own line; without one, that line is hidden and cleared.
            if (skuProList.size() > 1) {
                WmSkuPro wmSkuPro = skuProList.get(1);
                holder.tv_tedian.setText(wmSkuPro.getProName() + " ：" + wmSkuPro.getProValue());
                holder.tv_tedian.setVisibility(View.VISIBLE);
            } else {
                holder.tv_tedian.setText("");
                holder.tv_tedian.setVisibility(View.GONE);
            }
            holder.tv_book_num.setText("x" + orderGoods.getNumber());
            holder.tv_order_total.setText("¥" + StringUtils.transformationKeep2(orderGoods.getPrice()));
            List<ImageVo> imageVoList = skuVoDetail.getImageVoList();
            holder.ivPri.setVisibility(View.VISIBLE);
            holder.bookCoverView.setVisibility(View.VISIBLE);
            if (imageVoList.size() > 0) {
                PhotoManager.getInstance().loadPhoto(imageVoList.get(0).getImage(), holder.ivPri);
            } else {
                PhotoManager.getInstance().loadPhoto("", holder.ivPri);
            }

            // Share controls and the book page and feature lines are reset, because this row may
            // have last shown a book.
            holder.relShare.setVisibility(View.GONE);
            holder.shareLayout.setVisibility(View.GONE);

            holder.tv_book_page.setText("");
            holder.tv_book_feature.setText("");
        }

        return convertView;
    }

    public void setOnShareCheckedListener(OnShareCheckedListener onShareCheckedListener) {
        this.onShareCheckedListener = onShareCheckedListener;
    }

    /**
     * Called after the user taps the share row, with the checkbox's new state.
     */
    public interface OnShareCheckedListener {
        void onShareChecked(boolean checked);
    }

    /**
     * Caches the row's child views so that findViewById runs only once per inflated row.
     */
    class GoodsHolder {
        BookCoverView bookCoverView;
        TextView tv_book_page;
        TextView tv_book_feature;
        TextView tv_book_num;
        TextView tv_order_total;
        TextView tv_book_name;
        private TextView tv_yeshu;
        private TextView tv_tedian;
        private ImageView ivPri;

        private RelativeLayout relShare;
        private CheckBox shareCheck;
        private LinearLayout shareLayout;
        private EditText shareContentEt;
    }

    /**
     * Only afterTextChanged does anything. pos is fixed when the watcher is built, which is why
     * getView swaps watchers on every bind.
     */
    class myTextWatcher implements TextWatcher {
        private int pos;
        private EditText shareContentEt;

        public myTextWatcher(int pos, EditText shareContentEt) {
            this.pos = pos;
            this.shareContentEt = shareContentEt;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int end, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The text is trimmed before it is stored, so "  hi " is saved as "hi".
            list.get(pos).setShareContent(shareContentEt.getText().toString().trim());
        }
    }
}
