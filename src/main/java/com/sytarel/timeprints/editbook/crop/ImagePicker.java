package com.sytarel.timeprints.editbook.crop;

/**
 * Settings of the photo crop frame, shared between the photo editor and its crop view: the frame
 * style and the frame size the editor worked out for the current image box.
 */
public class ImagePicker {

    private static ImagePicker instance;

    private final CropImageViewVertical.Style style = CropImageViewVertical.Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;

    protected ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    /**
     * 裁剪框样式, a rectangle like the book's image boxes
     */
    public CropImageViewVertical.Style getStyle() {
        return style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }
}
