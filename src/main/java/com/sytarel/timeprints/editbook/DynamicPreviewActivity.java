/*
 * Shows a book as a landscape two-page spread viewer and lets the user share it. onCreate reads
 * the Book and a user id from the intent, builds the share entity and sizes the root view to the
 * screen's long and short sides. initView then builds the page list and adapter on a worker thread
 * and posts back to the main thread, which measures the first page, sizes the two TemplateViews
 * and shows spread 0. previousPage and nextPage move the index field between 0 and pageCount - 1,
 * and refreshPage and refreshLayout turn that spread index into list positions that the
 * TemplateViews obtain through TemplateAdapter and getPageView. Sharing checks a stored login
 * flag, then shows a ShareWindow whose handlers may first mark the book published on the server.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.adapter.PagerAdapter;
import com.sytarel.timeprints.editbook.bean.book.Book;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.qiniu.QiniuPageView;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.mview.PagerTurnView;
import com.sytarel.timeprints.mview.mydialog.ShareWindow;
import com.sytarel.timeprints.mview.templeteView.BaseTemplateAdapter;
import com.sytarel.timeprints.mview.templeteView.TemplateView;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.share.ShareEntity;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.BitmapUtils;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.ThreadPoolManager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class DynamicPreviewActivity extends BaseActivity {

    private ImageView closeImg, previousImg, nextImg, ivAll;
    private TextView despTv, titleTv;
    /**
     * index is the current spread, from 0 for the cover up to pageCount - 1 for the colophon
     * spread; it is not a position in pageList.
     */
    private int screenWidth, screenHeight, index = 0;
    /**
     * pageCount counts spreads and is set by getPageList. bookWidth and bookHeight are the shown
     * size of the first page, measured once on the main thread and reused for every page view.
     */
    private int pageCount, bookWidth, bookHeight;
    /**
     * pageWidth and pageHeight bound the area each page is laid out into. shareMedia starts at -1
     * and then records the last chosen channel, 0 to 5 in the order of the ShareWindow handlers.
     */
    private int pageWidth, pageHeight, shareMedia = -1, mode;
    private LinearLayout previewLayout;
    private TemplateView leftLayout;
    private TemplateView rightLayout;
    private TextView centerTv;
    private PagerAdapter pagerAdapter;
    private PagerTurnView pagerTurnView;
    private Book book;
    private int mUserId;
    private String dynamicShareUrl;
    /**
     * Flat page order, as built by getPageList: front cover, front flap, title page, inner pages,
     * colophon.
     */
    private List<Page> pageList;
    private ShareEntity shareEntity;
    private ViewGroup parent;
    private ShareWindow shareWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_page);
        book = (Book) getIntent().getSerializableExtra("book");
        mUserId = getIntent().getIntExtra("userId", 0);
        // The share link carries only the book id; shareEntity is built once here and reused by
        // every share channel.
        dynamicShareUrl = "http://www.preview.example/m_prview_book.html?bookId=" + book.getBookId();
        shareEntity = ShareManager.getInstance().getShareEntityFromPreview(book, mUserId, dynamicShareUrl);
        // Taking the larger and the smaller display side sizes the layout as landscape, whichever
        // way the device is held when the activity starts.
        screenWidth = Math.max(DisplayUtil.getDisplayWidthPixels(this), DisplayUtil.getDisplayheightPixels(this));
        screenHeight = Math.min(DisplayUtil.getDisplayWidthPixels(this), DisplayUtil.getDisplayheightPixels(this));
        parent = (ViewGroup) findViewById(R.id.preview1_main);
        parent.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenHeight));
        initView();
    }

    private void initView() {
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.preview1_content);
        // The background is decoded sampled toward the display size to limit memory; the same
        // resource is decoded again for previewLayout below, giving two separate bitmaps.
        contentLayout.setBackgroundDrawable(new BitmapDrawable(BitmapUtils.decodeSampledBitmapFromResource(getResources(), R.drawable.bg_preview, DisplayUtil.getDisplayWidthPixels(this), DisplayUtil.getDisplayheightPixels(this))));
        previousImg = (ImageView) findViewById(R.id.img_previous);
        nextImg = (ImageView) findViewById(R.id.img_next);
        ivAll = (ImageView) findViewById(R.id.preview1_iv_all);
        despTv = (TextView) findViewById(R.id.tv_page_desp);
        titleTv = (TextView) findViewById(R.id.tv_preview);
        if (!TextUtils.isEmpty(book.getName()))
            titleTv.setText(book.getName());
        previewLayout = (LinearLayout) findViewById(R.id.layout_book_land);
        closeImg = (ImageView) findViewById(R.id.preview_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicPreviewActivity.this.finish();
            }
        });
        previewLayout.setBackgroundDrawable(new BitmapDrawable(BitmapUtils.decodeSampledBitmapFromResource(getResources(), R.drawable.bg_preview, DisplayUtil.getDisplayWidthPixels(this), DisplayUtil.getDisplayheightPixels(this))));
        leftLayout = (TemplateView) previewLayout.findViewById(R.id.left_page);
        rightLayout = (TemplateView) previewLayout.findViewById(R.id.right_page);
        centerTv = (TextView) previewLayout.findViewById(R.id.center_page);
        // Page sizes and the page list are computed off the main thread; everything that changes
        // view sizes or visibility is posted back to the main handler.
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                // Each page gets half the long side less 40dp, and the short side less 106dp,
                // leaving room for the controls. For example, on a 1920x1080 screen where dip2px
                // gives 120 and 318, a page may use 840 by 762 pixels.
                pageWidth = screenWidth / 2 - DisplayUtil.dip2px(DynamicPreviewActivity.this, 40.0F);
                pageHeight = screenHeight - DisplayUtil.dip2px(DynamicPreviewActivity.this, 106.0F);
                pageList = getPageList();
                if (pageList.isEmpty())
                    return;
                // The adapter has to be attached before refreshPage runs, since obtainView on
                // either TemplateView draws on it; rightLayout gets no adapter of its own and is
                // bound to leftLayout instead.
                templateAdapter = new TemplateAdapter(pageList);
                leftLayout.setAdapter(templateAdapter);
                rightLayout.bind(leftLayout);
                ThreadPoolManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The front cover is built here only to learn its shown size, which then
                        // fixes both page slots and the height of the center strip. These sizes
                        // must be set before refreshPage(0), because getPageView sizes every new
                        // view from bookWidth and bookHeight.
                        Page pageData = pageList.get(0);
                        QiniuPageView qiniuPageView = new QiniuPageView(DynamicPreviewActivity.this);
                        qiniuPageView.setId(R.id.template_view);
                        qiniuPageView.initViewByPageData(pageData, pageWidth, pageHeight);
                        qiniuPageView.setQiniuData(pageData, true, true);
                        bookWidth = qiniuPageView.getShowWidth();
                        bookHeight = qiniuPageView.getShowHeight();
                        leftLayout.getLayoutParams().width = bookWidth;
                        leftLayout.getLayoutParams().height = bookHeight;
                        rightLayout.getLayoutParams().width = bookWidth;
                        rightLayout.getLayoutParams().height = bookHeight;
                        centerTv.getLayoutParams().height = bookHeight;
                        refreshPage(0);
                    }
                });
            }
        });
    }

    private TemplateAdapter templateAdapter;

    /**
     * Groups pages by template id so that views can be recycled per template. Distinct ids are
     * kept in first-seen order, and a page's view type is the position of its id in that list. For
     * ids [3, 5, 3, 7], templates becomes [3, 5, 7], position 2 has type 0 and the type count is
     * 3.
     */
    private class TemplateAdapter extends BaseTemplateAdapter {
        List<Integer> templates = new ArrayList<>();
        private List<Page> pageList;

        public TemplateAdapter(List<Page> pageList) {
            this.pageList = pageList;
            for (int i = 0; i < pageList.size(); i++) {
                int templateId = pageList.get(i).getTemplateId();
                if (!templates.contains(templateId))
                    templates.add(templateId);
            }
        }

        @Override
        public int getItemViewType(int position) {
            int templateId = pageList.get(position).getTemplateId();
            return templates.indexOf(templateId);
        }

        @Override
        public int getViewTypeCount() {
            return templates.size();
        }

        @Override
        public View getView(int position, int type, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = getPageView(position);
            }
            return view;
        }
    }

    /**
     * Builds the flat list read by both the adapter and refreshLayout, and sets pageCount to the
     * number of spreads: cover, flap plus title page, one per two inner pages, and colophon. With
     * 10 inner pages the list holds 14 entries and pageCount is 10 / 2 + 3 = 8, so the spreads run
     * from 0 to 7.
     */
    private List<Page> getPageList() {
        List<Page> pages = new ArrayList<Page>();
        pages.add(book.getFrontCover());
        pages.add(book.getFrontFlap());
        pages.add(book.getTitlePage());
        for (int i = 0; i < book.getPageList().size(); i++) {
            pages.add(book.getPageList().get(i));
        }
        pages.add(book.getColophon());
        pageCount = book.getPageList().size() / 2 + 3;
        return pages;
    }

    /**
     * Steps back one spread; at spread 0 the index is clamped and the view is left as it is.
     */
    private void previousPage() {
        index--;
        if (index < 0) {
            index = 0;
            return;
        }
        refreshPage(index);
    }

    /**
     * Steps forward one spread; reaching pageCount undoes the increment, so index stays at most
     * pageCount - 1 and nothing is redrawn.
     */
    private void nextPage() {
        index++;
        if (index == pageCount) {
            index--;
            return;
        }
        refreshPage(index);
    }

    /**
     * The cover shows only the right slot and no back arrow, and the last spread shows only the
     * left slot, with no forward arrow and a toast. Every other spread shows both slots and both
     * arrows. pageCount is at least 3, so spread 0 and the last spread never coincide.
     */
    private void refreshPage(int page) {
        if (page == 0) { // 封面
            leftLayout.setVisibility(View.INVISIBLE); // 空白
            previousImg.setVisibility(View.INVISIBLE);
            nextImg.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
        } else if (page == pageCount - 1) { // 底页
            showToast("已经是最后页了");
            nextImg.setVisibility(View.INVISIBLE);
            rightLayout.setVisibility(View.INVISIBLE); // 空白
            leftLayout.setVisibility(View.VISIBLE);
            previousImg.setVisibility(View.VISIBLE);
        } else {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            previousImg.setVisibility(View.VISIBLE);
            nextImg.setVisibility(View.VISIBLE);
        }
        refreshLayout(page);
    }

    /**
     * Maps a spread index to pageList positions and fills the caption. Spread 0 puts position 0 on
     * the right, spread 1 shows positions 1 and 2, and the last spread shows the final list entry
     * on the left.
     */
    private void refreshLayout(int page) {
        String desp = "";
        if (page == 0) { // 封面
            rightLayout.obtainView(0);
            desp = "封面";
        } else if (page == 1) { // 封面翻页
            leftLayout.obtainView(1); // 封面翻页（内页）
            rightLayout.obtainView(2); // 扉页（内页）
            desp = "折页-扉页";
        } else if (page == pageCount - 1) { // 底页
            leftLayout.obtainView(pageList.size() - 1); // 版权页
            desp = "版权页-后折页";
        } else {
            // Middle spread p shows positions 2p - 1 and 2p, which are inner pages from position 3
            // on. For p = 2 that is positions 3 and 4, captioned "2-3页". With 10 inner pages the
            // last middle spread, p = 6, shows positions 11 and 12, the final two inner pages.
            int rightIndex = 2 * page, leftIndex = rightIndex - 1;
            desp = (rightIndex - 2) + "-" + leftIndex + "页";
            leftLayout.obtainView(leftIndex);
            rightLayout.obtainView(rightIndex);
        }
        despTv.setText(desp);
        // New listeners replace the previous ones on every refresh: tapping the left page goes
        // back one spread and tapping the right page goes forward one.
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousPage();
            }
        });
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        });
    }

    /**
     * Public with a single View parameter, the form Android needs for an onClick handler named in
     * a layout.
     */
    public void clickPrevious(View v) {
        previousPage();
    }

    public void clickAfter(View v) {
        nextPage();
    }

    /**
     * Sharing needs a logged-in user, judged only by the stored isLogin flag. Without it
     * LoginActivity is opened and no share window appears.
     */
    public void clickShare(View v) {
        boolean isLogin = MySharedpreferences.getBoolean("isLogin");
        if (!isLogin) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        mode = 0;
        showShareDialog();
    }

    /**
     * Each channel handler records its code in shareMedia and closes the window. When the viewed
     * book belongs to the current user, the book is first marked published and the share starts
     * only in onResponse. onError does nothing, so a failed request shares nothing. Books of other
     * users are shared at once.
     */
    private void showShareDialog() {
        shareWindow = new ShareWindow(this);
        shareWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        shareWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        shareWindow.setOnContentClickListener(new ShareWindow.OnContentClickListener() {
            @Override
            public void onWinxinCircleClick() {
                shareMedia = 0;
                shareWindow.dismiss();
                // The logged-in user's id is read at click time, so the owner check uses whoever
                // is logged in at that moment.
                if (mUserId == UserDataManeger.getInstance().getUserInfo().getUserId())
                    BookRequest.setBookIsPublish(book.getBookId(), true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                        @Override
                        public void onError(Exception e) {
                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            ShareManager.getInstance().shareWXQ(DynamicPreviewActivity.this, shareEntity);
                        }
                    });
                else
                    ShareManager.getInstance().shareWXQ(DynamicPreviewActivity.this, shareEntity);
            }

            @Override
            public void onWinxinClick() {
                shareMedia = 1;
                shareWindow.dismiss();
                if (mUserId == UserDataManeger.getInstance().getUserInfo().getUserId())
                    BookRequest.setBookIsPublish(book.getBookId(), true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                        @Override
                        public void onError(Exception e) {
                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            ShareManager.getInstance().shareWX(DynamicPreviewActivity.this, shareEntity);
                        }
                    });
                else
                    ShareManager.getInstance().shareWX(DynamicPreviewActivity.this, shareEntity);
            }

            @Override
            public void onTimeClick() {
                // The in-app channel opens the input dialog with the book id and the share text,
                // and sends no publish request.
                shareMedia = 2;
                shareWindow.dismiss();
                ShareManager.getInstance().showShareInputDialog(DynamicPreviewActivity.this, book.getBookId(), shareEntity.getContent());
            }

            @Override
            public void onSinaClick() {
                shareMedia = 3;
                shareWindow.dismiss();
                if (mUserId == UserDataManeger.getInstance().getUserInfo().getUserId())
                    BookRequest.setBookIsPublish(book.getBookId(), true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                        @Override
                        public void onError(Exception e) {
                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            ShareManager.getInstance().shareWEIBO(DynamicPreviewActivity.this, shareEntity);
                        }
                    });
                else
                    ShareManager.getInstance().shareWEIBO(DynamicPreviewActivity.this, shareEntity);
            }

            @Override
            public void onQQClick() {
                shareMedia = 4;
                shareWindow.dismiss();
                if (mUserId == UserDataManeger.getInstance().getUserInfo().getUserId())
                    BookRequest.setBookIsPublish(book.getBookId(), true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                        @Override
                        public void onError(Exception e) {
                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            ShareManager.getInstance().shareQQ(DynamicPreviewActivity.this, shareEntity);
                        }
                    });
                else
                    ShareManager.getInstance().shareQQ(DynamicPreviewActivity.this, shareEntity);
            }

            @Override
            public void onQzoneClick() {
                shareMedia = 5;
                shareWindow.dismiss();
                if (mUserId == UserDataManeger.getInstance().getUserInfo().getUserId())
                    BookRequest.setBookIsPublish(book.getBookId(), true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                        @Override
                        public void onError(Exception e) {
                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            ShareManager.getInstance().shareQQZONE(DynamicPreviewActivity.this, shareEntity);
                        }
                    });
                else
                    ShareManager.getInstance().shareQQZONE(DynamicPreviewActivity.this, shareEntity);
            }
        });
        // The window is anchored to the root view at the bottom right, with no offset.
        shareWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the UMeng share API only while the stored isAgreeAgreement flag is set;
        // otherwise only the superclass sees them.
        if (MySharedpreferences.getBoolean("isAgreeAgreement")) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }
    //获取要显示的page
    private QiniuPageView getPageView(int index1) {
        QiniuPageView mTemplateView;
        Page pageData;
        // Returns null for a position outside pageList or for a null entry, so getView can hand
        // back no view.
        if (index1 < pageList.size() && index1 >= 0) {
            pageData = pageList.get(index1);
            if (pageData == null)
                return null;
            mTemplateView = new QiniuPageView(this);
            mTemplateView.setId(R.id.template_view);
            // Laid out into pageWidth by pageHeight, the same bounds used for the first page in
            // initView, so every page is sized against the same area.
            mTemplateView.initViewByPageData(pageData, pageWidth, pageHeight);
            mTemplateView.setQiniuData(pageData, true, true);
        } else
            return null;

        // A new view has no layout params yet, so it gets RelativeLayout params at the measured
        // bookWidth by bookHeight, the same show size and a white background.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTemplateView.getLayoutParams();
        if (params == null) {
            mTemplateView.setLayoutParams(new RelativeLayout.LayoutParams(bookWidth, bookHeight));
            mTemplateView.setShowWidth(bookWidth);
            mTemplateView.setShowHeight(bookHeight);
            mTemplateView.setBackgroundColor(Color.WHITE);
        }
        return mTemplateView;
    }
}
