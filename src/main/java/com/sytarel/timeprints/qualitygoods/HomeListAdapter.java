/*
 * Feeds the list under the home tabs from three lists, one per kind of tab: banners for type 0,
 * products for type 4 and book entries for every other type. The current type picks both the row
 * layout and the list that getItemCount and onBindViewHolder read, so the other two lists are
 * ignored. HomeFragment calls setType when the tab changes, then one of the setters when its
 * request returns. Row taps go back through OnItemClick with the data object and the type.
 */
package com.sytarel.timeprints.qualitygoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.AdvertiseMent;
import com.sytarel.timeprints.model.BookIntroduc;
import com.sytarel.timeprints.model.ImageVo;
import com.sytarel.timeprints.model.SpuVo;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AdvertiseMent> bannerList = new ArrayList<>();
    private List<BookIntroduc.BookInfo> mListNotic = new ArrayList<>();
    private List<SpuVo> lunarLantern = new ArrayList<>();
    /**
     * Tab type. The initial 0 matches the fragment's first tab. Changing it through setType also
     * empties every list.
     */
    private int type = 0;
    private Context context;
    /**
     * Must be set before any row is tapped, because each click listener calls it without a null
     * check.
     */
    OnItemClick onItemClick;

    public HomeListAdapter(Context context) {
        this.context = context;
    }

    public void setOnClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * With all lists cleared, getItemCount returns 0 until a setter runs. Rows are therefore never
     * bound under the new type from a list that still holds old data.
     */
    public void setType(int type) {
        this.type = type;
        mListNotic.clear();
        bannerList.clear();
        lunarLantern.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type at a time: ITEM1, a single image, for type 0, and ITEM2,
        // with image, title, price and two tap targets, for every other type.
        ITEM_TYPE result = type == 0 ? ITEM_TYPE.ITEM1 : ITEM_TYPE.ITEM2;
        return result.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE.ITEM1.ordinal() ? new Item1ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_list_item, parent, false)) : new Item2ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_other_list_item, parent, false));
    }

    /*头部数据*/
    public void setBanner(List<AdvertiseMent> mListHot) {
        // Each setter copies the given items into its own list, replacing what was there, and then
        // redraws all rows.
        bannerList.clear();
        bannerList.addAll(mListHot);
        notifyDataSetChanged();
    }

    public void setLunarLantern(List<SpuVo> mListHot) {
        lunarLantern.clear();
        lunarLantern.addAll(mListHot);
        notifyDataSetChanged();
    }

    public void setOther(List<BookIntroduc.BookInfo> mListHot) {
        mListNotic.clear();
        mListNotic.addAll(mListHot);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A failure while binding, such as an index past a list's end, is printed and the row is
        // left as it was instead of crashing the list.
        try {
            if (holder instanceof Item1ViewHolder) {
                AdvertiseMent model = bannerList.get(position);
                PhotoManager.getInstance().loadPhoto(model.getPicURL(), ((Item1ViewHolder) holder).ivShow, R.drawable.bg_default_book_info_);
                ((Item1ViewHolder) holder).ivShow.setOnClickListener(v -> {
                    // type is read from the field at tap time, so the callback receives the type
                    // in effect at that moment.
                    onItemClick.onClickIntroduc(model, type);
                });
            } else if (holder instanceof Item2ViewHolder) {
                if (type == 4) {
                    SpuVo spu = lunarLantern.get(position);
                    // The shown image is the last ImageVo whose type is 2. With no such image, or
                    // no list at all, an empty path goes to loadPhoto along with the default
                    // drawable.
                    String image = "";
                    List<ImageVo> images = spu.getImageList();
                    if (images != null) {
                        for (int i = 0; i < images.size(); i++) {
                            if (images.get(i).getType() == 2) {
                                image = images.get(i).getImage();
                            }
                        }
                    }
                    PhotoManager.getInstance().loadPhoto(image, ((Item2ViewHolder) holder).ivShow, R.drawable.bg_default_book_info_);
                    ((Item2ViewHolder) holder).tvTitle.setText(spu.getSpuName());
                    ((Item2ViewHolder) holder).tvPrice.setText("¥" + spu.getSkuPresentPrice() + "起");
                    ((Item2ViewHolder) holder).detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClick.onClickIntroduc(spu, type);
                        }
                    });

                    ((Item2ViewHolder) holder).llIntroduc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClick.onClickMark(spu, type);
                        }
                    });
                } else {
                    BookIntroduc.BookInfo book = mListNotic.get(position);
                    PhotoManager.getInstance().loadPhoto(book.getPic(), ((Item2ViewHolder) holder).ivShow, R.drawable.bg_default_book_info_);

                    String title = book.getBookTypeName() + ":" + book.getSize();
                    ((Item2ViewHolder) holder).tvTitle.setText(title);
                    ((Item2ViewHolder) holder).tvPrice.setText("¥" + book.getPrice() + "起");
                    ((Item2ViewHolder) holder).detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClick.onClickIntroduc(book, type);
                        }
                    });

                    ((Item2ViewHolder) holder).llIntroduc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClick.onClickMark(book, type);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count comes from the list matching type, split the same way as in onBindViewHolder:
        // 0 uses banners, 4 uses products, and anything else uses books.
        int position = 0;
        switch (type) {
            case 0:
                position = bannerList.size();
                break;
            case 4:
                position = lunarLantern.size();
                break;
            default:
                position = mListNotic.size();
                break;
        }
        return position;
    }

    public enum ITEM_TYPE {
        ITEM1, ITEM2
    }

    public static class Item2ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShow;
        TextView tvTitle;
        TextView tvPrice;
        LinearLayout llIntroduc;
        ImageView detail;

        public Item2ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setTag(itemView);
            ivShow = itemView.findViewById(R.id.iv_show);
            detail = itemView.findViewById(R.id.detail);
            llIntroduc = itemView.findViewById(R.id.ll_introduc);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }

    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShow;

        public Item1ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setTag(itemView);
            ivShow = itemView.findViewById(R.id.iv_show);
        }
    }

    /**
     * Implemented by HomeFragment. o is an AdvertiseMent, SpuVo or BookIntroduc.BookInfo, and type
     * is the adapter's type at tap time.
     */
    public interface OnItemClick {
        void onClickIntroduc(Object o, int type);

        void onClickMark(Object o, int type);
    }
}
