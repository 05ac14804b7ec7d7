/*
 * Holds, as a process-wide singleton, the book templates and the per-slot image-box limits used
 * when templates are swapped. setOrginalBookTemplateList must run first: it stores the non-banner
 * templates and, for each slot (types 1, 3, 5 and 6, and type 7 split into left and right),
 * records the largest image-box count and a comma list of the distinct counts.
 * getMaxImageBoxSizeByType and getAppropriateImageBoxSizeByType then look these up with the same
 * type and side codes. insertTemplateList separately saves a template list as JSON in
 * MySharedpreferences, keyed by book type.
 */
package com.sytarel.timeprints.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.utils.FilterTemplateUtil;

import java.util.ArrayList;
import java.util.List;

public class TemplateManager {

    /**
     * Created lazily by getInstance; nothing in the class resets this reference.
     */
    private static TemplateManager templateManager;

    private List<BookTemplate> orginalBookTemplateList;


    /**
     * Largest image-box count for each slot; it is 0 when that slot has no template.
     */
    private int maxFrontCoverCount;

    private int maxfrontFlapCount;

    private int maxSpineCount;

    private int maxTitlePageCount;

    private int maxLeftPageCount;

    private int maxRightPageCount;


    //正文右页对应的模板备选图片数量
    private String alternativeRightPageCount;


    /**
     * Comma-separated distinct image-box counts for each slot, written as a side effect of
     * getMaxImageBoxSize. They stay null until setOrginalBookTemplateList runs, and the public
     * setters can overwrite them afterwards.
     */
    private String alternativefrontCoverCount;
    private String alternativefrontFlapCount;
    private String alternativeSpineCount;
    private String alternativeTitlePageCount;

    private String alternativeLeftPageCount;

    public List<BookTemplate> getOrginalBookTemplateList() {
        return orginalBookTemplateList;
    }

    public int getMaxFrontCoverCount() {
        return maxFrontCoverCount;
    }

    public int getMaxfrontFlapCount() {
        return maxfrontFlapCount;
    }

    public int getMaxSpineCount() {
        return maxSpineCount;
    }

    public int getMaxTitlePageCount() {
        return maxTitlePageCount;
    }

    public int getMaxLeftPageCount() {
        return maxLeftPageCount;
    }

    public int getMaxRightPageCount() {
        return maxRightPageCount;
    }

    public String getAlternativeRightPageCount() {
        return alternativeRightPageCount;
    }

    public void setAlternativeRightPageCount(String alternativeRightPageCount) {
        this.alternativeRightPageCount = alternativeRightPageCount;
    }

    public String getAlternativefrontCoverCount() {
        return alternativefrontCoverCount;
    }

    public void setAlternativefrontCoverCount(String alternativefrontCoverCount) {
        this.alternativefrontCoverCount = alternativefrontCoverCount;
    }

    public String getAlternativefrontFlapCount() {
        return alternativefrontFlapCount;
    }

    public void setAlternativefrontFlapCount(String alternativefrontFlapCount) {
        this.alternativefrontFlapCount = alternativefrontFlapCount;
    }

    public String getAlternativeSpineCount() {
        return alternativeSpineCount;
    }

    public void setAlternativeSpineCount(String alternativeSpineCount) {
        this.alternativeSpineCount = alternativeSpineCount;
    }

    public String getAlternativeTitlePageCount() {
        return alternativeTitlePageCount;
    }

    public void setAlternativeTitlePageCount(String alternativeTitlePageCount) {
        this.alternativeTitlePageCount = alternativeTitlePageCount;
    }

    public String getAlternativeLeftPageCount() {
        return alternativeLeftPageCount;
    }

    public void setAlternativeLeftPageCount(String alternativeLeftPageCount) {
        this.alternativeLeftPageCount = alternativeLeftPageCount;
    }


    /**
     * 对应类型的模板对应的最大图片的数量
     * 封面，环衬，环衬扉
     *
     * @param orginalBookTemplateList
     */

