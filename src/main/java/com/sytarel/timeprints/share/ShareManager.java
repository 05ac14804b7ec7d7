/*
 * Builds share payloads for photo books, the app itself, or a single picture, and sends them
 * through the Umeng social-share library. Callers first turn a Dynamic, a Book, edited local book
 * data or plain fields into a ShareEntity with one of the get… builders. They then pass that
 * entity to share(), which opens a platform panel, or to one of the per-platform methods, which
 * share directly. The static cover helpers read the first two text boxes and the first image box
 * of a book's front cover to pick a title, content and thumbnail. A single listener, shared by
 * every share call, reports the outcome and clears the remembered activity.
 */
package com.sytarel.timeprints.share;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.bean.book.Book;
import com.sytarel.timeprints.editbook.bean.book.BookData;
import com.sytarel.timeprints.editbook.bean.book.BookWithFrontCover;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.book.LocalAndUploadData;
import com.sytarel.timeprints.editbook.bean.book.Page;
import com.sytarel.timeprints.editbook.bean.book.TextBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBox;
import com.sytarel.timeprints.editbook.bean.bookTemplate.TextBox;
import com.sytarel.timeprints.editbook.bean.qiniu.QiniuImageUtil;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.model.Dynamic;
import com.sytarel.timeprints.mview.mydialog.UpdateBookNameDialog;
import com.sytarel.timeprints.network.request.BookRequest;
import com.sytarel.timeprints.network.response.ErrResponse;
import com.sytarel.timeprints.okhttp.OkHttpClientManager;
import com.sytarel.timeprints.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class ShareManager {

    public static ShareManager instance;
    /**
     * The share address used by getShareEntityFromApp.
     */
    public static String APP_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.sytarel.timeprints";
    /**
     * This is the activity from the most recent share call. The shared listener clears it once a
     * share finishes, so the singleton does not keep the activity alive.
     */
    private Activity activity;

    /**
     * Used as the share title whenever the entity's title is empty, and then also as its
     * description, because content falls back to the title.
     */
    private String title = "微梦印品";
    private String mineContent = "我出了一本精美的照片书, 大家都来看看吧！";
    private String otherContent = "我发现了一本精美的照片书, 大家都来看看吧！";
    private String appContent = "我发现了一个好应用, 大家都来看看吧！";


    /**
     * Lazily creates the singleton. The second null check inside the lock stops two threads that
     * both passed the first check from each creating an instance.
     */
    public static ShareManager getInstance() {
        if (instance == null)
            synchronized (ShareManager.class) {
                if (instance == null)
                    instance = new ShareManager();
            }
        return instance;
    }


    public String getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public String getMineContent() {
        return mineContent;
    }

    public void setMineContent(String mineContent) {
        this.mineContent = mineContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Opens the Umeng share panel limited to WeChat moments, WeChat, Weibo and QQ. The user picks
     * the target, and the outcome goes to the shared listener.
     */
    public void share(Activity activity, ShareEntity entity) {
        this.activity = activity;
        UMImage thumb;
        // Without a picture URL, the app icon bitmap is used as the thumbnail.
        if (TextUtils.isEmpty(entity.getPicUrl())) {
            thumb = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_icon));
        } else {
            thumb = new UMImage(activity, entity.getPicUrl());
        }

        String title;
        if (TextUtils.isEmpty(entity.getTitle())) {
            title = this.title;
        } else {
            title = entity.getTitle();
        }

        // Falls back to the resolved title. For example, an entity with empty title and content is
        // shared with the default title as both its title and its description.
        String content;
        if (TextUtils.isEmpty(entity.getContent())) {
            content = title;
        } else {
            content = entity.getContent();
        }

        UMWeb web = new UMWeb(entity.getShareUrl());
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);  //缩略图
        // Unlike the direct-share methods, this always attaches the web page, even when the share
        // URL is empty.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ).withMedia(web)
                .setCallback(listener).open();


    }


    /**
     * Shares straight to WeChat without a panel. Title, content and thumbnail are resolved the
     * same way as in share().
     */
    public void shareWX(Activity activity, ShareEntity entity) {
        this.activity = activity;
        UMImage thumb;
        if (TextUtils.isEmpty(entity.getPicUrl())) {
            thumb = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_icon));
        } else {
            thumb = new UMImage(activity, entity.getPicUrl());
        }

        String title;
        if (TextUtils.isEmpty(entity.getTitle())) {
            title = this.title;
        } else {
            title = entity.getTitle();
        }

        String content;
        if (TextUtils.isEmpty(entity.getContent())) {
            content = title;
        } else {
            content = entity.getContent();
        }
        UMWeb web = new UMWeb(entity.getShareUrl());
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);  //缩略图


        ShareAction shareAction = new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN);
        // An entity with no share URL, such as one from getSharePic, is sent as the image alone
        // instead of as a link card.
        if (TextUtils.isEmpty(entity.getShareUrl())) {
            shareAction.withMedia(thumb);
        } else {
            shareAction.withMedia(web);
        }
        shareAction.setCallback(listener).share();
    }

    /**
     * Same as shareWX, but targets WeChat moments.
     */
    public void shareWXQ(Activity activity, ShareEntity entity) {
        this.activity = activity;
        UMImage thumb;
        if (TextUtils.isEmpty(entity.getPicUrl())) {
            thumb = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_icon));
        } else {
            thumb = new UMImage(activity, entity.getPicUrl());
        }

        String title;
        if (TextUtils.isEmpty(entity.getTitle())) {
            title = this.title;
        } else {
            title = entity.getTitle();
        }

        String content;
        if (TextUtils.isEmpty(entity.getContent())) {
            content = title;
        } else {
            content = entity.getContent();
        }
        UMWeb web = new UMWeb(entity.getShareUrl());
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);  //缩略图

        ShareAction shareAction = new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        if (TextUtils.isEmpty(entity.getShareUrl())) {
            shareAction.withMedia(thumb);
        } else {
            shareAction.withMedia(web);
        }
        shareAction.setCallback(listener).share();
    }

    /**
     * Same as shareWX, but targets QQ.
     */
    public void shareQQ(Activity activity, ShareEntity entity) {
        this.activity = activity;
        UMImage thumb;
        if (TextUtils.isEmpty(entity.getPicUrl())) {
            thumb = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_icon));
        } else {
            thumb = new UMImage(activity, entity.getPicUrl());
        }

        String title;
        if (TextUtils.isEmpty(entity.getTitle())) {
            title = this.title;
        } else {
            title = entity.getTitle();
        }

        String content;
        if (TextUtils.isEmpty(entity.getContent())) {
            content = title;
        } else {
            content = entity.getContent();
        }
        UMWeb web = new UMWeb(entity.getShareUrl());
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);  //缩略图
        ShareAction shareAction = new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ);
        if (TextUtils.isEmpty(entity.getShareUrl())) {
            shareAction.withMedia(thumb);
        } else {
            shareAction.withMedia(web);
        }
        shareAction.setCallback(listener).share();
    }

    /**
     * Same as shareWX, but targets QZone.
     */
    public void shareQQZONE(Activity activity, ShareEntity entity) {
        this.activity = activity;
        UMImage thumb;
        if (TextUtils.isEmpty(entity.getPicUrl())) {
            thumb = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_icon));
        } else {
            thumb = new UMImage(activity, entity.getPicUrl());
        }

        String title;
        if (TextUtils.isEmpty(entity.getTitle())) {
            title = this.title;
        } else {
            title = entity.getTitle();
        }

        String content;
        if (TextUtils.isEmpty(entity.getContent())) {
            content = title;
        } else {
            content = entity.getContent();
        }
        UMWeb web = new UMWeb(entity.getShareUrl());
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);  //缩略图
        ShareAction shareAction = new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE);
        if (TextUtils.isEmpty(entity.getShareUrl())) {
            shareAction.withMedia(thumb);
        } else {
            shareAction.withMedia(web);

        }
        shareAction.setCallback(listener).share();
    }

    /**
     * Same as shareWX, but targets Weibo.
     */
    public void shareWEIBO(Activity activity, ShareEntity entity) {
        this.activity = activity;
        UMImage thumb;
        if (TextUtils.isEmpty(entity.getPicUrl())) {
            thumb = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_icon));
        } else {
            thumb = new UMImage(activity, entity.getPicUrl());
        }

        String title;
        if (TextUtils.isEmpty(entity.getTitle())) {
            title = this.title;
        } else {
            title = entity.getTitle();
        }

        String content;
        if (TextUtils.isEmpty(entity.getContent())) {
            content = title;
        } else {
            content = entity.getContent();
        }

        UMWeb web = new UMWeb(entity.getShareUrl());
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(thumb);  //缩略图

        ShareAction shareAction = new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA);
        if (TextUtils.isEmpty(entity.getShareUrl())) {
            shareAction.withMedia(thumb);
        } else {
            shareAction.withMedia(web);

        }
        shareAction.setCallback(listener).share();
    }


    /**
     * Every share method registers this one instance. Success, error and cancel each show a toast
     * and drop the activity reference, while start does nothing.
     */
    UMShareListener listener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
            activity = null;
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败");
            activity = null;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("取消分享");
            activity = null;
        }


        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }
    };


    //分享相关
    UpdateBookNameDialog updateBookNameDialog;

    /**
     * Shows a dialog that asks for share text and then posts the book share to the server through
     * BookRequest.shareBook.
     */
    public void showShareInputDialog(Activity activity, int bookId, String defaultContent) {
        // Only one dialog is kept. A dialog that is still open is dismissed before it is replaced,
        // so the click handler below always reads the current one.
        if (updateBookNameDialog != null) {
            updateBookNameDialog.dismiss();
            updateBookNameDialog = null;
        }
        updateBookNameDialog = new UpdateBookNameDialog(activity, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bookNewNickName = updateBookNameDialog.getBookName();
                // Blank input falls back to the caller's defaultContent.
                if (TextUtils.isEmpty(bookNewNickName)) {
                    bookNewNickName = defaultContent;
                }
                // The dialog closes before the request is sent, so the user sees no progress while
                // it runs.
                updateBookNameDialog.manualDismiss();
                BookRequest.shareBook(bookId, bookNewNickName, new OkHttpClientManager.ResultCallback<ErrResponse>() {
                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onResponse(ErrResponse response) {
                        // Only a response code of 0 gives feedback. Other codes and network errors
                        // are silent.
                        if (response.getCode() == 0) {
                            ToastUtils.showShort("分享成功!");
                        }
                    }
                });
            }

        });
        updateBookNameDialog.setTopTitleName(activity.getString(R.string.title_share));
        updateBookNameDialog.setHintName("请输入分享内容");
        updateBookNameDialog.setContentText("");
        updateBookNameDialog.show();
    }


    /**
     * Content prefers the second cover text box, then the first. If both are empty, it uses the
     * mine or other sentence plus the book name in 《》, chosen by whether the dynamic's author is
     * the logged-in user. The title comes from the cover, falling back to the book name. The
     * picture is the first cover image.
     */
    public ShareEntity getShareEntityFromDynamic(Dynamic dynamic) {
        ShareEntity shareEntity = new ShareEntity();
        String dynamicContent = ShareManager.getContentFromFrontCover(dynamic.getBook());
        if (TextUtils.isEmpty(dynamicContent)) {
            if (dynamic.getUser().getUserId() == UserDataManeger.getInstance().getUserInfo().getUserId()) {
                dynamicContent = getMineContent() + " " + "《" + dynamic.getBook().getName() + "》";
            } else {
                dynamicContent = getOtherContent() + " " + "《" + dynamic.getBook().getName() + "》";
            }
        }
        String dynamicTitle = ShareManager.getShareTitleFromFrontCover(dynamic.getBook());
        String dynamicPicUrl = ShareManager.getImgUrlFromFrontCover(dynamic.getBook());
        shareEntity.setTitle("《" + dynamicTitle + "》");
        shareEntity.setPicUrl(dynamicPicUrl);
        shareEntity.setContent(dynamicContent);
        shareEntity.setShareUrl(dynamic.getShareUrl());
        return shareEntity;
    }

    /**
     * Reads the first entry of the local data as BookData; the caller must supply a non-empty list
     * whose first element is a BookData. The share URL is built from ConstantUtil.bookId, not from
     * the data passed in.
     */
    public ShareEntity getShareEntityFromEditBook(LocalAndUploadData localAndUploadData) {
        ShareEntity shareEntity = new ShareEntity();
        BookData bookData = (BookData) localAndUploadData.getLocalData().get(0);

        String dynamicTitle = "";
        String dynamicPicUrl = "";
        String dynamicContent = "";
        List<TextBeanData> textBeanDataList = bookData.getTextBeanList();
        // Title prefers the first text item, then the second, then ConstantUtil.bookNickName. With
        // an empty list the title stays empty and is still wrapped in 《》.
        if (textBeanDataList.size() > 0) {
            dynamicTitle = textBeanDataList.get(0).getContent();
            if (textBeanDataList.size() > 1 && TextUtils.isEmpty(dynamicTitle)) {
                dynamicTitle = textBeanDataList.get(1).getContent();
            }
            if (TextUtils.isEmpty(dynamicTitle)) {
                dynamicTitle = ConstantUtil.bookNickName;
            }
        }
        // Content uses the opposite order to the title. For example, items ["Summer", "Trip"] give
        // the title 《Summer》 and the content "Trip", while ["", "Trip"] give "Trip" for both.
        if (textBeanDataList.size() > 0) {
            dynamicContent = textBeanDataList.get(0).getContent();
            if (textBeanDataList.size() > 1) {
                String content = textBeanDataList.get(1).getContent();
                if (!TextUtils.isEmpty(content)) {
                    dynamicContent = content;
                }
            }
        }
        if (TextUtils.isEmpty(dynamicContent)) {
            dynamicContent = ShareManager.getInstance().getMineContent() + " " + "《" + ConstantUtil.bookNickName + "》";
        }

        // The thumbnail is the first image's URL, used as it is. With no images it stays empty, so
        // the share methods use the app icon instead.
        List<ImageBeanData> imageBeanDataList = bookData.getImgBeanList();
        if (imageBeanDataList.size() > 0) {
            dynamicPicUrl = imageBeanDataList.get(0).getUrl();
        }
        shareEntity.setTitle("《" + dynamicTitle + "》");
        shareEntity.setShareUrl("http://www.photobook.example/m_prview_book.html?bookId=" + ConstantUtil.bookId);
        shareEntity.setPicUrl(dynamicPicUrl);
        shareEntity.setContent(dynamicContent);
        return shareEntity;
    }

    /**
     * The title comes from getTitleFromBook, and the content from getContentFromBook.
     */
    public ShareEntity getShareEntityFromPreview(Book book, int userId, String shareUrl) {
        String shareTitle = ShareManager.getTitleFromBook(book);
        String shareContent = ShareManager.getContentFromBook(book);
        // When the cover has no content, the title is replaced as well, by the mine or other
        // sentence chosen by comparing userId with the logged-in user. The content becomes that
        // sentence plus 《book name》.
        if (TextUtils.isEmpty(shareContent)) {
            if (userId == UserDataManeger.getInstance().getUserInfo().getUserId()) {
                shareTitle = ShareManager.getInstance().getMineContent();
                shareContent = ShareManager.getInstance().getMineContent() + " " + "《" + book.getName() + "》";
            } else {
                shareTitle = ShareManager.getInstance().getOtherContent();
                shareContent = ShareManager.getInstance().getOtherContent() + " " + "《" + book.getName() + "》";
            }
        }
        // A missing share URL is replaced by the preview-page address built from the book's id.
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "http://www.photobook.example/m_prview_book.html?bookId=" + book.getBookId();
        }

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareUrl(shareUrl);
        shareEntity.setTitle(shareTitle);
        shareEntity.setContent(shareContent);
        shareEntity.setPicUrl(ShareManager.getImgUrlFromBook(book));
        return shareEntity;

    }

    /**
     * Ignores any cover text. Title and content always come from the mine or other sentence chosen
     * by userId, and picPart is stored as the picture URL.
     */
    public ShareEntity getShareGround(String bookName, int userId, String bookId, String picPart) {
        String shareTitle;
        String shareContent;
        if (userId == UserDataManeger.getInstance().getUserInfo().getUserId()) {
            shareTitle = ShareManager.getInstance().getMineContent();
            shareContent = ShareManager.getInstance().getMineContent() + " " + "《" + bookName + "》";
        } else {
            shareTitle = ShareManager.getInstance().getOtherContent();
            shareContent = ShareManager.getInstance().getOtherContent() + " " + "《" + bookName + "》";
        }
        String shareUrl = "http://www.photobook.example/m_prview_book.html?bookId=" + bookId;

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareUrl(shareUrl);
        shareEntity.setTitle(shareTitle);
        shareEntity.setContent(shareContent);
        shareEntity.setPicUrl(picPart);
        return shareEntity;
    }

    /**
     * Only the picture is set. With no share URL, the direct-share methods send the bare image,
     * while share() still builds a web card.
     */
    public ShareEntity getSharePic(String picPart) {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setPicUrl(picPart);
        return shareEntity;
    }

    /**
     * No title or picture is set, so sharing this entity uses the default title and the app icon.
     */
    public ShareEntity getShareEntityFromApp() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareUrl(APP_URL);
        shareEntity.setContent(appContent);
        return shareEntity;
    }


    ///获取当前封面的数据

    public static String getContentFromFrontCover(BookWithFrontCover bookWithFrontCover) {
        // Returns the second cover text box's content if it is non-empty, otherwise the first.
        // Returns an empty string for a null book, a missing cover or a cover with no text boxes.
        String dynamicContent = "";
        if (bookWithFrontCover == null) {
            return dynamicContent;
        }
        Page frontCover = bookWithFrontCover.getFrontCover();
        if (frontCover != null) {
            int textCount = frontCover.getTextBoxList().size();
            if (textCount > 0) {
                dynamicContent = ((TextBox) frontCover.getTextBoxList().get(0)).getContent();
                if (textCount > 1) {
                    String content = ((TextBox) frontCover.getTextBoxList().get(1)).getContent();
                    if (!TextUtils.isEmpty(content)) {
                        dynamicContent = content;
                    }
                }
            }
        }
        return dynamicContent;
    }

    /**
     * Returns the first cover text box's content, or the second when the first is empty. Returns
     * an empty string with no cover text, and never falls back to the book name.
     */
    public static String getTitleFromFrontCover(BookWithFrontCover bookWithFrontCover) {
        String title = "";
        if (bookWithFrontCover == null) {
            return title;
        }
        Page frontCover = bookWithFrontCover.getFrontCover();
        if (frontCover != null) {
            int textCount = frontCover.getTextBoxList().size();
            if (textCount > 0) {
                title = ((TextBox) frontCover.getTextBoxList().get(0)).getContent();
                if (textCount > 1) {
                    if (TextUtils.isEmpty(title)) {
                        title = ((TextBox) frontCover.getTextBoxList().get(1)).getContent();
                    }
                }
            }
        }
        return title;
    }

    /**
     * Same choice of text as getTitleFromFrontCover, but an empty result is replaced by the book's
     * name. A null book still returns an empty string.
     */
    public static String getShareTitleFromFrontCover(BookWithFrontCover bookWithFrontCover) {
        String title = "";
        if (bookWithFrontCover == null) {
            return title;
        }
        Page frontCover = bookWithFrontCover.getFrontCover();
        if (frontCover != null) {
            int textCount = frontCover.getTextBoxList().size();
            if (textCount > 0) {
                title = ((TextBox) frontCover.getTextBoxList().get(0)).getContent();
                if (textCount > 1) {
                    if (TextUtils.isEmpty(title)) {
                        title = ((TextBox) frontCover.getTextBoxList().get(1)).getContent();
                    }
                }
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = bookWithFrontCover.getName();
        }
        return title;
    }

    /**
     * Requires at least two text boxes. With only one box the result stays empty. With two, it is
     * the second box's content, or the first box's content if the second is empty.
     */
    public static String getSubTitleFromFrontCover(BookWithFrontCover bookWithFrontCover) {
        String title = "";
        if (bookWithFrontCover == null) {
            return title;
        }
        Page frontCover = bookWithFrontCover.getFrontCover();
        if (frontCover != null) {
            int textCount = frontCover.getTextBoxList().size();
            if (textCount > 0) {
                String subTitle = ((TextBox) frontCover.getTextBoxList().get(0)).getContent();
                if (textCount > 1) {
                    title = ((TextBox) frontCover.getTextBoxList().get(1)).getContent();
                    if (TextUtils.isEmpty(title)) {
                        title = subTitle;
                    }
                }
            }
        }
        return title;
    }

    /**
     * Takes the first image box's preview URL and passes it through QiniuImageUtil.getQiniuUrlStr.
     * Returns an empty string when there is no book, no cover, no image box, or no image in the
     * first box.
     */
    public static String getImgUrlFromFrontCover(BookWithFrontCover bookWithFrontCover) {
        String picUrl = "";
        if (bookWithFrontCover == null) {
            return picUrl;
        }
        Page frontCover = bookWithFrontCover.getFrontCover();
        if (frontCover != null) {
            int imgCount = frontCover.getImageBoxList().size();
            if (imgCount > 0) {
                ImageBean imageBean = ((ImageBox) frontCover.getImageBoxList().get(0)).getImage();
                if (imageBean != null) {
                    picUrl = QiniuImageUtil.getQiniuUrlStr(imageBean.getPreviewUrl());
                }
            }
        }
        return picUrl;
    }


    /**
     * Mirrors getShareTitleFromFrontCover for a Book: first text box, then second, then the book
     * name.
     */
    public static String getTitleFromBook(Book book) {
        String title = "";
        if (book == null) {
            return title;
        }
        Page frontCover = book.getFrontCover();
        if (frontCover != null) {
            int textCount = frontCover.getTextBoxList().size();
            if (textCount > 0) {
                title = ((TextBox) frontCover.getTextBoxList().get(0)).getContent();
                if (textCount > 1) {
                    if (TextUtils.isEmpty(title)) {
                        title = ((TextBox) frontCover.getTextBoxList().get(1)).getContent();
                    }
                }
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = book.getName();
        }
        return title;
    }

    /**
     * Mirrors getContentFromFrontCover for a Book: the second text box's content if it is
     * non-empty, otherwise the first.
     */
    public static String getContentFromBook(Book book) {
        String content = "";
        if (book == null) {
            return content;
        }
        Page frontCover = book.getFrontCover();
        if (frontCover != null) {
            int textCount = frontCover.getTextBoxList().size();
            if (textCount > 0) {
                content = ((TextBox) frontCover.getTextBoxList().get(0)).getContent();
                if (textCount > 1) {
                    String content1 = ((TextBox) frontCover.getTextBoxList().get(1)).getContent();
                    if (!TextUtils.isEmpty(content1)) {
                        content = content1;
                    }
                }
            }
        }
        return content;
    }

    /**
     * Mirrors getImgUrlFromFrontCover for a Book.
     */
    public static String getImgUrlFromBook(Book book) {
        String picUrl = "";
        if (book == null) {
            return picUrl;
        }
        Page frontCover = book.getFrontCover();
        if (frontCover != null) {
            int imgCount = frontCover.getImageBoxList().size();
            if (imgCount > 0) {
                ImageBean imageBean = ((ImageBox) frontCover.getImageBoxList().get(0)).getImage();
                if (imageBean != null) {
                    picUrl = QiniuImageUtil.getQiniuUrlStr(imageBean.getPreviewUrl());
                }
            }
        }
        return picUrl;
    }


}
