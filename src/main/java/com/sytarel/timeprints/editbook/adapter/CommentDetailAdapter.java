/*
 * Drives a comment page for one shared-book post. The first row shows the post: author, cover,
 * title, description and the users who favorited it. The last row is a footer, and each row
 * between them is one comment. The constructor receives the post and the comment list,
 * getItemCount and getItemViewType map positions to those rows, and onBindViewHolder fills them.
 * For the header, setClickListener wires taps to profile screens, the reader, the favorite toggle
 * in like() and a share dialog built by initInViteAndShareDialog. Network callbacks write their
 * results back into the shared Dynamic and the header views, so a later rebind shows the updated
 * state.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sytarel.timeprints.circle.ReportActivity;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.comment.CustomTagHandler;
import com.sytarel.timeprints.editbook.utils.AnimUtil;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.mine.PersonalActivity;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.model.UserEvaluateDynamic;
import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.mview.emoticon.AndroidEmoji;
import com.sytarel.timeprints.mview.mydialog.InviteAndShareFriendsDialog;
import com.sytarel.timeprints.mview.mydialog.dialog.WaitDialog;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.BookResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.share.ShareEntity;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.ConstantShow;
import com.sytarel.timeprints.utils.DateUtil;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.GildeConstantShow;
import com.sytarel.timeprints.utils.MyOpenActivityManager;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.List;

/**
 * 评论界面主题适配器
 *
 */

public class CommentDetailAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {


    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; adapter
     * position 0 is the header, positions 1..list.size() are comments and list.size()+1 is the
     * footer.
     */
    private static final int TYPE_EMPTY = 3;//为空了 提示Nodata

    private static final int TYPE_HEAD = 2;

    private static final int TYPE_FOOTER = 1;

    private static final int TYPE_ITEM = 0;

    /**
     * Receives the comment behind a tapped comment row; while it is null, row taps do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    CustomTagHandler cth;
    Activity context;
    /**
     * Raw list whose elements are cast to UserEvaluateDynamic in onBindViewHolder; comment at list
     * index k is shown at adapter position k+1.
     */
    List list;
    /**
     * The post shown in the header; like(), updateTextCountAndStatus and collection change its
     * favorite, collect and favorite-user state in place after a server response.
     */
    Dynamic dynamic;

    private WaitDialog waitDialog;
    /**
     * Non-null only between showWaitDialog and hideWaitDialog, which is how both methods know
     * whether a dialog is up.
     */
    private ProgressDialog progressDialog;

    /**
     * True while a favorite request from like() is in flight; taps on the like icon are ignored
     * until the response or error callback resets it.
     */
    boolean isDian = false;
    /**
     * View animated by AnimUtil when a share dialog opens, and animated back by the dialog's
     * dismiss listener.
     */
    ImageView comment_iv_all;
    /**
     * The current share dialog; each open dismisses and replaces it, so at most one is held here.
     */
    InviteAndShareFriendsDialog inviteAndShareFriendsDialog;

    /**
     * The list and Dynamic references are kept as given, so changes the caller makes to them
     * appear on the next notify or rebind.
     */
    public CommentDetailAdapter(Activity context, List list,
                                Dynamic dynamic, CustomTagHandler cth,ImageView comment_iv_all) {
        this.comment_iv_all=comment_iv_all;
        this.list = list;
        this.dynamic = dynamic;
        this.context = context;
        this.cth = cth;
    }

