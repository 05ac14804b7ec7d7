/*
 * Keeps unread message ids for red dots in shared preferences as JSON lists of decimal strings,
 * one list under USER and one under SYSTEM. save replaces a whole list, and update removes one id
 * or clears the list. get, find and hasNew read the list back.
 */
package com.sytarel.timeprints;

import com.sytarel.timeprints.utils.MySharedpreferences;

import java.util.ArrayList;
import java.util.List;

public class RedDotDataManager {

    //用户消息
    public static final String USER = "reddotuser";
    //系统消息
    public static final String SYSTEM = "reddotsystem";

    /**
     * 保存红点
     *
     * @param msgId
     * @param key
     */
    public static void save(int[] msgId, String key) {
        // Duplicates are dropped while order is kept, so ids [5, 5, 7] are stored as ["5", "7"];
        // an empty array stores an empty list.
        List<String> list = new ArrayList<>();
        for (int cid : msgId) {
            if (!list.contains(String.valueOf(cid))) {
                list.add(String.valueOf(cid));
            }
        }
        MySharedpreferences.putListJson(key, list);
    }

    /**
     * 获取红点
     *
     * @param key
     * @return
     */
    public static int[] get(String key) {
        List<String> listFromJson = MySharedpreferences.getListFromJson(key);
        int msgId[] = new int[listFromJson.size()];
        for (int i = 0; i < listFromJson.size(); i++) {
            // Assumes each entry is a decimal integer, as save writes it.
            msgId[i] = Integer.parseInt(listFromJson.get(i));
        }
        return msgId;
    }

    /**
     * 查找是否存在某个红点
     *
     * @return
     */
    public static boolean find(int msgId, String key) {
        if (MySharedpreferences.getListFromJson(key).contains(String.valueOf(msgId))) {
            return true;
        }
        return false;
    }

    /**
     * 更新红点
     *
     * @param key
     */
    public static void update(int msgId, String key) {
        List<String> listFromJson = MySharedpreferences.getListFromJson(key);
        String ids = String.valueOf(msgId);
        if (listFromJson.contains(ids)) {
            // ids is a String, so this calls remove(Object) and drops the first matching entry
            // rather than removing by index.
            listFromJson.remove(ids);
        }
        MySharedpreferences.putListJson(key, listFromJson);
    }

    /**
     * 清空红点
     *
     * @param key
     */
    public static void update(String key) {
        List<String> listFromJson = MySharedpreferences.getListFromJson(key);
        listFromJson.clear();
        MySharedpreferences.putListJson(key, listFromJson);
    }


    /**
     * 是否有新消息
     *
     * @param type 红点类型（USER 或 SYSTEM）
     * @return
     */
    public static boolean hasNew(String type) {
        // True when at least one id is stored for that type.
        if (MySharedpreferences.getListFromJson(type).size() > 0) {
            return true;
        }
        return false;
    }

}
