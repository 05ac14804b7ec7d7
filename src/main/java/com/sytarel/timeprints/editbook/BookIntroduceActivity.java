/*
 * Shows an introduction page for the chosen book format, then opens a multi-select photo picker.
 * The format comes from the saved "book_type_pos" index into the MDImageManager bookshelf list.
 * Its type value picks which of three ViewStub layouts to inflate and which drawables Glide loads
 * into the five image slots. The start button leads through goMake to initPhotos, which sets up
 * GalleryFinal and opens it. The activity registers with ExitToMainActivityUtil in onCreate and
 * unregisters in onDestroy, where it also drops its listeners and releases the five images.
 */
package com.sytarel.timeprints.editbook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.BookType;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.galleryfianl.CoreConfig;
import com.sytarel.timeprints.galleryfianl.FunctionConfig;
import com.sytarel.timeprints.galleryfianl.GalleryFinal;
import com.sytarel.timeprints.galleryfianl.ThemeConfig;
import com.sytarel.timeprints.galleryfianl.UILImageLoader;
import com.sytarel.timeprints.galleryfianl.UILPauseOnScrollListener;
import com.sytarel.timeprints.utils.RecycleUtils;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;

public class BookIntroduceActivity extends BaseActivity {

    private ViewStub portraitStub;
    private ViewStub squareStub;
    private ViewStub landStub;
    private BookType bookType;
    private RelativeLayout backLayout;
    private ImageView head;
    private ImageView middle;
    private ImageView foot1;
    private ImageView foot2;
    private ImageView foot3;
    private CoreConfig coreConfig;

    private TextView tv_start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_book_intro);

        // Paired with popActivity in onDestroy, so the shared activity stack sees this screen
        // exactly while it is alive.
        ExitToMainActivityUtil.getInstance().pushActivity(this);

        initView();
    }

    private void initView() {
        tv_start = findViewById(R.id.tv_start);

        // The stored preference is an index into the bookshelf list; when nothing has been saved
        // the default 0 selects the first entry.
        int type = (int) SharedPreferencesUtils.get(this, "book_type_pos", 0);
        bookType = (BookType) MDImageManager.getInstance(this).getBookshelfs(this).get(type);

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMake();
            }
        });

        landStub = findViewById(R.id.vs_land);
        portraitStub = findViewById(R.id.vs_portrait);
        squareStub = findViewById(R.id.vs_square);

        backLayout = findViewById(R.id.book_back_layout);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Type 4 inflates the landscape stub, 8 the portrait stub, and any other value the square
        // stub. initIv must follow inflate because the head, middle and foot ids only exist once
        // the stub's layout is in the view tree. Calling it earlier would leave the fields null.
        if (bookType.getBookType() == 4) {
            //横版
            landStub.inflate();
            initIv();
            // Every image skips Glide's memory cache, so its bitmap is not also held there, and
            // caches both source and result on disk. Each is center-cropped and delivered through
            // SimpleLoad.
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.bookbanner_land).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(head));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.land_1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(middle));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.land_2).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(foot1));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.land_3).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(foot2));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.land_4).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(foot3));

        } else if (bookType.getBookType() == 8) {
            //竖版
            portraitStub.inflate();
            initIv();
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.bookbanner_portrait).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(head));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.portrait_1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(middle));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.portrait_2).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(foot1));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.portrait_3).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(foot2));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.portrait_4).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(foot3));
        } else {
            //方版
            squareStub.inflate();
            initIv();
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.bookbanner_square).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(head);
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.square_1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(middle));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.square_2).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(foot1));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.square_3).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(foot2));
            Glide.with(BookIntroduceActivity.this).asBitmap().load(R.drawable.square_4).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(new SimpleLoad(foot3));
        }
    }

    /**
     * Glide target that puts the decoded bitmap on the ImageView passed in. Only onResourceReady
     * is overridden, so the view changes only when a bitmap actually arrives.
     */
    private class SimpleLoad extends SimpleTarget<Bitmap> {

        private ImageView imageView;

        public SimpleLoad(ImageView iv) {
            imageView = iv;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            imageView.setImageBitmap(resource);
        }
    }

    /**
     * Binds the five image fields from whichever stub was just inflated. Every branch of initView
     * calls it, so all five are set before onDestroy uses them.
     */
    private void initIv() {
        head = findViewById(R.id.head);
        middle = findViewById(R.id.middle);
        foot1 = findViewById(R.id.foot1);
        foot2 = findViewById(R.id.foot2);
        foot3 = findViewById(R.id.foot3);
    }

    private void goMake() {
        initPhotos();
    }

    /**
     * Builds the picker setup. Up to 1000 photos can be chosen, rotation is allowed and overwrites
     * the source image, and cropping is forced to a 1:1 square.
     */
    private void initPhotos() {
        UILImageLoader imageloader = new UILImageLoader();

        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

        int type = (int) SharedPreferencesUtils.get(this, "book_type_pos", 0);
        BookType bookType = (BookType) MDImageManager.getInstance(this).getBookshelfs(this).get(type);
        bookType.getMaxPage();

        functionConfigBuilder.setMutiSelectMaxSize(1000);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setRotateReplaceSource(true);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setCropSquare(true);//裁剪1：1
        FunctionConfig functionConfig = functionConfigBuilder.build();

        UILPauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);

        // The core config combines the UIL image loader, the default theme, the function config
        // above and the scroll-pause listener. Debug is off and animation is not disabled.
        coreConfig = new CoreConfig.Builder(this, imageloader, ThemeConfig.DEFAULT)
                .setDebug(false)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(false)
                .build();

        // init runs before openGalleryMuti so the gallery opens with this core config. The gallery
        // is opened with request code 1001 and no result callback.
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(1001, functionConfig, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ExitToMainActivityUtil.getInstance().popActivity(this);

        // Clearing the click listeners drops the views' references to this activity's anonymous
        // listener objects.
        tv_start.setOnClickListener(null);
        backLayout.setOnClickListener(null);

        // Each of the five slots has its bitmap released through RecycleUtils and then its
        // drawable cleared. This runs in the same order for head, middle and the three foot
        // images.
        RecycleUtils.forceReleaseImageViewResouce(head);
        head.setImageDrawable(null);
        RecycleUtils.forceReleaseImageViewResouce(middle);
        middle.setImageDrawable(null);
        RecycleUtils.forceReleaseImageViewResouce(foot1);
        foot1.setImageDrawable(null);
        RecycleUtils.forceReleaseImageViewResouce(foot2);
        foot2.setImageDrawable(null);
        RecycleUtils.forceReleaseImageViewResouce(foot3);
        foot3.setImageDrawable(null);
    }
}
