/*
 * Binds order lines. Book entries (type 1) show a cover, page count, feature line and a share
 * option, while every other type is drawn as a product with a photo and its properties. Rows are
 * recycled through a GoodsHolder in the view's tag, so each bind resets the fields that the other
 * type may have set. The share checkbox and share text write straight into the ShoppingCart
 * entries, through a click listener and through a myTextWatcher kept in the EditText's tag, so a
 * recycled row can detach the watcher before new text is set. Changes to the share choice are also
 * reported to an optional OnShareCheckedListener.
 */
package com.sytarel.timeprints.editbook.bean.shoppingcart;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.model.ImageVo;
import com.sytarel.timeprints.model.SkuVoDetail;
import com.sytarel.timeprints.model.WmSkuPro;
import com.sytarel.timeprints.mview.BookCoverView;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;
import com.sytarel.timeprints.utils.StringUtils;

import java.util.List;

public class OrderCartAdapter extends BaseAdapter {
	BaseActivity activity;
	List<ShoppingCart> list;
	private int bookViewWidth;
	/**
	 * Keeps the caller's list; per-entry state such as the share choice and share text is written
	 * back into it.
	 */
	public OrderCartAdapter(BaseActivity activity, List<ShoppingCart> list) {
		this.activity = activity;
		this.list = list;
		bookViewWidth = DisplayUtil.dip2px(activity, 72);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		GoodsHolder holder;
		if (convertView == null) {
			holder = new GoodsHolder();
			view = activity.getLayoutInflater().inflate(R.layout.layout_order_list_item, null);

			holder.bookCoverView = (BookCoverView) view.findViewById(R.id.book_cover);
			holder.tv_book_page = (TextView) view.findViewById(R.id.tv_book_page);
			holder.tv_book_feature = (TextView) view.findViewById(R.id.tv_book_feature);
			holder.tv_book_num = (TextView) view.findViewById(R.id.tv_book_num);
			holder.tv_order_total = (TextView) view.findViewById(R.id.tv_order_total);
			holder.tv_book_name = (TextView) view.findViewById(R.id.tv_book_name);
			holder.tv_yeshu = (TextView) view.findViewById(R.id.tv_yeshu);
			holder.tv_tedian = (TextView) view.findViewById(R.id.tv_tedian);
			holder.relShare = (RelativeLayout) view.findViewById(R.id.rel_share_check);
			holder.shareCheck = (CheckBox) view.findViewById(R.id.check_dynamic);
			holder.shareLayout = (LinearLayout) view.findViewById(R.id.linear_share);
			holder.shareContentEt = (EditText) view.findViewById(R.id.et_share_content);
			
			holder.ivPri = new ImageView(activity);
			holder.ivPri.setScaleType(ScaleType.CENTER_CROP);
			// The photo view starts with 80dp square params, then the same params object is set to
			// 72dp below, so 72dp is the size that applies.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(activity, 80), DisplayUtil.dip2px(activity, 80));
			holder.ivPri.setLayoutParams(params);
			holder.bookCoverView.addView(holder.ivPri);
			android.view.ViewGroup.LayoutParams layoutParams = holder.ivPri.getLayoutParams();
			layoutParams.height = DisplayUtil.dip2px(activity, 72);
			layoutParams.width = DisplayUtil.dip2px(activity, 72);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (GoodsHolder) convertView.getTag();
		}

		final ShoppingCart shoppingCart = list.get(position);
		int type = shoppingCart.getType();
		// Type 1 rows put labels in tv_yeshu and tv_tedian, while product rows reuse those views
		// for property text, so both branches must write them.
		if(type==1){
			holder.ivPri.setVisibility(View.INVISIBLE);
			holder.relShare.setVisibility(View.VISIBLE);
			holder.shareLayout.setVisibility(View.VISIBLE);
			
			holder.tv_yeshu.setText("页数：");
			holder.tv_tedian.setText("工艺：");
			holder.tv_book_num.setText("x" + shoppingCart.getCount());
			holder.tv_order_total.setText("¥"+StringUtils.transformationKeep2(shoppingCart.getUnitPrice()));
			BookWithFrontCover book = shoppingCart.getBook();
			if (book != null) {
				holder.bookCoverView.setVisibility(View.VISIBLE);
				holder.tv_book_name.setText(book.getName() + "");
				if (book.getFrontCover() != null) {
					holder.bookCoverView.setQiniuBookCoverData(book
							.getFrontCover(), bookViewWidth);
				} else {
					holder.bookCoverView.setVisibility(View.INVISIBLE);
				}
				// The page count gets a "p" suffix; for example, 40 becomes "40p".
				holder.tv_book_page.setText(book.getPageCount() + "p");
				// Each part is followed by "|" except the binding name. With technique "A", size
				// "S" and nothing else, the line reads "A|S|".
				StringBuffer sb = new StringBuffer();
				if (!TextUtils.isEmpty(shoppingCart.techniqueLog.techniqueName)){
					sb.append(shoppingCart.techniqueLog.techniqueName).append("|");
				}
				//开本尺寸
				if(!TextUtils.isEmpty(shoppingCart.getBook().getBookType().getDimension()))
			    sb.append(shoppingCart.getBook().getBookType().getDimension()).append("|");
				
				//纸张
				if (!TextUtils.isEmpty(shoppingCart.techniqueLog.paperOutName))
					sb.append(shoppingCart.techniqueLog.paperOutName).append("|");
				//覆膜
				if (!TextUtils.isEmpty(shoppingCart.techniqueLog.filmName))
					sb.append(shoppingCart.techniqueLog.filmName).append("|");
				//装订
				if (!TextUtils.isEmpty(shoppingCart.techniqueLog.bindingName))
					sb.append(shoppingCart.techniqueLog.bindingName);
				holder.tv_book_feature.setText(sb.toString());
			}else{
				holder.tv_book_name.setText("");
				holder.tv_book_page.setText("");
				holder.tv_book_feature.setText("");
				holder.bookCoverView.setVisibility(View.INVISIBLE);
			}
			// Tapping the row flips the checkbox. Unchecking hides the text box and clears it, and
			// because this row's watcher is attached, that also clears the entry's stored share
			// text. The entry and the listener then get the new state.
			holder.relShare.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.shareCheck.setChecked(!holder.shareCheck.isChecked());
					if(holder.shareCheck.isChecked()){
						holder.shareLayout.setVisibility(View.VISIBLE);
					}else{
						holder.shareLayout.setVisibility(View.GONE);
						holder.shareContentEt.setText("");
					}
					shoppingCart.setIsChecked(holder.shareCheck.isChecked());
					if(onShareCheckedListener!=null){
						onShareCheckedListener.onShareChecked(holder.shareCheck.isChecked());
					}
				}
			});
			
			holder.bookCoverView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				
					
				}
			});
			
			// detach the recycled row's watcher before changing the text
			TextWatcher textWatcher = (TextWatcher) holder.shareContentEt.getTag();
			// Without this, setText below would fire the old watcher and write this entry's text
			// into the entry the recycled row showed before.
			if(textWatcher != null){
				holder.shareContentEt.removeTextChangedListener(textWatcher);
			}
			
			// Restored from the entry, so recycling cannot carry over another row's share choice.
			holder.shareCheck.setChecked(shoppingCart.isChecked());
			if(holder.shareCheck.isChecked()){
				holder.shareContentEt.setText(shoppingCart.getShareContent());
				holder.shareLayout.setVisibility(View.VISIBLE);
			}else{
				holder.shareLayout.setVisibility(View.GONE);
				holder.shareContentEt.setText("");
			}
			
			// The text is set from the entry again, whatever the checkbox shows; the watcher is
			// still detached, so nothing is written back.
			holder.shareContentEt.setText(shoppingCart.getShareContent());
			// Attached last and stored in the tag so the next bind of this view can remove it.
			myTextWatcher watcher = new myTextWatcher(position, holder.shareContentEt);
			holder.shareContentEt.addTextChangedListener(watcher);
			holder.shareContentEt.setTag(watcher);
		}else{
			// Non-book entries need a SkuVoDetail whose property list and image list are non-null.
			SkuVoDetail voDetail = shoppingCart.getSkuVoDetail();
			holder.tv_book_name.setText(voDetail.getSpuName());
			List<WmSkuPro> prolist = voDetail.getSkuProList();
			StringBuffer sb = new StringBuffer();
			// The first property and the technique label go into tv_yeshu; a customizedStatus
			// outside 1 to 3 leaves only the label prefix.
			int customizedStatus = shoppingCart.getCustomizedStatus();
			if(prolist.size()>0){
				WmSkuPro proFirst = prolist.get(0);
				sb.append(proFirst.getProName()+" : "+proFirst.getProValue()+"      ");
			}
			String techStr="工艺："+"";
			switch (customizedStatus) {
			case 1: // 1:原装月球灯
				techStr="工艺："+"原装月球灯";
				break;
			case 2: // 2:文字定制
				techStr="工艺："+"文字定制";
				break;
			case 3: // 3:图片定制
				techStr="工艺："+"图片定制";
				break;
			}
			
			sb.append(techStr);
			holder.tv_yeshu.setText(sb.toString());
			// The second property fills tv_tedian; otherwise tv_tedian is cleared.
			if(prolist.size()>1){
				WmSkuPro proSecond = prolist.get(1);
				holder.tv_tedian.setText(proSecond.getProName()+" ："+proSecond.getProValue());
			}else{
				holder.tv_tedian.setText("");
			}
			
			holder.tv_book_num.setText("x"+shoppingCart.getCount());
			holder.tv_order_total.setText("¥"+StringUtils.transformationKeep2(shoppingCart.getUnitPrice()));
			List<ImageVo> listImage = voDetail.getImageVoList();
			holder.bookCoverView.setVisibility(View.VISIBLE);
			holder.ivPri.setVisibility(View.VISIBLE);
			if (listImage.size() > 0) {
				PhotoManager.getInstance().loadPhoto(listImage.get(0).getImage(), holder.ivPri);
			}else{
				PhotoManager.getInstance().loadPhoto("", holder.ivPri);
			}
			
			// Share controls are hidden and the book-only text is cleared, so a recycled book row
			// shows none of its data here.
			holder.relShare.setVisibility(View.GONE);
			holder.shareLayout.setVisibility(View.GONE);
			holder.tv_book_page.setText("");
			holder.tv_book_feature.setText("");
		}
		return view;
	}
	
	/**
	 * Holds the views of one row; ivPri is created in code, not in the layout.
	 */
	class GoodsHolder {
		TextView tv_book_page;
		TextView tv_book_feature;
		TextView tv_book_name;
		BookCoverView bookCoverView;
		TextView tv_yeshu;
		private TextView tv_tedian;
		TextView tv_order_total;
		TextView tv_book_num;
		private RelativeLayout relShare;
		private CheckBox shareCheck;
		private LinearLayout shareLayout;
		private EditText shareContentEt;
		
		ImageView ivPri;
	}
	
	/**
	 * Stores edits of the share text into the entry at the position captured at bind time.
	 */
	class myTextWatcher implements TextWatcher{

		private EditText shareContentEt;
		private int pos;

		public myTextWatcher(int pos, EditText shareContentEt){
			super();
			this.pos = pos;
			this.shareContentEt = shareContentEt;
		}
		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Saves the trimmed text, so "  hi " is kept as "hi"; it reads the field rather than
			// the Editable.
			list.get(pos).setShareContent(shareContentEt.getText().toString().trim());
		}
	}
	
	/**
	 * Optional; when null, share toggles still update the entry.
	 */
	OnShareCheckedListener onShareCheckedListener;
	public void setOnShareCheckedListener(OnShareCheckedListener onShareCheckedListener){
		this.onShareCheckedListener=onShareCheckedListener;
	}
	public interface OnShareCheckedListener{
		/**
		 * Receives the checkbox state after it has been flipped and saved into the entry.
		 */
		void onShareChecked(boolean isChecked);
	}
}
