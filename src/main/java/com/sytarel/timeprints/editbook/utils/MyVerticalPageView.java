/*
 * Builds one page of the vertical book editor from a BookTemplate. init works out a pixel size and
 * scaleRatio, and setParams then adds one MyVerticalImageBoxView per template image box
 * (landscape, then portrait, then square) and one MyTextBoxView per text box. setData pairs those
 * views by index with the page's image and text beans, so the bean lists must follow the same
 * order and be at least as long. setClickListener wires selection clicks, text editing and
 * drag-and-drop targets. Drops are not applied to views directly; they are turned into
 * SetImageBeanEvent posts on EventBus. Image boxes call back through
 * MyVerticalImageBoxView.OnClick, and the page reports image taps through its own OnClick.
 */
package com.sytarel.timeprints.editbook.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.EditVerticalTextActivity;
import com.sytarel.timeprints.editbook.MyDragShadowBuilder3;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.book.TextBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;
import com.sytarel.timeprints.editbook.crop.CropImageViewVertical;
import com.sytarel.timeprints.event.SetImageBeanEvent;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.TextManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyVerticalPageView extends RelativeLayout implements View.OnDragListener, MyVerticalImageBoxView.OnClick {
    private BookData pageData;    //page数据
    private BookTemplate template; //模板
    View data;
    /**
     * Template units per page pixel; each child box divides its template coordinates by this
     * value.
     */
    private float scaleRatio;      //缩放比例

    /**
     * 图片布局
     */
    private List<MyVerticalImageBoxView> imageBoxViews;

    /**
     * 文字布局
     */
    private List<MyTextBoxView> textBoxViews;

    /**
     * 0 for a wider page, 1 for a taller one, 2 for a square one; passed to every text box in
     * setData.
     */
    private int bookType;
    private int width;
    private int height;
    private int templateId;
    private int pageWidth;
    private int pageHeight;
    private Context context;
    OnClick onClick;

    public MyVerticalPageView(Context context) {
        this(context, null);
    }

    public MyVerticalPageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        // context is assigned only here, after the three-argument constructor has returned, so a
        // page created through that constructor directly keeps a null context field.
        this.context = context;

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public MyVerticalPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Always fits the template to pageWidth, whatever its orientation. With a null template the
     * box lists stay null; setData, clearClickListener and onDetachedFromWindow check for that.
     */
    public void init(BookTemplate template, int pageWidth) {
        this.template = template;
        this.pageWidth = pageWidth;
        if (template == null) return;
        imageBoxViews = new ArrayList<>();
        textBoxViews = new ArrayList<>();
        int templateWidth = template.getWidth();
        int templateHeight = template.getHeight();
        landscape(context, templateWidth, templateHeight);
    }

    /**
     * isBigPage picks the sizing rule: small pages fit by height (or by width when pageHeight is
     * 0), while big pages fit by template orientation.
     */
    public void init(BookTemplate template, int pageWidth, int pageHeight, boolean isBigPage) {
        this.template = template;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        if (template == null) return;
        templateId = template.getTemplateId();
        imageBoxViews = new ArrayList<>();
        textBoxViews = new ArrayList<>();
        if (!isBigPage) {  //非大图
            initSmallPageByTemplate();
        } else {   //大图
            initBigPageByTemplate();
        }
    }

    private void initBigPageByTemplate() {
        int width = (int) template.getWidth();
        int height = (int) template.getHeight();
        // checkOrientation returns 0 for square, 1 for taller than wide, and 2 for wider than
        // tall.
        int ratio = checkOrientation(width, height);
        switch (ratio) {
            case 0://正方形
                square(context, width);
                break;
            case 1://纵向
                portrait(context, width, height);
                break;
            case 2://横向
                landscape(context, width, height);
                break;
        }
    }

    private void landscape(Context context, int templateWidth, int templateHeight) {
        // Fit to width. For example, a 2000x1500 template with pageWidth 1000 gives ratio 2 and a
        // 1000x750 page.
        scaleRatio = templateWidth * 1.0f / pageWidth;
        width = pageWidth;
        height = (int) (templateHeight / scaleRatio);  //指定模板图片容器宽高
        setParams();
    }

    private void portrait(Context context, int templateWidth, int templateHeight) {
        // Fit to height. For example, a 1500x2000 template with pageHeight 1000 gives ratio 2 and
        // a 750x1000 page.
        scaleRatio = templateHeight * 1.0f / pageHeight;
        width = (int) (templateWidth / scaleRatio);
        height = pageHeight;
        setParams();
    }

    private void square(Context context, int templateWidth) {
        // A square page uses the smaller page side. For example, a 1000x800 page with a 2400-unit
        // template gives an 800x800 page at ratio 3.
        int temp = Math.min(pageWidth, pageHeight);
        scaleRatio = templateWidth * 1.0f / temp;
        width = temp;
        height = temp;
        setParams();
    }

    private void initSmallPageByTemplate() {
        int temWidth = (int) template.getWidth();//模板宽度
        int temHeight = (int) template.getHeight();// 模板高度
        // A pageHeight of 0 means fit by width, which also avoids dividing by zero in the height
        // branch.
        if (pageHeight == 0) {
            scaleRatio = temWidth * 1.0f / pageWidth;
            width = pageWidth;
            height = (int) (temHeight / scaleRatio);  //指定模板图片容器宽高
        } else {
            scaleRatio = temHeight * 1.0f / pageHeight; //缩放比例
            width = (int) (temWidth / scaleRatio);
            height = pageHeight;
        }
        setParams();
    }

    /**
     * Creates all child boxes, so each init call adds one full set of box views.
     */
    private void setParams() {
        LayoutParams pageLayoutLp = new LayoutParams(width, height);
        setLayoutParams(pageLayoutLp);
        this.setBackgroundColor(Color.WHITE);
        if (width == height)
            bookType = 2;
        else if (width > height)
            bookType = 0;
        else
            bookType = 1;
        addImageBox(context);
        addTextBox(context);
        requestLayout();
    }

    private void addImageBox(Context context) {
        // The concatenation order fixes each slot's index, and setData, onDrag and the position
        // events all rely on that index.
        List<ImageBox> imgList = new ArrayList<>();
        imgList.addAll(template.getLandscapeImageBoxList());
        imgList.addAll(template.getPortraitImageBoxList());
        imgList.addAll(template.getSquareImageBoxList());

        for (int i = 0; i < imgList.size(); i++) {
            addImageBoxView(context, imgList.get(i));  //缩放后的图片容器
        }
    }

    private void addImageBoxView(Context context, ImageBox box) {
        MyVerticalImageBoxView imgView = new MyVerticalImageBoxView(context).setImageBox(box, scaleRatio);
        imgView.setOnClick(this);
        addView(imgView);   //添加容器
        imageBoxViews.add(imgView);
    }

    private void addTextBox(Context context) {
        List<TextBox> textList = template.getTextBoxList();
        for (int i = 0; i < textList.size(); i++) {
            MyTextBoxView textView = new MyTextBoxView(context).setTextBox(textList.get(i), scaleRatio);
            textView.setBackgroundResource(R.drawable.selector_txt_bg);
            addView(textView);
            textBoxViews.add(textView);
        }
    }

    /**
     * Bean i goes to view i; an image or text bean list shorter than its view list throws
     * IndexOutOfBoundsException. Requires init to have run so the views exist.
     */
    public void setData(BookData pageData, boolean isBigPage, boolean isPrintImg, boolean isContentText, boolean localData) {
        this.pageData = pageData;
        List<ImageBeanData> imgBeanList = pageData.getImgBeanList();
        List<TextBeanData> textBeanList = pageData.getTextBeanList();
        for (int i = 0; imageBoxViews != null && i < imageBoxViews.size(); i++) {
            MyVerticalImageBoxView boxView = imageBoxViews.get(i);
            String url = imgBeanList.get(i).getUrl();
            boxView.setData(imgBeanList.get(i), localData);
            // When printing, an empty slot is hidden entirely instead of showing its placeholder.
            if (TextUtils.isEmpty(url) && isPrintImg)
                boxView.setVisibility(View.GONE);
        }
        for (int i = 0; textBoxViews != null && i < textBoxViews.size(); i++) {
            MyTextBoxView view = textBoxViews.get(i);
            setTextData(view, textBeanList.get(i), isBigPage, isPrintImg, isContentText);
            view.setData(textBeanList.get(i), isBigPage, isPrintImg, bookType, isContentText);
        }
    }

    public void setTextData(MyTextBoxView view, TextBeanData data, boolean isBigPage, boolean isPrintImg, boolean isContentText) {
        view.setData(data, isBigPage, isPrintImg, bookType, isContentText);
    }

    @Override
    public int getPosition(MyVerticalImageBoxView imageBoxView) {
        return getImageBoxViewsPosition(imageBoxView);
    }


    /**
     * 判断手指坐标是否在图片框内
     */
    public static boolean isTouchPointInView(View view, MotionEvent ev) {
        // Compares screen coordinates with raw event coordinates, so the result holds whichever
        // view received the event; the bounds are inclusive and use measured size.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return ev.getRawX() >= left && ev.getRawX() <= right && ev.getRawY() >= top
                && ev.getRawY() <= bottom;
    }

    /**
     * True when the raw point lies in any image box of this page, not necessarily the box that
     * asked to drag.
     */
    public boolean inXY(MotionEvent ev) {
        boolean ret = false;
        for (int i = 0; i < imageBoxViews.size(); i++) {
            ret = isTouchPointInView(imageBoxViews.get(i), ev);
            if (ret) {
                return ret;
            }
        }
        return ret;
    }

    @Override
    public void startDrag(MotionEvent event, MyVerticalImageBoxView imageBoxView) {
        // A drag starts only while the finger is still over some image box.
        if (inXY(event)) {
            CropImageViewVertical cropImageView = imageBoxView.getImageView();
            cropImageView.setFloat();
            Intent intent = new Intent();
            // onDrag reads state: 0 means an image from outside the page, and any other value
            // means a swap from the slot given in imageIndex.
            intent.putExtra("state", 1);  //编辑图拖动
            intent.putExtra("imageBeanData", cropImageView.getData());
            intent.putExtra("imageIndex", getPosition(imageBoxView));
            ClipData dragData = ClipData.newIntent("value", intent);
            // This is View's own startDrag with a 130dp shadow; no local state is passed, so
            // everything the drop needs travels in the ClipData intent.
            startDrag(dragData, new MyDragShadowBuilder3(cropImageView, DisplayUtil.dip2px(context, 130.0f)), null, 0);
        }

    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * The unselected grey matches the default background set in MyVerticalImageBoxView.setData.
     */
    public void setImageCheck(MyVerticalImageBoxView imageBoxView, boolean isCheck) {
        if (isCheck) {//设置选中背景
            imageBoxView.setBackgroundResource(R.drawable.drag_edit_photo_bg);
        } else {//设置未选中
            imageBoxView.setBackgroundResource(R.color.c_c6c6c6);
        }
        imageBoxView.getImageView().setBorderColor(isCheck);
    }

    /**
     * 点击时操作,将点击的图片设置选中背景
     */
    public void setImageBg(int newIndex) {
        // Clears every box first, so at most one stays selected; an index of -1 just clears all.
        for (int i = 0; i < imageBoxViews.size(); i++) {
            setImageCheck(imageBoxViews.get(i), false);
        }
        if (newIndex != -1)
            setImageCheck(imageBoxViews.get(newIndex), true);
    }

    /**
     * 添加或处理点击事件
     */
    public void setClickListener() {
        // setOnClick must have been called before any tap, since the handler calls onClick. Each
        // image box also becomes a drop target handled by this page's onDrag.
        for (int i = 0; i < imageBoxViews.size(); i++) {
            imageBoxViews.get(i).setOnDragListener(this);//this = MyVerticalPageView
            int finalI = i;
            imageBoxViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setImageBg(finalI);  //设置选中边框
                    onClick.click(finalI);
                }
            });
        }
        for (int i = 0; i < textBoxViews.size(); i++) {
            final int finalI = i;
            textBoxViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EditVerticalTextActivity.class);
                    // pageData must have been set through setData before a text box is tapped.
                    intent.putExtra("pageIndex", pageData.getPageIndex());
                    intent.putExtra("textIndex", finalI);
                    intent.putExtra("textBox", textBoxViews.get(finalI).getTextBox());

                    // The TextManager singleton is filled with alignment, paint and, when a bean
                    // exists, its max width before the text editor starts.
                    TextManager.getInstance().setAlignment(Layout.Alignment.ALIGN_NORMAL);
                    TextManager.getInstance().setTextPaint(textBoxViews.get(finalI).getPaint());

                    if (textBoxViews.get(finalI).getData() != null) {
                        TextManager.getInstance().setWidth(textBoxViews.get(finalI).getData().getMaxWidth());
                        intent.putExtra("textBean", textBoxViews.get(finalI).getData());
                    }

                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Only logs the url of the image box under the finger, then falls back to default handling.
     * Event x and y are local, which matches the parent-relative hit rects used by pointToView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        event.getRawX();
        int tempX = (int) x;
        int tempY = (int) event.getY();
        View touchTarget = pointToView(tempX, tempY);
        if (touchTarget instanceof MyVerticalImageBoxView) {
            ImageBeanData imageBeanData = ((MyVerticalImageBoxView) touchTarget).getData();
            if (imageBeanData != null) {
                Log.i("touch", "" + imageBeanData.getUrl());
            }
        }
        return super.onTouchEvent(event);
    }

    private Rect mTouchFrame;

    // 从最上层的子 view 开始查找包含该坐标的可见容器
    private View pointToView(int x, int y) {
        // One Rect is reused across touch events instead of being allocated each time.
        Rect frame = mTouchFrame;
        if (frame == null) {
            mTouchFrame = new Rect();
            frame = mTouchFrame;
        }
        final int count = getChildCount();
        // Walks children from last added to first, so the topmost one wins; only visible
        // RelativeLayout children are tested.
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                if (child instanceof RelativeLayout) {
                    child.getHitRect(frame);
                    if (frame.contains(x, y)) {
                        return child;
                    }
                }

            }
        }
        return null;
    }

    public int getTemplateId() {
        return templateId;
    }

    public BookData getPageData() {
        return pageData;
    }

    public List<MyVerticalImageBoxView> getImageBoxViews() {
        return imageBoxViews;
    }

    public int getImageBoxViewsPosition(MyVerticalImageBoxView imageBoxView) {
        return getImageBoxViews().indexOf(imageBoxView);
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
     * Changes only the stored size, not the layout params set in setParams.
     */
    public void setShowWidth(int width) {
        this.width = width;
    }

    public void setShowHeight(int height) {
        this.height = height;
    }


    /**
     * Also releases each image box's bitmap; drag listeners stay attached.
     */
    public void clearClickListener() {
        for (int i = 0; imageBoxViews != null && i < imageBoxViews.size(); i++) {
            MyVerticalImageBoxView imageBoxView = imageBoxViews.get(i);
            imageBoxView.setOnClickListener(null);
            imageBoxView.recycleBitmap();
        }
        for (int i = 0; textBoxViews != null && i < textBoxViews.size(); i++) {
            textBoxViews.get(i).setOnClickListener(null);
        }
    }

    /**
     * Image bitmaps are not released here; each box releases its own when it detaches.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (imageBoxViews != null) {
            for (int i = 0; i < imageBoxViews.size(); i++) {
                imageBoxViews.get(i).setOnClickListener(null);
            }
        }

        if (textBoxViews != null) {
            for (int i = 0; i < textBoxViews.size(); i++) {
                textBoxViews.get(i).setOnClickListener(null);
            }
        }
        pageData = null;
        template = null;
        super.onDetachedFromWindow();
    }

    /**
     * 拖动时设置item
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        final int action = event.getAction();
        switch (action) {
            // Returning true is needed for this box to receive the later events of the drag.
            case DragEvent.ACTION_DRAG_STARTED:
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                setImageCheck(((MyVerticalImageBoxView) v), true);
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                ((MyVerticalImageBoxView) v).getImageView().setRestore();
                return true;
            case DragEvent.ACTION_DROP:
                MyVerticalImageBoxView dropView = (MyVerticalImageBoxView) v;
                setImageCheck(dropView, false);
                final ClipData cData = event.getClipData();
                final Intent intent = cData.getItemAt(0).getIntent();
                ImageBeanData data = (ImageBeanData) intent.getSerializableExtra("imageBeanData");
                // A missing state defaults to 0 and is handled as an image dragged in from outside
                // the page.
                int state = intent.getIntExtra("state", 0);
                switch (state) {
                    case 0:
                        // Posts one event with page index, target slot, new bean and the bean it
                        // replaces; deal 2 tells subscribers what kind of change this is.
                        data.setIsEdit(false);
                        int dropIndex = getImageBoxViews().indexOf(v);
                        SetImageBeanEvent event1 = new SetImageBeanEvent(pageData.getPageIndex(), dropIndex, data, pageData.getImgBeanList().get(dropIndex));
                        event1.setDeal(2);
                        EventBus.getDefault().post(event1);
                        break;
                    default:
                        int origin = intent.getIntExtra("imageIndex", 0);
                        int targetViewIndex = getImageBoxViews().indexOf(v);
                        // Dropping onto the origin slot returns false, so the drop is reported as
                        // not handled.
                        if (origin == targetViewIndex) {//同一位置，不交换
                            setImageCheck(dropView, false);
                            return false;
                        } else {
                            // Swap. For example, a drag from slot 0 to slot 2 posts one list
                            // holding (page, 2, dragged bean) and (page, 0, slot 2's bean, or null
                            // if slot 2 had no url). localData is cleared on both beans.
                            ImageBeanData targetViewData = dropView.getImageView().getData();
                            data.setIsEdit(false);
                            targetViewData.setLocalData(null);
                            data.setLocalData(null);
                            List<SetImageBeanEvent> events = new ArrayList<>();
                            SetImageBeanEvent event2 = new SetImageBeanEvent(pageData.getPageIndex(), targetViewIndex, data);
                            events.add(event2);
                            targetViewData.setIsEdit(false);
                            SetImageBeanEvent event3 = TextUtils.isEmpty(targetViewData.getUrl()) ?
                                    new SetImageBeanEvent(pageData.getPageIndex(), origin, null) :
                                    new SetImageBeanEvent(pageData.getPageIndex(), origin, targetViewData);
                            events.add(event3);
                            EventBus.getDefault().post(events);
                        }
                        break;
                }
                return true;

            case DragEvent.ACTION_DRAG_EXITED:
                // Removes the highlight set on ENTERED when the drag leaves without dropping.
                setImageCheck(((MyVerticalImageBoxView) v), false);
                return true;
            default:
                break;
        }
        // Any other action is not handled.
        return false;
    }

    /**
     * 判断是横屏、竖屏还是正方形
     */
    private int checkOrientation(int templateWidth, int templateHeight) {
        //根据画布宽高比判断是横、竖模板正方形
        if (templateWidth == templateHeight)  //方
            return 0;
        else if (templateWidth < templateHeight)  //纵
            return 1;
        else  //横
            return 2;
    }

    /**
     * click receives the tapped slot's index in imageBoxViews.
     */
    public interface OnClick {
        void click(int index);
    }

}
