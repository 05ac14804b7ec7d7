/*
 * Shows the rules screen from activity_master_regulations, with a title bar that has a back action
 * and the title 规则, set through setAllNoRight.
 */
package com.sytarel.timeprints.circle;

import android.os.Bundle;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

/**
 * 大师规则
 */
public class MasterRegulationsActivity extends BaseActivity{


    /**
     * on create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_regulations);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        MyTitle my_title = (MyTitle) this.findViewById(R.id.my_title);

        my_title.setBack(this);
        my_title.setAllNoRight(this,"规则");
    }

}
