/*
 * Shows a scrollable feed of Dynamic items in a RecyclerView wrapped in a SpringView that handles
 * pull-down refresh and pull-up load-more. Once the activity exists, initCircleList attaches
 * CircleListAdapter to bookList and starts two requests: the first feed page and the master list
 * for the header. getDataFirst replaces the list, while getDataNext appends to it, and each
 * response swaps the footer based on its hasMore flag. A result returned with request code 18
 * replaces the matching item in place, and only when that row is on screen.
 */
package com.sytarel.timeprints.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.model.Masters;
import com.sytarel.timeprints.model.UserWithScoreAndWorks;
import com.sytarel.timeprints.mview.DefaultFoot;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.DynamicListResponse;
import com.sytarel.timeprints.network.response.MasterListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.ProgressDialogUtils;
import com.sytarel.timeprints.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private SpringView sv;
    private FrameLayout content;
    private CircleListAdapter adapter;
    /**
     * Shared with CircleListAdapter, so changes show up after a notify call. After each successful
     * first-page load, index 0 holds an empty Dynamic placeholder, so real feed items start at
     * index 1.
     */
    private List<Dynamic> bookList = new ArrayList<>();
    private LinearLayoutManager viewManager;
    private ImageView img_add_friend;
    private RecyclerView lv;
    /**
     * Blocks a second load-more request while one is running; it is cleared when a next-page
     * request has ended.
     */
    boolean isGetDataNext = false;
    private EmptyView emptyView;
    /**
     * Two footers are built once and swapped: aliFooter while more pages exist, defaultFoot when
     * there are none.
     */
    private DefaultFoot defaultFoot;
    private AliFooter aliFooter;
    private ImageView circle_iv_all;
    /**
     * Holds the hasMore flag from the latest page response. onLoadmore checks it before it asks
     * for another page.
     */
    boolean isHasMore = false;
    public ProgressDialogUtils dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_circle,
                null);
        content = (FrameLayout) rootView.findViewById(R.id.content_layout);

        dialog = new ProgressDialogUtils(getContext(), false);

        img_add_friend = (ImageView) rootView.findViewById(R.id.img_add_friend);
        img_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen and the method returns,
                // so the search screen opens only when isLogin is true.
                if (!MySharedpreferences.getBoolean("isLogin")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);//跳转到登录注册页面
                    return;
                }
                Intent intent = new Intent(getActivity(),SearchFriendActivity.class);
                getActivity().startActivity(intent);
            }
        });
        emptyView = (EmptyView) rootView.findViewById(R.id.empty);
        lv=(RecyclerView)rootView.findViewById(R.id.lv);
        viewManager = new LinearLayoutManager(getActivity());
        viewManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv.setLayoutManager(viewManager);

        sv = rootView.findViewById(R.id.sv);
        sv.setType(SpringView.Type.FOLLOW);
        sv.setGive(SpringView.Give.BOTH);
        sv.setHeader(new AliHeader(getActivity(), R.drawable.head_logo, true));
        aliFooter = new AliFooter(getActivity(), false);
        defaultFoot = new DefaultFoot();
        sv.setFooter(defaultFoot);
        sv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getDataFirst();
            }

            @Override
            public void onLoadmore() {
                if (isHasMore) {
                    getDataNext();
                } else {
                    // With no further pages, no request is made. The spring is still finished so
                    // the footer does not stay stretched open.
                    sv.onFinishFreshAndLoad();
                }
            }
        });

        circle_iv_all = (ImageView) rootView.findViewById(R.id.circle_iv_all);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is delayed until now because the adapter needs getActivity().
        initCircleList();
    }

    private void initCircleList() {
        // Both getDataFirst callbacks dismiss the dialog. requestMaster never touches it.
        showDialog();
        adapter = new CircleListAdapter(getActivity(), bookList, circle_iv_all);
        lv.setAdapter(adapter);
        // 多线程请求数据
        ThreadPoolManager.execute(()->{getDataFirst();});
        requestMaster();
    }

    private void showDialog() {
        // getContext() returns null once the fragment is detached, so late callbacks skip the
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

    private void getDataFirst() {
        HomeRequest.circleListFirst(new MDBaseResponseCallBack<DynamicListResponse>() {
            @Override
            public void onError(Exception e) {
                dismissDialog();
                sv.onFinishFreshAndLoad();
                updateEmpty();
            }

            @Override
            public void onResponse(DynamicListResponse response) {
                dismissDialog();
                sv.onFinishFreshAndLoad();
                isHasMore = response.isHasMore();
                if (isHasMore) {
                    sv.setFooter(aliFooter);
                } else {
                    sv.setFooter(defaultFoot);
                }
                if (lv != null) {
                    lv.setVisibility(View.VISIBLE);
                }

                // Clearing and then adding the placeholder means the list is never empty after a
                // successful load. For example, 3 results give size 4, so updateEmpty hides the
                // empty view even when the page itself is empty. Only an error on a list that has
                // never loaded leaves the empty view showing.
                bookList.clear();
                // 在list中添加一条，用来给大师推荐占位
                bookList.add(new Dynamic());
                List<Dynamic> result = response.getResult();
                if (result != null)
                bookList.addAll(result);
                updateEmpty();
            }
        });
    }

    private void requestMaster() {
        // The list from this response feeds the adapter's header through setHomeTabTops. Errors
        // are ignored.
        HomeRequest.listMaster("0",false, new MDBaseResponseCallBack<MasterListResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(MasterListResponse response) {
                Masters result = response.getResult();
                // A null result or a null user list leaves the header as it was.
                if (result == null) {
                    return;
                }
                if (result.getListUser() != null) {

                    List<UserWithScoreAndWorks> listUser = result.getListUser();
                    adapter.setHomeTabTops(listUser);
                }
            }
        });
    }

    public void getDataNext() {
        if (isGetDataNext) return;
        isGetDataNext = true;
        HomeRequest.circleListNext(new MDBaseResponseCallBack<DynamicListResponse>() {
            @Override
            public void onError(Exception e) {
                sv.onFinishFreshAndLoad();
                // Clearing the flag on the error path too keeps one failure from blocking every
                // later load-more.
                isGetDataNext = false;
            }

            @Override
            public void onResponse(DynamicListResponse response) {
                sv.onFinishFreshAndLoad();
                isHasMore = response.isHasMore();
                if (isHasMore) {
                    sv.setFooter(aliFooter);
                } else {
                    sv.setFooter(defaultFoot);
                }

                List<Dynamic> result = response.getResult();
                if (result != null) {
                    // New items go to the end, after the placeholder and earlier pages. Nothing is
                    // deduplicated.
                    bookList.addAll(result);
                }
                updateEmpty();
                isGetDataNext = false;
            }
        });
    }

    /**
     * 更新界面
     */
    private void updateEmpty() {
        // The adapter shares bookList, so only the notification is sent here; it covers the whole
        // list.
        if (bookList.size() > 0) {
            // The adapter is null only if this runs before initCircleList. In that case an adapter
            // is built here, which casts the activity to BaseActivity.
            if (adapter == null) {
                adapter = new CircleListAdapter((BaseActivity) getActivity(), bookList, circle_iv_all);
                if (lv != null) {
                    lv.setAdapter(adapter);
                }
            } else {
                adapter.notifyDataSetChanged();
            }

            if (lv != null) {
                lv.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setShow(false);
                emptyView.setVisibility(View.GONE);
            }

        } else {
            if (emptyView != null) {
                emptyView.setShow(true);
                emptyView.setVisibility(View.VISIBLE);
            }
            if (lv != null) {
                // The list stays visible in the empty state too, so the empty view shows alongside
                // it.
                lv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        getDataFirst();
    }

    /**
     * Works only for rows on screen. The child index is postion minus the first visible position,
     * so postion 5 with first visible 3 uses child 2. An off-screen row, or a row without a
     * ViewHolder tag, leaves both bookList and the adapter unchanged.
     */
    public void refreshData(int postion, Dynamic mDate) {
        if (mDate == null) return;
        if (lv == null) return;
        int firstVisiblePosition = viewManager.findFirstVisibleItemPosition();
        View view = lv.getChildAt(postion - firstVisiblePosition);
        // 条目不在可见范围内
        if (view == null) return;
        CircleListAdapter.CircleViewHolder circleViewHolder = (CircleListAdapter.CircleViewHolder) view.getTag();
        if (circleViewHolder == null) return;
        bookList.set(postion, mDate);
        adapter.refresh(postion, mDate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 18) {
            if (data != null) {
                Dynamic mDate = (Dynamic) data.getSerializableExtra("mData");
                // If the returned extra is missing, mDate is null.
                int positonByDynamicId = getPositonByDynamicId(mDate.getDynamicId());
                // The fallback 0 is the placeholder row, and this check skips it.
                if (positonByDynamicId > 0 && positonByDynamicId < bookList.size()) {
                    refreshData(positonByDynamicId, mDate);
                }
            }
        }
    }

    private int getPositonByDynamicId(int dynamicId) {
        // A linear scan that returns the first match.
        for (int i = 0; bookList != null && i < bookList.size(); i++) {
            if (bookList.get(i).getDynamicId() == dynamicId) {
                return i;
            }
        }
        return 0;
    }
}
