/*
 * Sets up a new printed edition of an existing book, passed in the "book" extra, and adds it to
 * the shopping cart. Once the techniques for the book's type arrive from the server, the activity
 * builds tag rows for technique, dimension, paper, film and binding, preselecting entries whose
 * ids match the source book's technique log. The selection is kept as the index fields
 * techniquePos, pagerPos, filmPos and bindPos, which point into techniqueList. Each selection
 * change rebuilds the dependent rows and recomputes the total from craftPrices, which are fetched
 * per technique. The create button checks the page count against the chosen technique and may ask
 * for confirmation before the cart request, after which the cart screen opens with the returned
 * cart id.
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.model.CraftDetailPrice;
import com.sytarel.timeprints.model.CreateNewBookResponse;
import com.sytarel.timeprints.mview.CustomeAlertDialog;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.LanternTypeResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.List;

/**
 * 制作新书
 */
public class CreateNewBookActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title bar container; the title text, back layout and back button are all looked up inside it
     * rather than in the whole layout.
     */
    private View myTitle;
    private TextView titleName;
    private RelativeLayout rlBack;
    private FrameLayout flCreate;

    /**
     * Source book from the intent; its techniqueLog ids drive every preselection, and its page
     * count and type id drive pricing.
     */
    private BookWithFrontCover bookWithFrontCover;
    //书的内页数量
    private int bookPager;
    //书的规格
    private String dim = "";
    /**
     * 上一本书的类型Id
     */
    private int bookTypeId = -1;
    /**
     * 书的Id
     */
    private int bookId = -1;
    /**
     * 标签的最小宽度
     */
    private int rbMinWidth = 0;

    /**
     * Each of the five groups is the rg_tag view inside its own section layout, so the same id
     * resolves to a different group per section.
     */
    private RadioGroup rgCoverTag;
    private RadioGroup rgDimensTag;
    private RadioGroup rgPagerTag;
    private RadioGroup rgBookBindingTag;
    private RadioGroup rgFilmTag;

    /**
     * Shows the total in the form "合计：¥N元", where N is the integer string returned by
     * getBasePrice.
     */
    private TextView tvBasePrice;

    /**
     * Section headings from the create_new_book_title array, read by index 0 to 4 in initTitles,
     * so the array needs at least five entries.
     */
    private String[] titles;

    private View llCover;
    private View llDimens;
    private View llPager;
    private View llFilm;
    private View llBookBinding;

    /**
     * 工艺介绍图片
     */
    private ImageView ivIntroduce;
    private FrameLayout flInfo;
    /**
     * 提示信息
     */
    private TextView tvHint;
    /**
     * 内页纸张的位置
     */
    private int pagerPos;
    /**
     * 胶片的位置
     */
    private int filmPos;
    /**
     * 装订方式的位置
     */
    private int bindPos;
    /**
     * 工艺的位置
     */
    private int techniquePos;
    /**
     * Shared by showClipHint and showDetailDialog; each call replaces it, and their dismiss
     * handlers dismiss whichever dialog was stored last.
     */
    private Dialog dialog;
    /**
     * Null until loadData succeeds; onClick relies on that null to retry the load instead of
     * indexing it.
     */
    private List<CreateNewBookResponse.ResultBean> techniqueList;

    /**
     * Price table for the currently chosen technique, replaced on every getCraftAllPrice success;
     * while null, getBasePrice fails inside its try and returns "0".
     */
    private List<CraftDetailPrice.ResultBean> craftPrices;
    //上一本书的工艺
    private int craftId;
    /**
     * Written by getBasePrice with the per-page paper price before film and PVC surcharges are
     * added to it.
     */
    private double paperPrice;

    //软皮故事书
    private static final int SOFT_ID = 1;
    //精装硬皮书
    private static final int SCLERODERMITE_ID = 2;
    //精装相册
    private static final int PHOTO_ID = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the "book" extra is missing, getSerializableExtra returns null and the next line
        // throws, so callers must always pass a BookWithFrontCover with its book type and
        // technique log set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_book);
        bookWithFrontCover = (BookWithFrontCover) getIntent().getSerializableExtra("book");
        bookTypeId = bookWithFrontCover.getBookType().getBooktypeId();
        bookId = bookWithFrontCover.getBookId();
        dim = bookWithFrontCover.getBookType().getDimension();
        bookPager = bookWithFrontCover.getPageCount();
        craftId = bookWithFrontCover.techniqueLog.techniqueId;
        // A type id of -1 only shows a toast; loading still goes ahead with -1 as the type id.
        if (bookTypeId == -1) {
            ToastUtils.showShort("获取上一本书数据错误，请重试");
        }
        // initView must run first, because the network callbacks started by loadData write into
        // the views it looks up.
        initView();
        loadData();
    }

    private void loadData() {
        // On error, or when the response code is not 0, only the wait dialog is hidden, leaving
        // techniqueList null so that tapping create calls this again.
        showWaitDialog();
        BookRequest.covertTechnique(bookTypeId, new OkHttpClientManager.ResultCallback<CreateNewBookResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(CreateNewBookResponse response) {
                hideWaitDialog();
                // A code of 0 marks success; any other code leaves the screen without tags.
                if (response.getErr().getCode() == 0) {
                    techniqueList = response.getResult();
                    loadTag();
                }
            }
        });
    }

    /**
     * Chooses a minimum tag width from the number of tags in a row so that a few tags fill the
     * line; for a 1080 px screen, 1 tag gives 432, 2 give 360, 3 give (1080 - 50) / 4 = 257, and
     * any other count gives 0 so buttons just wrap their text.
     */
    private int getTagWidth(int size){
        if (size == 1){
            return DisplayUtil.getDisplayWidthPixels(this) * 2 / 5;
        }else if (size == 2){
            return DisplayUtil.getDisplayWidthPixels(this) / 3;
        }else if (size == 3){
            return (DisplayUtil.getDisplayWidthPixels(this) - 50) / 4;
        }
        return 0;
    }

    private void loadTag() {
        // Collects the technique names and picks the last technique whose id equals the source
        // book's technique id; with no match techniquePos keeps its current value, which is 0 on
        // first load. An empty list throws at the first get below.
        String[] strings = new String[techniqueList.size()];
        for (int i = 0; i < techniqueList.size(); i++) {
            strings[i] = techniqueList.get(i).getName();
            if (techniqueList.get(i).getTechniqueId() == bookWithFrontCover.techniqueLog.techniqueId) {
                techniquePos = i;
            }
        }
        // The picture and hint describe the preselected technique, naming it and its maximum page
        // count through the craft_info_hint format.
        PhotoManager.getInstance().loadPhoto(techniqueList.get(techniquePos).getPic(), ivIntroduce);
        tvHint.setText(getString(R.string.craft_info_hint, techniqueList.get(techniquePos).getName(), techniqueList.get(techniquePos).getMaxPaper() + ""));
        // rbMinWidth is shared state that loadTag reads, so it is set from this row's size right
        // before each row is built.
        rbMinWidth = getTagWidth(strings.length);
        // The row is filled before the listener is attached, so checking the preselected tag does
        // not reset the sub-rows or trigger an extra price request.
        loadTag(rgCoverTag, techniquePos, strings);
        rgCoverTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons carry generated ids, so the checked child's position is found by
                // scanning; that position is the index into techniqueList.
                for (int i = 0; i < group.getChildCount(); i++) {
                    View view = group.getChildAt(i);
                    if (view != null && view instanceof RadioButton && ((RadioButton) view).isChecked()) {
                        techniquePos = i;
                    }
                }
                tvHint.setText(getString(R.string.craft_info_hint, techniqueList.get(techniquePos).getName(), techniqueList.get(techniquePos).getMaxPaper() + ""));
                PhotoManager.getInstance().loadPhoto(techniqueList.get(techniquePos).getPic(), ivIntroduce);
                // The old indexes may be out of range for the new technique's lists, so they fall
                // back to 0; loadPagerTag and loadBindTag then overwrite them wherever the source
                // book's paper or binding id appears in the new lists.
                pagerPos = 0;
                filmPos = 0;
                bindPos = 0;
                loadPagerTag();
                loadBindTag();
                // The new technique needs its own price table, and the total refreshes only when
                // it arrives.
                getCraftAllPrice(techniqueList.get(techniquePos).getTechniqueId());
            }
        });
        // The dimension row always holds exactly one tag, taken from the source book, so it uses
        // the single-tag width.
        rbMinWidth = getTagWidth(1);
        // The dimension string is trimmed and has "mm" removed before becoming the only tag; it
        // cannot be changed here.
        loadTag(rgDimensTag, 0, dim.trim().replace("mm", ""));
        loadPagerTag();
        loadBindTag();
        // Requested last so that, when the response comes, the paper, film and binding indexes it
        // prices from are already set.
        getCraftAllPrice(techniqueList.get(techniquePos).getTechniqueId());
    }

    private void loadPagerTag() {
        // Both rows are cleared and their listeners detached first, so the checks made while
        // rebuilding cannot fire handlers left over from the previous technique.
        rgPagerTag.removeAllViews();
        rgPagerTag.setOnCheckedChangeListener(null);
        rgFilmTag.removeAllViews();
        rgFilmTag.setOnCheckedChangeListener(null);

        List<CreateNewBookResponse.ResultBean.ListpaperBean> listpaperBeans = techniqueList.get(techniquePos).getListpaper();
        // With a null or empty paper list, both rows stay empty and without listeners; the total
        // then shows "0", because getBasePrice fails while indexing the paper list.
        if (listpaperBeans != null && listpaperBeans.size() > 0) {
            String[] pagerStrings = new String[listpaperBeans.size()];
            for (int i = 0; i < listpaperBeans.size(); i++) {
                pagerStrings[i] = listpaperBeans.get(i).getName();
                // The last paper whose id matches the source book wins; without a match pagerPos
                // keeps its value, which is 0 after a technique change.
                if (listpaperBeans.get(i).getPaperId() == bookWithFrontCover.techniqueLog.paperId){
                    pagerPos = i;
                }
            }

            rbMinWidth = getTagWidth(pagerStrings.length);
            loadTag(rgPagerTag, pagerPos, pagerStrings);
            // Films depend on the chosen paper, so the film row is built from the paper at
            // pagerPos.
            List<CreateNewBookResponse.ResultBean.ListpaperBean.ListFilmBean> listFilmBeans = listpaperBeans.get(pagerPos).getListFilm();
            // A null film list leaves the film row empty and filmPos unchanged.
            if (listFilmBeans!=null){
                String[] filmStrings = new String[listFilmBeans.size()];
                for (int i = 0; i < listFilmBeans.size(); i++) {
                    filmStrings[i] = listFilmBeans.get(i).getName();
                    if (listFilmBeans.get(i).getFilmId() == bookWithFrontCover.techniqueLog.filmId){
                        filmPos = i;
                    }
                }
                rbMinWidth = getTagWidth(filmStrings.length);
                loadTag(rgFilmTag, filmPos, filmStrings);
            }

            // The listener captures listpaperBeans from this build, which stays correct because a
            // technique change rebuilds this row and replaces the listener.
            rgPagerTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View view = group.getChildAt(i);
                        if (view != null && view instanceof RadioButton && ((RadioButton) view).isChecked()) {
                            pagerPos = i;
                        }
                    }

                    List<CreateNewBookResponse.ResultBean.ListpaperBean.ListFilmBean> listFilmBeans = listpaperBeans.get(pagerPos).getListFilm();
                    rgFilmTag.removeAllViews();
                    // After a paper change the first film is selected; unlike the initial build,
                    // the source book's film id is not matched here.
                    filmPos = 0;
                    if (listFilmBeans!=null){
                        String[] strings = new String[listFilmBeans.size()];
                        for (int i = 0; i < listFilmBeans.size(); i++) {
                            strings[i] = listFilmBeans.get(i).getName();
                        }
                        rbMinWidth = getTagWidth(strings.length);
                        loadTag(rgFilmTag, filmPos, strings);
                    }

                    // Paper and film feed the film and PVC surcharges, so the total is recomputed
                    // locally with the table already loaded, without a new request.
                    tvBasePrice.setText("合计：¥" + getBasePrice() + "元");

                }
            });

            // Changing the film only moves filmPos; the total changes when the film's id switches
            // between 1 and any other value.
            rgFilmTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View view = group.getChildAt(i);
                        if (view != null && view instanceof RadioButton && ((RadioButton) view).isChecked()) {
                            filmPos = i;
                        }
                    }

                    tvBasePrice.setText("合计：¥" + getBasePrice() + "元");
                }
            });

        }
    }

    //装订
    private void loadBindTag() {
        // Rebuilds the binding row for the current technique; with a null or empty binding list
        // the row stays empty and bindPos is not changed.
        rgBookBindingTag.removeAllViews();
        rgBookBindingTag.setOnCheckedChangeListener(null);

        List<CreateNewBookResponse.ResultBean.ListbindingBean> listbindingBeans = techniqueList.get(techniquePos).getListbinding();
        rgBookBindingTag.removeAllViews();
        if (listbindingBeans != null && listbindingBeans.size() > 0) {
            String[] strings = new String[listbindingBeans.size()];
            for (int i = 0; i < listbindingBeans.size(); i++) {
                strings[i] = listbindingBeans.get(i).getName();
                // The last binding whose id matches the source book's binding id is preselected;
                // otherwise bindPos keeps its value.
                if (listbindingBeans.get(i).getBindingId() == bookWithFrontCover.techniqueLog.bindingId) {
                    bindPos = i;
                }
            }
            rbMinWidth = getTagWidth(strings.length);
            loadTag(rgBookBindingTag, bindPos, strings);
            // Binding plays no part in getBasePrice, so the refreshed total only reflects the
            // other choices.
            rgBookBindingTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View view = group.getChildAt(i);
                        if (view != null && view instanceof RadioButton && ((RadioButton) view).isChecked()) {
                            bindPos = i;
                        }
                    }
                    tvBasePrice.setText("合计：¥" + getBasePrice() + "元");
                }
            });
        }
    }

    /**
     * Appends one styled RadioButton per string and checks the one at pos; if pos is outside the
     * strings, nothing in the row is checked.
     */
    private void loadTag(RadioGroup radioGroup, int pos, String... strings) {
        for (int i = 0; i < strings.length; i++) {
            RadioButton rbTag = new RadioButton(this);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, DisplayUtil.dip2px(this, 5), 0);
            rbTag.setLayoutParams(params);
            // A transparent drawable hides the radio circle, so only the selector background marks
            // the chosen tag.
            rbTag.setButtonDrawable(new ColorDrawable(0));
            rbTag.setMinWidth(rbMinWidth);
            rbTag.setBackgroundResource(R.drawable.bg_craft_info_bg_selector);
            int tagPadding5 = DisplayUtil.dip2px(this, 5);
            int tagPadding10 = DisplayUtil.dip2px(this, 10);
            int padding;
            // Rows of more than two tags get 5 dp of horizontal padding instead of 10 dp, so they
            // fit on one line.
            if (strings.length>2){
                padding = tagPadding5;
            }else {
                padding = tagPadding10;
            }
            rbTag.setPadding(padding,tagPadding5,padding,tagPadding5);
            rbTag.setGravity(Gravity.CENTER);
            rbTag.setText(strings[i]);
            radioGroup.addView(rbTag);
            // The check comes after addView, because RadioGroup gives an added button without an
            // id a generated one, and check needs that id.
            if (i == pos) {
                radioGroup.check(rbTag.getId());
            }
        }
    }

    private void getCraftAllPrice(int techniqueId) {
        showWaitDialog();
        // On error the previous table stays and the displayed total is not updated.
        BookRequest.getCraftListPrice(techniqueId, new OkHttpClientManager.ResultCallback<CraftDetailPrice>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(CraftDetailPrice craftDetailPrice) {
                hideWaitDialog();
                if (craftDetailPrice.getErr().getCode() == 0) {
                    craftPrices = craftDetailPrice.getResult();
                    tvBasePrice.setText("合计：¥" + getBasePrice() + "元");
                }
            }
        });
    }

    private String getBasePrice() {
        // For each price entry of the source book's type, every outPrice of type 1 adds: base,
        // plus paperFilm × minPaper when the film id is not 1, plus shellHard when the technique
        // name lacks "软皮", plus pvc × minPaper when the paper contains PVC, plus the per-page
        // price × the pages beyond minPaper. Example: base 50, paper 2, paperFilm 1, shellHard 30,
        // pvc 1, minPaper 20, maxPaper 100, 60 pages, film 2, PVC on, not soft: 50 + 20 + 30 + 20
        // = 120, per page 2 + 1 + 1 = 4, extra pages 40, so 160 more, giving "280".
        double basePrice = 0;
        try {
            for (int i = 0; i < craftPrices.size(); i++) {
                if (craftPrices.get(i).getBooktypeId() == bookTypeId) {
                    for (int j = 0; j < craftPrices.get(i).getOutPrice().size(); j++) {
                        if (craftPrices.get(i).getOutPrice().get(j).getType() == 1) {
                            //每页纸的价格
                            double pagePrice = craftPrices.get(i).getOutPrice().get(j).getPaper();
                            paperPrice = pagePrice;
                            basePrice += craftPrices.get(i).getOutPrice().get(j).getBase();

                            //内页膜
                            if (techniqueList.get(techniquePos)
                                            .getListpaper()
                                            .get(pagerPos)
                                            .getListFilm()
                                            .get(filmPos).getFilmId() !=1) {
                                // The film surcharge is charged for minPaper pages here and also
                                // added to the per-page price used for the pages beyond minPaper.
                                basePrice += craftPrices.get(i).getOutPrice().get(j).getPaperFilm() * techniqueList.get(techniquePos).getMinPaper();
                                pagePrice += craftPrices.get(i).getOutPrice().get(j).getPaperFilm();
                            }
                            //非软皮加硬壳价格
                            if (!techniqueList
                                    .get(techniquePos)
                                    .getName()
                                    .contains("软皮") ) {
                                basePrice += craftPrices.get(i).getOutPrice().get(j).getShellHard();
                            }

                            //是否 PVC
                            if (techniqueList.get(techniquePos).getListpaper().get(pagerPos).getContainsPvc() == 1) {
                                basePrice += craftPrices.get(i).getOutPrice().get(j).getPvc() * techniqueList.get(techniquePos).getMinPaper();
                                pagePrice += craftPrices.get(i).getOutPrice().get(j).getPvc();
                            }
                            // Pages are capped at maxPaper and then reduced by minPaper, never
                            // going below 0: 150 pages with max 100 and min 20 bill 80 extra
                            // pages, while 10 pages bill none.
                            int countPrice = bookPager <= techniqueList.get(techniquePos).getMaxPaper() ?
                                    bookPager : techniqueList.get(techniquePos).getMaxPaper();
                            countPrice = countPrice > techniqueList.get(techniquePos).getMinPaper() ?
                                    countPrice - techniqueList.get(techniquePos).getMinPaper() :
                                    0;
                            basePrice += countPrice * pagePrice;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while indexing, such as craftPrices being null or an empty film list,
            // shows the total as "0".
            return "0";
        }
        // The cast truncates toward zero, so 99.9 is shown as "99".
        return (int)basePrice + "";
    }

    private void initView() {
        // The titles must be loaded before the initTitles calls below, which index into them.
        titles = getResources().getStringArray(R.array.create_new_book_title);

        myTitle = findViewById(R.id.my_title);
        titleName = (TextView) myTitle.findViewById(R.id.title_name);
        rlBack = (RelativeLayout) myTitle.findViewById(R.id.back_layout);
        myTitle.findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
        rlBack.setOnClickListener(this);
        titleName.setText("制作新书");

        ivIntroduce = (ImageView) findViewById(R.id.iv_introduce);
        flCreate = (FrameLayout) findViewById(R.id.fl_create);
        flCreate.setOnClickListener(this);
        flInfo = (FrameLayout) findViewById(R.id.fl_info);
        flInfo.setOnClickListener(this);
        tvHint = (TextView) findViewById(R.id.tv_hint);

        //封面
        llCover = findViewById(R.id.ll_cover);
        rgCoverTag = (RadioGroup) llCover.findViewById(R.id.rg_tag);
        initTitles(llCover, 0);

        //规格
        llDimens = findViewById(R.id.ll_dimens);
        rgDimensTag = (RadioGroup) llDimens.findViewById(R.id.rg_tag);
        initTitles(llDimens, 1);

        //内页纸张
        llPager = findViewById(R.id.ll_pager);
        rgPagerTag = (RadioGroup) llPager.findViewById(R.id.rg_tag);
        initTitles(llPager, 2);

        //内页膜
        llFilm = findViewById(R.id.ll_film);
        rgFilmTag = (RadioGroup) llFilm.findViewById(R.id.rg_tag);
        initTitles(llFilm, 3);

        //书籍装订
        llBookBinding = findViewById(R.id.ll_bookbinding);
        rgBookBindingTag = (RadioGroup) llBookBinding.findViewById(R.id.rg_tag);
        initTitles(llBookBinding, 4);

        tvBasePrice = (TextView) findViewById(R.id.tv_base_price);
    }

    /**
     * Sets the heading of a section from titles[pos]; pos follows the section order cover,
     * dimension, paper, film, binding.
     */
    private void initTitles(View view, int pos) {
        ((TextView) view.findViewById(R.id.tv_title)).setText(titles[pos]);
    }

    @Override
    public void onClick(View v) {
        // Back finishes the screen. Create checks, in order, whether the techniques are loaded,
        // the page count against the technique's minimum, then its maximum, then a switch away
        // from the soft technique, before the cart request.
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.fl_create:
                if (techniqueList == null) {
                    loadData();
                    break;
                }
                // A book with fewer pages than the technique's minimum cannot go ahead; only a
                // toast is shown.
                if (techniqueList.get(techniquePos).getMinPaper() > bookPager) {
                    ToastUtils.showShort("该书的页数小于该工艺最小页，请选择其他工艺");
                } else if (techniqueList.get(techniquePos).getMaxPaper() < bookPager) {
                    // More pages than the maximum opens a dialog naming the technique and its
                    // maximum, which lets the user continue.
                    showClipHint(techniqueList.get(techniquePos).getName(), techniqueList.get(techniquePos).getMaxPaper() + "");
                } else if (craftId == SOFT_ID && techniqueList.get(techniquePos).getTechniqueId() != SOFT_ID){
                    CustomeAlertDialog customeAlertDialog = new CustomeAlertDialog(this);
                    customeAlertDialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                    customeAlertDialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {
                        @Override
                        public void onNegative(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositive(Dialog dialog) {
                            dialog.dismiss();
                            addShopCart(techniqueList.get(techniquePos).getTechniqueId(),
                                    techniqueList.get(techniquePos).getListpaper().get(pagerPos).getPaperId(),
                                    techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos).getFilmId(),
                                    techniqueList.get(techniquePos).getListbinding().get(bindPos).getBindingId(), techniqueList.get(techniquePos).getListpaper().get(pagerPos).getContainsPvc());
                        }
                    });
                    customeAlertDialog.show();
                } else {
                    // The ids sent come from the current positions: technique, then paper, film
                    // and binding, plus the paper's PVC flag.
                    addShopCart(techniqueList.get(techniquePos).getTechniqueId(),
                            techniqueList.get(techniquePos).getListpaper().get(pagerPos).getPaperId(),
                            techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos).getFilmId(),
                            techniqueList.get(techniquePos).getListbinding().get(bindPos).getBindingId(), techniqueList.get(techniquePos).getListpaper().get(pagerPos).getContainsPvc());
                }
                break;
        }
    }

    private void showClipHint(String title, String maxPage) {
        // The dialog text comes from create_new_hint with the technique name and maximum page
        // count. Enter goes through the same soft-technique confirmation as onClick, and cancel
        // only dismisses.
        dialog = new Dialog(this, R.style.createNewBookPopupDialog);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_new_book_hint, null);
        TextView tvContent = (TextView) dialog_view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialog_view.findViewById(R.id.tv_cancel);
        TextView tvEnter = (TextView) dialog_view.findViewById(R.id.tv_enter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (craftId == SOFT_ID && techniqueList.get(techniquePos).getTechniqueId() != SOFT_ID){
                    CustomeAlertDialog customeAlertDialog = new CustomeAlertDialog(CreateNewBookActivity.this);
                    customeAlertDialog.setMessage(getMessage(techniqueList.get(techniquePos).getTechniqueId()));
                    customeAlertDialog.setOnClickListener(new CustomeAlertDialog.onClickListener() {
                        @Override
                        public void onNegative(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositive(Dialog dialog) {
                            dialog.dismiss();
                            addShopCart(techniqueList.get(techniquePos).getTechniqueId(),
                                    techniqueList.get(techniquePos).getListpaper().get(pagerPos).getPaperId(),
                                    techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos).getFilmId(),
                                    techniqueList.get(techniquePos).getListbinding().get(bindPos).getBindingId(), techniqueList.get(techniquePos).getListpaper().get(pagerPos).getContainsPvc());
                        }
                    });
                    customeAlertDialog.show();
                } else {
                    addShopCart(techniqueList.get(techniquePos).getTechniqueId(),
                            techniqueList.get(techniquePos).getListpaper().get(pagerPos).getPaperId(),
                            techniqueList.get(techniquePos).getListpaper().get(pagerPos).getListFilm().get(filmPos).getFilmId(),
                            techniqueList.get(techniquePos).getListbinding().get(bindPos).getBindingId(), techniqueList.get(techniquePos).getListpaper().get(pagerPos).getContainsPvc());
                }
            }
        });
        tvContent.setText(getResources().getString(R.string.create_new_hint, title, maxPage));
        dialog.setContentView(dialog_view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    private void addShopCart(int techniqueId, int paperId, int filmId, int bindingId, int containsPvc) {
        showWaitDialog();
        // Sends bookId and the chosen ids, with fixed values of 1 in the other positions.
        MineRequest.addShoppingCartByCreateNewBook(bookId, 1, 1
                , techniqueId, paperId, filmId, bindingId, containsPvc, 1,
                new OkHttpClientManager.ResultCallback<LanternTypeResponse>() {
                    @Override
                    public void onError(Exception e) {
                        hideWaitDialog();
                    }

                    @Override
                    public void onResponse(LanternTypeResponse lanternTypeResponse) {
                        hideWaitDialog();
                        // On a response, the cart screen opens with the returned shoppingCartId as
                        // the "id" extra, and this screen finishes so that back does not return to
                        // it.
                        Intent intent = new Intent(CreateNewBookActivity.this, OnLineShoppingCartActivity.class);
                        intent.putExtra("id", lanternTypeResponse.getResult().getShoppingCartId());
                        startActivity(intent);
                        finish();
                    }
                });
    }

    private void showDetailDialog(String paper, String film, String binding) {
        // Fills craft_info_dialog_hint with the given paper, film and binding texts and shows it
        // at the top of the screen; the submit button dismisses it.
        dialog = new Dialog(this, R.style.topPopupDialog);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.craft_info_detail_hint, null);
        TextView tvHint = (TextView) dialog_view.findViewById(R.id.tv_hint);
        TextView tvSubmit = (TextView) dialog_view.findViewById(R.id.tv_submit);
        tvHint.setText(getResources().getString(R.string.craft_info_dialog_hint, paper, film, binding));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialog_view);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.show();
    }

    /**
     * 得到提示信息
     *
     * @param techniqueId 工艺Id
     */
    private String getMessage(int techniqueId) {
        // Returns the confirmation text for the target technique: moving to soft says the book's
        // cover jacket and fold pages will be added, and moving to either hardcover says they will
        // be removed. Any other id gives an empty message.
        switch (techniqueId) {
            case SOFT_ID:
                return "软皮故事书有书衣和折页，将添加书衣和折页，是否继续？";
            case SCLERODERMITE_ID:
                return "精装硬皮书没有书衣和折页，将删除书衣和折页，是否继续？";
            case PHOTO_ID:
                return "精装相册没有书衣和折页，将删除书衣和折页，是否继续？";
            default:
                return "";
        }
    }
}