    /**
     * Only comment rows register this adapter as their click listener (in onCreateViewHolder), and
     * onBindViewHolder tags each with its UserEvaluateDynamic, so the cast matches the row that
     * was tapped.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (UserEvaluateDynamic) v.getTag());
        }
    }

    /**
     * Callback for taps on a whole comment row, given the tapped view and the comment bound to it.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, UserEvaluateDynamic data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The footer test comes first because it depends on the list size. Example: with 3 comments
     * the count is 5, so position 4 is the footer, 0 the header and 1 to 3 are comments.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == list.size() + 1) {//尾
            return TYPE_FOOTER;
        }
        if (position == 0) {//头
            return TYPE_HEAD;
        }
        if (list.size() == 0) {//暂无数据
            return TYPE_EMPTY;
        }

        return TYPE_ITEM;
    }


    /**
     * Inflates one layout per type without a parent; the row click listener is attached here once
     * per created comment view rather than on every bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        if (viewType == TYPE_FOOTER) {//尾部
            View view = LayoutInflater.from(context).inflate(R.layout.foot_view_comment, null);
            return new FooterViewHolder(view);
        }

        if (viewType == TYPE_HEAD) {//头部
            View view = LayoutInflater.from(context).inflate(R.layout.head_view_comment, null);
            return new HeadViewHolder(view);
        }

        if (viewType == TYPE_ITEM) {//评论条目
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            view.setOnClickListener(this);
            return new ItemViewHolder(view);
        }
        return null;
    }

    /**
     * Dispatches on the holder's class: the header reads only the shared Dynamic, comment rows
     * read list.get(i - 1), and the footer needs no binding.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof HeadViewHolder) {

            // Either the author or the book may be null; every branch below then falls back to a
            // default drawable or hides the related views.
            final UserWithFollow user = dynamic.getUser();
            final BookWithFrontCover book = dynamic.getBook();


            if (user != null) {
                PhotoManager.getInstance().loadClirlcPhoto(user.getHeadURL(), ((HeadViewHolder) holder).head_icon,
                        R.drawable.head_circle);
                ((HeadViewHolder) holder).tv_name.setText(user.getName());
                //设置右上角水印
                ((HeadViewHolder) holder).ivHeadRight.setImageResource(ConstantShow.getRankDrawable(user.getRankType()));
            } else {
                ((HeadViewHolder) holder).head_icon.setImageResource(R.drawable.head_circle);
            }


            //头部圆环背景和默认背景根据 头部圆环的内径进行调整长宽
            int drawableIsDefault = user != null ? ConstantShow.getCircleBgDrawable(user.getRanking()) : 0;

            ((HeadViewHolder) holder).rlHead.setBackgroundResource(drawableIsDefault);

            // When the ring background resource is 0 (no author, or no ring for that ranking)
            // setBackgroundResource clears the background and the box is 32x32 dp; with a ring it
            // is 32x39 dp. Either way it gets a 12 dp left margin, 2 dp bottom padding and
            // vertical centering.
            RelativeLayout.LayoutParams layoutParams = null;
            if(drawableIsDefault==0){

                layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 32),DisplayUtil.dip2px(context, 32));

            }else{
                layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 32),DisplayUtil.dip2px(context, 39));
            }
            layoutParams.setMargins(DisplayUtil.dip2px(context, 12),0,0,0);
            ((HeadViewHolder) holder).rlHead.setPadding(0,0,0,DisplayUtil.dip2px(context, 2) );
            //垂直居中
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            ((HeadViewHolder) holder).rlHead.setLayoutParams(layoutParams);


            // Collect state picks the like icon first, but the favorite block further down sets
            // the same view again, so after binding the icon follows isFavorite, the flag the like
            // click toggles.
            if (dynamic.isCollect()) {
                ((HeadViewHolder) holder).likeImg.setImageResource(R.drawable.like_pressed_new);
            } else {
                ((HeadViewHolder) holder).likeImg.setImageResource(R.drawable.like_normal_new);
            }

            ((HeadViewHolder) holder).tv_time.setText(DateUtil.getTime(dynamic.getCreateTime()));
            //书籍封面和标题
            if (book != null) {

                // The cover picture is the first image of the front cover's image boxes. A missing
                // page, box list, first box image, or an empty list each fall back to
                // bg_default_book.
                Page page = book.getFrontCover();

                if (page != null && page.getImageBoxList() != null) {
                    if (page.getImageBoxList().size() > 0) {
                        ImageBox imageBox = page.getImageBoxList().get(0);
                        ImageBean imageBean = imageBox.getImage();
                        if (imageBean != null) {//判断图片是否取到
                            // A thumbnail processing suffix is appended to the preview URL. The
                            // bitmap goes to a SimpleTarget instead of straight into the view, so
                            // the scale type can be chosen after the image is decoded.
                            String url = imageBean.getPreviewUrl() + "|imageMogr2/thumbnail/!25p";
                            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // Uses CENTER_CROP when GildeConstantShow.isChange returns
                                    // true for this bitmap, and FIT_XY otherwise, then shows the
                                    // bitmap in the cover view.
                                    if (GildeConstantShow.isChange(CommentDetailAdapter.this.context, bitmap)) {
                                        ((HeadViewHolder) holder).bookCoverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    } else {
                                        ((HeadViewHolder) holder).bookCoverImg.setScaleType(ImageView.ScaleType.FIT_XY);
                                    }
                                    ((HeadViewHolder) holder).bookCoverImg.setImageBitmap(bitmap);
                                }
                            };
                            PhotoManager.getInstance().loadPhoto(url, simpleTarget);
                        } else {
                            ((HeadViewHolder) holder).bookCoverImg.setImageResource(R.drawable.bg_default_book);
                        }
                    } else {
                        ((HeadViewHolder) holder).bookCoverImg.setImageResource(R.drawable.bg_default_book);
                    }
                } else {
                    ((HeadViewHolder) holder).bookCoverImg.setImageResource(R.drawable.bg_default_book);
                }
                // A non-empty title is wrapped in 《》. An empty one clears the text, so a reused
                // header never keeps an earlier title.
                String title = ShareManager.getTitleFromFrontCover(book);
                if (!TextUtils.isEmpty(title)) {
                    ((HeadViewHolder) holder).bookTitle.setText("《" + title + "》");
                } else {
                    ((HeadViewHolder) holder).bookTitle.setText("");
                }
                String subtitle = ShareManager.getSubTitleFromFrontCover(book);
                ((HeadViewHolder) holder).bookSubTitle.setText(subtitle);
                ((HeadViewHolder) holder).bookTitle.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).bookSubTitle.setVisibility(View.VISIBLE);


            } else {
                ((HeadViewHolder) holder).bookTitle.setVisibility(View.GONE);
                ((HeadViewHolder) holder).bookSubTitle.setVisibility(View.GONE);

                ((HeadViewHolder) holder).bookCoverImg.setImageResource(R.drawable.bg_default_book);
            }

            // The post's text hides its view when empty and is also cleared, so stale text from an
            // earlier bind is not left behind.
            String s = dynamic.getContent();

            if (!TextUtils.isEmpty(s)) {
                ((HeadViewHolder) holder).bookDesc.setVisibility(View.VISIBLE);
                ((HeadViewHolder) holder).bookDesc.setText(s);
            } else {
                ((HeadViewHolder) holder).bookDesc.setVisibility(View.GONE);
                ((HeadViewHolder) holder).bookDesc.setText("");
            }
            //收藏
            if (dynamic.isFavorite()) {
                ((HeadViewHolder) holder).likeImg.setImageResource(R.drawable.like_pressed_new);
            } else {
                ((HeadViewHolder) holder).likeImg.setImageResource(R.drawable.like_normal_new);
            }

            // A new horizontal layout manager and CircleImageAdapter are created on every header
            // bind; like() builds another CircleImageAdapter after each successful toggle.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((HeadViewHolder) holder).like_rv.setLayoutManager(llm);


            // The favorite count shown next to the strip is the size of the favorite-user list,
            // with a null list counting as 0. The count view is hidden at 0.
            CircleImageAdapter adapter = new CircleImageAdapter(context, dynamic.getFavoriteUserList());
            ((HeadViewHolder) holder).like_rv.setAdapter(adapter);

            //收藏数量
            int count = dynamic.getFavoriteUserList() == null ? 0 : dynamic.getFavoriteUserList().size();
            ((HeadViewHolder) holder).likeCountTv.setText(count + "");
            //收藏按钮状态
            if (count > 0) {
                ((HeadViewHolder) holder).likeCountTv.setVisibility(View.VISIBLE);
            } else {
                ((HeadViewHolder) holder).likeCountTv.setVisibility(View.GONE);
            }

            ((HeadViewHolder) holder).moreImg.setText(dynamic.getTotalShare() + "");
            // Wires every header tap; the listeners capture this holder and the shared Dynamic, so
            // they act on the current post state.
            setClickListener(((HeadViewHolder) holder), dynamic);


        } else if (holder instanceof ItemViewHolder) {

            // Adapter position i maps to list index i - 1 because position 0 is the header.
            final UserEvaluateDynamic model = (UserEvaluateDynamic) list.get(i - 1);

            ((ItemViewHolder) holder).itemView.setTag(model);
            ((ItemViewHolder) holder).tv_time.setText(DateUtil.getTime(model.getCreateTime()));

            //评论头像
            if (!TextUtils.isEmpty(model.getUser().getHeadURL())) {
                PhotoManager.getInstance().loadClirlcPhoto(model.getUser().getHeadURL(), ((ItemViewHolder) holder).iv_head,
                        R.drawable.head_circle);
            } else {
                ((ItemViewHolder) holder).iv_head.setImageResource(R.drawable.head_circle);
            }
            //名称
            if (!TextUtils.isEmpty(model.getUser().getName())) {
                ((ItemViewHolder) holder).tv_user_name.setText(model.getUser().getName());
            } else {
                ((ItemViewHolder) holder).tv_user_name.setText("");
            }
            // Shows the "reply to" label and name only when the comment answers a different user.
            setBackUserName(model.getUser(), model.getEvaluationUser(), ((ItemViewHolder) holder).tv_user_bereply, ((ItemViewHolder) holder).tv_reply);
            if (!TextUtils.isEmpty(model.getContent())) {
                ((ItemViewHolder) holder).tv_item_mate_details_comment_content.setText(AndroidEmoji.ensure(model.getContent()));
            } else {
                ((ItemViewHolder) holder).tv_item_mate_details_comment_content.setText("");
            }
            //头部圆环背景和默认背景
            int drawableIsDefault=ConstantShow.getCommentBgDrawable(model.getUser().getRanking());

            ((ItemViewHolder) holder).rlHead.setBackgroundResource(drawableIsDefault);
            //设置头像右上角旗帜
            ((ItemViewHolder) holder).ivHeadRight.setBackgroundResource(ConstantShow.getRankDrawable( model.getUser().getRankType()));

            // Comment avatar is 28x28 dp, centered horizontally with a 2 dp margin on every side.
            // It aligns to the top of its box when getCommentBgDrawable gave 0 (no ring), and to
            // the bottom when a ring background is set.
            RelativeLayout.LayoutParams layoutParams = null;

                layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 28),DisplayUtil.dip2px(context, 28));

            if(drawableIsDefault==0){

                //与顶部对齐
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            }else{
                //与底部对齐
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int size=DisplayUtil.dip2px(context, 2);
            layoutParams.setMargins(size,size,size,size);
            ((ItemViewHolder) holder).iv_head.setLayoutParams(layoutParams);

            ((ItemViewHolder) holder).tv_user_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the commenter's profile directly through PersonalActivity, unlike the
                    // header, which goes through gotoPersonalActivity.
                    PersonalActivity.startSelf((Activity) context, model.getUser().getUserId());
                }
            });
            ((ItemViewHolder) holder).tv_user_bereply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setBackUserName makes this label visible only when the evaluation user is
                    // non-null and differs from the commenter, so a GONE label cannot receive this
                    // tap.
                    PersonalActivity.startSelf((Activity) context, model.getEvaluationUser().getUserId());
                }
            });
            ((ItemViewHolder) holder).iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalActivity.startSelf((Activity) context, model.getUser().getUserId());
                }
            });
        }
    }

    //设置点击事件
    private void setClickListener(final HeadViewHolder viewHolder, final Dynamic dynamic) {
        /**
         * 查看主人或书主人
         */
        viewHolder.head_icon.setOnClickListener(new View.OnClickListener() {
            // Both the header avatar and the name area open the post author's profile; nothing
            // happens when the post has no user.
            @Override
            public void onClick(View v) {
                if (dynamic.getUser() != null) {
                    gotoPersonalActivity(dynamic.getUser().getUserId());
                }
            }
        });
        viewHolder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dynamic.getUser() != null) {
                    gotoPersonalActivity(dynamic.getUser().getUserId());
                }
            }
        });
        /**
         * 关注按钮区域：弹出分享对话框
         */
        viewHolder.relFollow.setOnClickListener(new View.OnClickListener() {
            // Share flow from the follow area: not logged in (shared-preference flag "isLogin")
            // opens LoginActivity and stops. Otherwise it replaces any open dialog, builds one
            // with isShow false and shows it at the bottom of the window, anchored on moreImg.
            // This path requires a post author.
            @Override
            public void onClick(View v) {
                //分享
                if (!MySharedpreferences.getBoolean("isLogin")) {
                    //跳转到登陆页面
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                // Dismissing and dropping the old popup first keeps at most one share dialog on
                // screen, since the field is about to be overwritten.
                if (inviteAndShareFriendsDialog != null) {
                    //关闭旧的dialog
                    inviteAndShareFriendsDialog.dismiss();
                    inviteAndShareFriendsDialog = null;
                }
                if (dynamic.getUser() != null) {
                    //创建dialog
                    initInViteAndShareDialog(dynamic, false);
                    inviteAndShareFriendsDialog.showAtLocation(viewHolder.moreImg, Gravity.BOTTOM, 0, 0);
                    // propetyAnim runs as the dialog opens and propetyAnim2 in its dismiss
                    // listener, so every opening is paired with the closing animation.
                    AnimUtil.propetyAnim(100,comment_iv_all);
                    inviteAndShareFriendsDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            AnimUtil.propetyAnim2(100,comment_iv_all);
                        }
                    });
                }
            }
        });
        /**
         * 查看作品
         */
        viewHolder.bookCoverImg.setOnClickListener(new View.OnClickListener() {
            // Opens the reader with the book, its ids, share URL, author id and favorite flag; it
            // needs a post author, so nothing happens without one.
            @Override
            public void onClick(View arg0) {
                //跳转阅读界面
                if (dynamic.getUser() != null) {
                    MyOpenActivityManager.openBookTextActivity(context, dynamic.getBook(), dynamic.getBookId(), dynamic.getShareUrl(), dynamic.getUser().getUserId(), dynamic.getDynamicId(), dynamic.isFavorite());
                }
            }
        });
        /**
         * 收藏操作
         */
        viewHolder.likeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The requested state is the opposite of the current isFavorite; like() writes the
                // new state into the Dynamic only after the server responds.
                boolean added = !dynamic.isFavorite();
                like(added, dynamic, viewHolder.like_rv, viewHolder.likeCountTv, viewHolder.likeImg);

            }
        });
        /**
         *
         * 更多操作
         */
        viewHolder.moreImg.setOnClickListener(new View.OnClickListener() {
            // Same flow as the follow area, except the dialog is built with isShow true and no
            // post author is required.
            @Override
            public void onClick(View v) {
                //分享
                if (!MySharedpreferences.getBoolean("isLogin")) {
                    //跳转到登陆页面
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                if (inviteAndShareFriendsDialog != null) {
                    //关闭旧的dialog
                    inviteAndShareFriendsDialog.dismiss();
                    inviteAndShareFriendsDialog = null;
                }
                //创建dialog
                initInViteAndShareDialog(dynamic, true);
                inviteAndShareFriendsDialog.showAtLocation(viewHolder.moreImg, Gravity.BOTTOM, 0, 0);

                AnimUtil.propetyAnim(100,comment_iv_all);
                inviteAndShareFriendsDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AnimUtil.propetyAnim2(100,comment_iv_all);
                    }
                });

            }
        });
    }


    /**
     * Comments plus one header and one footer row; an empty list still gives 2 rows.
     */
    @Override
    public int getItemCount() {
        return list.size() + 2;
    }


    /**
     * Looks up the header views once, so onBindViewHolder and setClickListener use the fields
     * without repeated findViewById calls.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        ImageView head_icon;
        TextView tv_name;
        TextView tv_time;
        ImageView bookCoverImg;
        TextView bookTitle;
        TextView bookSubTitle;
        TextView bookDesc;
        public RecyclerView like_rv;
        ImageView likeImg;
        /**
         * Although named like an image, this is a TextView; onBindViewHolder puts the post's total
         * share count in it and it opens the share dialog.
         */
        TextView moreImg;
        TextView likeCountTv;

        LinearLayout ll_name;
        RelativeLayout relFollow;

        RelativeLayout rlHead;
        ImageView ivHeadRight;


        public HeadViewHolder(View headView) {
            super(headView);
            head_icon = (ImageView) headView.findViewById(R.id.img_head);
            tv_name = (TextView) headView.findViewById(R.id.tv_user_name);
            tv_time = (TextView) headView.findViewById(R.id.tv_dynamic_time);
            bookCoverImg = (ImageView) headView.findViewById(R.id.img_cover);
            bookTitle = (TextView) headView.findViewById(R.id.tv_book_title);
            bookSubTitle = (TextView) headView.findViewById(R.id.tv_book_sub_title);
            bookDesc = (TextView) headView.findViewById(R.id.tv_book_share_content);
            like_rv = (RecyclerView) headView.findViewById(R.id.like_rv);
            likeImg = (ImageView) headView.findViewById(R.id.img_like);
            moreImg = (TextView) headView.findViewById(R.id.img_more);
            likeCountTv = (TextView) headView.findViewById(R.id.tv_like_count);
            ll_name = (LinearLayout) headView.findViewById(R.id.ll_name);
            relFollow = (RelativeLayout) headView.findViewById(R.id.rel_follow);
            rlHead = (RelativeLayout) headView.findViewById(R.id.rl_head);
            ivHeadRight = (ImageView) headView.findViewById(R.id.iv_head_right);

        }
    }

    /**
     * The footer has nothing bound, so its holder only wraps the inflated view.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View footerView) {
            super(footerView);
        }
    }


    /**
     * Holds the views of one comment row, looked up once when the row is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_user_name;
        TextView tv_reply;
        TextView tv_user_bereply;
        TextView tv_time;
        TextView tv_like_count;
        TextView tv_item_mate_details_comment_content;
        RelativeLayout rlHead;
        ImageView ivHeadRight;

        public ItemViewHolder(View view) {
            super(view);

            iv_head = (ImageView) view.findViewById(R.id.iv_item_mate_details_comment);
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            tv_reply = (TextView) view.findViewById(R.id.tv_reply);
            tv_user_bereply = (TextView) view.findViewById(R.id.tv_user_bereply);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_like_count = (TextView) view.findViewById(R.id.tv_like_count);
            rlHead=(RelativeLayout)view.findViewById(R.id.rl_head);
            ivHeadRight= (ImageView)view.findViewById(R.id.iv_head_right);
            tv_item_mate_details_comment_content = (TextView) view.findViewById(R.id.tv_item_mate_details_comment_content);
        }
    }

    /**
     * 给评论第二行设置 名字
     *
     * @param beUser          评论的人
     * @param user            被回复的人
     * @param tv_user_bereply 被回复人名称
     * @param tv_reply        回复
     */
    private void setBackUserName(User beUser, User user, TextView tv_user_bereply, TextView tv_reply) {

        // The label shows when a replied-to user exists and has a different id from the commenter.
        // Example: commenter 7 answering user 9 shows the name of user 9; answering 7, or having
        // no evaluation user, hides both views.
        if (user != null && user.getUserId() != beUser.getUserId()) {
            tv_user_bereply.setVisibility(View.VISIBLE);
            tv_reply.setVisibility(View.VISIBLE);
            tv_user_bereply.setText(user.getName());
        } else {
            tv_reply.setVisibility(View.GONE);
            tv_user_bereply.setVisibility(View.GONE);
        }
    }


    /**
     * 关注用户
     */
    private void focus(final boolean isFocus, final int currentUserId, final Dynamic dynamic, final ImageView focusImg) {
        // Sends the follow request with both ids cast to int. On error code 0 it switches the icon
        // to bg_follow or bg_unfollow and stores the follow flag on the post author; errors are
        // ignored.
        HomeRequest.favoriteUser(currentUserId, (int) dynamic.getUser().getUserId(), new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(BaseResponse response) {
                if (response.getErrorModel().getCode() == 0) {
                    if (isFocus) {
                        focusImg.setImageResource(R.drawable.bg_follow);
                    } else {
                        focusImg.setImageResource(R.drawable.bg_unfollow);
                    }

                    dynamic.getUser().setIsFollow(isFocus);
                }
            }
        });
    }

    /**
     * 操作收藏
     *
     * @param add          收藏还是取消收藏
     * @param dynamic      受操作的动态
     * @param likeRv       recyclerview
     * @param likeTv       收藏的数量
     * @param likePartment 收藏的图标
     */
    private void like(boolean add, Dynamic dynamic, RecyclerView likeRv, TextView likeTv, ImageView likePartment) {

        // Guard against overlapping requests: a tap while a request is in flight does nothing, and
        // both callbacks clear the flag.
        if (!isDian) {
            isDian = true;
            // The request carries only the current user id and the dynamic id; whether this is an
            // add or a removal is tracked locally by add, which decides the icon, the count and
            // the list change.
            HomeRequest.userFavoriteDynamic((int) UserDataManeger.getInstance().getUserInfo().getUserId(), dynamic.getDynamicId(), new MDBaseResponseCallBack<BaseResponse>() {


                @Override
                public void onError(Exception e) {
                    isDian = false;
                }

                @Override
                public void onResponse(BaseResponse response) {

                    // Adjusts the count text and the Dynamic's favorite flags first, then swaps
                    // the icon to match the new state.
                    updateTextCountAndStatus(add, likeTv, dynamic);
                    if (add) {
                        likePartment.setImageResource(R.drawable.like_pressed_new);
                    } else {
                        likePartment.setImageResource(R.drawable.like_normal_new);
                    }

                    // Builds an entry for the current user so the favorite strip can show or drop
                    // their avatar without a reload.
                    UserWithFollow follow = new UserWithFollow();
                    User user = UserDataManeger.getInstance().getUserInfo();
                    follow.setHeadURL(user.getHeadURL());
                    follow.setIsFollow(true);
                    int ranking=user.getRanking();
                    int rankType=user.getRankType();
                    // A ranking of 0 means no rank, so the rank type is forced to -1 for this
                    // entry.
                    if(ranking==0){//说明没有排名
                        rankType=-1;
                    }
                    follow.setRanking(ranking);
                    follow.setRankType(rankType);

                    follow.setUserId(user.getUserId());
                    follow.setName(user.getName());
                    // On add, the current user is put at the front of the list, when the list
                    // exists, and the strip adapter is rebuilt from it.
                    if (add) {
                        if (dynamic.getFavoriteUserList() != null) {
                            dynamic.getFavoriteUserList().add(0, follow);
                        }
                        CircleImageAdapter adapter = new CircleImageAdapter(context, dynamic.getFavoriteUserList());
                        likeRv.setAdapter(adapter);
                    } else {
                        // List.remove(Object) drops the first element that equals() the new entry,
                        // so the removal depends on how UserWithFollow defines equality.
                        dynamic.getFavoriteUserList().remove(follow);
                        CircleImageAdapter adapter = new CircleImageAdapter(context, dynamic.getFavoriteUserList());
                        likeRv.setAdapter(adapter);
                    }
                    // Cleared only after all UI updates, so another tap is accepted once this
                    // toggle has been applied.
                    isDian = false;
                }
            });
        }
    }

    /**
     * 更新收藏动态的赞和状态
     *
     * @param add     收藏还是取消收藏
     * @param tv      收藏的数量
     * @param dynamic 受操作的动态
     */
    private void updateTextCountAndStatus(boolean add, TextView tv, Dynamic dynamic) {
        // The current count is read back from the TextView; text that does not parse leaves it at
        // 0.
        String likeCountSrt = tv.getText().toString();
        int likeCount = 0;
        try {
            likeCount = Integer.parseInt(likeCountSrt);
        } catch (Exception e) {

        }
        // Example: text "3" with add gives 4 and stays visible. Text "1" on removal gives 0 and is
        // hidden; a count below 0 is clamped to 0.
        if (add) {
            likeCount++;
            tv.setText(likeCount + "");
        } else {
            likeCount--;
            if (likeCount <= 0) {
                likeCount = 0;
            }
            tv.setText(likeCount + "");
        }
        if (likeCount == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }

        // The post keeps the new favorite flag and the count as displayed, so a later header bind
        // starts from the same state.
        dynamic.setIsFavorite(add);
        dynamic.setFavoriteCount(likeCount);
    }

    //跳转个人界面
    private void gotoPersonalActivity(long UserId) {

        // Opens the profile with a null first argument and request code 17.
        PersonalActivity.startSelfForResult(null, context, UserId, 17);

    }

    /**
     * 显示等待框
     */
    public void showWaitDialog() {
        // Calling it again while a dialog is up does nothing, so repeated calls never stack
        // dialogs.
        if (progressDialog != null) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("请稍等...");
        progressDialog.show();
    }

    /**
     * 隐藏等待框
     */
    public void hideWaitDialog() {
        // Safe to call when nothing is showing; afterwards the field is null again, so
        // showWaitDialog can create a new dialog.
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Builds a fresh share dialog and stores it in the field that the click handlers then show.
     * isShow is passed to setIsShow and the collect state is preset. The ShareEntity is built once
     * and used by every share channel.
     */
    private void initInViteAndShareDialog(final Dynamic dynamic, boolean isShow) {
        /**
         * 提交书籍、分享界面
         */
        inviteAndShareFriendsDialog = new InviteAndShareFriendsDialog(context);
        inviteAndShareFriendsDialog.setIsShow(isShow);
        inviteAndShareFriendsDialog.setCollectionState(dynamic.isCollect());
        final ShareEntity shareEntity = ShareManager.getInstance().getShareEntityFromDynamic(dynamic);

        inviteAndShareFriendsDialog.setOnContentClickListener(new InviteAndShareFriendsDialog.OnContentClickListener() {

            @Override
            public void onWinxinClick() {
                ShareManager.getInstance().shareWX(context, shareEntity);
                // Each external channel (WeChat, Moments, QQ, Qzone, Weibo) also calls
                // shareBookCount with the book id; these callbacks read dynamic.getBook() without
                // a null check.
                shareBookCount(dynamic.getBook().getBookId());
            }

            @Override
            public void onWinxinCircleClick() {
                ShareManager.getInstance().shareWXQ(context, shareEntity);
                shareBookCount(dynamic.getBook().getBookId());
            }

            @Override
            public void onQQClick() {
                ShareManager.getInstance().shareQQ(context, shareEntity);
                shareBookCount(dynamic.getBook().getBookId());
            }

            @Override
            public void onQzoneClick() {
                ShareManager.getInstance().shareQQZONE(context, shareEntity);
                shareBookCount(dynamic.getBook().getBookId());
            }

            @Override
            public void onSinaClick() {
                ShareManager.getInstance().shareWEIBO(context, shareEntity);
                shareBookCount(dynamic.getBook().getBookId());

            }

            @Override
            public void onTimePrintClick() {
                // The in-app share opens an input dialog with the book id and the share content,
                // and does not call shareBookCount.
                ShareManager.getInstance().showShareInputDialog(context, dynamic.getBook().getBookId(), shareEntity.getContent());
            }

            @Override
            public void onCollectionClick() {
                // Requests the opposite of the current collect state; collection() updates the
                // Dynamic and the dialog only after a successful response.
                boolean collect = !dynamic.isCollect();
                collection(collect, dynamic);
            }

            @Override
            public void onReportClick() {//跳转至举报界面
                // The dialog is dismissed first; the report screen then opens only when the post
                // has an author, receiving the dynamic id and the author id as an int.
                inviteAndShareFriendsDialog.dismiss();

                if (dynamic.getUser() != null) {
                    Intent intent = new Intent(context, ReportActivity.class);
                    intent.putExtra("dynamicId", dynamic.getDynamicId());
                    intent.putExtra("beUserId", (int) dynamic.getUser().getUserId());
                    context.startActivity(intent);
                }
            }

        });
    }

    /**
     * 计算分享书的次数
     *
     * @param bookId 被分享的书
     */
    public void shareBookCount(int bookId) {

        // The forward-count request runs without any handling: both callbacks are empty, so
        // sharing proceeds whatever the server answers.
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
     * 收藏动态
     *
     * @param isCollection true：收藏动态，false：取消收藏动态
     * @param dynamic      受操作的动态
     */
    private void collection(final boolean isCollection, final Dynamic dynamic) {
        // Sends the collect request with the user id cast to int. Only error code 0 shows a toast
        // and updates both the current share dialog and the Dynamic; errors and other codes leave
        // everything unchanged.
        HomeRequest.userCollectDynamic((int) UserDataManeger.getInstance().getUserInfo().getUserId(), dynamic.getDynamicId(),
                new MDBaseResponseCallBack<BaseResponse>() {

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        if (response.getErrorModel().getCode() == 0) {
                            if (isCollection) {
                                ToastUtils.showShort("收藏成功");
                            } else {
                                ToastUtils.showShort("取消收藏成功");
                            }
                            inviteAndShareFriendsDialog.setCollectionState(isCollection);
                            dynamic.setIsCollect(isCollection);
                        }
                    }
                });
    }

}
