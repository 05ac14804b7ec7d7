/*
 * Lets the user choose how to customise the SKU passed in the intent (no customisation, a photo,
 * or text) and then adds it to the shopping cart. onCreate reads the SKU, builds the views and
 * disables modes whose flag in the comma-separated customized string is "0". Radio changes go
 * through onCheckedChanged, isSupport and either onSwitch or a confirm dialog, and
 * checkedRadioButtonId keeps the mode in effect. On the add button, addSkuToShoppingCart creates
 * the cart entry. It then either uploads the chosen photo through UploadLanternUtil, whose
 * callbacks end in startShopingCar, or opens the cart directly.
 */
package com.sytarel.timeprints.lantern;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.ExitToMainActivityUtil;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.galleryfianl.CoreConfig;
import com.sytarel.timeprints.galleryfianl.FunctionConfig;
import com.sytarel.timeprints.galleryfianl.GalleryFinal;
import com.sytarel.timeprints.galleryfianl.ThemeConfig;
import com.sytarel.timeprints.galleryfianl.UILImageLoader;
import com.sytarel.timeprints.galleryfianl.UILPauseOnScrollListener;
import com.sytarel.timeprints.mine.RegulationsActivity;
import com.sytarel.timeprints.model.ImageVo;
import com.sytarel.timeprints.model.SkuVo;
import com.sytarel.timeprints.network.response.LanternRequest;
import com.sytarel.timeprints.network.response.LanternTypeResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.CountEditText;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.sytarel.timeprints.utils.SoftKeyBoardListener;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 月球灯标记加一张（定制）
 */

public class LunarLanternMarkActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, UploadLanternUtil.UploadCallBack {
    private View myTitle;
    private RelativeLayout rlBack;
    private TextView titleName, tvAddShoping, tvHelp, tvHelpNotic;
    private String title;
    BGABanner ivIntroduce;
    ImageView imAdd;
    CountEditText CountEditTextCetContent;
    private String[] titles;
    RadioGroup rg_tag;
    RadioButton btNormal, btPicture, btText;

    private ArrayList<String> listPic = new ArrayList<>();
    /**
     * Holds only the SKU images whose type is 2. getImages(0) returns this list as the banner
     * content for the plain mode.
     */
    ArrayList<ImageVo> imageVoList = new ArrayList<>();
    int skuId;
    /**
     * The mode currently applied. Rejected or cancelled switches check this id again to undo the
     * tap.
     */
    int checkedRadioButtonId;
    /**
     * Filled in the order plain, picture, text, so index i matches the i-th flag in customized.
     */
    ArrayList<RadioButton> rbs = new ArrayList<>();
    /**
     * Flags split from the SKU, e.g. "1,0,1" gives three entries and disables the picture mode.
     */
    String[] customized;
    /**
     * Local sample images shown in the banner for picture mode, returned by getImages(1).
     */
    ArrayList<ImageVo> pics = new ArrayList<ImageVo>() {
        {
            add(new ImageVo(R.drawable.lantern_mark_pic1));
            add(new ImageVo(R.drawable.lantern_mark_pic2));
        }
    };
    /**
     * Local sample images shown for text mode, returned by getImages(2).
     */
    ArrayList<ImageVo> texts = new ArrayList<ImageVo>() {
        {
            add(new ImageVo(R.drawable.lantern_mark_text1));
            add(new ImageVo(R.drawable.lantern_mark_text2));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunar_lantern_mark);
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("titleName");
        // The skuVo extra is required, since it is dereferenced without a null check.
        SkuVo skuVo = (SkuVo) intent.getSerializableExtra("skuVo");
        // This local list shadows the field. getShowImage copies its type-2 items into the field.
        ArrayList<ImageVo> imageVoList = skuVo.getImageVoList();
        if (null != imageVoList) {
            getShowImage(imageVoList);
        }
        skuId = skuVo.getSkuId();
        customized = skuVo.getCustomized().split(",");
        // initView must run before setCheckStatus because it fills rbs.
        initView();
        setCheckStatus();
        // Hides the add-to-cart button while the soft keyboard is open and shows it again when the
        // keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            public void keyBoardShow(int height) {
                tvAddShoping.setVisibility(View.GONE);
            }

