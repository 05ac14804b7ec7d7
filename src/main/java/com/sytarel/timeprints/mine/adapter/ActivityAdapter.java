/*
 * Fills a ListView with one row per ActivityCondition, pairing an icon with a text built from the
 * condition's prices or express company name. getView inflates list_activity_item only when no
 * recycled row is passed in, keeps the row's two views in a Holder stored as the view's tag, and
 * then picks the icon and text by the condition's activity id.
 */
package com.sytarel.timeprints.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.ActivityCondition;

import java.util.List;

public class ActivityAdapter extends BaseAdapter{

	private Activity mActivity;
	private List<ActivityCondition> mListsData;

	public ActivityAdapter(Activity act, List<ActivityCondition> listsData) {
		mActivity = act;
		mListsData = listsData;

	}

	@Override
	public int getCount() {
		return mListsData.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Reuses convertView when the list passes one in, so inflation and findViewById run only
		// when a row is first created and later binds just read the Holder from the tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(mActivity, R.layout.list_activity_item,
					null);
			holder.huodongImg=(ImageView) convertView.findViewById(R.id.img_huodong);
			holder.huodongTv=(TextView) convertView.findViewById(R.id.tv_huodong);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		ActivityCondition activityCondition = mListsData.get(position);
		// Id 2 shows the condition price and the activity price, id 3 builds its text from the
		// express company's name, which must be non-null here, and any other id gets the tip_bg
		// icon with a fixed text.
		if (activityCondition.getActivityId()==2) {
			holder.huodongImg.setImageResource(R.drawable.huodong_manjian);
			holder.huodongTv.setText("订单满"+activityCondition.getConditionPrice()+"元，立减"+activityCondition.getActivityPrice()+"元");
		}else if (activityCondition.getActivityId()==3) {
			holder.huodongImg.setImageResource(R.drawable.huodong_baoyou);
			String name = activityCondition.getExpressCompany().getName();
			double conditionPrice = activityCondition.getConditionPrice();
			// A condition price of exactly 0 selects a fixed text without price or company; any
			// other value, for example 99.0, is printed together with the company name.
			if (conditionPrice==0.00) {
				holder.huodongTv.setText("全场商品包邮");
			}else {
				holder.huodongTv.setText("订单满"+conditionPrice+"元，"+name+"包邮");
			}
		}else {
			holder.huodongImg.setImageResource(R.drawable.tip_bg);
			holder.huodongTv.setText("其他优惠");
		}
		
		return convertView;
	}

	class Holder {
		ImageView huodongImg;
		TextView huodongTv;
	}
}
