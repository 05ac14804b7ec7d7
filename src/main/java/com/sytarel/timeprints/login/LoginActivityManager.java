/*
 * Keeps one shared list of login-flow activities so they can all be finished together.
 * LoginActivity adds itself in onCreate and removes itself in onDestroy, and clear calls finish on
 * each tracked activity.
 */
package com.sytarel.timeprints.login;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理类
 */
public class LoginActivityManager {
    //需要一个静态的实例
    private static LoginActivityManager manager;
    //把创建出来的Activity保存在这个集合里
    private final List<Activity> activitieList;

    private LoginActivityManager() {
        activitieList = new ArrayList<>();
    }

    //获取Activity的管理类(类似于单例模式)
    public static synchronized LoginActivityManager getManager() {
        if (manager == null) {
            manager = new LoginActivityManager();
        }
        return manager;
    }

    /**
     * 添加Activity对象到集合中
     */
    public void add(Activity activity) {
        // Duplicates are not checked, so an activity added twice needs two removes.
        activitieList.add(activity);
    }

    /**
     * 将Activity对象从集合中移除
     */
    public void remove(Activity activity) {
        if (activitieList.contains(activity)) {
            activitieList.remove(activity);
        }
    }

    /**
     * 关闭创建出来的所有Activity
     */
    public void clear() {
        // Only finishes; entries stay in the list until each activity calls remove, as
        // LoginActivity does in onDestroy.
        if (activitieList.size() > 0) {
            for (Activity activity : activitieList) {
                activity.finish();
            }
        }
    }
}
