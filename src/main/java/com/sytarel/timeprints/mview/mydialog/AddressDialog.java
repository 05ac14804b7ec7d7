/*
 * A dialog pinned to the bottom of the screen, with three linked wheels for picking a province, a
 * city and a district. setUpData supplies the province list, and the wheels show nothing until it
 * runs. Each province carries its cities and each city its districts. Turning a wheel goes through
 * onChanged to updateCities or updateAreas, which rebuild the wheels below it. The right title
 * button reads the current picks through showSelectedResult, hands the names and a code to the
 * OnTitleClickListener, then dismisses; the left button only dismisses.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.City;
import com.sytarel.timeprints.model.District;
import com.sytarel.timeprints.model.Province;
import com.sytarel.timeprints.mview.wheelView.OnWheelChangedListener;
import com.sytarel.timeprints.mview.wheelView.WheelView;
import com.sytarel.timeprints.mview.wheelView.wheelAdapters.ArrayWheelAdapter;

import java.util.List;

/**
 * 这是自定义的选择地址的Dialog
 *
 * 包含省市区的三级联动;可用于在选择地址中使用
 */
public class AddressDialog extends Dialog implements View.OnClickListener,OnWheelChangedListener {
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private TextView title_cancel, title_sure;

    private Context mContext;

    /**
     * Set only by setUpData; updateCities, updateAreas and showSelectedResult all look up the
     * current picks through this list by wheel index.
     */
    private List<Province> mProvinceDatas;

    private OnTitleClickListener listener;

    /**
     * Called on confirm; codeId is the district code when that is non-empty, otherwise the city
     * code.
     */
    public interface OnTitleClickListener {
        void onTitleRightClickListener(String province, String city, String district, String codeId);
    }

    protected AddressDialog(Context context) {
        super(context);
        init(context);
    }

    protected AddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public AddressDialog(Context context, int resId) {
        super(context, resId);
        init(context);
    }

    /**
     * The layout must be set before setUpViews can find the wheels and buttons, and those fields
     * must be filled before setUpListener attaches to them.
     */
    private void init(Context context) {
        this.mContext = context;
        setContentView(R.layout.address_dialog);
        setWindow();
        setUpViews();
        setUpListener();
    }

    /**
     * Full width and content height at the bottom, with an enter and exit animation style; zero
     * decor padding lets the content reach the window edges.
     */
    private void setWindow() {
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setWindowAnimations(R.style.popwin_anim_style);
        win.getDecorView().setPadding(0, 0, 0, 0);//去掉内边偏
    }

    public void setOnTitleClickListener(OnTitleClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * These are filled by showSelectedResult and passed to the listener on confirm. If a lookup
     * throws, the values it could not read are null.
     */
    private String province,city,district,codeId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                dismiss();
                break;
            // The fields are refreshed right before the callback, so it gets the wheels' positions
            // at the moment of the click.
            case R.id.title_right:
                showSelectedResult();
                listener.onTitleRightClickListener(province,city,district,codeId);
                dismiss();
                break;
        }
    }


    private void setUpViews() {
        mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
        title_cancel = (TextView) findViewById(R.id.title_left);
        title_sure = (TextView) findViewById(R.id.title_right);
    }

    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangingListener(this);
        // 添加change事件
        mViewCity.addChangingListener(this);
        // 添加change事件
        mViewDistrict.addChangingListener(this);

        title_cancel.setOnClickListener(this);
        title_sure.setOnClickListener(this);

    }

    /**
     * The province adapter is set first, then the city and district wheels are filled for the
     * current province, so all three wheels show data before any scroll. With an empty list, the
     * lookup in updateCities throws, the exception is printed, and the lower wheels get no
     * adapter.
     */
    public void setUpData(List<Province> list) {
        mProvinceDatas = list;
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<Province>(mContext, mProvinceDatas));

        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        updateCities();
        updateAreas();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only province and city changes cascade; nothing depends on the district wheel until
        // confirm.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        }
    }

    /**
     * Example: moving from the 3rd province to the 5th shows the 5th province's cities starting at
     * index 0, and then, through updateAreas, the districts of its first city.
     */
    private void updateCities() {
        try {
            int pCurrent = mViewProvince.getCurrentItem();
            List<City> cities = mProvinceDatas.get(pCurrent).getCityList();

            ArrayWheelAdapter<City> adapter = new ArrayWheelAdapter<City>(mContext, cities);

            mViewCity.setViewAdapter(adapter);
            // Going back to index 0 keeps the position inside the new city list, which may be
            // shorter than the previous one.
            mViewCity.setCurrentItem(0);
            updateAreas();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        // If an index is out of range, the lookup throws before setViewAdapter, the exception is
        // printed, and the district wheel keeps its previous adapter.
        try {
            int pCurrent = mViewProvince.getCurrentItem();
            int cCurrent = mViewCity.getCurrentItem();

            List<District> arears = mProvinceDatas.get(pCurrent).getCityList().get(cCurrent).getDistrictList();

            ArrayWheelAdapter<District> adapter = new ArrayWheelAdapter<District>(mContext, arears);

            mViewDistrict.setViewAdapter(adapter);
            mViewDistrict.setCurrentItem(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 读取当前选中的省市区及编码
     */
    private void showSelectedResult() {
        province = city = district = codeId = null;
        try {
            province = mProvinceDatas.get(mViewProvince.getCurrentItem()).getName();
            city = mProvinceDatas.get(mViewProvince.getCurrentItem()).getCityList().get(mViewCity.getCurrentItem()).getName();
            // codeId first takes the city code, so a throw in the district lookup below still
            // leaves a city code. It is replaced only when the district code is non-empty.
            // Example: an empty district code gives the city code, and a present one gives the
            // district code.
            String cityCodeId = mProvinceDatas.get(mViewProvince.getCurrentItem()).getCityList().get(mViewCity.getCurrentItem()).getCode();
            codeId = cityCodeId;
            district = mProvinceDatas.get(mViewProvince.getCurrentItem()).getCityList().get(mViewCity.getCurrentItem()).getDistrictList().get(mViewDistrict.getCurrentItem()).getName();
            String districtCodeId = mProvinceDatas.get(mViewProvince.getCurrentItem()).getCityList().get(mViewCity.getCurrentItem()).getDistrictList().get(mViewDistrict.getCurrentItem()).getCode();
            if (!TextUtils.isEmpty(districtCodeId)){
                codeId = districtCodeId;
            }else {
                codeId = cityCodeId;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
