/*
 * Shows the account's balance history as a paged list, ten rows per request through
 * MineRequest.getBalanceHistoryList. Pulling down resets to page 1, and pulling up loads the next
 * page only when the last response reported more. The footer switches between the loading style
 * and the default one to match that flag. A placeholder view replaces the list whenever no rows
 * are held.
 */
package com.sytarel.timeprints.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.adapter.MyAccountDetailAdapter;
import com.sytarel.timeprints.model.BalanceHistory;
import com.sytarel.timeprints.mview.DefaultFoot;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.GetBalanceHistoryList;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 我的账户的明细
 */
public class MyAccountDetailActivity extends BaseActivity {

    private MyTitle mtAccountDetail;

    private SpringView sv;
    private RecyclerView rv;
    private EmptyView emptyView;

    /**
     * 1-based page of the last request; isHasMore holds the flag from the last successful
     * response.
     */
    private int curPage = 1;
    private boolean isHasMore = false;
    private MyAccountDetailAdapter adapter;
    /**
     * The adapter shares this list, so each change must be followed by the matching notify call.
     */
    private List<BalanceHistory> datas;
    private DefaultFoot defaultFoot;
    private AliFooter aliFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_detail);
        initView();
    }

    private void initView() {
        datas = new ArrayList<>();
        mtAccountDetail = findViewById(R.id.mt_account_detail);
        mtAccountDetail.setTitleName(getString(R.string.my_account_detail_title));
        mtAccountDetail.setBack(this);

        emptyView = findViewById(R.id.empty_view);

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        sv = findViewById(R.id.sv);
        sv.setType(SpringView.Type.FOLLOW);
        adapter = new MyAccountDetailAdapter(datas);
        rv.setAdapter(adapter);

        sv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // When the last response reported no more rows, pulling up only shows the footer
                // and loads nothing.
                if (isHasMore) {
                    curPage++;
                    getData();
                }
            }
        });
        sv.setGive(SpringView.Give.BOTH);
        sv.setHeader(new AliHeader(this, R.drawable.head_logo, true));

        aliFooter = new AliFooter(this);
        defaultFoot = new DefaultFoot();
        sv.setFooter(defaultFoot);

        // The first load runs with the wait dialog, which both callbacks hide.
        showWaitDialog();
        getData();
    }

    private void getData() {
        // The second argument is the page size, 10 rows.
        MineRequest.getBalanceHistoryList(curPage,10,   new OkHttpClientManager.ResultCallback<GetBalanceHistoryList>() {
            @Override
            public void onError(Exception e) {
                // An error closes the wait dialog, ends the spring animation and undoes any
                // increment from load-more.
                hideWaitDialog();
                sv.onFinishFreshAndLoad();
                if (curPage > 1)
                    curPage--;
            }

            @Override
            public void onResponse(GetBalanceHistoryList response) {
                hideWaitDialog();
                sv.onFinishFreshAndLoad();
                isHasMore = response.isHasMore();
                if (isHasMore) {
                    sv.setFooter(aliFooter);
                } else {
                    sv.setFooter(defaultFoot);
                }
                // A null or empty result leaves the held rows untouched, even on a page-1 refresh.
                if (response.getResult() != null && response.getResult().size() > 0) {
                    if (curPage == 1) {
                        // Removal is announced with the old size before clearing; for example, 10
                        // held rows and a refresh returning 4 give remove(0, 10) then insert(0,
                        // 4).
                        adapter.notifyItemRangeRemoved(0, datas.size());
                        datas.clear();
                    }
                    datas.addAll(response.getResult());
                    if (curPage == 1) {
                        adapter.notifyItemRangeInserted(0, datas.size());
                    } else {
                        // New rows start where the old list ended; 10 held rows plus a page of 10
                        // inserts at 10 with count 10.
                        adapter.notifyItemRangeInserted(datas.size() - response.getResult().size(),
                                response.getResult().size());
                    }
                }

                // Chooses between list and empty view from the rows held after this response, not
                // from this response alone.
                if(datas.size() > 0){
                    rv.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }else{
                    rv.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
