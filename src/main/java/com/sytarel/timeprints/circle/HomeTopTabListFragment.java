/*
 * Shows one ranking tab. It requests masters for the tabType argument and displays them through
 * MasterAllAdapter, with SpringView pull-down refresh and pull-up load-more. The first page
 * rebuilds listUser with two leading null rows and an optional row for the current user, and
 * passes the listUser123 list separately through setTopData. Later pages append to that same list.
 * The fragment expects a non-null arguments Bundle.
 */
package com.sytarel.timeprints.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.circle.adapter.MasterAllAdapter;
import com.sytarel.timeprints.model.Masters;
import com.sytarel.timeprints.model.UserWithScoreAndWorks;
import com.sytarel.timeprints.mview.DefaultFoot;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.MasterListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;

import java.util.ArrayList;
import java.util.List;

/*
大师列表的列表fragment
 */
public class HomeTopTabListFragment extends Fragment {

    MasterAllAdapter mAdapter;

    /**
     * Read from the "tabType" argument and sent as a string to both list requests.
     */
    int tabType;
    SpringView sv;
    DefaultFoot defaultFoot;
    AliFooter aliFooter;
    boolean isHasMore=false;
    /**
     * The first page swaps in the list from the response object itself, and requestNextMaster then
     * appends to that list.
     */
    List<UserWithScoreAndWorks> listUser = new ArrayList<>();
    private View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_hometoptablist, container, false);
        RecyclerView recyclerView = mContentView.findViewById(R.id.recyclerview);
        sv = mContentView.findViewById(R.id.sv);
        sv.setType(SpringView.Type.FOLLOW);
        sv.setGive(SpringView.Give.BOTH);
        sv.setHeader(new AliHeader(getActivity(), true));
        aliFooter = new AliFooter(getActivity(), false);
        defaultFoot = new DefaultFoot();
        sv.setFooter(defaultFoot);
        sv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestMaster();
            }

            @Override
            public void onLoadmore() {
                // Load-more always sends a request. isHasMore only decides which footer is shown.
                requestNextMaster();
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MasterAllAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is absent. Type 0 is the id MasterAllActivity gives
        // its first tab.
        tabType = arguments.getInt("tabType");
        return mContentView;

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs here because sv and mAdapter are set in onCreateView.
        requestMaster();
    }


    private void requestMaster() {
        HomeRequest.listMaster(tabType+"", true, new MDBaseResponseCallBack<MasterListResponse>() {
            @Override
            public void onError(Exception e) {
                sv.onFinishFreshAndLoad();
                // Hides the wait dialog that MasterAllActivity shows while it loads the tab types.
                // getActivity() is null after the fragment is detached.
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    activity.hideWaitDialog();
                }
            }

            @Override
            public void onResponse(MasterListResponse response) {
                // Any exception thrown while handling the response is caught and printed, and the
                // list stays as it was.
                try {
                    Masters result = response.getResult();
                    sv.onFinishFreshAndLoad();
                    ((BaseActivity) getActivity()).hideWaitDialog();
                    if (result == null) {
                        return;
                    }
                    // Both lists must be present. Otherwise nothing is updated and the footer is
                    // left unchanged.
                    if (result.getListUser() != null && result.getListUser123() != null) {
                        //返回的top条
                        List<UserWithScoreAndWorks> listUser123 = result.getListUser123();
                        listUser = result.getListUser();
                        UserWithScoreAndWorks user = result.getUser();
                        if (result.getUser() != null) {
                            // The order matters: the user's own row goes in first, then two nulls
                            // are inserted ahead of it. The result is [null, null, own, users...],
                            // so 10 users plus the own row give 13 rows.
                            listUser.add(0, user);//我的条目
                        }

                        listUser.add(0, null);
                        listUser.add(0, null);
                        mAdapter.setData(listUser);
                        // The listUser123 list is passed separately from the rows, together with
                        // tabType.
                        mAdapter.setTopData(listUser123, tabType);

                        //是否更多
                        isHasMore = response.getResult().isHasMore();
                        if (isHasMore) {
                            sv.setFooter(aliFooter);
                        } else {
                            sv.setFooter(defaultFoot);
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void requestNextMaster() {
        HomeRequest.listMasterNext(tabType + "", new MDBaseResponseCallBack<MasterListResponse>() {
            @Override
            public void onError(Exception e) {
                sv.onFinishFreshAndLoad();
            }

            @Override
            public void onResponse(MasterListResponse response) {

                Masters result = response.getResult();
                sv.onFinishFreshAndLoad();
                if (result == null) {
                    return;
                }
                // Both lists are required here too, though only getListUser is used.
                if (result.getListUser() != null && result.getListUser123() != null) {
                    List<UserWithScoreAndWorks> topList = result.getListUser();
                    listUser.addAll(topList);
                    mAdapter.setData(listUser);
                    isHasMore = response.getResult().isHasMore();

                    //是否更多
                    if (isHasMore) {
                        sv.setFooter(aliFooter);
                    } else {
                        sv.setFooter(defaultFoot);
                    }
                    return;
                }
            }
        });
    }
}
