/*
 * Checks an edited book for pages with missing images, creates the book on the server, uploads its
 * images one at a time to Qiniu storage, then sends the book content and saves a local record.
 * checkBookCopy(true) leads through createBook to uploadAllImages, and uploadBook is called
 * separately afterwards. For each image, a new background thread fetches a token, and the upload
 * result goes as a message to the handler, which then fetches the next token, retries the same
 * image or reports completion. Progress starts at 10, rises by 80/n per image, then jumps to 98
 * and finally to 100. The book id, settings and page list come from shared static state, and the
 * cancel flag stops the chain between steps.
 */
package com.sytarel.timeprints.editbook.bean.book;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.ErrResponse;
import com.sytarel.timeprints.network.response.QiniuTokenResponse;
import com.sytarel.timeprints.okhttp.MDBaseResponseCallBack;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.Utils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadBookUtil {

    /**
     * Filled by uploadAllImages and indexed by the position carried in each handler message, so it
     * must not change while an upload chain runs.
     */
    private List<ImageBeanData> notUploadImags;
    private UploadManager uploadManager;
    /**
     * Overwritten by every token thread; each thread uses the value it just assigned.
     */
    private QiniuTokenResponse qiniuTokenResponse;
    /**
     * Result codes carried in Message.arg2 from uploadImage to the handler.
     */
    private int Success = 0;
    private int Fail = 1;
    /**
     * Progress points per image, which is 80 divided by the image count; for 4 images each success
     * adds 20.
     */
    float successImgPercent = 0f;
    /**
     * Static, so the callback set most recently through any instance receives the events of all
     * instances.
     */
    public static UploadCallBack callBack;
    /**
     * Holds only the thread that fetches the first token; later threads started by the handler are
     * not kept.
     */
    private Thread uploadThread;
    private UploadOptions uploadOptions;
    private LocalAndUploadData localAndUploadData;

    /**
     * Blocks on a network request, so it is called only from the background threads; a null result
     * makes the caller skip the image, which ends the chain.
     */
    private QiniuTokenResponse getQiniuToken(ImageBeanData imageBeanData) {
        //第一步，对图片做Base64编码和MD5
        String base64 = Utils.encodeBase64FileAndMd5(imageBeanData);
        //第二步，获取qiniuToken
        qiniuTokenResponse = BookRequest.getQiniuToken((int) UserDataManeger.getInstance().getUserInfo().getUserId(), ConstantUtil.bookId, base64);
        return qiniuTokenResponse;
    }


    public void uploadAllImages() {
        // Cleared here so that a chain cancelled earlier can start again.
        cancel = false;
        if (callBack == null) {
            return;
        }
        callBack.showProgress();
        uploadManager = new UploadManager();
        uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            public void progress(String key, double percent) {

            }
        }, null);
        // Images with no image id yet; an empty list skips straight to the success callbacks.
        notUploadImags = BookDataUtil.getAllUploadImages();

        if (notUploadImags.size() > 0) {
            callBack.updateProgress(10, 1, notUploadImags.size());
            // With 5 images this gives 16 points each, so the first success reports 10 + 16 × 1 =
            // 26.
            successImgPercent = 80.0f / (float) notUploadImags.size();
            uploadThread = new Thread() {
                @Override
                public void run() {
                    qiniuTokenResponse = getQiniuToken(notUploadImags.get(0));
                    if (qiniuTokenResponse != null) {
                        uploadImage(0, qiniuTokenResponse.getToken(), qiniuTokenResponse.getImage().getImageId());
                    }
                }
            };
            uploadThread.start();
        } else {
            callBack.uploadImgSuccess();
            callBack.updateProgress(98, 0, 0);
        }
    }

    /**
     * Runs on a token thread, but the result always reaches the handler, so callbacks happen on
     * the handler's thread.
     */
    private void uploadImage(final int position, final String token, final String imageId) {
        String filePath = notUploadImags.get(position).getUrl();
        // An empty token counts as success without an upload, and the image still gets the id that
        // came with the token.
        if (TextUtils.isEmpty(token)) {
            notUploadImags.get(position).setImageId(imageId);
            Message msg = handler.obtainMessage();
            msg.arg1 = position;
            msg.arg2 = Success;
            handler.sendMessage(msg);
            return;
        }
        uploadManager.put(filePath, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // After cancel no message is posted, so neither the next image nor a retry is
                // started.
                if(cancel){
                    return;
                }
                if (info.isOK()) {
                    notUploadImags.get(position).setImageId(imageId);
                    Message msg = handler.obtainMessage();
                    msg.arg1 = position;
                    msg.arg2 = Success;
                    handler.sendMessage(msg);
                } else {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = position;
                    msg.arg2 = Fail;
                    handler.sendMessage(msg);
                }
            }
        }, uploadOptions);
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates
     * this object.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int position = msg.arg1;
            if (msg.arg2 != Success) {
                Log.e("HLJ", "第" + (position + 1) + "张图片上传失败");
            } else {
                if (callBack == null) {
                    return;
                }
                // Before the increment, position is the zero-based index of the image that
                // succeeded, so the increment gives both the count done and the index of the next
                // image.
                if (position < notUploadImags.size() - 1) {
                    position++;
                    Log.e("HLJ", "第" + (position) + "张图片上传成功");
                    if (callBack != null) {
                        // For 4 images, after the third success position is 3 and progress is 10 +
                        // 20 × 3 = 70; the fourth success goes to the else branch and reports 98.
                        callBack.updateProgress((int) (10 + successImgPercent * position), position, notUploadImags.size());
                        final int finalPosition = position;
                        new Thread() {
                            @Override
                            public void run() {
                                qiniuTokenResponse = getQiniuToken(notUploadImags.get(finalPosition));
                                if (qiniuTokenResponse != null) {
                                    uploadImage(finalPosition, qiniuTokenResponse.getToken(), qiniuTokenResponse.getImage().getImageId());
                                }
                            }
                        }.start();
                    }
                } else {
                    Log.e("HLJ", "更新完成");
                    if (callBack != null) {
                        callBack.uploadImgSuccess();
                        callBack.updateProgress(98, notUploadImags.size(), notUploadImags.size());
                    }
                }
                return;
            }
            // A failed image is retried with a fresh token, with no retry limit. Only cancel stops
            // it, through the check in the completion handler, or a token request that fails.
            final int finalPosition1 = position;
            new Thread() {
                @Override
                public void run() {
                    //如果失败的就再传一下
                    qiniuTokenResponse = getQiniuToken(notUploadImags.get(finalPosition1));
                    if (qiniuTokenResponse != null) {
                        uploadImage(finalPosition1, qiniuTokenResponse.getToken(), qiniuTokenResponse.getImage().getImageId());
                    }
                }
            }.start();

        }
    };

    /**
     * 设置回调接口
     */
    public void setCallBack(UploadCallBack callBack) {
        this.callBack = callBack;
    }

    public void createBook() {
        // Uses the book type id when it is nonzero and falls back to getBookType otherwise.
        BookRequest.createBook((int) UserDataManeger.getInstance().getUserInfo().getUserId(), ConstantUtil.bookType.getBooktypeId()==0?ConstantUtil.bookType.getBookType():ConstantUtil.bookType.getBooktypeId(), 0, new MDBaseResponseCallBack<String>() {
            @Override
            public void onError(Exception e) {
                callBack.createError();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The new id is stored globally because getQiniuToken and uploadBook read it
                    // from there.
                    ConstantUtil.bookId = Integer.parseInt(jsonObject.get("bookId").toString());
                    // A zero id or a missing callback means no callback fires and no upload
                    // starts; a JSON error below is only printed.
                    if (ConstantUtil.bookId != 0 && callBack != null) {
                        callBack.createSuccess();
                        uploadAllImages();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 检查合成书籍
     */
    public void checkBookCopy(boolean isCreate) {
        List<BookData> bookDataList = BookManager.getInstance().getPageList();
        String errPage = "";
        boolean isFirst = true;
        int firstErr = -1;
        for (int i = 0; i < bookDataList.size(); i++) {
            BookData bookData = bookDataList.get(i);
            List<ImageBeanData> imageBeanList = bookData.getImgBeanList();
            for (int j = 0, n = imageBeanList.size(); j < n; j++) {
                if (TextUtils.isEmpty(imageBeanList.get(j).getUrl())) {
                    String curError;
                    try {
                        // A numeric label is a page number; the "第" prefix is added once, before
                        // the first number, so pages 3 and 5 give "第3,5,".
                        Integer.parseInt(bookData.getBottomStr());
                        curError = bookData.getBottomStr() + ",";
                        if (!errPage.contains("第")) {
                            errPage += "第";
                        }
                    } catch (Exception e) {
                        // && binds tighter than ||, so "折页" counts only when craftId is 1, while
                        // "封面" and "扉页" always count. Other labels give an empty string, which
                        // contains() always finds, so they add nothing and do not block the check.
                        if (ConstantUtil.craftId == 1 && TextUtils.equals(bookData.getBottomStr(), "折页") || TextUtils.equals(bookData.getBottomStr(), "封面") || TextUtils.equals(bookData.getBottomStr(), "扉页")) {
                            curError = bookData.getBottomStr() + ",";
                        } else {
                            curError = "";
                        }
                    }
                    if (!errPage.contains(curError)) {
                        errPage += curError;
                    }
                }
            }

            if (!TextUtils.isEmpty(errPage)) {
                // errPage builds up over the pages, so the first page where it becomes non-empty
                // gives the index for checkError.
                if (isFirst) {
                    firstErr = bookData.getPageIndex();
                    isFirst = false;
                }
            }
        }

        if (TextUtils.isEmpty(errPage)) {
            if (isCreate) {
                createBook();
            } else {
                if (callBack != null) {
                    callBack.checkSuccess();
                }
            }

        } else {
            if (callBack != null) {
                // Drops the trailing comma, so "第3,5," becomes "第3,5页缺少图片".
                callBack.checkError(errPage.substring(0, errPage.length() - 1) + "页缺少图片", firstErr);
            }
        }
    }


    /**
     * Sends the whole book text for ConstantUtil.bookId; if the code is not 0, nothing is reported
     * to the callback.
     */
    public void uploadBook(String bookStr) {
        if(cancel){
            return;
        }
        BookRequest.modiBook((int) UserDataManeger.getInstance().getUserInfo().getUserId(), ConstantUtil.bookId, bookStr, new OkHttpClientManager.ResultCallback<ErrResponse>() {
            @Override
            public void onError(Exception e) {
                // The client has already shown the error; the progress ends so the user can retry.
                if (callBack != null) {
                    callBack.hideProgress();
                }
            }

            @Override
            public void onResponse(ErrResponse response) {
                //返回值为0表示更新成功
                if (response.getCode() == 0) {
                    // Takes a copy of the global book settings and the page list, marked as
                    // uploaded, for local storage.
                    localAndUploadData = new LocalAndUploadData();
                    localAndUploadData.setBookNickName(ConstantUtil.bookNickName);
                    localAndUploadData.setBookName(ConstantUtil.bookName);
                    localAndUploadData.setIsUpload(1);
                    localAndUploadData.setBookType(ConstantUtil.bookType);
                    localAndUploadData.setBookId(ConstantUtil.bookId);
                    localAndUploadData.setMinPage(ConstantUtil.minPage);
                    localAndUploadData.setMaxPage(ConstantUtil.maxPage);
                    localAndUploadData.basePrice=ConstantUtil.basePrice;
                    localAndUploadData.price=ConstantUtil.pagePrice;
                    localAndUploadData.techniqueId=ConstantUtil.craftId;
                    localAndUploadData.pagerId=ConstantUtil.pagerId;
                    localAndUploadData.filmId=ConstantUtil.filmId;
                    localAndUploadData.bindingId=ConstantUtil.bindingId;
                    localAndUploadData.pagerPvc=ConstantUtil.paperPvc;
                    localAndUploadData.setLocalData(BookManager.getInstance().getPageList());
                    localAndUploadData.setUserId((int) UserDataManeger.getInstance().getUserInfo().getUserId());

                    // Saving runs on its own thread, so the success callback below can fire before
                    // the record is written.
                    new Thread() {
                        @Override
                        public void run() {
                            BookDataUtil.updateOrCreateLocalData(localAndUploadData);
                        }
                    }.start();
                    // notUploadImags is set only by uploadAllImages, so without that call no
                    // success is reported even though the book was saved.
                    if (callBack != null && notUploadImags != null) {
                        callBack.uploadBookSuccess(localAndUploadData);
                        callBack.updateProgress(100, notUploadImags.size(), notUploadImags.size());
                    }
                    Log.e("HLJ", "上传的书的json为" + bookStr);
                    Log.e("HLJ", "上传的书id为" + ConstantUtil.bookId + "\n上传的书type=" + localAndUploadData.getBookType().getBooktypeId() + "\n上传的书名为" + localAndUploadData.getBookNickName());
                    Log.e("HLJ", "上传成功");
                }

            }
        });
    }

    public void cancelUpload(){
        cancel = true;

        try {
            // Blocks the calling thread for half a second before the interrupt; threads started
            // from the handler are stopped only through the flag.
            Thread.sleep(500);
            if (uploadThread != null) {
                uploadThread.interrupt();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Volatile because it is written on the caller's thread and read in upload completion handlers
     * on other threads.
     */
    private volatile boolean cancel = false;


    public interface UploadCallBack {
        void showProgress();

        void hideProgress();
        /**
         * pro is the overall percentage, current the number of images done, sum the total image
         * count.
         */
        void updateProgress(int pro, int current, int sum);

        void uploadImgSuccess();

        void uploadBookSuccess(LocalAndUploadData data);

        void createSuccess();

        void createError();

        void checkSuccess();

        void checkError(String text, int index);
    }

}
