/*
 * Shows a book's share page in a WebView, with like, comment and share actions. initView reads the
 * Dynamic from the arguments under "dynamic" and builds the page URL from its book id. It then
 * picks which buttons appear, installs the WebView clients and the menu dialog, and draws the like
 * state. The like field is shared between the click handler and the network callback: a tap flips
 * it at once and a failed request flips it back. Liking and sharing both check the isLogin
 * preference and open the login screen when it is false. Menu choices go to the host
 * BookTextActivity.
 */
package com.sytarel.timeprints.editbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.discover.DiscoverCommentActivity;
import com.sytarel.timeprints.editbook.BookTextActivity;
import com.sytarel.timeprints.editbook.utils.AnimUtil;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.model.BookSelected;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.MyWebView;
import com.sytarel.timeprints.mview.mydialog.InviteAndShareFriendsDialog;
import com.sytarel.timeprints.mview.mydialog.ModelChooseDialog;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.BookResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.share.ShareEntity;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.MySharedpreferences;

public class BookTextFragment extends Fragment implements View.OnClickListener, ModelChooseDialog.OnContentClickListener {

    private ViewGroup viewGroup;
    /**
     * Whether the current user likes this dynamic; seeded from isFavorite and mirrored on screen
     * through setStates.
     */
    boolean like ;
    /**
     * Rebuilt on every shareWork call, with any earlier instance dismissed first.
     */
    InviteAndShareFriendsDialog inviteAndShareFriendsDialog;
    ImageView circle_iv_all;