    public void setOrginalBookTemplateList(
            List<BookTemplate> orginalBookTemplateList) {
        // The field keeps only non-banner templates, but the six counts below are computed from
        // the parameter as passed, because the parameter name shadows the field. Type 7 with 2 and
        // 3 selects the left and right body pages, which getMaxImageBoxSize tags as -1 and -2.
        this.orginalBookTemplateList = getNotBannerTemplateList(orginalBookTemplateList);
        maxFrontCoverCount = getMaxImageBoxSize(1, FilterTemplateUtil.getTemplateList(orginalBookTemplateList, 1, 0));
        maxfrontFlapCount = getMaxImageBoxSize(3, FilterTemplateUtil.getTemplateList(orginalBookTemplateList, 3, 0));
        maxSpineCount = getMaxImageBoxSize(5, FilterTemplateUtil.getTemplateList(orginalBookTemplateList, 5, 0));
        maxTitlePageCount = getMaxImageBoxSize(6, FilterTemplateUtil.getTemplateList(orginalBookTemplateList, 6, 0));
        maxLeftPageCount = getMaxImageBoxSize(-1, FilterTemplateUtil.getTemplateList(orginalBookTemplateList, 7, 2));
        maxRightPageCount = getMaxImageBoxSize(-2, FilterTemplateUtil.getTemplateList(orginalBookTemplateList, 7, 3));

    }

    /**
     * 去除banner的模板集合
     * @param orginalBookTemplateList
     * @return
     */
    private List<BookTemplate> getNotBannerTemplateList(List<BookTemplate> orginalBookTemplateList) {
        // Builds a new list and leaves the caller's list untouched; a null input gives an empty
        // list.
        List<BookTemplate> result = new ArrayList<>();
        if(orginalBookTemplateList!=null){
            for(int i = 0;i<orginalBookTemplateList.size();i++){
                if(!orginalBookTemplateList.get(i).isBanner()){

                    result.add(orginalBookTemplateList.get(i));
                }
            }
        }
        return result;
    }

    /**
     * 替换最小值，最大图片框数
     *
     * @param type
     * @param list
     * @return
     */
    private int getMaxImageBoxSize(int type, List<BookTemplate> list) {


        // An empty list gives 0; otherwise the last element after sorting is returned.
        int bookTemplateSize = list.size();
        //先生成一个变量，存储所有的图片框数，然后通过工具类进行排序
        int t[] = new int[bookTemplateSize];

        for (int i = 0; i < bookTemplateSize; i++) {
            t[i] = list.get(i).getImageBoxCount();
        }
        // QuickSortUtil.sort reorders the array in place, and the loop below keeps each value
        // once, in that order. For sorted counts 1, 2, 2, 4 the string becomes "1,2,4" and the
        // method returns 4.
        QuickSortUtil.sort(t);
        //这里新建一个集合把排序好的字符串取出来
        List<String> tmpList = new ArrayList<>();

        for (int x = 0; x < bookTemplateSize; x++) {
            String tmpfrontCover = t[x] + "";
            if (!tmpList.contains(tmpfrontCover)) {
                tmpList.add(tmpfrontCover);
            }
        }


        //拼接字符串
        StringBuffer alternativeSb = new StringBuffer();
        // Commas go only between entries; no templates give an empty string.
        for (int j = 0; j < tmpList.size(); j++) {
            if (j == tmpList.size() - 1) {
                alternativeSb.append(tmpList.get(j));
            } else {
                alternativeSb.append(tmpList.get(j) + ",");
            }
        }

        // The type only chooses which alternative string is written: 1 front cover, 3 front flap,
        // 5 spine, -1 left page, -2 right page. Any other value writes nothing.
        if (type == 1) {
            alternativefrontCoverCount = alternativeSb.toString();
        }
        if (type == 3) {
            alternativefrontFlapCount = alternativeSb.toString();
        }
        if (type == 5) {
            alternativeSpineCount = alternativeSb.toString();
        }
        if (type == 6) {
            // The title-page slot always offers "1", whatever counts were found.
            alternativeTitlePageCount = "1";
        }

        if (type == -1) {
            alternativeLeftPageCount = alternativeSb.toString();
        }
        if (type == -2) {
            alternativeRightPageCount = alternativeSb.toString();
        }


        return bookTemplateSize == 0 ? 0 : t[bookTemplateSize - 1];
    }


