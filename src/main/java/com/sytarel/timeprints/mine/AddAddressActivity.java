/*
 * Form screen for creating a new shipping address or editing an existing one. onCreate reads the
 * intent: a serialized Address in the extras switches to modify mode and fills the fields, while
 * the isEmpty flag forces the saved address to be the default. Province, city and district data
 * are parsed once from a raw JSON resource into mProvinceDatas and handed to each AddressDialog,
 * whose pick sets mAreaCode and the region text. Saving validates the fields in a fixed order,
 * then sends an add or modify request through MineRequest and closes the screen on success.
 */
package com.sytarel.timeprints.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.Address;
import com.sytarel.timeprints.model.City;
import com.sytarel.timeprints.model.District;
import com.sytarel.timeprints.model.Province;
import com.sytarel.timeprints.mview.MySwitch;
import com.sytarel.timeprints.mview.mydialog.AddressDialog;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.MDMyUtils;
import com.sytarel.timeprints.utils.StringUtil;
import com.sytarel.timeprints.utils.ToastUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity {
    private MyTitle myTitle;
    private EditText et_add_address;
    private EditText et_add_name;
    private EditText et_add_phone;
    private EditText et_add_address_detail;
    private EditText et_add_email;
    private MySwitch message_switch;
    private TextView saveTv;
    private List<Province> mProvinceDatas;
    private RelativeLayout rl_activity_add_address_default;
    /**
     * Default flag sent with the request; the default row's click listener keeps it in step with
     * message_switch.
     */
    private boolean isDefAddress = false;
    private int type = ADD_ADDRESS; //   0 添加，1 修改
    /**
     * Overwritten in onCreate by the intent extra, which defaults to false there, so this initial
     * true never reaches saveAddress.
     */
    private boolean isEmpty = true;
    /**
     * Server id of the address being edited; only set and used in modify mode.
     */
    private int mAddressId;
    /**
     * 标识添加地址
     */
    public static final int ADD_ADDRESS = 0;
    /**
     * 标识修改地址
     */
    public static final int MODIFY_ADDRESS = 1;

    //城市区域码
    private String mAreaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        isEmpty = getIntent().getBooleanExtra("isEmpty", false);
        // initTitle and initAddress must run before the extras are read, because the branch below
        // writes into the views they look up.
        initTitle();
        initAddress();
        //获取通过intent传递过来的数据
        Bundle bundle = getIntent().getExtras();

        // getExtras is non-null whenever any extra was put, so an intent carrying only isEmpty
        // reaches the else branch and starts in add mode with the switch selected; with no extras
        // at all, type keeps its ADD_ADDRESS initial value.
        if (bundle != null) {
            //显示要修改的地址
            Address address = (Address) bundle.getSerializable("address");
            if (address != null) {
                Log.d("GJH", "AddressIsNull:非空");
                type = MODIFY_ADDRESS;
                et_add_name.setText(address.getAddressee());
                et_add_phone.setText(address.getPhoneNo());
                et_add_address.setText(address.getAreaName());
                et_add_address_detail.setText(address.getDirection());
                et_add_email.setText(address.getPostCode());
                isDefAddress = address.getIsDefault();
                message_switch.setSelected(address.getIsDefault());
                mAddressId = address.getAddressId();
                mAreaCode = address.getAreaCode(); //得到修改地址是当前地址对应的城市区域码
            } else {
                Log.d("GJH", "AddressIsNull:空");
                type = ADD_ADDRESS;
                message_switch.setSelected(true);
            }
        }

        // Tapping the default row flips the switch and isDefAddress together, so the sent flag
        // matches what the switch shows.
        rl_activity_add_address_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message_switch.isSelected() == false) {
                    message_switch.setSelected(true);
                    isDefAddress = true;
                } else {
                    message_switch.setSelected(false);
                    isDefAddress = false;
                }

            }
        });

    }

    private void initAddress() {
        // Parsed synchronously before any view lookup; the result is reused by every dialog opened
        // from showSelectDialog.
        mProvinceDatas = getProvince(this);
        et_add_address = (EditText) findViewById(R.id.et_add_address);
        et_add_name = (EditText) findViewById(R.id.et_add_name);
        et_add_phone = (EditText) findViewById(R.id.et_add_phone);
        et_add_address_detail = (EditText) findViewById(R.id.et_add_address_detail);
        et_add_email = (EditText) findViewById(R.id.et_add_email);
        message_switch = (MySwitch) findViewById(R.id.message_switch);
        rl_activity_add_address_default = (RelativeLayout) findViewById(R.id.rl_activity_add_address_default);
        saveTv = (TextView) findViewById(R.id.tv_save);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MDMyUtils.isFastDoubleClick()){
                    saveAddress();
                }
            }
        });
    }

    /**
     * 读取本地json文件
     */
    private String getLocationJson(Context context) {
        /* 获取资源管理器 */
        InputStream is = null;
        String json = "";
        try {
            is = context.getResources().openRawResource(R.raw.diqu);
            // Sizes the buffer from available() and reads into it once, then decodes it as UTF-8;
            // any exception is printed and leaves json as the empty string, which getProvince then
            // fails to parse.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on every path, including when reading failed partway.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    /**
     * 省市区三级联动数据
     */
    public List<Province> getProvince(Context context) {
        // Walks three nested levels: each province object holds name, code and cityList, each city
        // holds name, code and areaList, and each area holds name and code; optString gives an
        // empty string for a missing name or code.
        List<Province> provinceList = new ArrayList<Province>();
        String jsonData = getLocationJson(context);
        Province province = null;
        // The JSONException catch wraps the whole loop, so a malformed province stops parsing and
        // returns the provinces already added; an unreadable file gives an empty list.
        try {
            //将json文件转换成json数组
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                province = new Province();
                JSONObject jasProvince = jsonArray.getJSONObject(i);
                //放置省名、对应的城市区域码、城市数组集合
                //城市数组集合，包含区、城市区域码
                String provinceName = jasProvince.optString("name");
                String provinceCode = jasProvince.optString("code");
                province.setName(provinceName);
                province.setCode(provinceCode);
                List<City> cityList = new ArrayList<City>();
                JSONArray jasCityList = jasProvince.getJSONArray("cityList");
                City city;
                for (int j = 0; j < jasCityList.length(); j++) {
                    city = new City();
                    JSONObject jasCity = jasCityList.getJSONObject(j);
                    String cityName = jasCity.optString("name");
                    String areaCode = jasCity.optString("code");
                    city.setName(cityName);
                    city.setCode(areaCode);
                    // The city is added before its districts are filled; the list holds the same
                    // object, so setDistrictList below still reaches it.
                    cityList.add(city);
                    District district;
                    List<District> districtList = new ArrayList<District>();
                    // A missing areaList throws here and the catch appends one blank District,
                    // giving that city a single empty entry; an entry that fails partway keeps the
                    // districts already added plus the blank one. An empty areaList leaves the
                    // district list empty.
                    try {
                        JSONArray jasAreaList = jasCity.getJSONArray("areaList");
                        for (int k = 0; jasAreaList != null && k < jasAreaList.length(); k++) {
                            district = new District();
                            JSONObject jasArea = jasAreaList.getJSONObject(k);
                            String areaName = jasArea.optString("name");
                            String cityCode = jasArea.optString("code");
                            district.setName(areaName);
                            district.setCode(cityCode);
                            districtList.add(district);
                        }
                    } catch (Exception e) {
                        //district为空点击后返回空
                        district = new District();
                        districtList.add(district);
                    }
                    city.setDistrictList(districtList);
                }
                province.setCityList(cityList);
                provinceList.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinceList;
    }

    private void initTitle() {
        myTitle = (MyTitle) findViewById(R.id.add_address_title);
        myTitle.setTitleName("收件地址");
        myTitle.setBackButton(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks stop at the first failure with a toast: name, phone, region, detail and postcode must
     * be filled before the phone and postcode formats are tested, so an empty phone gets the
     * empty-phone message rather than the format one.
     */
    private void saveAddress() {
        String name = et_add_name.getText().toString().trim();
        String phone = et_add_phone.getText().toString().trim();
        String detailAddress = et_add_address_detail.getText().toString().trim();
        String email = et_add_email.getText().toString().trim();

        String add_address = et_add_address.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(getString(R.string.hint_address_empty_name));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.hint_address_empty_phone));
            return;
        }
        // Rejects the region only when its text equals this literal exactly; any other text,
        // including an empty field, passes this check.
        if (add_address.equals("省市区选择")) {
            ToastUtils.showShort(getString(R.string.hint_address_empty_pncnd));
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showShort(getString(R.string.hint_address_empty_detail_add));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort(getString(R.string.hint_address_empty_code));
            return;
        }
        if (!StringUtil.isPhoneNum(phone)) {
            ToastUtils.showShort(getString(R.string.hint_address_error_phone));
            return;
        }
        if (!StringUtil.isZipCode(email)) {
            ToastUtils.showShort(getString(R.string.hint_address_error_zipcode));
            return;
        }
        // When the caller reported no saved addresses, the address is sent as default whatever the
        // switch shows.
        if(isEmpty){
            isDefAddress = true;
        }
        // type was fixed in onCreate; isDefAddress+"" turns the flag into the string true or false
        // for the request.
        switch (type) {
            case ADD_ADDRESS:
                Log.d("GJH","AddressType:Add");
                addAddress(mAreaCode, detailAddress, email, phone, name, isDefAddress+"");
                break;
            case MODIFY_ADDRESS:
                Log.d("GJH","AddressType:Modify");
                modifyAddress(mAddressId, mAreaCode, detailAddress, email, phone, name, isDefAddress+"");
        }
    }

    /**
     * Builds a new AddressDialog on each call and gives it the parsed region data; the parameter v
     * is not used.
     */
    public void showSelectDialog(View v) {
        AddressDialog dialog = new AddressDialog(this, R.style.add_dialog);
        dialog.setUpData(mProvinceDatas); //通过setUpData方法传过去数据
        //通过对话框返回得到的选择值，显示在输入框
        dialog.setOnTitleClickListener(new AddressDialog.OnTitleClickListener() {
            @Override
            public void onTitleRightClickListener(String province, String city, String district, String code) {
                // The picked code replaces mAreaCode, and the region text joins names with single
                // spaces, dropping the district when it is empty, e.g. province A, city B and no
                // district give A B.
                mAreaCode = code;
                if (TextUtils.isEmpty(district)) {
                    //区为空时只显示省、市
                    et_add_address.setText(province + " " + city);
                } else {
                    //区不为空时显示省、市、区
                    et_add_address.setText(province + " " + city + " " + district);
                }
            }
        });
        if (!dialog.isShowing()) {//如果弹框没有在显示的时候执行弹框
            dialog.show();
        }
    }

    /**
     * 添加地址
     */
    private void addAddress(String areaCode, String detailAddress, String email, String phone, String name, String b) {
        // The wait dialog is hidden in both callbacks. On success the screen closes and
        // AddressManageActivity reloads its list in onResume, so the new entry appears there; on
        // error the form stays open with its input for another try.
        showWaitDialog();
        MineRequest.addAddress(areaCode, detailAddress, email, phone, name, b, new MDBaseResponseCallBack<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                if (e != null) {
                    e.printStackTrace();
                }
                ToastUtils.showShort(getString(R.string.error_add_address));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.hint_add_address));
                finish();
            }
        });
    }

    /**
     * 修改地址
     */
    private void modifyAddress(int addressId, String areaCode, String detailAddress, String email, String phone, String name, String b) {
        // Same flow as addAddress, but the request also carries the addressId taken from the
        // edited Address.
        showWaitDialog();
        MineRequest.modifyAddress(addressId, areaCode, detailAddress, email, phone, name, b, new MDBaseResponseCallBack<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                if (e != null) {
                    e.printStackTrace();
                }
                ToastUtils.showShort(getString(R.string.error_modify_address));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.hint_modify_address));
                finish();
            }
        });
    }
}
