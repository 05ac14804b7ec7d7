/*
 * Lets the user edit the text of one text box and pick its horizontal (left, center, right) and
 * vertical (up, middle, down) alignment, then sends the result back over EventBus. onCreate reads
 * the TextBox template, the TextBeanData and the page and text indices from the Intent. Alignment
 * and content come from the saved data when it already has content, and from the template
 * otherwise; the layout settings come from the TextManager singleton. Every text change runs
 * updateRight, which counts non-newline characters through getCELength and, once the count passes
 * maxLength, replaces the text with the truncated copy getCELength built. On save,
 * checkExceedMaxHeight measures the text against the data's maximum height, and only text that
 * fits is written into the TextBeanData, posted as a SetTextBeanEvent, and followed by
 * onBackPressed.
 */
package com.sytarel.timeprints.editbook;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.TextBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;
import com.sytarel.timeprints.editbook.utils.EmojiFilter;
import com.sytarel.timeprints.editbook.utils.PageUtil;
import com.sytarel.timeprints.event.SetTextBeanEvent;
import com.sytarel.timeprints.utils.MDMyUtils;
import com.sytarel.timeprints.utils.TextManager;
import com.sytarel.timeprints.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 备用文本编辑 纵向的
 */

public class EditVerticalTextActivity extends BaseActivity implements View.OnClickListener,TextWatcher {


    private RelativeLayout backLayout;
    private TextView rightTv;
    private EditText contentEt;
    private TextView suggestTv;
    private ImageButton leftBtn;
    private ImageButton rightBtn;
    private ImageButton centerBtn;
    private ImageButton upBtn;
    private ImageButton verticalBtn;
    private ImageButton downBtn;

    /** 文本框原始宽度*/
    private int width;
    /** 文本框原始的对齐方式*/
    private Layout.Alignment alignment;
    /** 文本框原始画笔*/
    private TextPaint textPaint;
    /** 行间距倍数*/
    private float spacingMult;
    /** 行间距附加值*/
    private float spacingAdd;
    /** 包括内边距*/
    private boolean includePad;
    /** 布局最大容纳行数*/
    private int maxLine;
    /** 布局最大容纳字数*/
    private int maxLength;

    /**
     * Saved text to preload; it stays null on a first edit, when the data has no content yet.
     */
    private String content;

    /** 文本框类*/
    private TextBox textBox;
    /** 文本数据类*/
    private TextBeanData textBeanData;

    /**
     * Current horizontal key ("left", "right" or "center"); showBottom rewrites it when a button
     * is picked, and save turns an empty value into "left".
     */
    private String align;
    /**
     * Current vertical key ("up", "middle" or "down"); save turns an empty value into "up".
     */
    private String verticalAlign;

