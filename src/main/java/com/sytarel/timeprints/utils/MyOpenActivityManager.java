/*
 * Static launchers that each build an explicit Intent for one target activity, store the arguments
 * as extras under fixed keys and start it from the given activity. These keys and value types form
 * the contract the target activities read with the matching getters.
 */
package com.sytarel.timeprints.utils;

import android.app.Activity;
import android.content.Intent;

import com.sytarel.timeprints.editbook.BookIntroActivity;
import com.sytarel.timeprints.editbook.BookTextActivity;
import com.sytarel.timeprints.editbook.CraftIntroActivity;
import com.sytarel.timeprints.editbook.CreateNewBookActivity;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.lantern.LunarLanternChooseActivity;
import com.sytarel.timeprints.lantern.LunarLanternMarkActivity;
import com.sytarel.timeprints.model.SkuVo;

public class MyOpenActivityManager {
    public static void openCraftIntroActivity(Activity activity, int id, String titleName, String size, boolean isChangeOldVersion) {
        Intent intent = new Intent(activity,CraftIntroActivity.class);
        // Extras are an int id, the Strings titleName and size, and the boolean changeCraft taken
        // from isChangeOldVersion.
        intent.putExtra("id",id);
        intent.putExtra("titleName",titleName);
        intent.putExtra("size",size);
        intent.putExtra("changeCraft",isChangeOldVersion);
        activity.startActivity(intent);
    }

    public static void openLunarLanternIntroActivity(Activity activity, int id, String titleName, String size) {
        Intent intent = new Intent(activity,LunarLanternChooseActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("titleName",titleName);
        // The String size argument is stored under the key type, so the receiver reads it with
        // getStringExtra("type").
        intent.putExtra("type",size);
        activity.startActivity(intent);
    }

    public static void openLunarLanternMarkActivity(Activity activity, String titleName, SkuVo skuVo) {
        Intent intent = new Intent(activity,LunarLanternMarkActivity.class);
        intent.putExtra("titleName",titleName);
        // putExtra accepts a SkuVo, so SkuVo implements Serializable or Parcelable.
        intent.putExtra("skuVo",skuVo);
        activity.startActivity(intent);
    }
    public static void openBookIntroActivity(Activity activity, String titleName, String loadUrl, int lanternId, int mLanternNum) {
        Intent intent = new Intent(activity,BookIntroActivity.class);
        intent.putExtra("titleName",titleName);
        intent.putExtra("loadUrl",loadUrl);
        // Here id holds the lantern id and type holds an int, the lantern count.
        intent.putExtra("id",lanternId);
        intent.putExtra("type",mLanternNum);
        activity.startActivity(intent);
    }
    public static void openBookTextActivity(Activity activity, BookWithFrontCover bookVo, int id, String shareurl, long useid, int userdynamicId, boolean fromDyJump) {
        Intent intent = new Intent(activity, BookTextActivity.class);
        intent.putExtra("book",bookVo);
        // userId is a long and bookId an int, so the receiver must read them with getLongExtra and
        // getIntExtra; the boolean fromDyJump goes under the key like.
        intent.putExtra("userId",useid);
        intent.putExtra("bookId",id);
        intent.putExtra("shareUrl",shareurl);
        intent.putExtra("userdynamicId",userdynamicId);
        intent.putExtra("like",fromDyJump);
        activity.startActivity(intent);
    }
    public static void openCreateNewBook(Activity activity, BookWithFrontCover bookVo) {
        Intent intent = new Intent(activity, CreateNewBookActivity.class);
        // Only the book is passed, under the same book key that openBookTextActivity uses.
        intent.putExtra("book",bookVo);
        activity.startActivity(intent);
    }
}
