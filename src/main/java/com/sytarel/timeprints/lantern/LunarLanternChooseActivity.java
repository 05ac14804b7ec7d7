/*
 * Shows a product's options as rows of radio buttons, one row per attribute, and narrows the list
 * of SKUs as the user picks values. onCreate reads the title and product id, builds the views and
 * requests the SKU list; the response fills both skuVoDetailList, a full copy, and bookTypeList,
 * the working list that gets filtered. One RadioGroup is built per attribute of the first SKU,
 * then initGroupTwo(-1) fills every row. A pick in row n restores bookTypeList from the full copy,
 * collects the checked texts of rows 0 to n and calls initGroupTwo(n). The first remaining SKU
 * drives the banner, prices and introduction, and is passed on when the create button is tapped.
 */
package com.sytarel.timeprints.lantern;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.ExitToMainActivityUtil;
import com.sytarel.timeprints.model.ImageVo;
import com.sytarel.timeprints.model.SkuVo;
import com.sytarel.timeprints.model.WmSkuPro;
import com.sytarel.timeprints.network.response.LanternRequest;
import com.sytarel.timeprints.network.response.LanternTypeResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.ImageLoaderUtil;
import com.sytarel.timeprints.utils.MyOpenActivityManager;

import java.util.ArrayList;
import java.util.List;