    /**
     * 根据类型获取相对应的最大图片框数
     *
     * @param bookTemplateType
     * @param isLeft
     * @return
     */
    public int getMaxImageBoxSizeByType(int bookTemplateType, int isLeft) {

        // Type 6 returns 1 whatever maxTitlePageCount holds, matching the fixed "1" alternative.
        // Type 7 needs isLeft 2 or 3, and any other pair returns 0.
        if (bookTemplateType == 1) {
            return getMaxFrontCoverCount();
        }
        if (bookTemplateType == 3) {
            return getMaxfrontFlapCount();
        }
        if (bookTemplateType == 5) {
            return getMaxSpineCount();
        }
        if (bookTemplateType == 6) {
            return 1;
        }

        if (bookTemplateType == 7 && isLeft == 2) {

            return getMaxLeftPageCount();
        }
        if (bookTemplateType == 7 && isLeft == 3) {

            return getMaxRightPageCount();
        }

        return 0;
    }


    /**
     * 跟换模板时，需要替换的备选项
     *
     * @param bookTemplateType
     * @param isLeft
     * @return
     */
    public String getAppropriateImageBoxSizeByType(int bookTemplateType, int isLeft) {


        // Uses the same type and side codes as getMaxImageBoxSizeByType. An unmatched pair returns
        // an empty string, while a matched slot returns null if setOrginalBookTemplateList has not
        // run.
        if (bookTemplateType == 1) {
            return alternativefrontCoverCount;
        }
        if (bookTemplateType == 3) {
            return alternativefrontFlapCount;
        }
        if (bookTemplateType == 5) {
            return alternativeSpineCount;
        }

        if (bookTemplateType == 6) {
            return alternativeTitlePageCount;
        }

        if (bookTemplateType == 7 && isLeft == 2) {

            return alternativeLeftPageCount;
        }
        if (bookTemplateType == 7 && isLeft == 3) {

            return alternativeRightPageCount;
        }

        return "";
    }

    /**
     * 清除所有数据
     */
    public void clearAll() {
        // Only the template list is emptied; the max counts and alternative strings keep their
        // last values until setOrginalBookTemplateList runs again.
        if (orginalBookTemplateList != null) {
            orginalBookTemplateList.clear();
        }
    }

    /**
     * 单例获取实例
     *
     * @return
     */
    public static TemplateManager getInstance() {

        // Double-checked creation. The lock is the BookManager class object, the same one
        // TextManager.getInstance uses, so the first creation of each singleton waits on that
        // shared lock.
        if (templateManager == null) {
            synchronized (BookManager.class) {
                if (templateManager == null) {// 在进行一次判断
                    templateManager = new TemplateManager();
                }
            }
        }

        return templateManager;

    }

    /**
     * 将获取到的模板集合数据持久化的存到用户第一次打开的所需要制作的图书的类型中，后期
     * 根据type来获取对应的模板集合
     *
     * @param bookType
     * @param list
     */
    public void insertTemplateList(int bookType, List<BookTemplate> list) {
        // A null list stores nothing and leaves any earlier value under that key.
        if (list == null) {//如果用户传入的list==null，说明没有模板，直接跳出方法结束

            return;
        }
        List<BookTemplate> dataList = list == null ? new ArrayList<BookTemplate>() : list;
        // The key is the book type as decimal text, so type 3 saves under "3" and replaces what
        // was stored there. The log line is written at error level.
        Gson gson = new Gson();

        //使用sp保存到文件中
        MySharedpreferences.putString(bookType + "", gson.toJson(dataList));
        Log.e("hlj", "booktype为" + bookType + "的书已经存储完成");

    }



}
