/*
 * Lists the signed-in user's books as a two-column grid of covers, with pull-to-refresh and
 * pull-up loading. getDataFirst asks for the first page and the pull-up asks for the next one.
 * Each goes through callBackFor, which records which kind of request answered before passing the
 * response to mCallBack. mCallBack then replaces or extends bookWithFrontCovers, toggles the empty
 * view and picks the footer from the hasMore flag, with isFirst as the state shared between these
 * paths.
 */
package com.sytarel.timeprints.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.mine.adapter.MyPhotoListAdapter;
import com.sytarel.timeprints.mview.DefaultFoot;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineSignalRequest;
import com.sytarel.timeprints.network.response.UserBookListResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in onCreate from the stored user and cast to int; every page request uses it.
     */
    public int mUserId;
    private MyTitle mTitle;
    RecyclerView rlPhoto;
    MyPhotoListAdapter bookPhotoListAdapter;
    SpringView sv ;
    EmptyView tv_fragment_empty;
    private List<BookWithFrontCover> bookWithFrontCovers = new ArrayList<BookWithFrontCover>();

    AliFooter aliFooter;
    DefaultFoot defaultFoot;


    /**
     * Tells mCallBack whether the current response starts a fresh list; callBackFor sets it right
     * before each response is handled.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_list);
        mUserId = (int) UserDataManeger.getInstance().getUserInfo().getUserId();
        tv_fragment_empty = (EmptyView) findViewById(R.id.empty);
        tv_fragment_empty.setTv(getString(R.string.empty_works));
        mTitle = ((MyTitle) findViewById(R.id.mt_account));
        sv = (SpringView)findViewById(R.id.sv);
        sv.setType(SpringView.Type.FOLLOW);
        sv.setGive(SpringView.Give.BOTH);
        AliHeader aliHeader = new AliHeader(this,true);
        sv.setHeader(aliHeader);
        // aliFooter signals that more pages exist and defaultFoot marks the end; mCallBack swaps
        // them after each response.
        aliFooter = new AliFooter(this,false);
        defaultFoot = new DefaultFoot();
        sv.setFooter(defaultFoot);
        sv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                MyPhotoListActivity.this.getDataFirst();
            }

            @Override
            public void onLoadmore() {
                // This activity keeps no page number; which page comes next is left to
                // MineSignalRequest.
                isFirst = false;
                MineSignalRequest.getInstance().getUserBookListNext(mUserId , callBackFor(false));
            }
        });
        mTitle.setTitleName(getString(R.string.title_myphoto));
        mTitle.setBackButton(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlPhoto = ((RecyclerView) findViewById(R.id.rl_photo));
        //禁用嵌套滑动
        rlPhoto.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this , 2);
        rlPhoto.setNestedScrollingEnabled(false);
        rlPhoto.setLayoutManager(layoutManager);

        // The full screen width in pixels is passed to the adapter.
        int ImageWidth = DisplayUtil.getDisplayWidthPixels(this);

        bookPhotoListAdapter = new MyPhotoListAdapter(this,bookWithFrontCovers,ImageWidth);

        rlPhoto.setAdapter(bookPhotoListAdapter);
        // The wait dialog is shown only for the initial load; refreshes and later pages rely on
        // the spring animation, though both callbacks still hide the dialog.
        showWaitDialog(true);
        getDataFirst();
    }

    /**
     * true hides the grid and shows the empty view with its message; false does the reverse.
     */
    private void showEmpty(boolean isempty){

        if(isempty){
            rlPhoto.setVisibility(View.GONE);
            tv_fragment_empty.setVisibility(View.VISIBLE);
            tv_fragment_empty.setShow(true);
        } else {
            rlPhoto.setVisibility(View.VISIBLE);
            tv_fragment_empty.setVisibility(View.GONE);
        }
    }

    public void getDataFirst(){
        isFirst = true;
        MineSignalRequest.getInstance().getUserBookListFirst(mUserId , callBackFor(true));
    }

    /**
     * Binding first into each callback makes each response handled as the request that produced
     * it. If a refresh set isFirst true and a slower load-more reply arrives afterwards, that
     * reply resets isFirst to false and is appended instead of clearing the list.
     */
    private OkHttpClientManager.ResultCallback callBackFor(final boolean first){
        return new OkHttpClientManager.ResultCallback<UserBookListResponse>() {
            @Override
            public void onError(Exception e) {
                mCallBack.onError(e);
            }

            @Override
            public void onResponse(UserBookListResponse response) {
                isFirst = first;
                mCallBack.onResponse(response);
            }
        };
    }

    @Override
    public void onClick(View v) {

    }

    OkHttpClientManager.ResultCallback mCallBack = new OkHttpClientManager.ResultCallback<UserBookListResponse>() {

        @Override
        public void onError(Exception e) {
            // Stops the wait dialog and the spring animation on any failure; the list keeps its
            // current items.
            if(e != null){
                e.printStackTrace();
            }
            hideWaitDialog();
            sv.onFinishFreshAndLoad();
        }

        @Override
        public void onResponse(UserBookListResponse response) {
            try{
                sv.onFinishFreshAndLoad();
                hideWaitDialog();
                // A first-page response always clears the list. An empty or null result then shows
                // the empty view, so a user with no books sees the empty-works message.
                if(isFirst){// 如果是第一次
                    bookWithFrontCovers.clear();
                    if(response.getResult() != null && response.getResult().size() > 0){
                        showEmpty(false);
                        bookWithFrontCovers.addAll(response.getResult());
                    } else {
                        showEmpty(true);
                    }
                    bookPhotoListAdapter.notifyDataSetChanged();
                } else {
                    // Later pages only append, so a null or empty page leaves the grid and the
                    // empty view as they were.
                    if(response.getResult() != null){
                        bookWithFrontCovers.addAll(response.getResult());
                    }
                    bookPhotoListAdapter.notifyDataSetChanged();
                }
                // The footer follows the server's hasMore flag for both first and later pages.
                if(response.isHasMore()){
                    sv.setFooter(aliFooter);
                } else {
                    sv.setFooter(defaultFoot);
                }
            } catch (Exception e){
                Log.i("YCS" , "onResponse: 异常");
                e.printStackTrace();
            }
        }
    };
}
