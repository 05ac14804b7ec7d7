/*
 * Shows the entries of PAGES in a ViewPager whose adapter builds one full-size ImageView per page
 * when the pager asks for it and removes it when the pager lets it go, with the page dots bound to
 * the same pager. The skip text and a tap on the last picture both call enterMain, which saves the
 * first-run flag, starts MainActivity and closes this screen.
 */
package com.sytarel.timeprints.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.MainActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.databinding.ActivityWelcomeBinding;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;

/**
 * 引导页, shown by SplashActivity on the first run: swipeable welcome pictures with page dots.
 * "跳过" or a tap on the last picture opens MainActivity (with isFromWelcome) and records that the
 * first run is over, so later starts go straight to MainActivity.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Array order is page order, and the last entry is the one whose picture gets the exit tap, so
     * a page added at the end takes that tap over.
     */
    private static final int[] PAGES = {R.drawable.pic1, R.drawable.pic2, R.drawable.pic3};

    private ActivityWelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding inflates the layout, and its root must be set as the content before any
        // of its views are used.
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.mViewPager.setAdapter(new WelcomePagerAdapter());
        // After the adapter, so the indicator gets one dot per page.
        binding.viewIndicator.setViewPager(binding.mViewPager);
        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });
    }

    private void enterMain() {
        // Saved before MainActivity starts, so a later launch sees that the first run is over; any
        // reader of this flag has to use this exact key.
        SharedPreferencesUtils.put(this, "isFrist_time", false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromWelcome", true);
        startActivity(intent);
        // Finishing removes the welcome pages from the back stack, so Back from MainActivity does
        // not return to them.
        finish();
    }

    private class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view for each call, because the pager may drop a page and ask for it again
            // later.
            ImageView imageView = new ImageView(WelcomeActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PhotoManager.getInstance().loadPhoto(PAGES[position], imageView);
            // With three pages only position 2 gets the listener; the earlier pages are left with
            // swiping alone.
            if (position == PAGES.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterMain();
                    }
                });
            }
            // The adapter itself has to add the view to the container; the pager adds nothing on
            // its own.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The returned view is also the page's key object, which is why isViewFromObject
            // compares by identity and destroyItem can remove it directly.
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
