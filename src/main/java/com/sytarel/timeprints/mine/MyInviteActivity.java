/*
 * Shows the user's invitation page: a list header with the invite code, current reward and agent
 * validity, followed by a paged list of invite records inside a pull-to-refresh container.
 * onCreate builds the views and wires the two header buttons. It then fires two independent
 * requests: getInviteData fills the header and stores docs, and getData loads record pages into
 * datas, which the adapter reads. The invite button fetches a share link and opens a share popup
 * that dims the window until it is dismissed. The agent button forwards the stored docs to
 * ApplyPersonAgentActivity, and share results come back through onActivityResult.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.mine.adapter.MyInviteRecordAdapter;
import com.sytarel.timeprints.model.InviteShareUrl;
import com.sytarel.timeprints.mview.DefaultFoot;
import com.sytarel.timeprints.mview.mydialog.InviteAndShareFriendsDialog;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.mview.wraprecycler.WrapRecyclerView;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.GetApplyInfoResponse;
import com.sytarel.timeprints.network.response.MyInviteListResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.share.ShareEntity;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.MDMyUtils;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请
 */

public class MyInviteActivity extends BaseActivity implements View.OnClickListener {

    private SpringView sv;
    private WrapRecyclerView wrv;
    private MyInviteRecordAdapter adapter;
    /**
     * Backing list created once and handed to the adapter; getData clears and refills this same
     * list in place, so the adapter keeps reading it without being given a new one.
     */
    private List<MyInviteListResponse.ResultBean> datas;
    private MyTitle mtInvite;
    private Button btnInvite;
    private Button btnSubmitAgent;
    private AliFooter aliFooter;
    private DefaultFoot defaultFoot;
    private String type = "-1";
    private TextView tvValidity;
    private TextView inviteHint;
    private TextView inviteCode;
    /**
     * Share popup created once in initView and reused for every invite tap; its click and dismiss
     * listeners are set again on each share-link response.
     */
    private InviteAndShareFriendsDialog iASFD;
    /**
     * Set from each list response; onLoadmore only advances the page while this is true.
     */
    private boolean isHasMore = false;
    /**
     * 1-based page of invite records last requested; a refresh resets it to 1 and a failed load
     * rolls it back.
     */
    private int curPage = 1;
    /**
     * Filled only when getApplyInfo succeeds and null until then, which is what the agent button
     * checks before opening the application screen.
     */
    private GetApplyInfoResponse.ResultBean.DocsBean docs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        type = getIntent().getStringExtra("type");
        // initView must run before initEvent, because the two buttons are looked up in the
        // inflated header there; reversing the calls would set listeners on null fields.
        initView();
        initEvent();
        // The header request and the first page request run independently, so either can finish
        // first.
        getInviteData();
        getData();
    }

    private void initEvent() {
        btnSubmitAgent.setOnClickListener(this);
        btnInvite.setOnClickListener(this);
    }



    private void initView() {
        datas = new ArrayList<>();
        mtInvite = (MyTitle) findViewById(R.id.mt_invite);
        mtInvite.setTitleName(getResources().getString(R.string.my_invite_title));
        mtInvite.setBack(this);
        // The header layout is inflated without a parent and then added to the recycler as its
        // header view, so the code, validity and button views live inside the list rather than in
        // the activity layout.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_invite_head, null);
        tvValidity = (TextView) inflate.findViewById(R.id.tv_validity);
        inviteHint = (TextView) inflate.findViewById(R.id.tv_invite_hint);
        inviteCode = (TextView) inflate.findViewById(R.id.tv_invite_code);
        btnSubmitAgent = (Button) inflate.findViewById(R.id.btn_submit_agent);

        wrv = ((WrapRecyclerView) findViewById(R.id.wrv));
        wrv.setLayoutManager(new LinearLayoutManager(this));
        wrv.addHeaderView(inflate);
        adapter = new MyInviteRecordAdapter(datas);
        wrv.setAdapter(adapter);

        sv = ((SpringView) findViewById(R.id.sv));
        sv.setType(SpringView.Type.FOLLOW);
        sv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                if (isHasMore) {
                    curPage++;
                    getData();
                }
            }
        });
        AliHeader aliHeader = new AliHeader(this, R.drawable.head_logo, true);
        sv.setHeader(aliHeader);
        // Two footers are kept: aliFooter is shown while more pages exist and defaultFoot
        // otherwise; getData swaps them after each response.
        aliFooter = new AliFooter(this, false);
        defaultFoot = new DefaultFoot();
        sv.setFooter(defaultFoot);
        // setInVite(true) is applied once here and carries over to every later showing of the
        // popup.
        iASFD = new InviteAndShareFriendsDialog(this);
        iASFD.setInVite(true);
        btnInvite = (Button) inflate.findViewById(R.id.btn_invite);

    }

    /**
     * Requests page curPage with 10 records per page. Both callbacks hide the wait dialog and stop
     * the spring animation, so a pull never stays stuck.
     */
    private void getData() {
        showWaitDialog();
        MineRequest.myInviteList(curPage, 10, new OkHttpClientManager.ResultCallback<MyInviteListResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                sv.onFinishFreshAndLoad();
                // Rolling back keeps paging consistent: if page 3 fails, curPage returns to 2 and
                // the next pull-up asks for page 3 again. Page 1 is never decremented.
                if (curPage > 1)
                    curPage--;
            }

            @Override
            public void onResponse(MyInviteListResponse response) {
                hideWaitDialog();
                sv.onFinishFreshAndLoad();
                isHasMore = response.isHasMore();
                if (isHasMore) {
                    sv.setFooter(aliFooter);
                } else {
                    sv.setFooter(defaultFoot);
                }
                // Only a non-empty result changes the list. Page 1 clears the old records first,
                // so a refresh replaces them, and later pages append.
                if (response.getResult() != null && response.getResult().size() > 0) {
                    if (curPage == 1)
                        datas.clear();
                    datas.addAll(response.getResult());
                    // Setting the same adapter again makes the recycler rebind every row,
                    // including the header, from the updated datas.
                    wrv.setAdapter(adapter);
                }

            }
        });
    }

    /**
     * Loads the invite code and reward details for the signed-in user's id. Errors are ignored,
     * and the header then keeps its layout defaults.
     */
    private void getInviteData() {
        MineRequest.getApplyInfo(UserDataManeger.getInstance().getUserInfo().getUserId() + "", new OkHttpClientManager.ResultCallback<GetApplyInfoResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(GetApplyInfoResponse response) {
                docs = response.getResult().getDocs();
                // Appending an empty string turns the value into text; a null value would show as
                // the word null.
                inviteHint.setText(docs.getNowreward() + "");
                inviteCode.setText(response.getResult().getInviteCode() + "");
                String endTime = docs.getEndTime();
                // An empty or null end time hides the validity line; otherwise only the first 11
                // characters of the end time follow the label.
                if (TextUtils.isEmpty(endTime)) {
                    tvValidity.setVisibility(View.GONE);
                } else {
                    tvValidity.setVisibility(View.VISIBLE);
                    tvValidity.setText("您个人代理的有效期为: " + endTime.substring(0, 11));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite:
                // Ignores rapid repeated taps so that only one share-link request starts.
                if (MDMyUtils.isFastDoubleClick()){
                    return;
                }
                // Without a signed-in user no request is made and no wait dialog is shown.
                User userInfo = UserDataManeger.getInstance().getUserInfo();
                if (userInfo == null) {
                    return;
                }
                showWaitDialog();
                MineRequest.getShareUrl(userInfo.getUserId() + "", new OkHttpClientManager.ResultCallback<InviteShareUrl>() {
                    @Override
                    public void onError(Exception e) {
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(InviteShareUrl response) {
                        hideWaitDialog();
                        inviteCode.getText().toString();
                        // The popup appears only when the response carries a result; inviteCode
                        // serves just as the anchor view whose window the popup is shown in, at
                        // the bottom.
                        if (response.getResult() != null) {
                            final ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(response.getResult().getTitle());
                            shareEntity.setContent(response.getResult().getSubtitle());
                            shareEntity.setShareUrl(response.getResult().getUrl());
                            iASFD.showAtLocation(inviteCode, Gravity.BOTTOM, 0, 0);
                            // Dims the activity to 0.3 alpha behind the popup; the dismiss
                            // listener below restores full opacity.
                            setBgDialogShow();
                            iASFD.setOnContentClickListener(new InviteAndShareFriendsDialog.OnContentClickListener() {

                                // The time print, report and collection entries have empty
                                // handlers, so tapping them leaves the popup open.
                                @Override
                                public void onTimePrintClick() {
                                }

                                @Override
                                public void onWinxinCircleClick() {
                                    ShareManager.getInstance().shareWXQ(MyInviteActivity.this, shareEntity);
                                    iASFD.dismiss();
                                }

                                @Override
                                public void onWinxinClick() {
                                    ShareManager.getInstance().shareWX(MyInviteActivity.this, shareEntity);
                                    iASFD.dismiss();
                                }

                                @Override
                                public void onSinaClick() {
                                    ShareManager.getInstance().shareWEIBO(MyInviteActivity.this, shareEntity);
                                    iASFD.dismiss();
                                }

                                @Override
                                public void onQQClick() {
                                    ShareManager.getInstance().shareQQ(MyInviteActivity.this, shareEntity);
                                    iASFD.dismiss();
                                }

                                @Override
                                public void onQzoneClick() {
                                    ShareManager.getInstance().shareQQZONE(MyInviteActivity.this, shareEntity);
                                    iASFD.dismiss();
                                }

                                @Override
                                public void onReportClick() {
                                }

                                @Override
                                public void onCollectionClick() {

                                }
                            });

                        }

                        // Attached after every response, so closing the popup by any route,
                        // including after a share tap, undoes the dimming.
                        iASFD.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                setBgDialogDimiss();
                            }

                        });
                    }
                });
                break;
            case R.id.btn_submit_agent:
                // docs is only set after getApplyInfo succeeds, so before that, or after it fails,
                // the tap shows a toast instead of opening the application screen.
                if (docs != null) {
                    Intent intent = new Intent(this, ApplyPersonAgentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("doc", docs);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("无邀请码");
                }

                break;
        }
    }

    /**
     * Both helpers change the alpha of this activity's whole window, not of the popup: 0.3 dims it
     * and 1 restores it.
     */
    private void setBgDialogShow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void setBgDialogDimiss() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share SDK results are forwarded only once the stored agreement flag is true; otherwise
        // the result stops at the base class.
        if (MySharedpreferences.getBoolean("isAgreeAgreement")) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }
}
