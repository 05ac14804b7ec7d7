/*
 * Holds the editable content of one page: the images and texts that fill a template's boxes, plus
 * page labels, type codes and the template itself. setTemplate is the main entry point. It records
 * the template and pads or trims the image and text lists so their sizes match the template's box
 * counts, handing back trimmed images that had a url. save trims again against the current
 * template but never pads. The image and text lists are created lazily when first read, so their
 * getters never return null, and the per-orientation lists are rebuilt from imgBeanList on each
 * call.
 */
package com.sytarel.timeprints.editbook.bean.book;

import android.text.TextUtils;

import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 模版图片文字数据内容
 */

public class BookData implements Serializable {


    /*标签*/
    private String pageTag;

    /*底部栏内容*/
    private String bottomStr;

    /*预览下标*/
    private int pageIndex;

    private List<ImageBeanData> imgBeanList;    //要替换的图片

    private List<ImageBeanData> landscapeImageList;
    private List<ImageBeanData> portraitImageList;
    private List<ImageBeanData> squareImageList;

    /*限制图片数量描述*/
    private String imgCountDesp;

    /**
     * Rebuilt from imgBeanList on every call by filtering image type 0, and the field only keeps
     * the last result. The portrait and square getters below do the same with types 1 and 2.
     */
    public List<ImageBeanData> getLandscapeImageList() {
        landscapeImageList = getImageListByImageType(0);
        return landscapeImageList;
    }

    public List<ImageBeanData> getPortraitImageList() {
        portraitImageList = getImageListByImageType(1);
        return portraitImageList;
    }

    public List<ImageBeanData> getSquareImageList() {
        squareImageList = getImageListByImageType(2);
        return squareImageList;
    }


