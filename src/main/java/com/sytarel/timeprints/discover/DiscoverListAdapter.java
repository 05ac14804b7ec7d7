/*
 * Shows each selected-book group as a row containing a title, a horizontally paged ViewPager of
 * its books and a link to the full group. Every bind builds a new pager adapter for that row.
 * Tapping a page fetches the book for the current user and opens its text page. The wait dialog
 * for that fetch is shown through the hosting MainActivity, so the context given to the
 * constructor must be that activity. ScaleTransformer shrinks pages slightly as they slide away
 * from the centre.
 */
package com.sytarel.timeprints.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.model.BookSelected;
import com.sytarel.timeprints.model.ListBookSelected;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.BookWithTextResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.ConstantShow;
import com.sytarel.timeprints.utils.MyOpenActivityManager;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.ArrayList;
import java.util.List;

public class DiscoverListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private LayoutInflater mLayoutInflater;


    /**
     * The adapter's own copy of the groups; setlistBookSelected refills it and getItemCount
     * follows its size.
     */
    private List<ListBookSelected> listBookSelecteds = new ArrayList<>();


    public DiscoverListAdapter(Context context) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }


    public void setOnClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    OnItemClick onItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; getItemViewType is not overridden, so all rows share one
        // view type.
        return new Item1ViewHolder(mLayoutInflater.inflate(R.layout.item_discover_list_item, parent, false));
    }

    /**
     * Clears and then copies, so the caller can keep changing its own list without affecting the
     * rows. Every row is then redrawn.
     */
    public void setlistBookSelected(List<ListBookSelected> listBookSelecteds) {
        this.listBookSelecteds.clear();
        this.listBookSelecteds.addAll(listBookSelecteds);
        notifyDataSetChanged();
    }


    /**
     * 绑定
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Any exception while binding is printed and swallowed, so the row keeps whatever was set
        // before the failing step.
        try {
            final ListBookSelected listBookSelected = listBookSelecteds.get(position);

            ((Item1ViewHolder) holder).tvTitle.setText(listBookSelected.getMainTitle() + "·" + listBookSelected.getSubTitle());

            // 获取横向的线性布局LinearLayoutManager
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);


            ((Item1ViewHolder) holder).rl_other.setPageMargin(20);
            ((Item1ViewHolder) holder).rl_other.setPageTransformer(false, new ScaleTransformer());
            ((Item1ViewHolder) holder).rl_other.setOffscreenPageLimit(3);

            // A new adapter is built on each bind, which drops the pages of whichever group a
            // recycled row showed before.
            MyVpAdater adater = new MyVpAdater(context, listBookSelected.getListBookSelectedWithComment());
            ((Item1ViewHolder) holder).rl_other.setAdapter(adater);

            ((Item1ViewHolder) holder).ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DiscoverAllActivity.class);
                    // Putting the whole group in the intent compiles only if ListBookSelected is
                    // Serializable or Parcelable.
                    intent.putExtra("listBookSelected", listBookSelected);
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 每本精选书籍的ViewPager适配器
     */
    class MyVpAdater extends PagerAdapter {

        private Context context;
        /**
         * Holds the group's list as given, not a copy; a null list makes getCount throw.
         */
        public List<BookSelected> list;

        public MyVpAdater(Context context, ArrayList<BookSelected> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh, added to the container and returned as its own key.
            // isViewFromObject compares that key by identity, and destroyItem removes it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_discover_image_list_item, null);
            final BookSelected bookSelected = list.get(position);
            RelativeLayout ll_base = view.findViewById(R.id.ll_base);
            ll_base.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the book id as a string, together with this page's dynamic id.
                    getBookText(bookSelected.getBookId()+"",bookSelected.getUserdynamicId());
                }
            });
            ImageView iv_show = view.findViewById(R.id.iv_show);
            TextView tv_title = view.findViewById(R.id.tv_title);
            ImageView iv_head = view.findViewById(R.id.iv_head);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_ground_common = view.findViewById(R.id.tv_ground_common);
            TextView tv_ground_good = view.findViewById(R.id.tv_ground_good);
            RelativeLayout rl_head = view.findViewById(R.id.rl_head);
            ImageView iv_head_right = view.findViewById(R.id.iv_head_right);
            int bgResource = ConstantShow.getDiscoverBgDrawable(bookSelected.getUser().getRanking());
            rl_head.setBackgroundResource(bgResource);
            // When the lookup returns 0, the header content is centred vertically; any other
            // background pins it to the bottom.
            if (bgResource == 0) {
                rl_head.setVerticalGravity(Gravity.CENTER_VERTICAL);
            } else {
                rl_head.setVerticalGravity(Gravity.BOTTOM);
            }

            int headBoader = ConstantShow.getRankDrawable(bookSelected.getUser().getRankType());
            iv_head_right.setBackgroundResource(headBoader);


            PhotoManager.getInstance().loadPhoto(list.get(position).getPic(), iv_show, R.drawable.bg_default_book_info_circle);
            PhotoManager.getInstance().loadClirlcPhoto(bookSelected.getUser().getHeadURL(), iv_head, R.drawable.head_circle);
            tv_name.setText(bookSelected.getUser().getName());
            tv_title.setText(bookSelected.getSelectedName());
            // Wraps the cover title in 《》 brackets.
            tv_content.setText("《" + ShareManager.getShareTitleFromFrontCover(bookSelected.getBookWithPage()) + "》");
            // The counts are turned into text with + ""; passing a bare int to setText would be
            // read as a resource id.
            tv_ground_common.setText(bookSelected.getCommentNumber() + "");
            tv_ground_good.setText(bookSelected.getZanNumber() + "");

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }


    public class ScaleTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.98f;

        /**
         * Scales a page between 0.98 and 1 by its distance from the centre. A position of -0.5
         * gives 1 + 0.02 × -0.5 = 0.99, and 0 gives 1. At ±1 both branches reach 0.98, which
         * matches the MIN_SCALE used outside that range.
         */
        @Override
        public void transformPage(View page, float position) {
            if (position < -1) {
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // The two branches mirror each other: each gives 1 - 0.02 × |position|.
                if (position < 0) {
                    float scaleX = 1 + 0.02f * position;
                    page.setScaleX(scaleX);
                    page.setScaleY(scaleX);
                } else {
                    float scaleX = 1 - 0.02f * position;
                    page.setScaleX(scaleX);
                    page.setScaleY(scaleX);
                }
            } else { // (1,+Infinity]
                page.setScaleX(MIN_SCALE);
                page.setScaleY(MIN_SCALE);
            }
        }

    }


    @Override
    public int getItemCount() {
        return listBookSelecteds.size();
    }


    public interface OnItemClick {
        void onClickMark(Object model, int position);
    }


    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        ViewPager rl_other;
        TextView tvTitle;
        LinearLayout ll_all;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            rl_other = itemView.findViewById(R.id.rl_other);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ll_all = itemView.findViewById(R.id.ll_all);
        }
    }


    /**
     * Casts the constructor's context to MainActivity to show the wait dialog, so any other
     * context type throws ClassCastException here.
     */
    public void getBookText(String id, int dynaicId) {
        ((MainActivity) context).showWaitDialog();
        BookRequest.selectShareBookById((int) UserDataManeger.getInstance().getUserInfo().getUserId(), id, new OkHttpClientManager.ResultCallback<BookWithTextResponse>() {
            @Override
            public void onError(Exception e) {
                ((MainActivity) context).hideWaitDialog();
            }

            @Override
            public void onResponse(BookWithTextResponse response) {
                ((MainActivity) context).hideWaitDialog();
                // The dialog is hidden on both error and response. The book page opens only when
                // the response has a book, and it takes the sharer's user id from the response.
                if (response.getBook() != null) {
                    MyOpenActivityManager.openBookTextActivity((Activity) context, response.getBook(), response.getBook().getBookId(), response.getShareUrl(), response.getUser().getUserId(), dynaicId, response.isFavorite());
                }
            }
        });
    }


}
