/*
 * Static helpers for emoji text. One renders a string through AndroidEmoji; the other builds the
 * string for a single code point.
 */
package com.sytarel.timeprints.mview.emoticon;

import android.content.Context;

/**
 * 表情文字工具.
 */
public class EaseSmileUtils {

    /**
     * 显示表情图片的文字
     */
    public static CharSequence getSmiledText(Context context, String text) {
        // Initialises AndroidEmoji with the given context the first time its list is found empty.
        if (AndroidEmoji.getEmojiList().isEmpty()) {
            AndroidEmoji.init(context);
        }
        return AndroidEmoji.ensure(text);
    }

    /**
     * unicode码对应的字符串
     */
    public static String getEmojiStringByUnicode(int unicode) {
        // Character.toChars yields two chars for code points above U+FFFF and one char otherwise.
        return new String(Character.toChars(unicode));
    }
}
