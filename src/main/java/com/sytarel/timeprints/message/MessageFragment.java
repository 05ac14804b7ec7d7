package com.sytarel.timeprints.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.RedDotDataManager;
import com.sytarel.timeprints.databinding.FragmentMessageBinding;
import com.sytarel.timeprints.mine.NotifyActivity;
import com.sytarel.timeprints.model.Message;
import com.sytarel.timeprints.model.MessageBus;
import com.sytarel.timeprints.mview.emoticon.AndroidEmoji;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.request.MineSignalRequest;
import com.sytarel.timeprints.network.response.GetMessageListResponse;
import com.sytarel.timeprints.network.response.RedResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 消息 tab of MainActivity: one row for user messages (comments and replies, type 2) and one for
 * system messages (type 1), each with its newest message, its time and the number of unread
 * messages (the red-dot ids the server reports). A row opens NotifyActivity on that kind. Pull
 * down reloads.
 */
public class MessageFragment extends Fragment implements View.OnClickListener {

    private static final int TYPE_SYSTEM = 1;
    private static final int TYPE_USER = 2;

    private FragmentMessageBinding binding;
    /**
     * Newest message of each kind; kept so getAll may run before the view exists.
     */
    private Message latestUser;
    private Message latestSystem;
    /**
     * Answers still outstanding for the current pull-to-refresh.
     */
    private int pendingRequests;

    public MessageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        binding.sv.setType(SpringView.Type.FOLLOW);
        binding.sv.setGive(SpringView.Give.TOP);
        binding.sv.setHeader(new AliHeader(getActivity(), R.drawable.head_logo, true));
        binding.sv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getAll();
            }

            // Only the latest message of each kind is shown, so there is nothing to page.
            @Override
            public void onLoadmore() {
                binding.sv.onFinishFreshAndLoad();
            }
        });
        binding.llComment.setOnClickListener(this);
        binding.llNotic.setOnClickListener(this);
        showLatest();
        showUnread();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // NotifyActivity marks its kind as read, so the counts change after coming back.
        showUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUnread();
        }
    }

    /**
     * Reloads the unread ids and the newest message of both kinds. Safe to call before the view is
     * created; the results are shown once it is.
     */
    public void getAll() {
        pendingRequests = 3;
        MineRequest.getRed(new OkHttpClientManager.ResultCallback<RedResponse>() {
            @Override
            public void onError(Exception e) {
                requestDone();
                getLatest();
            }

            @Override
            public void onResponse(RedResponse response) {
                if (response.getUserMessageId() != null) {
                    RedDotDataManager.save(response.getUserMessageId(), RedDotDataManager.USER);
                }
                if (response.getSysMessageId() != null) {
                    RedDotDataManager.save(response.getSysMessageId(), RedDotDataManager.SYSTEM);
                }
                showUnread();
                // Lets MainActivity update the tab's red dot from the same ids.
                EventBus.getDefault().post(new MessageBus("update"));
                requestDone();
                getLatest();
            }
        });
    }

    /**
     * Asked only once the unread ids have come: the server counts a listed message as read, so
     * listing first would take the ids away before they are shown.
     */
    private void getLatest() {
        MineSignalRequest.getInstance().getMessageListFirst(TYPE_USER, new OkHttpClientManager.ResultCallback<GetMessageListResponse>() {
            @Override
            public void onError(Exception e) {
                requestDone();
            }

            @Override
            public void onResponse(GetMessageListResponse response) {
                latestUser = newest(response.getResult());
                showLatest();
                requestDone();
            }
        });
        MineSignalRequest.getInstance().getMessageListFirst(TYPE_SYSTEM, new OkHttpClientManager.ResultCallback<GetMessageListResponse>() {
            @Override
            public void onError(Exception e) {
                requestDone();
            }

            @Override
            public void onResponse(GetMessageListResponse response) {
                latestSystem = newest(response.getResult());
                showLatest();
                requestDone();
            }
        });
    }

    private void requestDone() {
        pendingRequests--;
        if (pendingRequests <= 0 && binding != null) {
            binding.sv.onFinishFreshAndLoad();
        }
    }

    /**
     * The message with the latest createTime, or null for an empty page.
     */
    private Message newest(List<Message> messages) {
        Message newest = null;
        if (messages == null) {
            return null;
        }
        for (Message message : messages) {
            if (newest == null || DateUtil.getMillisecond(message.getCreateTime())
                    > DateUtil.getMillisecond(newest.getCreateTime())) {
                newest = message;
            }
        }
        return newest;
    }

    private void showLatest() {
        if (binding == null) {
            return;
        }
        if (latestUser != null) {
            String name = latestUser.getUser() == null || TextUtils.isEmpty(latestUser.getUser().getName())
                    ? "" : latestUser.getUser().getName() + "：";
            String content = latestUser.getContent() == null ? "" : latestUser.getContent();
            binding.tvUserContent.setText(AndroidEmoji.ensure(name + content));
            binding.tvUserTime.setText(DateUtil.getTime(latestUser.getCreateTime()));
        } else {
            binding.tvUserContent.setText(R.string.empty_message);
            binding.tvUserTime.setText("");
        }
        if (latestSystem != null) {
            binding.tvSystemContent.setText(latestSystem.getTitle());
            binding.tvSystemTime.setText(DateUtil.getTime(latestSystem.getCreateTime()));
        } else {
            binding.tvSystemContent.setText(R.string.empty_message);
            binding.tvSystemTime.setText("");
        }
    }

    private void showUnread() {
        if (binding == null) {
            return;
        }
        showCount(binding.rcUnreadCommentMessageRight, RedDotDataManager.get(RedDotDataManager.USER).length);
        showCount(binding.rcUnreadSystemMessageRight, RedDotDataManager.get(RedDotDataManager.SYSTEM).length);
    }

    /**
     * Hidden at 0, "99+" above 99.
     */
    private void showCount(TextView badge, int count) {
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), NotifyActivity.class);
        // NotifyActivity: index 0 shows user messages, any other value system messages.
        intent.putExtra("index", v.getId() == R.id.ll_comment ? 0 : 1);
        startActivity(intent);
    }
}
