/*
 * Positions and styles one text box of a book page: setTextBox converts the template box into
 * scaled RelativeLayout margins and size, and setData or setQiniuData then applies text,
 * visibility, alignment and a text size derived from the box's point size and the screen density.
 * setTextBox must run first because both data methods read its layout params and template box.
 * When asked, setData also measures the largest text the box can hold and stores it on the bean
 * for the text editor.
 */
package com.sytarel.timeprints.editbook.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.sytarel.timeprints.editbook.bean.book.TextBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;
import com.sytarel.timeprints.utils.DisplayUtil;

public class MyTextBoxView extends AppCompatTextView {

    /**
     * The page's scaleRatio, meaning template units per screen pixel.
     */
    private float scale;
    private TextBox textBox;
    private RelativeLayout.LayoutParams lp;
    private TextBeanData data;
    private Context context;

    public MyTextBoxView(Context context) {
        this(context, null);
    }

    public MyTextBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MyTextBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MyTextBoxView setTextBox(TextBox textBox, float factor) {
        this.textBox = textBox;
        this.scale = factor;

        // Each template coordinate is divided by the scale and truncated. For example, x = 300
        // with scale 3.0 becomes a left margin of 100 px.
        int showX = (int) (this.textBox.getX() / scale);
        int showY = (int) (this.textBox.getY() / scale);
        int showWidth = (int) (this.textBox.getWidth() / scale);
        int showHeight = (int) (this.textBox.getHeight() / scale);

        lp = new RelativeLayout.LayoutParams(showWidth, showHeight);
        lp.leftMargin = showX;
        lp.topMargin = showY;
        setLayoutParams(lp);

        return this;
    }

    /**
     * Links the bean to this template box, then sets gravity, max lines and color. With gone set,
     * empty content hides the view and other content is shown on a transparent background.
     * Otherwise, with hasTipOff set, empty content shows a fixed prompt. With neither set, the
     * text is left as it was.
     */
    public void setData(TextBeanData data, boolean hasTipOff, boolean gone, int bookType, boolean showBorder) {
        this.data = data;
        data.setTextBox(textBox);
        String content = data.getContent();

        setTextData();

        if(gone) {
            if(TextUtils.isEmpty(content)) {
                setVisibility(GONE);
            }else {
                setText(content);
                setBackgroundColor(Color.TRANSPARENT);
            }
        }else if(hasTipOff){
            if(TextUtils.isEmpty(content)) {
                setText("说点什么");
            }else {
                setText(content);
            }
        }

        setLineSpacing(1.0f, 1.2f);

        if(Build.VERSION.SDK_INT >= 21) {
            setLetterSpacing(0.1f);
        }

        int screenDpi = DisplayUtil.getPhysicalDensity(context);

        int bookImageDpi = 300;
        // The font size comes from 300 × pt, divided by the screen's physical dpi, scaled by
        // lp.width / template width and reduced by 10%. For example, pt 10, 400 dpi and a 100 px
        // box of width 300 give 7.5 × 100 / 300 × 0.9 = 2.25 pt.
        double textMmSize = 1.0 * bookImageDpi * textBox.getPt();
        double boxImageWidth = 1.0 * lp.width;
        double textSize = (textMmSize / screenDpi * boxImageWidth) * 1.0 / textBox.getWidth() * 0.9f;
        setTextSize(TypedValue.COMPLEX_UNIT_PT, (float) textSize);

        // Fills the box's maxLength with a wide CJK character and lays it out at the box width,
        // using the same 1.2 multiplier and 1.0 extra spacing as the view. This gives the tallest
        // height the content can reach, which is stored on the bean with the width.
        if(showBorder) {
            String moduleCnt = getModuleTxt(textBox.getMaxLength());
            StaticLayout layout = new StaticLayout(moduleCnt, getPaint(), lp.width, Layout.Alignment.ALIGN_NORMAL, 1.2f, 1.0f, true);

            data.setMaxHeight(layout.getHeight());
            data.setMaxWidth(lp.width);

            this.data = data;
        }
    }

    private String getModuleTxt(int length) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append("中");
        }
        return sb.toString();
    }

    /**
     * The bean's alignment replaces the template's when either its horizontal or its vertical
     * value is set.
     */
    private void setTextData() {
        setMaxLines(textBox.getMaxLine());
        setTextColor(Color.parseColor("#dd000000"));

        if(data.getAlign() == null && data.getVerticalAlign() == null) {
            setGravity(PageUtil.getAlign(textBox.getAlign(), textBox.getVerticalAlign()));
        }else {
            setGravity(PageUtil.getAlign(data.getAlign(), data.getVerticalAlign()));
        }
    }

    public TextBox getTextBox() {
        return textBox;
    }

    public TextBeanData getData() {
        return data;
    }

    /**
     * Reads content and alignment from the TextBox itself instead of a bean and stores no bean,
     * but uses the same visibility rules and text-size formula as setData; lp must already be set
     * by setTextBox.
     */
    public void setQiniuData(TextBox textBox, boolean hasTipOff, boolean gone, int bookType) {
        String content = textBox.getContent();

        if(textBox.getAlign() == null && textBox.getVerticalAlign() == null) {
            setGravity(PageUtil.getAlign(textBox.getAlign(), textBox.getVerticalAlign()));
        }else {
            setGravity(PageUtil.getAlign(textBox.getAlign(), textBox.getVerticalAlign()));
        }

        if(gone) {
            if(TextUtils.isEmpty(content)) {
                setVisibility(GONE);
            }else {
                setMaxLines(textBox.getMaxLine());
                setTextColor(Color.parseColor("#dd000000"));
                setText(content);
                setBackgroundColor(Color.TRANSPARENT);
            }
        }else if(hasTipOff){
            setMaxLines(textBox.getMaxLine());
            setTextColor(Color.parseColor("#dd000000"));
            if(TextUtils.isEmpty(content)) {
                setText("说点什么");
            }else {
                setText(content);
            }
        }

        setMaxLines(textBox.getMaxLine());
        setLineSpacing(1.0f, 1.2f);

        if(Build.VERSION.SDK_INT >= 21) {
            setLetterSpacing(0.1f);
        }

        int screenDpi = DisplayUtil.getPhysicalDensity(context);

        int bookImageDpi = 300;
        double textMmSize = 1.0 * bookImageDpi * textBox.getPt();
        double boxImageWidth = 1.0 * lp.width;
        double textSize = (textMmSize / screenDpi * boxImageWidth) * 1.0 / textBox.getWidth() * 0.9;
        setTextSize(TypedValue.COMPLEX_UNIT_PT, (float) textSize);
    }

    /**
     * Converts typographic points to millimetres at 72 points per inch: 72 pt gives 25.4 mm.
     */
    public static float pt2mm(int pt) {
        return (float) (pt * 25.4 / 72);
    }

    /**
     * Drops the template box and bean references when the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        textBox = null;
        data = null;
        super.onDetachedFromWindow();
    }
}
