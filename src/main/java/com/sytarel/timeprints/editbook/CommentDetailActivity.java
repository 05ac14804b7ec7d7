/*
 * Shows the comment thread for one dynamic passed in the launching Intent, and lets the user post
 * a top-level comment or a reply. onCreate reads the Dynamic, builds the views and installs an
 * adapter over an empty list. It then posts a refresh that calls
 * HomeRequest.getDynamicEvaluateList, and each response replaces the list and builds a new
 * adapter. Tapping a row stores a target user id and a top-level comment id in evaluationUserId
 * and beEvaluationId, so the next send posts a reply; a successful send resets both to 0 and
 * fetches the list again. The isKeyBoardActive flag and the emoji panel's visibility let the soft
 * keyboard, the panel and list scrolling react to each other.
 */
package com.sytarel.timeprints.editbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.CommentDetailAdapter;
import com.sytarel.timeprints.editbook.comment.CustomTagHandler;
import com.sytarel.timeprints.model.AddOrReComment;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.model.UserEvaluateDynamic;
import com.sytarel.timeprints.mview.emoticon.AndroidEmoji;
import com.sytarel.timeprints.mview.emoticon.EaseEmojiconGroupEntity;
import com.sytarel.timeprints.mview.emoticon.EaseEmojiconMenu;
import com.sytarel.timeprints.mview.emoticon.EaseEmojiconMenuBase;
import com.sytarel.timeprints.mview.emoticon.EaseSmileUtils;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.network.response.CommentListResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.SoftKeyBoardListener;
import com.sytarel.timeprints.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xml.sax.XMLReader;

/**
 * The activity is its own refresh, comment-name click, row click and root layout-change listener,
 * so all of those callbacks land on the methods below.
 */
