/*
 * Shows the splash image fading from alpha 0.1 to 1 over 2000 ms, then opens the next screen and
 * finishes. When the animation ends, jump reads the isFrist_time flag and sends a first-time user
 * to WelcomeActivity and everyone else to MainActivity. If the agreement flag is set, the push
 * agent is told the app has started. onDestroy detaches the listener before cancelling, so leaving
 * early does not trigger a jump.
 */
package com.sytarel.timeprints;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.RecycleUtils;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.sytarel.timeprints.welcome.WelcomeActivity;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {
    private ImageView iv_splash;
    private ObjectAnimator objectAnimator;
    private SkipAnimationListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (MySharedpreferences.getBoolean("isAgreeAgreement")) {
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();
        }
        iv_splash = (ImageView) findViewById(R.id.iv_splash);
        init();
    }

    private void init() {
        objectAnimator = ObjectAnimator.ofFloat(iv_splash, "alpha", 0.1f, 1f).setDuration(2000);
        listener = new SkipAnimationListener(this);
        objectAnimator.addListener(listener);
        objectAnimator.setRepeatCount(0);
        objectAnimator.start();
    }

    private void jump(Context context) {
        // The flag defaults to true when absent, so a fresh install goes to WelcomeActivity.
        boolean isFristInApp = (boolean) SharedPreferencesUtils.get(context, "isFrist_time", true);
        Intent intent = isFristInApp ? new Intent(context, WelcomeActivity.class) : new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removed before cancel because cancelling an animator also calls onAnimationEnd, which
        // would otherwise start the next activity from a closing splash.
        objectAnimator.removeListener(listener);
        objectAnimator.cancel();
        listener = null;
        iv_splash.clearAnimation();
        RecycleUtils.releaseImageViewResouce(iv_splash);
        iv_splash.setImageDrawable(null);
        super.onDestroy();
    }

    class SkipAnimationListener implements Animator.AnimatorListener {
        /**
         * Held weakly; if the context has been collected, onAnimationEnd skips the jump.
         */
        private WeakReference<Context> ct;

        public SkipAnimationListener(Context c) {
            ct = new WeakReference<>(c);
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            Context context = ct.get();
            if (context != null) {
                jump(context);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
