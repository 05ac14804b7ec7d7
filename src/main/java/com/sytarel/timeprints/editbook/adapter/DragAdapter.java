/*
 * Supplies an AdapterView with one view per GroupData, each showing a left and a right book page
 * with index labels, sized from a page LayoutParams given at construction. The list passed in is
 * the adapter's own store: update, remove and insert change it in place and then call
 * notifyDataSetChanged so the view redraws. getView inflates a fresh pair-page view on every call
 * and sets the label text and page sizes, with special cases for the first two positions.
 */
package com.sytarel.timeprints.editbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.group.GroupData;
import com.sytarel.timeprints.utils.DisplayUtil;

import java.util.List;

public class DragAdapter extends BaseAdapter {

	private Context context;
	List<GroupData> items;
    ViewGroup.LayoutParams pageLayoutParam;

    /**
     * pageLayoutParam is kept by reference and read on every getView call, so later changes to its
     * width or height apply on the next redraw.
     */
    public DragAdapter(Context context, List<GroupData> items,  ViewGroup.LayoutParams pageLayoutParam) {
		this.context = context;
		this.items = items;
         this.pageLayoutParam=pageLayoutParam;
	}
	/**
	 * Moves an item, and newP indexes the list after oldP has been removed. For [A,B,C,D],
	 * update(0,2) gives [B,C,A,D] and update(3,0) gives [D,A,B,C]. Both indexes must be in range,
	 * or the list throws.
	 */
	public void update(int oldP,int newP) {
		GroupData item = items.get(oldP);
		items.remove(oldP);
		items.add(newP, item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void remove(int position){
		items.remove(position);
		notifyDataSetChanged();
	}

	public void insert(GroupData item, int position){
		items.add(position, item);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// convertView is never reused. A new layout is inflated on each call, and the holder set
		// as its tag is not read back in this class.
		ViewHolder holder =new ViewHolder();
		convertView = LayoutInflater.from(context).inflate(
				R.layout.my_pair_page_layout, null);
		holder.leftTv=convertView.findViewById(R.id.left_page_index_tv);
		holder.rightTv =convertView.findViewById(R.id.right_page_index_tv);
		holder.leftPageLayout=convertView.findViewById(R.id.left_page_layout);
		holder.rightPageLayout =convertView.findViewById(R.id.right_page_layout);
		holder.leftPage=convertView.findViewById(R.id.left_page);
		holder.rightPage =convertView.findViewById(R.id.right_page);
		convertView.setTag(holder);

		BookData leftdata=items.get(position).getLeftBookData();
		BookData rightdata=items.get(position).getRightBookData();
		// Positions 0 and 1 show the bottom string alone, and later positions prefix it with the
		// label 书页.
		if(position>1) {
			holder.leftTv.setText("书页"+leftdata.getBottomStr());
			holder.rightTv.setText("书页"+rightdata.getBottomStr());
		}else  {
			holder.leftTv.setText(leftdata.getBottomStr());
			holder.rightTv.setText(rightdata.getBottomStr());
		}
		// At position 1 the left page keeps the page height but is narrowed to a fixed width of 80
		// pixels instead of the page width.
		if(position==1){
			RelativeLayout.LayoutParams leftlayoutParams =(RelativeLayout.LayoutParams) holder.leftPage.getLayoutParams();
			leftlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			leftlayoutParams.height =pageLayoutParam.height;
			leftlayoutParams.width =80;
		}else {
			RelativeLayout.LayoutParams leftlayoutParams =(RelativeLayout.LayoutParams) holder.leftPage.getLayoutParams();
			leftlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			leftlayoutParams.height =pageLayoutParam.height;
			leftlayoutParams.width =pageLayoutParam.width;
		}

		RelativeLayout.LayoutParams rightlayoutParams =(RelativeLayout.LayoutParams) holder.rightPage.getLayoutParams();
		rightlayoutParams.width =pageLayoutParam.width;
		rightlayoutParams.height =pageLayoutParam.height;
		rightlayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		// These casts require the page layouts' parent in my_pair_page_layout to be a GridLayout,
		// and the pages' parent to be a RelativeLayout; otherwise a ClassCastException is thrown.
		GridLayout.LayoutParams leftLayoutParams =(GridLayout.LayoutParams) holder.leftPageLayout.getLayoutParams();
		leftLayoutParams.width =pageLayoutParam.width;
		// Each outer cell is the page height plus DisplayUtil.dip2px(context,30), leaving extra
		// height beyond the page. The params are edited in place because the view has just been
		// inflated and is not laid out yet.
		leftLayoutParams.height =pageLayoutParam.height+ DisplayUtil.dip2px(context,30);

		GridLayout.LayoutParams rightLayoutParams =(GridLayout.LayoutParams) holder.rightPageLayout.getLayoutParams();
		rightLayoutParams.width =pageLayoutParam.width;
		rightLayoutParams.height =pageLayoutParam.height+ DisplayUtil.dip2px(context,30);

		return convertView;
	}

	class ViewHolder{
		TextView leftTv;
		TextView rightTv;
		RelativeLayout leftPageLayout;
		RelativeLayout rightPageLayout;
		RelativeLayout leftPage;
		RelativeLayout rightPage;
	}
}
