/*
 * Builds the discover tab: a pull-to-refresh container holding an advertisement banner above a
 * list of selected-book groups. Creating the view wires up the banner, then fires the banner and
 * list requests; a progress dialog covers only the list request. A later pull-down repeats both
 * requests without the dialog. Each callback refills a field-held list and pushes it to the banner
 * or to DiscoverListAdapter. Tapping a banner either opens a web page or fetches a book and opens
 * its text page.
 */
package com.sytarel.timeprints.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mine.RegulationsActivity;
import com.sytarel.timeprints.model.AdvertiseMent;
import com.sytarel.timeprints.model.ListBookSelected;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.AdvertisementListResponse;
import com.sytarel.timeprints.network.response.BookWithTextResponse;
import com.sytarel.timeprints.network.response.DiscoverListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.sytarel.timeprints.utils.MyOpenActivityManager;
import com.sytarel.timeprints.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends Fragment {
    /**
     * Pull-to-refresh container. Its pull animation is ended only by the list request's callbacks.
     */
    SpringView sv;

    private ViewGroup viewGroup;
    public ProgressDialogUtils dialog;

    DiscoverListAdapter homeListAdapter;
    /**
     * Backing list for the banner, cleared and refilled on each non-empty banner response.
     */
    List<AdvertiseMent> advertiseMentList = new ArrayList<>();

    List<ListBookSelected> listBookSelecteds = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_discover, null, false);
        sv = viewGroup.findViewById(R.id.sv);
        sv.setType(SpringView.Type.FOLLOW);//控件效果
        // Both ends can be pulled, but onLoadmore is empty, so a pull from the bottom starts no
        // request.
        sv.setGive(SpringView.Give.BOTH);
        sv.setHeader(new AliHeader(getActivity(), R.drawable.head_logo, true));
        sv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull refreshes the banner and the list together with no dialog; only the list
                // request ends the pull animation.
                requestBanner();
                requestDiscover();
            }

            @Override
            public void onLoadmore() {
            }
        });

        // Must be created before initBanner runs, because initBanner calls showDialog.
        dialog = new ProgressDialogUtils(getContext(), false);
        homeListAdapter = new DiscoverListAdapter(getActivity());


        RelativeLayout rel_title = (RelativeLayout) viewGroup.findViewById(R.id.rel_title);
        // Lets the title bar take focus when the view is built.
        rel_title.setFocusableInTouchMode(true);
        rel_title.requestFocus();

        RecyclerView rl_other = (RecyclerView) viewGroup.findViewById(R.id.rl_other);
        // The inner list reports that it cannot scroll vertically, so vertical drags on it are not
        // consumed by the list.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity()) {//禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rl_other.setLayoutManager(linearLayoutManager1);
        rl_other.setAdapter(homeListAdapter);

        initBanner(viewGroup);
        return viewGroup;
    }

    private BGABanner mBGABanner;

    private void initBanner(ViewGroup viewGroup) {

        mBGABanner = (BGABanner) viewGroup.findViewById(R.id.banner_home);
        // Binds each banner page. A picture URL is loaded with size arguments 2 × 256 = 512 and 2
        // × 80 = 160, and an empty URL falls back to the default book image.
        mBGABanner.setAdapter((BGABanner.Adapter<ImageView, AdvertiseMent>) (banner, itemView, model, position) -> {
            String url = model.getPicURL();
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderUtil.showBanner(getActivity(), url, (ImageView) itemView, 2 * 256, 2 * 80);
            } else {
                ((ImageView) itemView).setImageResource(R.drawable.bg_default_book);
            }
        });
        // Ad type 1 opens RegulationsActivity with the ad's name and URL. Type 2 fetches the book
        // identified by innerPicUrl. Any other type does nothing.
        mBGABanner.setDelegate((BGABanner.Delegate<ImageView, Object>) (banner, itemView, model, position) -> {
            AdvertiseMent advertise = (AdvertiseMent) model;
            // 1：网页广告，2：书籍广告
            if (advertise.getAdType() == 1) {
                RegulationsActivity.startSelf(getActivity(), advertise.getName(), advertise.getUrl());
            } else if (advertise.getAdType() == 2) {
                getBookText(advertise.getInnerPicUrl(), advertise.getDynamicId());
            }
        });
        // The dialog goes up after the banner request and comes down only in requestDiscover's
        // callbacks, so it waits for the list, not for the banner.
        requestBanner();
        showDialog();
        requestDiscover();
    }

    private void showDialog() {
        // getContext() returns null once the fragment is detached, so a late callback skips the
        // dialog.
        if (getContext() != null) {
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (getContext() != null) {
            dialog.dismiss();
        }
    }


    /**
     * Shows the dialog and looks up the book using the current user's id cast to int. Both
     * outcomes dismiss the dialog first. The text page opens, with dynaicId, only when the
     * response carries a book.
     */
    public void getBookText(String id, int dynaicId) {
        showDialog();
        BookRequest.selectShareBookById((int) UserDataManeger.getInstance().getUserInfo().getUserId(), id, new OkHttpClientManager.ResultCallback<BookWithTextResponse>() {
            @Override
            public void onError(Exception e) {
                dismissDialog();
            }

            @Override
            public void onResponse(BookWithTextResponse response) {
                dismissDialog();
                if (response.getBook() != null) {
                    MyOpenActivityManager.openBookTextActivity(getActivity(), response.getBook(), response.getBook().getBookId(), response.getShareUrl(), response.getUser().getUserId(), dynaicId, response.isFavorite());
                }
            }
        });
    }

    /**
     * 请求广告栏数据
     */
    private void requestBanner() {
        // The "2" argument is passed unchanged to HomeRequest.indexBanner. Errors are ignored,
        // which leaves the current banner as it was.
        HomeRequest.indexBanner("2", new MDBaseResponseCallBack<AdvertisementListResponse>() {
            @Override
            public void onResponse(AdvertisementListResponse response) {
                // A null or empty banner list hides the banner. A later non-empty list shows it
                // again.
                if (response.getBannerList() != null && response.getBannerList().size() > 0) {
                    advertiseMentList.clear();
                    advertiseMentList.addAll(response.getBannerList());
                    mBGABanner.setData(advertiseMentList, null);
                    mBGABanner.setVisibility(View.VISIBLE);
                } else {
                    mBGABanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }


    private void requestDiscover() {

        HomeRequest.listSelected(new MDBaseResponseCallBack<DiscoverListResponse>() {
            @Override
            public void onError(Exception e) {
                dismissDialog();
                sv.onFinishFreshAndLoad();
            }

            @Override
            public void onResponse(DiscoverListResponse response) {
                // Ends the pull animation and the dialog on both success and error. A null result
                // keeps the previous list on screen.
                sv.onFinishFreshAndLoad();
                dismissDialog();
                if (response.getResult() != null) {
                    listBookSelecteds.clear();
                    listBookSelecteds.addAll(response.getResult());
                    homeListAdapter.setlistBookSelected(listBookSelecteds);
                }
            }

        });
    }

}