    /**
     * 根据图片类型选出图片列表
     */
    public List<ImageBeanData> getImageListByImageType(int imageType) {
        // Builds a new list of the images whose type equals imageType, in their original order.
        // For example, types 0,2,0 asked for 0 give the first and third entries. Changing the
        // returned list does not change imgBeanList.
        List<ImageBeanData> list = getImgBeanList();
        int count = list.size();
        List<ImageBeanData> li = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (list.get(i).getImageType() == imageType) {
                li.add(list.get(i));
            }
        }
        return li;
    }

    /**
     * Creates the list lazily so callers and setTemplate can always add to it. After
     * setImgBeanList(null), the next read starts a fresh empty list.
     */
    public List<ImageBeanData> getImgBeanList() {
        if (imgBeanList == null) {
            imgBeanList = new ArrayList<>();
        }
        return imgBeanList;
    }

    public void setImgBeanList(List<ImageBeanData> imgBeanList) {
        this.imgBeanList = imgBeanList;
    }

    /**
     * Uses the same lazy creation as getImgBeanList, so the text list is never null when read
     * through here.
     */
    public List<TextBeanData> getTextBeanList() {
        if (textBeanList == null) {
            textBeanList = new ArrayList<>();
        }
        return textBeanList;
    }

    public void setTextBeanList(List<TextBeanData> textBeanList) {
        this.textBeanList = textBeanList;
    }

    private List<TextBeanData> textBeanList;    //要替换的文字

    private int type;                   //页面类型


    private int pageType;               //当前页模版item类型

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getMaxImgCount() {
        return maxImgCount;
    }

    public void setMaxImgCount(int maxImgCount) {
        this.maxImgCount = maxImgCount;
    }

    private int maxImgCount;      //可选择最大图片数

    public String getImgCountDesp() {
        return imgCountDesp;
    }

    public void setImgCountDesp(String imgCountDesp) {
        this.imgCountDesp = imgCountDesp;
    }

    private BookTemplate template;

    public BookTemplate getTemplate() {
        return template;
    }

    /**
     * Reused buffer for the images that setTemplate drops. Each call clears it, so a list a caller
     * got earlier is emptied and refilled by the next call.
     */
    ArrayList<ImageBeanData> imageBeanDatas = new ArrayList<>();

    /**
     * 设置模板，按新模板的图片框和文字框数量增减图片和文字数据。
     *
     * @param template template
     * @return 删除的有地址的图片
     */
    public ArrayList<ImageBeanData> setTemplate(BookTemplate template) {
        // A null template changes nothing and returns null rather than an empty list.
        if (template == null) {
            return null;
        }
        // Switching to a template with a different id clears each image's local data, upload data
        // and edit flag, but keeps the images and their urls. Applying the same id again leaves
        // them untouched.
        if (this.template != null) {  //说明是替换模板
            if (this.template.getTemplateId() != template.getTemplateId()) { //前后模板id不同
                resetImageBeanData();
            }
        }
        this.template = template;
        setTemplateId(template.getTemplateId());

        // list is the same object as imgBeanList, so adding or removing below changes list.size()
        // while the loops run.
        List<ImageBeanData> list = getImgBeanList();//旧图片集合
        // Counts every image box of the new template whatever its orientation, because only the
        // total decides the sizing.
        List nlist = new ArrayList<>();//新图片框集合
        nlist.addAll(template.getLandscapeImageBoxList());
        nlist.addAll(template.getPortraitImageBoxList());
        nlist.addAll(template.getSquareImageBoxList());

        imageBeanDatas.clear();


        //按照新模板图片集合进行加减，调整旧图片集合
        if (list.size() < nlist.size()) {
            // Pads with empty ImageBeanData at the end. For example, 2 old images and 5 boxes add
            // 3 blank entries, and the existing images keep their slots.
            int count = nlist.size() - list.size();
            for (int i = 0; i < count; i++) {
                imgBeanList.add(new ImageBeanData());
            }
        } else if (list.size() > nlist.size()) {
            int count = list.size() - nlist.size();
            for (int i = 0; i < count; i++) {
                // Always removes the current last element, since list shrinks with each removal.
                // For example, 5 images and 3 boxes drop entries 4 and then 3, and those with a
                // non-empty url are collected for the caller.
                ImageBeanData imgBean = imgBeanList.remove(list.size() - 1);
                if (!TextUtils.isEmpty(imgBean.getUrl())) {//记录被移除的有地址的图片
                    imageBeanDatas.add(imgBean);
                }
            }
        }

        // Texts follow the same pad-or-trim rule against the template's text boxes, but trimmed
        // texts are discarded without being reported.
        List<TextBeanData> tlist = getTextBeanList();
        List nlist2 = template.getTextBoxList();
        if (tlist.size() < nlist2.size()) {
            int count = nlist2.size() - tlist.size();
            for (int i = 0; i < count; i++) {
                textBeanList.add(new TextBeanData());
            }
        } else if (tlist.size() > nlist2.size()) {
            int count = tlist.size() - nlist2.size();
            for (int i = 0; i < count; i++) {
                textBeanList.remove(tlist.size() - 1);
            }
        }
        // Holds only removed images whose url is non-empty, and is empty when nothing was trimmed.
        return imageBeanDatas;
    }

    private void resetImageBeanData() {
        if (imgBeanList != null) {
            for (int i = 0; i < imgBeanList.size(); i++) {
                imgBeanList.get(i).setLocalData(null);
                imgBeanList.get(i).setUploadData(null);
                imgBeanList.get(i).setIsEdit(false);
            }
        }
    }

    private int templateId;

    /**
     * The attached template's id overrides the stored field, so setTemplateId only has an effect
     * while no template is set.
     */
    public int getTemplateId() {
        if (template != null) {
            templateId = template.getTemplateId();
        }
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public String getBottomStr() {
        return bottomStr;
    }

    public void setBottomStr(String bottomStr) {
        this.bottomStr = bottomStr;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /*保存*/
    public void save() {
        List<ImageBeanData> list = getImgBeanList();
        List nlist = new ArrayList<>();
        nlist.addAll(template.getLandscapeImageBoxList());
        nlist.addAll(template.getPortraitImageBoxList());
        nlist.addAll(template.getSquareImageBoxList());
        if (list.size() > nlist.size()) {
            int count = list.size() - nlist.size();
            for (int i = 0; i < count; i++) {
                imgBeanList.remove(list.size() - 1);
            }
        }

        List<TextBeanData> tlist = getTextBeanList();
        List nlist2 = template.getTextBoxList();
        if (tlist.size() > nlist2.size()) {
            int count = tlist.size() - nlist2.size();
            for (int i = 0; i < count; i++) {
                textBeanList.remove(tlist.size() - 1);
            }
        }
    }
}
