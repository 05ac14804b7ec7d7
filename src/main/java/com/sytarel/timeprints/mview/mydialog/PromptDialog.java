/*
 * A typed alert dialog whose type (info, help, wrong, success, warning) selects its icon, header
 * colour and button selector. The constructor builds the whole view, so setters can write straight
 * to the views. The header gets rounded top corners and a downward triangle strip in the type
 * colour. The dialog width is a fraction of the screen width, chosen by orientation. When
 * animation is enabled, dismiss only starts the out animation, and the window is removed when that
 * animation ends.
 */
package com.sytarel.timeprints.mview.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.utils.DisplayUtil;

public class PromptDialog extends Dialog {

    public static final int DIALOG_TYPE_INFO = 0;

    public static final int DIALOG_TYPE_HELP = 1;

    public static final int DIALOG_TYPE_WRONG = 2;

    public static final int DIALOG_TYPE_SUCCESS = 3;//完成
    public static final int DIALOG_TYPE_WARNING = 4;//警告
    /**
     * DEFAULT and INFO share the value 0, so the lookup methods cannot tell them apart.
     */
    public static final int DIALOG_TYPE_DEFAULT = DIALOG_TYPE_INFO;
    /**
     * In dp; converted to pixels each time a corner drawable is built.
     */
    private static final int DEFAULT_RADIUS = 6;//圆角
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private View mDialogView;
    private TextView mTitleTv;
    private TextView mContentTv;
    private TextView mNegativeBtn;
    private TextView mDismissBtn;
    private TextView mPositiveBtn;
    private CharSequence mNegativeText;
    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mDismissText;
    private CharSequence mBtnText;
    private int mDialogType;
    private OnDismissBtnListener onDismissBtnListener;
    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;
    private Context context;
    /**
     * False unless setAnimationEnable(true) is called, so showing and dismissing are instant by
     * default.
     */
    private boolean mIsShowAnim;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public interface OnPositiveListener {
        void onClick(PromptDialog v);
    }

    public interface OnNegativeListener {
        void onClick(PromptDialog v);
    }

    public interface OnDismissBtnListener {
        void onClick(PromptDialog v);
    }

    /**
     * Set by init so onCreate does not inflate and wire the views a second time.
     */
    boolean isInit = false;

    public PromptDialog(Context context, int dialogType) {
        super(context, R.style.color_dialog);
        // Must be assigned before init, because resizeDialog reads this field to check the
        // orientation.
        this.context = context;
        init(context, dialogType);
    }

    private void init(Context context, int type) {
        AnimationSet inAnim = AnimationLoader.getInAnimation(getContext());
        AnimationSet outAnim = AnimationLoader.getOutAnimation(getContext());
        mAnimIn = inAnim;
        mAnimOut = outAnim;
        mDialogType = type;
        isInit = true;
        // initView runs first because initListener attaches to the views it finds. initListener in
        // turn needs mAnimOut, which is assigned just above.
        initView();
        initListener();
    }

