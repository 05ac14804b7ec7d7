/*
 * Reads the thumbnail's screen position and size from the extras and builds a black FrameLayout
 * holding a fit-centre ImageView. On first creation the picture starts hidden and the background
 * transparent, and enter() is posted so that it runs once the root has a size. enter() and exit()
 * both move the view with scale and translation between the thumbnail rectangle and the full
 * screen while fading the background's alpha. exit() finishes the activity once the shrink ends,
 * and isExiting stops a second run.
 */
package com.sytarel.timeprints.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.utils.PhotoManager;

/**
 * 查看大头像: shows the picture at extra "url" full screen on black. It grows out of the tapped
 * thumbnail (extras locationX/locationY = its position on screen, width/height = its size) and
 * shrinks back into it when the screen is tapped or BACK is pressed. The callers turn the window
 * animation off, so this zoom is the only transition.
 */
public class BigImageActivity extends BaseActivity {

    private static final long ANIM_DURATION = 250;

    private FrameLayout rootView;
    private ImageView imageView;
    private ColorDrawable background;
    /**
     * locationX/locationY are screen coordinates. They become root-relative by subtracting the
     * root's own position on screen.
     */
    private int locationX, locationY, thumbWidth, thumbHeight;
    /**
     * Set on the first exit. Further taps or BACK presses then neither restart the shrink nor
     * finish twice.
     */
    private boolean isExiting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);
        thumbWidth = getIntent().getIntExtra("width", 0);
        thumbHeight = getIntent().getIntExtra("height", 0);
        String url = getIntent().getStringExtra("url");

        rootView = new FrameLayout(this);
        background = new ColorDrawable(Color.BLACK);
        rootView.setBackground(background);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        rootView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootView);

        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.head_circle);
        } else {
            PhotoManager.getInstance().loadPhoto(url, imageView, R.drawable.head_circle);
        }

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        };
        rootView.setOnClickListener(close);
        imageView.setOnClickListener(close);

        // When the activity is recreated from a saved state, there is no zoom-in. The image stays
        // visible and the background stays opaque.
        if (savedInstanceState == null) {
            // Start hidden at the thumbnail once the full-screen size is known.
            background.setAlpha(0);
            imageView.setVisibility(View.INVISIBLE);
            // post delays enter() until after layout. Before layout, rootView.getWidth() is 0 and
            // placeAtThumbnail would give up.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    enter();
                }
            });
        }
    }

    private void enter() {
        imageView.setVisibility(View.VISIBLE);
        // With no thumbnail size, the picture just appears full screen on an opaque background.
        if (!placeAtThumbnail()) {
            background.setAlpha(255);
            return;
        }
        // setListener(null) drops any listener left on the view's animator, so the zoom-in has no
        // end callback.
        imageView.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f)
                .setDuration(ANIM_DURATION).setListener(null).start();
        animateBackground(0, 255);
    }

    private void exit() {
        if (isExiting) {
            return;
        }
        isExiting = true;
        int[] xy = new int[2];
        rootView.getLocationOnScreen(xy);
        // Without a thumbnail size or a laid-out root there is nothing to shrink into, so the
        // activity closes at once.
        if (thumbWidth <= 0 || thumbHeight <= 0 || rootView.getWidth() == 0) {
            finishWithoutAnimation();
            return;
        }
        float scale = getThumbScale();
        // The view fills the root and scales about its centre. Moving that centre onto the
        // thumbnail's centre therefore lands the scaled view on the thumbnail.
        imageView.animate()
                .translationX(getThumbCenterX(xy[0]) - rootView.getWidth() / 2f)
                .translationY(getThumbCenterY(xy[1]) - rootView.getHeight() / 2f)
                .scaleX(scale).scaleY(scale)
                .setDuration(ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finishWithoutAnimation();
                    }
                }).start();
        animateBackground(255, 0);
    }

    /**
     * Puts the picture exactly over the thumbnail; false when the thumbnail size is unknown.
     */
    private boolean placeAtThumbnail() {
        if (thumbWidth <= 0 || thumbHeight <= 0 || rootView.getWidth() == 0) {
            return false;
        }
        int[] xy = new int[2];
        rootView.getLocationOnScreen(xy);
        float scale = getThumbScale();
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
        imageView.setTranslationX(getThumbCenterX(xy[0]) - rootView.getWidth() / 2f);
        imageView.setTranslationY(getThumbCenterY(xy[1]) - rootView.getHeight() / 2f);
        return true;
    }

    /**
     * The fitted picture fills the screen's shorter side; shrunk by this it has the thumbnail's
     * size (the avatar thumbnails are square).
     */
    private float getThumbScale() {
        // Example: a 1080×1920 root with a 180×180 thumbnail gives max(0.1667, 0.0938) = 0.1667.
        // The view shrinks to 180×320, and the picture fitted to the 1080 width shrinks to 180
        // wide.
        return Math.max(thumbWidth * 1f / rootView.getWidth(), thumbHeight * 1f / rootView.getHeight());
    }

    private float getThumbCenterX(int rootX) {
        // Example: thumbnail at x=100 with width 180 and the root at x=0 gives a centre of 190. A
        // 1080-wide root then needs translationX = 190 − 540 = −350.
        return locationX - rootX + thumbWidth / 2f;
    }

    private float getThumbCenterY(int rootY) {
        return locationY - rootY + thumbHeight / 2f;
    }

    private void animateBackground(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(animation -> background.setAlpha((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void finishWithoutAnimation() {
        // overridePendingTransition(0, 0) after finish() suppresses the closing window animation,
        // since the shrink has already played.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so BACK does not finish straight away and the zoom-out plays first.
        exit();
    }
}
