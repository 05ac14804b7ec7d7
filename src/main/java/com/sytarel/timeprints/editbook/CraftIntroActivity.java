/*
 * Fetches one craft's options (dimensions, papers with their films, bindings) and shows each as a
 * row of radio tags. It also fetches a separate price list and shows a base price for the current
 * choice. onCreate reads the intent extras, builds the views, then calls getCraftDetail; that
 * request fills the tag rows and only then requests the prices. The four position fields are
 * shared state: tag listeners write them, while getBasePrice and loadBookInfo read them as indexes
 * into the detail lists. Creating a book asks for a name, copies the choice into ConstantUtil
 * statics, and outside change mode loads templates and opens a multi-select gallery.
 */
package com.sytarel.timeprints.editbook;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.BookType;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.galleryfianl.CoreConfig;
import com.sytarel.timeprints.galleryfianl.FunctionConfig;
import com.sytarel.timeprints.galleryfianl.GalleryFinal;
import com.sytarel.timeprints.galleryfianl.ThemeConfig;
import com.sytarel.timeprints.galleryfianl.UILImageLoader;
import com.sytarel.timeprints.galleryfianl.UILPauseOnScrollListener;
import com.sytarel.timeprints.model.CraftDetailPrice;
import com.sytarel.timeprints.model.CraftDetailResponse;
import com.sytarel.timeprints.mview.mydialog.UpdateBookNameDialog;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.BookTemplateResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.sytarel.timeprints.utils.TemplateManager;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.List;

