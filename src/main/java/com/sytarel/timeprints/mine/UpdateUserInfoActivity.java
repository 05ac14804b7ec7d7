/*
 * Lets the signed-in user view and edit nickname, sex, birthday and avatar. On start it fetches
 * the user's info, stores the returned birthday in the local User and fills the form; if no head
 * URL came back, a second detail request supplies one. An avatar change goes through
 * PictureSelector (request code 21), is shown at once, and is then uploaded as PNG bytes with a
 * token from LoginRequest.head; a failed token request or upload puts back the image at headPath.
 * Saving sends the edited fields, copies them into the stored User once the server answers, and
 * closes the screen.
 */
package com.sytarel.timeprints.mine;

import android.app.DatePickerDialog;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.MyApplication;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.User;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.head.ClipActivity;
import com.sytarel.timeprints.mview.title.MyTitle;
import com.sytarel.timeprints.network.request.LoginRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.HeadQNResponse;
import com.sytarel.timeprints.network.response.UserInfoDetailResponse;
import com.sytarel.timeprints.network.response.UserInfoResponse;
import com.sytarel.timeprints.okhttp.ImageUtils;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.runtimepermissions.PermissionsUtils;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.sytarel.timeprints.utils.SystemUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadOptions;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * 更新个人信息页
 */
public class UpdateUserInfoActivity extends BaseActivity implements View.OnTouchListener {
    private MyTitle mt_update;
    private RelativeLayout rl_update_head;
    private ImageView iv_update_head;
    private EditText et_update_nick;
    private RelativeLayout rl_update_sex;
    private EditText et_update_sex;
    private RelativeLayout rl_update_birthday;
    private EditText et_update_birthday;

    /* 请求识别码 */
    public static final int PHOTOZOOM = 0; // 相册/拍照
    public static final int PHOTOTAKE = 1; // 相册/拍照
    public static final int IMAGE_COMPLETE = 2; // 结果

    private static final int REQUEST_CAMERA_CODE = 1011;
    private static final int REQUEST_PHOTO_CODE = 1022;
    /**
     * Server URL of the current avatar, taken from the first non-empty head URL received;
     * restoreHead reloads it when an upload fails.
     */
    private String headPath;
    /**
     * Prefix that launcherTakePhoto joins with photoSaveName to form the camera photo path; set
     * once in initView, with a different form below and above API 24.
     */
    private String photoSavePath;
    /**
     * Camera photo file name; it survives Activity recreation through onSaveInstanceState and is
     * read back in initView and onRestoreInstanceState.
     */
    private String photoSaveName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        mt_update = (MyTitle) findViewById(R.id.mt_update_userinfo);
        rl_update_head = (RelativeLayout) findViewById(R.id.rl_update_head);
        iv_update_head = (ImageView) findViewById(R.id.iv_update_head);
        et_update_nick = (EditText) findViewById(R.id.et_update_nick);
        rl_update_sex = (RelativeLayout) findViewById(R.id.rl_update_sex);
        et_update_sex = (EditText) findViewById(R.id.et_update_sex);
        rl_update_birthday = (RelativeLayout) findViewById(R.id.rl_update_birthday);
        et_update_birthday = (EditText) findViewById(R.id.et_update_birthday);

        mt_update.setBack(this);
        mt_update.setTitleName(getResources().getString(R.string.userinfo));
        mt_update.setRightButton(getResources().getString(R.string.save), saveListener);
        // The head, sex and birthday rows and their EditTexts all share one touch listener;
        // onTouch tells them apart by view id.
        rl_update_head.setOnTouchListener(this);
        rl_update_birthday.setOnTouchListener(this);
        et_update_birthday.setOnTouchListener(this);
        rl_update_sex.setOnTouchListener(this);
        et_update_sex.setOnTouchListener(this);
        // Makes sure the ClipHeadPhoto/cache folder exists under external storage before any path
        // is built from it.
        File file = new File(Environment.getExternalStorageDirectory(), "ClipHeadPhoto/cache");
        if (!file.exists()) {
            file.mkdirs();
        }