public class LunarLanternChooseActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlBack;
    private View myTitle;
    private TextView titleName;
    private FrameLayout flInfo;
    private FrameLayout flCreate;
    /**
     * Minimum width of each generated radio button; it stays 0 until initData runs after the SKU
     * list arrives.
     */
    private int rbMinWidth = 0;
    private String title;
    LinearLayout llGroups;
    TextView tvBasePrice;
    BGABanner ivIntroduce;
    TextView tvNotic;
    TextView tv_price;
    TextView tvOrderNotic;
    BGABanner.Adapter adapter;
    /**
     * SKUs still matching the current choices, filtered in place; element 0 is the one displayed
     * and ordered.
     */
    ArrayList<SkuVo> bookTypeList;
    private String[] titles;
    /**
     * Unfiltered copy used to reset bookTypeList before each new pick.
     */
    ArrayList<SkuVo> skuVoDetailList = new ArrayList<>();
    /**
     * One RadioGroup per attribute, in the order of the first SKU's attribute list, so row i
     * matches attribute i.
     */
    ArrayList<RadioGroup> rg = new ArrayList<>();
    /**
     * Scratch lists for one attribute inside initGroupTwo: distinct values seen and their
     * attribute objects; both are cleared after each attribute.
     */
    ArrayList<String> firstType = new ArrayList<>();
    ArrayList<WmSkuPro> firstList = new ArrayList<>();
    /**
     * SKUs to drop for the current attribute; the drop is deferred so bookTypeList is not changed
     * while it is being looped over.
     */
    ArrayList<SkuVo> removeList = new ArrayList<>();
    /**
     * Kept false while initGroupTwo adds and checks buttons, so the change listener ignores those
     * programmatic checks.
     */
    boolean isCheck = false;
    /**
     * Checked texts of rows 0 to the changed row, written by the listener, read by initGroupTwo
     * and then cleared.
     */
    ArrayList<String> checks = new ArrayList<>();
    int id;
    TextView tv_hint;
    LinearLayout ll_notic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunar_lantern_intro);
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        Intent mIntent = getIntent();
        title = mIntent.getStringExtra("titleName");
        // Defaults to -1 when the extra is missing, which gives setNotic its generic text.
        id = mIntent.getIntExtra("id", -1);
        // initView must come first because the response callback uses views it looks up.
        initView();
        searchSkuDetail();
    }

    public void searchSkuDetail() {

        showWaitDialog();
        LanternRequest.searchSkuDetail(id, new MDBaseResponseCallBack<LanternTypeResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(LanternTypeResponse response) {
                hideWaitDialog();
                // The notice views are shown even when the response holds no SKUs.
                tvOrderNotic.setVisibility(View.VISIBLE);
                ll_notic.setVisibility(View.VISIBLE);
                if (response.getSkuVoDetailList() != null) {
                    skuVoDetailList.addAll(response.getSkuVoDetailList());
                }
                // This is the response's own list object, so filtering it never touches
                // skuVoDetailList.
                bookTypeList = response.getSkuVoDetailList();
                if (bookTypeList != null && bookTypeList.size() > 0) {
                    SkuVo SkuVo = bookTypeList.get(0);
                    initData();
                    // Only the first SKU's attributes define the rows; initGroupTwo reads every
                    // SKU's attributes by the same position, so all SKUs need the same attribute
                    // order.
                    initGroupType(SkuVo);
                    initGroupTwo(-1);
                }
            }

        });
    }

    /**
     * 为每个属性创建一个RadioGroup
     */
    public void initGroupType(final SkuVo SkuVo) {

        for (int i = 0; i < SkuVo.getSkuProList().size(); i++) {
            final RadioGroup groupItem = getGroupItem(SkuVo.getSkuProList().get(i).getProName());
            rg.add(groupItem);
            // The lambda captures groupItem so the handler can find its row index in rg.
            groupItem.setOnCheckedChangeListener((group, checkedId) -> {
                for (int j = 0; j < group.getChildCount(); j++) {
                    View view = group.getChildAt(j);
                    if (view != null && view instanceof RadioButton) {
                        RadioButton rb = (RadioButton) view;
                        if (rb.isChecked()) {
                            //这个标志做了防止页面初始化时去遍历和性能浪费
                            if (isCheck) {
                                // Earlier picks may have removed SKUs that the new pick needs, so
                                // the full list is restored before filtering again.
                                bookTypeList.clear();
                                bookTypeList.addAll(skuVoDetailList);
                                int index = rg.indexOf(groupItem);
                                // Only rows up to the changed one are read; rows after it are
                                // rebuilt, so their old choices are dropped.
                                for (int j2 = 0; j2 <= index; j2++) {
                                    RadioGroup radioGroup = rg.get(j2);
                                    RadioButton rb2 = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                                    checks.add((String) rb2.getText());
                                }
                                initGroupTwo(index);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Filters bookTypeList one attribute at a time and refills the rows after index with the
     * values still possible. Example: SKUs A(S, red), B(S, blue), C(L, red); picking L in row 0
     * gives index 0 and checks [L]; attribute 0 drops A and B, leaving [C]; attribute 1 then takes
     * C's value, red, and row 1 is reloaded with only red, checked.
     */
    private void initGroupTwo(int index) {

        //先清空选中级之后所有分组里的选项
        for (int i = index+1; i < rg.size(); i++) {
            RadioGroup radioGroup = rg.get(i);
            radioGroup.removeAllViews();
        }

        // The buttons that loadTag checks fire the row listeners; this flag makes them skip the
        // re-filtering.
        isCheck = false;
        List<WmSkuPro> skuProList = bookTypeList.get(0).getSkuProList();
        //选中的属性的名字
        for (int i = 0; i < skuProList.size(); i++) {
            String str;
            // str is the value attribute i must have: the user's pick for rows up to index,
            // otherwise the value of the first SKU still left.
            if (i <= index) {
                str = checks.get(i);
            } else {
                str = bookTypeList.get(0).getSkuProList().get(i).getProValue();
            }
            String proName = skuProList.get(i).getProName();
            for (int j = 0; j < bookTypeList.size(); j++) {
                SkuVo SkuVo = bookTypeList.get(j);
                List<WmSkuPro> skuProList1 = SkuVo.getSkuProList();
                for (int k = 0; k < skuProList1.size(); k++) {
                    //加入防止重复属性存在
                    if (!firstType.contains(skuProList1.get(k).getProValue())) {
                        if (proName.equals(skuProList1.get(k).getProName())) {// 获取加载原始数据适配器的数据
                            String proValue = skuProList1.get(k).getProValue();
                            firstType.add(proValue);
                            firstList.add(skuProList1.get(k));
                        }
                    }
                    // This test uses attribute i, not k, so a mismatching SKU is queued once per
                    // attribute; removing one that is already gone changes nothing.
                    if (!str.equals(skuProList1.get(i).getProValue())) {
                        if (bookTypeList.contains(SkuVo)) {
                            removeList.add(SkuVo);
                        }
                    }
                }
            }
            // Rows up to index keep their buttons and the user's check; later rows get position 0
            // checked, which is the value used as str.
            if (i > index) {
                loadTag(rg.get(i), 0, firstList);
            }
            firstList.clear();
            for (int j = 0; j < removeList.size(); j++) {
                SkuVo remove = removeList.get(j);
                bookTypeList.remove(remove);
            }
            firstType.clear();
            removeList.clear();
        }
        isCheck = true;
        checks.clear();
        setData(bookTypeList);

    }

    /**
     * 创建一个属性分组并返回其中的RadioGroup
     *
     * @param title 属性名
     */
    private RadioGroup getGroupItem(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_lunar_lantern_info, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        llGroups.addView(view);
        return (RadioGroup) view.findViewById(R.id.rg_tag);
    }

    /**
     * The parameter shadows the tvNotic field; initView passes tv_hint, while the field later
     * shows the SKU introduction.
     */
    public void setNotic(TextView tvNotic) {
        String msg = "";
        // Ids 1 to 4 get their own first line; any other id gets only the heading, and the second
        // line is always added.
        if (id == 1) {
            msg = "温馨提示：\n1、磁悬浮月球灯暂时只支持批量采购的定制。";
        } else if (id == 2) {
            msg = "温馨提示：\n1、为了保证您的用户体验和产品效果，8cm触控灯暂时不支持定制。";
        } else if (id == 3) {
            msg = "温馨提示：\n1、为了保证您的用户体验和产品效果，月球台灯暂时不支持定制。";
        } else if (id == 4) {
            msg = "温馨提示：\n" + "1、为了保证您的用户体验和产品效果，月球吊灯暂时不支持定制。";
        } else {
            msg = "温馨提示：\n";
        }
        msg += "\n2、批量采购（100个以上）请您从“消息”中联系工作人员，享受企业采购价。";
        tvNotic.setText(msg);
    }

    private void initView() {
        titles = getResources().getStringArray(R.array.lamp_info_title);
        myTitle = findViewById(R.id.my_title);
        titleName = (TextView) myTitle.findViewById(R.id.title_name);
        rlBack = (RelativeLayout) myTitle.findViewById(R.id.back_layout);
        View back_btn = myTitle.findViewById(R.id.back_btn);
        back_btn.setVisibility(View.VISIBLE);
        rlBack.setOnClickListener(this);
        titleName.setText(title);
        tvOrderNotic = (TextView) findViewById(R.id.tv_order_notic);
        ivIntroduce = (BGABanner) findViewById(R.id.iv_introduce);
        flCreate = (FrameLayout) findViewById(R.id.fl_create);
        tvNotic = (TextView) findViewById(R.id.tv_notic);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        ll_notic = (LinearLayout) findViewById(R.id.ll_notic);
        setNotic(tv_hint);
        tv_price = (TextView) findViewById(R.id.tv_price);
        // tv_price shows the market price struck through, and tvBasePrice shows the present price.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        flCreate.setOnClickListener(this);

        llGroups = (LinearLayout) findViewById(R.id.ll_groups);
        flInfo = (FrameLayout) findViewById(R.id.fl_info);
        flInfo.setOnClickListener(this);
        tvBasePrice = (TextView) findViewById(R.id.tv_base_price);
        adapter = new BGABanner.Adapter<ImageView, ImageVo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ImageVo model, int position) {
                String imageUrl = model.getImage();
                // An empty image URL falls back to the default drawable.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageLoaderUtil.showBanner(LunarLanternChooseActivity.this, imageUrl, itemView, 512, 160);
                } else {
                    itemView.setImageResource(R.drawable.bg_default_book);
                }
            }
        };
        ivIntroduce.setAdapter(adapter);
    }

    private void setData(List<SkuVo> skuVoDetailList) {
        // An empty list returns early, so the banner and prices from the previous selection stay
        // on screen.
        if (skuVoDetailList.size() <= 0) {
            return;
        }
        SkuVo SkuVo = skuVoDetailList.get(0);
        ArrayList<ImageVo> showImages = getShowImages(SkuVo.getImageVoList());
        ivIntroduce.setData(showImages, null);
        tv_price.setText("¥" + SkuVo.getSkuMarketPrice());
        tvBasePrice.setText("¥" + SkuVo.getSkuPresentPrice());
        tvNotic.setText(SkuVo.getSkuIntroduce());
    }


    public ArrayList<ImageVo> getShowImages(ArrayList<ImageVo> imageVoList) {
        ArrayList<ImageVo> showList = new ArrayList<>();
        if (imageVoList != null) {
            for (int i = 0; i < imageVoList.size(); i++) {
                // Only images of type 2 appear in the banner; a null list gives an empty one.
                if (imageVoList.get(i).getType() == 2) {
                    showList.add(imageVoList.get(i));
                }
            }
        }
        return showList;
    }

    private void initData() {
        // With 3 per line the width is (screen width - 160) / 4, so a 1080 px screen gives 230 px
        // per button.
        rbMinWidth = getTagWidth(3);
    }

    private int getTagWidth(int lines) {
        int width = 0;
        // Only 1, 2 and 3 are handled; any other count gives 0, meaning no minimum width.
        if (lines == 1) {
            width = DisplayUtil.getDisplayWidthPixels(this) * 2 / 5;
        } else if (lines == 2) {
            width = DisplayUtil.getDisplayWidthPixels(this) / 3;
        } else if (lines == 3) {
            width = (DisplayUtil.getDisplayWidthPixels(this) - 160) / 4;
        }
        return width;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.fl_create:
                // Before the data loads this does nothing; afterwards it passes the first SKU
                // matching the current choices.
                if (bookTypeList != null && bookTypeList.size() > 0) {
                    MyOpenActivityManager.openLunarLanternMarkActivity(this, title, bookTypeList.get(0));
                }
                break;
        }
    }

    /**
     * The rg parameter shadows the field; position is the index of the button to check, and 0
     * checks the first value listed.
     */
    private void loadTag(RadioGroup rg, int position, ArrayList<WmSkuPro> list) {
        for (int i = 0; i < list.size(); i++) {
            final RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DisplayUtil.dip2px(this, 15), 0);
            radioButton.setLayoutParams(params);
            radioButton.setButtonDrawable(new ColorDrawable(0));// 删除radiobutton自带的图形
            radioButton.setMinWidth(rbMinWidth);
            radioButton.setBackgroundResource(R.drawable.bg_craft_info_bg_selector);
            radioButton.setTextColor(getResources().getColorStateList(R.color.lantern_choose_text));
            int ver = DisplayUtil.dip2px(this, 7);
            int hor = DisplayUtil.dip2px(this, 0);
            radioButton.setPadding(hor, ver, hor, ver);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setText(list.get(i).getProValue());
            radioButton.setTextSize(14);
            // RadioGroup gives an added RadioButton without an id a generated one, so the check
            // call below finds it.
            rg.addView(radioButton);
            if (i == position) {
                // This fires the group's listener, which does nothing while isCheck is false.
                rg.check(radioButton.getId());
            }
        }
    }


}
