/*
 * Drives the share, print, save and page-check actions of a book editor screen, and leaves
 * subclasses to supply the pages, progress views and title. Most entry methods record a mode and
 * hand the book to UploadBookUtil. Share and save first make sure the book has a nickname. The
 * helper's callbacks on this class then report check errors, check success, image-upload
 * completion and book-upload completion. The mode field, read at callback time, decides whether a
 * finished upload is shared or put in the shopping cart, and whether a passed check saves locally.
 * Back presses are refused while an upload shows progress, and in the page editor they lead
 * through a save-or-exit dialog.
 */
package com.sytarel.timeprints.editbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sytarel.timeprints.BaseActivity;
import com.sytarel.timeprints.editbook.bean.book.BookDataUtil;
import com.sytarel.timeprints.editbook.bean.book.LocalAndUploadData;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.book.UploadBookUtil;
import com.sytarel.timeprints.editbook.bean.shoppingcart.OnLineShoppingCartActivity;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.mview.FlikerProgressBar;
import com.sytarel.timeprints.mview.MyCustomDialog;
import com.sytarel.timeprints.mview.MyCustomDialogManager;
import com.sytarel.timeprints.mview.mydialog.CheckBookDialog;
import com.sytarel.timeprints.mview.mydialog.MineDialog;
import com.sytarel.timeprints.mview.mydialog.ShareWindow;
import com.sytarel.timeprints.mview.mydialog.UpdateBookNameDialog;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.request.MineRequest;
import com.sytarel.timeprints.network.response.LanternTypeResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.share.ShareEntity;
import com.sytarel.timeprints.share.ShareManager;
import com.sytarel.timeprints.utils.DisplayUtil;
import com.sytarel.timeprints.utils.NetCleck;
import com.sytarel.timeprints.utils.ToastUtils;

import java.util.List;

public abstract class BaseSharePrintActivity extends BaseActivity implements UploadBookUtil.UploadCallBack {

    /**
     * Created lazily by whichever entry point runs first, and set to null when the screen leaves
     * through back or a save-and-exit, so every entry method rebuilds it when needed.
     */
    private UploadBookUtil uploadBookUtil;
    /**
     * Called with the page index of a failed check in mode 3, so the subclass can show the
     * offending page.
     */
    public abstract void chooseIndex(int index);
    /**
     * Set by a back press and read by checkSuccess: when true, a finished save also closes this
     * screen and the activities popped by ExitToMainActivityUtil.
     */
    private boolean backPress;
    /**
     * True from showProgress until the upload ends or is hidden; while set, onBackPressed does
     * nothing.
     */
    private boolean isUploading;
    private ShareWindow shareWindow;
    private CheckBookDialog checkBookDialog;
    private UpdateBookNameDialog updateBookNameDialog;
    /**
     * Selects what the shared callbacks do: 0 share, 1 print (add to cart), 2 save locally, 3
     * check only, 5 rename only; each dialog or callback reads the value current at that moment.
     */
    private int mode ;
    /**
     * Values 2 to 5 come from the share window: 2 the in-app feed, 3 Weibo, 4 QQ, 5 QQ Zone.
     */
    private int shareMedia = -1; //-1未选择，1微信、0微信朋友圈,

    /**
     * The progress bar, progress layout and cancel view are used without null checks, so
     * subclasses must return live views once the screen is shown; only getTitleTv is null-checked
     * here.
     */
    public abstract FlikerProgressBar getProgressBar();

    public abstract View getProgressLayout();

    public abstract TextView getCancelTv();

    public abstract TextView getTitleTv();

    private boolean isCancel = false;

