/*
 * Lists the fans of the user whose id comes in the intent, in a RecyclerView wrapped in a
 * SwipeRefreshLayout. Each pull gesture, and each onResume, calls onRefresh, which fetches the
 * full fans list through MineRequest.getUserFans and replaces mListData. showEmpty switches
 * between the refresh layout and the empty view, according to whether any fans were loaded.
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
import com.sytarel.timeprints.network.response.UserFansResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;//粉丝
    private FocusAdapter mAdapter;//用户列表
    private SwipeRefreshLayout mRefreshLayout;//下啦刷新
    private EmptyView mEmptyView;//空展示图
    private List<UserWithFollow> mListData = new ArrayList<>();//粉丝列表data

    private int searchUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        // Defaults to 0 when the extra is missing; the same id picks the title and the fans query.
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
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_fans);
        mEmptyView = (EmptyView) findViewById(R.id.empty);

        mEmptyView.setTv(getString(R.string.empty_fans));

        boolean isSelf = searchUserId == UserDataManeger.getInstance().getUserInfo().getUserId();
        if (isSelf) {
            mTitle.setTitleName("我的粉丝");

        } else {

            mTitle.setTitleName("TA的粉丝");
        }


        mTitle.setBackButton(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        // The adapter is built empty; data arrives only through setData in onResponse.
        mAdapter = new FocusAdapter(mRecyclerView, R.layout.list_item_img_txt, this);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Each call reloads the whole list; there is no paging.
     */
    private void getUserFansList() {
        MineRequest.getUserFans(searchUserId, new MDBaseResponseCallBack<UserFansResponse>() {
            @Override
            public void onError(Exception e) {
                mRefreshLayout.setRefreshing(false);
                if (null != e) {
                    e.printStackTrace();
                }
                // A failed reload keeps any fans already on screen and falls back to the empty
                // view only when nothing was loaded.
                if (mListData.size() <= 0) {
                    //弹出没有数据的空视图
                    showEmpty(true);
                }
            }

            @Override
            public void onResponse(UserFansResponse response) {
                // Any exception while handling the response, for example a null fans list passed
                // to addAll, is printed; the spinner is already stopped by then.
                try {
                    mRefreshLayout.setRefreshing(false);
                    mListData.clear();
                    mListData.addAll(response.getFansList());
                    if (mListData.size() > 0) {
                        showEmpty(false);
                    } else {
                        showEmpty(true);
                    }
                    // setData runs even for an empty list, so the adapter never keeps fans from an
                    // earlier load.
                    mAdapter.setData(mListData);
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
        getUserFansList();
    }
}