    public PromptDialog(Context context) {
        this(context, DIALOG_TYPE_DEFAULT);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only rebuilds if the constructor path through init did not already build the views.
        if (!isInit) {
            initView();
            initListener();
        }
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_promptdialog, null);
        setContentView(contentView);
        // resizeDialog runs before the triangle is drawn, because it sets ratio, which the
        // triangle width below also uses.
        resizeDialog();
        // The window's content frame is animated as a whole, so the title, body and buttons move
        // together.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        mTitleTv = ((TextView) contentView.findViewById(R.id.tvTitle));
        mContentTv = ((TextView) contentView.findViewById(R.id.tvContent));
        mNegativeBtn = ((TextView) contentView.findViewById(R.id.btnNegative));
        mPositiveBtn = ((TextView) contentView.findViewById(R.id.btnPositive));
        mDismissBtn = ((TextView) contentView.findViewById(R.id.btnDismiss));
        View llButtons = findViewById(R.id.llBtnGroup);
        ImageView iconIv = ((ImageView) contentView.findViewById(R.id.logoIv));
        iconIv.setBackgroundResource(getLogoResId(mDialogType));
        LinearLayout topLayout = (LinearLayout) contentView.findViewById(R.id.topLayout);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DisplayUtil.dip2px(getContext(), 10)));
        // The triangle is as wide as the dialog: screen width times ratio. A 1080 px portrait
        // screen gives 756 px, and 10 dp gives 30 px tall at density 3.
        imageView.setImageBitmap(createTriangel((int) (DisplayUtil.getScreenSize(getContext()).x * ratio), (int) DisplayUtil.dip2px(getContext(), 10)));
        topLayout.addView(imageView);
        setBtnBackground(mPositiveBtn);
        setBtnBackground(mNegativeBtn);
        setBtnBackground(mDismissBtn);
        setBottomCorners(llButtons);
        int radius = DisplayUtil.dip2px(getContext(), DEFAULT_RADIUS);
        // RoundRectShape takes radii as x,y pairs clockwise from top-left, so only the two top
        // corners are rounded here.
        float[] outerR = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRectShape);
        bgDrawable.getPaint().setStyle(Paint.Style.FILL);
        bgDrawable.getPaint().setColor(getContext().getResources().getColor(getColorResId(mDialogType)));
        ((LinearLayout) findViewById(R.id.llTop)).setBackgroundDrawable(bgDrawable);
        // At construction these texts are still null, so the views start empty. The setters later
        // write both the field and the view.
        mTitleTv.setText(mTitle);
        mContentTv.setText(mContent);
        mPositiveBtn.setText(mBtnText);
        mNegativeBtn.setText(mNegativeText);
        mDismissBtn.setText(mDismissText);
    }

    /**
     * Stays at its last value if the orientation is neither portrait nor landscape.
     */
    float ratio = 0.7f;

    private void resizeDialog() {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            ratio = 0.7f;
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            ratio = 0.45f;
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, 1080 px times 0.7 gives a dialog width of 756 px.
        layoutParams.width = (int) (DisplayUtil.getScreenSize(getContext()).x * ratio);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each show replays the in animation when animation is enabled.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // With animation on, this only starts the out animation. The window is removed later by
        // the out animation's listener through callDismiss.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                // Posting defers the removal until after the animation callback returns, rather
                // than removing the window from inside it.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initListener() {
        // No button dismisses the dialog on its own; each listener must call dismiss if it should
        // close.
        mPositiveBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(PromptDialog.this);
                }
            }
        });
        mNegativeBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(PromptDialog.this);
                }
            }
        });
        mDismissBtn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDismissBtnListener != null) {
                    onDismissBtnListener.onClick(PromptDialog.this);
                }
            }
        });
        initAnimListener();
    }

    /**
     * Calls Dialog's dismiss directly. Going through the overridden dismiss would start the out
     * animation again instead of closing.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private Bitmap createTriangel(int width, int height) {
        Bitmap b = null;
        // Returns null when either size is not positive, leaving the image view blank.
        if (width > 0 && height > 0) {
            b = getBitmap(width, height, getContext().getResources().getColor(getColorResId(mDialogType)));
        }
        return b;
    }

    private Bitmap getBitmap(int width, int height, int fillColor) {
        Bitmap b = Bitmap.createBitmap(width, height, BITMAP_CONFIG);
        Canvas canvas = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(fillColor);
        Path path = new Path();
        // Draws from top-left to top-right to bottom-centre, a triangle pointing down. The rest of
        // the ARGB_8888 bitmap stays transparent.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width / 2, height);
        path.close();
        canvas.drawPath(path, p);
        return b;
    }

    private void setBtnBackground(TextView button) {
        // Button text uses the type colour normally and gray while pressed.
        button.setTextColor(createColorStateList(getContext().getResources().getColor(getColorResId(mDialogType)), getContext().getResources().getColor(R.color.color_dialog_gray)));
        button.setBackgroundDrawable(getContext().getResources().getDrawable(getSelBtn(mDialogType)));
    }

    private void setBottomCorners(View view) {
        int radius = DisplayUtil.dip2px(getContext(), DEFAULT_RADIUS);
        // The mirror of the header's radii: only the two bottom corners are rounded.
        float[] outerR = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        RoundRectShape roundRectShape = new RoundRectShape(outerR, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRectShape);
        bgDrawable.getPaint().setColor(Color.WHITE);
        bgDrawable.getPaint().setStyle(Paint.Style.FILL);
        view.setBackgroundDrawable(bgDrawable);
    }

    private ColorStateList createColorStateList(int normal, int pressed) {
        return createColorStateList(normal, pressed, Color.BLACK, Color.BLACK);
    }

    private ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        // ColorStateList uses the first state set that matches, so the order decides precedence.
        // Pressed+enabled, then enabled+focused, then enabled, then focused, then window-focused,
        // then the empty set as a catch-all. Through the two-argument overload, the focused and
        // unable colours are black.
        int[] colors = new int[]{pressed, focused, normal, focused, unable, normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    public PromptDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public PromptDialog setTitleText(CharSequence text) {
        mTitle = text;
        // Works at any time after construction, because the constructor has already found the
        // views.
        mTitleTv.setText(text);
        return this;
    }

    public PromptDialog setTitleText(int resId) {
        return setTitleText(getContext().getString(resId));
    }

    public PromptDialog setContentText(CharSequence text) {
        mContent = text;
        mContentTv.setText(text);
        return this;
    }

    public PromptDialog setContentText(int resId) {
        return setContentText(getContext().getString(resId));
    }

    public TextView getTitleTextView() {
        return mTitleTv;
    }

    public TextView getContentTextView() {
        return mContentTv;
    }

    public PromptDialog setDialogType(int dialogType) {
        // Only stores the value. The icon, colours and selectors built from the construction-time
        // type are not redrawn.
        mDialogType = dialogType;
        return this;
    }

    public int getDialogType() {
        return mDialogType;
    }

    public PromptDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        mNegativeText = text;
        mNegativeBtn.setText(text);
        return setNegativeListener(listener);
    }

    public PromptDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mBtnText = text;
        mPositiveBtn.setText(text);
        return setPositiveListener(listener);
    }

    public PromptDialog setDismissListener(CharSequence text, OnDismissBtnListener listener) {
        mDismissText = text;
        mDismissBtn.setText(text);
        return setDismissListener(listener);
    }

    public PromptDialog setPositiveListener(int resId, OnPositiveListener listener) {
        return setPositiveListener(getContext().getString(resId), listener);
    }

    public PromptDialog setPositiveListener(OnPositiveListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    public PromptDialog setDismissListener(OnDismissBtnListener listener) {
        this.onDismissBtnListener = listener;
        return this;
    }

    public PromptDialog setNegativeListener(OnNegativeListener listener) {
        mOnNegativeListener = listener;
        return this;
    }

    public PromptDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    public PromptDialog setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        // The listener is reattached to the new animation. Without it, an animated dismiss would
        // never reach callDismiss and the window would stay.
        initAnimListener();
        return this;
    }

    public void showNegativeBtn() {
        mNegativeBtn.setVisibility(View.VISIBLE);
    }

    public void hideNegativeBtn() {
        mNegativeBtn.setVisibility(View.GONE);
    }

    public void showDismissBtn() {
        mDismissBtn.setVisibility(View.VISIBLE);
    }

    public void hideDismissBtn() {
        mDismissBtn.setVisibility(View.GONE);
    }
    /**
     * Type 0 matches the first test. Any unknown type falls back to the info colour.
     */
    private int getColorResId(int type) {
        if (type == DIALOG_TYPE_DEFAULT) {
            return R.color.color_type_info;
        } else if (type == DIALOG_TYPE_INFO) {
            return R.color.color_type_info;
        } else if (DIALOG_TYPE_HELP == type) {
            return R.color.color_type_help;
        } else if (DIALOG_TYPE_WRONG == type) {
            return R.color.color_type_wrong;
        } else if (DIALOG_TYPE_SUCCESS == type) {
            return R.color.color_type_success;
        }else if (DIALOG_TYPE_WARNING == type) {
            return R.color.color_type_warning;
        }
        return R.color.color_type_info;
    }

    private int getLogoResId(int type) {
        if (type == DIALOG_TYPE_DEFAULT) {
            return R.drawable.ic_info;
        } else if (type == DIALOG_TYPE_INFO) {
            return R.drawable.ic_info;
        } else if (DIALOG_TYPE_HELP == type) {
            return R.drawable.ic_help;
        } else if (DIALOG_TYPE_WRONG == type) {
            return R.drawable.ic_wrong;
        } else if (DIALOG_TYPE_SUCCESS == type) {
            return R.drawable.ic_success;
        }else if (DIALOG_TYPE_WARNING == type) {
            return R.drawable.icon_warning;
        }
        return R.drawable.ic_info;
    }


    private int getSelBtn(int type) {
        // Because DEFAULT equals INFO, type 0 gets sel_btn from the first test. Unknown types also
        // get sel_btn.
        if (type == DIALOG_TYPE_DEFAULT) {
            return R.drawable.sel_btn;
        } else if (type == DIALOG_TYPE_INFO) {
            return R.drawable.sel_btn_info;
        } else if (DIALOG_TYPE_HELP == type) {
            return R.drawable.sel_btn_help;
        } else if (DIALOG_TYPE_WRONG == type) {
            return R.drawable.sel_btn_wrong;
        } else if (DIALOG_TYPE_SUCCESS == type) {
            return R.drawable.sel_btn_success;
        }else if (DIALOG_TYPE_WARNING == type) {
            return R.drawable.sel_btn_warning;
        }
        return R.drawable.sel_btn;
    }
}
