/*
 * Shows the screen for posting a dynamic by setting its layout, with no logic beyond what the base
 * activity provides.
 */
package com.sytarel.timeprints.editbook;

import android.os.Bundle;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;

/**
 * 发表动态
 */

public class ShareDynamicActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_dynamic);
    }
}
