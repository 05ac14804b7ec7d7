/*
 * Feeds a RecyclerView with a header row at position 0 and post rows (Dynamic) at every other
 * position. The header holds a horizontal strip of ranked users backed by homeTabTops. Each post
 * row shows its author, book cover and titles, share text, liking users, up to three comment
 * previews and the comment and share counts. Taps lead to the login screen when the "isLogin"
 * preference is false; otherwise they open profile, book, comment and share/report/collect
 * screens. Like and collect requests go through HomeRequest, and their callbacks update both the
 * Dynamic and the views. The share dialog is one field that is dismissed and rebuilt before each
 * show, and collection() reads that same field.
 */
package com.sytarel.timeprints.circle;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.CommentDetailActivity;
import com.sytarel.timeprints.editbook.adapter.CircleImageAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.editbook.utils.AnimUtil;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.mine.PersonalActivity;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.model.UserEvaluateDynamic;
import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.model.UserWithScoreAndWorks;
import com.sytarel.timeprints.mview.NoScroolListView;
import com.sytarel.timeprints.mview.emoticon.AndroidEmoji;
import com.sytarel.timeprints.mview.mydialog.BookShowModelDialog;
import com.sytarel.timeprints.mview.mydialog.InviteAndShareFriendsDialog;
import com.sytarel.timeprints.mview.mydialog.dialog.WaitDialog;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.BookResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.qualitygoods.adapter.CircleTopAdapter;
import com.sytarel.timeprints.share.ShareEntity;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.BitmapUtils;
import com.sytarel.timeprints.utils.ConstantShow;
import com.sytarel.timeprints.utils.DateUtil;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.GildeConstantShow;
import com.sytarel.timeprints.utils.MyOpenActivityManager;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.RecycleUtils;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * getItemViewType yields two row kinds: TYPE_TITLE for position 0 and TYPE_COMPANY for every other
 * position. onCreateViewHolder and onBindViewHolder rely on that split when they choose and cast
 * holders.
 */
