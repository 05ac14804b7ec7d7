/*
 * Shows a success screen for either a withdrawal request or an account top-up, chosen by the
 * "state" extra read in onCreate. loadData sets the title and texts for state 0 or 1 and leaves
 * the layout as inflated for any other value, including the default -1. The finish button returns
 * to MyWalletActivity.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

/**
 * 操作结果页
 * 提现成功和账户充值成功页面
 */
public class WalletOperateResultActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvHint;
    private Button btComplete;
    /**
     * -1 means no state was given and matches no case in loadData.
     */
    private int state = -1;
    private MyTitle mtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_operate_result);
        initView();

        Intent intent = getIntent();//获取数据
        if (intent != null) {
            //用state保存结果操作状态 0：提现申请提交成功  1：账户充值成功
            state = intent.getIntExtra("state", -1);
        }
        // Runs after initView, because it writes into the views found there.
        loadData();
    }

    private void loadData() {
        switch (state) {
            case 0:
                mtTitle.setTitleName("提现成功");
                tvTitle.setText("您的提现申请提交成功");
                tvHint.setText("提现金额会在7个工作日内到账");
                tvHint.setVisibility(View.VISIBLE);
                break;
            case 1:
                mtTitle.setTitleName("充值成功");
                tvTitle.setText("账户充值成功");
                tvHint.setVisibility(View.GONE);
                break;
        }

    }

    private void initView() {

        tvTitle = findViewById(R.id.tv_title);
        tvHint = findViewById(R.id.tv_hint);
        btComplete = findViewById(R.id.bt_complete);

        mtTitle = findViewById(R.id.mt_title);
        mtTitle.setBack(this);

        btComplete.setOnClickListener(new View.OnClickListener() { //完成按钮点击事件
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WalletOperateResultActivity.this,MyWalletActivity.class);
                // If MyWalletActivity is already in the task, the activities above it, this one
                // included, are removed instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);   //跳转到我的钱箱页面

            }
        });

    }
}
