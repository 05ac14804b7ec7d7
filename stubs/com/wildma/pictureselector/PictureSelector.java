// Stand-in for the PictureSelector library (not served on Maven Central): starts
// PictureSelectActivity, which lets the user take a photo or pick one from the gallery, optionally
// crops it, and returns to the caller's onActivityResult(requestCode, RESULT_OK, data) with
// data.getParcelableExtra(PICTURE_RESULT) = PictureBean and, when cropped, the cropped Bitmap as
// extra "data". A cancelled pick returns RESULT_CANCELED with no data.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    public static final String PICTURE_RESULT = "picture_result";

    static final String EXTRA_CUT = "cut";
    static final String EXTRA_CUT_WIDTH = "cut_width";
    static final String EXTRA_CUT_HEIGHT = "cut_height";
    static final String EXTRA_RATIO_WIDTH = "ratio_width";
    static final String EXTRA_RATIO_HEIGHT = "ratio_height";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * cut: crop the picture (centre crop to ratioWidth:ratioHeight, scaled to cropWidth x
     * cropHeight px).
     */
    public void selectPicture(boolean cut, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        Intent intent = new Intent(activity, PictureSelectActivity.class);
        intent.putExtra(EXTRA_CUT, cut);
        intent.putExtra(EXTRA_CUT_WIDTH, cropWidth);
        intent.putExtra(EXTRA_CUT_HEIGHT, cropHeight);
        intent.putExtra(EXTRA_RATIO_WIDTH, ratioWidth);
        intent.putExtra(EXTRA_RATIO_HEIGHT, ratioHeight);
        activity.startActivityForResult(intent, requestCode);
    }
}