    /**
     * Both indices default to 0 when the extra is absent and are returned unchanged in the event
     * so the receiver can tell which text was edited.
     */
    private int pageIndex;
    private int txtIndex;
    /**
     * When nonzero it is applied to the input in points; at 0 the layout's own text size is kept.
     */
    private double textSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text_vertical);
        // initData must run before initView, because initView reads align, verticalAlign, content
        // and maxLength.
        initData();
        initView();
    }

    private void initData() {
        // Both extras are cast and then dereferenced, so the caller must supply "textBox" and
        // "textBean".
        textBox = (TextBox) getIntent().getSerializableExtra("textBox");
        textBeanData = (TextBeanData) getIntent().getSerializableExtra("textBean");
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        txtIndex = getIntent().getIntExtra("textIndex", 0);

        maxLength = textBox.getMaxLength();
        maxLine = textBox.getMaxLine();

        // A null or empty content marks a first edit: the template supplies both alignments and
        // content stays null.
        if(TextUtils.isEmpty(textBeanData.getContent())){   //第一次编辑  textBeanData里没内容
            align = textBox.getAlign();
            verticalAlign = textBox.getVerticalAlign();
        }else{
            align = textBeanData.getAlign();
            verticalAlign = textBeanData.getVerticalAlign();
            content = textBeanData.getContent();
        }

        initOriginalData();
    }

    /** 获取文本工具的数据*/
    private void initOriginalData() {
        // checkExceedMaxHeight measures the text with exactly these paint, width, alignment and
        // spacing values.
        textPaint = TextManager.getInstance().getTextPaint();
        width = TextManager.getInstance().getWidth();
        alignment = TextManager.getInstance().getAlignment();
        spacingMult = TextManager.getInstance().getmSpacingMult();
        spacingAdd = TextManager.getInstance().getmSpacingAdd();
        includePad = TextManager.getInstance().isIncludePad();

    }

    @Override
    public void onBackPressed() {
        // The save path also leaves through this method, so the keyboard is hidden on both exits.
        MDMyUtils.hideSoftKeyboard(this,contentEt);
        super.onBackPressed();
    }

    private void initView() {

        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rightTv = (TextView) findViewById(R.id.right_text);
        rightTv.setOnClickListener(saveListener);

        contentEt = (EditText) findViewById(R.id.edit_et);
        suggestTv = (TextView) findViewById(R.id.tv_suggest);
        leftBtn = (ImageButton) findViewById(R.id.left_btn);
        centerBtn = (ImageButton) findViewById(R.id.horizontal_btn);
        rightBtn = (ImageButton) findViewById(R.id.right_img_btn);
        upBtn = (ImageButton) findViewById(R.id.top_btn);
        verticalBtn = (ImageButton) findViewById(R.id.vertical_btn);
        downBtn = (ImageButton) findViewById(R.id.down_btn);

        leftBtn.setOnClickListener(this);
        centerBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        upBtn.setOnClickListener(this);
        verticalBtn.setOnClickListener(this);
        downBtn.setOnClickListener(this);

        // The two showBottom calls highlight the starting buttons and also normalise the keys: a
        // null or unknown align maps to leftBtn, and showBottom then stores "left".
        initEditText();

        showBottom(getBottomLeftButton(align));
        showBottom(getBottomRightButton(verticalAlign));
    }

    /***  初始化文本框*/
    private void initEditText() {
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to its full-screen extract
        // editor, for example in landscape.
        contentEt.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // setFilters replaces any filters set in the layout with just the EmojiFilter.
        contentEt.setFilters(new InputFilter[]{new EmojiFilter()});

        setEditAlign();

        if (!TextUtils.isEmpty(content)) {
            contentEt.setText(content);

        }else{
            contentEt.setHint("请输入文字");

        }
        // When a limit is set, this hint replaces the plain one set above.
        if (maxLength != 0) {
            contentEt.setHint("最多输入" + maxLength + "个字, 不可输入特殊字符类似于(\uD83D\uDC93, \uD83D\uDE0C)");
        }
        if (textSize != 0) {
            contentEt.setTextSize(TypedValue.COMPLEX_UNIT_PT, (float) textSize);
        }
        if (!TextUtils.isEmpty(content)) {
            contentEt.setText(content);

        }
        // updateRight runs before the watcher is attached, so the counter shows the preloaded
        // length, and the setText calls above do not trigger the watcher.
        updateRight();
        contentEt.addTextChangedListener(this);
    }

    /**
     * 设置右上屏
     */
    private void updateRight() {
        try {
            String content = contentEt.getText().toString();
            // getCELength also refills stringBuilder and enterLength, which the truncation below
            // and checkExceedMaxHeight depend on.
            int length = getCELength(content);
                if (length > maxLength) {
                    // The watcher is detached while the truncated text is set, because setText
                    // would otherwise call afterTextChanged and re-enter this method. Example:
                    // with maxLength 5, typing "ab\ncdef" counts 6, so the text becomes "ab\ncde"
                    // and the counter reads 5/5.
                    contentEt.removeTextChangedListener(this);
                    content = stringBuilder.toString();
                    contentEt.setText(content);
                    // Moves the cursor to the end of the shortened text.
                    contentEt.setSelection(content.length());
                    contentEt.addTextChangedListener(this);
                    length = maxLength;
                }
                if (TextUtils.isEmpty(content)) {
                    suggestTv.setText("0/" + maxLength);
                } else {
                    suggestTv.setText(length + "/" + maxLength);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测文字高度是否超过原始文本框
     * @return 超过为true  没超为false
     */

    private boolean checkExceedMaxHeight(String content){
        int maxHeight = textBeanData.getMaxHeight();

        // Line breaks are stripped and the same number is appended at the end, so each break still
        // adds one line of height without splitting the text where it was typed. enterLength comes
        // from the last getCELength call, for example "ab\ncd" is measured as "abcd\n".
        content = content.replace("\n", "");       //检测时 先把换行去掉
        for (int i = 0; i < enterLength; i++) {
            content = content + "\n";
        }
        // True only when the height reported by Utils.getTextHeight is strictly greater than
        // maxHeight; an equal height passes.
        return Utils.getTextHeight(content,textPaint,width,alignment, spacingMult, spacingAdd, includePad) > maxHeight;
    }

    /**
     * 根据 align 获取对应的按钮
     */
    public ImageButton getBottomLeftButton(String align){
        // Null and unknown values both map to leftBtn.
        if (align == null){
            return leftBtn;
        }else if(align.equals("left")){
            return leftBtn;
        }else if(align.equals("right")){
            return rightBtn;
        }else if(align.equals("center")){
            return centerBtn;
        }else {
            return leftBtn;
        }
    }

    /**
     * Maps a vertical key to its button; null and any value other than "middle" or "down" give
     * upBtn.
     */
    public ImageButton getBottomRightButton(String verticalAlign){
        if (verticalAlign == null){
            return upBtn;
        }else if(verticalAlign.equals("up")){
            return upBtn;
        }else if(verticalAlign.equals("middle")){
            return verticalBtn;
        }else if(verticalAlign.equals("down")){
            return downBtn;
        }else {
            return upBtn;
        }
    }


    /**
     * 显示 编辑文本时底部 左右下 按钮的状态
     * param View
     */
    public void showBottom(View view) {
        // Each branch sets the key for its own group and shows the pressed image only on the
        // chosen button of that group, so one call changes only one axis.
        if (view == leftBtn) {
            align = "left";
            leftBtn.setImageResource(R.drawable.zuoduiqi_pressed);
            centerBtn.setImageResource(R.drawable.shuipjuzhongduiqi);
            rightBtn.setImageResource(R.drawable.youduiqi);
        }
        if (view == rightBtn) {
            align = "right";
            leftBtn.setImageResource(R.drawable.zuoduiqi);
            centerBtn.setImageResource(R.drawable.shuipjuzhongduiqi);
            rightBtn.setImageResource(R.drawable.youduiqi_pressed);
        }
        if (view == centerBtn) {
            align = "center";
            leftBtn.setImageResource(R.drawable.zuoduiqi);
            centerBtn.setImageResource(R.drawable.shuipjuzhongduiqi_pressed);
            rightBtn.setImageResource(R.drawable.youduiqi);
        }
        if (view == upBtn) {
            verticalAlign = "up";
            upBtn.setImageResource(R.drawable.dingduiqi_pressed);
            verticalBtn.setImageResource(R.drawable.chuizhijuzhongduiqi);
            downBtn.setImageResource(R.drawable.diduiqi);
        }
        if (view == verticalBtn) {
            verticalAlign = "middle";
            upBtn.setImageResource(R.drawable.dingduiqi);
            verticalBtn.setImageResource(R.drawable.chuizhijuzhongduiqi_pressed);
            downBtn.setImageResource(R.drawable.diduiqi);
        }
        if (view == downBtn) {
            verticalAlign = "down";
            upBtn.setImageResource(R.drawable.dingduiqi);
            verticalBtn.setImageResource(R.drawable.chuizhijuzhongduiqi);
            downBtn.setImageResource(R.drawable.diduiqi_pressed);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == leftBtn || v == rightBtn || v == centerBtn
                || v == upBtn || v == verticalBtn || v == downBtn) {
            showBottom(v);
            // The gravity is updated at once, so the input previews the new alignment.
            setEditAlign();
        }
    }

    /** 设置 文本输入框 文字的对齐格式*/
    private void setEditAlign(){
        // PageUtil.getAlign combines both keys into one gravity value.
        contentEt.setGravity(PageUtil.getAlign(align,verticalAlign));
    }

    /** 保存 点击事件*/
    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String textContent = contentEt.getText().toString();

            // Empty text is rejected with a toast before any measuring.
            if(TextUtils.isEmpty(textContent)){
                Toast.makeText(EditVerticalTextActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }else {
                if(checkExceedMaxHeight(textContent)){        //(文字排版)超出最大高度
                    showToast("您输入的文字在框中显示不全, 请重新编辑(可能是因为空格和换行问题)");
                    return;
                }else {
                    // The TextBeanData read from the Intent is changed in place and posted with
                    // the original indices.
                    textBeanData.setContent(contentEt.getText().toString());
                    if(TextUtils.isEmpty(align)){
                        align = "left";
                    }
                    if(TextUtils.isEmpty(verticalAlign)){
                        verticalAlign = "up";
                    }
                    textBeanData.setAlign(align);
                    textBeanData.setVerticalAlign(verticalAlign);

                    EventBus.getDefault().post(new SetTextBeanEvent(textBeanData,pageIndex,txtIndex));       //给编辑页面的文本传输数据 结束本页面

                    // Goes through onBackPressed so the keyboard is hidden before the screen
                    // closes.
                    onBackPressed();
                }
            }
        }
    };

    /** 文本输入监听*/
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            // Recounts after every edit; any exception is printed and does not stop input.
            updateRight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        return false;
    }

    /**
     * 获得字符串真实长度 enterLength字符串中包含换行数量  进行过上述检测后 此方法不影响文本框中换行
     * stringBuilder为异常(超过maxLength)时保持文本框不变
     */
    int enterLength;
    StringBuilder stringBuilder;
    /**
     * Counts every character except '\n' and copies into stringBuilder all newlines plus only the
     * first maxLength other characters, while enterLength receives the newline count. Each UTF-16
     * char counts as one, so a surrogate pair counts two. Example: maxLength 3 and "a\nbcd" return
     * 4 with enterLength 1 and a builder holding "a\nbc".
     */
    private int getCELength(String value) {
        // The builder and counters are reset on each call, so they describe only this string.
        stringBuilder = new StringBuilder();
        float valueLength = 0;
        enterLength = 0;
        int len = value.length();

        for (int i = 0; i < len; i++) {
            String s = value.substring(i, i + 1);
            if(s.equals("\n")){
                enterLength ++;
                stringBuilder.append(s);
            }else {
                valueLength ++;    //计算不含换行的字数

                if(valueLength <= maxLength){
                    stringBuilder.append(s);
                }
            }

        }
        return (int) valueLength;
    }

}
