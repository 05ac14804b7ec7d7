/*
 * Shows the personal agent offer: three benefit panels filled from the "doc" extra and a button
 * labelled with the fee. Pressing the button opens ApplyAgentPayActivity with that fee.
 */
package com.sytarel.timeprints.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.response.GetApplyInfoResponse;
import com.sytarel.timeprints.utils.ToastUtils;

public class ApplyPersonAgentActivity extends BaseActivity implements View.OnClickListener {

    private View agent1;
    private View agent2;
    private View agent3;
    /**
     * icons and title are indexed by the pos passed to initViewData, from 0 to 2, one entry per
     * panel.
     */
    private int[] icons = {R.drawable.ic_agent1, R.drawable.ic_agent2, R.drawable.ic_agent3};
    private String[] title = {"邀请奖励", "销售分成", "加盟资格"};
    private Button btnSubmitPay;
    private double amount=0;
    private GetApplyInfoResponse.ResultBean.DocsBean docs;
    private MyTitle myTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_person_agent);
        Intent intent = getIntent();
        if(intent!=null){
            // The amount arrives as a string inside the doc. If parsing throws, including when no
            // doc was put, the toast shows and amount stays 0.
            docs = (GetApplyInfoResponse.ResultBean.DocsBean) intent.getExtras().getSerializable("doc");
            try{
                amount = Double.parseDouble(docs.getAmount());
            }catch (Exception e){
                ToastUtils.showShort("服务器返回金额错误");
            }
        }
        initView();
        initEvent();

    }

    private void initEvent() {
        btnSubmitPay.setOnClickListener(this);
    }

    private void initView() {
        myTitle = (MyTitle) findViewById(R.id.mt_title);
        myTitle.setBack(this);
        myTitle.setTitleName("申请代理");

        btnSubmitPay = (Button) findViewById(R.id.btn_submit_pay);
        // amount is concatenated as a double, so a fee of 99 reads 支付99.0元，申请个人代理.
        btnSubmitPay.setText("支付" + amount + "元，申请个人代理");

        agent1 = findViewById(R.id.agent1);
        initViewData(agent1, 0);
        agent2 = findViewById(R.id.agent2);
        initViewData(agent2, 1);
        agent3 = findViewById(R.id.agent3);
        initViewData(agent3, 2);
    }

    private void initViewData(View agentView, int pos) {
        ImageView iconView = (ImageView) agentView.findViewById(R.id.iv_icon);
        iconView.setImageResource(icons[pos]);

        TextView titleView = (TextView) agentView.findViewById(R.id.tv_title);
        titleView.setText(title[pos]);

        // Without a doc the panels keep only their icon and title. Otherwise pos 0, 1 and 2 take
        // line1, line2 and line3.
        if(docs!=null){
            String content = "";
            switch (pos){
                case 0:
                    content = docs.getLine1();
                    break;
                case 1:
                    content = docs.getLine2();
                    break;
                case 2:
                    content = docs.getLine3();
                    break;
            }
            TextView contentView = (TextView) agentView.findViewById(R.id.tv_content);
            contentView.setText(content);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit_pay:
                Intent intent = new Intent(this,ApplyAgentPayActivity.class);
                // Sent as a double because ApplyAgentPayActivity reads it with getDoubleExtra
                // under the same key.
                intent.putExtra("money",amount);
                startActivity(intent);
                break;
        }
    }
}
