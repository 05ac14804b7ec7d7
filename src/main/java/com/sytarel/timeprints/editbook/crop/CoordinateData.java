package com.sytarel.timeprints.editbook.crop;

import java.io.Serializable;

/**
 * Where a photo sits in its box.
 */
public class CoordinateData {

    /**
     * Photo placement in float precision. As upload data: the photo's offset (x, y) and size in
     * template (box) units plus its rotation. As local data: the crop rectangle in source pixels,
     * the rotation, the photo's scale against the crop frame (currentHorizontal/VerticalScale),
     * its offset as a fraction of the frame (xSize, ySize) and the crop view's matrix, from which
     * the editor restores the photo.
     */
    public static class CoordinateFloatData implements Serializable {
        private float x;
        private float y;
        private float width;
        private float height;
        private int rotation;
        private float currentHorizontalScale;
        private float currentVerticalScale;
        private float xSize;
        private float ySize;
        private float[] matrixValue;
        // Template units per source pixel, for the blur check of a cropped photo.
        private float baseWidthScale;
        private float baseHeightScale;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public int getRotation() {
            return rotation;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public float getCurrentHorizontalScale() {
            return currentHorizontalScale;
        }

        public void setCurrentHorizontalScale(float currentHorizontalScale) {
            this.currentHorizontalScale = currentHorizontalScale;
        }

        public float getCurrentVerticalScale() {
            return currentVerticalScale;
        }

        public void setCurrentVerticalScale(float currentVerticalScale) {
            this.currentVerticalScale = currentVerticalScale;
        }

        public float getxSize() {
            return xSize;
        }

        public void setxSize(float xSize) {
            this.xSize = xSize;
        }

        public float getySize() {
            return ySize;
        }

        public void setySize(float ySize) {
            this.ySize = ySize;
        }

        public float[] getMatrixValue() {
            return matrixValue;
        }

        public void setMatrixValue(float[] matrixValue) {
            this.matrixValue = matrixValue;
        }

        public float getBaseWidthScale() {
            return baseWidthScale;
        }

        public float getBaseHeightScale() {
            return baseHeightScale;
        }

        /**
         * Records how many template units one source pixel of the crop covers, given the size
         * of the box the crop fills (the crop rectangle must already be set).
         */
        public void setBaseScale(int boxWidth, int boxHeight) {
            baseWidthScale = width > 0 ? boxWidth / width : 0;
            baseHeightScale = height > 0 ? boxHeight / height : 0;
        }
    }

    /**
     * Photo placement in whole template units (the default fit of a photo into its box).
     */
    public static class CoordinateIntData implements Serializable {
        private int x;
        private int y;
        private int width;
        private int height;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