    private MyWebView webView;
    ImageView ivGood;
    TextView tvStart;
    RelativeLayout rl_right_btn2, rl_right_btn1;
    LinearLayout ll_other;
    ModelChooseDialog modelChooseDialog;
    RelativeLayout right;
    BookTextActivity onTabSwitch;
    Dynamic dynamic;
    String url = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_book_text, null, false);
        initView(viewGroup);
        return viewGroup;
    }


    private void initView(ViewGroup viewGroup) {
        Bundle bundle = getArguments();
        dynamic = (Dynamic) bundle.getSerializable("dynamic");
        // The page is addressed by book id alone, so a dynamic with bookId 42 loads the page with
        // bookId=42 in its query.
        url="http://www.photobook-share.example/wx_share.html?bookId="+dynamic.getBookId();
        like = dynamic.isFavorite();
        ImageView rl_back_btn1 = (ImageView) viewGroup.findViewById(R.id.back_btn);
        ProgressBar pb = (ProgressBar) viewGroup.findViewById(R.id.pb);
        circle_iv_all = (ImageView) viewGroup.findViewById(R.id.circle_iv_all);
        right = (RelativeLayout) viewGroup.findViewById(R.id.right);
        rl_right_btn1 = (RelativeLayout)viewGroup.findViewById(R.id.rl_right_btn1);
        rl_right_btn1.setOnClickListener(this);
        ll_other = (LinearLayout) viewGroup.findViewById(R.id.ll_other);
        // A positive dynamic id makes ll_other visible; zero or a negative id instead shows
        // rl_right_btn1, which calls shareWork. The comment screen and the like request both send
        // this dynamic id.
        if (dynamic.getDynamicId() > 0) {
            ll_other.setVisibility(View.VISIBLE);
        } else {
            rl_right_btn1.setVisibility(View.VISIBLE);
        }
        TextView textTitle = (TextView) viewGroup.findViewById(R.id.textleft);
        String bookTitle = dynamic.getBook().getName();
        String titleTitle = ShareManager.getTitleFromFrontCover(dynamic.getBook());
        // The front-cover title wins; if it is null or empty, the book's name is shown instead.
        String last_title = TextUtils.isEmpty(titleTitle) ? bookTitle : titleTitle;

        textTitle.setText(last_title);
        rl_right_btn2 = (RelativeLayout) viewGroup.findViewById(R.id.rl_right_btn2);
        rl_right_btn2.setOnClickListener(this);
        webView = (MyWebView) viewGroup.findViewById(R.id.webView);

        ivGood = (ImageView) viewGroup.findViewById(R.id.iv_good);
        tvStart = (TextView) viewGroup.findViewById(R.id.tv_start);
        circle_iv_all = (ImageView) viewGroup.findViewById(R.id.circle_iv_all);
        RelativeLayout rl_add_good = (RelativeLayout) viewGroup.findViewById(R.id.rl_add_good);
        RelativeLayout rl_comment = (RelativeLayout) viewGroup.findViewById(R.id.rl_comment);
        RelativeLayout rl_share = (RelativeLayout) viewGroup.findViewById(R.id.rl_share);


        rl_comment.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        rl_add_good.setOnClickListener(this);
        rl_back_btn1.setOnClickListener(this);
        webView = (MyWebView) viewGroup.findViewById(R.id.webView);


        // The title fades in as the page scrolls down
        textTitle.setTextColor(Color.argb(0,58,58,58));
        webView.setOnScrollChangeListener(new MyWebView.OnScrollChangeListener() {
            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

                // Back at the top, the title becomes fully transparent again.
                textTitle.setTextColor(Color.argb(0,58,58,58));
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }


            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Alpha rises three units per pixel of scroll: t = 0 gives 0, t = 50 gives 150 and
                // t = 85 gives 255. From 86 on it is held at 255, so for non-negative t the value
                // never leaves the 0 to 255 range.
                if(t<86)
                {
                    textTitle.setTextColor(Color.argb(t*3,58,58,58));
                }
                else
                {
                    textTitle.setTextColor(Color.argb(255,58,58,58));
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView instead of an external browser; returning
                // true tells the WebView the navigation is handled here.
                webView.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // The bar is shown before loading and hidden when progress reaches 100; values below 100
        // only move it.
        pb.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript is turned on for the share page, and zoom controls stay off.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        // Loaded only after the scroll, page and progress clients are installed, so the first load
        // already reports to them.
        webView.loadUrl(url);

        modelChooseDialog = new ModelChooseDialog(getActivity(), right);
        modelChooseDialog.setOnContentClickListener(this);
        // 3 is passed here and choices 1 and 2 are handled in onModelChoose; the photo fragment
        // passes 2 and handles 1 and 3.
        modelChooseDialog.setDefault(3);

        // Draws the starting like state read from the dynamic.
        setStates(like);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:

                getActivity().finish();
                break;
            case R.id.rl_right_btn1:
                shareWork();
                break;
            case R.id.rl_add_good:
                // A logged-out user is sent to login and the like state is left untouched.
                if (!MySharedpreferences.getBoolean("isLogin")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    return;
                }
                // The button flips before the request is sent. If the request fails, the
                // displayed state is changed back.
                like = like ? false : true;
                setStates(like);
                // like sends the same request whichever way the state was just flipped.
                like();
                break;
            case R.id.rl_comment:
                Intent intent = new Intent(getActivity(), DiscoverCommentActivity.class);
                // The comment screen receives the dynamic id under the key userdynamicId.
                intent.putExtra("userdynamicId", dynamic.getDynamicId());
                startActivity(intent);
                break;
            case R.id.rl_share:
                shareWork();
                break;
            case  R.id.rl_right_btn2:
                modelChooseDialog.showDialog();
                break;
        }
    }

    /**
     * Opens the share popup for a logged-in user, otherwise the login screen. The popup is shown
     * at the bottom using rl_right_btn2 as its anchor. circle_iv_all is animated with propetyAnim
     * when the popup opens and with propetyAnim2 when it is dismissed.
     */
    public void shareWork() {
        if (!MySharedpreferences.getBoolean("isLogin")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            // Dismissing and dropping the earlier popup keeps only one on screen before a new one
            // is built.
            if (null != inviteAndShareFriendsDialog) {
                inviteAndShareFriendsDialog.dismiss();
                inviteAndShareFriendsDialog = null;
            }
            // Built here with isShow set to true and no BookSelected.
            initInViteAndShareDialog(dynamic, true, null);
            inviteAndShareFriendsDialog.showAtLocation(rl_right_btn2, Gravity.BOTTOM, 0, 0);
            AnimUtil.propetyAnim(100l, circle_iv_all);
            inviteAndShareFriendsDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    AnimUtil.propetyAnim2(100l, circle_iv_all);
                }
            });
        }
    }


    /**
     * Sets the label and icon from the argument, not from the field, so callers pass the state
     * they want shown.
     */
    public void setStates(boolean like) {
        if(like){
            tvStart.setText("已赞");
            ivGood.setImageResource(R.drawable.ground_good_big_ok);
        }else{
            tvStart.setText("点赞");
            ivGood.setImageResource(R.drawable.ground_good_big);
        }
    }

    /**
     * Reports a share of the book to the server; both the reply and any error are ignored, so a
     * failed report has no visible effect.
     */
    public void shareBookCount(int bookId) {
        BookRequest.forwardBook(bookId, new OkHttpClientManager.ResultCallback<BookResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(BookResponse bookResponse) {

            }
        });
    }


    /**
     * Sends the favorite request for the logged-in user's id, cast to int, and this dynamic. A
     * network error flips like back and redraws it; onResponse keeps the new state.
     */
    private void like() {
        HomeRequest.userFavoriteDynamic((int) UserDataManeger.getInstance().getUserInfo().getUserId(),
                dynamic.getDynamicId(), new MDBaseResponseCallBack<BaseResponse>() {
                    @Override
                    public void onError(Exception e) {
                        like = !like;
                        setStates(like);
                    }

                    @Override
                    public void onResponse(BaseResponse baseResponse) {

                    }
                });
    }

    /**
     * Creates the share popup for the given dynamic and wires its buttons. The ShareEntity is
     * built once here and reused by every platform button.
     */
    private void initInViteAndShareDialog(final Dynamic dynamic, boolean isShow, BookSelected bookSelected) {
        inviteAndShareFriendsDialog = new InviteAndShareFriendsDialog(getActivity());

        inviteAndShareFriendsDialog.setIsShow(isShow);

        // The popup's collection state comes from the dynamic's isCollect flag.
        inviteAndShareFriendsDialog.setCollectionState(dynamic.isCollect());

        final ShareEntity entity = ShareManager.getInstance().getShareEntityFromDynamic(dynamic);
        inviteAndShareFriendsDialog.setOnContentClickListener(new InviteAndShareFriendsDialog.OnContentClickListener() {
            @Override
            public void onTimePrintClick() {
                // The in-app share passes the book id and the entity's content to an input dialog
                // and, unlike the platform buttons, does not call shareBookCount.
                ShareManager.getInstance().showShareInputDialog(getActivity(), dynamic.getBookId(), entity.getContent());
            }

            @Override
            public void onReportClick() {
                inviteAndShareFriendsDialog.dismiss();
            }

            @Override
            public void onCollectionClick() {

            }

            @Override
            public void onWinxinCircleClick() {
                ShareManager.getInstance().shareWXQ(getActivity(), entity);
                // Each platform button hands the entity to ShareManager and then reports the share
                // through shareBookCount.
                shareBookCount(dynamic.getBookId());
            }

            @Override
            public void onWinxinClick() {
                ShareManager.getInstance().shareWX(getActivity(), entity);
                shareBookCount(dynamic.getBookId());
            }

            @Override
            public void onSinaClick() {
                ShareManager.getInstance().shareWEIBO(getActivity(), entity);
                shareBookCount(dynamic.getBookId());
            }

            @Override
            public void onQQClick() {
                ShareManager.getInstance().shareQQ(getActivity(), entity);
                shareBookCount(dynamic.getBookId());
            }

            @Override
            public void onQzoneClick() {
                ShareManager.getInstance().shareQQZONE(getActivity(), entity);
                shareBookCount(dynamic.getBookId());
            }
        });
    }


    /**
     * The host is reached through the onTabSwitch field typed as BookTextActivity; this fragment
     * calls swich with false.
     */
    public interface onTabSwitch {
        void swich(boolean isPhoto);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is BookTextActivity, which onModelChoose also
        // relies on when it casts getActivity.
        onTabSwitch = (BookTextActivity) context;
    }

    @Override
    public void onModelChoose(int position) {
        switch (position) {
            case 1:
                ((BookTextActivity) getActivity()).goToDynamicPreviewActivity(dynamic);
                break;
            case 2:
                onTabSwitch.swich(false);
                break;
        }
        modelChooseDialog.dismiss();
    }
}
