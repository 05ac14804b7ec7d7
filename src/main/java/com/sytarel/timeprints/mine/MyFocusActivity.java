/*
 * Lists the users followed by the user whose id comes in the intent, in a RecyclerView wrapped in
 * a SwipeRefreshLayout. Each pull gesture, and each onResume, calls onRefresh, which fetches the
 * full list through MineRequest.getUserFavourite and replaces mListData. showEmpty switches
 * between the refresh layout and the empty view, according to whether anything was loaded.
 */
package com.sytarel.timeprints.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mine.adapter.FocusAdapter;
import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.UserFavouriteResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyFocusActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;//关注
    private FocusAdapter mAdapter;//用户列表
    private SwipeRefreshLayout mRefreshLayout;//下拉刷新
    private EmptyView mEmptyView;//空展示图
    private List<UserWithFollow> mListData = new ArrayList<>();//关注列表data

    private int searchUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus);
        // Defaults to 0 when the extra is missing; the same id picks the title and the request.
        searchUserId = getIntent().getIntExtra("searchUserId", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the view's queue so the refresh runs after the current resume pass; it runs on
        // each return to the screen.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Turning the indicator on from code does not fire the listener, so onRefresh is
                // called by hand right after.
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        MyTitle mTitle = (MyTitle) findViewById(R.id.tv_business_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_focus);
        mEmptyView = (EmptyView) findViewById(R.id.empty);

        mEmptyView.setTv(getString(R.string.empty_focus));

        mTitle.setBackButton(R.drawable.mine_arrow_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        boolean isSelf = (searchUserId == UserDataManeger.getInstance().getUserInfo().getUserId());
        if (isSelf) {
            mTitle.setTitleName("我的关注");
        } else {
            mTitle.setTitleName("TA的关注");
        }


        mRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        // The adapter is built empty; data arrives only through setData in onResponse.
        mAdapter = new FocusAdapter(mRecyclerView, R.layout.list_item_img_txt, this);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Each call reloads the whole followed list; there is no paging.
     */
    private void getUserFavouriteList() {
        MineRequest.getUserFavourite(searchUserId, new MDBaseResponseCallBack<UserFavouriteResponse>() {
            @Override
            public void onError(Exception e) {
                mRefreshLayout.setRefreshing(false);
                if (null != e) {
                    e.printStackTrace();
                }
                // A failed reload keeps any entries already on screen and falls back to the empty
                // view only when nothing was loaded.
                if (mListData.size() <= 0) {
                    //弹出没有数据的空视图
                    showEmpty(true);
                }

            }

            @Override
            public void onResponse(UserFavouriteResponse response) {
                try {
                    // The list is cleared before the spinner stops, so an exception from addAll
                    // below, for example a null list, leaves mListData empty.
                    mListData.clear();
                    mRefreshLayout.setRefreshing(false);
                    mListData.addAll(response.getFavoriteList());
                    if (mListData.size() > 0) {
                        showEmpty(false);
                        // setData is called only when entries came back; an empty result just
                        // hides the list behind the empty view.
                        mAdapter.setData(mListData);
                    } else {
                        showEmpty(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 显示空視圖
     *
     * @param isShow 是否显示空视图
     */
    private void showEmpty(boolean isShow) {
        // While the empty view shows, the refresh layout is gone, so the pull gesture is
        // unavailable and the list reloads only from onResume.
        if (isShow) {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setShow(true);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        getUserFavouriteList();
    }
}