    /**
     * Serialized by BookDataUtil.getBookData once the images have uploaded.
     */
    public abstract List<Page> getBookData();
    public abstract View getCurrentParent();
    public abstract View getIvAll();
    /**
     * Holds the mode-3 error dialog so its own button listener can dismiss it.
     */
    MyCustomDialog myCustomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display stays on for the whole life of the activity, so it does not sleep during
        // long uploads.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper is kept across pauses, so an upload started before onPause still reports to
        // this screen and can still be cancelled.
        if (uploadBookUtil == null) {
            uploadBookUtil = new UploadBookUtil();
            isUploading=false;
        }
        uploadBookUtil.setCallBack(this);
        // backPress is cleared here, so a pending exit-after-save does not survive leaving the
        // screen.
        backPress=false;
        // The listener is attached again on each resume, and it stops the helper's upload before
        // hiding the progress layer.
        getCancelTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadBookUtil!=null){
                    uploadBookUtil.cancelUpload();
                    // Back presses stay blocked while isUploading is set.
                    isUploading=false;
                }
                hideProgress();
            }
        });
    }
    /**
     * With no nickname set, the name dialog runs first and continues the same mode after the name
     * is confirmed. With one set, mode 0 opens the share window, 1 the print check and 2 the save;
     * modes 3 and 5 do nothing here.
     */
    private void showNameFirst(){
        if (TextUtils.isEmpty(ConstantUtil.bookNickName)) {
            showNameAddShoping();
        } else {
            if (mode == 0) {
                showShareDialog();
            }
            if (mode == 1) {
                showPrintDialog();
            }
            if (mode == 2) {
                checkSuccess();
            }
        }
    }

    /**
     * Fallback for an empty entry, refreshed from BookDataUtil.getBookName each time the dialog
     * opens.
     */
    String tempTitle="";
    private void showNameAddShoping() {
        if (updateBookNameDialog == null) {
            // The dialog is built once, but its listener reads mode at click time, so the branch
            // taken follows the latest entry method; mode 5 only stores the name.
            updateBookNameDialog = new UpdateBookNameDialog(this, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = updateBookNameDialog.getBookName();
                    // Names over 10 characters keep the dialog open with a toast; an 11-character
                    // title, for example, is refused and nothing is stored.
                    if (s.length() > 10) {
                        updateBookNameDialog.manualShow();
                        ToastUtils.showShort("书名不能超过10位^.^");
                        return;
                    }
                    // A blank entry stores the book name captured in tempTitle instead of an empty
                    // nickname.
                    if (TextUtils.isEmpty(s)) {
                        s=tempTitle;
                        ConstantUtil.bookNickName = s;
                    }else {
                        ConstantUtil.bookNickName = s;
                    }
                    if (getTitleTv() != null) {
                        getTitleTv().setText(s);
                    }
                    updateBookNameDialog.manualDismiss();
                    //保证子类能走命名后的逻辑
                    if (mode == 0) {
                        showShareDialog();
                    }
                    if (mode == 1) {
                        showPrintDialog();
                    }
                    if (mode == 2) {
                        checkSuccess();
                    }
                }
            });

        }
        // An existing nickname is prefilled so the user edits rather than retypes it.
        if (!TextUtils.isEmpty(ConstantUtil.bookNickName)) {
            updateBookNameDialog.setContentText(ConstantUtil.bookNickName);
        }
        updateBookNameDialog.setTopTitleName("请输入书名");
        tempTitle=BookDataUtil.getBookName();
        updateBookNameDialog.show();

    }

    //预览
    public void clickPreView() {
        Intent intent = new Intent(this, PreviewActivity1.class);
        // Request code 291 is the value any result handler for the preview must match.
        startActivityForResult(intent, 291);
    }

    //检测
    public void clickCheck() {
        if (uploadBookUtil == null) {
            uploadBookUtil = new UploadBookUtil();
            uploadBookUtil.setCallBack(this);
        }
        // In mode 3 a failed check shows the jump-to-page dialog and a passed one shows "检查完成";
        // this path passes false to checkBookCopy, whereas print and share pass true.
        mode = 3;
        uploadBookUtil.checkBookCopy(false);
    }
    //保存
    public void clickSave() {
        if (uploadBookUtil == null) {
            uploadBookUtil = new UploadBookUtil();
            uploadBookUtil.setCallBack(this);
        }
        // In mode 2 showNameFirst calls checkSuccess directly, so saving stores the book locally
        // with no copy check or upload.
        mode = 2;
        showNameFirst();
    }

    public void editName(){
        // Mode 5 matches none of the branches after naming, so confirming only updates the stored
        // nickname and the title view.
        mode = 5;
        showNameAddShoping();
    }


    public void clickShare(View view) {
        if (uploadBookUtil == null) {
            uploadBookUtil = new UploadBookUtil();
            uploadBookUtil.setCallBack(this);
        }
        mode =0;
        showNameFirst();
    }
    /**
     * Print skips the naming step and goes straight to the Wi-Fi gate; print(View) below does the
     * same.
     */
    public void clickPrint(View view) {
        if (uploadBookUtil == null) {
            uploadBookUtil = new UploadBookUtil();
            uploadBookUtil.setCallBack(this);
        }
        mode = 1;
        showPrintDialog();
    }

    public void print(View view) {
        if (uploadBookUtil == null) {
            uploadBookUtil = new UploadBookUtil();
            uploadBookUtil.setCallBack(this);
        }
        mode = 1;
        showPrintDialog();
    }






    private MineDialog wifiDialog;
    /**
     * On Wi-Fi the check starts at once; otherwise the user first confirms syncing over another
     * network.
     */
    private void showPrintDialog() {
        if (NetCleck.isWifi(this)) {
            uploadBookUtil.checkBookCopy(true);
        } else {
            showWifiDialog();
        }



    }
    private void showWifiDialog() {
        if (wifiDialog == null) {
            // Built once and reused: the first listener only dismisses, and the second dismisses
            // and starts the check with whatever helper the field holds at that time.
            wifiDialog = new MineDialog(this, "提示", "当前不是wif网络状态,确认同步数据？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wifiDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wifiDialog.dismiss();
                    uploadBookUtil.checkBookCopy(true);
                }
            });
        }
        wifiDialog.showDialog();
    }


    /**
     * In mode 3 the error dialog offers a jump to pageIndex; in the other modes a reused
     * CheckBookDialog lets the user go on despite the error or give up.
     */
    private void showWarnDialog(String error,int pageIndex) {
        if (mode==3) {
            myCustomDialog = MyCustomDialogManager.showMCD1(this,error,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myCustomDialog.dismiss();
                            chooseIndex(pageIndex);
                        }
                    });
        }else {
            if (checkBookDialog == null) {
                checkBookDialog = new CheckBookDialog(BaseSharePrintActivity.this,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Going on creates the book for share or print, or saves locally
                                // for save; in other modes the click does nothing and the dialog
                                // stays open.
                                if (mode==0||mode==1) {
                                    uploadBookUtil.createBook();
                                    checkBookDialog.dismiss();
                                }else if(mode==2){
                                    checkBookDialog.dismiss();
                                    saveDataTolocal();
                                    MyCustomDialogManager.showMCD1(BaseSharePrintActivity.this,"保存成功");
                                }
                            }
                        }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBookDialog.dismiss();
                        // Giving up on the preview screen also closes that screen.
                        if (BaseSharePrintActivity.this instanceof PreviewActivity1){
                            finish();
                        }
                    }
                });
            }
            checkBookDialog.setContent(error);
            checkBookDialog.show();

        }
    }


    @Override
    public void createSuccess() {

    }

    @Override
    public void createError() {

    }

    @Override
    public void checkError(String error, int pageIndex) {
        showWarnDialog(error,pageIndex);
    }

    /**给出提示框 默认为保存。后续子类可重写改变行为*/
    @Override
    public void checkSuccess() {
        // backPress is cleared at the end in every case. Dropping the helper before finish means
        // no later upload callback reaches the closing screen.
        if (mode==2) {
            saveDataTolocal();
            if (backPress) {
                //保存的情况下 带转首页的就退出
                uploadBookUtil.setCallBack(null);
                uploadBookUtil=null;
                finish();
                ExitToMainActivityUtil.getInstance().popAllActivity();
                ToastUtils.show("保存成功",0);
            }else {
                MyCustomDialogManager.showMCD1(BaseSharePrintActivity.this,"保存成功");
            }
        }else {
            MyCustomDialogManager.showMCD1(BaseSharePrintActivity.this,"检查完成");
        }
        backPress=false;
    }

    @Override
    public void uploadImgSuccess() {
        // Runs after the images have uploaded; the pages are serialized and sent as the book body.
        String bookData = BookDataUtil.getBookData(getBookData());
        uploadBookUtil.uploadBook(bookData);
    }


    public void saveDataTolocal(){
        // Runs on a new thread and returns at once, so callers that show "保存成功" right after may
        // show it before the write completes.
        new Thread(){
            @Override
            public void run() {
                BookDataUtil.saveLocalData();
            }
        }.start();
    }

    //分享操作（查询更新和分享数据）
    @Override
    public void uploadBookSuccess(final LocalAndUploadData data) {
        isUploading=false;
        getProgressBar().finishLoad();
        getProgressLayout().setVisibility(View.GONE);
        getProgressBar().reset();
        getProgressBar().setProgress(10.0F);
        if (getTitleTv()!=null){
            getTitleTv().setText(ConstantUtil.bookNickName);
        }

        final ShareEntity shareEntity = ShareManager.getInstance().getShareEntityFromEditBook(data);
        // In mode 0, targets 0, 1, 3, 4 and 5 first mark the book public and share only from the
        // success callback, so a failed request shares nothing. Target 2 opens its input dialog
        // directly, and -1 does nothing. Any other mode adds the uploaded book to the cart.
        if (mode==0) {
            //将私密设置为公开
            if (shareMedia == 0) {
                BookRequest.setBookIsPublish(ConstantUtil.bookId, true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        //分享
                        ShareManager.getInstance().shareWXQ(BaseSharePrintActivity.this,shareEntity);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            } else if (shareMedia == 1) {

                BookRequest.setBookIsPublish(ConstantUtil.bookId, true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        //分享
                        ShareManager.getInstance().shareWX(BaseSharePrintActivity.this,shareEntity);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            } else if (shareMedia == 2) {
                //分享到时光印主页
                ShareManager.getInstance().showShareInputDialog(this,ConstantUtil.bookId,shareEntity.getContent());
            } else if (shareMedia == 3) {

                BookRequest.setBookIsPublish(ConstantUtil.bookId, true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        //分享
                        ShareManager.getInstance().shareWEIBO(BaseSharePrintActivity.this,shareEntity);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

            } else if (shareMedia == 4) {
                BookRequest.setBookIsPublish(ConstantUtil.bookId, true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        //分享
                        ShareManager.getInstance().shareQQ(BaseSharePrintActivity.this,shareEntity);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

            } else if (shareMedia == 5) {

                BookRequest.setBookIsPublish(ConstantUtil.bookId, true, new OkHttpClientManager.ResultCallback<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {
                        //分享
                        ShareManager.getInstance().shareQQZONE(BaseSharePrintActivity.this,shareEntity);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

            }


        }else {//加入购物车
            addToCar(data);
        }
    }

    private void showShareDialog() {
        // A new window is built on every call and anchored at the bottom-right of
        // getCurrentParent. Each item sets shareMedia before syncing, so uploadBookSuccess later
        // knows the target.
        shareWindow=new ShareWindow(this);
        shareWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        shareWindow. setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        int min = Math.min(DisplayUtil.getDisplayWidthPixels(this), DisplayUtil.getDisplayheightPixels(this));
        shareWindow.setOnContentClickListener(new ShareWindow.OnContentClickListener() {
            @Override
            public void onWinxinCircleClick() {
                //朋友圈
                shareMedia=0;
                windowItemClick();
            }

            @Override
            public void onWinxinClick() {
                //朋友
                shareMedia=1;
                windowItemClick();
            }

            @Override
            public void onTimeClick() {
                //时光印
                shareMedia=2;
                windowItemClick();
            }

            @Override
            public void onSinaClick() {
                //微博
                shareMedia=3;
                windowItemClick();
            }

            @Override
            public void onQQClick() {
                //qq
                shareMedia=4;
                windowItemClick();
            }

            @Override
            public void onQzoneClick() {
                //qq空间
                shareMedia=5;
                windowItemClick();
            }
        });
        shareWindow.showAtLocation(getCurrentParent(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }





    private void windowItemClick() {
        // Same Wi-Fi gate as printing; mode stays 0, so the finished upload is shared to the
        // chosen shareMedia.
        shareWindow.dismiss();
        //网络同步
        if (NetCleck.isWifi(BaseSharePrintActivity.this)) {
           uploadBookUtil.checkBookCopy(true);
        } else {
            showWifiDialog();
        }
    }



    private void addToCar(final LocalAndUploadData data) {
        try {
            // Sends the uploaded book id with three fixed arguments of 1. On success the local
            // copy is deleted and the cart opens on the returned cart id; on failure the local
            // copy is kept.
            MineRequest.addShoppingCart(data.getBookId(), 1, 1, 1, new OkHttpClientManager.ResultCallback<LanternTypeResponse>() {
                @Override
                public void onResponse(LanternTypeResponse response) {
                    BookDataUtil.delLocalData(data);
                    Intent intent = new Intent(BaseSharePrintActivity.this, OnLineShoppingCartActivity.class);
                    intent.putExtra("id", response.getResult().getShoppingCartId());
                    startActivity(intent);
                }

                @Override
                public void onError(Exception e) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {
        isUploading=true;
        getProgressLayout().setVisibility(View.VISIBLE);
        // A clickable layer takes the taps, so the views underneath cannot be used during the
        // upload.
        getProgressLayout().setClickable(true);
    }

    @Override
    public void hideProgress() {
        isUploading=false;
        // A failure in reset is only printed, so the layer is still hidden.
        try {
            getProgressBar().reset();
        }catch (Exception e){
            e.printStackTrace();
        }
        getProgressLayout().setVisibility(View.GONE);
    }

    @Override
    public void updateProgress(int progress, int uploadFileSize, int filesSize) {
        // One progress value drives both the bar and its text, which also shows uploadFileSize and
        // filesSize.
        getProgressBar().updateProgressText(progress,uploadFileSize,filesSize);
        getProgressBar().setProgress(progress);
    }

    /**
     * 退出时确认是否保存
     */
    @Override
    public void onBackPressed() {
        // Example: in the page editor with no upload running, a back press sets backPress and
        // opens the exit dialog, and choosing save reaches checkSuccess in mode 2, which finishes
        // the screen. Other subclasses detach and drop the helper and go back at once.
        if (isUploading) return;
        backPress=true;

        if (BaseSharePrintActivity.this instanceof EditBookPageActivity){
            showExitDialog();
        }else {
            //除了点编辑书籍是点保存后退出，没有弹框
            uploadBookUtil.setCallBack(null);
            uploadBookUtil=null;
            super.onBackPressed();
        }
    }

    private void showExitDialog(){
         /*-----------保存退出----------*/
        MyCustomDialogManager.showMCD2(this, new MyCustomDialogManager.IClick2() {
            @Override
            public void iclickExit() {
                uploadBookUtil.setCallBack(null);
                uploadBookUtil=null;
                finish();
                ExitToMainActivityUtil.getInstance().popAllActivity();

            }

            @Override
            public void iclickSave() {
                clickSave();
            }
        

            @Override
            public void iclickExitCancle() {
                backPress=false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadBookUtil!=null) {
            uploadBookUtil=null;
        }
    }

}
