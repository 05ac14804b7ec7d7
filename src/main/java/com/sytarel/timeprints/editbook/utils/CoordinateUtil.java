/*
 * Computes where an image sits inside a box when it is scaled evenly to cover the whole box and
 * centered, and returns the offset and scaled size as integers.
 */
package com.sytarel.timeprints.editbook.utils;

import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.crop.CoordinateData;

public class CoordinateUtil {

    // 将图片等比缩放至铺满图框，并居中
    public static CoordinateData.CoordinateIntData getDefaultCoordinate(ImageBeanData image, int boxW, int boxH){

        int w = image.getWidth();
        int h = image.getHeight();


        float dstW = w;
        float dstH = h;

        // Taking the larger ratio makes both sides at least as big as the box. For example, a
        // 400x200 image in a 100x100 box gives max(0.25, 0.5) = 0.5, so the image becomes 200x100
        // with dx = -50 and dy = 0. The offsets are zero or negative, and the casts truncate
        // toward zero.
        float scale = Math.max(boxW * 1.0f /dstW,
                boxH * 1.0f /dstH );

        dstW *= scale;
        dstH *= scale;


        int dx = (int) ((boxW-dstW)/2);
        int dy = (int) ((boxH-dstH)/2);
        CoordinateData.CoordinateIntData intCoordinate = new CoordinateData.CoordinateIntData();
        intCoordinate.setX(dx);
        intCoordinate.setY(dy);
        intCoordinate.setWidth((int) dstW);

        intCoordinate.setHeight((int) dstH);

        return intCoordinate;
    }

}
