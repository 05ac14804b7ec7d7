package com.sytarel.timeprints.editbook.bean.bookTemplate;

import com.sytarel.timeprints.editbook.bean.UrlsBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page layout of a book type: its size in template units, its photo frames grouped by the
 * photo shape they suit (landscape / portrait / square) and its text frames. type is the kind of
 * page it is for (cover, spine, inner page, ...), pageType the side (1 fits either side); banner
 * templates are left out of the lists offered to the user.
 */
public class BookTemplate implements Serializable {
    private int templateId;
    private int type;
    private int pageType;
    private int width;
    private int height;
    private ThumbImage thumbImage;
    private boolean banner;
    private List<ImageBox> landscapeImageBoxList;
    private List<ImageBox> portraitImageBoxList;
    private List<ImageBox> squareImageBoxList;
    private List<TextBox> textBoxList;

    public int getTemplateId() {
        return templateId;
    }

    public int getType() {
        return type;
    }

    public int getPageType() {
        return pageType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ThumbImage getThumbImage() {
        return thumbImage;
    }

    public boolean isBanner() {
        return banner;
    }

    public List<ImageBox> getLandscapeImageBoxList() {
        return landscapeImageBoxList;
    }

    public List<ImageBox> getPortraitImageBoxList() {
        return portraitImageBoxList;
    }

    public List<ImageBox> getSquareImageBoxList() {
        return squareImageBoxList;
    }

    public List<TextBox> getTextBoxList() {
        return textBoxList;
    }

    public int getImageBoxCount() {
        return size(landscapeImageBoxList) + size(portraitImageBoxList) + size(squareImageBoxList);
    }

    public int getTextBoxCount() {
        return size(textBoxList);
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    // A page keeps its own copy of its template (pages are saved and restored as JSON), so the
    // template of a page is found in the template list by id.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookTemplate)) {
            return false;
        }
        return templateId == ((BookTemplate) o).templateId;
    }

    @Override
    public int hashCode() {
        return templateId;
    }

    /** The template's preview picture, with the addresses of its sizes. */
    public static class ThumbImage implements Serializable {
        private UrlsBean urls;

        public UrlsBean getUrls() {
            return urls;
        }
    }
}
