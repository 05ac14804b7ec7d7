/*
 * Feeds a RecyclerView ranking screen from two lists. Position 0 is a header showing the three
 * users in userWithTopMasters, position 1 is a view with no bound data, and each later position
 * shows the user at the same index in userWithMasters. The item count is the size of
 * userWithMasters, so its entries 0 and 1 are never drawn as rows, and the header appears only
 * when that list has at least one entry. setData and setTopData replace their list's contents and
 * redraw everything. Tapping any user opens PersonalActivity with that user's id.
 */
package com.sytarel.timeprints.circle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.PersonalActivity;
import com.sytarel.timeprints.model.UserWithScoreAndWorks;
import com.sytarel.timeprints.utils.ConstantShow;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.sytarel.timeprints.utils.PhotoManager;

import java.util.ArrayList;
import java.util.List;

public class MasterAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The ordinals of these constants are the view type ids: ITEM1 is the ordinary row, ITEM2 the
     * empty second slot, and ITEM3 the top-three header.
     */
    public enum ITEM_TYPE {
        ITEM1,
        ITEM2,
        ITEM3,
    }

    ArrayList<UserWithScoreAndWorks> userWithMasters = new ArrayList<UserWithScoreAndWorks>();
    ArrayList<UserWithScoreAndWorks> userWithTopMasters = new ArrayList<UserWithScoreAndWorks>();
    ArrayList<UserWithScoreAndWorks> listUsers = new ArrayList<UserWithScoreAndWorks>();

    private LayoutInflater mLayoutInflater;
    private Activity act;


    public MasterAllAdapter(Activity act) {
        this.act = act;
        this.mLayoutInflater = LayoutInflater.from(act);
    }

    public void setTabTops(List<UserWithScoreAndWorks> ds) {
        listUsers.clear();
        listUsers.addAll(ds);
        notifyDataSetChanged();
    }

    /**
     * Stored by setTopData and read only when binding the header, to pick the small rank icon
     * through ConstantShow.getRankDrawable.
     */
    private int tabType;

    /**
     * The incoming list's elements are copied into the adapter's own ArrayList, so later adds or
     * removes on the caller's list do not change what is shown.
     */
    public void setTopData(List<UserWithScoreAndWorks> ds, int tabType) {
        this.tabType = tabType;
        userWithTopMasters.clear();
        userWithTopMasters.addAll(ds);
        notifyDataSetChanged();
    }

    public void setData(List<UserWithScoreAndWorks> ds) {
        userWithMasters.clear();
        userWithMasters.addAll(ds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, not on data: position 0 gives ITEM3 (ordinal 2),
        // position 1 gives ITEM2 (ordinal 1), and position 5 gives ITEM1 (ordinal 0).
        switch (position) {
            case 0:
                return ITEM_TYPE.ITEM3.ordinal();
            case 1:
                return ITEM_TYPE.ITEM2.ordinal();
            default:
                return ITEM_TYPE.ITEM1.ordinal();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes layout params from the RecyclerView without
        // attaching the view; the RecyclerView attaches it itself.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            return new Item1ViewHolder(mLayoutInflater.inflate(R.layout.list_item_master, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM3.ordinal()) {
            return new Item3ViewHolder(mLayoutInflater.inflate(R.layout.list_item_top, parent, false));
        } else {
            return new Item2ViewHolder(mLayoutInflater.inflate(R.layout.list_item_master_other, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as an index outside a list, is printed and the row is
        // left partly or wholly unbound instead of crashing.
        try {
            if (holder instanceof Item1ViewHolder) {
                // The adapter position is used directly as the index, so row 2 shows
                // userWithMasters entry 2; entries 0 and 1 sit under the header and the empty
                // slot.
                final UserWithScoreAndWorks user = userWithMasters.get(position);
                ((Item1ViewHolder) holder).llBase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startDetail(user);
                    }
                });

                ((Item1ViewHolder) holder).ivHead.setScaleType(ImageView.ScaleType.FIT_XY);
                // An empty URL shows the default head drawable; otherwise a rounded image is
                // loaded from the URL.
                if (TextUtils.isEmpty(user.getHeadURL())) {
                    ((Item1ViewHolder) holder).ivHead.setImageResource(R.drawable.head_circle);
                } else {
                    ImageLoaderUtil.showRounded(user.getHeadURL(), ((Item1ViewHolder) holder).ivHead);
                }
                // A rank above 9999 is replaced by a fixed label: 10000 shows the label, while
                // 9999 shows "9999".
                String textRanking = user.getRanking() > 9999 ? "未上榜" : user.getRanking() + "";
                ((Item1ViewHolder) holder).tvRanking.setText(textRanking);
                ((Item1ViewHolder) holder).tvHot.setText(user.getScore() + "");
                ((Item1ViewHolder) holder).tvWork.setText(user.getWorks() + "");

                // Position 2, the first ordinary row, shows a fixed label in place of the user's
                // name and shows the divider; other rows show the name and hide it. Both branches
                // must set these views because holders are recycled.
                if (position == 2) {
                    ((Item1ViewHolder) holder).tvName.setText("我");
                    ((Item1ViewHolder) holder).vLine.setVisibility(View.VISIBLE);
                } else {
                    ((Item1ViewHolder) holder).tvName.setText(user.getName());
                    ((Item1ViewHolder) holder).vLine.setVisibility(View.GONE);
                }

            } else if (holder instanceof Item3ViewHolder) {
                // The header binds only when exactly three top users are present; with any other
                // count its views keep their layout defaults or recycled contents.
                if (userWithTopMasters.size() == 3) {
                    final UserWithScoreAndWorks u1 = userWithTopMasters.get(0);
                    final UserWithScoreAndWorks u2 = userWithTopMasters.get(1);
                    final UserWithScoreAndWorks u3 = userWithTopMasters.get(2);
                    PhotoManager.getInstance().loadClirlcPhoto(u1.getHeadURL(), ((Item3ViewHolder) holder).iivNum1, R.drawable.head_circle);
                    PhotoManager.getInstance().loadClirlcPhoto(u2.getHeadURL(), ((Item3ViewHolder) holder).iivNum2, R.drawable.head_circle);
                    PhotoManager.getInstance().loadClirlcPhoto(u3.getHeadURL(), ((Item3ViewHolder) holder).iivNum3, R.drawable.head_circle);

                    ((Item3ViewHolder) holder).tvName1.setText(u1.getName());
                    ((Item3ViewHolder) holder).tvValue1.setText(u1.getScore() + "");
                    ((Item3ViewHolder) holder).tvName2.setText(u2.getName());
                    ((Item3ViewHolder) holder).tvValue2.setText(u2.getScore() + "");
                    ((Item3ViewHolder) holder).tvName3.setText(u3.getName());
                    ((Item3ViewHolder) holder).tvValue3.setText(u3.getScore() + "");

                    // One icon serves all three places, chosen by the tab value passed in with the
                    // top list.
                    int head = ConstantShow.getRankDrawable(tabType);
                    ((Item3ViewHolder) holder).ivHeadSmall1.setImageResource(head);
                    ((Item3ViewHolder) holder).ivHeadSmall2.setImageResource(head);
                    ((Item3ViewHolder) holder).ivHeadSmall3.setImageResource(head);

                    ((Item3ViewHolder) holder).llG.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // u1, u2 and u3 are final, so each listener opens the user bound when
                            // this header was drawn.
                            startDetail(u1);
                        }
                    });
                    ((Item3ViewHolder) holder).llS.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startDetail(u2);
                        }
                    });
                    ((Item3ViewHolder) holder).llC.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startDetail(u3);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The id is cast to long before it is put, so the receiver must read it as a long extra.
     */
    public void startDetail(UserWithScoreAndWorks u) {
        Intent intent = new Intent(act, PersonalActivity.class);//跳到个人时记
        intent.putExtra("userId", (long) u.getUserId());
        act.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The header and the empty slot are counted within this size, so n users give n positions
        // and, for n of two or more, n-2 ordinary rows; an empty list shows nothing, not even the
        // header.
        return userWithMasters.size();
    }

    /**
     * Holder for ordinary user rows, with its views looked up once at creation.
     */
    public static class Item1ViewHolder extends RecyclerView.ViewHolder {

        View llBase;
        ImageView ivHead;
        TextView tvRanking;

        TextView tvName;
        TextView tvHot;
        TextView tvWork;

        View vLine;

        public Item1ViewHolder(View view) {
            super(view);
            this.llBase = view.findViewById(R.id.rootView);
            this.ivHead = (ImageView) view.findViewById(R.id.iv_head);
            this.tvRanking = (TextView) view.findViewById(R.id.tv_ranking);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvHot = (TextView) view.findViewById(R.id.tv_hot);
            this.tvWork = (TextView) view.findViewById(R.id.tv_work);
            this.vLine = view.findViewById(R.id.v_line);
        }
    }

    /**
     * Holds no view references, because the row at position 1 binds no data.
     */
    public static class Item2ViewHolder extends RecyclerView.ViewHolder {
        public Item2ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Header holder: views for the three top users, their small rank icons, and the clickable
     * areas llG, llS and llC for the first, second and third user.
     */
    public static class Item3ViewHolder extends RecyclerView.ViewHolder {
        ImageView iivNum1;
        ImageView iivNum2;
        ImageView iivNum3;

        ImageView ivHeadSmall1;
        ImageView ivHeadSmall2;
        ImageView ivHeadSmall3;

        TextView tvName1;
        TextView tvValue1;
        TextView tvName2;
        TextView tvValue2;
        TextView tvName3;
        TextView tvValue3;

        LinearLayout llG;
        LinearLayout llS;
        LinearLayout llC;

        public Item3ViewHolder(View view) {
            super(view);
            this.iivNum1 = (ImageView) view.findViewById(R.id.iiv_num1);
            this.iivNum2 = (ImageView) view.findViewById(R.id.iiv_num2);
            this.iivNum3 = (ImageView) view.findViewById(R.id.iiv_num3);

            this.ivHeadSmall1 = (ImageView) view.findViewById(R.id.iv_head_small1);
            this.ivHeadSmall2 = (ImageView) view.findViewById(R.id.iv_head_small2);
            this.ivHeadSmall3 = (ImageView) view.findViewById(R.id.iv_head_small3);

            this.tvName1 = (TextView) view.findViewById(R.id.tv_name1);
            this.tvValue1 = (TextView) view.findViewById(R.id.tv_value1);
            this.tvName2 = (TextView) view.findViewById(R.id.tv_name2);
            this.tvValue2 = (TextView) view.findViewById(R.id.tv_value2);
            this.tvName3 = (TextView) view.findViewById(R.id.tv_name3);
            this.tvValue3 = (TextView) view.findViewById(R.id.tv_value3);

            this.llG = (LinearLayout) view.findViewById(R.id.ll_g);
            this.llS = (LinearLayout) view.findViewById(R.id.ll_s);
            this.llC = (LinearLayout) view.findViewById(R.id.ll_c);
        }
    }
}
