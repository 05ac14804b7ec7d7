/*
 * Binds followed users into a RecyclerView through the BGA adapter base: each row shows a rank
 * icon, a head picture inside a ranking background and the user's name. Tapping a row opens
 * PersonalActivity for that user's id. All binding runs in one try block, so an exception leaves
 * the rest of that row unbound and is only printed.
 */
package com.sytarel.timeprints.mine.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mine.PersonalActivity;
import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.utils.ConstantShow;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.PhotoManager;

public class FocusAdapter extends BGARecyclerViewAdapter<UserWithFollow>{

	private Activity act;

	public FocusAdapter(RecyclerView recyclerView, int itemLayoutId, Activity act) {
		super(recyclerView, itemLayoutId);
		this.act=act;
	}

	@Override
	protected void fillData(final BGAViewHolderHelper helper, int position,
							final UserWithFollow model) {
		try {
			helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PersonalActivity.startSelf(act,model.getUserId());
				}
			});
			ImageView ivHead = helper.getImageView(R.id.iv_head);
			RelativeLayout rlHead=helper.getView(R.id.rl_head);
			helper.getImageView(R.id.iv_head_right).setImageResource(ConstantShow.getRankDrawable(model.getRankType()));
			// When this returns 0, setBackgroundResource(0) clears the background and the head box
			// is 32 by 32 dp; any other drawable makes it 32 wide and 39 tall.
			int drawable = ConstantShow.getCircleBgDrawable(model.getRanking());
			rlHead.setBackgroundResource(drawable);
			RelativeLayout.LayoutParams layoutParams=null;
			if (drawable==0) {
				layoutParams=new RelativeLayout.LayoutParams(DisplayUtil.dip2px(act, 32),DisplayUtil.dip2px(act, 32));
			}else {
				layoutParams=new RelativeLayout.LayoutParams(DisplayUtil.dip2px(act, 32), DisplayUtil.dip2px(act, 39));
			}
			// The 2 dp bottom padding is applied in both size cases.
			rlHead.setPadding(0, 0, 0, DisplayUtil.dip2px(act, 2));
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			rlHead.setLayoutParams(layoutParams);
			ivHead.setScaleType(ImageView.ScaleType.FIT_XY);
			// A null or empty URL shows head_circle directly; otherwise the URL is handed to
			// PhotoManager along with head_circle.
			if (TextUtils.isEmpty(model.getHeadURL())) {
				ivHead.setImageResource(R.drawable.head_circle);
			} else {
				PhotoManager.getInstance().loadClirlcPhoto(model.getHeadURL(),
						ivHead, R.drawable.head_circle);
			}
			helper.setText(R.id.tv_focus_name, model.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
