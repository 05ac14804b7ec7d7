/*
 * Fills each row of a shopping-cart list from cart entries. Book entries (type 1) get a cover view
 * and a feature line, and product entries (type 2) get a photo, property lines and a price.
 * getView recycles rows through a ViewHolder kept in the view's tag, binds the text, then attaches
 * plus and minus buttons that edit the count shown in the row and report it to an optional
 * RefreshListener. Tapping a book cover loads that book from the server through goToPreview and
 * opens a preview screen. The host Activity must be a BaseActivity, because the wait dialog is
 * shown through that cast.
 */
package com.sytarel.timeprints.editbook.bean.shoppingcart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.DynamicPreviewActivity;
import com.sytarel.timeprints.editbook.bean.book.Book;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.model.ImageVo;
import com.sytarel.timeprints.model.SkuVoDetail;
import com.sytarel.timeprints.model.WmSkuPro;
import com.sytarel.timeprints.mview.BookCoverView;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.BookResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.StringUtils;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.List;

/**
 * Holds the caller's list by reference, so the caller must call notifyDataSetChanged after
 * changing it.
 */
public class OnLineShoppingCartAdapter extends BaseAdapter {
	private Activity activity;
	private List<ShoppingCart> orderList;
	private int bookViewWidth;

	public OnLineShoppingCartAdapter(Activity activity,List<ShoppingCart> orderList) {
		this.activity = activity;
		this.orderList = orderList;
		// Cover width handed to BookCoverView: 72dp, converted to pixels once for this display.
		bookViewWidth = DisplayUtil.dip2px(activity, 72);
	}
 
