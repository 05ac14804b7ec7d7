/*
 * Screen that hosts a SelectLampFragment in contentFrameLayout. onCreate registers the activity
 * with ExitToMainActivityUtil, clears the choices held by the shared MDImageManager, and then
 * attaches the fragment. A result for request code 111 makes the fragment refresh its phone
 * adapter.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.fragment.SelectLampFragment;
import com.sytarel.timeprints.editbook.picker.MDImageManager;

public class PhotoLampPickerActivity extends BaseActivity implements
        View.OnClickListener
{
    public SelectLampFragment selectFragment; // 相片列表

    private FragmentManager fm;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_picker);
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        // This runs before the fragment is attached, so earlier choices from the shared manager
        // are gone by the time it is created.
        MDImageManager.getInstance(this).clearChoose();
        initView();
    }

    /**
     * 初始化
     */
    private void initView()
    {
        initFragement();
    }

    /**
     * 初始化fragment
     */
    private void initFragement()
    {

        // 初始化fragment
        fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold this fragment, so
        // it is reused rather than a second copy being stacked.
        if (fm.findFragmentById(R.id.contentFrameLayout) instanceof SelectLampFragment) {
            selectFragment = (SelectLampFragment) fm.findFragmentById(R.id.contentFrameLayout);
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // The field is set right away, although commit only schedules the add.
        selectFragment = new SelectLampFragment();
        ft.add(R.id.contentFrameLayout, selectFragment);
        ft.commit();
    }

    /**
     * 重写onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);

        // selectFragment is always assigned in onCreate, on either branch of initFragement.
        if(requestCode == 111){
            selectFragment.updatePhoneAdapter();
        }
    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View v)
    {
        v.getId();
        v.getId();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {

        super.onConfigurationChanged(newConfig);
    }
}
