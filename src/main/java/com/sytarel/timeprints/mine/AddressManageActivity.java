/*
 * Lists the user's saved addresses in a pull-to-refresh ListView and opens AddAddressActivity from
 * the add button. Every onResume, including the return from the add screen, triggers onRefresh,
 * which fetches the list through MineRequest and rebuilds the adapter. The result sets isEmpty,
 * which both swaps the list for the empty view and is passed to the add screen so that a first
 * address becomes the default.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.adapter.AddressAdapter;
import com.sytarel.timeprints.model.Address;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.AddressListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.MDMyUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

    private ListView mListView;
    /**
     * Held so the anonymous callbacks can use the activity as a context.
     */
    private AddressManageActivity mActivity;
    private List<Address>mData = new ArrayList<>();
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Read from the intent extra addressFlag and handed unchanged to each AddressAdapter.
     */
    private String flag;
    private EmptyView tv_fragment_empty;
    private TextView addTv;
    /**
     * Starts true and changes only on a successful response; an error leaves the previous value.
     */
    private boolean isEmpty = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        tv_fragment_empty = (EmptyView) findViewById(R.id.empty);
        tv_fragment_empty.setTv(getString(R.string.empty_address));
        mActivity = this;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so the spinner is set once the layout is attached; setRefreshing does not call
        // the listener, so onRefresh is invoked directly.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void initView(){
        flag = getIntent().getStringExtra("addressFlag");

        MyTitle title = (MyTitle) findViewById(R.id.address_title);
        title.setTitleName("地址管理");
        title.setBackButton(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mListView = (ListView)findViewById(R.id.addresslist);
        mRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.address_manage_refresh);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark,R.color.colorPrimary, R.color.colorAccent);
        mRefreshLayout.setOnRefreshListener(this);
        addTv = (TextView) findViewById(R.id.tv_add);

        addTv.setOnClickListener(this);
    }

    /**
     * Shows both the wait dialog and the swipe spinner, and clears both in either callback; an
     * error leaves the old adapter and isEmpty untouched.
     */
    private void getAddressList(){
        showWaitDialog();
        MineRequest.getAddressList(new MDBaseResponseCallBack<AddressListResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(AddressListResponse response) {
                hideWaitDialog();
                try{
                    mRefreshLayout.setRefreshing(false);
                    // A null or empty list counts as empty, and a fresh AddressAdapter replaces
                    // the old one on each response; exceptions in this block are printed and
                    // dropped.
                    mData = response.getAddressList();
                    if(mData == null || mData.size() == 0){
                        isEmpty = true;
                    }else{
                        isEmpty = false;
                    }
                    showEmpty(isEmpty);
                    mListView.setAdapter(new AddressAdapter(mActivity,mData,flag));
                }catch (Exception e){
                    e.printStackTrace();

                }

            }

        });
    }

    /**
     * Does nothing until both views are bound. When empty, the whole refresh layout is hidden, so
     * pull-to-refresh is unavailable until the next onResume reloads.
     */
    private void showEmpty(boolean is){
        if (mRefreshLayout!= null && tv_fragment_empty!= null) {
            if (is) { //显示提示信息
                mRefreshLayout.setVisibility(View.GONE);
                tv_fragment_empty.setVisibility(View.VISIBLE);
                tv_fragment_empty.setShow(true);
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                tv_fragment_empty.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onRefresh() {
        getAddressList();
    }

    @Override
    public void onClick(View view) {
        if(view == addTv){
            if(!MDMyUtils.isFastDoubleClick()){
                Intent intent = new Intent(mActivity, AddAddressActivity.class);
                // The first address is made the default (AddAddressActivity reads this flag).
                if (isEmpty) intent.putExtra("isEmpty", true);
                mActivity. startActivity(intent);
            }
        }
    }

}
