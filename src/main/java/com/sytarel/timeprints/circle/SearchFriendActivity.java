/*
 * Searches users by a typed key, with paging and pull-to-refresh. Pressing the keyboard's search
 * action stores the trimmed key and calls getFirst. Scrolling to the bottom calls getNext, and a
 * swipe or a resume calls onRefresh, which repeats getFirst. All three share one callback, which
 * reads the isFirst flag set before sending to decide whether to replace the list or append to it,
 * stores hasMore from the reply, and switches between the list and an empty view. isLoading is set
 * while a request is out and cleared in both callback paths.
 */
package com.sytarel.timeprints.circle;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.adapter.FocusAdapter;
import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.UserWithFollowListResonse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView friendRv;
    FocusAdapter focusAdapter;
    ImageView clearImg;
    EmptyView emptyView;
    /**
     * Passed to focusAdapter through setData; the callback clears and appends to this same list.
     */
    List<UserWithFollow> userWithFollows = new ArrayList<UserWithFollow>();
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Empty until the first search, which lets onResume skip reloading before any search has been
     * made.
     */
    String searchKey = "";
    /**
     * Updated from each reply; once false, getNext sends nothing until a later reply sets it
     * again.
     */
    boolean hasMore = true;
    /**
     * Tells the shared callback whether a reply answers a first-page request, which replaces the
     * list, or a next-page request, which appends to it.
     */
    boolean isFirst = true;
    boolean isLoading = false;
    EditText searchEt;
    TextView cancelTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the first page on each resume once a key exists; on the first resume
        // searchKey is still empty, so nothing is sent.
        if(!TextUtils.isEmpty(searchKey)){
            onRefresh();
        }
    }

    private void initView(){
        friendRv = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        friendRv.setLayoutManager(mLayoutManager);
        friendRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires on every scroll event while at the bottom, so it can be called repeatedly.
                // hasMore and isLoading gate the request in getNext.
                if (!friendRv.canScrollVertically( 1)) {
                    getNext();
                }
            }
        });
        focusAdapter = new FocusAdapter(friendRv, R.layout.list_item_img_txt, SearchFriendActivity.this);
        friendRv.setAdapter(focusAdapter);
        focusAdapter.setData(userWithFollows);
        clearImg = (ImageView) findViewById(R.id.img_clear);
        clearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which hides this button; searchKey and
                // the loaded list stay as they were.
                searchEt.setText("");
            }
        });
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        emptyView = findViewById(R.id.empty);
        emptyView.setEmptyImageResource(R.drawable.searchempty);
        emptyView.setTv("没有找到搜索内容");
        searchEt = findViewById(R.id.et_search);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The key is read only here, so later edits in the box do not change what
                    // getNext or onRefresh send until search is pressed again.
                    searchKey = searchEt.getText().toString().trim();
                    // Empty or whitespace-only input shows a prompt and sends nothing; returning
                    // true consumes the action.
                    if(TextUtils.isEmpty(searchKey)){
                        showToast("请输入用户ID或姓名");
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
                    getFirst();
                    return true;
                }
                // Other editor actions return false so their default handling still runs.
                return false;
            }
        });
        getResources().getDrawable(R.drawable.searchicon);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is shown only while the box has text.
                if(TextUtils.isEmpty(charSequence.toString())){
                    clearImg.setVisibility(View.GONE);
                }else{
                    clearImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //刷新控件赋值
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_friend);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);//进度动画的颜色
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Shows either the refresh layout or the empty view, and in both cases stops the refresh
     * spinner, so a swipe-started refresh ends once the callback runs.
     */
    private void showEmpty(boolean isShow){
        if(isShow){
            mRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setShow(true);
        }else{
            mRefreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        mRefreshLayout.setRefreshing(false);
    }
    /**
     * Unlike getNext, it checks neither isLoading nor hasMore, so a search, swipe or resume sends
     * a request every time.
     */
    private void getFirst(){
        isFirst = true;
        isLoading = true;
        HomeRequest.selectUserBySearchKeyFirst(searchKey, callBack);
    }
    private void getNext(){
        // isFirst is cleared only when a next-page request is actually sent.
        if(!hasMore || isLoading){
            return;
        }
        isFirst = false;
        isLoading = true;
        HomeRequest.selectUserBySearchKeyNext(searchKey, callBack);
    }
    @Override
    public void onRefresh() {
        getFirst();
    }
    MDBaseResponseCallBack<UserWithFollowListResonse> callBack = new MDBaseResponseCallBack<UserWithFollowListResonse>() {
        @Override
        public void onError(Exception e) {
            // On error the current list is kept, and the empty view appears only if nothing has
            // been loaded yet.
            isLoading = false;
            showEmpty(userWithFollows.size() == 0);
        }

        @Override
        public void onResponse(UserWithFollowListResonse response) {
            isLoading = false;

            // hasMore is stored before the list changes, so the next getNext from the scroll
            // listener sees the new value.
            hasMore = response.isHasMore();
            // Example: a first page of 10 users, then getNext returns 10 more with isFirst false,
            // so the list holds 20; a refresh sets isFirst to true and its reply replaces all 20.
            if(isFirst){
                userWithFollows.clear();
            }
            // A null result adds nothing; after a first-page request the list has already been
            // cleared, so the empty view is shown.
            if(response.getResult() != null){
                userWithFollows.addAll(response.getResult());
                focusAdapter.setData(userWithFollows);
            }
            showEmpty(userWithFollows.size() == 0);

        }
    };

}
