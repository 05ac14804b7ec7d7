/*
 * Runs a book-template download on an IntentService worker thread and hands the result to the
 * shared template cache only if it still matches the user's current choice. A caller uses the
 * static requestAllTemplate helper, which packs the book type and the tab position into an intent
 * and starts the service. onHandleIntent unpacks those values and makes the network request. The
 * response callback keeps the template list only when the requested position equals the position
 * saved under the "book_type_pos" preference.
 */
package com.sytarel.timeprints.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTemplate;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.BookTemplateResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;
import com.sytarel.timeprints.utils.TemplateManager;

import java.util.List;

//后台的操作的异步服务
public class BackgroundTask extends IntentService {

    /**
     * Starter and handler must use the same action string, or onHandleIntent's switch matches no
     * case and drops the intent.
     */
    private static final String ACTION_REQUEST_ALL_TEMPLATE = "com.timerprint_request_all_template";

    /**
     * The extra keys "bookType" and "position" must match the keys read back in onHandleIntent. A
     * missing key would be read as 0.
     */
    public static void requestAllTemplate(Context mContext, int book_type, int pos) {
        Intent intent = new Intent(mContext, BackgroundTask.class);
        intent.setAction(ACTION_REQUEST_ALL_TEMPLATE);
        Bundle bundle = new Bundle();
        bundle.putInt("bookType", book_type);
        bundle.putInt("position", pos);
        intent.putExtras(bundle);
        mContext.startService(intent);
    }


    public BackgroundTask() {
        super("BackgroundTask");
    }

    /**
     * IntentService calls this on its worker thread and handles one queued intent at a time.
     * Actions other than the template request fall through the switch and are ignored.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            switch (action) {
                case ACTION_REQUEST_ALL_TEMPLATE:
                    Bundle extras = intent.getExtras();
                    int bookType = extras.getInt("bookType");
                    int pos = extras.getInt("position");
                    getAllTemplete(bookType, pos);
                    break;
            }
        }
    }

    /**
     * Runs asynchronously through the BookRequest callback. By the time onResponse runs, the user
     * may have switched to another book-type tab.
     */
    private void getAllTemplete(final int bookType, final int requestPositon) {
        BookRequest.getAllTemplate(bookType, new MDBaseResponseCallBack<BookTemplateResponse>() {

            @Override
            public void onResponse(BookTemplateResponse response) {
                List<BookTemplate> templateList = response.getTemplateList();
                if (templateList != null) {
                    // An empty list is stored as null, so TemplateManager gets the same value for
                    // "none" whether the server sent an empty list or no list.
                    if (templateList.size() == 0) {
                        templateList = null;
                    }
                }
                // Stale responses are discarded. For example, if position 2 was requested and the
                // user now has position 3 selected, the saved position is 3 and nothing is cached.
                // The last requested position is recorded either way.
                int bookTypeSelect = (int) SharedPreferencesUtils.get(getApplicationContext(), "book_type_pos", -1);
                SharedPreferencesUtils.put(getApplicationContext(), "book_last_type_pos", requestPositon);
                if (requestPositon == bookTypeSelect) {
                    TemplateManager.getInstance().setOrginalBookTemplateList(templateList);
                    TemplateManager.getInstance().insertTemplateList(bookType, templateList);
                }

            }

            // Failures are ignored, so TemplateManager keeps whatever it held before.
            @Override
            public void onError(Exception e) {
            }
        });
    }


}
