/*
 * Collects a display name, a sex and a head photo, saves the name and sex to the server, then
 * moves on to the next screen. Tapping the head image checks the storage permission and opens a
 * camera or gallery action sheet. Either picture goes to ClipActivity for cropping. The cropped
 * file is shown at once and uploaded as bytes after an upload token is fetched. The confirm button
 * sends name and sex; on success the "type" extra picks the next step, and login_log sends the
 * user to BindPhoneActivity when the stored user has no phone number, otherwise to MainActivity.
 * photoSaveName links the camera launch to its result and is kept across recreation through
 * onSaveInstanceState.
 */
package com.sytarel.timeprints.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.MyApplication;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.head.ClipActivity;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.response.HeadQNResponse;
import com.sytarel.timeprints.network.response.LoginResponse;
import com.sytarel.timeprints.okhttp.ImageUtils;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.runtimepermissions.PermissionsUtils;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.message.PushAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONObject;

/**
 * 完善个人信息
 */

public class CompleteUserInfoActivity extends BaseActivity implements View.OnClickListener,TextWatcher {

    /**
     * Flow selector read from the "type" extra, -1 when absent. In updateUserInfo's success
     * callback, 1 logs in first and then routes, 2 routes directly, and any other value only
     * closes the wait dialog and stays here.
     */
    private int type;
    private MyTitle mt_complete_info;
    private ImageView iv_complete_head;
    private RelativeLayout rl_complete_man, rl_complete_woman;
    private EditText et_complete_name;
    private ImageView iv_complete_clear;
    private Button bt_complete_sure;

    /**
     * The three request codes below let onActivityResult tell gallery, camera and crop results
     * apart.
     */
    public static final int PHOTOZOOM = 0; // 相册
    public static final int PHOTOTAKE = 1; // 拍照
    public static final int IMAGE_COMPLETE = 2; // 裁剪结果
    /**
     * File name of the pending camera shot. It is set when the camera is chosen and read back when
     * the PHOTOTAKE result arrives, so it must survive this activity being recreated while the
     * camera app is in front.
     */
    private String photoSaveName;
    /**
     * Ends with a slash so that photoSavePath + photoSaveName forms a full file path.
     */
    private String photoSavePath;
    /**
     * username and password come from the launching screen and are used only by login_reg.
     */
    private String username;
    private String password;
    private String headUrl;
    private String sex;
    private TextView hintTv;

    /**
     * Static launcher; the five values travel as extras and are read back under the same keys in
     * onCreate.
     */
    public static void startSelf(Context mContext, int type,String username,String password,String headUrl,String sex) {
        Intent intent = new Intent(mContext, CompleteUserInfoActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("username",username);
        intent.putExtra("password",password);
        intent.putExtra("headUrl",headUrl);
        intent.putExtra("sex",sex);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so LoginActivityManager tracks this screen
        // only while it lives.
        LoginActivityManager.getManager().add(this);
        setContentView(R.layout.activity_complete_user_info);
        type=getIntent().getIntExtra("type",-1);
        username=getIntent().getStringExtra("username");
        password=getIntent().getStringExtra("password");
        headUrl=getIntent().getStringExtra("headUrl");
        sex=getIntent().getStringExtra("sex");
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        mt_complete_info = (MyTitle) findViewById(R.id.mt_complete_info);
        iv_complete_head = (ImageView) findViewById(R.id.iv_complete_head);
        rl_complete_man = (RelativeLayout) findViewById(R.id.rl_complete_man);
        rl_complete_woman = (RelativeLayout) findViewById(R.id.rl_complete_woman);
        et_complete_name = (EditText) findViewById(R.id.et_complete_name);
        iv_complete_clear = (ImageView) findViewById(R.id.iv_complete_clear);
        bt_complete_sure = (Button) findViewById(R.id.bt_complete_sure);
        hintTv= (TextView) findViewById(R.id.tv_hint);

        // Only the exact value "女" selects the woman row; null, empty or any other value selects
        // the man row, so one row is always selected and updateUserInfo always sends 1 or 2.
        if (!TextUtils.isEmpty(sex)&&"女".equals(sex)){
            updateSex(false);
        }else {
            updateSex(true);
        }

        // The hint over the head image shows only while no head URL is known; a cropped photo
        // hides it later.
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoaderUtil.showHead(headUrl,iv_complete_head);
            hintTv.setVisibility(View.GONE);
        }else {
            hintTv.setVisibility(View.VISIBLE);
        }

        User user =UserDataManeger.getInstance().getUserInfo();

        // Prefills the stored name and puts the cursor after it, e.g. a 4-character name gives
        // selection 4.
        if (user==null||TextUtils.isEmpty(user.getName())){
            iv_complete_clear.setVisibility(View.GONE);
        }else {
            et_complete_name.setText(user.getName());
            iv_complete_clear.setVisibility(View.VISIBLE);
            et_complete_name.setSelection(user.getName().length());
        }


        mt_complete_info.setBack(this);
        mt_complete_info.setTitleName(getResources().getString(R.string.complete_info));
        iv_complete_head.setOnClickListener(this);
        rl_complete_man.setOnClickListener(this);
        rl_complete_woman.setOnClickListener(this);
        iv_complete_clear.setOnClickListener(this);
        bt_complete_sure.setOnClickListener(this);

        et_complete_name.addTextChangedListener(this);

        // Creates the cache directory up front so the camera app has somewhere to write the file
        // named by EXTRA_OUTPUT.
        File saveFile = new File(Environment.getExternalStorageDirectory(), "ClipHeadPhoto/cache");
        if (!saveFile.exists()) {// 若不存在, 创建目录
            saveFile.mkdirs();
        }
        photoSavePath = Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache/";

        // Restores the pending camera file name after recreation; when nothing was saved the field
        // keeps its default.
        if (savedInstanceState == null ||
                TextUtils.isEmpty(savedInstanceState.getString("photoSaveName"))) {
        } else {
            photoSaveName = savedInstanceState.getString("photoSaveName");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_complete_head:
                // 动态请求sdcard存储空间权限
                if (PermissionsUtils.hasPermisson(this)) {
                    // The action sheet opens only when the permission is already held; otherwise a
                    // permission request is made instead.
                    showAltertView();
                } else {
                    PermissionsUtils.requestPermission(this);  // 请求权限
                }
                break;
            case R.id.rl_complete_man:
                updateSex(true);
                break;
            case R.id.rl_complete_woman:
                updateSex(false);
                break;
            case R.id.iv_complete_clear:
                // Clearing the text fires afterTextChanged, which hides this clear icon again.
                et_complete_name.setText("");
                break;
            case R.id.bt_complete_sure:
                updateUserInfo();
                break;
        }
    }

