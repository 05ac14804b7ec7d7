/*
 * Keeps a process-wide table of emoji code points and their drawable resources, filled by init
 * from two parallel resource arrays. ensure then walks a string by code point and covers each
 * known emoji with an image span; before init, or with an empty table, it returns the text
 * unchanged.
 */
package com.sytarel.timeprints.mview.emoticon;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.core.content.ContextCompat;

import com.sytarel.timeprints.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 表情: 从R.array.rc_emoji_code(unicode码)和R.array.rc_emoji_res(图片)读出表情列表,
 * 并把文字里的表情字符显示成表情图片.
 */
public class AndroidEmoji {

    private static final String TAG = "AndroidEmoji";

    private static Context appContext;
    private static volatile List<EmojiInfo> emojiList = Collections.emptyList();
    /**
     * Code point to drawable resource id; a get that finds no entry returns 0.
     */
    private static volatile SparseIntArray emojiRes = new SparseIntArray();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        Resources res = appContext.getResources();
        List<EmojiInfo> list = new ArrayList<>();
        SparseIntArray map = new SparseIntArray();
        try {
            int[] codes = res.getIntArray(R.array.rc_emoji_code);
            TypedArray images = res.obtainTypedArray(R.array.rc_emoji_res);
            // The two arrays are paired by index and read only up to the shorter length.
            for (int i = 0; i < codes.length && i < images.length(); i++) {
                int resId = images.getResourceId(i, 0);
                list.add(new EmojiInfo(codes[i], resId));
                map.put(codes[i], resId);
            }
            images.recycle();
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "emoji arrays not found", e);
        }
        // The new collections are built in full and only then published to the volatile fields, so
        // readers see either the old table or the complete new one.
        emojiRes = map;
        emojiList = list;
    }

    public static List<EmojiInfo> getEmojiList() {
        // Returns the stored list itself, not a copy.
        return emojiList;
    }

    /**
     * 把文字中的表情字符替换成表情图片
     */
    public static CharSequence ensure(String text) {
        if (text == null) {
            return "";
        }
        SparseIntArray map = emojiRes;
        if (appContext == null || map.size() == 0) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // Emoji images are 20dp squares, e.g. 40px at density 2.
        int size = (int) (20 * appContext.getResources().getDisplayMetrics().density);
        int i = 0;
        while (i < text.length()) {
            int code = text.codePointAt(i);
            // Code points above U+FFFF take two chars, so both the span and the step cover two.
            int count = Character.charCount(code);
            int resId = map.get(code);
            // A code mapped to resource 0 is treated as not an emoji.
            if (resId != 0) {
                Drawable drawable = ContextCompat.getDrawable(appContext, resId);
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), i, i + count,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            i += count;
        }
        return spannable;
    }

    public static class EmojiInfo {
        private final int code;
        private final int resId;

        EmojiInfo(int code, int resId) {
            this.code = code;
            this.resId = resId;
        }

        public int getCode() {
            return code;
        }

        int getResId() {
            return resId;
        }
    }
}
