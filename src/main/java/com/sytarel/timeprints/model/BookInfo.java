/*
 * Describes a book page layout in public fields: book width and height, a ration value, a list of
 * text areas (Word) and a list of image boxes (ImgBox), each image box holding an inner Img.
 * Callers read and write the fields directly. The toString methods exist only to print these
 * values.
 */
package com.sytarel.timeprints.model;

import java.util.List;

public class BookInfo {
    public int bookWith;
    public int bookHeight;
    /**
     * This value is only stored here; nothing in the class computes it from the width and height.
     */
    public float ration;

    /**
     * Both lists start as null until a caller or parser assigns them.
     */
    public List<Word> words;
    public List<ImgBox> imgBoxs;


    public static class ImgBox {
        public int imgBoxHeight;
        public int imgBoxWidth;
        public int pointX;
        public int pointY;
        /**
         * The inner image has its own pointX and pointY, separate from the box's; nothing here
         * relates the two coordinate pairs.
         */
        public Img img;

        @Override
        public String toString() {
            return "ImgBox{" +
                    "imgBoxHeight=" + imgBoxHeight +
                    ", imgBoxWidth=" + imgBoxWidth +
                    ", pointX=" + pointX +
                    ", pointY=" + pointY +
                    ", img=" + img +
                    '}';
        }

        public static class Img {
            public int imgHeight;
            public int imgWidth;
            public int pointX;
            public int pointY;

            @Override
            public String toString() {
                return "Img{" +
                        "imgHeight=" + imgHeight +
                        ", imgWidth=" + imgWidth +
                        ", pointX=" + pointX +
                        ", pointY=" + pointY +
                        '}';
            }
        }
    }

    public static class Word {
        public int workHeight;
        public int workWidth;
        public int pointX;
        public int pointY;
        /**
         * maxLine and maxLength are stored limits only; nothing in this class applies them to
         * text.
         */
        public int maxLine;
        public int maxLength;
        public double pt;
        public String color;

        @Override
        public String toString() {
            // The color string is printed in single quotes so that a null or empty value can be
            // told apart in logs.
            return "Word{" +
                    "workHeight=" + workHeight +
                    ", workWidth=" + workWidth +
                    ", pointX=" + pointX +
                    ", pointY=" + pointY +
                    ", maxLine=" + maxLine +
                    ", maxLength=" + maxLength +
                    ", pt=" + pt +
                    ", color='" + color + '\'' +
                    '}';
        }
    }
}
