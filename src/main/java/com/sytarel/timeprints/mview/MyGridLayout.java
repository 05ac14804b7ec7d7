/*
 * GridLayout holding image cells, each a RelativeLayout tagged with a String and containing
 * R.id.img and R.id.img_delete views. Adding a cell hides the description, and removing the last
 * one shows it again, through an optional MyGridListener. setPageType looks up the maximum image
 * count and description text from TemplateManager using both the type and the page type, then
 * pushes that text to the listener.
 */
package com.sytarel.timeprints.mview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.utils.TemplateManager;

import java.util.ArrayList;
import java.util.List;

public class MyGridLayout extends GridLayout {

    private String alternativeDesp;
    private int currentStatus;

    private int maxImageCount;

    private int type;
    private int pageType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;

    }

    public int getPageType() {
        return pageType;
    }

    /**
     * The lookups use the current type, so setType must come before this. Concatenating with ""
     * turns a null description into the text "null".
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
        maxImageCount = TemplateManager.getInstance().getMaxImageBoxSizeByType(type, pageType);
        alternativeDesp = TemplateManager.getInstance().getAppropriateImageBoxSizeByType(type, pageType);
        updateDescription(alternativeDesp+"");
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }


    public String getAlternativeDesp() {
        return alternativeDesp;
    }

    MyGridListener listener;
    public void setListener(MyGridListener listener) {
        this.listener = listener;
    }


    public MyGridLayout(Context context) {
        this(context, null);
    }

    public MyGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs,-1);

    }

    public MyGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts at the given child index; a non-empty grid always hides the description.
     */
    public void addImage(RelativeLayout relativeLayout, RelativeLayout.LayoutParams relativeLayout_params,int index) {
        addView(relativeLayout,index, relativeLayout_params);
        hideDescription();
    }
    public void addImage(RelativeLayout relativeLayout, ViewGroup.MarginLayoutParams relativeLayout_params) {
        addView(relativeLayout, relativeLayout_params);
        hideDescription();
    }

    /**
     * Every child's tag must be a non-null String, because it is cast and equals is called on it.
     * The description is shown only when no children remain afterwards.
     */
    public void delImageByTag(String tag) {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if(((String)childAt.getTag()).equals(tag)){
                removeViewAt(i);
            }
        }
        if (getChildCount() == 0){
            showDescription();
        }

    }

    /**
     * Each child must contain R.id.img_delete, or findViewById returns null and setVisibility
     * throws.
     */
    public void showAllDeleteImgButton() {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            View imageView = childAt.findViewById(R.id.img_delete);
            imageView.setVisibility(View.VISIBLE);
        }
    }
    public void hideAllDeleteImgButton() {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            View imageView = childAt.findViewById(R.id.img_delete);
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public void setCurrentStatus(int currentStatus){
        this.currentStatus = currentStatus;
    }

    public int getCurrentStatus(){
        return currentStatus;
    }


    /**
     * Each listener call is skipped when no listener is set.
     */
    public void showDescription() {
        if (listener != null) {
            listener.showDescription();
        }
    }

    public void hideDescription() {
        if (listener != null) {
            listener.hideDescription();
        }
    }

    public void updateDescription(String des) {
        if (listener != null) {
            listener.updateDescription(des);
        }
    }

    public interface MyGridListener {
        void showDescription();

        void hideDescription();

        void updateDescription(String des);
    }

    /**
     * Entries follow child order. An entry is null for a cell whose image has no R.id.pic_img_data
     * tag, and a cell without R.id.img throws.
     */
    public List<ImageBeanData> getImageDataList(){
        List<ImageBeanData> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            View img = childAt.findViewById(R.id.img);
            ImageBeanData pic_img_data = (ImageBeanData) img.getTag(R.id.pic_img_data);
            list.add(pic_img_data);
        }
        return list;
    }
}
