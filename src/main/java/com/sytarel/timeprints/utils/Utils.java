/*
 * Helpers for an image fingerprint for uploads, for measuring text and ListViews, for checking
 * whether WeChat is installed, and for turning null strings into empty ones.
 * encodeBase64FileAndMd5 streams the file through a Base64 encoder into an MD5 digest whose output
 * bytes are discarded, so the whole file never sits in memory.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /**
     * MD5 (lowercase hex) of the Base64 text of the photo file at imageBeanData.getUrl(); the
     * server uses it to recognise an image it already has. "" when the file cannot be read.
     */
    public static String encodeBase64FileAndMd5(ImageBeanData imageBeanData) {
        if (imageBeanData == null || imageBeanData.getUrl() == null) {
            return "";
        }
        File file = new File(imageBeanData.getUrl());
        if (!file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The chain is Base64, then the MD5 digest, then a discarding sink, so the digest sees
            // the Base64 text rather than the raw bytes.
            Base64OutputStream base64 = new Base64OutputStream(
                    new DigestOutputStream(new NullOutputStream(), md5), Base64.NO_WRAP);
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                base64.write(buffer, 0, n);
            }
            // close flushes the encoder's last partial group and padding into the digest;
            // digesting earlier would miss them.
            base64.close();
            return MD5.toHexString(md5.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            ILogger.e(e);
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Height in px that the text takes when laid out at the given width. */
    public static int getTextHeight(String text, TextPaint textPaint, int width, Layout.Alignment align,
                                    float spacingMult, float spacingAdd, boolean includePad) {
        // Negative widths become 0, and null text is laid out as empty, which still gives one
        // line's height.
        StaticLayout layout = new StaticLayout(text == null ? "" : text, textPaint, Math.max(0, width), align,
                spacingMult, spacingAdd, includePad);
        return layout.getHeight();
    }

    /** True when WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gives a ListView (inside a ScrollView) the full height of all its rows, so it does not
     * scroll by itself.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Rows are measured at most as wide as the list, or as the screen while the list is
        // unmeasured and reports width 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth()
                : listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // UNSPECIFIED lets each row report its full natural height.
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 120 px, 2 px dividers and 10 px padding top and bottom give 360 +
        // 4 + 20 = 384 px; n rows have n - 1 dividers.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /** The text to show for a possibly missing server string: "" for null. */
    public static String getTextContent(String text) {
        return text == null ? "" : text;
    }

    /**
     * End of the digest chain; it discards all bytes, since only the MD5 is needed.
     */
    private static class NullOutputStream extends java.io.OutputStream {
        @Override
        public void write(int b) {
        }

        @Override
        public void write(byte[] b, int off, int len) {
        }
    }
}
