/*
 * Shows the user's shopping cart, where items can be selected, have their quantity changed, be
 * deleted by swiping, and be sent to order confirmation with a computed total. onCreate wires the
 * views, builds the cart list and a promotions list, then fetches both from the server. Cart
 * responses refill the shared shoppingCartList, which the adapter, the selection methods and the
 * price total all read. Selection lives on each ShoppingCart item and is mirrored onto visible row
 * checkboxes and the select-all box, and refreshCount recomputes sum after selection, quantity or
 * contents change. An id in the launching intent marks one item to start selected.
 */
package com.sytarel.timeprints.editbook.bean.shoppingcart;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.ExitToMainActivityUtil;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTypePrinting;
import com.sytarel.timeprints.mine.adapter.ActivityAdapter;
import com.sytarel.timeprints.model.ActivityCondition;
import com.sytarel.timeprints.mview.AutofitScrollView;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.MySwipeMenuListView;
import com.sytarel.timeprints.mview.NoScroolListView;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.mview.mydialog.PromptDialogUtil;
import com.sytarel.timeprints.network.ActivityWithCondition;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.ActivityListResponse;
import com.sytarel.timeprints.network.response.ShoppingCartListResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 * */
public class OnLineShoppingCartActivity extends BaseActivity implements OnLineShoppingCartAdapter.RefreshListener, SwipeRefreshLayout.OnRefreshListener {

    private MySwipeMenuListView swipeMenuListView;
    /**
     * Shared backing list: the adapter is built with this same instance, so responses clear and
     * refill it in place rather than reassigning the field, which would leave the adapter showing
     * a stale list.
     */
    private List<ShoppingCart> shoppingCartList = new ArrayList<>();

    private OnLineShoppingCartAdapter adapter;

    private CheckBox ch_check_all;
    private TextView tv_price_total;

    private LinearLayout ll_check_all;

    private RelativeLayout shopping_cart_back_layout;

    private TextView orderTv;

    /**
     * Sum of unit price times count over selected items, recomputed by refreshCount; the order
     * button treats zero as nothing selected.
     */
    private double sum;

    EmptyView emptyView;
    /**
     * Cart id from the "id" intent extra, -1 when absent; notCheckAll keeps the matching item
     * selected once and then resets this to -1, so later deselect-all passes clear that item too.
     */
    int shoppingCartId = -1;

