/*
 * Maps the error_code extra of an incoming broadcast to a response. -100 clears stored data, marks
 * the user logged out and opens LoginActivity. -99 asks for an app update. 101 opens login after a
 * toast, and 102 reports a network error. 401 posts an Update event. Any other code, including a
 * missing extra (read as 0), shows the msg extra as a toast.
 */
package com.sytarel.timeprints;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sytarel.timeprints.login.LoginActivity;
import com.sytarel.timeprints.model.Update;
import com.sytarel.timeprints.utils.MySharedpreferences;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("error_code", 0);
        String message = intent.getStringExtra("msg");
        if (code == -100) {
            // Skips the logout when the top activity's class name already starts with the login
            // package, so a second login screen is not stacked.
            if(MyBroadcastReceiver.this.appStrack(context).startsWith("com.sytarel.timeprints.login")){
                return;
            }
            MySharedpreferences.clearData();
            MySharedpreferences.putBoolean("isLogin", false);
            // The incoming intent is reused, so its extras travel to LoginActivity. NEW_TASK is
            // needed because a receiver's context is not an Activity.
            intent.setClass(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (code == -99) {
            Toast.makeText(MyApp.getContext(), "您的应用当前版本过低, 为了不影响您的正常使用请到商店更新", Toast.LENGTH_SHORT).show();
        }else if(code==101){
            Toast.makeText(context,"该功能需要先登录",Toast.LENGTH_SHORT).show();
            intent.setClass(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if(code==102){
            Toast.makeText(context,"网络异常，请您稍后再试",Toast.LENGTH_SHORT).show();
        }else if (code == 401) {
            EventBus.getDefault().post(new Update());
        } else {
            Toast.makeText(MyApp.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }


    private String appStrack(Context context) {
        String topActivity = "";
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested. The result is that task's top activity class
        // name, or an empty string if the list is empty.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            topActivity = runningTaskInfo.topActivity.getClassName();
        }
        return topActivity;

    }
}
