/*
 * Edits one text box on a page: it sets the content, the horizontal alignment and the vertical
 * alignment. initData reads the box limits and any existing text bean from the Intent, then loads
 * layout settings (paint, width, spacing) from TextManager. As the user types, afterTextChanged
 * calls updateRight, which counts characters with getCELength and truncates to maxLength. On save,
 * checkExceedMaxHeight measures the text against the bean's max height, and the edited bean is
 * posted as a SetTextBeanEvent. getCELength fills stringBuilder and enterLength, and updateRight
 * and checkExceedMaxHeight read those fields afterwards, so they depend on the latest count.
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
import com.sytarel.timeprints.utils.TextManager;
import com.sytarel.timeprints.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑文字
 */

public class EditTextActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private int maxLength;
    private String content;
    private EditText contentEt;
    private TextView suggestTv;
    private ImageButton leftBtn; //左对齐
    private ImageButton centerBtn;//居中对齐
    private ImageButton rightBtn;//右对齐
    private ImageButton upBtn;//顶对齐
    private ImageButton verticalBtn;//垂直居中
    private ImageButton downBtn;//底对齐

    private String align; //水平对齐方式
    private String verticalAlign; //垂直对齐方式
    private TextView rightTv;
    private TextBox textBox;
    private RelativeLayout backLayout;
    private TextPaint textPaint;
    private int maxLine;
    private float spacingAdd;
    private float spacingMult;
    private int width;
    private Layout.Alignment alignment;
    private boolean includePad;
    private TextBeanData textBeanData;
    private int pageIndex;
    private int txtIndex;
    private double pt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        initData();
        initView();
    }

    /**
     * 初始化控件基础数据
     */
    private void initData() {
        textBox = (TextBox) getIntent().getSerializableExtra("textBox");
        textBeanData = (TextBeanData) getIntent().getSerializableExtra("textBean");
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        txtIndex = getIntent().getIntExtra("textIndex", 0);
        maxLength = textBox.getMaxLength();
        maxLine = textBox.getMaxLine();
        // Without a saved bean the box's template alignment is used; a saved bean overrides both
        // alignments and supplies the existing content.
        if (textBeanData == null) {
            align = textBox.getAlign();
            verticalAlign = textBox.getVerticalAlign();
        } else {
            align = textBeanData.getAlign();
            verticalAlign = textBeanData.getVerticalAlign();
            content = textBeanData.getContent();
        }
        initOriginalData();
    }

    /**
     * 从 TextManager 加载文字排版参数
     */
    private void initOriginalData() {

        // These settings are what checkExceedMaxHeight passes to Utils.getTextHeight when it
        // measures the edited text.
        textPaint = TextManager.getInstance().getTextPaint();
        width = TextManager.getInstance().getWidth();
        alignment = TextManager.getInstance().getAlignment();
        spacingMult = TextManager.getInstance().getmSpacingMult();
        spacingAdd = TextManager.getInstance().getmSpacingAdd();
        includePad = TextManager.getInstance().isIncludePad();
    }

    /**
     * 初始化布局的数据
     */
    private void initView() {
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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
        initEditText();
    }

    /**
     * 初始化编辑框属性
     */
    private void initEditText() {
        //不使用全屏的输入界面
        contentEt.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // The filter applies to typing and to the setText calls below.
        contentEt.setFilters(new InputFilter[]{new EmojiFilter()});
        setEditAlign();
        if (!TextUtils.isEmpty(content)) {
            contentEt.setText(content);
        } else {
            contentEt.setHint("请输入文字");
        }

        // A non-zero maxLength replaces either hint set above with a hint that states the limit.
        if (maxLength != 0) {
            contentEt.setHint("最多输入" + maxLength + "个字, 不可输入特殊字符类似于(\uD83D\uDC93, \uD83D\uDE0C)");
        }
        if (pt != 0) {
            contentEt.setTextSize(TypedValue.COMPLEX_UNIT_PT, (float) pt);
        }
        if (!TextUtils.isEmpty(content)) {
            contentEt.setText(content);
        }
        // The watcher is attached only after the initial setText, so the counter is set once here
        // by hand and the loaded text does not trigger afterTextChanged.
        updateRight();
        contentEt.addTextChangedListener(this);
    }


    /**
     * 更新字数提示,超出最大字数时截断
     */
    private void updateRight() {
        try {
            String content = contentEt.getText().toString();
            int ceLength = getCELength(content);
            if (ceLength > maxLength) {
                // The watcher is removed while the truncated text is written back; otherwise
                // setText would call afterTextChanged and re-enter this method.
                contentEt.removeTextChangedListener(this);
                // stringBuilder was filled by getCELength just above: every newline plus the first
                // maxLength other characters. Example: maxLength 5 and "ab\ncdefg" give a count of
                // 7, so the text becomes "ab\ncde" and the counter shows 5/5.
                content = stringBuilder.toString();
                contentEt.setText(content);
                contentEt.setSelection(content.length());
                contentEt.addTextChangedListener(this);
                ceLength = maxLength;
            }
            if (TextUtils.isEmpty(content)) {
                suggestTv.setText("0" + "/" + maxLength);
            } else {
                suggestTv.setText(ceLength + "/" + maxLength);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 确定按钮监听
     */
    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String content = contentEt.getText().toString();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(EditTextActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (checkExceedMaxHeight(content)) {
                showToast("您输入的文字在框中显示不全, 请重新编辑(可能是因为空格和换行问题)");
                return;
            }
            // textBeanData is not checked for null here, so saving needs a bean passed in as
            // "textBean".
            textBeanData.setContent(contentEt.getText().toString());
            // Empty alignments default to "left" and "up" so the saved bean always holds a value
            // for both.
            if (TextUtils.isEmpty(align)) {
                align = "left";
            }
            if (TextUtils.isEmpty(verticalAlign)) {
                verticalAlign = "up";
            }
            textBeanData.setAlign(align);
            textBeanData.setVerticalAlign(verticalAlign);
            //文字文本修改完成,通过EventBus update data
            EventBus.getDefault().post(new SetTextBeanEvent(textBeanData, pageIndex, txtIndex));
            finish();
        }
    };

    /**
     * 检测编辑后的字符总高度是否超过最大文本高度
     *
     * @return 总高度是否超出
     */
    private boolean checkExceedMaxHeight(String content) {
        int maxHeight = textBeanData.getMaxHeight();
        // Every newline is removed and the same number (enterLength, from the last getCELength
        // call) is appended at the end. Example: "ab\ncd" is measured as "abcd\n". The measured
        // height is compared with the bean's maxHeight.
        content = content.replace("\n", "");
        for (int i = 0; i < enterLength; i++) {
            content += "\n";
        }
        return Utils.getTextHeight(content, textPaint, width, alignment, spacingMult, spacingAdd, includePad) > maxHeight;
    }

    /**
     * 各个按钮的监听事件
     *
     * @param view 事件传入控件
     */
    @Override
    public void onClick(View view) {
        // Each button sets one alignment and redraws its group of three icons so that only the
        // chosen one shows the pressed image; the two groups are independent.
        if (view == leftBtn || view == rightBtn || view == centerBtn || view == upBtn
                || view == verticalBtn || view == downBtn) {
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
            setEditAlign();
        }
    }

    /**
     * 依据水平和垂直对齐方式设置输入框的 gravity
     */
    private void setEditAlign() {
        // PageUtil.getAlign turns the two alignment strings into a single gravity value for the
        // EditText.
        int gravity2 = PageUtil.getAlign(align, verticalAlign);
        contentEt.setGravity(gravity2);
    }

    /**
     * Written by getCELength: stringBuilder holds the text cut to the limit, and enterLength holds
     * the number of newlines in the last counted text.
     */
    StringBuilder stringBuilder;
    int enterLength;

    /**
     * 计算当前文字相当于多少个字符(不计换行), 进而显示输入字数
     *
     * @param content 当前 contentEt 内容
     * @return 文本长度
     */
    private int getCELength(String content) {
        stringBuilder = new StringBuilder();
        enterLength = 0;
        int length = content.length();
        float valueLength = 0;
        for (int i = 0; i < length; i++) {
            // The loop goes one char (UTF-16 unit) at a time. Newlines are copied but not counted;
            // other characters add 1 to the count and are copied only while the count is within
            // maxLength.
            String s1 = content.substring(i, i + 1);
            if (s1.equals("\n")) {
                enterLength++;
                stringBuilder.append(s1);
            } else {
                valueLength += 1;
                if (valueLength <= maxLength) {
                    stringBuilder.append(s1);
                }
            }
        }
        return (int) valueLength;
    }

    /**
     * ---------------------------------------监听输入框变化---------------------------------------
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Both callbacks are empty; only afterTextChanged reacts to edits.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * 输入字符串后刷新对应字数
     *
     * @param s 当前编辑框的内容
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Runs after every edit, including one pasted block, so truncation and the counter
            // follow each change.
            updateRight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
