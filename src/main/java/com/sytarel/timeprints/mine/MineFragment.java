/*
 * Builds the user's profile page: it inflates the layout, wires every entry to a click handler,
 * and refills the page from a MineRequest.appIndex response. That request runs on each onResume
 * and each time a hidden fragment is shown again. Each successful response copies the head URL and
 * rank data into the stored User, then renders the name, ID, counters, cart badge, order-status
 * strip and user-type icon. Between onStart and onStop the fragment is registered with EventBus,
 * so a MessageBus event re-queries RedDotDataManager for the red-dot keys. Clicks open the
 * matching activity; the invite entry first requires a bound phone number.
 */
package com.sytarel.timeprints.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.RedDotDataManager;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.login.BindPhoneActivity;
import com.sytarel.timeprints.model.MessageBus;
import com.sytarel.timeprints.model.OrderStatusWithNum;
import com.sytarel.timeprints.model.UserBalance;
import com.sytarel.timeprints.model.UserDetail;
import com.sytarel.timeprints.mview.MHorizontalScrollView;
import com.sytarel.timeprints.mview.bgabadgeview.BGABadgeRelativeLayout;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.AppIndexResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.ConstantShow;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends Fragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView; request() and onHiddenChanged treat a null value as
     * "view not created yet" and do nothing.
     */
    private ViewGroup viewGroup;

    /**
     * Shown once in onCreateView and dismissed by the first appIndex callback, success or error;
     * each later callback dismisses it again.
     */
    public ProgressDialogUtils dialog;

    private TextView nameTv;             //名称
    private TextView idTv;               //ID

    private TextView tv_fragment_mine_follows;
    private TextView tv_fragment_mine_collections;
    private TextView tv_fragment_mine_fans;

    private RelativeLayout rl_fragment_mine_myphoto;

    private LinearLayout ll_fragment_mine_collections;
    private LinearLayout ll_fragment_mine_fans;
    private LinearLayout ll_fragment_mine_follow;

    private RelativeLayout rl_fragment_mine_myorder;
    private RelativeLayout rl_fragment_mine_voucher;
    private RelativeLayout rl_fragment_mine_settings;
    private RelativeLayout rl_fragment_mine_mymate;
    private RelativeLayout rl_fragment_mine_cart;
    private RelativeLayout rl_fragment_mine_exchange;

    private RelativeLayout rl_head;

    private BGABadgeRelativeLayout cartImageLayout;

    private RelativeLayout rlFragmentMineMyWallet;

    private RelativeLayout rlFragmentMineInvite;

    private UserBalance userBalance;

    private ImageView iv_head_small;
    private boolean hasNewMessage;


    /**
     * Order-status entries from the latest response; initData builds one strip item per entry.
     */
    private List<OrderStatusWithNum> orderStatus;

    private MHorizontalScrollView m_horizontal;

    /**
     * User type from the latest detail: "1" and "2" choose the type icon, and the value is passed
     * to MyInviteActivity as the "type" extra, so it is null until a response with a detail
     * arrives.
     */
    private String type;

    private ImageView ivUserType;

    private ImageView headImg;

    /**
     * URL last loaded into headImg; initData compares against it so an unchanged avatar is not
     * reloaded on every resume.
     */
    String headURL;

    /**
     * Latest detail from the server; initData runs only when this is non-null.
     */
    private UserDetail userDetail;

    RelativeLayout rl_head_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the XML root have no parent to resolve
        // against.
        viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_mine, null, false);
        dialog = new ProgressDialogUtils(getContext(), false);
        // The dialog must exist before showDialog, and the view must be inflated before initView
        // finds its children, which the network callbacks later write to.
        showDialog();
        initView();
        // Only the red dots are refreshed here; the data request itself starts from onResume,
        // which follows view creation.
        updateData();
        return viewGroup;
    }

    /**
     * Runs when the fragment is switched with show/hide rather than resumed, so the page is
     * refreshed there as well; before the view exists the refresh is skipped.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("HLJ", "重新加载");
            if (viewGroup != null) {
                RedDotDataManager.hasNew("reddotuser");
                RedDotDataManager.hasNew("reddotsystem");
                request();
            }
        }
    }

    /**
     * Asks RedDotDataManager about the "reddotuser" and "reddotsystem" keys and ignores any return
     * value; the manager decides what follows.
     */
    private void updateData() {
        RedDotDataManager.hasNew("reddotuser");
        RedDotDataManager.hasNew("reddotsystem");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so data changed in an opened activity appears once the user
        // comes back.
        request();
    }

    /**
     * 通知监听
     */
    @Subscribe
    public void onEventMainThread(MessageBus event) {
        //更新小红点
        updateData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration stays balanced with onStop; EventBus rejects a second registration of the
        // same subscriber, so MessageBus events reach onEventMainThread only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        headImg = (ImageView) viewGroup.findViewById(R.id.mine_head_img);
        // Placeholder avatar until initData loads the real head URL.
        headImg.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.head_circle));
        // Opens BigImageActivity with the avatar's on-screen position, its size and the head URL
        // stored in UserDataManeger, which request() keeps up to date.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BigImageActivity.class);
                // getLocationOnScreen fills the array as [x, y] in screen pixels.
                int[] xy = new int[2];
                headImg.getLocationOnScreen(xy);
                intent.putExtra("locationX", xy[0]);
                intent.putExtra("locationY", xy[1]);
                intent.putExtra("width", headImg.getWidth());
                intent.putExtra("height", headImg.getHeight());
                intent.putExtra("url", UserDataManeger.getInstance()
                        .getUserInfo().getHeadURL());
                startActivity(intent);
                // Passing 0 for both animations suppresses the default activity transition.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        rl_head_title = (RelativeLayout) viewGroup.findViewById(R.id.rl_head_title);
        nameTv = (TextView) viewGroup.findViewById(R.id.tv_name);
        idTv = (TextView) viewGroup.findViewById(R.id.tv_id);
        tv_fragment_mine_follows = (TextView) viewGroup.findViewById(R.id.tv_fragment_mine_follows);
        tv_fragment_mine_collections = (TextView) viewGroup.findViewById(R.id.tv_fragment_mine_collections);
        tv_fragment_mine_fans = (TextView) viewGroup.findViewById(R.id.tv_fragment_mine_fans);
        ll_fragment_mine_collections = (LinearLayout) viewGroup.findViewById(R.id.ll_fragment_mine_collections);
        ll_fragment_mine_fans = (LinearLayout) viewGroup.findViewById(R.id.ll_fragment_mine_fans);
        ll_fragment_mine_follow = (LinearLayout) viewGroup.findViewById(R.id.ll_fragment_mine_follow);

        rl_fragment_mine_myorder = (RelativeLayout) viewGroup.findViewById(R.id.rl_fragment_mine_myorder);

        rl_head = (RelativeLayout) viewGroup.findViewById(R.id.rl_head);
        iv_head_small = (ImageView) viewGroup.findViewById(R.id.iv_head_small);

        rl_fragment_mine_voucher = (RelativeLayout) viewGroup.findViewById(R.id.rl_fragment_mine_voucher);
        rl_fragment_mine_settings = (RelativeLayout) viewGroup.findViewById(R.id.rl_fragment_mine_settings);
        rl_fragment_mine_mymate = (RelativeLayout) viewGroup.findViewById(R.id.rl_fragment_mine_mymate);
        rl_fragment_mine_exchange = (RelativeLayout) viewGroup.findViewById(R.id.rl_fragment_mine_exchange);
        rl_fragment_mine_cart = (RelativeLayout) viewGroup.findViewById(R.id.rl_fragment_mine_cart);

        m_horizontal = (MHorizontalScrollView) viewGroup.findViewById(R.id.m_horizontal);
        rlFragmentMineMyWallet = (RelativeLayout) viewGroup.findViewById(R.id.rl_fragment_mine_mywallet);
        rlFragmentMineInvite = (RelativeLayout) viewGroup.findViewById(R.id.rl_fragment_mine_invite);
        rl_fragment_mine_myphoto = (RelativeLayout) viewGroup.findViewById(R.id.rl_fragment_mine_myphoto);

        // Every entry shares this fragment as its listener; onClick tells them apart by comparing
        // view references.
        rl_head_title.setOnClickListener(this);
        ll_fragment_mine_collections.setOnClickListener(this);
        ll_fragment_mine_fans.setOnClickListener(this);
        ll_fragment_mine_follow.setOnClickListener(this);
        rl_fragment_mine_cart.setOnClickListener(this);
        rl_fragment_mine_myorder.setOnClickListener(this);
        rl_fragment_mine_voucher.setOnClickListener(this);
        rl_fragment_mine_settings.setOnClickListener(this);
        rl_fragment_mine_exchange.setOnClickListener(this);
        rl_fragment_mine_mymate.setOnClickListener(this);
        rlFragmentMineMyWallet.setOnClickListener(this);

        rlFragmentMineInvite.setOnClickListener(this);

        rl_fragment_mine_myphoto.setOnClickListener(this);

        cartImageLayout = (BGABadgeRelativeLayout) viewGroup.findViewById(R.id.rl_badge_shopping);
        cartImageLayout.getmBadgeViewHeler().setmBadgeBgColor(getResources().getColor(R.color.CN1));

        ivUserType = (ImageView) viewGroup.findViewById(R.id.iv_user_type);
    }

    /**
     * Both dialog helpers skip the call when the fragment has no context, for example when a
     * network callback arrives after detachment.
     */
    private void showDialog() {
        if (getContext() != null) {
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (getContext() != null) {
            dialog.dismiss();
        }
    }

    /**
     * Callbacks write straight to views found in initView, so the early return also keeps them
     * from running before those views exist.
     */
    public void request() {
        if (viewGroup == null) {
            return;
        }
        MineRequest.appIndex(new OkHttpClientManager.ResultCallback<AppIndexResponse>() {
            @Override
            public void onError(Exception e) {
                dismissDialog();
            }

            @Override
            public void onResponse(AppIndexResponse response) {
                // Dismissing first closes the dialog even if applying the response throws below.
                dismissDialog();
                try {
                    userDetail = response.getUserDetail();
                    // The stored User changes only when a detail with a non-null head URL arrives:
                    // head URL, ranking and rank type are copied, then saved through seveUserInfo.
                    if (userDetail != null && userDetail.getHeadURL() != null) {
                        User user = UserDataManeger.getInstance().getUserInfo();
                        user.setHeadURL(userDetail.getHeadURL());
                        user.setRanking(response.getUserDetail().getRanking());
                        user.setRankType(response.getUserDetail().getRankType());
                        UserDataManeger.getInstance().seveUserInfo(user);
                    }
                    hasNewMessage = response.isHasNewMessage();
                    orderStatus = response.getOrderStatus();

                    // For example, a count of 3 shows the text badge "3"; 0 or a negative count
                    // hides the badge.
                    int shoppingCartCount = response.getShoppingCartCount();
                    if (shoppingCartCount > 0) {
                        cartImageLayout.showTextBadge("" + shoppingCartCount);
                    } else {
                        cartImageLayout.hiddenBadge();
                    }
                    userBalance = response.getUserBalance();
                    // initData reads orderStatus as well, which was set from this same response
                    // just above.
                    if (userDetail != null) {
                        initData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        setRank(userDetail);
        nameTv.setText(userDetail.getName());
        idTv.setText("ID: " + userDetail.getUserId());

        // An empty head URL resets the default circle; otherwise the photo is reloaded only when
        // the URL differs from the one last loaded.
        if (TextUtils.isEmpty(userDetail.getHeadURL())) {
            headImg.setImageResource(R.drawable.head_circle);
        } else {
            if (TextUtils.isEmpty(headURL) || !headURL.equals(userDetail.getHeadURL())) {
                headURL = userDetail.getHeadURL();
                PhotoManager.getInstance().loadClirlcPhoto(
                        userDetail.getHeadURL(), headImg,
                        R.drawable.head_circle);
            }
        }

        // Counters are turned into text by string concatenation, so setText gets a string rather
        // than an int resource id.
        tv_fragment_mine_follows.setText(new String(userDetail.getFavoriteNum() + ""));
        tv_fragment_mine_collections.setText(userDetail.getCollectNum() + "");
        tv_fragment_mine_fans.setText(userDetail.getFansNum() + "");
        // The strip is rebuilt from scratch on each call, one inflated item_m_horizontal view per
        // order status.
        List<View> views = new ArrayList<>();
        for (OrderStatusWithNum orderStatusWithNum : orderStatus) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_m_horizontal, null);
            ImageView image = (ImageView) itemView.findViewById(R.id.img_item);
            BGABadgeRelativeLayout rlItemBadge = (BGABadgeRelativeLayout) itemView.findViewById(R.id.rl_badge);
            rlItemBadge.getmBadgeViewHeler().setmBadgeBgColor(getResources().getColor(R.color.CN1));
            // Shows the count as a badge when it is positive; for example, num 2 shows "2" and num
            // 0 hides the badge.
            if (orderStatusWithNum.getNum() > 0) {
                rlItemBadge.showTextBadge(orderStatusWithNum.getNum() + "");
            } else {
                rlItemBadge.hiddenBadge();
            }

            // Values 1 to 4 each select a fixed status drawable; any other value leaves the image
            // from the item layout.
            int dictValue = orderStatusWithNum.getDictValue();
            if (dictValue == 1) {
                image.setImageResource(R.drawable.daifukuan_0312);
            } else if (dictValue == 3) {
                image.setImageResource(R.drawable.yinshuazhong_0312);
            } else if (dictValue == 2) {
                image.setImageResource(R.drawable.yifahuo_0312);
            } else if (dictValue == 4) {
                image.setImageResource(R.drawable.yiwancheng_0312);
            }

            TextView name = (TextView) itemView.findViewById(R.id.tv_item_name);
            name.setText(orderStatusWithNum.getOutName());
            views.add(itemView);
        }
        m_horizontal.setData(views);
        // The clicked strip position goes to MyOrderActivity as "page"; the separate "my order"
        // entry always opens page 0.
        m_horizontal.setOnClick(new MHorizontalScrollView.IClick() {
            @Override
            public void click(int position) {
                Intent in = new Intent();
                in.setClass(getActivity(), MyOrderActivity.class);
                in.putExtra("page", position);
                startActivity(in);
            }
        });
        type = userDetail.getType();
        ivUserType.setVisibility(View.VISIBLE);
        // TextUtils.equals accepts null, so a missing type falls to the last branch; INVISIBLE
        // hides the icon but keeps its space in the layout.
        if (TextUtils.equals(type, "1")) {
            ivUserType.setImageResource(R.drawable.ic_person_type);
        } else if (TextUtils.equals(type, "2")) {
            ivUserType.setImageResource(R.drawable.ic_ditch_type);
        } else {
            ivUserType.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The rank badge comes from rankType and the header background from ranking through
     * ConstantShow; a background id of 0 clears the background and gives a 58x58 dp box, any other
     * id gives 58x68 dp.
     */
    private void setRank(UserDetail userDetail) {
        iv_head_small.setImageResource(ConstantShow.getRankDrawable(userDetail.getRankType()));
        int bg = ConstantShow.getMyBgDrawable(userDetail.getRanking());
        rl_head.setBackgroundResource(bg);
        RelativeLayout.LayoutParams relParams = null;
        if (bg == 0) {
            relParams = new RelativeLayout.LayoutParams(
                    DisplayUtil.dip2px(getActivity(), 58), DisplayUtil.dip2px(getActivity(), 58));
        } else {
            relParams = new RelativeLayout.LayoutParams(
                    DisplayUtil.dip2px(getActivity(), 58),
                    DisplayUtil.dip2px(getActivity(), 68));
        }
        // The new params replace whatever rl_head had from XML, so vertical centering is the only
        // rule left.
        relParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rl_head.setLayoutParams(relParams);
    }

    /**
     * Independent if checks rather than else-if; since all the views are distinct, at most one
     * branch runs per click.
     */
    @Override
    public void onClick(View view) {
        if (view == rl_head_title) {
            PersonalActivity.startSelf(getActivity(), UserDataManeger.getInstance().getUserInfo().getUserId());
        }
        if (view == ll_fragment_mine_collections) {
            Intent intent = new Intent(getActivity(), MyCollectionActivity.class);
            // The user id is cast to int for the "searchUserId" extra; the fans and follow entries
            // below do the same.
            intent.putExtra("searchUserId", (int) UserDataManeger.getInstance().getUserInfo().getUserId());
            startActivity(intent);
        }
        if (view == ll_fragment_mine_fans) {
            Intent intent = new Intent(getActivity(), MyFansActivity.class);
            intent.putExtra("searchUserId", (int) UserDataManeger.getInstance().getUserInfo().getUserId());
            startActivity(intent);
        }
        if (view == ll_fragment_mine_follow) {
            Intent intent = new Intent(getActivity(), MyFocusActivity.class);
            intent.putExtra("searchUserId", (int) UserDataManeger.getInstance().getUserInfo().getUserId());
            startActivity(intent);
        }
        if (view == rl_fragment_mine_myorder) {
            Intent in = new Intent();
            in.setClass(getActivity(), MyOrderActivity.class);
            in.putExtra("page", 0);
            startActivity(in);
        }
        if (view == rl_fragment_mine_voucher) {
            Intent in = new Intent();
            in.setClass(getActivity(), CouponActivity.class);
            startActivity(in);
        }
        if (view == rl_fragment_mine_exchange) {
            Intent in = new Intent();
            in.setClass(getActivity(), ExchangeActivity.class);
            startActivity(in);
        }
        if (view == rl_fragment_mine_settings) {
            Intent in = new Intent(getActivity(), SettingActivity.class);
            startActivity(in);
        }
        if (view == rl_fragment_mine_mymate) {
            Intent in = new Intent();
            in.setClass(getActivity(), MyWorksActivity.class);
            startActivity(in);
        }
        if (view == rl_fragment_mine_myphoto) {
            Intent in = new Intent();
            in.setClass(getActivity(), MyPhotoListActivity.class);
            startActivity(in);
        }
        if (view == rl_fragment_mine_cart) {
            Intent in = new Intent();
            in.setClass(getActivity(), OnLineShoppingCartActivity.class);
            startActivity(in);
        }
        //我的钱包
        if (view == rlFragmentMineMyWallet) {
            Intent in = new Intent();
            in.setClass(getActivity(), MyWalletActivity.class);
            startActivity(in);
        }
        //邀请码
        if (view == rlFragmentMineInvite) {
            // The invite page needs a bound phone number; with none stored, a prompt offers
            // BindPhoneActivity (type extra 1) or cancel.
            String phoneNo = UserDataManeger.getInstance().getUserInfo().getPhoneNo();
            if (TextUtils.isEmpty(phoneNo)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("您需要绑定手机号才能进行此业务!");
                builder.setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // dismissDialog closes the progress dialog field; the alert closes itself
                        // when either button is pressed.
                        dismissDialog();
                        Intent intent = new Intent(getActivity(),
                                BindPhoneActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        dismissDialog();
                    }
                });
                builder.show();
            } else {
                Intent in = new Intent();
                in.setClass(getActivity(), MyInviteActivity.class);
                // Passes the type from the last response, so it may be null when no response has
                // arrived.
                in.putExtra("type", type);
                startActivity(in);
            }
        }
    }

}
