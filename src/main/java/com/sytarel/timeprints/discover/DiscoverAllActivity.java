/*
 * Shows one group of selected books as a pull-to-refresh, load-more list, keyed by a selected-type
 * id read from the "listBookSelected" intent extra. onCreate wires the SpringView, builds the
 * RecyclerView and adapter, sets the title from the group's main and sub titles, then shows the
 * wait dialog and loads the first page. Pull-down calls requestMasterType, which replaces the
 * adapter rows; pull-up calls requestNextMasterType, which appends. Both switch the footer on the
 * server's hasMore flag. Tapping an item's mark fetches that book's text and opens the book text
 * screen.
 */
package com.sytarel.timeprints.discover;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.model.BookSelected;
import com.sytarel.timeprints.model.ListBookSelected;
import com.sytarel.timeprints.mview.DefaultFoot;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.BookWithTextResponse;
import com.sytarel.timeprints.network.response.DiscoverListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.MyOpenActivityManager;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAllActivity extends BaseActivity implements DiscoverSelectedListAdapter.OnItemClick {

    private MyTitle myTitle;
    SpringView sv;

    DiscoverSelectedListAdapter discoverSelectedListAdapter;
    DefaultFoot  defaultFoot;
    /**
     * Footer shown while the server reports more pages; defaultFoot is used otherwise.
     */
    AliFooter aliFooter;
    /**
     * Stays null unless the extra's list has an entry, and both refresh and load-more send this
     * same id.
     */
    String selectedTypeId = null;
    /**
     * Overwritten by each non-empty response and read straight away to pick the footer.
     */
    boolean isHasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_all);
        myTitle = (MyTitle) findViewById(R.id.report_title);
        sv = (SpringView) findViewById(R.id.sv);

        sv.setType(SpringView.Type.FOLLOW);
        sv.setGive(SpringView.Give.BOTH);
        sv.setHeader(new AliHeader(this, true));
        aliFooter = new AliFooter(this, false);
        defaultFoot = new DefaultFoot();
        // Starts with defaultFoot, so load-more has the plain footer until a response reports more
        // pages.
        sv.setFooter(defaultFoot);
        sv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestMasterType(selectedTypeId);
            }

            @Override
            public void onLoadmore() {
                requestNextMasterType(selectedTypeId);
            }

        });
        myTitle.setBack(this);
        myTitle.setFocusableInTouchMode(true);
        myTitle.requestFocus();
        RecyclerView rlOther = (RecyclerView) findViewById(R.id.rl_other);

        LinearLayoutManager mDrawerLayoutManager = new LinearLayoutManager(this);
        mDrawerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlOther.setLayoutManager(mDrawerLayoutManager);
        rlOther.setNestedScrollingEnabled(false);

        discoverSelectedListAdapter = new DiscoverSelectedListAdapter(this);
        discoverSelectedListAdapter.setOnClick(this);
        rlOther.setAdapter(discoverSelectedListAdapter);

        ListBookSelected listBookSelected = (ListBookSelected) getIntent().getSerializableExtra("listBookSelected");
        myTitle.setTitleName(listBookSelected.getMainTitle()+"·"+listBookSelected.getSubTitle());

        ArrayList<BookSelected> listBookSelectedWithComment = listBookSelected.getListBookSelectedWithComment();
        // With an empty list the id stays null and the first request is sent with null.
        if(listBookSelectedWithComment.size()>0) {
            selectedTypeId = listBookSelectedWithComment.get(0).getSelectedTypeId();
        }
        // Hidden only by requestMasterType's callbacks; load-more never shows the dialog.
        showWaitDialog();
        requestMasterType(selectedTypeId);
    }

    /**
     * Appends the next page to the adapter. A null or empty result leaves both rows and footer
     * unchanged, but the spring animation is still finished on success and on error.
     */
    private void requestNextMasterType(String id) {
        HomeRequest.listBookNextBySelectedId(id, new MDBaseResponseCallBack<DiscoverListResponse>() {
            @Override
            public void onError(Exception e) {
                sv.onFinishFreshAndLoad();
            }

            @Override
            public void onResponse(DiscoverListResponse response) {
                sv.onFinishFreshAndLoad();
                List<ListBookSelected> result = response.getResult();
                if (result != null && !result.isEmpty()) {
                    // Only the first group of the result is appended to the adapter.
                    discoverSelectedListAdapter.addlistBookSelected(result.get(0).getListBookSelectedWithComment());
                    isHasMore = response.isHasMore();
                    if (isHasMore) {
                        sv.setFooter(aliFooter);
                    } else {
                        sv.setFooter(defaultFoot);
                    }
                }
            }
        });
    }

    /**
     * Replaces the adapter rows with the first group of the result. The wait dialog is hidden and
     * the spring animation finished on both success and error, so this also serves the pull-down
     * refresh. An empty result keeps the old rows.
     */
    private void requestMasterType(String id) {
        HomeRequest.listBookBySelectedId(id, new MDBaseResponseCallBack<DiscoverListResponse>() {
            @Override
            public void onError(Exception e) {
                sv.onFinishFreshAndLoad();
                hideWaitDialog();
            }

            @Override
            public void onResponse(DiscoverListResponse response) {
                hideWaitDialog();
                List<ListBookSelected> result = response.getResult();
                sv.onFinishFreshAndLoad();
                if(result!=null && !result.isEmpty()){
                    discoverSelectedListAdapter.setlistBookSelected(result.get(0).getListBookSelectedWithComment());
                    isHasMore = response.isHasMore();
                    if(isHasMore){
                        sv.setFooter(aliFooter);
                    }else{
                        sv.setFooter(defaultFoot);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClickMark(BookSelected bookSelected) {
        // The book id is joined with "" because the book-text request takes the id as a String.
        getBookText(bookSelected.getBookId()+"", bookSelected.getUserdynamicId());
    }

    /**
     * Sends the current user's id (cast to int) with the share book id. On success, and only when
     * the response holds a book, opens the book text screen with the book, its id, share URL, the
     * responding user's id, the dynamic id passed in, and the favorite flag. An error only hides
     * the dialog.
     */
    public void getBookText(String shareBookId, final int userdynamicId){
        showWaitDialog();
        BookRequest.selectShareBookById((int) UserDataManeger.getInstance().getUserInfo().getUserId(), shareBookId, new OkHttpClientManager.ResultCallback<BookWithTextResponse>() {

            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(BookWithTextResponse response) {
                hideWaitDialog();
                if (response.getBook() != null) {
                    MyOpenActivityManager.openBookTextActivity(DiscoverAllActivity.this, response.getBook(), response.getBook().getBookId(), response.getShareUrl(), response.getUser().getUserId(), userdynamicId, response.isFavorite());
                }
            }
        });
    }
}
