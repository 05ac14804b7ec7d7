/*
 * Lists system messages in a paged, pull-to-refresh list and lets the user delete them one at a
 * time by long press or in bulk through a selection mode driven by the hosting activity, which is
 * cast to NotifyActivity. Every resume reloads the first page, replacing list, and scrolling to
 * the bottom appends the next page while hasMore is set. The host switches modes and selection
 * through setMode, chooseAll, notChooseAll and deleteAllChoose, and gets the selected count back
 * through updateDeleteCount. After a confirmed delete, the red-dot records are updated on a worker
 * thread, then handler removes the rows, re-syncs the count and reloads the first page.
 */
package com.sytarel.timeprints.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.emptyview.MessageEmptyView;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.request.MineSignalRequest;
import com.sytarel.timeprints.network.response.GetMessageListResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.DateUtil;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one list of message objects shared with the adapter, so each load or removal edits it in
 * place and then either notifies the adapter or swaps in the empty view.
 */
public class SystemMessageFragment extends MessageFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    private SwipeRefreshLayout srl_fragment_user;
    private ListView lv_fragment_user;
    private List<com.sytarel.timeprints.model.Message> list = new ArrayList<>();
    private MessageEmptyView tv_empty;
    private MyAdapter adapter;
    /**
     * Copied from the most recent page response; onScroll only asks for another page while it is
     * true.
     */
    private boolean hasMore;
    /**
     * Set before a next-page request and cleared in both of its callbacks, so onScroll, which
     * fires again and again while the bottom row is visible, starts at most one request at a time.
     */
    private boolean isLoadingNext = false;
    private int mode = 0;//0是普通模式，1是删除模式
    /**
     * Set by chooseAll and cleared by notChooseAll; while in delete mode it makes rows from later
     * loads arrive already selected.
     */
    private boolean isChooseAll = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_system_message, null);
        initView(root);
        RedDotDataManager.update("reddotsystem");
        return root;
    }

    private void initView(View root) {
        srl_fragment_user = (SwipeRefreshLayout) root.findViewById(R.id.srl_fragment_user);
        lv_fragment_user = (ListView) root.findViewById(R.id.lv_fragment_user);
        srl_fragment_user.setOnRefreshListener(this);
        srl_fragment_user.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        tv_empty = (MessageEmptyView) root.findViewById(R.id.empty);
        lv_fragment_user.setOnScrollListener(this);
        lv_fragment_user.setOnItemLongClickListener(this);
        lv_fragment_user.setOnItemClickListener(this);
        adapter = new MyAdapter(getActivity(), list);
        lv_fragment_user.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }


    /**
     * Shows the spinner first, then posts onRefresh to the layout's message queue so the request
     * starts after the current pass instead of inside onResume; either callback of requestFirst
     * stops the spinner.
     */
    public void refresh() {
        srl_fragment_user.setRefreshing(true);
        srl_fragment_user.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }


    private void request() {
        requestFirst();
    }

    private void requestFirst() {
        // Replaces the whole list with the first page, so deeper pages loaded by scrolling are
        // dropped; an error only stops the spinner and keeps the current rows.
        MineSignalRequest.getInstance().getMessageListFirst(1, new OkHttpClientManager.ResultCallback<GetMessageListResponse>() {
            @Override
            public void onError(Exception e) {
                srl_fragment_user.setRefreshing(false);
            }

            @Override
            public void onResponse(GetMessageListResponse getMessageListResponse) {
                hasMore = getMessageListResponse.isHasMore();
                srl_fragment_user.setRefreshing(false);
                list.clear();
                // A null result leaves the list empty, which initData turns into the empty view.
                if (getMessageListResponse.getResult() != null)
                    list.addAll(getMessageListResponse.getResult());
                // Selection flags are reapplied before the adapter is notified, so the new rows
                // draw with the right checkbox state.
                refreshDataByIsChoose();
                initData();
            }
        });
    }

    private void requestNext() {

        isLoadingNext = true;
        ((NotifyActivity) getActivity()).showWaitDialog();
        MineSignalRequest.getInstance().getMessageListNext(1, new OkHttpClientManager.ResultCallback<GetMessageListResponse>() {
            @Override
            public void onError(Exception e) {
                isLoadingNext = false;
                // The fragment may have left its activity by the time the reply arrives; the
                // loading flag is still cleared first so later pages can load.
                if (getActivity() == null) {
                    return;
                }
                ((NotifyActivity) getActivity()).hideWaitDialog();
            }

            @Override
            public void onResponse(GetMessageListResponse getMessageListResponse) {
                isLoadingNext = false;
                if (getActivity() == null) {
                    return;
                }
                hasMore = getMessageListResponse.isHasMore();
                ((NotifyActivity) getActivity()).hideWaitDialog();
                if (getMessageListResponse != null && getMessageListResponse.getResult() != null)
                    list.addAll(getMessageListResponse.getResult());
                refreshDataByIsChoose();
                initData();
            }
        });
    }

    /**
     * 在切换到删除模式的时候，在刷新数据需要根据isChoose状态确定是否选中。
     */
    private void refreshDataByIsChoose() {
        // Outside delete mode the flags are left as they are. Example: with select-all on and 20
        // rows after an append, all 20 are selected and the count sent is 20.
        if (mode == 1) {
            if (isChooseAll) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsSelect(true);
                }
                ((NotifyActivity) getActivity()).updateDeleteCount(list.size());
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsSelect(false);
                }
                ((NotifyActivity) getActivity()).updateDeleteCount(0);
            }
        }
    }

    private void initData() {
        // A non-empty list redraws in place; an empty one swaps the swipe layout for the empty
        // view.
        if (list.size() > 0) {
            showEmpty(false);
            adapter.notifyDataSetChanged();
        } else {
            showEmpty(true);
        }
    }

    @Override
    public void onRefresh() {
        request();
    }

    private void showEmpty(boolean setEmpty) {
        if (setEmpty) {
            // Hiding the swipe layout also removes pull-to-refresh, so the empty view gets its own
            // refresh hook that reloads the first page.
            srl_fragment_user.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setOnRefreshListener(new MessageEmptyView.IRefreshListener() {
                @Override
                public void onRefresh() {
                    request();
                }
            });
        } else {
            srl_fragment_user.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Loads more once the last row is on screen. Example: first visible 10, 5 visible and 15
        // total gives 10 + 5 == 15, so the next page is requested; with 16 total, 15 != 16 and
        // nothing happens.
        if (hasMore && !isLoadingNext && (firstVisibleItem + visibleItemCount) == totalItemCount) {
            requestNext();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Wraps the pressed item so one delete path serves single and bulk removal; a single
        // delete sends its own id and an empty id string.
        List<com.sytarel.timeprints.model.Message> myLikes = new ArrayList<>();
        myLikes.add(list.get(position));
        delete(myLikes, list.get(position).getMessageId(), "");
        return true;
    }

    private void delete(final List<com.sytarel.timeprints.model.Message> myLikes, int messageId, String messageIds) {
        // Nothing is sent until the user confirms the dialog; a failed request is ignored and the
        // list stays as it is.
        MyCustomDialogManager.showMCD3(getActivity(), "你确定要删除么？", new MyCustomDialogManager.IClick3() {
            @Override
            public void iclickSure() {
                MineRequest.deleteMessage(messageId, messageIds, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse baseResponse) {
                        if (myLikes != null) {
                            // Each deleted id goes to the red-dot manager off the main thread, and
                            // only after that is the removal posted back.
                            new Thread() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < myLikes.size(); i++) {
                                        RedDotDataManager.update(myLikes.get(i).getMessageId(), "reddotsystem");
                                    }
                                    // myLikes holds the same instances that were taken from list.
                                    // The handler was created on the thread that built the
                                    // fragment, so the removal and follow-up work run there
                                    // instead of on this worker thread.
                                    handler.obtainMessage(0, myLikes).sendToTarget();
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

    /**
     * Finishes a delete on the thread that created the fragment: it drops the deleted objects from
     * list, recounts the selection in delete mode, then reloads the first page.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                // removeAll matches by equals, and the objects in msg.obj were taken from list
                // itself, so each deleted row is found.
                list.removeAll((List<com.sytarel.timeprints.model.Message>) msg.obj);
            }
            if (mode == 1) {
                int num = getSelectCount();
                ((NotifyActivity) getActivity()).updateDeleteCount(num);
                // With nothing selected left, the host is told to leave delete mode.
                if (num == 0) {
                    ((NotifyActivity) getActivity()).changeToNormal();
                }
            }
            // This reload replaces the list again, so the local removal only covers the time until
            // the server's list arrives.
            onRefresh();
        }
    };

    /**
     * Caches one row's child views in the row's tag, so recycled rows skip findViewById.
     */
    private static class MyHolder {
        ImageView iv_message_head;
        ImageView iv_red;
        TextView tv_message_name;
        TextView tv_message_content;
        TextView tv_system_time;
        CheckBox chose;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In normal mode a tap does nothing here. In delete mode it flips the item's flag and sets
        // the tapped row's checkbox directly, so no full adapter redraw is needed.
        if (mode != 0) {
            com.sytarel.timeprints.model.Message message = list.get(position);
            message.setIsSelect(!message.isSelect());
            CheckBox chose = (CheckBox) view.findViewById(R.id.chose);
            if (message.isSelect()) {
                chose.setChecked(true);
            } else {
                chose.setChecked(false);
            }
            ((NotifyActivity) getActivity()).updateDeleteCount(getSelectCount());
        }
    }

    /**
     * Counts rows whose flag is set; the collected list is used only for its size.
     */
    private int getSelectCount() {
        List<com.sytarel.timeprints.model.Message> selectList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                selectList.add(list.get(i));
            }
        }
        return selectList.size();
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
        // Leaving delete mode clears every flag, while entering it keeps the current flags; either
        // way the adapter redraws to show or hide the checkboxes.
        if (mode == 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void chooseAll() {
        // The flag makes pages loaded later arrive already selected, through
        // refreshDataByIsChoose.
        isChooseAll = true;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsSelect(true);
        }
        ((NotifyActivity) getActivity()).updateDeleteCount(list.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notChooseAll() {
        isChooseAll = false;
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsSelect(false);
        }
        ((NotifyActivity) getActivity()).updateDeleteCount(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAllChoose() {
        List<com.sytarel.timeprints.model.Message> myLikes = new ArrayList<>();
        String messages = "";
        // Collects the selected items and a comma-joined id string. Example: ids 5 and 9 build
        // "5,9," and the trailing comma is cut to give "5,9".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                myLikes.add(list.get(i));
                messages += list.get(i).getMessageId() + ",";
            }
        }
        if (myLikes.size() == 0) {
            ToastUtils.showShort("请选择消息");
        } else {
            // A bulk delete passes 0 as the single id and sends the joined string, which here
            // holds at least one id and its comma.
            delete(myLikes, 0, messages.substring(0, messages.length() - 1));
        }
    }

    /**
     * Holds the fragment's own list, so notifying it after list changes is enough to redraw.
     */
    private class MyAdapter extends BaseAdapter {
        private Context mContext;
        List<com.sytarel.timeprints.model.Message> lists;

        public MyAdapter(Context context, List<com.sytarel.timeprints.model.Message> lists) {
            this.mContext = context;
            this.lists = lists;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        /**
         * getItem and getItemId are not used for lookup; the click handlers index list by
         * position.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_message_system, parent, false);
                holder = new MyHolder();
                holder.iv_message_head = (ImageView) convertView.findViewById(R.id.iv_message_head);
                holder.tv_message_name = (TextView) convertView.findViewById(R.id.tv_message_name);
                holder.tv_message_content = (TextView) convertView.findViewById(R.id.tv_message_content);
                holder.tv_system_time = (TextView) convertView.findViewById(R.id.tv_system_time);
                holder.iv_red = (ImageView) convertView.findViewById(R.id.iv_red);
                holder.chose = (CheckBox) convertView.findViewById(R.id.chose);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            com.sytarel.timeprints.model.Message message = lists.get(position);
            holder.tv_message_name.setText(message.getTitle());
            holder.tv_message_content.setText(message.getContent());
            holder.tv_system_time.setText(DateUtil.getTime(message.getCreateTime()));
            // The dot shows while the red-dot manager reports this message id under the system
            // key.
            holder.iv_red.setVisibility(RedDotDataManager.find(message.getMessageId(), "reddotsystem") ? View.VISIBLE : View.GONE);
            // Both branches set the checkbox, because a recycled row still carries the state of
            // the row it last showed.
            if (mode == 0) {
                holder.chose.setVisibility(View.GONE);
            } else {
                holder.chose.setVisibility(View.VISIBLE);
                if (message.isSelect()) {
                    holder.chose.setChecked(true);
                } else {
                    holder.chose.setChecked(false);
                }
            }
            return convertView;
        }
    }
}
