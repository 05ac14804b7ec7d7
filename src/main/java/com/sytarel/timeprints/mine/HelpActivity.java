/*
 * Builds the about page: a title, the app's version name, and one line of text whose two bracketed
 * parts each open an agreement page through RegulationsActivity when tapped.
 */
package com.sytarel.timeprints.mine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.mview.title.MyTitle;

public class HelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		setContentView(R.layout.activity_help);
		initTitle();
	}

	private void initTitle() {
		MyTitle myTitle = (MyTitle) findViewById(R.id.tv_help_title);
		TextView tvVersion= (TextView) findViewById(R.id.tv_version);
		TextView tvClick = (TextView) findViewById(R.id.tv_click);

		SpannableStringBuilder ssb = new SpannableStringBuilder("《服务协议》 | 《隐私政策》");
		// Offsets 0 to 6 cover "《服务协议》" and 9 to 15 cover "《隐私政策》", which leaves out the " | " at
		// 6 to 8. Each part gets red text and a click span.
		ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Needed so the ClickableSpans receive taps.
		tvClick.setMovementMethod(LinkMovementMethod.getInstance());
		ssb.setSpan(new TextClick1(), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(Color.RED), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvClick.setMovementMethod(LinkMovementMethod.getInstance());
		ssb.setSpan(new TextClick(), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvClick.setText(ssb);
		avoidHintColor(tvClick);

		myTitle.setAllNoRight(this, getString(R.string.title_about_us));
		tvVersion.setText(getAppVersionName(this));
	}
	
	/**
	 * Sets a transparent highlight color so a tapped span shows no highlight background; other
	 * view types are left unchanged.
	 */
	private void avoidHintColor(View view) {
	    if (view instanceof TextView) {
	        ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
	    }
	}

	/**
	 * 获取App的版本名称
	 */
	public String getAppVersionName(Context mContext){
		// Stays "1.0" only when the package lookup throws NameNotFoundException; otherwise the
		// package's versionName is returned as read.
		String verName="1.0";
		try{
			verName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),0).versionName;
			TextUtils.isEmpty(verName);
		}catch (PackageManager.NameNotFoundException e) { }
		return verName;
	}

	/**
	 * Span on the second bracketed part, which opens the privacy policy page.
	 */
	private class TextClick extends ClickableSpan{//"隐私政策"

		@Override
		public void onClick(View widget) {
			RegulationsActivity.startSelf(HelpActivity.this,"隐私政策","http://imgs.vendor.example/privacy_20220414.html");
		}
	}

	/**
	 * Span on the first bracketed part, which opens the service agreement page.
	 */
	private class TextClick1 extends ClickableSpan{//"服务协议"

		@Override
		public void onClick(View widget) {
			RegulationsActivity.startSelf(HelpActivity.this,"服务协议","http://www.vendor.example/user-agreement.html");
		}
	}
}