            public void keyBoardHide(int height) {
                tvAddShoping.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Appends and never clears, so calling it twice would duplicate the banner images.
     */
    public void getShowImage(ArrayList<ImageVo> imageVoList) {
        for (int i = 0; i < imageVoList.size(); i++) {
            if (imageVoList.get(i).getType() == 2) {
                this.imageVoList.add(imageVoList.get(i));
            }
        }
    }

    private void initView() {
        titles = getResources().getStringArray(R.array.lamp_info_title);

        myTitle = findViewById(R.id.my_title);
        titleName = (TextView) myTitle.findViewById(R.id.title_name);
        rlBack = (RelativeLayout) myTitle.findViewById(R.id.back_layout);
        myTitle.findViewById(R.id.back_btn).setVisibility(View.VISIBLE);

        rlBack.setOnClickListener(this);
        titleName.setText(title);

        ivIntroduce = (BGABanner) findViewById(R.id.iv_introduce);
        imAdd = (ImageView) findViewById(R.id.im_add);
        imAdd.setOnClickListener(this);

        CountEditTextCetContent = (CountEditText) findViewById(R.id.cet_content);
        CountEditTextCetContent.setMaxLength(20).setType(1).show();

        tvAddShoping = (TextView) findViewById(R.id.tv_addShoping);
        tvHelp = (TextView) findViewById(R.id.tv_help);
        tvHelpNotic = (TextView) findViewById(R.id.tv_help_notic);
        tvHelpNotic.setOnClickListener(this);

        rg_tag = (RadioGroup) findViewById(R.id.rg_tag);//0无定制 1图片 2文字
        // The initial mode comes from whichever button the layout checks.
        checkedRadioButtonId = rg_tag.getCheckedRadioButtonId();
        btNormal = (RadioButton) findViewById(R.id.bt_normal);
        btPicture = (RadioButton) findViewById(R.id.bt_picture);
        btText = (RadioButton) findViewById(R.id.bt_text);
        // This order must match the order of flags in customized.
        rbs.add(btNormal);
        rbs.add(btPicture);
        rbs.add(btText);
        rg_tag.setOnCheckedChangeListener(this);

        tvAddShoping.setOnClickListener(this);
        // setCompoundDrawables draws using the drawable's own bounds, so they are fixed here at
        // 10dp square. The icon is shown only in picture mode.
        noticLeft = getResources().getDrawable(R.drawable.gantanhao);
        int width = DisplayUtil.dip2px(this, 10);
        noticLeft.setBounds(0, 0, width, width);

        // Each banner cell loads a non-empty network URL first, then a positive drawable resource,
        // else a default placeholder. Each cell is requested at 512x160.
        BGABanner.Adapter adapter = new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                ImageVo imageVo = (ImageVo) model;
                String image = imageVo.getImage();
                int resouce = imageVo.getResouce();
                if (!TextUtils.isEmpty(image)) {//加载网络图
                    ImageLoaderUtil.showBanner(LunarLanternMarkActivity.this, image,
                            (ImageView) itemView, 512, 160);
                } else if (resouce > 0) {//加载本地图
                    ImageLoaderUtil.showBanner(LunarLanternMarkActivity.this, resouce,
                            (ImageView) itemView, 512, 160);
                } else {//未定义加载图片
                    ((ImageView) itemView).setImageResource(R.drawable.bg_default_book);
                }
            }
        };
        ivIntroduce.setAdapter(adapter);

