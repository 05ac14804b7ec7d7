package com.sytarel.timeprints.editbook.crop;

/**
 * The crop-frame settings of the vertical photo editor (EditPhotoVerticalActivity). Same settings
 * as {@link ImagePicker}, kept in a separate instance so the two editors never share a frame size.
 */
public class ImagePickerVertical extends ImagePicker {

    private static ImagePickerVertical instance;

    private ImagePickerVertical() {
    }

    public static ImagePickerVertical getInstance() {
        if (instance == null) {
            synchronized (ImagePickerVertical.class) {
                if (instance == null) {
                    instance = new ImagePickerVertical();
                }
            }
        }
        return instance;
    }
}
