package com.sytarel.timeprints.qualitygoods.adapter;

import android.content.Context;

/**
 * The list divider of mine.adapter.LinearDecor with a choosable thickness: the 2-argument form
 * draws the usual 1 px divider, the 3-argument form one itemSize px thick (e.g. 16 px between the
 * home tabs).
 */
public class LinearDecor extends com.sytarel.timeprints.mine.adapter.LinearDecor {

    public LinearDecor(Context context, int orientation) {
        super(context, orientation);
    }

    public LinearDecor(Context context, int orientation, int itemSize) {
        super(context, orientation);
        mItemSize = itemSize;
    }
}