public class CommentDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CustomTagHandler.OnCommentClickListener,
        CommentDetailAdapter.OnRecyclerViewItemClickListener,View.OnLayoutChangeListener{
    ImageView mEmoticonToggle;
    EaseEmojiconMenu emojiconMenu;
    RecyclerView mListView_content;
    TextView tvTitle;
    private ImageView img_title_left;
    private SwipeRefreshLayout srl_activity_comment;
    private CommentDetailAdapter mAdapter;
    /**
     * The constructor starts this list empty so initData can bind an adapter before the first
     * response; onResponse later points this field at the response's list.
     */
    private List<UserEvaluateDynamic> mListData_comment;
    private EditText mComment;
    private TextView sendTv;

    private LinearLayoutManager manager;
    /**
     * Read from the "bookData" extra; onCreate reads its id and user straight away, so the extra
     * must be present.
     */
    private Dynamic mData;
    /**
     * Read from the "requestCode" extra and defaults to -1; only the value 18 makes onBackPressed
     * return a result.
     */
    private int requestCode;
    private int userDynamicId;
    /**
     * Sent with both the list request and every new comment; it is 0 when the dynamic has no user.
     */
    private int mUserId;
    /**
     * Holds the text last read on send; onLayoutChange blanks it when the keyboard opens, but each
     * send handler re-reads the EditText before using it.
     */
    private String commentCon="";
    private ImageView comment_iv_all;

    private int screenHeight = 0;//屏幕高度
    /**
     * Set in initView to one third of the screen height, e.g. 2340 px gives 780; onLayoutChange
     * needs a bottom shift larger than this.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    private ViewGroup rootView;
    /**
     * When both ids are 0 a send posts a top-level comment; onItemClick sets them, and a
     * successful send or a tap on the input resets them to 0.
     */
    private int evaluationUserId;//评论是上级用户
    private int beEvaluationId;//评论是最上一级

    public CommentDetailActivity() {
        mListData_comment = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        mData = (Dynamic) getIntent().getSerializableExtra("bookData");
        requestCode=getIntent().getIntExtra("requestCode",-1);
        userDynamicId = mData.getDynamicId();
        // Narrows the user id to int; without a user the id falls back to 0.
        mUserId = mData.getUser()==null?0:(int)mData.getUser().getUserId();
        // initView must run first, because initData and initListener use the views it looks up,
        // and initListener starts the first load.
        initView();
        initData();
        initListener();

        RelativeLayout rl_toggle = (RelativeLayout) findViewById(com.sytarel.timeprints.R.id.rl_toggle);
        mEmoticonToggle = (ImageView) findViewById(com.sytarel.timeprints.R.id.rc_emoticon_toggle);
        // Runs after initView because it attaches a scroll listener to mListView_content.
        setEmoticon(rl_toggle);
    }

    /**
     * Wires the toggle, fills the emoji panel with one group built from AndroidEmoji's list, and
     * hooks keyboard and scroll events so the panel and the keyboard close around each other.
     */
    public void setEmoticon(RelativeLayout rl_toggle){
        rl_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle acts on panel visibility: a visible panel switches back to the text
                // keyboard, otherwise the panel opens.
                if (emojiconMenu.getVisibility() == View.VISIBLE) {
                    reSetToggle();
                } else {
                    showEmoticonKeyBoard();
                }
            }
        });
        emojiconMenu = (EaseEmojiconMenu) findViewById(R.id.input_menu);
        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<EaseEmojiconGroupEntity>();
        EaseEmojiconGroupEntity defaultEmojiconGroupEntity = new EaseEmojiconGroupEntity(R.drawable.u1f603,
                AndroidEmoji.getEmojiList());
        emojiconGroupList.add(defaultEmojiconGroupEntity);
        emojiconMenu.init(emojiconGroupList);
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

            @Override
            public void onExpressionClicked(AndroidEmoji.EmojiInfo emojicon) {
                // A code of 0 is skipped; any other code becomes its emoji string, rendered as
                // smiley text and appended at the end of the input.
                if (emojicon.getCode() != 0) {
                    mComment.append(EaseSmileUtils.getSmiledText(CommentDetailActivity.this,
                            EaseSmileUtils.getEmojiStringByUnicode(emojicon.getCode())));
                }
            }

            @Override
            public void onDeleteImageClicked() {
                // Builds a key-down DEL event flagged as coming from the soft keyboard, so the
                // panel's delete button acts like backspace in the EditText.
                KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                mComment.dispatchKeyEvent(event);

            }
        });

        //监听软键盘的状态
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Opening the system keyboard always hides the emoji panel so the two do not show
                // together.
                hideEmoticonKeyBoard();
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBoardActive = false;
            }
        });
        // recyclerview 的滑动监听
        mListView_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the start of a user drag, with the flag set, closes both inputs; flings
                // already in motion and programmatic scrolls do not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && isKeyBoardActive){
                    hideInputKeyBoard();
                    hideEmoticonKeyBoard();
                }
            }
        });
    }

    /**
     * 重新设置键盘类型
     */
    public void reSetToggle() {
        // The keyboard is shown first and the panel hidden second, so isKeyBoardActive ends true,
        // since hideEmoticonKeyBoard sets it after showInputKeyBoard cleared it.
        showInputKeyBoard();
        hideEmoticonKeyBoard();
    }

    private void hideInputKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mComment.getWindowToken(), 0); // 隐藏输入法
        mComment.clearFocus();
        isKeyBoardActive = true;
    }

    /**
     * Collapses the panel and restores the toggle's emoticon icon; it also sets isKeyBoardActive,
     * which the scroll listener checks.
     */
    private void hideEmoticonKeyBoard() {
        isKeyBoardActive = true;
        emojiconMenu.setVisibility(View.GONE);
        mEmoticonToggle.setSelected(false);
        mEmoticonToggle.setImageResource(com.sytarel.timeprints.R.drawable.rc_emotion_toggle_selector);
    }

    private void showEmoticonKeyBoard() {
        isKeyBoardActive = true;
        emojiconMenu.setVisibility(View.VISIBLE);
        mEmoticonToggle.setSelected(true);
        mEmoticonToggle.setImageResource(com.sytarel.timeprints.R.drawable.rc_keyboard_selector);
    }

    private void showInputKeyBoard() {
        mComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mComment, 0);
        mEmoticonToggle.setSelected(false);
        isKeyBoardActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private  void initView(){
        rootView = (ViewGroup) findViewById(R.id.rootView);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight/3;//阀值设置为屏幕高度的1/3
        // Routes rootView layout changes to onLayoutChange, which watches the bottom edge for
        // keyboard open and close.
        rootView.addOnLayoutChangeListener(this);

        img_title_left = (ImageView) findViewById(R.id.img_title_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        setMyTitle();

        srl_activity_comment=(SwipeRefreshLayout) findViewById(R.id.srl_activity_comment);
        srl_activity_comment.setColorSchemeResources(R.color.colorAccent,R.color.colorPrimary,R.color.colorPrimary);
        mListView_content=(RecyclerView)findViewById(R.id.listview_content);
        // A fixed size lets RecyclerView skip relaying out itself when its items change.
        mListView_content.setHasFixedSize(true);
        manager = new LinearLayoutManager(this);
        mListView_content.setLayoutManager(manager);
        mListView_content.setItemAnimator(new DefaultItemAnimator());

        mComment=(EditText)findViewById(R.id.et_comment);
        sendTv=(TextView)findViewById(R.id.tv_send);
        comment_iv_all=(ImageView) findViewById(R.id.comment_iv_all);
    }

    /**
     * Handed to every adapter, with this activity as both context and the click listener for
     * commentator and receiver names. handleTag is overridden with an empty body, so custom tags
     * add nothing to the text.
     */
    private CustomTagHandler customHandle = new CustomTagHandler(this,this) {//评论回复时
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        }
    };
    /**
     * Builds a fresh adapter over the current mListData_comment and sets it on the list.
     * onResponse calls this again, so each reload replaces the adapter instead of notifying the
     * old one.
     */
    private void initData() {
        mAdapter = new CommentDetailAdapter(this, mListData_comment,mData,customHandle,comment_iv_all);
        mListView_content.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private MDBaseResponseCallBack<CommentListResponse> mCommentCallback = new MDBaseResponseCallBack<CommentListResponse>() {

        @Override
        public void onError(Exception e) {
            if (e !=null){
                e.printStackTrace();
            }
            // Stops the spinner on failure as well; otherwise the pull-to-refresh indicator would
            // keep spinning.
            srl_activity_comment.setRefreshing(false);
        }

        @Override
        public void onResponse(CommentListResponse response) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(mComment.getWindowToken(), 0);
            srl_activity_comment.setRefreshing(false);
            // 评论列表
            mListData_comment= response.getEvaluateList();
            initData();
        }
    };
    private void requestFirst() {
        // Fetches the whole comment list for this dynamic. No paging values are sent, so both
        // refresh and the reload after a send fetch everything.
        HomeRequest.getDynamicEvaluateList(mUserId, userDynamicId,mCommentCallback);
    }
    private void initListener() {
        // This is the default send handler. showEditText replaces it with one that runs the text
        // through AndroidEmoji.ensure first.
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCon = mComment.getText().toString();
                // Empty text shows a short toast and nothing is sent.
                if (TextUtils.isEmpty(commentCon)) {
                    ToastUtils.showShort("请输入评论内容");
                } else {
                    addComment(commentCon,evaluationUserId,beEvaluationId);
                }
            }
        });

        srl_activity_comment.setOnRefreshListener(this);
        // Posted so the spinner and the first load start once the view is attached. setRefreshing
        // alone does not call the refresh listener, hence the explicit onRefresh.
        srl_activity_comment.post(new Runnable() {
            @Override
            public void run() {
                srl_activity_comment.setRefreshing(true);
                onRefresh();
            }
        });
    }
    private void setMyTitle() {
        tvTitle.setText("详情");
        img_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Posts a comment with the given reply target ids, where both 0 means top-level. A wait dialog
     * covers the request and is hidden on either outcome.
     */
    private void addComment(final String commentCon,int evaluationUserId,int beEvaluationId) {
        showWaitDialog();
        AddOrReComment data = new AddOrReComment();
        data.setUserId(mUserId);
        data.setEvaluationUserId(evaluationUserId);//上级用户
        data.setBeEvaluationId(beEvaluationId);//最上级的id
        data.setDynamicId(userDynamicId);
        data.setContent(commentCon);
        HomeRequest.userEvaluateDynamic(data, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                if (e !=null){
                    e.printStackTrace();
                }
                hideWaitDialog();
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                ToastUtils.showShort("回复成功");
                hideInputKeyBoard();
                hideEmoticonKeyBoard();
                hideSoftkeyboard();
                // Clears the reply target so the next send is top-level again.
                CommentDetailActivity.this.evaluationUserId = 0;
                CommentDetailActivity.this.beEvaluationId = 0;
                // Bumps the comment count locally; onBackPressed hands this object back when
                // requestCode is 18.
                mData.setEvaluateCount(mData.getEvaluateCount()+1);
                // Reloads the list so the new comment appears.
                requestFirst();
            }
        });

    }
    //清空输入框并恢复默认提示
    private void hideSoftkeyboard(){
        mComment.clearFocus();
        mComment.setText("");
        mComment.setHint("添加评论");
    }
    @Override
    public void onRefresh() {
        // Both pull-to-refresh and the initial posted refresh end here.
        requestFirst();
    }


    @Override
    public void onCommentatorClick(View view, String name) {
        // Taps on either name in a reply line only show a short toast.
        Toast.makeText(this,"前面的用户",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReceiverClick(View view, String name) {
        Toast.makeText(this,"后面的用户",Toast.LENGTH_SHORT).show();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, CommentDetailActivity.class);
        activity.startActivity(intent);
    }
    /**
     * The bundle must carry "bookData" as a serialized Dynamic and may carry "requestCode".
     */
    public static void start(Activity activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, CommentDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    /**
     * Read only by the scroll listener. Both hide methods and showEmoticonKeyBoard set it true;
     * showInputKeyBoard and keyboard-hide events set it false.
     */
    boolean isKeyBoardActive = false;
    /**
     * Prepares a reply: it sets the hint, focuses the input, asks for the keyboard after a delay,
     * stores the target ids and rebinds the input and send clicks.
     */
    private void showEditText(final int evaluationUserId,final int beEvaluationId,final String hint){
        mComment.setHint(hint);
        mComment.requestFocus();

        // The keyboard request fires 300 ms after focus, and the TimerTask runs on the Timer's own
        // background thread, not the UI thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mComment, InputMethodManager.SHOW_FORCED);
                // 自动弹出键盘
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

        }, 300);


        this.evaluationUserId = evaluationUserId;
        this.beEvaluationId =beEvaluationId;

        // Tapping the input after choosing a reply drops the target, so the next send becomes a
        // top-level comment.
        mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmoticonKeyBoard();
                CommentDetailActivity.this.evaluationUserId = 0;
                CommentDetailActivity.this.beEvaluationId = 0;
            }
        });

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCon = mComment.getText().toString();
                if (TextUtils.isEmpty(commentCon)) {
                    ToastUtils.showShort("请输入评论内容");
                } else {
                    // The target ids are read from the fields at click time, so a reset made by
                    // tapping the input is respected.
                    addComment(String.valueOf(AndroidEmoji.ensure(commentCon)),
                            CommentDetailActivity.this.evaluationUserId, CommentDetailActivity.this.beEvaluationId);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, UserEvaluateDynamic mData) {
            // The hint becomes a reply label followed by the tapped user's name and a colon.
            String hint = "回复"+mData.getUser().getName()+":";
        evaluationUserId = (int)mData.getUser().getUserId();//若点击后没有评论则改用户是上级评论人
        beEvaluationId = mData.getBeEvaluationId();//最上级的评论人
        // The tapped comment's author becomes the direct target, and that comment's beEvaluationId
        // is kept as the top-level id.
        showEditText(evaluationUserId,beEvaluationId,hint);
    }
    /**
     *注:
     * 1. bottom < oldBottom   键盘弹出
     * 2. bottom > oldBottom   键盘收回
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be nonzero, which skips the first layout pass. A shrink larger than
        // keyHeight counts as opening: with keyHeight 780, a bottom moving from 2340 to 1400
        // shrinks by 940.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            Log.i("YCS", "onLayoutChange: 弹起");
            //bottom < oldBottom  软键盘显示 ，清空
            commentCon = "";//清除评论内容
        }else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            Log.i("YCS", "onLayoutChange: 关闭");
        }else {
            Log.i("YCS", "onLayoutChange: 没有检测到");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 17 with data updates the author's follow state and redraws every row.
        if(requestCode==17&&data!=null){//关注
            boolean isFollow=data.getBooleanExtra("follow",false);
            mData.getUser().setIsFollow(isFollow);
            mAdapter.notifyDataSetChanged();
        }
        // Forwards the result to the UMeng share SDK only when the stored agreement flag is true.
        if ( MySharedpreferences.getBoolean("isAgreeAgreement")) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With requestCode 18, the updated Dynamic, including any bumped comment count, and its id
        // go back under result code 18.
        if(requestCode==18){
            Intent dataIntent=new Intent(this,CommentDetailActivity.class);
            dataIntent.putExtra("mData",mData);
            dataIntent.putExtra("mDynamicId", mData.getDynamicId());
            setResult(18,dataIntent);
            finish();
        }else {
            finish();
        }

    }
    @Override
    protected void onPause() {
        // Leaving the screen hides the keyboard, clears any draft text and restores the default
        // hint.
        super.onPause();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(mComment.getWindowToken(), 0);
        mComment.clearFocus();
        mComment.setText("");
        mComment.setHint("添加评论");
    }
}
