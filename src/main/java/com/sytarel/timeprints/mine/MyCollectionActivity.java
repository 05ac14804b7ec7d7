/*
 * Shows a pull-to-refresh, multi-column list of collected dynamics for the user id passed in the
 * intent, paging through MineSignalRequest's first/next collection calls. getDataFirst replaces
 * bookList with page one and getDataNext appends later pages; both drop entries whose book is null
 * and then call updateEmpty, which binds or refreshes the adapter and toggles the empty view.
 * isHasMore, set from each response, picks the SpringView footer and gates load-more, while
 * isGetDataNext stops two next-page requests overlapping.
 */
package com.sytarel.timeprints.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.DefaultFoot;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.stagged.MultiColumnListView;
import com.sytarel.timeprints.network.request.MineSignalRequest;
import com.sytarel.timeprints.network.response.UserCollectionResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.qualitygoods.DiscoverAdapter;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {
    private ImageView backImg;
    private FrameLayout content;
    private TextView collectionTv;
    private EmptyView emptyView;
    private DiscoverAdapter adapter;
    /**
     * 书本的宽度
     */
    private int bookViewWidth;
    /**
     * Set to null in onDestroy; every list access checks for null, so a response arriving after
     * destroy leaves the list alone.
     */
    MultiColumnListView lv;
    private SpringView sv;
    /*=================接口字段===============*/

    private List<Dynamic> bookList = new ArrayList<>();
    /**
     * 是否还有下一页
     */
    private boolean isHasMore = false;
    private int userId;

    /**
     * Copy of userId; it is the id sent with both collection requests and compared with the
     * logged-in user for the title.
     */
    private int searchUserId;

    /**
     * Footer shown while the server reports more pages.
     */
    private AliFooter aliFooter;

    /**
     * Footer shown when there are no more pages to load.
     */
    private DefaultFoot defaultFoot;

    /**
     * True while a next-page request is in flight; set in getDataNext and cleared by both of its
     * callbacks.
     */
    boolean isGetDataNext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        content = (FrameLayout) findViewById(R.id.content_layout);
        // Defaults to 0 when the extra is missing, so the request is then made for id 0.
        userId = getIntent().getIntExtra("searchUserId", 0);
        searchUserId = userId;
        boolean isSelf = (searchUserId == UserDataManeger.getInstance().getUserInfo().getUserId());
        collectionTv = (TextView) findViewById(R.id.tv_collection_title);
        if (isSelf) {
            collectionTv.setText("我的收藏");
        } else {

            collectionTv.setText("TA的收藏");
        }
        bookViewWidth = DisplayUtil.getBookWidth(this);
        lv = (MultiColumnListView) findViewById(R.id.list);
        sv = (SpringView) findViewById(R.id.sv);
        sv.setType(SpringView.Type.FOLLOW);
        sv.setGive(SpringView.Give.BOTH);
        sv.setHeader(new AliHeader(this, R.drawable.head_logo, true));
        aliFooter = new AliFooter(this, false);
        defaultFoot = new DefaultFoot();
        // Starts with defaultFoot; it is switched to aliFooter only after a response says there
        // are more pages.
        sv.setFooter(defaultFoot);

        sv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getDataFirst();
            }

            @Override
            public void onLoadmore() {
                // getDataNext repeats this check, so calls from elsewhere are also guarded.
                if (isHasMore) {
                    getDataNext();
                }
            }
        });
        emptyView = (EmptyView) findViewById(R.id.empty);
        emptyView.setTv(getString(R.string.empty_collection));
        backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        init();
    }

    /**
     * Builds the adapter once, on the first non-empty data; later calls only notify it. When
     * bookList is empty the empty view is shown while the list stays visible behind it.
     */
    private void updateEmpty() {
        if (bookList.size() > 0) {
            if (adapter == null) {
                adapter = new DiscoverAdapter(MyCollectionActivity.this, bookList);
                adapter.setScrollState(false);
                if (lv != null) {
                    lv.setAdapter(adapter);
                }
            } else {
                adapter.setScrollState(false);
                adapter.notifyDataSetChanged();
            }
            if (lv != null) {
                lv.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setShow(false);
                emptyView.setVisibility(View.GONE);
            }

        } else {
            if (emptyView != null) {
                emptyView.setShow(true);
                emptyView.setVisibility(View.VISIBLE);
            }
            if (lv != null) {
                lv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The wait dialog opened here is closed by either getDataFirst callback; pull-to-refresh calls
     * getDataFirst without it.
     */
    private void init() {
        showWaitDialog();
        getDataFirst();
    }

    private void getDataFirst() {
        MineSignalRequest.getInstance().userCollectionFirst(searchUserId, new MDBaseResponseCallBack<UserCollectionResponse>() {
            @Override
            public void onError(Exception e) {
                // On failure bookList keeps whatever it held, and updateEmpty redraws from that.
                hideWaitDialog();
                sv.onFinishFreshAndLoad();
                updateEmpty();
            }

            @Override
            public void onResponse(final UserCollectionResponse response) {
                hideWaitDialog();
                // The flag chooses the footer below and is what onLoadmore and getDataNext check.
                isHasMore = response.isHasMore();
                if (isHasMore) {
                    sv.setFooter(aliFooter);
                } else {
                    sv.setFooter(defaultFoot);
                }
                sv.onFinishFreshAndLoad();
                if (lv != null) {
                    lv.setVisibility(View.VISIBLE);
                }
                //刷新回来把列表数据清空,重新赋值
                bookList.clear();
                List<Dynamic> dynamicList = response.getResult();
                if (dynamicList != null) {
                    // Null-book entries are gathered and removed in one step; for example, 5
                    // results of which 2 have no book leave 3 in bookList, in server order.
                    List<Dynamic> dynamicList2 = new ArrayList<>();
                    //剔除没有书本的动态
                    for (int i = 0; i < dynamicList.size(); i++) {
                        if (null == dynamicList.get(i).getBook()) {
                            dynamicList2.add(dynamicList.get(i));
                        }
                    }

                    dynamicList.removeAll(dynamicList2);
                    bookList.addAll(dynamicList);
                }
                updateEmpty();

            }
        });
    }

    public void getDataNext() {
        // Returns early while a request is running or after the last page, so repeated load-more
        // gestures send at most one request.
        if (isGetDataNext || !isHasMore) {
            return;
        }
        isGetDataNext = true;
        MineSignalRequest.getInstance().userCollectionNext(searchUserId, new MDBaseResponseCallBack<UserCollectionResponse>() {
            @Override
            public void onError(Exception e) {
                // On failure isHasMore keeps its value, so a later load-more can try again.
                sv.onFinishFreshAndLoad();
                isGetDataNext = false;
            }

            @Override
            public void onResponse(final UserCollectionResponse response) {
                isHasMore = response.isHasMore();

                if (isHasMore) {
                    sv.setFooter(aliFooter);
                } else {
                    sv.setFooter(defaultFoot);
                }
                List<Dynamic> dynamicList = response.getResult();
                if (dynamicList != null) {

                    // Next-page results are appended in order; entries without a book are
                    // skipped, as in getDataFirst.
                    for (Dynamic dynamic : dynamicList) {
                        if (null != dynamic.getBook()) {
                            bookList.add(dynamic);
                        }
                    }

                }
                updateEmpty();
                sv.onFinishFreshAndLoad();
                // Cleared only after the list and footer are updated, so another page cannot be
                // requested before this one is shown.
                isGetDataNext = false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the callbacks' null checks skip the list once the activity is gone.
        lv = null;
    }

}
