/*
 * Shared constants for book and lantern types, the edit page's delete, replace and edit actions,
 * photo states 1 to 6, and an image query suffix.
 */
package com.sytarel.timeprints.utils;

/**
 * 常量工具类
 */
public interface ConstantValue {
    /**
     * 版本类型
     */
    int BOOKTYPE = 1;
    int LANTERNTYPE = 2;

    String IMAGEVIEW2 = "?imageView2/2/w/100/h/100/interlace/1/q/100";
    /**
     * 编辑页: 处理类型
     */
    int DEAL_DELETE = 0X01;
    int DEAL_REPLACE = 0X02;
    int DEAL_EDIT = 0X03;

    //照片状态
    int PHOTO_1 = 1;
    int PHOTO_2 = 2;
    int PHOTO_3 = 3;
    int PHOTO_4 = 4;
    int PHOTO_5 = 5;
    int PHOTO_6 = 6;
}
