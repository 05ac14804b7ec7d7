/*
 * Picks a page template by narrowing a template list step by step. getTemplate counts the page's
 * images by shape and its text items, and filters by template type and page type. It then keeps
 * templates whose image and text box counts match and, where several remain, whose landscape,
 * portrait and square box counts match too. It returns the first survivor, a random one when the
 * page has neither images nor text, or null when nothing fits. getTemplateList applies only the
 * type and page type filters and returns the whole list.
 */
package com.sytarel.timeprints.editbook.utils;

import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FilterTemplateUtil {

    public static BookTemplate getTemplate(List templates, BookData book, boolean isNull) {
        int type = book.getType();
        int pageType = book.getPageType();
        List<ImageBeanData> portraitImageList = book.getPortraitImageList();
        List<ImageBeanData> landscapeImageList = book.getLandscapeImageList();
        List<ImageBeanData> sqaureImageList = book.getSquareImageList();

        // Missing lists count as zero, but book itself must not be null, because it is read before
        // the null check on templates.
        int portraitNum = portraitImageList == null ? 0 : portraitImageList.size();
        int landscapeNum = landscapeImageList == null ? 0 : landscapeImageList.size();
        int sqaureNum = sqaureImageList == null ? 0 : sqaureImageList.size();

        int imageCount = portraitNum + landscapeNum + sqaureNum;
        int textCount = book.getTextBeanList() == null ? 0 : book.getTextBeanList().size();

        if (null == templates) return null;
        BookTemplate template = null; // 要返回的模板

        List<BookTemplate> result = getTypeList(templates, type);
        // Unlike getTemplateList, this runs the page type filter for every template type whenever
        // pageType is non-zero.
        if (pageType != 0) {
            result = getPageTypeList(result, pageType);
        }
        // 只有文字
        if (imageCount <= 0 && textCount > 0) {
            // Only the text box count is compared in this branch; a template's image box count is
            // not checked.
            result = getTextBoxList(result, textCount);
            if (result.size() >= 1) {
                return result.get(0);
            }

        } else if (imageCount > 0 && textCount <= 0) {
            result = getImageBoxList(result, imageCount, portraitNum, landscapeNum, sqaureNum);
            if (result.size() >= 1) {
                return result.get(0);
            }

        } else if (imageCount > 0 && textCount > 0) {
            result = getImageAndTextBoxList(result, imageCount, textCount, portraitNum, landscapeNum, sqaureNum);
            if (result.size() >= 1) {
                return result.get(0);
            }
        } else {
            // 无图片无文字  找出无图片的纯色模板
            if (!isNull) {
                result = getImageBoxList(result, 0, 0, 0, 0);
            }
            if (result.size() >= 1) {
                return result.get(new Random().nextInt(result.size()));
            }
        }
        return template;
    }

    /**
     * Types 1, 3, 5 and 6 equal ConstantUtil.Type FRONTCOVER, FRONTFOLD, BOOKSPINE and FLYLEAF,
     * and for these the page type filter is skipped.
     */
    public static List<BookTemplate> getTemplateList(List templates, int type, int pageType) {
        List<BookTemplate> result;
        // 封面、前扉页、书脊、封底不按页面类型过滤
        if (type != 1 && type != 3 && type != 5 && type != 6) {
            result = getTypeList(templates, type);
            result = getPageTypeList(result, pageType);
        } else {
            result = getTypeList(templates, type);
        }
        return result;
    }

    //  Type过滤
    private static List<BookTemplate> getTypeList(List<BookTemplate> list, int type) {

        // The raw list must hold only BookTemplate objects; anything else fails with a
        // ClassCastException when getType is called.
        List<BookTemplate> resultList = new ArrayList<>();
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            if (type == list.get(i).getType()) {
                resultList.add(list.get(i));
            }
        }
        return resultList;
    }

    //  pageType过滤
    private static List<BookTemplate> getPageTypeList(List<BookTemplate> list, int pageType) {

        List<BookTemplate> resultList = new ArrayList<>();
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            BookTemplate bookTemplate = list.get(i);
            // A template with page type 1 passes for any requested page type, so a pageType of 2
            // keeps templates of page type 2 and 1.
            if (pageType == bookTemplate.getPageType() || 1 == bookTemplate.getPageType()) {
                resultList.add(bookTemplate);
            }
        }
        return resultList;
    }

    //  图片过滤
    private static List<BookTemplate> getImageBoxList(List<BookTemplate> list, int imageNum, int PlNum, int linNum, int sqaNum) {
        List<BookTemplate> resultList = new ArrayList<>();
        int listSize = list.size();
        // 图片数量过滤
        for (int i = 0; i < listSize; i++) {
            if (imageNum == list.get(i).getImageBoxCount()) {
                resultList.add(list.get(i));
            }
        }
        List<BookTemplate> result = new ArrayList<>();
        // With zero or one exact count match there is nothing to refine, so the list is returned
        // as it is.
        if (resultList.size() > 1) {
            result = getPLSList(resultList, PlNum, linNum, sqaNum);
        } else {
            result = resultList;
        }
        return result;
    }

    //  文字过滤
    private static List<BookTemplate> getTextBoxList(List<BookTemplate> list, int textNum) {
        List<BookTemplate> resultList = new ArrayList<>();
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            if (textNum == list.get(i).getTextBoxCount()) {
                resultList.add(list.get(i));
            }
        }
        return resultList;
    }

    //  图片和文字过滤
    private static List<BookTemplate> getImageAndTextBoxList(List<BookTemplate> list, int imageNum, int textNum, int PlNum, int linNum, int sqaNum) {
        List<BookTemplate> resultList = new ArrayList<>();
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            if (imageNum == list.get(i).getImageBoxCount()
                    && textNum == list.get(i).getTextBoxCount()) {
                resultList.add(list.get(i));
            }
        }
        List<BookTemplate> result = new ArrayList<>();
        if (resultList.size() > 1) {
            result = getPLSList(resultList, PlNum, linNum, sqaNum);
        } else {
            result = resultList;
        }
        return result;
    }

    //  获取竖图 横图 方图集合
    private static List<BookTemplate> getPLSList(List<BookTemplate> list, int PlNum, int linNum, int sqaNum) {
        List<BookTemplate> resultList = new ArrayList<>();
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            BookTemplate bookTemplate = list.get(i);
            int linNum_ = bookTemplate.getLandscapeImageBoxList().size();
            int PlNum_ = bookTemplate.getPortraitImageBoxList().size();
            int sqaNum_ = bookTemplate.getSquareImageBoxList().size();
            // Each of the three box lists on a template must be non-null. For example, a page with
            // 2 portrait images and 1 landscape image keeps a template with 2 portrait boxes and 1
            // landscape box, and drops one with 3 portrait boxes.
            if (PlNum_ == PlNum && linNum == linNum_ && sqaNum == sqaNum_) {
                resultList.add(bookTemplate);
            }
        }
        // When no template matches the shapes, the whole count-matched list comes back, so
        // getTemplate still takes its first entry rather than returning null.
        if (resultList.size() == 0) {
            return list;
        } else {
            return resultList;
        }
    }
}
