/*
 * Comment screen for one user dynamic whose id comes from the "userdynamicId" extra. Every list
 * load goes through requestFirst and the shared mCommentCallback, which replaces the whole list.
 * Loads are triggered from onCreate, from swipe refresh, and after each successful post. The
 * bottom bar joins an EditText, a send button and an emoji panel. isKeyBoardActive coordinates the
 * soft keyboard, the panel and drags on the list. Tapping a comment stores a reply target
 * (evaluationUserId, beEvaluationId) that addComment sends; both fields are 0 when no target is
 * chosen.
 */
package com.sytarel.timeprints.discover;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.model.AddOrReComment;
import com.sytarel.timeprints.model.UserEvaluateDynamic;
import com.sytarel.timeprints.mview.emoticon.AndroidEmoji;
import com.sytarel.timeprints.mview.emoticon.EaseEmojiconGroupEntity;
import com.sytarel.timeprints.mview.emoticon.EaseEmojiconMenu;
import com.sytarel.timeprints.mview.emoticon.EaseEmojiconMenuBase;
import com.sytarel.timeprints.mview.emoticon.EaseSmileUtils;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.CommentListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.SoftKeyBoardListener;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 评论页面
 */
public class DiscoverCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView mListView_content;
    DiscoverCommentAdapter mAdapter;
    EditText mComment;
    TextView sendTv;
    EaseEmojiconMenu emojiconMenu;
    ImageView mEmoticonToggle;
    /**
     * userdynamicId is 0 when the extra is missing. The other two hold the reply target and are
     * reset to 0 by tapping the input box or by a successful post.
     */
    int userdynamicId, evaluationUserId, beEvaluationId;
    private MyTitle myTitle;
    RelativeLayout rlRoot;
    private SwipeRefreshLayout srl_activity_comment;
    private List<UserEvaluateDynamic> mListData_comment = new ArrayList<>();

    private String commentCon = "";
    private int keyHeight = 0; //软件盘弹起后所占高度
    private int screenHeight = 0;//屏幕高度

    /**
     * Set true by hideInputKeyBoard and by both emoji-panel methods. Set false by
     * showInputKeyBoard and when the system reports the keyboard hidden. A drag on the list closes
     * both inputs only while it is true.
     */
    boolean isKeyBoardActive = false;
    /**
     * Shared by every list load. An error only stops the spinner, so the old rows stay.
     */
    private MDBaseResponseCallBack<CommentListResponse> mCommentCallback = new MDBaseResponseCallBack<CommentListResponse>() {
        @Override
        public void onError(Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
            srl_activity_comment.setRefreshing(false);
        }

        @Override
        public void onResponse(CommentListResponse obj) {
            // The soft keyboard is hidden on every successful load, including a manual
            // pull-to-refresh.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mComment.getWindowToken(), 0);
            srl_activity_comment.setRefreshing(false);
            // The list is replaced by the server result and the adapter always shows it, so an
            // empty reply clears the old rows.
            mListData_comment = obj.getEvaluateList();
            mAdapter.setData(mListData_comment);
        }

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_comment_all);
        myTitle = (MyTitle) findViewById(R.id.report_title);

        rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        myTitle.setBack(this);
        userdynamicId = getIntent().getIntExtra("userdynamicId", 0);
        myTitle.setFocusableInTouchMode(true);
        myTitle.requestFocus();
        srl_activity_comment = (SwipeRefreshLayout) findViewById(R.id.srl_activity_comment);
        srl_activity_comment.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimary);
        mListView_content = (RecyclerView) findViewById(R.id.listview_content);
        mComment = (EditText) findViewById(R.id.et_comment);
        sendTv = (TextView) findViewById(R.id.tv_send);
        RelativeLayout rlEmoticon = (RelativeLayout) findViewById(R.id.rl_toggle);
        mEmoticonToggle = (ImageView) findViewById(R.id.rc_emoticon_toggle);
        // Must run after mListView_content is found, because setEmoticon adds a scroll listener to
        // it.
        setEmoticon(rlEmoticon);

        mListView_content.setHasFixedSize(true);
        final LinearLayoutManager mDrawerLayoutManager = new LinearLayoutManager(this);
        mListView_content.setLayoutManager(mDrawerLayoutManager);
        mListView_content.setItemAnimator(new DefaultItemAnimator());

        // initData must come first: it creates mAdapter, which mCommentCallback and the refresh
        // posted by initListener write into.
        initData();
        initListener();

        requestFirst(userdynamicId);
        myTitle.setTitleName("评论");
    }

    /**
     * Sets up the toggle and the emoji panel, plus the keyboard and list-drag listeners that keep
     * them from showing together.
     */
    public void setEmoticon(RelativeLayout rlEmoticon) {
        rlEmoticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible panel is swapped for the soft keyboard; otherwise the panel is shown.
                if (emojiconMenu.getVisibility()==View.VISIBLE) {
                    reSetToggle();
                } else {
                    showEmoticonKeyBoard();
                }
            }
        });

        emojiconMenu = (EaseEmojiconMenu) findViewById(R.id.input_menu);
        ArrayList<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.u1f603, AndroidEmoji.getEmojiList()));
        emojiconMenu.init(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(AndroidEmoji.EmojiInfo emojiContent) {
                // A code of 0 is skipped. Any other code is turned into its emoji string, then
                // into styled text appended at the end of the input.
                if (emojiContent.getCode() != 0) {
                    mComment.append(EaseSmileUtils.getSmiledText(DiscoverCommentActivity.this, EaseSmileUtils.getEmojiStringByUnicode(emojiContent.getCode())));
                }
            }

            @Override
            public void onDeleteImageClicked() {
                // A synthetic backspace is dispatched so the EditText deletes text the same way a
                // keyboard delete would.
                KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                mComment.dispatchKeyEvent(event);
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // When the soft keyboard appears the emoji panel is closed, so only one input
                // shows at a time.
                hideEmoticonKeyBoard();
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardActive = false;
            }
        });

        mListView_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a user drag is handled; settling and idle states are ignored.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_DRAGGING:   //表示正在拖动
                        if(isKeyBoardActive){
                            hideInputKeyBoard();
                            hideEmoticonKeyBoard();
                        }
                        break;
                }
            }
        });
    }

    /**
     * The order matters for the flag. showInputKeyBoard sets isKeyBoardActive false, then
     * hideEmoticonKeyBoard sets it true, so after a toggle back to the keyboard the flag is true.
     */
    public void reSetToggle() {
        showInputKeyBoard();
        hideEmoticonKeyBoard();
    }


    /**
     * 隐藏软键盘
     */
    private void hideInputKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mComment.getWindowToken(), 0);
        mComment.clearFocus();
        isKeyBoardActive = true;
    }

    /**
     * 隐藏表情键盘
     */
    private void hideEmoticonKeyBoard(){
        isKeyBoardActive = true;
        emojiconMenu.setVisibility(View.GONE);
        mEmoticonToggle.setSelected(false);
        mEmoticonToggle.setImageResource(R.drawable.rc_emotion_toggle_selector);
    }

    /**
     * 显示表情键盘
     */
    private  void showEmoticonKeyBoard(){
        isKeyBoardActive = true;
        emojiconMenu.setVisibility(View.VISIBLE);
        mEmoticonToggle.setSelected(true);
        mEmoticonToggle.setImageResource(R.drawable.rc_keyboard_selector);
    }

    private void showInputKeyBoard(){
        mComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mComment, 0);
        mEmoticonToggle.setSelected(false);
        isKeyBoardActive = false;
    }

    /**
     * Tapping a comment makes it the reply target. The hint is the reply label followed by the
     * author's name and a colon.
     */
    private void initData(){
        mAdapter = new DiscoverCommentAdapter(this);
        mAdapter.setOnItemClickListener(new DiscoverCommentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, UserEvaluateDynamic data) {
                String s = "回复" + data.getUser().getName() + ":";
                // The author's user id is narrowed to int by this cast.
                evaluationUserId = (int) data.getUser().getUserId();
                beEvaluationId = data.getBeEvaluationId();

                showEditText(evaluationUserId, beEvaluationId, s);
            }
        });
        mListView_content.setAdapter(mAdapter);
    }

    /**
     * This first send handler posts with the current reply fields. showEditText replaces it once a
     * comment is tapped.
     */
    private void initListener() {
//     发表评论的点击事件
        sendTv.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String comment = mComment.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showShort("请输入评论内容");
                } else {
                    addComment(comment, evaluationUserId, beEvaluationId);
                }
            }
        }));
        srl_activity_comment.setOnRefreshListener(DiscoverCommentActivity.this);
        // Posted so it runs after onCreate returns. It shows the spinner and reloads, and
        // mCommentCallback stops the spinner on success or error.
        srl_activity_comment.post(new Runnable() {
            @Override
            public void run() {
                srl_activity_comment.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void showEditText(int evaluationUserId, int beEvaluationId, String hint) {
        mComment.setHint(hint);
        mComment.requestFocus();
        // Runs once after 300 ms on the Timer's own thread, then cancels the timer so that thread
        // ends. The flag 2 is InputMethodManager.SHOW_FORCED and 1 is HIDE_IMPLICIT_ONLY.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mComment, 2);
                imm.toggleSoftInput(2, 1);
                timer.cancel();
            }
        }, 300);
        // Stored in the fields, not captured, so the tap handler below can clear them before
        // sending.
        this.evaluationUserId = evaluationUserId;
        this.beEvaluationId = beEvaluationId;
        // A new click listener and a new send listener are set on each call, replacing the
        // previous ones.
        mComment.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                //点击输入框时清除回复对象
                DiscoverCommentActivity.this.evaluationUserId=0;
                DiscoverCommentActivity.this.beEvaluationId=0;
            }
        });
        sendTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String comment = mComment.getText().toString();

                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showShort("请输入评论内容");
                } else {
                    addComment(comment, DiscoverCommentActivity.this.evaluationUserId, DiscoverCommentActivity.this.beEvaluationId);
                }
            }
        });
    }

    /**
     * Clears the text after a successful post. The reply fields are reset to 0.
     */
    private void hideSoftkeyboard() {
        evaluationUserId = 0;
        beEvaluationId = 0;
        mComment.clearFocus();
        mComment.setText("");
        mComment.setHint("添加评论");
    }

    /**
     * 请求第一页数据
     *
     * @param userDynamicId
     */
    private void requestFirst(int userDynamicId) {
        // Always passes 0 as the first argument. Because the callback replaces the list, only what
        // this one call returns is shown.
        HomeRequest.getDynamicEvaluateList(0, userDynamicId, mCommentCallback);
    }

    /**
     * Builds the request from the current user's id, the reply target, the dynamic id and the
     * text. On success it closes both inputs, clears the text and the reply target, shows a toast
     * and reloads the list. On error only the dialog is hidden, so the text and reply target stay
     * for another try.
     */
    private void addComment(String evaluateContent,int evaluationUserId, int beEvaluationId) {
        showWaitDialog();
        AddOrReComment point = new AddOrReComment();
        point.setUserId((int)UserDataManeger.getInstance().getUserInfo().getUserId());
        point.setEvaluationUserId(evaluationUserId);
        point.setBeEvaluationId(beEvaluationId);
        point.setDynamicId(userdynamicId);
        point.setContent(evaluateContent);
        HomeRequest.userEvaluateDynamic(point, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
                hideWaitDialog();
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                // hideInputKeyBoard runs before hideEmoticonKeyBoard, and both leave
                // isKeyBoardActive true.
                hideInputKeyBoard();
                hideEmoticonKeyBoard();
                hideSoftkeyboard();
                ToastUtils.showShort("回复成功");
                requestFirst(userdynamicId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        requestFirst(userdynamicId);
    }
}