        // 7.0以上传递uri需要使用FileProvider而不是Uri.fromFile()
        if (Build.VERSION.SDK_INT >= 24) {
            // The FileProvider authority is the package name plus ".fileprovider"; getUriForFile
            // only works if a provider with this exact authority is declared for the app.
            String authority = getPackageName() + ".fileprovider";
            photoSavePath = FileProvider.getUriForFile(getApplicationContext(), authority, file).getPath();
        } else {
            photoSavePath = Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache/";
        }

        // 恢复Activity回收前保存的数据
        if (savedInstanceState != null
                && !TextUtils.isEmpty(savedInstanceState.getString("photoSaveName"))) {
            photoSaveName = savedInstanceState.getString("photoSaveName");
        }
        initHeadUrl();
    }

    /**
     * Shows a wait dialog for the profile request; each callback path below hides it again.
     */
    private void initHeadUrl() {
        showWaitDialog();
        MineRequest.getUserInfo((int) UserDataManeger.getInstance().getUserInfo().getUserId(), new MDBaseResponseCallBack<UserInfoResponse>() {
                    @Override
                    public void onError(Exception e) {
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(UserInfoResponse response) {
                        hideWaitDialog();
                        String headURL = response.getHeadURL();
                        //保存生日
                        User userInfo = UserDataManeger.getInstance().getUserInfo();
                        // Only the birthday is copied into the stored User here; name, sex and
                        // head URL are just shown in the form.
                        userInfo.setBirthday(response.getBirthday());
                        UserDataManeger.getInstance().seveUserInfo(userInfo);
                        initData(response);
                        // With headURL "x" and headPath still empty, headPath becomes "x" and no
                        // second request is made; otherwise (empty headURL, or headPath already
                        // set) getUserDetail is asked, and its URL is used only if headPath is
                        // still empty.
                        if (!TextUtils.isEmpty(headURL) && TextUtils.isEmpty(headPath)) {
                            headPath = headURL;
                        } else {
                            MineRequest.getUserDetail((int) UserDataManeger.getInstance().getUserInfo().getUserId(), new MDBaseResponseCallBack<UserInfoDetailResponse>() {
                                @Override
                                public void onError(Exception e) {
                                    hideWaitDialog();
                                }

                                @Override
                                public void onResponse(UserInfoDetailResponse response) {
                                    hideWaitDialog();
                                    String headURL = response.getUserDetail().getHeadURL();
                                    if (!TextUtils.isEmpty(headURL) && TextUtils.isEmpty(headPath)) {
                                        headPath = headURL;
                                        ImageLoaderUtil.showHead(headURL, iv_update_head);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Fills the form only from non-empty values, so a field keeps its current text when the server
     * sends nothing. Sex code 1 shows "男", 2 shows "女"; 0 or any other code leaves the field
     * unchanged.
     */
    private void initData(UserInfoResponse response) {
        if (response != null) {
            if (!TextUtils.isEmpty(response.getHeadURL())) {
                ImageLoaderUtil.showHead(response.getHeadURL(), iv_update_head);
            }
            if (!TextUtils.isEmpty(response.getName())) {
                et_update_nick.setText(response.getName());
            }
            if (response.getSex() != 0) {
                switch (response.getSex()) {
                    case 1:
                        et_update_sex.setText("男");
                        break;
                    case 2:
                        et_update_sex.setText("女");
                        break;
                }
            }
            if (!TextUtils.isEmpty(response.getBirthday())) {
                et_update_birthday.setText(response.getBirthday());
            }
        }
    }

    /**
     * Passed to the title bar's right button in initView; a click runs updateUserInfo.
     */
    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            updateUserInfo();
        }
    };

    /**
     * 校对生日日期
     */
    private boolean isDateAfter(DatePicker view) {
        // Builds the picked day at 00:00:00 and compares it with the current moment, so picking
        // today gives an earlier instant than now and returns false, while tomorrow returns true.
        Calendar today = Calendar.getInstance();
        Calendar arg0 = Calendar.getInstance();
        arg0.set(view.getYear(), view.getMonth(),
                view.getDayOfMonth(), 0, 0, 0);
        if (arg0.after(today)) {
            return true;
        } else
            return false;
    }

    /**
     * 修改性别弹窗
     */
    private void showSex() {
        // Action sheet with a cancel button; position 0 writes "男" and 1 writes "女", the same
        // texts updateUserInfo later turns into codes 1 and 2.
        new AlertView(null, null, "取消", null, new String[]{"男", "女"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        et_update_sex.setText("男");
                        break;
                    case 1:
                        et_update_sex.setText("女");
                        break;
                }
            }
        }).setCancelable(true).show();
    }

    /**
     * 显示修改头像的对话框
     */
    private void showAlterView() {
        // Starts the picker with request code 21, which onActivityResult matches; the arguments
        // enable cropping to 250 by 250 pixels at a 1:1 aspect.
        PictureSelector.create(this,21).selectPicture(true, 250, 250, 1, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled; a cancelled pick with null data is ignored.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            Bundle extras = data.getExtras();
            // The bitmap from the "data" extra is shown as a first preview; saveAndUploadPic then
            // reloads the view from the image file.
            Bitmap bitmap = extras.getParcelable("data");
            iv_update_head.setImageBitmap(bitmap);
            // A cropped result is read from its file path, an uncropped one from its Uri.
            if(pictureBean.isCut()){//裁剪
                saveAndUploadPic(Uri.parse(pictureBean.getPath()));
            }else{
                saveAndUploadPic(pictureBean.getUri());
            }
        }
    }

    /**
     * Shows the local image right away, then asks the server for an upload token; the file is
     * decoded, scaled by ImageUtils.ratio with 250 and 450, encoded to PNG bytes and handed to the
     * upload manager. A null Uri does nothing at all.
     */
    private void saveAndUploadPic(Uri tempPath) {
        if (tempPath == null) {
            return;
        }
        Log.i("YCS", "onActivityResult: tempPath:" + tempPath);
        ImageLoaderUtil.displayFromSDCard(this, tempPath.getPath(), iv_update_head);
        LoginRequest.head(new MDBaseResponseCallBack<HeadQNResponse>() {

            @Override
            public void onError(Exception e) {
                Log.i("GJH", "HasResponseErr");
                restoreHead();
            }

            @Override
            public void onResponse(HeadQNResponse response) {
                Log.i("GJH", "HasResponseRes");
                User userInfo = UserDataManeger.getInstance().getUserInfo();
                // Re-saves the stored User as it is; no field is changed before or after the
                // upload.
                UserDataManeger.getInstance().seveUserInfo(userInfo);
                //计算显示质量
                Bitmap bitmap = BitmapFactory.decodeFile(tempPath.getPath());
                bitmap = ImageUtils.ratio(bitmap, 250f, 450f);
                Log.i("YCS", "size:" + bitmap.getByteCount());
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 does not change the resulting bytes.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
                byte[] ba = bao.toByteArray();
                String token = response.getToken();
                // No key is passed. The bytes go up with the server-issued token, and the result
                // is logged, not stored in the user info; a failed result restores the previous
                // avatar. The options carry no extra params or mime type, turn the CRC check off,
                // and log progress.
                MyApplication.getUploadManager().put(
                        ba,
                        null,
                        token,
                        UpdateUserInfoActivity.this::onHeadUploaded,
                        new UploadOptions(null, null, false, (key, percent) -> Log.i("YCS",
                                "progress: " + percent), null));
            }
        });
    }

    /**
     * Completion callback shared by both upload paths. It logs key, info and response; a null or
     * non-OK ResponseInfo reloads headPath into the view and shows a failure toast, while success
     * changes nothing else here.
     */
    private void onHeadUploaded(String key, ResponseInfo info, JSONObject response) {
        Log.i("YCS",
                "key:" + key + ",\r\n "
                        + "info:" + String.valueOf(info) + ",\r\n "
                        + "response:" + String.valueOf(response));
        if (info == null || !info.isOK()) {
            restoreHead();
            showToast("头像上传失败");
        }
    }

    /**
     * Undoes the optimistic preview; while headPath is still empty the failed local image stays on
     * screen.
     */
    private void restoreHead() {
        if (!TextUtils.isEmpty(headPath)) {
            ImageLoaderUtil.showHead(headPath, iv_update_head);
        }
    }

    private void updateUserInfo() {
        String name = et_update_nick.getText().toString().trim();
        // The placeholder text "未填写" is treated like an empty nickname and blocks the save.
        if (TextUtils.equals("未填写", name) || TextUtils.isEmpty(name)) {
            showToast("请输入昵称");
            return;
        }
        int sex = 0;
        String sSex = et_update_sex.getText().toString().trim();
        // "未填写" gives 0, "男" gives 1, and any other text, including an empty field, gives 2.
        if (TextUtils.equals("未填写", sSex)) {
            sex = 0;
        } else if (TextUtils.equals("男", sSex)) {
            sex = 1;
        } else {
            sex = 2;
        }
        String sBir = et_update_birthday.getText().toString();
        // A placeholder birthday is sent and stored as an empty string.
        if (TextUtils.equals("未填写", sBir)) {
            sBir = "";
        }

        showWaitDialog();
        // Copies for the callback, which needs effectively final values because sex is reassigned
        // above.
        int finalSex = sex;
        String finalBirthday = sBir;
        LoginRequest.updateUserInfo(name, sex, sBir, new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                // On failure the dialog is hidden and the form stays open with its edits; the
                // stored User is not touched.
                hideWaitDialog();
            }

            @Override
            public void onResponse(BaseResponse response) {
                // The local User is updated only after the server answers, with exactly the values
                // that were sent, and then the screen closes.
                User userInfo = UserDataManeger.getInstance().getUserInfo();
                userInfo.setName(name);
                userInfo.setSex(finalSex);
                userInfo.setBirthday(finalBirthday);
                UserDataManeger.getInstance().seveUserInfo(userInfo);
                hideWaitDialog();
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the camera file name so launcherTakePhoto can rebuild the photo path if the
        // Activity is recreated while the camera is open.
        outState.putString("photoSaveName", photoSaveName);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoSaveName = savedInstanceState.getString("photoSaveName");
    }

    /**
     * 监听设备方向改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only finger-up acts; returning true consumes every event, so touches never reach the
        // EditTexts' own handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (view.getId() == R.id.rl_update_head) {
                // 判断相机权限
                if (PermissionsUtils.hasPermisson(this)) {
                    showAlterView();
                } else {
                    PermissionsUtils.requestPermission(this);
                }
            }
            if (view.getId() == R.id.et_update_sex || view.getId() == R.id.rl_update_sex) {
                showSex();
            }
            if (view.getId() == R.id.et_update_birthday || view.getId() == R.id.rl_update_birthday) {
                Calendar calendar = Calendar.getInstance();
                // The dialog always opens at year 1990, month index 0, day 1, not at the field's
                // current value.
                DatePickerDialog dialog = new DatePickerDialog(UpdateUserInfoActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        if (isDateAfter(datePicker)) {
                            showToast("生日不合法，不能选择在今天之后的日期！");
                        } else {
                            String s = "";
                            // The month argument is 0-based, so it is shifted by one; month and
                            // day are zero-padded, so month index 2 and day 5 give "-03-05" after
                            // the year.
                            if ((i1 + 1) < 10) {
                                s = "0" + (i1 + 1);
                            } else {
                                s = (i1 + 1) + "";
                            }
                            String str_date = i + "-" + s + "-" + (i2 < 10 ? ("0" + i2) : i2 + "");
                            et_update_birthday.setText(str_date);
                        }
                    }
                }, 1990, 0, 1);
                dialog.show();

            }
        }
        return true;
    }

    /**
     * Resolves a picked image to a file path: a content Uri is queried for the MediaStore DATA
     * column of the first row, a file Uri gives its path directly, and any other scheme returns an
     * empty string.
     */
    private String getPhotoForMiuiSystem(Intent data) {
        Uri uri = data.getData();
        String photoPath = "";
        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            photoPath = cursor.getString(cursor
                    .getColumnIndex(filePathColumn[0]));
            cursor.close();
        } else if ("file".equals(scheme)) {
            photoPath = uri.getPath();
        }
        return photoPath;
    }

    private String getPhotoForNormalSystem(Intent data) {
        String photoPath = getRealPathFromURI(data.getData());
        return photoPath;
    }

    /**
     * managedQuery lets the Activity manage the cursor's lifecycle, so it is not closed here;
     * returns the DATA column of the first row.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = this.managedQuery(contentUri,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Launchers are registered as field initializers, so registration happens before the Activity
     * starts, as the Activity Result API requires. This one takes ClipActivity's "path" extra,
     * shows it at once and uploads it like saveAndUploadPic, but reads the image through the
     * content resolver.
     */
    private final ActivityResultLauncher launcherCropPicture = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null) {
            return;
        }
        String tempPath = result.getData().getStringExtra("path");
        Log.i("YCS", "onActivityResult: tempPath:" + tempPath);
        ImageLoaderUtil.displayFromSDCard(this, tempPath, iv_update_head);
        LoginRequest.head(new MDBaseResponseCallBack<HeadQNResponse>() {

            @Override
            public void onError(Exception e) {
                Log.i("GJH", "HasResponseErr");
                restoreHead();
            }

            @Override
            public void onResponse(HeadQNResponse response) {
                Log.i("GJH", "HasResponseRes");
                User userInfo = UserDataManeger.getInstance().getUserInfo();
                UserDataManeger.getInstance().seveUserInfo(userInfo);
                try {
                    InputStream inputStream = getContentResolver().openInputStream(Uri.parse(tempPath));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    options.inDither = true;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();

                    bitmap = ImageUtils.ratio(bitmap, 250f, 450f);

                    Log.i("YCS", "size:" + bitmap.getByteCount());
                    ByteArrayOutputStream bao = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao);
                    byte[] ba = bao.toByteArray();
                    String token = response.getToken();
                    MyApplication.getUploadManager().put(
                            ba,
                            null,
                            token,
                            UpdateUserInfoActivity.this::onHeadUploaded,
                            new UploadOptions(null, null, false, (key, percent) -> Log.i("YCS",
                                    "progress: " + percent), null));
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read or encode shows a crop-failed toast and skips the upload.
                    showToast("裁剪图片失败");
                }

            }
        });
    });


    /**
     * Turns a gallery pick into a file path, choosing the lookup by SystemUtils.isMIUI(), and
     * passes it to ClipActivity through launcherCropPicture.
     */
    private final ActivityResultLauncher launcherAlbum = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        String tempPath;
        if (SystemUtils.isMIUI()) {
            tempPath = getPhotoForMiuiSystem(result.getData());
        } else {
            tempPath = getPhotoForNormalSystem(result.getData());
        }
        Intent intent = new Intent(UpdateUserInfoActivity.this, ClipActivity.class);
        intent.putExtra("path", tempPath);
        launcherCropPicture.launch(intent);
    });

    /**
     * Runs for any camera result, including a cancel, and sends photoSavePath plus photoSaveName
     * to ClipActivity for cropping.
     */
    private final ActivityResultLauncher launcherTakePhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        String path = photoSavePath + photoSaveName;
        Log.i("YCS", "pathstart:" + path);
        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(UpdateUserInfoActivity.this, ClipActivity.class);
        intent.putExtra("path", path);
        launcherCropPicture.launch(intent);
    });

}
