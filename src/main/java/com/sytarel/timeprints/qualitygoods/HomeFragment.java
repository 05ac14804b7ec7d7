/*
 * Hosts the home page: a horizontal row of five category tabs and, below it, a list whose contents
 * depend on the chosen tab. A tab click from TabTopAdapter sets currentTabType, resets
 * HomeListAdapter to that type, starts one network request and scrolls the tab strip. Each request
 * shows the progress dialog and dismisses it on success or error. A response is applied only if
 * currentTabType still equals the tab it was made for. Row taps come back from HomeListAdapter
 * through onClickIntroduc and onClickMark, and both open detail screens.
 */
package com.sytarel.timeprints.qualitygoods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mine.RegulationsActivity;
import com.sytarel.timeprints.model.AdvertiseMent;
import com.sytarel.timeprints.model.BookIntroduc;
import com.sytarel.timeprints.model.HomeTabTop;
import com.sytarel.timeprints.model.SpuVo;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.AdvertisementListResponse;
import com.sytarel.timeprints.network.response.BookWithTextResponse;
import com.sytarel.timeprints.network.response.SpuVoListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.qualitygoods.adapter.LinearDecor;
import com.sytarel.timeprints.utils.MyOpenActivityManager;
import com.sytarel.timeprints.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements TabTopAdapter.OnTabSwitch, HomeListAdapter.OnItemClick {
    ViewFlipper flipper;
    View view;
    RecyclerView rlTop, rlOther;
    HorizontalScrollView hsv_top_tab;
    HomeListAdapter homeListAdapter;
    NestedScrollView nsv;
    public ProgressDialogUtils dialog;
    /**
     * Type of the selected tab, 0 to 4 as given in getTabData. It starts at 0, so the banner
     * request made from initList matches it. Every callback compares against it to drop replies
     * for a tab the user has already left.
     */
    private int currentTabType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated before initTop and initList run because both look up their widgets
        // in it. The dialog is built first because initList starts a request that shows it.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        dialog = new ProgressDialogUtils(getContext());
        initTop();
        initList();
        return view;
    }

    /**
     * The third constructor argument is the type that onTabClick, HomeListAdapter and the requests
     * switch on: 0 is the banner tab, 4 is the lunar lantern tab, and 1 to 3 are book tabs.
     */
    public ArrayList<HomeTabTop> getTabData() {
        ArrayList<HomeTabTop> list = new ArrayList<>();
        HomeTabTop topInfo1 = new HomeTabTop("当季活动", R.drawable.bg_home_tab1_top_item, 0);
        HomeTabTop topInfo2 = new HomeTabTop("软皮故事书", R.drawable.bg_home_tab2_top_item, 1);
        HomeTabTop topInfo3 = new HomeTabTop("精装硬皮书", R.drawable.bg_home_tab3_top_item, 2);
        HomeTabTop topInfo4 = new HomeTabTop("精装相册", R.drawable.bg_home_tab4_top_item, 3);
        HomeTabTop topInfo5 = new HomeTabTop("月球灯", R.drawable.bg_home_tab5_top_item, 4);
        list.add(topInfo1);
        list.add(topInfo2);
        list.add(topInfo3);
        list.add(topInfo4);
        list.add(topInfo5);
        return list;
    }

    private void initTop() {
        nsv = (NestedScrollView) view.findViewById(R.id.nsv);
        rlTop = (RecyclerView) view.findViewById(R.id.rl_top);
        hsv_top_tab = (HorizontalScrollView) view.findViewById(R.id.hsv_top_tab);
        // The fragment receives tab clicks through OnTabSwitch. The adapter's initial check
        // position 0 matches currentTabType 0.
        TabTopAdapter adapter = new TabTopAdapter(getActivity(), getTabData());
        adapter.setOnTabSwitch(this);

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlTop.setLayoutManager(layout);
        rlTop.addItemDecoration(new LinearDecor(getActivity(), LinearLayoutManager.HORIZONTAL, 16));
        rlTop.setAdapter(adapter);
    }

    float mPosX;
    float mPosY;
    float mCurPosX;
    float mCurPosY;

    public void initList() {
        rlOther = (RecyclerView) view.findViewById(R.id.rl_other);
        homeListAdapter = new HomeListAdapter(getActivity());
        homeListAdapter.setOnClick(this);

        // Vertical scrolling is turned off in this list's layout manager, so the list does not
        // scroll on its own inside the page.
        LinearLayoutManager layoutOther = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutOther.setOrientation(LinearLayoutManager.VERTICAL);
        rlOther.setLayoutManager(layoutOther);
        rlOther.addItemDecoration(new LinearDecor(getActivity(), LinearLayoutManager.VERTICAL));
        rlOther.setAdapter(homeListAdapter);
        // The tab-0 banners load right away, because the adapter starts with type 0 and no data.
        requestBanner();
    }

    /**
     * 显示dialog
     */
    private void showDialog() {
        // The dialog was built from the context at view creation. A callback can arrive after the
        // fragment is detached, when getContext() returns null, and the dialog is then left
        // untouched.
        if (getContext() != null) {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog() {
        if (getContext() != null) {
            dialog.dismiss();
        }
    }

    /**
     * 首页列表轮播图
     */
    private void requestBanner() {
        showDialog();
        HomeRequest.indexBanner("3", new MDBaseResponseCallBack<AdvertisementListResponse>() {
            @Override
            public void onError(Exception e) {
                dismissDialog();
            }

            @Override
            public void onResponse(AdvertisementListResponse arg0) {
                dismissDialog();
                // Banners are stored only while tab 0 is still selected. A reply arriving after a
                // tab switch is ignored.
                if (currentTabType == 0 && arg0.getBannerList() != null) {
                    List<AdvertiseMent> mListNotic = arg0.getBannerList();
                    homeListAdapter.setBanner(mListNotic);
                }
            }
        });
    }

    /**
     * 月球灯
     */
    private void requestLunarLantern() {
        showDialog();
        HomeRequest.findSpuList(2, new MDBaseResponseCallBack<SpuVoListResponse>() {
            @Override
            public void onError(Exception e) {
                dismissDialog();
            }

            @Override
            public void onResponse(SpuVoListResponse arg0) {
                dismissDialog();
                // Products are applied only while tab 4 is still selected, with the same
                // stale-reply check as the banner request.
                if (currentTabType == 4 && arg0.getResult() != null) {
                    List<SpuVo> mListNotic = arg0.getResult();
                    homeListAdapter.setLunarLantern(mListNotic);
                }
            }
        });
    }

    @Override
    public void onTabClick(HomeTabTop tab) {
        // The order matters. currentTabType is set before the request starts so the callback can
        // compare against it. setType clears the old rows at once, so the previous tab's items are
        // not shown while the new ones load.
        int type = tab.getType();
        currentTabType = type;
        homeListAdapter.setType(type);
        switch (type) {
            case 0:
                requestBanner();
                break;
            case 4:
                requestLunarLantern();
                break;
            default:
                getBooksList(type);
                break;
        }

        // type is raised by one before scrolling, so setScrollX never divides by zero for tab 0.
        setScrollX(++type);
    }

    /**
     * Scrolls the strip to the child's width minus width/type, using integer division. For a 1000
     * px child, type 1 gives 0, type 3 gives 1000 - 333 = 667 and type 5 gives 800. A type of 0
     * would throw ArithmeticException.
     */
    public void setScrollX(int type) {
        int childWidth = hsv_top_tab.getChildAt(0).getWidth();
        int scrollX = childWidth - childWidth / type;
        hsv_top_tab.scrollTo(scrollX, 0);
    }

    private void getBooksList(int type) {
        showDialog();
        // The tab type, 1 to 3, is passed to getBookCraftList directly.
        BookRequest.getBookCraftList(type, new MDBaseResponseCallBack<BookIntroduc>() {
            @Override
            public void onError(Exception e) {
                dismissDialog();
            }

            @Override
            public void onResponse(BookIntroduc result) {
                dismissDialog();
                // type is the tab this request was made for. The list is filled only if that tab
                // is still selected and the reply's error code is 0.
                if (currentTabType == type && result.getErrorModel().getCode() == 0) {
                    homeListAdapter.setOther(result.getResult());
                }
            }
        });
    }

    @Override
    public void onClickIntroduc(Object data, int type) {
        //banner或者新品
        if (data instanceof AdvertiseMent) {
            // Ad type 1 opens a page from the ad's name and url. Ad type 2 loads a book through
            // getBookText with the ad's dynamic id. Any other ad type does nothing.
            AdvertiseMent urlData = ((AdvertiseMent) data);
            if (urlData.getAdType() == 1) {
                RegulationsActivity.startSelf(getActivity(), urlData.getName(), urlData.getUrl());
            } else if (urlData.getAdType() == 2) {
                getBookText(urlData.getInnerPicUrl(), urlData.getDynamicId());
            }
        } else if (data instanceof SpuVo) {
            SpuVo spu = (SpuVo) data;
            // A product opens the intro screen with its own name, page and id, with 2 as the last
            // argument; book rows below pass 1.
            MyOpenActivityManager.openBookIntroActivity(getActivity(), spu.getSpuName(), spu.getAppUrl(), spu.getSpuId(), 2);

        } else if (data instanceof BookIntroduc.BookInfo) {
            // A book row opens a fixed intro page per tab type, passing the tab title, a page
            // address and the type as id. Types outside 1 to 3 do nothing.
            switch (type) {
                case 1:
                    MyOpenActivityManager.openBookIntroActivity(getActivity(), "软皮故事书", "http://www.shop.example/APP-page/softcovers_book.html", 1, 1);
                    break;
                case 2:
                    MyOpenActivityManager.openBookIntroActivity(getActivity(), "精装硬皮书", "http://www.shop.example/APP-page/hardback_book.html", 2, 1);
                    break;
                case 3:
                    MyOpenActivityManager.openBookIntroActivity(getActivity(), "精装相册", "http://www.shop.example/APP-page/album_book.html", 3, 1);
                    break;
            }

        }
    }

    /**
     * 轮播图跳转书籍文本
     *
     * @param bookId
     */
    public void getBookText(final String bookId, int dynamicId) {
        showDialog();
        // The current user's id is cast to int for the request.
        BookRequest.selectShareBookById((int) UserDataManeger.getInstance().getUserInfo().getUserId(), bookId, new OkHttpClientManager.ResultCallback<BookWithTextResponse>() {
            @Override
            public void onError(Exception e) {
                dismissDialog();
            }

            @Override
            public void onResponse(BookWithTextResponse arg) {
                dismissDialog();
                // The book screen opens only when the reply carries a book. dynamicId is passed
                // through unchanged from the tapped ad.
                if (arg.getBook() != null) {
                    MyOpenActivityManager.openBookTextActivity(
                            getActivity(),    //上下文
                            arg.getBook(),    //书实体
                            arg.getBook().getBookId(),    //书的id
                            arg.getShareUrl(), //分享url
                            arg.getUser().getUserId(),    //用户的Id
                            dynamicId,
                            arg.isFavorite());
                }
            }
        });
    }

    @Override
    public void onClickMark(Object data, int type) {
        // The mark tap opens different screens from onClickIntroduc. A product opens its lantern
        // intro with an empty last argument. A book opens a craft intro for its size under its tab
        // type; other types do nothing.
        if (data instanceof SpuVo) {
            SpuVo spu = (SpuVo) data;
            MyOpenActivityManager.openLunarLanternIntroActivity(getActivity(), spu.getSpuId(), spu.getSpuName(), "");
        } else if (data instanceof BookIntroduc.BookInfo) {
            BookIntroduc.BookInfo book = (BookIntroduc.BookInfo) data;
            switch (type) {
                case 1:
                    MyOpenActivityManager.openCraftIntroActivity(getActivity(), 1, "软皮故事书", book.getSize(), false);
                    break;
                case 2:
                    MyOpenActivityManager.openCraftIntroActivity(getActivity(),2, "精装硬皮书", book.getSize(), false);
                    break;
                case 3:
                    MyOpenActivityManager.openCraftIntroActivity(getActivity(),3, "精装相册", book.getSize(), false);
                    break;
            }
        }
    }

}
