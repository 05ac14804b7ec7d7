/*
 * Builds one page view: init inflates page_layout, keeps references to its grid, labels and icons,
 * then adds the inflated tree as this layout's child. Callers configure it through chained setters
 * that mostly forward to the inner MyGridLayout. The grid reports back through the MyGridListener
 * callbacks to show, hide or update the description bar. Tapping the delete icon posts a
 * DeletePageEvent with the page's String tag, and tapping the explain area opens a picture chosen
 * by the type from setMyBookType. setPageType reads this view's current RelativeLayout params, so
 * they must be set first, for example by setPageParams.
 */
package com.sytarel.timeprints.mview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.event.DeletePageEvent;
import com.sytarel.timeprints.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class MyPageLayout extends RelativeLayout implements MyGridLayout.MyGridListener {

    /**
     * Set by setMyBookType; the explain click handler switches on it, and it decides whether
     * helpImg is shown.
     */
    private int type;

    private ViewGroup viewGroup;

    private RelativeLayout choiceImgLayout;

    private MyGridLayout gridLayout;

    private TextView bottomTv;

    private ImageView deleteImg;

    private RelativeLayout infoLayout;

    private RelativeLayout pageContainer;

    private TextView numberTv;

    private TextView toastTv;

    private ImageView helpImg;

    private Context context;

    private int pageType;

    private final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4.0f);

    private ViewGroup explainLayout;

    public MyPageLayout(Context context) {
        this(context, null);
    }

    public MyPageLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyPageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        // Inflated with a null root, so the tree is not attached until addView at the end of init;
        // until then its children can only be found through viewGroup.
        viewGroup = (ViewGroup) View.inflate(context, R.layout.page_layout,
                null);
            toastTv = (TextView) findViewById(R.id.tv_toast);
        choiceImgLayout = (RelativeLayout) viewGroup
                .findViewById(R.id.rel_choice_img);
        numberTv = (TextView) viewGroup.findViewById(R.id.number);
        //点击后，影藏
        infoLayout = (RelativeLayout) viewGroup.findViewById(R.id.info_layout);
        // Shows a dialog whose message includes gridLayout.getAlternativeDesp(); confirming it
        // hides infoLayout until showInfoLayout is called again.
        infoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
                MyCustomDialogManager.showMCD11(context, "\u76ee\u524d\u53ea\u652f\u6301" + gridLayout.getAlternativeDesp()
                                + "\u5f20\u56fe\u7247"
                        , new MyCustomDialogManager.IClick1() {
                            @Override
                            public void iclickSure() {
                                infoLayout.setVisibility(View.GONE);
                            }
                        });
            }
        });
        gridLayout = (MyGridLayout) viewGroup.findViewById(R.id.gridLayout);
        // The grid calls back showDescription, hideDescription and updateDescription on this page,
        // which drive choiceImgLayout and numberTv.
        gridLayout.setListener(this);
        bottomTv = (TextView) viewGroup.findViewById(R.id.index);
        pageContainer = (RelativeLayout) viewGroup
                .findViewById(R.id.page_container);
        deleteImg = (ImageView) viewGroup.findViewById(R.id.img_delete_page);
        // Hidden at start; only showDelete(true) makes it visible, and the click handler below
        // does nothing while it is hidden.
        deleteImg.setVisibility(View.GONE);
        deleteImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteImg.getVisibility() == View.VISIBLE) {
                    // The tag must be a String, normally set by setMyBookPageTag, or this cast
                    // throws; an unset tag sends null in the event.
                    EventBus.getDefault().post(new DeletePageEvent((String) getTag()));
                }
            }
        });
        helpImg = (ImageView) viewGroup.findViewById(R.id.index_help);

        explainLayout = (LinearLayout) viewGroup.findViewById(R.id.linear_index);
        explainLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Zero stands for "no picture", since a real resource id is never 0; types other
                // than 2, 3, 4 and 6 keep it and open nothing.
                int drawableId = 0;
                switch (type) {
                    case 2:
                        drawableId = R.drawable.final_preview;
                        break;
                    case 3:
                        // Type 3 shows its picture only while the help icon is visible, so
                        // setShowHelp(false) turns the explain tap off for this type.
                        if (helpImg.getVisibility() != View.GONE)
                            drawableId= R.drawable.frontfold;
                        break;
                    case 4:
                        drawableId= R.drawable.back_fold;
                        break;
                    case 6:
                        drawableId = R.drawable.flyleaf;
                        break;
                    default:
                        break;
                }
                if (drawableId == 0) return;
                showExplainDialog(drawableId);
            }
        });

        // Adding the inflated tree here is what makes its views part of this layout and lets
        // findViewById on this view reach them.
        addView(viewGroup);
    }

    /**
     * Shows the given drawable full-view in an AlertDialog; tapping the image dismisses it, and
     * there are no buttons.
     */
    private void showExplainDialog(int drawableId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        ImageView img = (ImageView) View.inflate(context, R.layout.layout_explain, null);
        builder.setView(img);
        img.setImageResource(drawableId);
        final Dialog dialog = builder.create();
        dialog.show();
        img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public MyPageLayout setBottomText(String text) {
        bottomTv.setText(text);
        return this;
    }

    public MyPageLayout setMyBookPageTag(String tag){
        // The same tag goes on the grid, so the grid and the delete event can both tell which page
        // they belong to.
        setTag(tag);
        gridLayout.setTag(tag);
        return this;
    }

    public void setShowHelp(boolean isShow) {
        if (isShow) {
            helpImg.setVisibility(View.VISIBLE);
        } else {
            helpImg.setVisibility(View.GONE);
        }
    }

    /**
     * Types 2, 3, 4 and 6 are exactly the ones with an explain picture, so only those show the
     * help icon; the type is then passed on to the grid.
     */
    public MyPageLayout setMyBookType(int type) {
        this.type = type;
//        好吧这里改变了type
        if (type != 4 && type != 6
                && type != 3 && type != 2) {
            if (helpImg != null) {
                helpImg.setVisibility(View.GONE);
            }
        } else {
            if (helpImg != null) {
                helpImg.setVisibility(View.VISIBLE);
            }
        }
        gridLayout.setType(type);
        return this;
    }

    public MyGridLayout getGridLayout() {
        return gridLayout;
    }

    /**
     * Hides both the page delete icon and every delete button inside the grid.
     */
    public MyPageLayout hideDelete() {
        deleteImg.setVisibility(View.GONE);
        gridLayout.hideAllDeleteImgButton();
        return this;
    }

    public MyPageLayout setColumnCount(int columnCount) {
        gridLayout.setColumnCount(columnCount);
        return this;
    }

    public MyPageLayout setRowCount(int rowCount) {
        gridLayout.setRowCount(rowCount);
        return this;
    }

    /**
     * The page icon follows the flag, but the grid's delete buttons are shown whether show is true
     * or false.
     */
    public void showDelete(boolean show) {
        if (show) {
            deleteImg.setVisibility(View.VISIBLE);
        } else {
            deleteImg.setVisibility(View.GONE);
        }
        gridLayout.showAllDeleteImgButton();
    }


//    摆放及内部的尺寸
    public MyPageLayout setPageParams(RelativeLayout.LayoutParams params) {
        // The grid takes the caller's params object as given; the page then gets a separate one so
        // the extra height does not change the grid.
        gridLayout.setLayoutParams(params);
        // The copy keeps only width and height, so margins and rules in the caller's params are
        // not applied to the page.
        params = new RelativeLayout.LayoutParams(params.width, params.height);
        // The page ends up 40 dp, converted to pixels by DisplayUtil, taller than the grid.
        params.height += DisplayUtil.dip2px(context, 40);
        setLayoutParams(params);
        return this;
    }

    public MyPageLayout setContainerParams(RelativeLayout.LayoutParams params) {
        gridLayout.setLayoutParams(params);
        return this;
    }

    public MyPageLayout setDragListener() {
        return this;
    }

    public MyPageLayout setStatus(int status) {
        gridLayout.setCurrentStatus(status);
        return this;
    }

    /**
     * Needs getLayoutParams to be a non-null RelativeLayout.LayoutParams, or this throws; the
     * stored pageType is not read elsewhere in this class.
     */
    public MyPageLayout setPageType(int type) {
        pageType = type;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.topMargin = (int) getResources()
                .getDimension(R.dimen.page_no_margin);
        // Types 3, 4 and 6 take the margin on the right, every other type on the left.
        if (type == 3
                || gridLayout.getType() == 3
                || gridLayout.getType() == 6
                || gridLayout.getType() == 4) {

            params.rightMargin = (int) getResources().getDimension(
                    R.dimen.page_no_margin);
        } else {
            params.leftMargin = (int) getResources().getDimension(
                    R.dimen.page_no_margin);
        }
        // For grid type 5 the grid keeps its own params and only loses the margin from its height;
        // other types give the grid this page's params object, so later changes to one affect
        // both.
        if (gridLayout.getType() == 5) {
            ViewGroup.LayoutParams layoutParams = gridLayout.getLayoutParams();
            layoutParams.height -= (int) getResources().getDimension(
                    R.dimen.page_no_margin);
        } else {
            gridLayout.setLayoutParams(params);
        }
        gridLayout.setPageType(type);
        return this;
    }


    @Override
    public void showDescription() {
        showDesc();
    }

    @Override
    public void hideDescription() {
        hideDesc();
    }

    @Override
    public void updateDescription(String des) {
        numberTv.setText(des);
    }

    /**
     * Only showDesc makes the bar visible, while hideDesc also hides infoLayout, so the info panel
     * never outlives the description bar.
     */
    public MyPageLayout showDesc() {
        choiceImgLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public MyPageLayout hideDesc() {
        choiceImgLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        return this;
    }

    public void showInfoLayout() {
        infoLayout.setVisibility(View.VISIBLE);
    }

    public void hideInfoLayout() {
        infoLayout.setVisibility(View.GONE);
    }

    /**
     * Looks the text view up again if the field is still null, then shows the message for 1800 ms.
     */
    public void showToastTv(String msg) {
        if (toastTv == null) {
            toastTv = (TextView) findViewById(R.id.tv_toast);
        }
        toastTv.setVisibility(VISIBLE);
        toastTv.setText(msg);
        // Each call posts its own hide, so a second message shown within 1800 ms is hidden when
        // the first call's delay runs out.
        toastTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                toastTv.setVisibility(View.GONE);
            }
        }, 1800);
    }
}
