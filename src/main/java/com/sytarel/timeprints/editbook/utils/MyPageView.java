/*
 * Builds a white page view from a book template by scaling it to the given page size, then adds
 * one child view per template image box and text box, placed in that scaled space. One of the init
 * methods must run first: it fixes scaleRatio, width, height and bookType and creates the
 * children, and later calls reach the child views only through imageBoxViews and textBoxViews.
 * setData then fills the children by position from a BookData page. setClickListener wires taps to
 * the gallery, photo and text editing activities, passing the page index and the tapped box index.
 * Detaching removes the listeners and drops the template and page references.
 */
package com.sytarel.timeprints.editbook.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.EditPhotoActivity;
import com.sytarel.timeprints.editbook.EditTextActivity;
import com.sytarel.timeprints.editbook.GalleryActivity;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.book.TextBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;
import com.sytarel.timeprints.utils.TextManager;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public class MyPageView extends RelativeLayout {

    private Context context;
    private BookTemplate template;
    private BookData pageData;
    private int templateId;
    private int width;
    private int height;
    private int pageWidth;
    private int pageHeight;
    /**
     * Template units per screen pixel; every child position and size is the template value divided
     * by this. For example, a 3000-wide template on a 1000 px page gives 3.0, so a box at x = 300
     * sits at 100 px.
     */
    private float scaleRatio;

    private List<MyImageBoxView> imageBoxViews;
    private List<MyTextBoxView> textBoxViews;
    /**
     * 0 for landscape, 1 for portrait and 2 for square, taken from the displayed size in setParams
     * and passed to every child's setData; this numbering differs from checkOrientation's.
     */
    private int bookType;
    /**
     * Reused by pointToView for each hit test, so a touch does not allocate a new Rect.
     */
    private Rect mTouchFrame;

    public MyPageView(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor stores the context, and the one-argument constructor passes through
     * it; setParams, setImageBg and the click listeners all use this field.
     */
    public MyPageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.context = context;
    }

    public MyPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always scales by width through landscape(), whatever the template's shape; pageHeight is not
     * set here. A null template leaves the view empty with null child lists.
     */
    public void init(BookTemplate template, int pageWidth) {
        this.template = template;
        this.pageWidth = pageWidth;

        if(template == null) {
            return;
        }

        imageBoxViews = new ArrayList<>();
        textBoxViews = new ArrayList<>();

        int width = template.getWidth();
        int height = template.getHeight();

        landscape(context, width, height);
    }

    /**
     * @param pageHeight 0 scales the page by pageWidth instead of pageHeight in the small layout
     */
    public void init(BookTemplate template, int pageWidth, int pageHeight, boolean gallery) {
        this.template = template;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;

        if(template == null) {
            return;
        }

        templateId = template.getTemplateId();
        imageBoxViews = new ArrayList<>();
        textBoxViews = new ArrayList<>();


        // The non-gallery path fits either width or height depending on pageHeight; the gallery
        // path picks the fit from the template's shape.
        if(!gallery) {
            initSmallPageByTemplate();
        } else {
            initBigPageByTemplate();
        }
    }

    /**
     * Picks a fit from the template's shape: square fits the smaller page side, portrait fits
     * pageHeight and landscape fits pageWidth.
     */
    private void initBigPageByTemplate() {
        int width = template.getWidth();
        int height = template.getHeight();
        int orientation = checkOrientation(width, height);

        if(orientation == 0) {
            square(context, width);
        }else if(orientation == 1) {
            portrait(context, width, height);
        }else if(orientation == 2) {
            landscape(context, width, height);
        }
    }

    /**
     * Fits the template to pageWidth and derives the height. For example, a 3000x2000 template on
     * a 1000 px page gives ratio 3.0 and height 666.
     */
    private void landscape(Context context, int templateWidth, int templateHeight) {
        scaleRatio = templateWidth * 1.0f / pageWidth;
        width = pageWidth;
        height = (int) (templateHeight / scaleRatio);
        setParams();
    }

    /**
     * Fits the template to pageHeight and derives the width, so pageHeight must be non-zero here.
     */
    private void portrait(Context context, int templateWidth, int templateHeight) {
        scaleRatio = templateHeight * 1.0f / pageHeight;
        width = (int) (templateWidth / scaleRatio);
        height = pageHeight;
        setParams();
    }

    /**
     * Uses the smaller page side so the square page fits both dimensions; the template height is
     * not read because it equals the width.
     */
    private void square(Context context, int templateWidth) {
        int pageSize = Math.min(pageWidth, pageHeight);
        scaleRatio = templateWidth * 1.0f / pageSize;
        width = pageSize;
        height = pageSize;
        setParams();
    }

    private void initSmallPageByTemplate() {
        int templateWidth = template.getWidth();
        int templateHeight = template.getHeight();

        // A pageHeight of 0 fits the width; otherwise the height is fitted. For example, a
        // 2000x3000 template with pageHeight 600 gives ratio 5.0 and width 400.
        if(pageHeight == 0) {
            scaleRatio = templateWidth * 1.0f / pageWidth;
            height = (int) (templateHeight / scaleRatio);
            width = pageWidth;
        }else {
            scaleRatio = templateHeight * 1.0f / pageHeight;
            height = pageHeight;
            width = (int) (templateWidth / scaleRatio);
        }
        setParams();
    }

    /**
     * Runs after width, height and scaleRatio are set, because the layout params, bookType and
     * every child's scaled geometry depend on them.
     */
    private void setParams() {
        LayoutParams lp = new LayoutParams(width, height);
        setLayoutParams(lp);
        setBackgroundColor(Color.WHITE);

        if(width == height) {
            bookType = 2;
        }else if(width > height) {
            bookType = 0;
        }else{
            bookType = 1;
        }

        // Image boxes are added before text boxes, so the text boxes are drawn above them.
        addImageBox(context);
        addTextBox(context);

        requestLayout();
    }

    /**
     * Landscape, portrait and square boxes are merged in that order, and that order is the index
     * that setData and the click listeners use to match ImageBeanData entries and the "imgIndex"
     * extra.
     */
    private void addImageBox(Context context) {
        List<ImageBox> list = new ArrayList<>();
        list.addAll(template.getLandscapeImageBoxList());
        list.addAll(template.getPortraitImageBoxList());
        list.addAll(template.getSquareImageBoxList());

        int size = list.size();
        for (int i = 0; i < size; i++) {
            addImageBoxView(context, list.get(i));
        }
    }

    private void addImageBoxView(Context context, ImageBox imageBox) {
        MyImageBoxView imageBoxView = new MyImageBoxView(context).setImageBox(imageBox, scaleRatio);
        addView(imageBoxView);
        imageBoxViews.add(imageBoxView);
    }

    private void addTextBox(Context context) {
        List<TextBox> textBoxList = template.getTextBoxList();
        int size = textBoxList.size();
        for (int i = 0; i < size; i++) {
            MyTextBoxView textBoxView = new MyTextBoxView(context).setTextBox(textBoxList.get(i), scaleRatio);
            textBoxView.setBackgroundResource(R.drawable.selector_txt_bg);
            addView(textBoxView);
            textBoxViews.add(textBoxView);
        }
    }

    /**
     * Returns 0 when width equals height, 1 when it is smaller and 2 when it is larger.
     */
    private int checkOrientation(int width, int height) {
        if(width == height) {
            return 0; // 1: 1
        }else if(width < height) {
            return 1; // portrait
        }else {
            return 2; // landscape
        }
    }

    /**
     * Pairs the i-th child with the i-th bean, so the page's image and text lists need at least as
     * many entries as there are boxes, in template order. An empty URL replaces the box contents
     * with the default placeholder, or hides the box when hideEmptyHint is set.
     */
    public void setData(BookData pageData, boolean showHint, boolean hideEmptyHint, boolean hasTipOff, boolean isCompress, ImageSize imageSize) {
        this.pageData = pageData;
        List<ImageBeanData> imgBeanList = pageData.getImgBeanList();
        List<TextBeanData> textBeanList = pageData.getTextBeanList();

        for (int i = 0; imageBoxViews != null && i < imageBoxViews.size(); i++) {
            MyImageBoxView imageBoxView = imageBoxViews.get(i);

            String path = imgBeanList.get(i).getUrl();
            imageBoxView.setData(imgBeanList.get(i), isCompress, imageSize, bookType, hasTipOff);

            if(TextUtils.isEmpty(path)) {
                imageBoxView.removeAllViews();
                setImageBg(imageBoxView, 0);

                if(hideEmptyHint) {
                    imageBoxView.setVisibility(GONE);
                }
            }
        }

        for (int i = 0; textBoxViews != null && i < textBoxViews.size(); i++) {
            // The arguments go to MyTextBoxView.setData by position: showHint fills its second
            // parameter, hideEmptyHint its third and hasTipOff its fifth, which controls whether
            // the max text size is measured.
            textBoxViews.get(i).setData(textBeanList.get(i), showHint, hideEmptyHint, bookType, hasTipOff);
        }
    }
    /**
     * Works like the six-argument overload, except that empty image boxes show defResId; 0 falls
     * back to the default drawable in setImageBg.
     */
    public void setData(BookData pageData, boolean showHint, boolean hideEmptyHint, boolean hasTipOff, boolean isCompress, ImageSize imageSize, int defResId) {
        this.pageData = pageData;
        List<ImageBeanData> imgBeanList = pageData.getImgBeanList();
        List<TextBeanData> textBeanList = pageData.getTextBeanList();

        for (int i = 0; imageBoxViews != null && i < imageBoxViews.size(); i++) {
            MyImageBoxView imageBoxView = imageBoxViews.get(i);

            String path = imgBeanList.get(i).getUrl();
            imageBoxView.setData(imgBeanList.get(i), isCompress, imageSize, bookType, hasTipOff);

            if(TextUtils.isEmpty(path)) {
                imageBoxView.removeAllViews();
                setImageBg(imageBoxView, defResId);

                if(hideEmptyHint) {
                    imageBoxView.setVisibility(GONE);
                }
            }
        }

        for (int i = 0; textBoxViews != null && i < textBoxViews.size(); i++) {
            textBoxViews.get(i).setData(textBeanList.get(i), showHint, hideEmptyHint, bookType, hasTipOff);
        }
    }

    /**
     * Adds a centered, wrap-content placeholder image and a gray background to the given box; a
     * resDraw of 0 selects edit_image_bg.
     */
    public void setImageBg(RelativeLayout layout, int resDraw) {
        android.widget.ImageView bg = new ImageView(context);
        if(resDraw != 0) {
            bg.setImageResource(resDraw);
        }else {
            bg.setImageResource(R.drawable.edit_image_bg);
        }
        LayoutParams lpChild = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpChild.addRule(CENTER_IN_PARENT);
        bg.setLayoutParams(lpChild);
        layout.addView(bg);
        layout.setBackgroundResource(R.color.c_c6c6c6);
    }

    /**
     * Needs init to have created the lists and setData to have set pageData, because the listeners
     * read both when a tap happens.
     */
    public void setClickListener() {
        for (int i = 0; i < imageBoxViews.size(); i++) {
            final int finalI = i;
            imageBoxViews.get(finalI).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read at tap time, so a box whose data changed after setData still
                    // picks the right editor: the gallery to add a picture, or the photo editor
                    // for an existing one.
                    if(TextUtils.isEmpty(imageBoxViews.get(finalI).getData().getUrl())) { // add pic
                        Intent intent = new Intent(context, GalleryActivity.class);
                        intent.putExtra("from", "EditBookActivity");
                        intent.putExtra("pageIndex", pageData.getPageIndex());
                        intent.putExtra("imgIndex", finalI);
                        intent.putExtra("pageData", pageData);
                        context.startActivity(intent);
                    }else { // edit pic
                        Intent intent = new Intent(context, EditPhotoActivity.class);
                        intent.putExtra("from", "EditPhotoActivity");
                        intent.putExtra("pageIndex", pageData.getPageIndex());
                        intent.putExtra("imgIndex", finalI);
                        intent.putExtra("imgBox", imageBoxViews.get(finalI).getImgBox());
                        intent.putExtra("imgBean", imageBoxViews.get(finalI).getData());
                        intent.putExtra("pageData", pageData);
                        context.startActivity(intent);
                    }
                }
            });
        }

        for (int i = 0; i < textBoxViews.size(); i++) {
            final int finalI = i;
            textBoxViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EditTextActivity.class);
                    intent.putExtra("pageIndex", pageData.getPageIndex());
                    intent.putExtra("textIndex", finalI);
                    intent.putExtra("textBox", textBoxViews.get(finalI).getTextBox());

                    // The shared TextManager instance gets the tapped box's paint, and its
                    // measured max width when bean data exists, before the editor starts; that
                    // width is set only when the page passed hasTipOff to setData.
                    TextManager.getInstance().setAlignment(Layout.Alignment.ALIGN_NORMAL);
                    TextManager.getInstance().setTextPaint(textBoxViews.get(finalI).getPaint());
                    if(textBoxViews.get(finalI).getData() != null) {
                        TextManager.getInstance().setWidth(textBoxViews.get(finalI).getData().getMaxWidth());
                        intent.putExtra("textBean", textBoxViews.get(finalI).getData());
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Only logs the URL of the image box under the finger; the event is still handled by the
     * default RelativeLayout handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View v = pointToView((int) event.getX(), (int) event.getY());
        if(v instanceof MyImageBoxView) {
            Log.i("touch", "" + ((MyImageBoxView) v).getData().getUrl());
        }
        return super.onTouchEvent(event);
    }

    private View pointToView(int x, int y) {
        Rect frame = mTouchFrame;
        if (mTouchFrame == null) {
            frame = new Rect();
            mTouchFrame = frame;
        }
        // topmost visible RelativeLayout child under the point
        final int count = getChildCount();
        // Walks the children from last to first because later children are drawn on top. Only
        // visible RelativeLayout children count, which leaves out the text boxes, since they are
        // text views.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof RelativeLayout) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return child;
                }
            }
        }

        return null;
    }

    /**
     * Removes the image and text listeners like onDetachedFromWindow, and also calls recycleBitmap
     * on every image box.
     */
    public void clearClickListener() {
        for (int i = 0; imageBoxViews != null && i < imageBoxViews.size(); i++) {
            MyImageBoxView view = imageBoxViews.get(i);
            view.setOnClickListener(null);
            view.recycleBitmap();
        }

        for (int i = 0; textBoxViews != null && i < textBoxViews.size(); i++) {
            textBoxViews.get(i).setOnClickListener(null);
        }
    }

    public int getTemplateId() {
        return templateId;
    }

    public BookData getPageData() {
        return pageData;
    }

    public List<MyImageBoxView> getImageBoxViews() {
        return imageBoxViews;
    }

    public List<MyTextBoxView> getTextBoxViews() {
        return textBoxViews;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public int getShowHeight() {
        return height;
    }

    public int getShowWidth() {
        return width;
    }

    /**
     * Changes only the stored size that getShowWidth reports; the layout params set in setParams
     * stay as they were.
     */
    public void setShowWidth(int width) {
        this.width = width;
    }

    public void setShowHeight(int height) {
        this.height = height;
    }

    /**
     * Listeners are removed before pageData and template are cleared, because every click handler
     * reads pageData.
     */
    @Override
    protected void onDetachedFromWindow() {
        if(imageBoxViews != null) {
            for (int i = 0; i < imageBoxViews.size(); i++) {
                imageBoxViews.get(i).setOnClickListener(null);
            }
        }

        if(textBoxViews != null) {
            for (int i = 0; i < textBoxViews.size(); i++) {
                textBoxViews.get(i).setOnClickListener(null);
            }
        }
        pageData = null;
        template = null;
        super.onDetachedFromWindow();
    }
}
