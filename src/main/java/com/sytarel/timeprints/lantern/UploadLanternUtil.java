/*
 * Uploads one local image to Qiniu storage for a shopping cart entry, retrying on failure.
 * uploadAllImages starts a background thread that fetches an upload token from the backend and
 * passes it to uploadImage, which hands the file to the Qiniu UploadManager. Every outcome,
 * including a missing token, is posted to the Handler as a message whose arg2 is Success or Fail.
 * The Handler then reports to the callback or fetches a new token and uploads again, reusing the
 * path, cart id and attempt count kept in fields. cancelUpload sets a volatile flag that the
 * upload callback and the Handler check, so results that arrive after cancellation are dropped.
 */
package com.sytarel.timeprints.lantern;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.network.response.LanternRequest;
import com.sytarel.timeprints.network.response.QiniuTokenResponse;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

public class UploadLanternUtil {

    private UploadManager uploadManager;
    private UploadOptions uploadOptions;
    private QiniuTokenResponse qiniuTokenResponse;
    /**
     * These are the only two arg2 values posted to the handler; anything other than Success is
     * handled as a failure.
     */
    private int Success = 0, Fail = 1;
    /** Attempts an image gets before the failure is reported instead of trying again. */
    private static final int MAX_ATTEMPTS = 3;
    /**
     * Reset to 0 by uploadAllImages and raised only by the handler on a failure. With MAX_ATTEMPTS
     * 3, the first failure gives 1 and retries, the second gives 2 and retries, and the third
     * gives 3 and reports uploadImgFail, so there are three uploads in total.
     */
    private int attempts;
    private Thread uploadThread;
    /**
     * Each instance reports success to the callback set on it through setCallBack.
     */
    public UploadCallBack callBack;
    /**
     * Saved by uploadImage so that a retry started from the handler can upload the same file for
     * the same cart without being passed them again.
     */
    private String localPaht;//图片本地地址
    private int shoppingCartId;//购物车ID

    // 通过handler处理上传结果
    private Handler handler = new Handler() {
        // Success reaches the callback; any other result fetches a new token and uploads again on
        // a new thread, until MAX_ATTEMPTS attempts have failed and the failure is reported.
        public void handleMessage(Message msg) {
            if (msg.arg2 == Success) {
                callBack.uploadImgSuccess();
            } else if (!cancel && ++attempts >= MAX_ATTEMPTS) {
                callBack.uploadImgFail();
            } else if (!cancel) {
                //图片上传失败，重新上传
                new Thread() {
                    @Override
                    public void run() {
                        //调用后台七牛token接口
                        qiniuTokenResponse = getQiniuToken(shoppingCartId);
                        uploadImage(localPaht, qiniuTokenResponse == null ? null : qiniuTokenResponse.getToken(), shoppingCartId);
                    }
                }.start();
            }
        }
    };

    //获取七牛token
    private QiniuTokenResponse getQiniuToken(int shoppingCartId) {
        // A blocking backend call keyed by the current user's id, narrowed to int, and the cart
        // id; it is only called from background threads here.
        qiniuTokenResponse = LanternRequest.getQiniuToken((int) UserDataManeger.getInstance().getUserInfo().getUserId(), shoppingCartId);
        return qiniuTokenResponse;
    }

    /**
     * Written by cancelUpload and read inside the handler and the upload callback, which can run
     * on other threads.
     */
    private volatile boolean cancel = false;

    /**
     * 上传图片，在七牛完成
     */
    public void uploadAllImages(final int shoppingCartId, final String localPaht) {
        // A fresh manager and a zero attempt count for each call, so a new upload always gets the
        // full number of retries.
        uploadManager = new UploadManager();
        attempts = 0;
        uploadThread = new Thread() {
            @Override
            public void run() {
                //调用接口获取七牛的token
                qiniuTokenResponse = getQiniuToken(shoppingCartId);
                uploadImage(localPaht, qiniuTokenResponse == null ? null : qiniuTokenResponse.getToken(), shoppingCartId);
            }
        };
        uploadThread.start();
    }

    /**
     * 上传图片到七牛
     */
    private void uploadImage(String localPaht, String qiniuToken, int shoppingCartId) {

        this.localPaht = localPaht;
        this.shoppingCartId = shoppingCartId;

        // 如果七牛的token为空就重新获取
        if (TextUtils.isEmpty(qiniuToken)) {
            // A null or empty token never reaches Qiniu; it counts as a failed attempt, so the
            // handler requests a fresh token and tries again.
            Message msg = handler.obtainMessage();
            msg.arg2 = Fail;
            handler.sendMessage(msg);
        } else {
            // The result is not acted on here but posted to the handler, so success, failure and
            // retries are all decided in one place.
            uploadManager.put(localPaht, null, qiniuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Once cancelled, the result is dropped, so neither the callback nor a retry
                    // follows.
                    if (cancel) return;

                    if (info.isOK()) {
                        Message msg = handler.obtainMessage();
                        msg.arg2 = Success;
                        handler.sendMessage(msg);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.arg2 = Fail;
                        handler.sendMessage(msg);
                    }
                }
            }, uploadOptions);
        }


    }


    public void setCallBack(UploadCallBack callBack1) {
        callBack = callBack1;
    }

    public interface UploadCallBack {
        void uploadImgSuccess();

        void uploadImgFail();
    }

    public UploadLanternUtil() {

    }

    /****************************  停止上传  ************************************/
    // 取消上传
    public void cancelUpload() {
        // The flag is set before the wait so that results arriving during it are already ignored.
        // Only the thread started by uploadAllImages is held in uploadThread; retries started by
        // the handler stop through the cancel checks. The sleep blocks the calling thread for 500
        // ms.
        cancel = true;
        try {
            if (uploadThread != null) {
                Thread.sleep(500);
                uploadThread.interrupt();
            }
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }

}
