package com.sytarel.timeprints.galleryfianl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Options of one picker session, made with {@link Builder}. Whether the session picks one photo or
 * several is decided by {@link GalleryFinal} when the picker is opened.
 */
public class FunctionConfig implements Serializable {

    private boolean mutiSelect;
    private final int maxSize;
    // Recorded with the session; the pickers of this app offer no rotating or cropping step.
    private final boolean enableRotate;
    private final boolean rotateReplaceSource;
    private final boolean enableCrop;
    private final boolean cropSquare;
    /**
     * Paths to show as already chosen when the photos are listed; PhotoTools empties it once read.
     */
    private final ArrayList<String> selectedList = new ArrayList<>();
    /**
     * Paths left out of the photo list.
     */
    private final ArrayList<String> filterList = new ArrayList<>();

    private FunctionConfig(Builder builder) {
        this.maxSize = builder.maxSize;
        this.enableRotate = builder.enableRotate;
        this.rotateReplaceSource = builder.rotateReplaceSource;
        this.enableCrop = builder.enableCrop;
        this.cropSquare = builder.cropSquare;
    }

    void setMutiSelect(boolean mutiSelect) {
        this.mutiSelect = mutiSelect;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    /**
     * 最多可选的张数
     */
    public int getMaxSize() {
        return maxSize;
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    public List<String> getFilterList() {
        return filterList;
    }

    public static class Builder {
        private int maxSize;
        private boolean enableRotate;
        private boolean rotateReplaceSource;
        private boolean enableCrop;
        private boolean cropSquare;

        /**
         * 多选时最多可选的张数
         */
        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setEnableRotate(boolean enableRotate) {
            this.enableRotate = enableRotate;
            return this;
        }

        /**
         * 旋转后是否覆盖原图
         */
        public Builder setRotateReplaceSource(boolean rotateReplaceSource) {
            this.rotateReplaceSource = rotateReplaceSource;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            this.enableCrop = enableCrop;
            return this;
        }

        /**
         * 裁剪为正方形
         */
        public Builder setCropSquare(boolean cropSquare) {
            this.cropSquare = cropSquare;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
