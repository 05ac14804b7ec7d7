/*
 * Lets a user pick one reason from a fixed list and submit it as a report on a dynamic item.
 * onCreate reads the target ids from the intent, fills the reason list and binds it to a
 * ReportAdapter that tracks one selected row. Tapping a row moves that selection, and the title's
 * right button calls report(), which sends the selected reason text through HomeRequest.userReport
 * and closes the screen when the reply's error code is 0.
 */
package com.sytarel.timeprints.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.HomeRequest;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity{

    private int beUserId;
    private int dynamicId;
    private ListView lv;
    private List<String> list = new ArrayList<String>();
    private ReportAdapter adapter;
    private MyTitle myTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // A missing extra leaves the id at 0.
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        beUserId = getIntent().getIntExtra("beUserId", 0);
        lv = (ListView) findViewById(R.id.lv_reason);
        // The order of these labels fixes the positions that the adapter's selection index refers
        // to, and report() looks the text up by that index.
        list.add("广告");
        list.add("色情");
        list.add("违法/政治敏感");
        list.add("身份做假");
        list.add("其他（鸡汤、段子、水贴等）");
        adapter = new ReportAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the index is stored, so notifyDataSetChanged is needed to redraw every row,
                // clearing the old row's check box and setting the new one.
                adapter.setSelection(position);
                adapter.notifyDataSetChanged();
            }
        });
        myTitle = findViewById(R.id.report_title);
        myTitle.setTitleName("举报");
        myTitle.setBack(this);
        myTitle.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report();
            }
        });
    }

    private void report(){
        // The adapter's selection starts at 0, so if no row was tapped the first reason is sent.
        String st = list.get(adapter.getSelection());
        HomeRequest.userReport(dynamicId, 1, beUserId,st, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(BaseResponse response) {
                // Only code 0 shows the toast and finishes the screen; any other code leaves it
                // open.
                if(response.getErrorModel().getCode() == 0){
                    ToastUtils.showShort("举报成功!");
                    finish();
                }
            }
        });
    }
}
