/*
 * Shows a page-curl preview of the pages stored in BookManager. Each BookData becomes a
 * MyPageView. Even-indexed pages go to the provider's front list and odd-indexed pages to its back
 * list, which a MyLayoutPageProvider feeds to a CurlView. Book type 4 forces landscape, and other
 * types force portrait. The current page index is carried across configuration changes through
 * onRetainNonConfigurationInstance.
 */
package com.sytarel.timeprints.editbook;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.editbook.utils.MyPageView;
import com.sytarel.timeprints.mview.pageturn.CurlView;
import com.sytarel.timeprints.mview.pageturn.MyLayoutPageProvider;
import com.sytarel.timeprints.utils.BookManager;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends Activity {

    private CurlView mCurlView;
    private ArrayList<MyPageView> bitmaps = null;
    private ArrayList<MyPageView> backBitmaps = null;

    private int pageWidth;
    private int pageHeight;

    private MyLayoutPageProvider imagePageProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        if (ConstantUtil.bookType.getBooktypeId() == 4) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        initData();
        // Registered after initData, because mCurlView is assigned there. Each size change
        // reapplies view mode 2 and 10% left and right margins.
        mCurlView.setSizeChangedObserver(new CurlView.SizeChangedObserver() {
            @Override
            public void onSizeChanged(int w, int h) {
                mCurlView.setViewMode(2);
                mCurlView.setMargins(0.1f, 0f, 0.1f, 0f);
            }
        });

    }

    private void initData() {
        bitmaps = new ArrayList<>();
        backBitmaps = new ArrayList<MyPageView>();
        // Every page starts at 300×300. After page 0, pageHeight becomes that view's
        // getShowHeight, so later pages use width 300 with the first page's shown height.
        pageWidth = 300;
        pageHeight = 300;
        List<BookData> bookList = BookManager.getInstance().getPageList();
        for (int i = 0; i < bookList.size(); i++) {
            BookData bookData = bookList.get(i);
            MyPageView view = new MyPageView(this);
            view.setId(R.id.template_view);
            // Type 5 pages get the same init call plus a horizontal centering rule. The cast
            // assumes init left RelativeLayout params on the view, otherwise it throws.
            if (bookData.getType() == 5) {
                view.init(bookData.getTemplate(), pageWidth, pageHeight, false);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            } else {
                view.init(bookData.getTemplate(), pageWidth, pageHeight, false);
            }
            view.setData(bookData,false,true,false,false,null);

            if (i == 0) {
                pageHeight = view.getShowHeight();
            }
            // Example: pages 0,1,2,3 become front list 0,2 and back list 1,3.
            if (i % 2 == 0) {
                bitmaps.add(view);
            } else {
                backBitmaps.add(view);
            }
        }

        int index = 0;
        // Restores the page index retained before a configuration change; a fresh start opens at
        // index 0.
        if (getLastNonConfigurationInstance() != null) {
            index = (Integer) getLastNonConfigurationInstance();
        }
        mCurlView = (CurlView) findViewById(R.id.curl);
        imagePageProvider = new MyLayoutPageProvider();
        mCurlView.setPageProvider(imagePageProvider);

        imagePageProvider.setMyPageViewList(bitmaps);
        imagePageProvider.setBackViewList(backBitmaps);
        mCurlView.setCurrentIndex(index);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The curl view is paused and resumed together with the activity.
        mCurlView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCurlView.onResume();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return mCurlView.getCurrentIndex();
    }

    /**
     * Measures the view with no size limits, lays it out at its measured size, and returns its
     * drawing cache. The bitmap belongs to the view's cache, and a view that measures to zero size
     * yields no bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        //调用measure()方法让view先测量
        int specModeWidth = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int specModeHeight = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(specModeWidth, specModeHeight);
        // 调用layout()方法让view进行布局
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        // 将view存入缓存中
        view.buildDrawingCache();
        // 通过getDrawingCache方法获取上面存入缓存的图片
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
    }
}