        initData();
        // The banner starts with the SKU's own images, matching the plain mode.
        setData(getImages(0));
        uploadLanternUtil = new UploadLanternUtil();
        uploadLanternUtil.setCallBack(this);
    }

    /**
     * A null or empty list leaves the banner unchanged. For example, an SKU with no type-2 images
     * starts with an empty banner.
     */
    private void setData(ArrayList<ImageVo> listMod) {
        if (null == listMod || listMod.size() == 0) {
            return;
        }
        ivIntroduce.setData(listMod, null);
    }

    private void initData() {

        listPic.add("http://imgs.sample-shop.example/head/2017/9/27/0/0526fc69-a36a-11e7-b660-00163e03b579.jpg");
        listPic.add("http://imgs.sample-shop.example/head/2017/9/27/0/2dedd9ba-a36a-11e7-b660-00163e03b579.jpg");
    }

    /**
     * 根据type获取图片
     *
     * @param type 1.图片 2.文字 0.原始
     *             0接口得到
     */
    public ArrayList<ImageVo> getImages(int type) {
        ArrayList<ImageVo> imageVos;
        switch (type) {
            case 1:
                imageVos = pics;
                break;
            case 2:
                imageVos = texts;
                break;
            default:
                imageVos = imageVoList;
                break;
        }
        return imageVos;
    }

    /**
     * Reinitialises GalleryFinal on every tap, then opens single selection with rotate (replacing
     * the source) and square crop enabled.
     */
    private void initPhotos() {
        UILImageLoader imageLoader = new UILImageLoader();
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

        ((Integer) SharedPreferencesUtils.get(this, "book_type_pos", 0)).intValue();
        functionConfigBuilder.setMutiSelectMaxSize(1);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setRotateReplaceSource(true);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setCropSquare(true);

        FunctionConfig functionConfig = functionConfigBuilder.build();
        UILPauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);

        GalleryFinal.init(new CoreConfig.Builder(this, imageLoader, ThemeConfig.DEFAULT)
                .setDebug(false)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(false)
                .build());

        // On success only the first result is kept, and it is previewed in imAdd. An empty result
        // leaves any earlier choice in place.
        GalleryFinal.openGallerySingle(1001, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<ImageBeanData> resultList) {
                if (resultList.size() > 0) {
                    imageBeanData = resultList.get(0);
                    PhotoManager.getInstance().loadPhoto(imageBeanData.getUrl(), imAdd);
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                Toast.makeText(LunarLanternMarkActivity.this, "requestCode: " + requestCode + "  " + errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    UploadLanternUtil uploadLanternUtil;

    /**
     * @param customizeWord 定制文字
     * @param urlLardern    定制图片
     */
    public void addSkuToShoppingCart(String customizeWord, final String urlLardern) {
        // The wait dialog is hidden in onError or in startShopingCar. In the image branch it stays
        // up until uploadImgSuccess or uploadImgFail runs.
        showWaitDialog();
        LanternRequest.addSkuToShoppingCart(skuId, 2, 1, customizeWord, new MDBaseResponseCallBack<LanternTypeResponse>() {
            @Override
            public void onError(Exception e) {

                hideWaitDialog();
            }

            @Override
            public void onResponse(LanternTypeResponse response) {
                // Stored so that startShopingCar can pass it to the cart screen, including after
                // an upload finishes.
                shoppingCartId = response.getResult().getShoppingCartId();
                if (!TextUtils.isEmpty(urlLardern)) {
                    uploadLanternUtil.uploadAllImages(response.getResult().getShoppingCartId(), urlLardern);
                } else {
                    startShopingCar();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any upload still handled by uploadLanternUtil when the screen goes away.
        uploadLanternUtil.cancelUpload();
    }

    /**
     * Set in onResponse and read by startShopingCar.
     */
    int shoppingCartId;

    Drawable noticLeft;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.im_add://照片定制选择照片
                initPhotos();
                break;
            // The mode is read from the group at click time. Picture mode needs a chosen image,
            // and text mode needs non-blank trimmed input. Otherwise a toast is shown and no
            // request is sent.
            case R.id.tv_addShoping:
                String editTextStr;
                switch (rg_tag.getCheckedRadioButtonId()) {
                    case R.id.bt_normal://直接添加
                        addSkuToShoppingCart("", "");
                        break;
                    case R.id.bt_picture://选择照片后跳转购物车
                        if (imageBeanData == null) {
                            ToastUtils.showShort("您还没添加定制内容，请添加~");
                            return;
                        }
                        addSkuToShoppingCart("", imageBeanData.getUrl());
                        break;
                    case R.id.bt_text://输入文字后跳转购物车
                        editTextStr = CountEditTextCetContent.getInputContent().toString().trim();
                        if (TextUtils.isEmpty(editTextStr)) {
                            ToastUtils.showShort("您还没添加定制内容，请添加~");
                            return;
                        }
                        addSkuToShoppingCart(editTextStr, "");
                        break;
                }
                break;
            case R.id.tv_help_notic:
                // Only acts in picture mode. In the other modes the same view shows plain notice
                // text set by onSwitch.
                if (rg_tag.getCheckedRadioButtonId() == R.id.bt_picture)
                    RegulationsActivity.startSelf(this, "注意事项", "http://www.sample-shop.example/APP-page/app_make_hint.html");
                break;
        }
    }

    /**
     * Checking the applied id again triggers onCheckedChanged, but its guard sees the new and
     * former buttons as the same one and does nothing.
     */
    public void setCheck(int id) {
        RadioButton rb = (RadioButton) findViewById(id);
        rb.setChecked(true);
    }

    /**
     * The dialog cannot be cancelled, and every key, back included, is consumed. "Yes" clears all
     * content and switches; "No" re-checks the applied mode.
     */
    public void showClearNotic(final int setRadioButtonId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("切换定制模式将删除当前定制的内容\n是否切换");
        builder.setCancelable(false);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setCancle();
                onSwitch(setRadioButtonId);
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setCheck(checkedRadioButtonId);
            }
        });
        builder.show();
    }

    /**
     * Clears both kinds of content whatever the current mode: the image preview returns to the add
     * icon, the text is emptied and the chosen image is dropped.
     */
    public void setCancle() {
        imAdd.setImageDrawable(getResources().getDrawable(R.drawable.tianjia));
        CountEditTextCetContent.setContent("");
        imageBeanData = null;
    }

    /**
     * Records id as the applied mode before changing the views. Plain hides both inputs, picture
     * shows only imAdd and text shows only the text box. The banner switches to getImages 0, 1 or
     * 2.
     */
    public void onSwitch(int id) {
        checkedRadioButtonId = id;
        switch (id) {
            case R.id.bt_normal:
                CountEditTextCetContent.setVisibility(View.GONE);
                imAdd.setVisibility(View.GONE);
                tvHelp.setVisibility(View.INVISIBLE);
                tvHelpNotic.setTextColor(getResources().getColor(R.color.CN12));
                tvHelpNotic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvHelpNotic.setText("*原装购买将不做任何定制工艺");
                tvHelpNotic.setCompoundDrawables(null, null, null, null);
                setData(getImages(0));
                break;
            case R.id.bt_picture:
                CountEditTextCetContent.setVisibility(View.GONE);
                imAdd.setVisibility(View.VISIBLE);
                tvHelp.setVisibility(View.VISIBLE);
                tvHelp.setText("选择并添加您想要定制的照片或logo图案");
                tvHelpNotic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvHelpNotic.setText("*照片选择注意事项");
                tvHelpNotic.setTextColor(getResources().getColor(R.color.color_type_blue));
                tvHelpNotic.setCompoundDrawables(noticLeft, null, null, null);
                setData(getImages(1));
                break;
            case R.id.bt_text:
                CountEditTextCetContent.setVisibility(View.VISIBLE);
                imAdd.setVisibility(View.GONE);
                tvHelp.setVisibility(View.VISIBLE);
                tvHelp.setText("填写您想要定制的文字");
                tvHelpNotic.setTextColor(getResources().getColor(R.color.CN12));
                tvHelpNotic.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvHelpNotic.setText("*制作时会根据你填写的内容，为您以最合适的比例制作月球灯，具体效果以实物为准");
                tvHelpNotic.setCompoundDrawables(null, null, null, null);
                setData(getImages(2));
                break;
        }
    }

    /**
     * Set by the gallery callback and cleared by setCancle. Non-null means photo content exists.
     */
    ImageBeanData imageBeanData = null;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Disables, unchecks and greys out each mode whose flag is "0". More than three flags would
     * index past rbs.
     */
    public void setCheckStatus() {
        for (int i = 0; i < customized.length; i++) {
            if (customized[i].equals("0")) {
                rbs.get(i).setChecked(false);
                rbs.get(i).setEnabled(false);
                rbs.get(i).setTextColor(getResources().getColor(R.color.c_9d9d9d));
            }
        }
    }

    /**
     * Returns false for indexes above 2. Flags are checked only when there are exactly three;
     * otherwise every index counts as supported. When a mode is unsupported it toasts and
     * re-checks the applied mode.
     */
    public boolean isSupport(int index) {
        if (index > 2)
            return false;
        if (customized.length == 3 && customized[index].equals("0")) {
            ToastUtils.showShort("当前月球灯不支持此定制");
            setCheck(checkedRadioButtonId);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 0.原装
     * 1.图片
     * 2.文字
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) findViewById(checkedId);
        RadioButton radioButtonFormer = (RadioButton) findViewById(checkedRadioButtonId);
        String editTextStr;
        // Reacts only when the tapped button differs from the applied mode. A switch asks for
        // confirmation only if content would be lost: to plain when an image or text exists, to
        // picture when text exists, to text when an image exists. For example, in picture mode
        // with a photo chosen, tapping text opens the dialog.
        if (radioButton.isChecked() && !radioButtonFormer.isChecked()) {
            switch (checkedId) {
                case R.id.bt_normal:
                    editTextStr = CountEditTextCetContent.getInputContent().toString().trim();
                    if (isSupport(0)) {
                        if (null == imageBeanData && TextUtils.isEmpty(editTextStr)) {
                            onSwitch(checkedId);
                        } else {
                            showClearNotic(checkedId);
                        }
                    }
                    break;
                case R.id.bt_picture:
                    editTextStr = CountEditTextCetContent.getInputContent().toString().trim();
                    if (isSupport(1)) {
                        if (TextUtils.isEmpty(editTextStr)) {
                            onSwitch(checkedId);
                        } else {
                            showClearNotic(checkedId);
                        }
                    }
                    break;
                case R.id.bt_text:
                    if (isSupport(2)) {
                        if (null == imageBeanData) {
                            onSwitch(checkedId);
                        } else {
                            showClearNotic(checkedId);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Opens the cart with the stored cart id under "id" and leaves this screen on the back stack.
     */
    public void startShopingCar() {
        hideWaitDialog();
        Intent mainIntent = new Intent(this, OnLineShoppingCartActivity.class);//跳转
        mainIntent.putExtra("id", shoppingCartId);
        startActivity(mainIntent);
    }

    @Override
    public void uploadImgSuccess() {//图片上传成功之后
        startShopingCar();
    }

    @Override
    public void uploadImgFail() {
        // The user stays here with the selection intact and can tap add again.
        hideWaitDialog();
        showToast("图片上传失败");
    }
}
