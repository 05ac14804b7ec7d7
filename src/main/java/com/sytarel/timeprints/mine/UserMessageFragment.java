/*
 * Shows the user's reminder messages in a pull-to-refresh list, with paging, opening of a
 * message's linked dynamic, and single or batch deletion. Every refresh reloads the first page
 * into the shared list, and scrolling to the bottom appends the next page while the server reports
 * more. In edit mode (mode 1), taps toggle each message's select flag and the host NotifyActivity
 * is told the selected count; chooseAll, notChooseAll, deleteAllChoose and setMode drive that mode
 * from outside. After a confirmed delete the removed rows are dropped locally, their red dots are
 * updated on a worker thread, and the handler then syncs the count and reloads.
 */
package com.sytarel.timeprints.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.RedDotDataManager;
import com.sytarel.timeprints.editbook.CommentDetailActivity;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.emoticon.AndroidEmoji;
import com.sytarel.timeprints.mview.emptyview.MessageEmptyView;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.request.MineSignalRequest;
import com.sytarel.timeprints.network.response.GetMessageListResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.DateUtil;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户提醒消息
 */
public class UserMessageFragment extends MessageFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    private SwipeRefreshLayout srl_fragment_user;
    private ListView lv_fragment_user;
    private MyAdapter adapter;
    /**
     * Pixel width for 75dp, computed once in onCreateView.
     */
    private  int bookViewWidth;
    /**
     * Has-more flag from the last page response; onScroll asks for the next page only while it is
     * true.
     */
    private boolean hasMore;
    /**
     * Single backing list shared by reference with the adapter, so clear, addAll and removeAll
     * here change what the ListView shows once notifyDataSetChanged runs.
     */
    private List<com.sytarel.timeprints.model.Message> list = new ArrayList<>();
    /**
     * Shown in place of the refresh layout when the list is empty; its own refresh callback
     * requests the first page again.
     */
    private MessageEmptyView tv_empty;

    //编辑或者非编辑状态值  0为非编辑
    private int mode = 0;

    //用于判断转变模式时是否全选 true为全选
    private boolean isChooseAll = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment container supplies the layout parameters when
        // it attaches the view.
        View view = inflater.inflate(R.layout.fragment_user_message,null);
        bookViewWidth = DisplayUtil.dip2px(getActivity(),75);
        initView(view);

        // Updates the red-dot state under the same key that getView later queries for each
        // message.
        RedDotDataManager.update("reddotuser");

        return view;
    }

    /**
     * Must run before any refresh, because refresh and the request callbacks use srl_fragment_user
     * and adapter.
     */
    private void initView(View view) {
        srl_fragment_user = (SwipeRefreshLayout) view.findViewById(R.id.srl_fragment_user);
        lv_fragment_user = (ListView) view.findViewById(R.id.lv_fragment_user);

        //设置刷新的监听器
        srl_fragment_user.setOnRefreshListener(this);
        //设置刷新圆圈不同状态（下拉、刷新时）的颜色属性
        srl_fragment_user.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);

        tv_empty = view.findViewById(R.id.empty);

        lv_fragment_user.setOnScrollListener(this);
        lv_fragment_user.setOnItemClickListener(this);
        lv_fragment_user.setOnItemLongClickListener(this);
        // The adapter keeps this same list instance, not a copy.
        adapter = new MyAdapter(getActivity(),list);
        lv_fragment_user.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Reloads every time the fragment comes back to the foreground, so deletions or new
        // messages made elsewhere show up.
        super.onResume();
        //通知刷新
        refresh();
    }

    //通知刷新
    public void refresh(){
        // The spinner is shown at once, and the load is posted to the layout's message queue so it
        // runs after the current UI pass.
        srl_fragment_user.setRefreshing(true);
        srl_fragment_user.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    private void request(){
        requestFirst();
    }
    /**
     * Replaces the list with the first page: it is cleared before the add, so a null result leaves
     * it empty and the empty view is shown.
     */
    private void requestFirst(){
        MineSignalRequest.getInstance().getMessageListFirst(2, new OkHttpClientManager.ResultCallback<GetMessageListResponse>() {
            @Override
            public void onResponse(GetMessageListResponse response) {
               hasMore = response.isHasMore();
                srl_fragment_user.setRefreshing(false);
                list.clear();
                List<com.sytarel.timeprints.model.Message> result = response.getResult();
                if (result != null){
                    list.addAll(result);
                }
                // Re-applies the select-all choice to freshly loaded rows while in edit mode,
                // before the redraw.
                refreshDataByIsChoose();
                initData();
            }
            @Override
            public void onError(Exception e) {
                // On failure only the spinner stops; the current rows stay as they were.
                srl_fragment_user.setRefreshing(false);

            }
        });
    }
    /**
     * Appends the next page without clearing; a failed request changes nothing.
     */
    private void requestNext(){
        MineSignalRequest.getInstance().getMessageListNext(2, new OkHttpClientManager.ResultCallback<GetMessageListResponse>() {
            @Override
            public void onResponse(GetMessageListResponse response) {
                hasMore = response.isHasMore();
                List<com.sytarel.timeprints.model.Message> result = response.getResult();
                if (result != null){
                    list.addAll(result);
                }
                refreshDataByIsChoose();
                initData();
            }
            @Override
            public void onError(Exception e) {

            }
        });
    }
    private void initData(){

        // The adapter is notified only when there are rows; an empty list hides the refresh layout
        // and shows the empty view instead.
        if(list.size()>0){
            showEmpty(false);
            adapter.notifyDataSetChanged();
        }else
        {
            showEmpty(true);
        }
    }
    //下拉刷新
    @Override
    public void onRefresh() {
        request();
    }
    /*
    * 显示或者隐藏空
    * */
    private void showEmpty(boolean isShow){
        if(isShow){
            srl_fragment_user.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            // The listener is set again each time the empty view is shown, and it reloads the
            // first page.
            tv_empty.setOnRefreshListener(new MessageEmptyView.IRefreshListener() {
                @Override
                public void onRefresh() {
                    request();
                }
            });
        }else {
            srl_fragment_user.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);

        }
    }
    /*
    * scroll监听
    * */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {


    }
    /*
    * scroll监听
    * */

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (hasMore) {
            // True when the last row is on screen, e.g. first visible 10, 5 visible, 15 total
            // gives 10 + 5 == 15, so the next page is requested.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                requestNext();
            }
        }


    }

    /*
    * listView点击
    * */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mode == 0){
            // The intent is built first but started only when the message has a dynamic; messages
            // without one do nothing when tapped.
            Intent intent = new Intent(getActivity(),CommentDetailActivity.class);
            Dynamic dynamic = list.get(position).getDynamic();
            intent.putExtra("bookData",dynamic);
            if( dynamic!= null){
            startActivity(intent);}

        }else{
            com.sytarel.timeprints.model.Message data = list.get(position);
            // In edit mode a tap flips the select flag and sets the tapped row's checkbox directly
            // instead of redrawing the whole list, then reports the new count.
            data.setIsSelect(!data.isSelect());
            CheckBox chose = (CheckBox)view.findViewById(R.id.chose);
            if (data.isSelect()){
                chose.setChecked(true);
            }else{
                chose.setChecked(false);
            }

            ((NotifyActivity)getActivity()).updateDeleteCount(getSelectCount());
        }
    }
    /*长按删除
    *
    * */

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Wraps the single message in a list and passes its id with an empty id string; returning
        // true consumes the press so onItemClick does not also fire.
        List<com.sytarel.timeprints.model.Message> list2 = new ArrayList<>();
        list2.add(list.get(position));
        delete(list2,list.get(position).getMessageId(),"");
        return true;
    }

    //删除
    private void delete(final List<com.sytarel.timeprints.model.Message> list, int messageId, final String messageIds) {
        // Nothing is sent until the user confirms; single deletes pass messageId, batch deletes
        // pass 0 and a comma-joined messageIds.
        MyCustomDialogManager.showMCD3(getActivity(), "你确定要删除么？", new MyCustomDialogManager.IClick3() {
            @Override
            public void iclickSure() {
                MineRequest.deleteMessage(messageId, messageIds, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        if (list!=null&&list!=null){
                            // Removes the deleted messages from the shared list by equality, then
                            // redraws before the reload that the handler starts.
                            UserMessageFragment.this.list.removeAll(list);
                            adapter.notifyDataSetChanged();
                            new Thread(){
                                @Override
                                public void run() {
                                    // Runs on a worker thread: it updates the red dots, then
                                    // posts to handler so that the UI work happens in
                                    // handleMessage.
                                    for (int i = 0; i < list.size(); i++) {
                                        RedDotDataManager.update(list.get(i).getMessageId(), "reddotuser");
                                    }
                                    // Signals the handler once all red-dot updates are done.
                                    handler.sendEmptyMessage(0);
                                }
                            }.start();

                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        });
    }

    //获取当前item选中数量
    private int getSelectCount(){
        // Counts messages whose select flag is set; returns 0 for an empty list.
        List<com.sytarel.timeprints.model.Message> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()){
                list2.add(list.get(i));
            }
        }
        return list2.size();
    }
    /*
    *  通过isChoose来更改每一项是否选中
    * */
    private void refreshDataByIsChoose(){
        // Only edit mode is touched: every row takes the isChooseAll value, e.g. 20 loaded rows
        // with select-all on reports 20 to the activity.
        if (mode == 1){
            if (isChooseAll){
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsSelect(true);
                }
                ((NotifyActivity)getActivity()).updateDeleteCount(list.size());
            }else{
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsSelect(false);

                }
                ((NotifyActivity)getActivity()).updateDeleteCount(0);
            }
        }

    }


    @Override
    public void chooseAll() {
        // The flag is kept so pages loaded later are also marked selected by
        // refreshDataByIsChoose.
        isChooseAll = true;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsSelect(true);
        }
        ((NotifyActivity)getActivity()).updateDeleteCount(list.size());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void notChooseAll() {
        // Clearing the flag keeps later pages unselected too.
        isChooseAll = false;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsSelect(false);
        }
        ((NotifyActivity)getActivity()).updateDeleteCount(0);

        adapter.notifyDataSetChanged();

    }
    @Override
    public void deleteAllChoose() {
        List<com.sytarel.timeprints.model.Message> list2 = new ArrayList<>();
        // Builds ids like "12,15," and strips the last comma to send "12,15".
        String messageIds = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()){
                list2.add(list.get(i));
                messageIds+= list.get(i).getMessageId()+",";
            }
        }
        // Returning here on an empty selection also keeps substring from getting an end index of
        // -1.
        if (list2.size() == 0){
            ToastUtils.showShort("请选择消息");
            return;
        }
        delete(list2,0,messageIds.substring(0,messageIds.length()-1));
    }
    @Override
    public void setMode(int mode) {
        this.mode = mode;
        // Leaving edit mode clears every selection; entering it keeps existing flags.
        if (mode == 0){
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsSelect(false);

            }
        }
        adapter.notifyDataSetChanged();
    }

    /*
   * adapter
   * */
    private class MyAdapter extends BaseAdapter{
        private Context mContext;
        private List<com.sytarel.timeprints.model.Message> lists;

        public MyAdapter(Context context,List<com.sytarel.timeprints.model.Message> lists) {
            mContext = context;
            this.lists = lists;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

    /**
     * Reuses row views through a holder stored in the view tag, so findViewById runs only when a
     * new row is inflated.
     */
    @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_message,parent,false);
            holder = new MyHolder();
            holder.iv_message_head =(ImageView)convertView.findViewById(R.id.iv_message_head);
            holder.tv_message_name = (TextView) convertView.findViewById(R.id.tv_message_name);
            holder.tv_message_content = (TextView) convertView.findViewById(R.id.tv_message_content);
            holder.bookCoverView = (ImageView) convertView.findViewById(R.id.book_cover);
            holder.iv_red = (ImageView) convertView.findViewById(R.id.iv_red);
            holder.chose = (CheckBox) convertView.findViewById(R.id.chose);
            holder.tv_message_time = (TextView) convertView.findViewById(R.id.tv_message_time);
            convertView.setTag(holder);

        }else{
            holder = (MyHolder) convertView.getTag();
        }
        com.sytarel.timeprints.model.Message message = lists.get(position);


            // An empty head URL shows the default circle image, which also replaces an image left
            // from a recycled row.
            if (!TextUtils.isEmpty(message.getUser().getHeadURL())){
                PhotoManager.getInstance().loadClirlcPhoto(message.getUser().getHeadURL(),holder.iv_message_head,R.drawable.head_circle);
            }else{
                holder.iv_message_head.setImageResource(R.drawable.head_circle);
            }
            holder.tv_message_name.setText(message.getUser().getName());
            holder.tv_message_content.setText(AndroidEmoji.ensure(message.getContent()));
            holder.tv_message_time.setText(DateUtil.getTime(message.getCreateTime()));
            // The red dot shows when RedDotDataManager finds this message id under the user key.
            holder.iv_red.setVisibility(RedDotDataManager.find(message.getMessageId(),"reddotuser") ? View.VISIBLE : View.GONE);
        Dynamic book = lists.get(position).getDynamic();
        if (book!=null){
            String url = ShareManager.getImgUrlFromFrontCover(book.getBook());

            PhotoManager.getInstance().loadPhoto(url,holder.bookCoverView);
        }else{
            // Rows without a dynamic clear the cover so a recycled row does not keep another
            // message's image.
            holder.bookCoverView.setImageDrawable(null);
        }
        // The checkbox is shown only in edit mode and always set from the message's flag, so
        // recycled rows show the right state.
        if (mode == 0){
            holder.chose.setVisibility(View.GONE);
        }else{
            holder.chose.setVisibility(View.VISIBLE);
            if (message.isSelect()){
                holder.chose.setChecked(true);
            }else{
                holder.chose.setChecked(false);
            }
        }
        return convertView;
    }
}
    /**
     * Caches one row's child views.
     */
    private static class MyHolder{
    ImageView iv_message_head;
    TextView tv_message_name;
    TextView tv_message_content;
    ImageView bookCoverView;
    ImageView iv_red;
    CheckBox chose;
    TextView tv_message_time;
}
    /*
     * handler  删除消息 刷新
     * */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // In edit mode the count is recomputed after removal; when no selected rows remain,
            // the activity is asked to leave edit mode.
            if(mode == 1){
                int selectCount = getSelectCount();
                ((NotifyActivity)getActivity()).updateDeleteCount(selectCount);
                if(selectCount == 0){
                    ((NotifyActivity)getActivity()).changeToNormal();
                }
            }
            // Reloads the first page so the list matches the server after the delete.
            onRefresh();
        }
    };
}
