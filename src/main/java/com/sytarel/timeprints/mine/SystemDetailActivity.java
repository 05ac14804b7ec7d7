/*
 * Detail screen for one Message: the title gets the message title in the app colour and the body
 * gets its content. The message arrives as a Serializable extra under "message", which is the key
 * startSelf uses when it builds the launch intent.
 */
package com.sytarel.timeprints.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.R;
import com.sytarel.timeprints.model.Message;
import com.sytarel.timeprints.mview.title.MyTitle;

public class SystemDetailActivity extends BaseActivity {
	private MyTitle mt_system;
	private TextView tv_system;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_detail);
        initView();
        request();
    }
	private void initView(){
		mt_system = (MyTitle)findViewById(R.id.mt_system_detail);
		tv_system = (TextView)findViewById(R.id.tv_system_content);
		mt_system.setBack(this);
	}
	private Message message;
	private void request(){
		// Same key that startSelf writes; the result is null if the activity was started without
		// it.
		message = (Message)getIntent().getSerializableExtra("message");
		initData();
	}
	private void initData(){
		// Without a message, the title and text keep their layout defaults.
		if (message != null){
			mt_system.setTitleNameAndColor(message.getTitle(),getResources().getColor(R.color.color_app));
			tv_system.setText(message.getContent());
		}
	}

	/**
	 * Callers use this to open the screen; the message is serialized into the intent's extras
	 * bundle.
	 */
	public static void startSelf(Context context,Message message){
		Intent intent = new Intent();
		intent.setClass(context, SystemDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("message", message);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