	@Override
	public int getCount() {
		return orderList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the cart entry; code that needs the entry
		// reads the list directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		final ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The row layout is built only when no recycled view is offered; every later bind
			// reuses the views found here.
			view = activity.getLayoutInflater().inflate(R.layout.layout_shopping_cart_list_item, null);
			viewHolder.tv_book_feature=(TextView)view.findViewById(R.id.tv_book_feature);
			viewHolder.tv_order_total=view.findViewById(R.id.tv_order_total);
			viewHolder.tv_book_name=(TextView)view.findViewById(R.id.tv_book_name);
			viewHolder.lantern=view.findViewById(R.id.lantern);
			viewHolder. rel_minus=(RelativeLayout)view.findViewById(R.id.rel_minus);
			viewHolder.rel_add=(RelativeLayout)view.findViewById(R.id.rel_add);
			viewHolder.et_num=(EditText)view.findViewById(R.id.et_number);
			viewHolder.choseBox=view.findViewById(R.id.chose);
			viewHolder.coverView=(BookCoverView)view.findViewById(R.id.book_cover);
			// The product photo view is created in code and placed inside the cover view, so book
			// and product rows share one slot and each bind sets its visibility by type.
			viewHolder.ivPri = new ImageView(activity);
			viewHolder.ivPri.setScaleType(ScaleType.CENTER_CROP);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			viewHolder.ivPri.setLayoutParams(params);
			viewHolder.coverView.addView(viewHolder.ivPri);
			android.view.ViewGroup.LayoutParams layoutParams = viewHolder.ivPri.getLayoutParams();
			// The 80dp square size is written into the params object after it is attached,
			// replacing the WRAP_CONTENT values set above.
			layoutParams.height = DisplayUtil.dip2px(activity, 80);
			layoutParams.width = DisplayUtil.dip2px(activity, 80);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ViewHolder) convertView.getTag();
		}
		Object orderItem = orderList.get(position);
		// Default count text, kept when the entry is neither type 1 nor type 2.
		String numStr = 1 + "";
		// Hidden first so a recycled product row does not show its second property on a book row;
		// only type 2 makes it visible again.
		viewHolder.lantern.setVisibility(View.GONE);
		if (orderItem instanceof ShoppingCart) {
			ShoppingCart itemOrder = (ShoppingCart) orderItem;
			int type = itemOrder.getType();
			if (type == 2){
				viewHolder.lantern.setVisibility(View.VISIBLE);
				SkuVoDetail voDetail = itemOrder.getSkuVoDetail();
				if(voDetail!=null){
					List<WmSkuPro> prolist = voDetail.getSkuProList();
					StringBuffer sb = new StringBuffer();
					int customizedStatus = itemOrder.getCustomizedStatus();
					// The feature line starts with the first property as "name : value" plus six
					// spaces, then the technique label. customizedStatus 1, 2 or 3 picks a label,
					// and any other value leaves the label with nothing after the colon.
					if(prolist.size()>0){
						WmSkuPro proFirst = prolist.get(0);
						sb.append(proFirst.getProName()+" : "+proFirst.getProValue()+"      ");
					}
					String techStr="工艺 ："+"";
					switch (customizedStatus) {
					case 1: // 1:原装月球灯
						techStr="工艺 ："+"原装月球灯";
						break;
					case 2: // 2:文字定制
						techStr="工艺 ："+"文字定制";
						break;
					case 3: // 3:图片定制
						techStr="工艺 ："+"图片定制";
						break;
					}
					sb.append(techStr);
					viewHolder.tv_book_feature.setText(sb.toString());
					
					
					
					// The second property, if any, goes into the extra line; otherwise the line is
					// cleared so recycled text does not stay.
					if(prolist.size()>1){
						WmSkuPro proSecond = prolist.get(1);
						viewHolder.lantern.setText(proSecond.getProName()+" ："+proSecond.getProValue());
					}else{
						viewHolder.lantern.setText("");
					}
					viewHolder.tv_order_total.setText("¥"+StringUtils.transformationKeep2(voDetail.getSkuPresentPrice()));
					viewHolder.tv_book_name.setText(voDetail.getSpuName());
					List<ImageVo> listImage = voDetail.getImageVoList();
					viewHolder.ivPri.setVisibility(View.VISIBLE);
					if (listImage.size() > 0) {
						PhotoManager.getInstance().loadPhoto(listImage.get(0).getImage(), viewHolder.ivPri);
					}else{
						PhotoManager.getInstance().loadPhoto("", viewHolder.ivPri);
					}
				}
				numStr = itemOrder.getCount() + "";
				viewHolder.choseBox.setChecked(itemOrder.isSelect());
				viewHolder.coverView.setOnClickListener(null);
			} else if (type == 1){
				BookWithFrontCover book = itemOrder.getBook();
				// Book rows hide the product photo but keep its space, since an INVISIBLE view
				// still takes part in layout.
				viewHolder.ivPri.setVisibility(View.INVISIBLE);
				if (book != null) {
					viewHolder.tv_order_total.setText("¥"+StringUtils.transformationKeep2(itemOrder.getUnitPrice()));
					viewHolder.tv_book_name.setText(book.getName());
					// Each present part is followed by "|" except the binding name. A 40-page book
					// with technique "A", no size, paper "P" and no film or binding reads
					// "40页|A|P|".
					StringBuffer sb = new StringBuffer();
					if (book.getPageCount() != 0)
						sb.append( book.getPageCount() + "页").append("|");
					if (!TextUtils.isEmpty(itemOrder.techniqueLog.techniqueName)){
						String techniqueName=itemOrder.techniqueLog.techniqueName;
						sb.append(techniqueName).append("|");
					}
					
					//开本尺寸
					if(!TextUtils.isEmpty(itemOrder.getBook().getBookType().getDimension()))
				    sb.append(itemOrder.getBook().getBookType().getDimension()).append("|");
					
					//纸张
					if (!TextUtils.isEmpty(itemOrder.techniqueLog.paperOutName)){
						String paperName=itemOrder.techniqueLog.paperOutName;
						sb.append(paperName).append("|");
					}
					//覆膜
					if (!TextUtils.isEmpty(itemOrder.techniqueLog.filmName)){
						String filmName=itemOrder.techniqueLog.filmName;
						sb.append(filmName).append("|");
					}
					//装订
					if (!TextUtils.isEmpty(itemOrder.techniqueLog.bindingName)){
						String bindingName=itemOrder.techniqueLog.bindingName;
						sb.append(bindingName);
					}
					viewHolder.tv_book_feature.setText(sb.toString());
					Page cover = book.getFrontCover();
					// Draws the front cover at the 72dp width computed in the constructor.
					viewHolder.coverView.setQiniuBookCoverData(cover,bookViewWidth);
				}
				numStr = itemOrder.getCount() + "";
				viewHolder.choseBox.setChecked(itemOrder.isSelect());
			}
		}
		
		// Local entries take name, unit price, count and selection from their own data, and the
		// cover from the first element of the local data list, which must be non-empty.
		if (orderItem instanceof LocalShoppingCart) {
			LocalShoppingCart item = (LocalShoppingCart) orderItem;
			viewHolder.tv_book_name.setText(item.getData().getBookNickName());
			int pageCount = item.getData().getPageCount();
			viewHolder.tv_order_total.setText("¥"+StringUtils.transformationKeep2(item.getUnitPrice()));
			numStr = item.getNumber() + "";
			viewHolder.choseBox.setChecked(item.isSelect());
			viewHolder.coverView.setLocalBookCoverData((BookData) item.getData().getLocalData().get(0),bookViewWidth);
		}
		// The count text is written before the button listeners are attached, and both buttons
		// read it back from this field.
		viewHolder.et_num.setText(numStr);
		// New listeners replace the recycled row's listeners, so each click acts on this position.
		// Example: the field "4" becomes "5" and the listener gets (5, position, true).
		viewHolder.rel_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is read back from the text field, not from the item. A field that is
				// empty or not a number leaves the line as it is.
				int num;
				try {
					num = Integer.parseInt(viewHolder.et_num.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
				viewHolder.et_num.setText("" + (++num));
				if (refreshListener != null) {
					refreshListener.numberChanged(num, position, true);
				}
				
			}
		});
		// Minus never goes below one. "3" becomes "2" and reports (2, position, false), while "1"
		// is reset to "1" with no callback.
		viewHolder.rel_minus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int num;
				try {
					num = Integer.parseInt(viewHolder.et_num.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
				int i = --num;
				if(i==0){
					viewHolder.et_num.setText("1");
				}else{
					viewHolder.et_num.setText("" + num);
					if (refreshListener != null) {
						refreshListener.numberChanged(num, position, false);
					}
				}
				
			}
		});
		
		// Replaces any listener set above on every bind; type 2 entries ignore the tap and the
		// others open the preview.
		viewHolder.coverView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final ShoppingCart shoppingCart = orderList.get(position);
				if(shoppingCart.getType()==2){
					return;
				}
				goToPreview(shoppingCart);
			}


		});
		return view;
	}
	
	/**
	 * Shows the wait dialog, asks the server for this entry's book under the current user's id,
	 * and hides the dialog on both error and response. The preview starts only when the response
	 * carries a book, which is passed with the user id as the extras "book" and "userId".
	 */
	private void goToPreview(final ShoppingCart shoppingCart){
		((BaseActivity)activity).showWaitDialog();
		BookRequest.selectBook((int) UserDataManeger.getInstance().getUserInfo().getUserId(), shoppingCart.getBookId(), new OkHttpClientManager.ResultCallback<BookResponse>() {
			
			@Override
			public void onError(Exception e) {
				((BaseActivity)activity).hideWaitDialog();
			}
			
			@Override
			public void onResponse(BookResponse response) {
				((BaseActivity)activity).hideWaitDialog();
				if(response.getBook()!=null){
				    Book book=response.getBook();
					Intent preView=new Intent(activity, DynamicPreviewActivity.class);
					preView.putExtra("book", book);
					preView.putExtra("userId", (int) UserDataManeger.getInstance().getUserInfo().getUserId());
					activity.startActivity(preView);
				}
			}
		});
	
	}

	/**
	 * Text watcher that clears a count field, with a toast, when its whole content is the single
	 * digit "0".
	 */
	class myTextWatcher implements TextWatcher{

		private int position;

		public myTextWatcher(int position){
			super();
			this.position = position;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only the exact text "0" is cleared; "05" or "10" pass unchanged.
			if(s.toString().length()==1&&s.toString().equals("0")){
				ToastUtils.showShort("不能以0开头");
				s.clear();
			}
		}
	}

	class ViewHolder {
		TextView tv_book_feature,tv_order_total,tv_book_name,lantern;
		ImageView ivPri;
		RelativeLayout rel_minus,rel_add;
		EditText et_num;
		CheckBox choseBox;
		BookCoverView coverView;
	}

	/**
	 * Callback for count changes: num is the new count, position is the row, and isadd is true for
	 * plus and false for minus.
	 */
	public interface RefreshListener {
		void  numberChanged(int num,int position,boolean isadd);
	}
	public void setRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}
	/**
	 * Optional; when null, the buttons still change the field but no listener is told.
	 */
	private RefreshListener refreshListener;
}
