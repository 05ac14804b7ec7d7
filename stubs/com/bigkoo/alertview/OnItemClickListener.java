// Stand-in for the alertview library (not served on Maven Central): the click callback of AlertView.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /**
     * position: index among the destructive buttons followed by the other buttons (so with no
     * destructive buttons, the index into the "others" array); AlertView.CANCELPOSITION (-1) for
     * the cancel button.
     */
    void onItemClick(Object o, int position);
}