    private void showAltertView() {
        // Sheet positions 0 and 1 map to camera and gallery; cancel just dismisses it.
        new AlertView(null, null, "取消", null, new String[]{"拍照", "从相册选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: // 拍照
                        // A millisecond timestamp gives each shot a new file name in
                        // photoSavePath.
                        photoSaveName = String.valueOf(System.currentTimeMillis()) + ".png";
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri imageUri = Uri.fromFile(new File(photoSavePath, photoSaveName));
                        // 为拍摄的图片指定一个存储的路径
                        openCameraIntent.putExtra("orientation", 0);
                        // EXTRA_OUTPUT makes the camera write the image to this file, so the
                        // PHOTOTAKE branch rebuilds the same path instead of reading result data.
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(openCameraIntent, CompleteUserInfoActivity.PHOTOTAKE);
                        break;
                    case 1: // 相册选择图片
                        // The gallery picker returns the chosen image as a content URI in the
                        // result intent's data.
                        Intent intent = new Intent("android.intent.action.PICK");
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, CompleteUserInfoActivity.PHOTOZOOM);
                        break;
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * true selects the man row and false the woman row; the two are always set as a pair, so
     * exactly one is selected.
     */
    private void updateSex(boolean mself) {
        if (mself) {
            rl_complete_man.setSelected(true);
            rl_complete_woman.setSelected(false);
        } else {
            rl_complete_man.setSelected(false);
            rl_complete_woman.setSelected(true);
        }
    }

    private void updateUserInfo() {
        // The trimmed name is sent as is, even when empty; sex is 1 when the man row is selected
        // and 2 otherwise.
        final String name = et_complete_name.getText().toString().trim();
        final int sex;
        if (rl_complete_man.isSelected()) {
            sex = 1;
        } else {
            sex = 2;
        }

        showWaitDialog();
        // 头像链接在这里传空值
        LoginRequest.updateUserInfo(name, sex, "", new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(BaseResponse response) {
                // For type 1 the dialog stays open until login_reg's own request finishes; for
                // type 2 routing happens at once.
                switch (type){
                    case 1:
                        login_reg();
                        break;
                    case 2:
                        hideWaitDialog();
                        login_log();
                        break;
                    default:
                        hideWaitDialog();
                        break;
                }
                // The stored user gets the new name and sex after the switch; login_log reads only
                // the phone number, so the order does not change its routing.
                User user=UserDataManeger.getInstance().getUserInfo();
                user.setName(name);
                user.setSex(sex);
                UserDataManeger.getInstance().seveUserInfo(user);
            }
        });
    }

    /**
     * Routing target depends only on the stored user's phone number: empty or null goes to
     * BindPhoneActivity, any other value goes to MainActivity.
     */
    private void login_log() {
        String phoneNo = UserDataManeger.getInstance().getUserInfo().getPhoneNo();
        Intent intent = new Intent();
        if (TextUtils.isEmpty(phoneNo)) {
            intent.setClass(this, BindPhoneActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }

        startActivity(intent);
    }

    /**
     * Logs in with the credentials passed to startSelf plus the push registration id. On success
     * it stores the returned user with the username set as phone number, stores the token, then
     * routes through login_log, which therefore sees a non-empty phone number when username is
     * non-empty.
     */
    private void login_reg() {
        LoginRequest.login(username, password, PushAgent.getInstance(this).getRegistrationId(), new OkHttpClientManager.ResultCallback<LoginResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(LoginResponse response) {
                hideWaitDialog();
                User user=response.getUser();
                user.setPhoneNo(username);
                UserDataManeger.getInstance().seveUserInfo(user);
                UserDataManeger.getInstance().saveUserToken(response.getToken());
                login_log();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Same rule as in initView: the clear icon shows only for non-blank text, so "   " hides
        // it.
        String name = et_complete_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            iv_complete_clear.setVisibility(View.GONE);
        } else {
            iv_complete_clear.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case PHOTOZOOM:  //相册点击回调
                // A cancelled pick or a missing result intent ends handling silently; these early
                // returns also skip the super call at the end.
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (intent == null) {
                    return;
                }
                Uri uri = intent.getData();
                String path = "";
                String MODEL = Build.MODEL;
                // For device models whose name contains these substrings the path is taken
                // straight from the URI. Other models resolve the file path from the media store
                // DATA column of the first row of a managedQuery cursor, which the activity
                // manages.
                if (MODEL.contains("MI") || MODEL.contains("Mi") || MODEL.contains("Xiaomi")) {//小米手机
                    path = uri.getPath();
                } else {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
                    int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    actualimagecursor.moveToFirst();
                    path = actualimagecursor.getString(actual_image_column_index);
                }
                Intent intent4=new Intent(this,ClipActivity.class);
                intent4.putExtra("path",path);
                startActivityForResult(intent4,IMAGE_COMPLETE);
                break;
            case PHOTOTAKE:  //相机拍照完成回调
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Rebuilds the EXTRA_OUTPUT path from photoSaveName, which is why that field is
                // saved across recreation.
                String pathstart = photoSavePath + photoSaveName;
                Log.i("YCS", "pathstart:" + pathstart);
                Uri imageUri = Uri.fromFile(new File(pathstart));
                Intent intent3=new Intent(this,ClipActivity.class);
                intent3.putExtra("path",pathstart);
                startActivityForResult(intent3,IMAGE_COMPLETE);
                break;
            case IMAGE_COMPLETE: // 图像裁剪完毕，返回
                if (resultCode != RESULT_OK) {
                    return;
                }
                // ClipActivity returns the cropped file's path in its "path" extra; the image is
                // displayed before any upload starts.
                final String temppath = intent.getStringExtra("path");
                Log.i("YCS", "onActivityResult: temppath:" + temppath);
                ImageLoaderUtil.displayFromSDCard(this, temppath, iv_complete_head);
                if (hintTv != null) {
                    hintTv.setVisibility(View.GONE);
                }
                // First fetches an upload token. On success it decodes the cropped file, scales it
                // with ImageUtils.ratio(250, 450), encodes it as PNG and uploads the bytes with a
                // null key. Failures at either step are ignored, and the head image already shown
                // stays in place.
                LoginRequest.head(new MDBaseResponseCallBack<HeadQNResponse>() {
                    @Override
                    public void onResponse(HeadQNResponse response) {
                        User user=UserDataManeger.getInstance().getUserInfo();
                        UserDataManeger.getInstance().seveUserInfo(user);
                        Bitmap bitmap = BitmapFactory.decodeFile(temppath);
                        Bitmap bitmap1 = ImageUtils.ratio(bitmap, 250f, 450f);
                        Log.i("YCS", "size:" + bitmap1.getByteCount());
                        ByteArrayOutputStream bao = new ByteArrayOutputStream();

                        // PNG is lossless, so the quality value 100 does not change the output.
                        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bao);
                        byte[] bytes = bao.toByteArray();
                        String token = response.getToken();
                        // The completion handler only logs the key, info and response; nothing is
                        // sent back to updateUserInfo, which still passes an empty head URL.
                        MyApplication.getUploadManager().put(bytes, null, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                Log.i("YCS", "key:" + key + ",\r\n info:" + info + ",\r\n response:" + res);
                            }
                        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {

                            }
                        }, null));

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

                break;
        }
        // Reached only when no branch returned early.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate.
        LoginActivityManager.getManager().remove(this);
    }

    /**
     * activity被回收之前保存数据到outState，在bundle中取出
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the pending camera file name so initView can restore it after the activity is
        // recreated.
        outState.putString("photoSaveName", photoSaveName);
        super.onSaveInstanceState(outState);
    }
}
