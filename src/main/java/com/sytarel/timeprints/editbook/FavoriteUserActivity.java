/*
 * Shows a list of users received in the Intent under "userList" in a RecyclerView through a
 * FocusAdapter, and shows an empty view instead when the list has no entries. The list is handed
 * to the adapter once in initView and is never reloaded. Each onResume, and each swipe, runs
 * onRefresh, which only checks the list's size to pick between the list and the empty view.
 */
package com.sytarel.timeprints.editbook;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.adapter.FocusAdapter;
import com.sytarel.timeprints.mine.adapter.LinearDecor;
import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class FavoriteUserActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private FocusAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private EmptyView mEmptyView;
    /**
     * This empty list is replaced in onCreate by the Intent extra.
     */
    private List<UserWithFollow> mListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        // The extra must be present, since onRefresh calls size() on this list.
        mListData = (List<UserWithFollow> ) getIntent().getSerializableExtra("userList");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting defers the call until the layout is attached, so the spinner appears before
        // onRefresh clears it again.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void initView(){
        MyTitle toolbar = (MyTitle) findViewById(R.id.tv_business_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_fans);
        mEmptyView = (EmptyView) findViewById(R.id.empty);

        toolbar.setBackButton(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitleName("赞过的人");

        mRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        mRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.addItemDecoration(new LinearDecor(this, LinearLayoutManager.VERTICAL));

        mAdapter = new FocusAdapter(mRecyclerView, R.layout.list_item_img_txt, this);
        // The adapter gets the same list instance that onRefresh measures.
        mAdapter.setData(mListData);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 显示空数据页面
     */
    private void showEmpty(boolean bool) {
        if (bool) {
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);

            mEmptyView.setShow(true);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

        }
        // Both branches stop the spinner started by onResume or by a swipe.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // No data is fetched here; the refresh only re-checks whether the list is empty.
        showEmpty(mListData.size() == 0);
    }
}