    private NoScroolListView noScroolListView;
    private ActivityAdapter activityAdapter;
    /**
     * Flattened conditions of every activity returned by the server; the ActivityAdapter is built
     * over this same list.
     */
    private ArrayList<ActivityCondition> activityConditionList = new ArrayList<>();
    AutofitScrollView scroll_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // Registers this activity with ExitToMainActivityUtil; onDestroy removes it again.
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        shoppingCartId = getIntent().getIntExtra("id",-1);
        ll_check_all = (LinearLayout)findViewById(R.id.ll_check_all);
        // The row toggles the select-all checkbox first and then applies its new state to every
        // item; ch_check_all is assigned further down, which works because a click can only arrive
        // after onCreate returns.
        ll_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch_check_all.setChecked(!ch_check_all.isChecked());
                if (ch_check_all.isChecked()) {
                    checkAll();
                } else {
                    notCheckAll();
                }
            }
        });
        shopping_cart_back_layout = (RelativeLayout)findViewById(R.id.shopping_cart_back_layout);
        shopping_cart_back_layout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderTv = (TextView) findViewById(R.id.tv_order);
        orderTv.setOnClickListener(orderListener);
        tv_price_total = (TextView) findViewById(R.id.tv_price_total);
        ch_check_all = (CheckBox) findViewById(R.id.ch_check_all);
        emptyView = (EmptyView)findViewById(R.id.empty);
        emptyView.setTv(getString(R.string.empty_shopping_cart));

        // The list views and adapters must exist before the requests start, because the callbacks
        // call notifyDataSetChanged and read scroll_view.
        initSwipeMenuListView();
        initActivityLv();
        initActivityList();
        request();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initActivityLv(){
        scroll_view = (AutofitScrollView)findViewById(R.id.scroll_view);
        noScroolListView = (NoScroolListView)findViewById(R.id.lv_activity);
        activityAdapter = new ActivityAdapter(this,activityConditionList);
        noScroolListView.setAdapter(activityAdapter);
    }

    private void initActivityList(){
        MineRequest.getActivityList(new OkHttpClientManager.ResultCallback<ActivityListResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ActivityListResponse response) {
                // Each activity contributes its condition list and null lists are skipped; the old
                // conditions are cleared only when a non-null activity list arrives.
                List<ActivityWithCondition> activityList = response.getActivityList();
                if(activityList != null){
                    activityConditionList.clear();
                    int size = activityList.size();
                    for(int i=0;i<size;i++){
                        List<ActivityCondition> activityConditions = activityList.get(i).getActivityConditionList();
                        if(activityConditions != null){
                            activityConditionList.addAll(activityConditions);
                        }
                    }
                }

                // The promotions area is hidden when no activities come back; it stays visible
                // when activities exist even if none of them had conditions.
                if(activityList == null || activityList.size() == 0){
                    scroll_view.setVisibility(View.GONE);
                }else{
                    scroll_view.setVisibility(View.VISIBLE);
                    activityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 初始化购物车
     * */
    private void initSwipeMenuListView() {
        swipeMenuListView = (MySwipeMenuListView)findViewById(R.id.swipe_lv);
        adapter = new OnLineShoppingCartAdapter(OnLineShoppingCartActivity.this, shoppingCartList);
        adapter.setRefreshListener(this);
        swipeMenuListView.setAdapter(adapter);

        // Tapping a row flips the item's selection and sets that row's checkbox directly;
        // getChildAt takes an index among attached children, so the adapter position is offset by
        // the first visible position, e.g. position 7 with first visible 5 is child 2.
        swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shoppingCartList.get(position).setIsSelect(!shoppingCartList.get(position).isSelect());
                CheckBox checkBox = (CheckBox)((ViewGroup)swipeMenuListView.getChildAt(position-swipeMenuListView.getFirstVisiblePosition())).findViewById(R.id.chose);
                checkBox.setChecked(shoppingCartList.get(position).isSelect());
                updateCheckAll();
                refreshCount();
            }
        });

        // Every row gets a single delete item: red background, delete icon, and a width of 60dp
        // converted to pixels.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setIcon(R.drawable.cart_delete);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(DisplayUtil.dip2px(OnLineShoppingCartActivity.this,60));
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Deletion runs only after the user confirms in the dialog; the item is removed
                // locally only when the server response code is 0.
                PromptDialogUtil.showWrongDialogWithNegative(OnLineShoppingCartActivity.this, "删除后无法恢复?", new MyCustomDialogManager.IClick3() {
                    @Override
                    public void iclickSure() {
                        try {
                            MineRequest.deleteShoppingCart(shoppingCartList.get(position).getShoppingCartId(), new OkHttpClientManager.ResultCallback<BaseResponse>() {
                                @Override
                                public void onError(Exception e) {

                                }

                                @Override
                                public void onResponse(BaseResponse response) {
                                    if (response.getErrorModel().getCode() == 0) {
                                        shoppingCartList.remove(position);
                                        adapter.notifyDataSetChanged();
                                        // Recomputes the total so a deleted selected item no
                                        // longer contributes to sum.
                                        refreshCount();
                                        showToast("删除成功");
                                    }
                                }
                            });
                        } catch (Exception e) {
                            showToast("删除失败");
                        }
                    }
                });
                // Returning false lets the swipe menu close after the tap; the dialog decides
                // whether anything is deleted.
                return false;
            }
        });
    }

    /**
     * Shows the wait dialog, which showEmpty hides on both the success and the error path.
     */
    private void request() {
        showWaitDialog();
        MineRequest.getShoppingCartList(new OkHttpClientManager.ResultCallback<ShoppingCartListResponse>() {
            @Override
            public void onError(Exception e) {
                showEmpty(shoppingCartList.size() == 0);
            }

            @Override
            public void onResponse(ShoppingCartListResponse response) {
                // This local shadows the field; the field is reached through
                // OnLineShoppingCartActivity.this.
                List<ShoppingCart> shoppingCartList = response.getShoppingCartList();
                // When the server returns no items, the current contents are kept and only the
                // empty state is decided from them.
                if (shoppingCartList.size() > 0) {
                    OnLineShoppingCartActivity.this.shoppingCartList.clear();
                    OnLineShoppingCartActivity.this.shoppingCartList.addAll(shoppingCartList);
                    // Unit prices are filled in before notCheckAll because notCheckAll calls
                    // refreshCount, which multiplies unit price by count; updateCheckAll then sets
                    // the select-all box, e.g. a one-item cart whose item matches shoppingCartId
                    // ends with the box checked.
                    initUnitPrice();
                    notCheckAll();
                    updateCheckAll();
                    adapter.notifyDataSetChanged();
                }
                showEmpty(OnLineShoppingCartActivity.this.shoppingCartList.size() == 0);
            }
        });
    }

    /**
     * Also hides the wait dialog, so every path of request ends here.
     */
    private void showEmpty(boolean isEmpty){
        if(isEmpty){
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setShow(true);
        }else{
            emptyView.setVisibility(View.GONE);
        }
        hideWaitDialog();
    }

    /**
     * Stores each item's price from getDanjiaByBook on the item, so refreshCount reads unitPrice
     * without recomputing it.
     */
    private void initUnitPrice(){
        for(int i=0;i<shoppingCartList.size();i++){
            shoppingCartList.get(i).setUnitPrice(getDanjiaByBook(shoppingCartList.get(i)));
        }
    }
    /**
     * 全选
     * */
    private void checkAll() {
        int cartSize = shoppingCartList.size();
        for (int i = 0;i < cartSize;++i) {
            shoppingCartList.get(i).setIsSelect(true);
        }
        // The selection flags are set on all items, but only the row views currently attached to
        // the list are updated directly.
        updateAllVisibleShoppingCart(true);
        refreshCount();
    }

    /**
     * 取消全选(传入的购物车项保持选中)
     * */
    private void notCheckAll() {
        int cartSize = shoppingCartList.size();
        for (int i = 0;i < cartSize;++i) {
            ShoppingCart shoppingCart = shoppingCartList.get(i);
            // The intent-supplied item stays selected on the first pass only; after shoppingCartId
            // becomes -1 no item matches.
            if(shoppingCartId == shoppingCart.getShoppingCartId()){
                shoppingCart.setIsSelect(true);
                shoppingCartId = -1;
            }else{
                shoppingCart.setIsSelect(false);
            }
        }
        updateAllVisibleShoppingCart(false);
        refreshCount();
    }

    private void updateCheckAll() {
        int cartSize = shoppingCartList.size();
        int number = 0;
        for (int i = 0;i < cartSize;++i) {
            if (shoppingCartList.get(i).isSelect()) {
                number++;
            }
        }
        // Select-all is checked only when every item is selected; an empty cart gives 0 == 0, so
        // the box is checked.
        if (number == cartSize) {
            ch_check_all.setChecked(true);
        }else {
            ch_check_all.setChecked(false);
        }
    }

    /**
     * 更新总计价格
     * */
    private void refreshCount() {
        int cartSize = shoppingCartList.size();
        sum = 0.0;
        for (int i = 0;i < cartSize;++i) {
            ShoppingCart shoppingCart = shoppingCartList.get(i);
            if (shoppingCart.isSelect()) {
                // Example: a selected item with unit price 12.5 and count 3 adds 37.5; unselected
                // items add nothing.
                sum += shoppingCart.getUnitPrice() * shoppingCart.getCount();
            }
        }
        // BigDecimal(double) takes the exact binary value, which is then rounded half up to two
        // places, e.g. sum 37.5 shows "合计：¥37.50".
        tv_price_total.setText("合计：¥" + new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * 更新listview可见position的checkbox设置
     * */
    private void updateAllVisibleShoppingCart(boolean isSelectAll) {
        // getChildCount counts only attached row views, not every adapter position.
        int visibleCount = swipeMenuListView.getChildCount();
        for (int j = 0;j < visibleCount;++j) {
            CheckBox checkBox = (CheckBox)swipeMenuListView.getChildAt(j).findViewById(R.id.chose);
            checkBox.setChecked(isSelectAll);
        }
    }

    /**
     * Called through RefreshListener with the new quantity; the server is updated first, and the
     * local count and total change only on success.
     */
    @Override
    public void numberChanged(final int number, final int position, final boolean isAdd) {
        ShoppingCart shoppingCart = shoppingCartList.get(position);
        MineRequest.updateShoppingCart(shoppingCart.getShoppingCartId(), number, shoppingCart.getPrintingId(), new OkHttpClientManager.ResultCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                ViewGroup viewGroup = (ViewGroup)swipeMenuListView.getChildAt(position-swipeMenuListView.getFirstVisiblePosition());
                if (viewGroup == null) {
                    return;
                }
                EditText et_number = (EditText)viewGroup.findViewById(R.id.et_number);
                // On failure the row's field is moved back one step against the change, e.g. an
                // increment to 4 shows 3 again; when the row is not attached, nothing is reverted.
                if (isAdd) {
                    et_number.setText("" + (number - 1));
                }else {
                    et_number.setText("" + (number + 1));
                }
            }

            @Override
            public void onResponse(BaseResponse response) {
                shoppingCartList.get(position).setCount(number);
                refreshCount();
            }
        });
    }

    /**
     * For type 1 items with no stored unit price, the price comes from the first printing option:
     * base price plus page price for each page beyond the book type's minimum, e.g. base 30, 24
     * pages, minimum 20 and page price 0.5 give 30 + 4 × 0.5 = 32.
     */
    public double getDanjiaByBook(ShoppingCart shoppingCart) {
        if(shoppingCart.getType() == 1) {
            if(shoppingCart.getUnitPrice() == 0.0) {
                BookWithFrontCover book = shoppingCart.getBook();
                double unitPrice = ((BookTypePrinting) book.getBookType().getPrintings().get(0)).getBasePrice() +
                        (book.getPageCount() - book.getBookType().getMinPage()) * ((BookTypePrinting) book.getBookType().getPrintings().get(0)).getPagePrice();
                return unitPrice;
            }else {
                return shoppingCart.getUnitPrice();
            }
        }else {
            // Items of any other type use the SKU's present price, or 0.0 when there are no SKU
            // details.
            if(shoppingCart.getSkuVoDetail() != null) {
                return shoppingCart.getSkuVoDetail().getSkuPresentPrice();
            }else {
                return 0.0;
            }
        }
    }

    View.OnClickListener orderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                // A zero sum is read as nothing selected, and the message depends on whether the
                // cart itself is empty.
                if(sum ==0) {
                    if(shoppingCartList.size()==0){
                        showToast("请选择商品后再来噢!");
                    }else{
                        showToast("请选择商品!");
                    }

                }else {
                    // Collects selected items in cart order; they go to EnsureOrderActivity as
                    // "shoppingCartList" along with sum as "money", and the cast works because
                    // ArrayList is Serializable.
                    List<ShoppingCart> shoppingCarts = new ArrayList<>();
                    for(int i = 0 ; i < shoppingCartList.size(); i++) {
                        ShoppingCart shoppingCart = shoppingCartList.get(i);
                        if(shoppingCart.isSelect()) {
                            shoppingCarts.add(shoppingCart);
                        }
                    }
                    Intent intent = new Intent(OnLineShoppingCartActivity.this, EnsureOrderActivity.class);
                    intent.putExtra("money", sum);
                    intent.putExtra("shoppingCartList", (Serializable) shoppingCarts);
                    startActivity(intent);
                }
        }
    };

    /**
     * Pull-to-refresh reloads only the cart; the promotions list is not fetched again.
     */
    @Override
    public void onRefresh() {
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the stack it was pushed onto in onCreate.
        ExitToMainActivityUtil.getInstance().popActivity(this);
    }
}
