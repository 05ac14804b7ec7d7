package com.sytarel.timeprints.editbook.comment;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sytarel.timeprints.R;

import org.xml.sax.XMLReader;

/**
 * Turns the names in a comment line into links for Html.fromHtml: text inside
 * &lt;commentator&gt;…&lt;/commentator&gt; (who wrote the comment) and &lt;receiver&gt;…&lt;/receiver&gt;
 * (who was answered) is coloured and reports taps to the {@link OnCommentClickListener} with the
 * name. Any other unknown tag is left out, as Html does by default. The TextView needs a
 * LinkMovementMethod for the taps to arrive.
 */
public class CustomTagHandler implements Html.TagHandler {

    public static final String TAG_COMMENTATOR = "commentator";
    public static final String TAG_RECEIVER = "receiver";

    /** Read for the colour when a name is drawn: the handler is made before its activity is set up. */
    private final Context context;
    private final OnCommentClickListener listener;
    private int commentatorStart;
    private int receiverStart;

    public CustomTagHandler(Context context, OnCommentClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (TAG_COMMENTATOR.equalsIgnoreCase(tag)) {
            if (opening) {
                commentatorStart = output.length();
            } else {
                markName(output, commentatorStart, true);
            }
        } else if (TAG_RECEIVER.equalsIgnoreCase(tag)) {
            if (opening) {
                receiverStart = output.length();
            } else {
                markName(output, receiverStart, false);
            }
        }
    }

    private void markName(Editable output, int start, final boolean isCommentator) {
        int end = output.length();
        if (end <= start) {
            return;
        }
        final String name = output.subSequence(start, end).toString();
        output.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener == null) {
                    return;
                }
                if (isCommentator) {
                    listener.onCommentatorClick(widget, name);
                } else {
                    listener.onReceiverClick(widget, name);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.CN1));
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 评论人 / 被回复人 的点击
     */
    public interface OnCommentClickListener {
        void onCommentatorClick(View view, String name);

        void onReceiverClick(View view, String name);
    }
}
