/*
 * Shows the book's pages in a vertical list that can be reordered by dragging, and keeps a price
 * label in step as pages are added or deleted. onCreate reads the chosen technique, paper and film
 * indexes from the intent and wires the RecyclerView to an ItemTouchHelper; drags start from the
 * adapter's onDrag callback. It then loads the pages from BookManager, sizes them from the first
 * page's template and prices them. Tapping the price label fetches the technique list once and
 * shows a bottom popup with the chosen options and the base and per-page prices.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.BookPageReplaceAdapter;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.model.CreateNewBookResponse;
import com.sytarel.timeprints.mview.DividerItemDecorationStyleBold;
import com.sytarel.timeprints.mview.MyItemTouchHelperCallback;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.math.BigDecimal;
import java.util.List;

public class EditBookPageManagerVertical111Activity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout backLayout;
    BookPageReplaceAdapter bookPageReplaceAdapter;
    PopupWindow popupWindow;
    FrameLayout flTransBottom;
    TextView bookNickName;
    RelativeLayout editBookTitle;
    int titleHeight;
    private List<BookData> bookPageList;

    private int pageWidth;
    private int pageHeight;
    private List<CreateNewBookResponse.ResultBean> techniqueList;
    int techniquePos, pagerPos, filmPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_book_page_manager111_vertical);
        initView();
        initData();
        initAmount();
    }

    private void initView() {
        Intent intent = getIntent();
        // These indexes pick entries out of techniqueList in showBottomPopupWindow; the default 0
        // picks the first entry at each level.
        techniquePos = intent.getIntExtra("techniquePos", 0);
        pagerPos = intent.getIntExtra("pagerPos", 0);
        filmPos = intent.getIntExtra("filmPos", 0);

        backLayout = (RelativeLayout) findViewById(R.id.edit_back_layout);
        flTransBottom = (FrameLayout) findViewById(R.id.fl_trans_bottom);

        editBookTitle = (RelativeLayout) findViewById(R.id.edit_book_title);
        // Posting defers the read until the title has been laid out, since getHeight returns 0
        // before then.
        editBookTitle.post(new Runnable() {
            @Override
            public void run() {
                titleHeight = editBookTitle.getHeight();
            }
        });


        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        bookPageReplaceAdapter = new BookPageReplaceAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecorationStyleBold(this, DividerItemDecoration.VERTICAL));
        rv.setAdapter(bookPageReplaceAdapter);


        // The callback is given the adapter, so moves are applied to the adapter's list; drags are
        // started by hand from onDrag through this helper.
        mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelperCallback(bookPageReplaceAdapter));
        mItemTouchHelper.attachToRecyclerView(rv);

        bookPageReplaceAdapter.setOnClick(new BookPageReplaceAdapter.OnItemClick() {
            @Override
            public void onDrag(RecyclerView.ViewHolder holder, int position) {
                mItemTouchHelper.startDrag(holder);
            }

            @Override
            public void onDelete(View v, int position) {
                // Each delete or add changes the price by two pages' worth, through minusAmount
                // and addAmount.
                minusAmount();
            }

            @Override
            public void onAdd(View v, int position) {
                addAmount();
            }
        });

        bookNickName = (TextView) findViewById(R.id.book_nick_name);
        bookNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPrice();
            }
        });

        backLayout.setOnClickListener(this);
    }

    /**
     * Uses booktypeId unless it is 0, then falls back to bookType; e.g. booktypeId 0 and bookType
     * 5 gives 5.
     */
    private int getLocalBookTypeId() {
        return ConstantUtil.bookType.getBooktypeId() == 0 ? ConstantUtil.bookType.getBookType() : ConstantUtil.bookType.getBooktypeId();
    }


    /**
     * The list is fetched only on the first tap and reused afterwards; if the request fails or
     * returns a nonzero code, it stays null and the next tap tries again.
     */
    public void editPrice() {
        if (techniqueList == null)
            covertTechnique(getLocalBookTypeId());
        else showBottomPopupWindow(bookNickName);
    }

    private void covertTechnique(int needBooktypeId) {
        // The wait dialog is hidden on both the error and the response path.
        showWaitDialog();
        BookRequest.covertTechnique(needBooktypeId, new OkHttpClientManager.ResultCallback<CreateNewBookResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(CreateNewBookResponse response) {
                hideWaitDialog();
                if (response.getErr().getCode() == 0) {
                    techniqueList = response.getResult();
                    showBottomPopupWindow(bookNickName);
                }
            }
        });
    }

    private void showBottomPopupWindow(View v) {
        // Dims the screen behind the popup; the dismiss listener hides the overlay again.
        flTransBottom.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_bottom, null);

        TextView tv_technology = (TextView) view.findViewById(R.id.tv_technology);
        TextView tv_paper = (TextView) view.findViewById(R.id.tv_paper);
        TextView tv_test = (TextView) view.findViewById(R.id.tv_test);
        TextView tv_all_price = (TextView) view.findViewById(R.id.tv_all_price);
        TextView tv_each_price = (TextView) view.findViewById(R.id.tv_each_price);

        // An index from the intent that is out of range for the returned list throws here.
        tv_technology.setText(techniqueList.get(techniquePos).getName());

        tv_paper.setText(techniqueList.get(techniquePos).getListpaper().get(pagerPos).getName());

        CreateNewBookResponse.ResultBean.ListpaperBean.ListFilmBean filmBean = techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos);
        tv_test.setText(filmBean.getName());

        // Prices are rounded half up to whole units, e.g. a basePrice of 99.5 shows as 100.
        tv_all_price.setText(getResources().getString(R.string.edit_price_base, new BigDecimal(ConstantUtil.basePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString(), ConstantUtil.minPage + ""));
        tv_each_price.setText(getResources().getString(R.string.edit_price_each, new BigDecimal(ConstantUtil.pagePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString()));

        // Focusable, and given a background drawable so that touching outside the popup dismisses
        // it.
        popupWindow = new PopupWindow(view, DisplayUtil.dip2px(this, 295), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Measures the content at its natural, unconstrained size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupWindow.getContentView().measure(w, h);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                flTransBottom.setVisibility(View.GONE);
            }
        });

        // Pinned to the bottom of the window and raised by 60dp.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, DisplayUtil.dip2px(this, 60));
    }

    /**
     * Arguments come as (height, width). Width is half of the screen width after two outer margins
     * and one border margin are taken off, and height keeps the template's ratio; e.g. screen
     * 1080, margin 30, border 20 gives (1080-60-20)/2 = 500, and a template 300 high by 200 wide
     * gives 500/200*300 = 750.
     */
    public void initDimens(double radio_h, double radio_w) {
        pageWidth = (DisplayUtil.getDisplayWidthPixels(this) - getResources().getDimensionPixelSize(R.dimen.edit_book_page_margin) * 2 -
                getResources().getDimensionPixelSize(R.dimen.edit_book_page_margin_border)) / 2;

        pageHeight = (int) (pageWidth / radio_w * radio_h);
    }


    ItemTouchHelper mItemTouchHelper;


    /**
     * The first page's template sizes every page, so the list from BookManager must not be empty.
     */
    private void initData() {
        bookPageList = BookManager.getInstance().getPageList();
        BookData bookDataPage = bookPageList.get(0);
        BookTemplate bookTemplate = bookDataPage.getTemplate();

        initDimens(bookTemplate.getHeight(), bookTemplate.getWidth());
        bookPageReplaceAdapter.setlistBookSelected(bookPageList, pageWidth, pageHeight);
    }


    @Override
    public void onBackPressed() {
        // Result 1 is set before finishing so the caller receives it; the back layout reaches this
        // through onClick.
        setResult(1);
        finish();
        super.onBackPressed();
    }


    /**
     * Contract for moving an item between two positions and then announcing the change.
     */
    public interface ItemMoveListener {
        boolean onItemMove(int fromPosition, int toPosition);

        void noticeChange();
    }

    private boolean checkBiggerThanMaxPage() {
        // True once the list holds more than maxPage plus two entries; e.g. maxPage 40 allows up
        // to 42.
        return bookPageList.size() > ConstantUtil.maxPage + 2;
    }


    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            onBackPressed();
        }
    }

    /**
     * Holds only the charge above basePrice; addAmount and minusAmount adjust it from the value
     * set here.
     */
    private double ammount;

    private void initAmount() {
        // Four entries and the minimum page count are left out before pricing; e.g. 30 entries
        // with minPage 20 gives 6 optional pages, so the label shows basePrice + 6 × pagePrice.
        int optionalPage = bookPageList.size() - 4 - ConstantUtil.minPage;
        ammount = optionalPage * ConstantUtil.pagePrice;
        String data = new BigDecimal(ConstantUtil.basePrice + ammount).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        bookNickName.setText(" ¥" + data);
    }

    private void addAmount() {
        // Each add raises the extra charge by two pages' price; e.g. a pagePrice of 3 raises it by
        // 6.
        ammount += ConstantUtil.pagePrice * 2;
        String data = new BigDecimal(ConstantUtil.basePrice + ammount).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        bookNickName.setText("¥" + data);
    }

    private void minusAmount() {
        ammount -= ConstantUtil.pagePrice * 2;
        String data = new BigDecimal(ammount + ConstantUtil.basePrice).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        bookNickName.setText("¥" + data);
    }

}