public class CraftIntroActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Indexes into listbooktype, listpaper, the selected paper's film list and listbinding; they
     * start at 0 and are read by getBasePrice and loadBookInfo.
     */
    private int id, dimsPos, pagePos, filmPos, bindPos;
    private String title, size;
    private List<BookType> listbooktype;
    private List<CraftDetailResponse.ResultBean.ListpaperBean> listpaper;
    private List<CraftDetailResponse.ResultBean.ListbindingBean> listbinding;
    /**
     * Stays null until the price request succeeds; creating a book is refused while it or
     * craftDetail is null.
     */
    private List<CraftDetailPrice.ResultBean> craftPrices;

    private View myTitle;
    private TextView titleName;
    private RelativeLayout rlBack;
    private ImageView ivIntroduce;
    private FrameLayout flCreate, flInfo;
    private String[] titles;
    // 选择板块
    private View llDimens, llPager, llFilm, llBookBinding;
    private RadioGroup rgDimensTag, rgPagerTag, rgFilmTag, rgBookBindingTag;
    // 右下角金额
    private TextView tvBasePrice, tvHint;
    // 提示弹框
    private Dialog dialog;
    // 判断是否改变工艺
    private boolean isChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_craft_intro);
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        // The id defaults to -1 when the extra is missing and is sent unchanged to the detail and
        // price requests.
        id = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("titleName");
        size = getIntent().getStringExtra("size");
        isChange = getIntent().getBooleanExtra("changeCraft", false);
        initView();
        getCraftDetail(id);
    }

    private void initView() {
        titles = getResources().getStringArray(R.array.craft_info_title);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        myTitle = findViewById(R.id.my_title);
        titleName = (TextView) myTitle.findViewById(R.id.title_name);
        rlBack = (RelativeLayout) myTitle.findViewById(R.id.back_layout);
        myTitle.findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
        rlBack.setOnClickListener(this);
        titleName.setText(title);
        ivIntroduce = (ImageView) findViewById(R.id.iv_introduce);
        flCreate = (FrameLayout) findViewById(R.id.fl_create);
        flCreate.setOnClickListener(this);

        llDimens = findViewById(R.id.ll_dimens);
        rgDimensTag = (RadioGroup) llDimens.findViewById(R.id.rg_tag);
        // Section titles use indexes 1 to 4 of craft_info_title, so that array needs at least five
        // entries.
        initTitles(llDimens, 1);
        llPager = findViewById(R.id.ll_pager);
        rgPagerTag = (RadioGroup) llPager.findViewById(R.id.rg_tag);
        initTitles(llPager, 2);
        llFilm = findViewById(R.id.ll_film);
        rgFilmTag = (RadioGroup) llFilm.findViewById(R.id.rg_tag);
        initTitles(llFilm, 3);
        llBookBinding = findViewById(R.id.ll_bookbinding);
        rgBookBindingTag = (RadioGroup) llBookBinding.findViewById(R.id.rg_tag);
        initTitles(llBookBinding, 4);

        flInfo = (FrameLayout) findViewById(R.id.fl_info);
        flInfo.setOnClickListener(this);
        tvBasePrice = (TextView) findViewById(R.id.tv_base_price);
    }

    private void initTitles(View llPage, int position) {
        TextView tvTitle = (TextView) llPage.findViewById(R.id.tv_title);
        tvTitle.setText(titles[position]);
    }

    /**
     * Set just before each loadTag call, so every tag in a row gets the width computed for that
     * row's count.
     */
    private int rbMinWidth = 0;

    /**
     * Adds one styled RadioButton per label and checks the one at defCheckPosition; if that index
     * is outside the labels, no button is checked.
     */
    private void loadTag(RadioGroup radioGroup, int defCheckPosition, String... data) {
        for (int i = 0; i < data.length; i++) {
            RadioButton rb = new RadioButton(this);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, DisplayUtil.dip2px(this, 10), 0);
            rb.setLayoutParams(layoutParams);
            // A transparent button drawable hides the radio circle, so the selector background
            // alone shows the checked state.
            rb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            rb.setMinWidth(rbMinWidth);
            rb.setBackgroundResource(R.drawable.bg_craft_info_bg_selector);
            rb.setTextColor(getResources().getColorStateList(R.color.lantern_choose_text));
            int padding = DisplayUtil.dip2px(this, 5);
            // Rows with more than two tags get 5dp horizontal padding and rows of one or two get
            // 10dp, which overrides the value set just above.
            if (data.length > 2)
                padding = DisplayUtil.dip2px(this, 5);
            else
                padding = DisplayUtil.dip2px(this, 10);

            rb.setPadding(padding, DisplayUtil.dip2px(this, 5), padding, DisplayUtil.dip2px(this, 5));

            rb.setGravity(Gravity.CENTER);
            rb.setText(data[i]);
            radioGroup.addView(rb);
            if (i == defCheckPosition) {
                radioGroup.check(rb.getId());
            }
        }
    }

    /**
     * Shows the waiting dialog; on an error or a non-zero code it only hides it, so the rows stay
     * empty and no price request is sent.
     */
    private void getCraftDetail(int craftId) {
        showWaitDialog();
        BookRequest.getCraftDetail(craftId, new OkHttpClientManager.ResultCallback<CraftDetailResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(CraftDetailResponse response) {
                hideWaitDialog();
                if (response.getErr().getCode() == 0) {
                    if (response.getResult() != null) {
                        craftDetail = response.getResult();
                        // The hint combines the craft title with the maximum page count from the
                        // detail.
                        tvHint.setText(getString(R.string.craft_info_hint, title, response.getResult().getMaxPaper() + ""));
                        loadCraftTag(response);
                        // The price request is chained here so it runs only after the detail,
                        // which getBasePrice indexes into, has been stored.
                        getCraftAllPrice(id);
                    }
                }
            }
        });
    }

    /**
     * Example on a 1080px-wide screen: one or two tags give a 360px minimum width, three give
     * (1080-80)/4 = 250px, and four or more give 0, which means no minimum.
     */
    private int getTagWidth(int length) {
        if (length == 1) {
            return (DisplayUtil.getDisplayWidthPixels(this)) / 3;
        } else if (length == 2) {
            return (DisplayUtil.getDisplayWidthPixels(this)) / 3;
        } else if (length == 3) {
            return (DisplayUtil.getDisplayWidthPixels(this) - 80) / 4;
        }
        return 0;
    }

    /**
     * Builds the dimension, paper, film and binding rows in that order; a null dimension list
     * returns before any row is built, and a null paper list returns before the binding row.
     */
    private void loadCraftTag(final CraftDetailResponse response) {
        listbooktype = response.getResult().getListbooktype();
        if (response.getResult().getListbooktype() == null)
            return;
        if (listbooktype != null && listbooktype.size() > 0) {
            String[] data = null;
            // In change mode the array holds a single label, so defPos stays 0 and that lone tag
            // is checked, while dimsPos keeps its index in the full list.
            if (isChange) {
                data = new String[1];
            } else {
                data = new String[listbooktype.size()];
            }
            int defPos = 0;
            for (int i = 0; i < listbooktype.size(); i++) {
                if (isChange) {
                    if (listbooktype.get(i).getBooktypeId() == ConstantUtil.bookType.getBooktypeId()) {
                        // The label drops surrounding spaces and every "mm", so a dimension of
                        // "210x285mm" is shown as "210x285".
                        data[0] = listbooktype.get(i).getDimension().trim().replace("mm", "");
                        dimsPos = i;
                    }
                } else {
                    data[i] = listbooktype.get(i).getDimension().trim().replace("mm", "");
                }
                // The size extra is compared with the raw dimension string, "mm" included, and its
                // match becomes both the checked tag and dimsPos.
                if (!isChange && !TextUtils.isEmpty(size) && size.equals(listbooktype.get(i).getDimension())) {
                    defPos = i;
                    dimsPos = i;
                }
            }
            rbMinWidth = getTagWidth(data.length);
            loadTag(rgDimensTag, defPos, data);
            if (response.getResult().getListbooktype().get(dimsPos) == null)
                return;
            if (response.getResult().getListbooktype().get(dimsPos).getPic() != null)
                PhotoManager.getInstance().loadNormalPhoto(response.getResult().getListbooktype().get(dimsPos).getPic(), ivIntroduce);
            // The listener is attached after loadTag, so the initial check does not trigger a
            // price update or an image reload.
            rgDimensTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // In change mode dimsPos is not rewritten, because the row's only tag stands
                    // for the index found above.
                    if (!isChange) {
                        for (int i = 0; i < group.getChildCount(); i++) {
                            View view = group.getChildAt(i);
                            if (view != null) {
                                if (view instanceof RadioButton) {
                                    if (((RadioButton) view).isChecked())
                                        dimsPos = i;
                                }
                            }
                        }
                    }
                    // Every tag listener refreshes the price shown after it updates its position.
                    tvBasePrice.setText("¥" + getBasePrice() + "元");
                    PhotoManager.getInstance().loadNormalPhoto(listbooktype.get(dimsPos).getPic(), ivIntroduce);
                }
            });
        }

        if (response.getResult().getListpaper() == null)
            return;
        listpaper = response.getResult().getListpaper();
        if (listpaper != null && listpaper.size() > 0) {
            String[] data = new String[listpaper.size()];
            for (int i = 0; i < listpaper.size(); i++) {
                data[i] = listpaper.get(i).getName();
                // Outside change mode pagePos keeps its current value, 0 on first load; in change
                // mode it moves to the paper whose id matches ConstantUtil.pagerId.
                if (isChange && ConstantUtil.pagerId == listpaper.get(i).getPaperId()) {
                    pagePos = i;
                }
            }
            rbMinWidth = getTagWidth(data.length);
            loadTag(rgPagerTag, pagePos, data);
            // The film row is built from the films of the paper at pagePos, because each paper has
            // its own film list.
            List<CraftDetailResponse.ResultBean.ListpaperBean.ListFilmBean> listFilm = listpaper.get(pagePos).getListFilm();
            if (listFilm != null) {
                data = new String[listFilm.size()];
                for (int i = 0; i < listFilm.size(); i++) {
                    data[i] = listFilm.get(i).getName();
                    if (isChange && ConstantUtil.filmId == listFilm.get(i).getFilmId()) {
                        filmPos = i;
                    }
                }
                rbMinWidth = getTagWidth(data.length);
                loadTag(rgFilmTag, filmPos, data);
            }
            rgPagerTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View view = group.getChildAt(i);
                        if (view != null) {
                            if (view instanceof RadioButton) {
                                if (((RadioButton) view).isChecked())
                                    pagePos = i;
                            }
                        }
                    }
                    String[] data = null;
                    List<CraftDetailResponse.ResultBean.ListpaperBean.ListFilmBean> listFilm = listpaper.get(pagePos).getListFilm();
                    // Old film tags are removed first, because loadTag only adds buttons and would
                    // otherwise append to the previous paper's films.
                    rgFilmTag.removeAllViews();
                    filmPos = 0;
                    if (listFilm != null) {
                        data = new String[listFilm.size()];
                        for (int i = 0; i < listFilm.size(); i++) {
                            data[i] = listFilm.get(i).getName();
                        }
                        rbMinWidth = getTagWidth(data.length);
                        // The film listener is already attached at this point, so checking the
                        // first film here also runs it and recalculates filmPos and the price.
                        loadTag(rgFilmTag, filmPos, data);
                    }
                    tvBasePrice.setText("¥" + getBasePrice() + "元");
                }
            });
            rgFilmTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View view = group.getChildAt(i);
                        if (view != null) {
                            if (view instanceof RadioButton) {
                                if (((RadioButton) view).isChecked())
                                    filmPos = i;
                            }
                        }
                    }
                    tvBasePrice.setText("¥" + getBasePrice() + "元");
                }
            });
        }

        if (response.getResult().getListbinding() == null)
            return;
        listbinding = response.getResult().getListbinding();
        if (listbinding != null && listbinding.size() > 0) {
            String[] data = new String[listbinding.size()];
            for (int i = 0; i < listbinding.size(); i++) {
                data[i] = listbinding.get(i).getName();
                // In change mode the binding row starts on the binding whose id matches
                // ConstantUtil.bindingId.
                if (isChange && ConstantUtil.bindingId == listbinding.get(i).getBindingId()) {
                    bindPos = i;
                }
            }
            rbMinWidth = getTagWidth(data.length);
            loadTag(rgBookBindingTag, bindPos, data);
            rgBookBindingTag.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        View view = group.getChildAt(i);
                        if (view != null) {
                            if (view instanceof RadioButton) {
                                if (((RadioButton) view).isChecked())
                                    bindPos = i;
                            }
                        }
                    }
                    tvBasePrice.setText("¥" + getBasePrice() + "元");
                }
            });
        }
    }

    /**
     * A failed request is ignored, so craftPrices stays null and the price text is left unchanged.
     */
    private void getCraftAllPrice(int craftId) {
        BookRequest.getCraftListPrice(craftId, new OkHttpClientManager.ResultCallback<CraftDetailPrice>() {

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(CraftDetailPrice response) {
                if (response.getErr().getCode() == 0) {
                    craftPrices = response.getResult();
                    // The price is shown once both the detail and the prices are loaded, because
                    // this request starts only after the detail succeeds.
                    tvBasePrice.setText("¥" + getBasePrice() + "元");
                }
            }
        });
    }

    /**
     * Only written inside getBasePrice, where it takes the plain paper price of the last matching
     * type-1 entry.
     */
    private double paperPrice;

    /**
     * Sums the type-1 price entries whose booktypeId equals the selected type's getBookType value.
     * As a side effect it stores the running total and the per-page fee in ConstantUtil.
     */
    private String getBasePrice() {
        double basePrice = 0;
        // Any exception, such as craftPrices still being null or a position past a list's end,
        // makes the whole result "0".
        try {
            for (int i = 0; i < craftPrices.size(); i++) {
                if (craftPrices.get(i).getBooktypeId() == craftDetail.getListbooktype().get(dimsPos).getBookType()) {
                    for (int j = 0; j < craftPrices.get(i).getOutPrice().size(); j++) {
                        if (craftPrices.get(i).getOutPrice().get(j).getType() == 1) {
                            double pagePrice = craftPrices.get(i).getOutPrice().get(j).getPaper();
                            paperPrice = pagePrice;
                            basePrice += craftPrices.get(i).getOutPrice().get(j).getBase();
                            // Worked example: base 50, paperFilm 2, minPaper 20, shellHard 10, pvc
                            // 1, a film id other than 1, a title without 软皮 and a PVC paper. That
                            // gives 50 + 2*20 + 10 + 1*20 = 120, and the per-page fee is paper + 2
                            // + 1.
                            if (craftDetail.getListpaper().get(pagePos).getListFilm().get(filmPos).getFilmId() != 1) {
                                basePrice += craftPrices.get(i).getOutPrice().get(j).getPaperFilm() * craftDetail.getMinPaper();
                                pagePrice += craftPrices.get(i).getOutPrice().get(j).getPaperFilm();
                            }
                            // The hard-shell fee is added only when the craft title does not
                            // contain 软皮.
                            if (!title.contains("软皮"))
                                basePrice += craftPrices.get(i).getOutPrice().get(j).getShellHard();
                            if (craftDetail.getListpaper().get(pagePos).getContainsPvc() == 1) {
                                basePrice += craftPrices.get(i).getOutPrice().get(j).getPvc() * craftDetail.getMinPaper();
                                pagePrice += craftPrices.get(i).getOutPrice().get(j).getPvc();
                            }
                            ConstantUtil.pagePrice = pagePrice;
                            ConstantUtil.basePrice = basePrice;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return "0";
        }
        // The cast truncates the decimals, so 120.9 is shown as "120".
        return String.valueOf((int) basePrice);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.fl_create:
                // Both the detail and the price list are required, because loadBookInfo reads
                // craftDetail and the price stored in ConstantUtil comes from craftPrices.
                if (craftPrices == null || craftDetail == null) {
                    ToastUtils.showShort("工艺获取失败，请退出当前页面重新进入");
                    return;
                }
                showNameAddShoping();
                break;
            case R.id.fl_info:
                if (craftDetail == null)
                    return;
                // Java evaluates the arguments left to right, so getBasePrice refreshes
                // ConstantUtil.pagePrice before the third argument reads it.
                showDetailDialog(getBasePrice(), craftDetail.getMinPaper() + "", ConstantUtil.pagePrice + "");
                break;
        }
    }

    private CraftDetailResponse.ResultBean craftDetail;

    /**
     * Stores the type's templates in TemplateManager and then opens the gallery; the waiting
     * dialog is hidden on every path.
     */
    private void requestAllTemplate(final int booktypeId) {
        showWaitDialog();
        BookRequest.getAllTemplate(booktypeId, new MDBaseResponseCallBack<BookTemplateResponse>() {

            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort("获取模板失败，请重试");
            }

            @Override
            public void onResponse(BookTemplateResponse response) {
                if (response.getErrorModel().getCode() == 0) {
                    List<BookTemplate> mBooktemplate = response.getTemplateList();
                    // An empty template list is turned into null before it is given to
                    // TemplateManager.
                    if (mBooktemplate != null && mBooktemplate.size() != 0) {
                        mBooktemplate = response.getTemplateList();
                    } else {
                        mBooktemplate = null;
                    }
                    // If storing the templates or opening the gallery throws, only a toast is
                    // shown; the finally block still hides the waiting dialog.
                    try {
                        TemplateManager.getInstance().setOrginalBookTemplateList(mBooktemplate);
                        TemplateManager.getInstance().insertTemplateList(booktypeId, mBooktemplate);
                        initPhotos();
                    } catch (Exception e) {
                        ToastUtils.showShort("书模板获取失败，服务器小哥正在修复，请稍后重试");
                    } finally {
                        hideWaitDialog();
                    }
                } else {
                    hideWaitDialog();
                    ToastUtils.showShort("获取模板失败，请重试");
                }
            }
        });
    }

    /**
     * Each call builds a new top-aligned dialog, and the field keeps the newest one so its confirm
     * button can dismiss it.
     */
    private void showDetailDialog(String price, String page, String pageFee) {
        dialog = new Dialog(this, R.style.topPopupDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.craft_info_detail_hint, null);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // The message is filled with the base price, the minimum page count and the per-page fee,
        // in that order.
        tvHint.setText(getResources().getString(R.string.craft_info_dialog_hint, price, page, pageFee));
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.show();
    }

    UpdateBookNameDialog updateBookNameDialog;
    String tempTitle = "";

    /**
     * The name dialog is created once and reused, so its confirm listener is set only on the first
     * call.
     */
    private void showNameAddShoping() {
        if (updateBookNameDialog == null) {
            updateBookNameDialog = new UpdateBookNameDialog(this, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String bookName = updateBookNameDialog.getBookName();
                    // An empty name returns with a toast; a name longer than 10 characters reopens
                    // the dialog so the user can shorten it.
                    if (TextUtils.isEmpty(bookName)) {
                        ToastUtils.showShort("请输入书名^.^");
                        return;
                    } else {
                        if (bookName.length() > 10) {
                            updateBookNameDialog.manualShow();
                            ToastUtils.showShort("书名不能超过10位^.^");
                            return;
                        }
                    }
                    ConstantUtil.bookNickName = TextUtils.isEmpty(bookName) ? tempTitle : bookName;
                    updateBookNameDialog.manualDismiss();
                    // The choice is copied into ConstantUtil before the template request, which
                    // reads the same dimsPos.
                    loadBookInfo();
                    // In change mode only the stored choice is updated; no templates are loaded
                    // and no gallery is opened.
                    if (!isChange)
                        requestAllTemplate(craftDetail.getListbooktype().get(dimsPos).getBooktypeId());
                }
            });
        }
        updateBookNameDialog.setTopTitleName("请输入书名");
        tempTitle = BookDataUtil.getBookName();
        updateBookNameDialog.show();
    }

    /**
     * Copies the current selection into ConstantUtil static fields for later screens, resets
     * bookId and isUpload to 0, and saves the type's getBookType value under "book_type".
     */
    private void loadBookInfo() {
        ConstantUtil.bookType = listbooktype.get(dimsPos);
        ConstantUtil.bookId = 0;
        ConstantUtil.pagerPos = pagePos;
        ConstantUtil.filmPos = filmPos;
        ConstantUtil.bindPos = bindPos;
        ConstantUtil.pagerId = craftDetail.getListpaper().get(pagePos).getPaperId();
        ConstantUtil.pagerName = craftDetail.getListpaper().get(pagePos).getName();
        // The film is looked up in the selected paper's film list, so filmPos must be an index
        // into that paper's films.
        ConstantUtil.filmId = craftDetail.getListpaper().get(pagePos).getListFilm().get(filmPos).getFilmId();
        ConstantUtil.filmName = craftDetail.getListpaper().get(pagePos).getListFilm().get(filmPos).getName();
        ConstantUtil.bindingId = craftDetail.getListbinding().get(bindPos).getBindingId();
        ConstantUtil.bindingName = craftDetail.getListbinding().get(bindPos).getName();
        ConstantUtil.paperPvc = craftDetail.getListpaper().get(pagePos).getContainsPvc();
        ConstantUtil.craftId = id;
        ConstantUtil.craftName = title;
        ConstantUtil.minPage = craftDetail.getMinPaper();
        ConstantUtil.maxPage = craftDetail.getMaxPaper();
        ConstantUtil.bookName = BookDataUtil.getSpecialBookName();
        ConstantUtil.isUpload = 0;
        SharedPreferencesUtils.put(this, "book_type", craftDetail.getListbooktype().get(dimsPos).getBookType());
    }

    /**
     * The gallery allows up to 1000 photos, with rotation that replaces the source file and square
     * cropping; it opens under request code 1001 with no result callback given here.
     */
    private void initPhotos() {
        UILImageLoader imageLoader = new UILImageLoader();
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        int dimsPos = (Integer) SharedPreferencesUtils.get(this, "book_type_pos", 0);
        functionConfigBuilder.setMutiSelectMaxSize(1000);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setRotateReplaceSource(true);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setCropSquare(true);
        FunctionConfig functionConfig = functionConfigBuilder.build();
        UILPauseOnScrollListener pauseOnScrollListener = new UILPauseOnScrollListener(false, true);
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, ThemeConfig.DEFAULT)
                .setDebug(false)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(false)
                .build();
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(1001, functionConfig, null);
    }
}