public class CircleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Set by showWaitDialog and cleared by hideWaitDialog, so it is non-null only between those
     * two calls.
     */
    private ProgressDialog progressDialog;
    private WaitDialog waitDialog;
    /**
     * Held by reference from the caller. refresh() writes into it in place, and the element at
     * index 0 is never bound as a post because that slot is the header.
     */
    private List<Dynamic> dynamicList;
    private Activity activity;
    /**
     * Receives AnimUtil.propetyAnim(100, …) when a share dialog opens and propetyAnim2(100, …)
     * when the dialog is dismissed.
     */
    private ImageView circle_iv_all;
    /**
     * Value that getItemViewType returns for the header row at position 0.
     */
    final static public int TYPE_TITLE = 0;
    /**
     * Value that getItemViewType returns for every post row.
     */
    final static public int TYPE_COMPANY = 1;

    /**
     * This one list instance is handed to each CircleTopAdapter the header holder creates, so its
     * contents must be changed in place rather than the field being reassigned.
     */
    private ArrayList<UserWithScoreAndWorks> homeTabTops = new ArrayList<>();


    public CircleListAdapter(Activity activity, List<Dynamic> dynamicList, ImageView circle_iv_all) {
        this.activity = activity;
        this.dynamicList = dynamicList;
        this.circle_iv_all = circle_iv_all;
    }

    /**
     * Copies the given users into the existing homeTabTops list with clear/addAll so the header
     * adapter, which holds that same list, sees them. An empty argument leaves the strip empty.
     */
    public void setHomeTabTops(List<UserWithScoreAndWorks> userWithScoreAndWorks) {

        homeTabTops.clear();
        homeTabTops.addAll(userWithScoreAndWorks);
        // Rebinds only the header row. onBindViewHolder then sets the strip's adapter again so it
        // reads the new contents.
        notifyItemChanged(0);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder holder;

        // The type comes from getItemViewType, so only position 0 inflates the top layout and
        // every other position inflates the post layout.
        if (viewType == TYPE_TITLE) {
            holder = new CircleTopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_top_list_item, parent, false));
        } else {
            holder = new CircleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_list_item, parent, false));
        }


        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Position 0 always received a CircleTopViewHolder from onCreateViewHolder, so this cast
        // matches the view type.
        if (position == 0) {
            CircleTopViewHolder viewHolder = (CircleTopViewHolder) holder;
            // Attaching the adapter again on every header bind is what makes the strip show the
            // list most recently passed to setHomeTabTops.
            viewHolder.rLTop.setAdapter(viewHolder.tabTopAdapter);

            viewHolder.llAll.setOnClickListener((v) -> {

                // A guest is sent to LoginActivity, and only a logged-in user reaches
                // MasterAllActivity.
                if (!MySharedpreferences.getBoolean("isLogin")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, MasterAllActivity.class);
                    activity.startActivity(intent);
                }


            });

        } else {
            // Posts read dynamicList at the same index as the adapter position. For example,
            // position 3 shows dynamicList.get(3), and element 0 is never shown as a post.
            CircleViewHolder viewHolder = (CircleViewHolder) holder;
            //对变量赋值
            initData(viewHolder, dynamicList.get(position));

            //监听事件
            setClickListener(viewHolder, position);
        }

    }

    @Override
    public int getItemCount() {
        // The header occupies index 0's slot, so a list of n items gives the header plus n−1 post
        // rows, and an empty list shows nothing.
        return dynamicList.size();
    }


    /**
     * Opens PersonalActivity with the user id widened to a long extra named "userId". The header
     * adapter's head-click listener calls it.
     */
    public void startDetail(UserWithScoreAndWorks userInfo) {
        Intent intent = new Intent(activity, PersonalActivity.class);
        intent.putExtra("userId", (long) userInfo.getUserId());
        activity.startActivity(intent);

    }

    /**
     * Caches the child views of one post row. The constructor also stores the holder as the item
     * view's tag.
     */
    static class CircleViewHolder extends RecyclerView.ViewHolder {
        //头像
        ImageView headImg;
        //等级
        ImageView ivHeadRight;
        //昵称
        TextView dynamicUserNameTv;
        //时间
        TextView dynamictTimeTv;
        //关注
        RelativeLayout rel_follow;
        //封面
        ImageView coverImg;
        //书名
        TextView bookTitleTv;
        //书的副标题sub_title
        TextView bookSubTitleTv;
        //分享的心情
        TextView shareBookContentTv;
        //点赞
        ImageView likeImg;
        //点赞用户列表
        RecyclerView likeRv;

        /**
         * Avatar container whose background frame and height initData changes according to the
         * author's ranking.
         */
        RelativeLayout rlHead;

        /**
         * Shows the number of liking users. updateTextCountAndStatus later parses this text back
         * to an int to adjust it.
         */
        TextView likeCountTv;
        //分享更多
        TextView moreImg;
        //评论底部显示个数
        TextView tvCommonNumber;
        //隐藏只显示三条
        NoScroolListView commentLv;
        //评论
        LinearLayout ll_bottom;

        /**
         * Name area that, like the avatar, opens the author's profile.
         */
        LinearLayout ll_name;


        /**
         * Looks up each child once here, so binding only sets values and never searches the view
         * tree.
         */
        public CircleViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            headImg = (ImageView) itemView.findViewById(R.id.img_head);
            ivHeadRight = (ImageView) itemView.findViewById(R.id.iv_head_right);
            dynamicUserNameTv = (TextView) itemView.findViewById(R.id.tv_user_name);
            dynamictTimeTv = (TextView) itemView.findViewById(R.id.tv_dynamic_time);
            rel_follow = itemView.findViewById(R.id.rel_follow);
            coverImg = itemView.findViewById(R.id.img_cover);
            bookTitleTv = itemView.findViewById(R.id.tv_book_title);
            bookSubTitleTv = itemView.findViewById(R.id.tv_book_sub_title);
            shareBookContentTv = itemView.findViewById(R.id.tv_book_share_content);

            likeImg = itemView.findViewById(R.id.img_like);
            likeRv = itemView.findViewById(R.id.like_rv);
            rlHead = itemView.findViewById(R.id.rl_head);
            likeCountTv = itemView.findViewById(R.id.tv_like_count);
            moreImg = itemView.findViewById(R.id.img_more);
            tvCommonNumber = itemView.findViewById(R.id.tv_common_number);
            commentLv = itemView.findViewById(R.id.lv_comment);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            ll_name = itemView.findViewById(R.id.ll_name);
        }
    }

    /**
     * Not static because it reads activity and homeTabTops and calls startDetail on the enclosing
     * adapter.
     */
    class CircleTopViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llAll;
        CircleTopAdapter tabTopAdapter;
        RecyclerView rLTop;

        /**
         * Builds the horizontal strip and its adapter once per holder, and onBindViewHolder then
         * reattaches that adapter on each bind.
         */
        public CircleTopViewHolder(View itemView) {

            super(itemView);
            itemView.setTag(this);
            llAll = (LinearLayout) itemView.findViewById(R.id.ll_all);
            rLTop = itemView.findViewById(R.id.rl_top);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rLTop.setLayoutManager(linearLayoutManager);
            // Passes the shared homeTabTops list itself, which setHomeTabTops later refills in
            // place.
            tabTopAdapter = new CircleTopAdapter(activity, homeTabTops);

            // A tap on a head in the strip is routed to startDetail, which opens that user's
            // profile.
            tabTopAdapter.setClickListener(new CircleTopAdapter.OnHeadOnclick() {
                @Override
                public void onClick(UserWithScoreAndWorks userInfo) {
                    startDetail(userInfo);
                }
            });
        }
    }

    /**
     * Runs on every bind, replacing the row's listeners. Each lambda captures the bind position
     * and looks up dynamicList.get(position) only when tapped, so an element replaced by refresh()
     * is seen.
     */
    private void setClickListener(final CircleViewHolder viewHolder, final int position) {

        // Avatar and name open the profile only when the post has an author, because
        // gotoPersonalActivity calls getUser() on it.
        viewHolder.headImg.setOnClickListener((v) -> {
            if (dynamicList.get(position).getUser() != null) {
                gotoPersonalActivity(dynamicList.get(position));
            }
        });

        viewHolder.ll_name.setOnClickListener((v) -> {
            if (dynamicList.get(position).getUser() != null) {

                gotoPersonalActivity(dynamicList.get(position));
            }
        });


        //关注
        viewHolder.rel_follow.setOnClickListener((v) -> {

            // Guests go to the login screen, and the rest of the handler does not run.
            if (!MySharedpreferences.getBoolean("isLogin")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                return;
            }

            // Any dialog that is still open is dismissed and dropped first, so the field always
            // refers to the dialog currently on screen.
            if (inviteAndShareFriendsDialog != null) {
                inviteAndShareFriendsDialog.dismiss();
                inviteAndShareFriendsDialog = null;
            }

            // The follow button opens a dialog only when the post has an author.
            if (dynamicList.get(position).getUser() != null) {
                // isOther is false here and true from the more button; the value goes to the
                // dialog's setIsShow.
                initInViteAndShareDialog(dynamicList.get(position), false);
                // The dialog is anchored to the more/share view at the bottom, even when the
                // follow button opened it.
                inviteAndShareFriendsDialog.showAtLocation(viewHolder.moreImg, Gravity.BOTTOM, 0, 0);
                // Animates circle_iv_all when the dialog appears, and the dismiss listener plays
                // the reverse animation.
                AnimUtil.propetyAnim(100, circle_iv_all);
                inviteAndShareFriendsDialog.setOnDismissListener(() -> AnimUtil.propetyAnim2(100, circle_iv_all));
            }

        });

        //聚焦图
        viewHolder.coverImg.setOnClickListener((v) -> {

            // Opens the book screen with the book, its ids, the share URL and the favourite flag.
            // The author id is 0 when the post has no user.
            Dynamic dynamic = dynamicList.get(position);
            MyOpenActivityManager.openBookTextActivity(activity,
                    dynamic.getBook(), dynamic.getBookId(), dynamic.getShareUrl(),
                    dynamic.getUser() == null ? 0 : dynamic.getUser().getUserId(),
                    dynamic.getDynamicId(), dynamic.isFavorite());

        });
        //点赞
        viewHolder.likeImg.setOnClickListener((v) -> {

            // Liking requires login, and a guest is redirected to the login screen.
            if (!MySharedpreferences.getBoolean("isLogin")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                return;
            }

            // Requests the opposite of the current state. For example, isFavorite true gives
            // likeType false, which is an unlike.
            boolean likeType = !dynamicList.get(position).isFavorite();
            like(likeType, dynamicList.get(position),
                    viewHolder.likeRv, viewHolder.likeCountTv, viewHolder.likeImg);
        });

        //点击评论 跳转到评论详情
        viewHolder.ll_bottom.setOnClickListener((v) -> gotoCommentDetailActivity(dynamicList.get(position), position));

        //点击listView评论
        viewHolder.commentLv.setOnItemClickListener((parent, view, position1, id) -> gotoCommentDetailActivity(dynamicList.get(position), position));

        //点击更多
        viewHolder.moreImg.setOnClickListener((v) -> {

            // Sharing, reporting and collecting all require login.
            if (!MySharedpreferences.getBoolean("isLogin")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                return;
            }

            if (inviteAndShareFriendsDialog != null) {
                inviteAndShareFriendsDialog.dismiss();
                inviteAndShareFriendsDialog = null;
            }

            // Unlike the follow button, this path builds the dialog without checking for an
            // author.
            initInViteAndShareDialog(dynamicList.get(position), true);
            inviteAndShareFriendsDialog.showAtLocation(viewHolder.moreImg, Gravity.BOTTOM, 0, 0);
            AnimUtil.propetyAnim(100, circle_iv_all);
            // Restores circle_iv_all when the dialog closes, however it is closed.
            inviteAndShareFriendsDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimUtil.propetyAnim2(100, circle_iv_all);
                }
            });
        });

    }

    /**
     * Sets or clears every view on both branches because holders are recycled. A field left
     * untouched would keep the previous post's value.
     */
    private void initData(final CircleViewHolder viewHolder, Dynamic dynamic) {
        UserWithFollow user = dynamic.getUser();
        BookWithFrontCover book = dynamic.getBook();

        if (user != null) {
            // Loads the author's avatar, falling back to R.drawable.head_circle, and sets the rank
            // icon and the name.
            PhotoManager.getInstance().loadClirlcPhoto(user.getHeadURL(), viewHolder.headImg, R.drawable.head_circle);
            viewHolder.ivHeadRight.setImageResource(ConstantShow.getRankDrawable(user.getRankType()));
            viewHolder.dynamicUserNameTv.setText(user.getName());
            // The frame drawable depends on the ranking. When it is 0 the container stays 32×32dp;
            // otherwise it is 32dp wide and 39dp tall.
            int circleDrawable = ConstantShow.getCircleBgDrawable(user.getRanking());
            viewHolder.rlHead.setBackgroundResource(circleDrawable);
            RelativeLayout.LayoutParams layoutParams;
            if (circleDrawable == 0) {
                layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(activity, 32), DisplayUtil.dip2px(activity, 32));
            } else {
                layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(activity, 32), DisplayUtil.dip2px(activity, 39));
            }
            // The 2dp bottom padding applies to both sizes.
            viewHolder.rlHead.setPadding(0, 0, 0, DisplayUtil.dip2px(activity, 2));

            // New LayoutParams replace the old ones, so the vertical centring rule has to be added
            // again on each bind.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            viewHolder.rlHead.setLayoutParams(layoutParams);

        } else {
            // Without an author, resource 0 clears the rank icon and the frame background.
            viewHolder.headImg.setImageResource(R.drawable.head_circle);
            viewHolder.ivHeadRight.setImageResource(0);
            viewHolder.dynamicUserNameTv.setText("");
            viewHolder.rlHead.setBackgroundResource(0);
        }

        viewHolder.dynamictTimeTv.setText(DateUtil.getTime(dynamic.getCreateTime()));
        // The cover tag is cleared before any branch so that a URL from the holder's previous post
        // can no longer match a late image load.
        viewHolder.coverImg.setTag(R.id.img_cover, null);

        if (book != null) {

            // Releases the previous cover bitmap before a new image is chosen.
            RecycleUtils.forceReleaseImageViewResouce(viewHolder.coverImg);
            Page page = book.getFrontCover();
            if (page != null && page.getImageBoxList() != null) {

                // Only the first image box on the front cover is used for the thumbnail.
                if (page.getImageBoxList().size() > 0) {
                    ImageBean image = page.getImageBoxList().get(0).getImage();
                    if (image != null) {
                        // The suffix is appended to the preview URL, and this full string is both
                        // the load key and the tag value.
                        String image_url = image.getPreviewUrl() + "|imageMogr2/thumbnail/!25p";
                        // The tag is set before loading starts so the callback can tell whether
                        // the row still shows this post.
                        viewHolder.coverImg.setTag(R.id.img_cover, image_url);
                        PhotoManager.getInstance().loadPhoto(image_url, new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // If the holder was rebound while loading, for example from post A
                                // to post B, the tag now holds B's URL and A's bitmap is dropped.
                                if (!image_url.equals(viewHolder.coverImg.getTag(R.id.img_cover))) {
                                    return;
                                }
                                // GildeConstantShow.isChange chooses CENTER_CROP; otherwise the
                                // bitmap is stretched with FIT_XY.
                                if (GildeConstantShow.isChange(activity, resource)) {
                                    viewHolder.coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                } else {
                                    viewHolder.coverImg.setScaleType(ImageView.ScaleType.FIT_XY);
                                }
                                viewHolder.coverImg.setImageBitmap(resource);
                            }
                        });
                    } else {
                        // A box with no image decodes the default cover at half the display width
                        // and half of 450dp. The other fallbacks decode it at full size.
                        viewHolder.coverImg.setImageBitmap(BitmapUtils.decodeSampledBitmapFromResource(activity.getResources(), R.drawable.bg_default_book, DisplayUtil.getDisplayWidthPixels(activity) / 2, DisplayUtil.dip2px(activity, 450) / 2));
                    }
                } else {
                    // A front cover with an empty image box list gets the full-size default cover.
                    viewHolder.coverImg.setImageBitmap(BitmapUtils.decodeSampledBitmapFromResource(activity.getResources(), R.drawable.bg_default_book, DisplayUtil.getDisplayWidthPixels(activity), DisplayUtil.dip2px(activity, 450)));
                }
            } else {
                viewHolder.coverImg.setImageBitmap(BitmapUtils.decodeSampledBitmapFromResource(activity.getResources(), R.drawable.bg_default_book, DisplayUtil.getDisplayWidthPixels(activity), DisplayUtil.dip2px(activity, 450)));
            }


            // A non-empty title is wrapped as 《title》. An empty title clears the text but the view
            // stays visible.
            String bookTitle = ShareManager.getTitleFromFrontCover(book);
            if (!TextUtils.isEmpty(bookTitle)) {
                bookTitle = "《" + bookTitle + "》";
                viewHolder.bookTitleTv.setText(bookTitle);
            } else viewHolder.bookTitleTv.setText("");

            String subTitle = ShareManager.getSubTitleFromFrontCover(book);
            viewHolder.bookSubTitleTv.setText(subTitle);

            viewHolder.bookTitleTv.setVisibility(View.VISIBLE);
            viewHolder.bookSubTitleTv.setVisibility(View.VISIBLE);

        } else {
            // With no book, both title views are hidden and the cover shows the default drawable
            // without resampling.
            viewHolder.bookTitleTv.setVisibility(View.GONE);
            viewHolder.bookSubTitleTv.setVisibility(View.GONE);
            viewHolder.coverImg.setImageResource(R.drawable.bg_default_book);
        }

        String content = dynamic.getContent();

        // Share text is shown only when it is non-empty; otherwise it is hidden and cleared.
        if (!TextUtils.isEmpty(content)) {
            viewHolder.shareBookContentTv.setVisibility(View.VISIBLE);
            viewHolder.shareBookContentTv.setText(content);
        } else {
            viewHolder.shareBookContentTv.setVisibility(View.GONE);
            viewHolder.shareBookContentTv.setText("");
        }

        // The like icon mirrors isFavorite, and like() later swaps the icon directly.
        if (dynamic.isFavorite()) {
            viewHolder.likeImg.setImageResource(R.drawable.like_pressed_new);
        } else {
            viewHolder.likeImg.setImageResource(R.drawable.like_normal_new);
        }


        //点赞用户数据显示

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // A new layout manager and a new CircleImageAdapter are created on every bind of the row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置布局管理器
        viewHolder.likeRv.setLayoutManager(linearLayoutManager);
        // 设置适配器
        CircleImageAdapter circleImageAdapter = new CircleImageAdapter(activity, dynamic.getFavoriteUserList());
        viewHolder.likeRv.setAdapter(circleImageAdapter);


        // The shown count is the size of the favourite user list, with null counting as 0.
        int likeCount = 0;
        if (dynamic.getFavoriteUserList() == null) {
            likeCount = 0;
        } else {
            likeCount = dynamic.getFavoriteUserList().size();
        }

        viewHolder.likeCountTv.setText(likeCount + "");


        // A count of 0 hides the number, and updateTextCountAndStatus follows the same rule.
        if (likeCount > 0) {
            viewHolder.likeCountTv.setVisibility(View.VISIBLE);

        } else {
            viewHolder.likeCountTv.setVisibility(View.GONE);
        }

        //评论和分享
        int commenCount = dynamic.getEvaluateCount();
        // The comment and share totals come from the Dynamic's counters, not from list sizes.
        viewHolder.tvCommonNumber.setText(String.valueOf(commenCount));
        int shareCount = dynamic.getTotalShare();
        viewHolder.moreImg.setText(String.valueOf(shareCount));

        //加载评论数据
        TextAdapter textAdapter = new TextAdapter(getLast3CommentHeadUrls(dynamic.getEvaluateList()));
        // The comment list shows at most three previews from getLast3CommentHeadUrls and is hidden
        // when the post has no evaluations.
        viewHolder.commentLv.setAdapter(textAdapter);
        if (dynamic.getEvaluateList() == null || dynamic.getEvaluateList().size() == 0) {
            viewHolder.commentLv.setVisibility(View.GONE);
        } else {
            viewHolder.commentLv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the entries at indices 0 to 2 in order, stopping after index 2, and then reverses the
     * copy. For example, [a,b,c,d] becomes [c,b,a]. A null input gives an empty list.
     */
    private List<UserEvaluateDynamic> getLast3CommentHeadUrls(List<UserEvaluateDynamic> lists) {
        List<UserEvaluateDynamic> result = new ArrayList<>();
        if (lists != null) {
            for (int i = 0; i < lists.size(); i++) {
                result.add(lists.get(i));
                if (i == 2) {
                    break;
                }

            }
        }

        Collections.reverse(result);

        return result;
    }

    /**
     * Builds either "owner: comment" or "owner 回复 user: comment" and styles the prefix with spans.
     * Any exception, such as one from a null owner, is printed and leaves the TextView unchanged.
     */
    public void getComment(TextView tv_allcomment, com.sytarel.timeprints.User owner, com.sytarel.timeprints.User user, String comment) {
        try {
            String comment_temp = null;
            // A missing replied user, or one with the owner's id, gives the plain form without a
            // reply target.
            if (user == null || user.getUserId() == owner.getUserId()) {
                comment_temp = owner.getName() + ": ";
            } else {
                comment_temp = owner.getName() + " 回复 " + user.getName() + ": ";
            }
            // AndroidEmoji.ensure is applied to the whole string before the spans are laid over
            // it.
            CharSequence comment_content = AndroidEmoji.ensure(comment_temp + comment);

            Spannable textSpannable = Spannable.Factory.getInstance().newSpannable(comment_content);
            // The owner's name is always coloured CN12, whichever form is used.
            textSpannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.CN12)), 0, owner.getName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            if (user == null || user.getUserId() == owner.getUserId()) {
                // For owner "Ann", the prefix "Ann: " has length 5: bold covers 0–4 ("Ann:") and
                // CN20 covers 4–5.
                textSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, owner.getName().length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textSpannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.CN20)), owner.getName().length() + 1, comment_temp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                // The separator " 回复 " is 4 characters, so owner length + 4 is where the replied
                // name starts. For owner "Ann" and user "Bo" the prefix has length 11: bold 0–3,
                // CN12 3–9, bold 7–10, CN20 10–11.
                textSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, owner.getName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textSpannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.CN12)), owner.getName().length(), owner.getName().length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textSpannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.CN12)), owner.getName().length() + 4, owner.getName().length() + 4 + user.getName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                textSpannable.setSpan(new StyleSpan(Typeface.BOLD), owner.getName().length() + 4, owner.getName().length() + 5 + user.getName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textSpannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.CN20)), owner.getName().length() + 5 + user.getName().length(), comment_temp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tv_allcomment.setText(textSpannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends favoriteUser with the given id and the author id cast to int. Only a response code of
     * 0 swaps the follow image, shows a toast and stores the new follow flag on the author; errors
     * do nothing.
     */
    private void focus(boolean isFoucs, int userId, Dynamic dynamic, ImageView iv_focus) {

        HomeRequest.favoriteUser(userId, (int) dynamic.getUser().getUserId(), new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(BaseResponse response) {
                if (response.getErrorModel().getCode() == 0) {
                    if (isFoucs) {
                        iv_focus.setImageResource(R.drawable.bg_follow);
                        ToastUtils.showShort("关注成功");
                    } else {
                        iv_focus.setImageResource(R.drawable.bg_unfollow);
                        ToastUtils.showShort("取消关注成功");
                    }

                    dynamic.getUser().setIsFollow(isFoucs);
                }
            }
        });

    }

    /**
     * Set while a like request is in flight, so taps on any row during that time are ignored.
     */
    boolean isDian = false;

    /**
     * 点赞
     */
    private void like(boolean likeType, Dynamic dynamic, RecyclerView likeRv, TextView likeTv, ImageView imageView) {

        if (!isDian) {
            isDian = true;

            // The current user id is cast to int for the request.
            HomeRequest.userFavoriteDynamic((int) UserDataManeger.getInstance().getUserInfo().getUserId(), dynamic.getDynamicId(), new MDBaseResponseCallBack<BaseResponse>() {
                @Override
                public void onError(Exception e) {
                    // On error, only the guard is released; nothing on screen or in the Dynamic
                    // changes.
                    isDian = false;
                }

                @Override
                public void onResponse(BaseResponse response) {

                    // Adjusts the count text and writes isFavorite and favoriteCount back to the
                    // Dynamic, for any response.
                    updateTextCountAndStatus(likeType, likeTv, dynamic);

                    if (likeType) {
                        imageView.setImageResource(R.drawable.like_pressed_new);
                    } else {
                        imageView.setImageResource(R.drawable.like_normal_new);
                    }

                    // Builds an entry for the current user so the liker strip can show them
                    // immediately.
                    UserWithFollow userWithFollow = new UserWithFollow();
                    User user = UserDataManeger.getInstance().getUserInfo();
                    userWithFollow.setHeadURL(user.getHeadURL());
                    userWithFollow.setIsFollow(true);
                    int ranking = user.getRanking();
                    int rankType = user.getRankType();

                    if (ranking == 0) { //如果没有进入排行榜,不显示会员标志
                        rankType = -1;
                    }
                    userWithFollow.setRanking(ranking); //自己点赞要设置排名和等级显示文案
                    userWithFollow.setRankType(rankType);

                    userWithFollow.setUserId(user.getUserId());
                    userWithFollow.setName(user.getName());
                    // A like puts the current user first in the list and rebuilds the strip from
                    // that list.
                    if (likeType) {

                        // The current user is inserted at the front. A null favourite user list
                        // shows only the current user.
                        List<UserWithFollow> likers = dynamic.getFavoriteUserList() == null
                                ? new ArrayList<>() : dynamic.getFavoriteUserList();
                        likers.add(0, userWithFollow);
                        CircleImageAdapter circleImageAdapter = new CircleImageAdapter(activity, likers);
                        likeRv.setAdapter(circleImageAdapter);

                    } else {
                        // List.remove(Object) is used here, so an entry is removed only as far as
                        // UserWithFollow's equals matches this newly built object.
                        if (dynamic.getFavoriteUserList() != null) {
                            dynamic.getFavoriteUserList().remove(userWithFollow);
                            CircleImageAdapter circleImageAdapter = new CircleImageAdapter(activity, dynamic.getFavoriteUserList());
                            likeRv.setAdapter(circleImageAdapter);
                        }
                    }


                    // The guard is released only after the views and the Dynamic have been
                    // updated.
                    isDian = false;
                }
            });

        }

    }

    /**
     * Reads the current count from the TextView, treating unparsable text as 0, then adds or
     * subtracts 1 with a floor of 0. For example, "3" with an unlike gives 2, and "0" gives 0 and
     * hides the view. The new flag and count are then written back to the Dynamic.
     */
    private void updateTextCountAndStatus(boolean isLike, TextView textView, Dynamic dynamic) {
        String likeCountStr = textView.getText().toString();
        int likeCount = 0;
        try {
            likeCount = Integer.parseInt(likeCountStr);
        } catch (Exception e) {

        }

        if (isLike) {
            likeCount = likeCount + 1;
            textView.setText(String.valueOf(likeCount));
        } else {
            likeCount = likeCount - 1;

            if (likeCount <= 0) {
                likeCount = 0;
            }
            textView.setText(String.valueOf(likeCount));
        }

        if (likeCount == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        dynamic.setIsFavorite(isLike);
        dynamic.setFavoriteCount(likeCount);
    }

    /**
     * 跳转到个人界面
     */
    private void gotoPersonalActivity(Dynamic dynamic) {
        // Opens the author's profile for a result with request code 18 and passes the Dynamic
        // along.
        PersonalActivity.startSelfForResult(dynamic, activity, dynamic.getUser().getUserId(), 18);
    }


    /**
     * Sends the whole Dynamic as the "bookData" extra. Request code 18 is used both as an extra
     * and as the startActivityForResult code.
     */
    private void gotoCommentDetailActivity(Dynamic dynamic, int position) {

        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra("bookData", dynamic);
        intent.putExtra("requestCode", 18);
        activity.startActivityForResult(intent, 18);

    }


    /**
     * ListView adapter for the comment previews. getItem returns the position rather than the
     * comment.
     */
    class TextAdapter extends BaseAdapter {
        private List<UserEvaluateDynamic> tempList;

        public TextAdapter(List<UserEvaluateDynamic> tempList) {
            this.tempList = tempList;

        }

        @Override
        public int getCount() {
            return tempList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolder holder;
            // New rows inflate the layout and store a CommentHolder as their tag; recycled rows
            // read the holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_list_comment_item, parent, false);
                holder = new CommentHolder();
                holder.tv_item_mate_details_comment_content = (TextView) convertView.findViewById(R.id.tv_item_mate_details_comment_content);
                convertView.setTag(holder);
            }else{
                holder = (CommentHolder) convertView.getTag();
            }

            UserEvaluateDynamic userEvaluateDynamic = tempList.get(position);

            // The comment's user is shown as the author and its evaluation user as the reply
            // target.
            getComment(holder.tv_item_mate_details_comment_content,userEvaluateDynamic.getUser(),userEvaluateDynamic.getEvaluationUser(),userEvaluateDynamic.getContent());


            return convertView;

        }

    }

    static class CommentHolder {
        TextView tv_item_mate_details_comment_content;
    }


    /**
     * Returns early while a dialog is already showing, so repeated calls do not stack dialogs.
     */
    public void showWaitDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = null;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("请稍等...");
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is held, so calling it more than once does nothing after the
     * first call.
     */
    public void hideWaitDialog() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        progressDialog = null;
    }


    BookShowModelDialog bookShowModelDialog;
    /**
     * The share dialog currently in use. It is replaced on each open and read by its own listeners
     * and by collection().
     */
    InviteAndShareFriendsDialog inviteAndShareFriendsDialog;


    /**
     * Only builds and configures the dialog; callers show it and attach the dismiss animation. The
     * share entity is computed once, when the dialog is built.
     */
    private void initInViteAndShareDialog(Dynamic dynamic, boolean isOther) {

        inviteAndShareFriendsDialog = new InviteAndShareFriendsDialog(activity);
        inviteAndShareFriendsDialog.setIsShow(isOther);
        inviteAndShareFriendsDialog.setCollectionState(dynamic.isCollect());
        //初始化分享的
        ShareEntity shareEntity = ShareManager.getInstance().getShareEntityFromDynamic(dynamic);


        inviteAndShareFriendsDialog.setOnContentClickListener(new InviteAndShareFriendsDialog.OnContentClickListener() {
            @Override
            public void onQQClick() {
                ShareManager.getInstance().shareQQ(activity, shareEntity);
                // Each platform share is followed by a forward count request through
                // shareBookCount, which calls getBook() on the post.
                shareBookCount(dynamic.getBook().getBookId());
            }

            @Override
            public void onQzoneClick() {
                ShareManager.getInstance().shareQQZONE(activity, shareEntity);
                shareBookCount(dynamic.getBook().getBookId());
            }

            @Override
            public void onSinaClick() {
                ShareManager.getInstance().shareWEIBO(activity, shareEntity);
                shareBookCount(dynamic.getBook().getBookId());
            }

            @Override
            public void onWinxinClick() {
                ShareManager.getInstance().shareWX(activity, shareEntity);
                shareBookCount(dynamic.getBook().getBookId());

            }

            @Override
            public void onWinxinCircleClick() {

                ShareManager.getInstance().shareWXQ(activity, shareEntity);
                shareBookCount(dynamic.getBook().getBookId());
            }

            @Override
            public void onReportClick() {
                // Report closes the dialog and opens ReportActivity with the post id and the
                // author id as an int, but only when the post has an author.
                inviteAndShareFriendsDialog.dismiss();
                if (dynamic.getUser() != null) {
                    Intent intent = new Intent(activity, ReportActivity.class);
                    intent.putExtra("dynamicId", dynamic.getDynamicId());
                    intent.putExtra("beUserId", (int) dynamic.getUser().getUserId());
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onCollectionClick() {
                // Requests the opposite of the current collect state.
                collection(!dynamic.isCollect(), dynamic);
            }

            @Override
            public void onTimePrintClick() {
                // Opens the share input dialog with the book id and the share entity's content.
                ShareManager.getInstance().showShareInputDialog(activity, dynamic.getBook().getBookId(), shareEntity.getContent());
            }
        });
    }

    /**
     * Reports one forward of the book. Both callbacks are empty, so the outcome is not shown
     * anywhere.
     */
    public void shareBookCount(int bookId) {
        BookRequest.forwardBook(bookId, new OkHttpClientManager.ResultCallback<BookResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(BookResponse response) {

            }
        });
    }


    /**
     * The same userCollectDynamic request is used both to collect and to uncollect. Only a
     * response code of 0 shows a toast and updates the dialog and the Dynamic; errors do nothing.
     */
    private void collection(boolean collectionType, Dynamic dynamic) {
        HomeRequest.userCollectDynamic((int) UserDataManeger.getInstance().getUserInfo().getUserId(), dynamic.getDynamicId(), new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {


            }

            @Override
            public void onResponse(BaseResponse response) {
                if (response.getErrorModel().getCode() == 0) {

                    if (collectionType) {
                        ToastUtils.showShort("收藏成功");
                    } else {
                        ToastUtils.showShort("取消收藏成功");
                    }

                    // Updates whichever dialog the field holds when the response arrives.
                    inviteAndShareFriendsDialog.setCollectionState(collectionType);
                    dynamic.setIsCollect(collectionType);


                }


            }
        });

    }


    /**
     * Replaces the element without notifying the adapter, so the row changes only when it is next
     * bound.
     */
    public void refresh(int truePosition, Dynamic data) {
        dynamicList.set(truePosition, data);
    }

    /**
     * Ids are positions, so a row's id changes when items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, whatever the list contains.
        if (position == 0) {
            return TYPE_TITLE;
        } else {
            return TYPE_COMPANY;
        }
    }
}
