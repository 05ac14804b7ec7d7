/*
 * Shows one tab of the user's orders as a swipe-to-refresh list, filtered by a status code taken
 * from the fragment arguments. Each resume or pull-down calls onRefresh, which fetches the first
 * page on a background thread. judgeHasChanged decides whether that page differs from the rows
 * already held, and only then is mListData replaced on the UI thread; getDataNext appends the next
 * page. The adapter shares the mListData list object, and every data path ends in initData, which
 * stops the spinner, toggles the empty view and notifies the adapter. Row taps and buttons lead to
 * payment, receipt confirmation, cancellation or the detail screen, depending on the order's
 * status.
 */
package com.sytarel.timeprints.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.adapter.GoodsAdapter;
import com.sytarel.timeprints.editbook.bean.shoppingcart.PayOrderActivity;
import com.sytarel.timeprints.mine.MyOrderActivity;
import com.sytarel.timeprints.mine.OrderDetailActivity;
import com.sytarel.timeprints.model.Order;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.MyRecycleView;
import com.sytarel.timeprints.mview.NoScroolListView;
import com.sytarel.timeprints.mview.SpaceItemDecoration;
import com.sytarel.timeprints.mview.emptyview.EmptyView;
import com.sytarel.timeprints.network.request.MDListRequestMap;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.MySharedpreferences;
import com.sytarel.timeprints.utils.StringUtils;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
    MyRecycleView.UpDragListener {
  private MyRecycleView lv_fragment_order;
  private SwipeRefreshLayout srl_fragment_order;
  /**
   * Same list object as myAdapter.list; setData swaps both references together, while requestFirst
   * and requestNext change it in place inside handler.post runnables so it is only touched on the
   * UI thread.
   */
  private ArrayList<Order> mListData = new ArrayList<Order>();
  private MyAdapter myAdapter;
  private EmptyView tv_fragment_empty;
  private String dictName;
  private int dictValue;
  /**
   * Written to preferences under "orderIndex" just before leaving for the payment or detail
   * screen.
   */
  private int fragmentIndex;//订单页标识码

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_order, null);

    srl_fragment_order = (SwipeRefreshLayout) view.findViewById(R.id.srl_fragment_order);
    lv_fragment_order = (MyRecycleView) view.findViewById(R.id.lv_fragment_order);
    lv_fragment_order
        .addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(getActivity(), 12)));

    lv_fragment_order.setUpDragListener(this);
    tv_fragment_empty = (EmptyView) view.findViewById(R.id.empty);
    tv_fragment_empty.setTv(getString(R.string.empty_order));
    srl_fragment_order.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary,
        R.color.colorAccent);
    srl_fragment_order.setOnRefreshListener(this);
    myAdapter = new MyAdapter(getActivity(), mListData);
    lv_fragment_order.setAdapter(myAdapter);
    // Read after the adapter is set up but before any request, since the first fetch only happens
    // in onResume; with no bundle dictValue stays 0 and requests go out with status "0".
    Bundle bundle = getArguments();
    if (bundle != null) {
      dictValue = bundle.getInt("status");
      dictName = bundle.getString("dictName");
      fragmentIndex = bundle.getInt("fragmentIndex");
    }
    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // Posted to the view's queue so the refresh starts once the view is attached, and repeated on
    // every resume so orders changed on the payment or detail screens are reloaded.
    srl_fragment_order.post(new Runnable() {
      @Override public void run() {
        onRefresh();
      }
    });
  }

  /**
   * 刷新，重新拉取数据
   */
  @Override public void onRefresh() {
    srl_fragment_order.setRefreshing(true);
    // The status code travels as a string, e.g. dictValue 2 becomes "2".
    requestFirst(dictValue + "");
  }

  /**
   * 是否显示空View
   */
  private void showEmpty(boolean show) {
    // setShow(true) is called only on the showing branch; hiding just changes visibility.
    if (show) {
      tv_fragment_empty.setVisibility(View.VISIBLE);
      tv_fragment_empty.setShow(true);
      lv_fragment_order.setVisibility(View.GONE);
    } else {
      tv_fragment_empty.setVisibility(View.GONE);
      lv_fragment_order.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Common end point after every load: clears the refresh indicator whether or not data arrived.
   */
  private void initData() {
    srl_fragment_order.setRefreshing(false);
    if (mListData == null || mListData.size() <= 0) {
      showEmpty(true);
    } else {
      showEmpty(false);
    }
    myAdapter.notifyDataSetChanged();
  }

  /**
   * Registered through setUpDragListener in onCreateView; loads the following page for the same
   * status and appends it.
   */
  @Override public void getDataNext() {
    requestNext(dictValue + "");
  }

  public class MyHolder extends RecyclerView.ViewHolder {

    View rootView;
    TextView tv_order_code;
    TextView tv_order_type;
    TextView tv_book_num;
    TextView tv_book_yunfei;
    TextView tv_book_total_price;
    TextView orderTv;
    TextView cancelTv;
    RelativeLayout rl_pay;
    NoScroolListView orderLv;

    public MyHolder(View itemView) {
      super(itemView);
      rootView = itemView;
      tv_order_code = (TextView) itemView.findViewById(R.id.tv_order_code);
      tv_order_type = (TextView) itemView.findViewById(R.id.tv_order_type);
      tv_book_num = (TextView) itemView.findViewById(R.id.tv_book_num);
      tv_book_yunfei = (TextView) itemView.findViewById(R.id.tv_book_yunfei);
      tv_book_total_price = (TextView) itemView.findViewById(R.id.tv_book_total_price);
      orderTv = (TextView) itemView.findViewById(R.id.tv_order);
      cancelTv = (TextView) itemView.findViewById(R.id.tv_cancel);
      rl_pay = (RelativeLayout) itemView.findViewById(R.id.rl_pay);
      orderLv = (NoScroolListView) itemView.findViewById(R.id.order_lv);
    }
  }

  public class MyAdapter extends RecyclerView.Adapter<MyHolder> {

    private List<Order> list;

    public MyAdapter(Context context, List<Order> list) {
      this.list = list;
    }

    @Override public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_order, parent, false);
      MyHolder myHolder = new MyHolder(view);
      // Holders are never recycled, so visibility changes made by updateBottomButtonsByStatus,
      // such as hiding rl_pay, stay with their own row instead of carrying over to another order.
      myHolder.setIsRecyclable(false);

      return myHolder;
    }

    @Override public void onBindViewHolder(final MyHolder holder, final int position) {
      final Order model = list.get(position);
      holder.tv_book_yunfei.setText("¥" + StringUtils.transformationKeep2(model.getPostage()) + ")");
      holder.tv_order_code.setText("订单编号:" + model.getOrderNo());
      holder.tv_book_num.setText(model.getNumber() + "");
      holder.tv_book_total_price.setText("¥" + StringUtils.transformationKeep2(model.getPrice()));
      holder.tv_order_type.setText(model.getStatusName());
      // Buttons are configured before the listeners because startPay later decides what to do from
      // the text set here on orderTv.
      updateBottomButtonsByStatus(model.getStatus(), holder.orderTv, holder.cancelTv, holder.rl_pay);

      holder.orderLv.setAdapter(new GoodsAdapter(getActivity(), model.getGoods()));

      holder.orderTv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          startPay(holder, list, position, model);
        }
      });

      holder.cancelTv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          cancelOrder(model.getTimePrintsOrderId());
        }
      });

      holder.rootView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Status 1 sends a card tap to startPay, which opens PayOrderActivity because the button
          // reads "立即付款"; every other status, including 2, opens the detail screen instead of
          // confirming receipt.
          if (model.getStatus() == 1) {
            startPay(holder, list, position, model);
          } else {
            enterDetail(list, position);
          }
        }
      });

      // A tap on a goods row inside the nested list behaves exactly like a tap on the card.
      holder.orderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
          if (model.getStatus() == 1) {
            startPay(holder, list, position, model);
          } else {
            enterDetail(list, position);
          }
        }
      });
    }

    @Override public int getItemCount() {
      return list.size();
    }
  }

  /**
   * 进入订单详情页
   */
  public void enterDetail(List<Order> list, int position) {
    // The cast assumes the host is MyOrderActivity; any other host throws ClassCastException.
    MySharedpreferences.putLong("orderIndex", fragmentIndex);
    ((MyOrderActivity) getActivity()).page = 0;
    OrderDetailActivity.startSelf(getActivity(), list.get(position).getTimePrintsOrderId());
  }

  /**
   * 进入支付页
   */
  public void startPay(MyHolder holder, List<Order> list, int position, Order model) {
    // Dispatches on the label set by updateBottomButtonsByStatus: "立即付款" (status 1) opens payment,
    // "确认收货" (status 2) asks to confirm receipt, and any other label does nothing.
    if (holder.orderTv.getText().toString().equals("立即付款")) {
      //点击去结算
      Intent intent = new Intent(getActivity(), PayOrderActivity.class);
      // Passing the Order object as an extra requires it to be Serializable or Parcelable.
      intent.putExtra("order", list.get(position));
      startActivity(intent);
      MySharedpreferences.putLong("orderIndex", (long) fragmentIndex);//记住是第哪个页面
      ((MyOrderActivity) getActivity()).page = 0;//记住是第哪个Tab页

    }
    if (holder.orderTv.getText().toString().equals("确认收货")) {
      //点击确认收货
      ensureReciveProduct(model.getTimePrintsOrderId());
    }
  }

  /**
   * 取消订单
   * int timePrintsOrderId
   */
  private void cancelOrder(final int timePrintsOrderId) {
    // The cancel request is only sent after the user accepts this dialog.
    MyCustomDialogManager.showMCD3(getActivity(), "确认取消订单？",
        new MyCustomDialogManager.IClick3() {
          @Override public void iclickSure() {
            ((BaseActivity) getActivity()).showWaitDialog();
            MineRequest.updateCancelOrder(timePrintsOrderId,
                new OkHttpClientManager.ResultCallback<BaseResponse>() {
                  @Override public void onError(Exception e) {
                    // The response can arrive after the fragment has been detached, so it returns
                    // without touching the activity.
                    if (getActivity() == null) {
                      return;
                    }
                    ((BaseActivity) getActivity()).hideWaitDialog();
                  }

                  @Override public void onResponse(BaseResponse response) {
                    if (getActivity() == null) {
                      return;
                    }
                    ((BaseActivity) getActivity()).hideWaitDialog();
                    // Only code 0 is handled; any other code simply closes the wait dialog with no
                    // message. On success, the first page is reloaded so the cancelled order shows
                    // its new status.
                    if (response.getErrorModel().getCode() == 0) {
                      ToastUtils.showShort("取消订单成功!");
                      requestFirst(dictValue + "");
                    }
                  }
                });
          }
        });
  }

  /**
   * 确认收货
   * int timePrintsOrderId
   */
  private void ensureReciveProduct(final int timePrintsOrderId) {
    MyCustomDialogManager.showMCD3(getActivity(), "是否确认收货？",
        new MyCustomDialogManager.IClick3() {
          @Override public void iclickSure() {
            ((BaseActivity) getActivity()).showWaitDialog();
            MineRequest.updateFinshedOrder(timePrintsOrderId,
                new OkHttpClientManager.ResultCallback<BaseResponse>() {
                  @Override public void onError(Exception e) {
                    if (getActivity() == null) {
                      return;
                    }
                    ((BaseActivity) getActivity()).hideWaitDialog();
                  }

                  @Override public void onResponse(BaseResponse response) {
                    if (getActivity() == null) {
                      return;
                    }
                    ((BaseActivity) getActivity()).hideWaitDialog();
                    // Same pattern as cancelOrder: success shows a toast and reloads the first
                    // page, and other codes are silent.
                    if (response.getErrorModel().getCode() == 0) {
                      ToastUtils.showShort("您已确认收货!");
                      requestFirst(dictValue + "");
                    }
                  }
                });
          }
        });
  }

  /**
   * Status 1 shows both pay and cancel, and status 2 shows only the confirm button. Any other
   * status hides the whole bar. No branch makes rl_pay visible again, which is why the holders are
   * kept out of recycling.
   */
  private void updateBottomButtonsByStatus(int status, TextView orderTv, TextView cancelTv,
                                           RelativeLayout rl_pay) {
    if (status == 1) {//去支付
      orderTv.setText("立即付款");
      cancelTv.setVisibility(View.VISIBLE);
      orderTv.setVisibility(View.VISIBLE);
    } else if (status == 2) {//确认收货
      orderTv.setText("确认收货");
      cancelTv.setVisibility(View.GONE);
    } else {
      rl_pay.setVisibility(View.GONE);
      orderTv.setVisibility(View.GONE);
      cancelTv.setVisibility(View.GONE);
    }
  }

  /**
   * 设置数据源
   */
  public void setData(String dictName, int dictValue, ArrayList<Order> mListData) {
    // Null is replaced by an empty list, as in the single-argument overload.
    this.mListData = mListData;
    if (mListData == null) {
      this.mListData = new ArrayList<>();
    }
    // Points the adapter at the new list so it and mListData stay the same object.
    myAdapter.list = this.mListData;
    this.dictName = dictName;
    this.dictValue = dictValue;
    initData();
  }

  /**
   * Keeps the current dictName and dictValue, so later refreshes still use the tab's existing
   * status.
   */
  public void setData(ArrayList<Order> mListData) {
    this.mListData = mListData;
    if (mListData == null) {
      this.mListData = new ArrayList<>();
    }
    myAdapter.list = this.mListData;
    initData();
  }

  /**
   * 下一页数据
   */
  public void requestNext(final String status) {
    // The network call blocks this background thread; results are applied through handler.post on
    // the main thread. On a null result nothing is posted, so the list and refresh indicator stay
    // as they are.
    new Thread() {
      @Override public void run() {
        final ArrayList<Order> newOrder = MineRequest.getMyOrderNext(status).getResult();
        if (newOrder != null) {
          handler.post(new Runnable() {
            @Override public void run() {
              mListData.addAll(newOrder);
              initData();
            }
          });
        }
      }
    }.start();
  }

  /**
   * 请求第一页数据
   */
  public void requestFirst(final String stutas) {
    // When the first page matches what is held, message 1 only stops the spinner, leaving appended
    // pages in place and skipping a redraw.
    new Thread() {
      @Override public void run() {
        final ArrayList<Order> newOrder = MineRequest.getMyOrderFirst(stutas).getResult();
        // A null result counts as changed, so the list is cleared and the empty view shown.
        if (!judgeHasChanged(newOrder)) {
          handler.sendEmptyMessage(1);
          return;
        } else {
          handler.post(new Runnable() {
            @Override public void run() {
              // clear and addAll run on the UI thread and keep the list object the adapter was
              // built with, so notifyDataSetChanged picks up the new rows.
              mListData.clear();
              if (newOrder != null) {
                mListData.addAll(newOrder);
              }
              initData();
            }
          });
        }
      }
    }.start();
  }

  /**
   * Compares the fresh first page with the leading rows already held, matching items through
   * Order.equals via contains. For example, if getSize() were 10 and 25 rows were loaded, only the
   * first 10 are compared. A same-size page whose items are all found counts as unchanged and
   * keeps all 25 rows. A 9-item page counts as changed and replaces everything with those 9 rows.
   */
  private boolean judgeHasChanged(List<Order> newOrder) {
    if (newOrder == null) {
      return true;
    }
    boolean hasChanged = false;

    int everyRequesSize = new MDListRequestMap().getSize();
    List<Order> compareList = new ArrayList<>();
    int oldListSize = mListData.size();
    if (oldListSize > everyRequesSize) {
      compareList.clear();
      compareList.addAll(mListData.subList(0, everyRequesSize));
    } else {
      compareList.clear();
      compareList.addAll(mListData);
    }

    if (compareList.size() != newOrder.size()) {
      hasChanged = true;
      return hasChanged;
    }

    // The loop does not stop early and ignores ordering; a reordered but otherwise identical page
    // counts as unchanged.
    for (int i = 0; i < newOrder.size(); i++) {
      Order newUnfinishedOrderModel = newOrder.get(i);
      if (!compareList.contains(newUnfinishedOrderModel)) {
        hasChanged = true;
      }
    }
    return hasChanged;
  }

  /**
   * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
   * fragment. what 0 runs initData, and any other value only stops the refresh indicator; the code
   * here only sends 1.
   */
  private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      if (msg.what == 0) {
        initData();
      } else {
        srl_fragment_order.setRefreshing(false);
      }
    }
  };
}
