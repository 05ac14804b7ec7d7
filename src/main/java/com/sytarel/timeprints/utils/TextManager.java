/*
 * Process-wide singleton that holds the text layout settings used by editing code: a TextPaint, a
 * line spacing multiplier and extra spacing, an alignment, an include-padding flag and a width,
 * which are the values a StaticLayout constructor takes. Callers write them with the setters and
 * read them back; nothing here builds a layout.
 */
package com.sytarel.timeprints.utils;

import android.text.Layout;
import android.text.TextPaint;

//将初始化编辑所需要的数据保存到这里

public class TextManager {

    private static TextManager textManager;

    /**
     * Private, so getInstance is the only way to reach the shared object.
     */
    private TextManager() {


    }


    /**
     * 单例获取实例
     *
     * @return
     */
    public static TextManager getInstance() {

        if (textManager == null) {
            // Locks on BookManager.class, the same lock TemplateManager.getInstance uses.
            synchronized (BookManager.class) {
                if (textManager == null) {// 在进行一次判断
                    textManager = new TextManager();
                }
            }
        }

        return textManager;

    }


    /**
     * Null until setTextPaint is called, so getTextPaint returns null before then.
     */
    private TextPaint textPaint;

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public void setTextPaint(TextPaint textPaint) {
        this.textPaint = textPaint;
    }

    /**
     * Defaults are a 1.2 line-spacing multiplier and 1.0 pixel of extra spacing per line, in
     * effect until the setters change them.
     */
    private float mSpacingMult = 1.2f;
    private float mSpacingAdd = 1.0f;

    public float getmSpacingMult() {
        return this.mSpacingMult;
    }

    public void setmSpacingMult(float m) {
        this.mSpacingMult = m;
    }

    public float getmSpacingAdd() {
        return this.mSpacingAdd;
    }


    public void setmSpacingAdd(float m) {
        this.mSpacingAdd = m;
    }


    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private boolean includePad = true;

    public Layout.Alignment getAlignment() {
        return this.alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public boolean isIncludePad() {
        return includePad;
    }

    public void setIncludePad(boolean includePad) {
        this.includePad = includePad;
    }


    /**
     * Stays 0 until setWidth is called.
     */
    private int width;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
