/*
 * Static helpers that turn the book being edited into stored or sent forms. getBookData maps the
 * flat page list, with special pages at both ends and interior pages between, into a Book and
 * serializes it with Gson. saveLocalData builds a LocalAndUploadData from the ConstantUtil
 * settings and BookManager's pages. It inserts or updates that record in the JSON list kept in
 * MySharedpreferences under "bookList", and stores the picked images once under "bookImageList".
 * updateOrCreateLocalData, getLocalData and delLocalData read and rewrite the same two entries.
 * Records are matched with indexOf or remove, so their equals decides what counts as the same
 * book.
 */
package com.sytarel.timeprints.editbook.bean.book;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytarel.timeprints.MyApp;
import com.sytarel.timeprints.UserDataManeger;
import com.sytarel.timeprints.editbook.picker.MDImageManager;
import com.sytarel.timeprints.editbook.utils.ConstantUtil;
import com.sytarel.timeprints.utils.BookManager;
import com.sytarel.timeprints.utils.MySharedpreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookDataUtil {


    /**
     * Adds the current date as year, month and day digits, so two books started on the same day
     * get the same name. getSpecialBookName adds hours, minutes and seconds to tell such books
     * apart.
     */
    public static String getBookName() {
        return "我的书" + new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /**
     * 带时分秒的书名
     */

    public static String getSpecialBookName() {
        return "我的书" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * Expects the layout front cover, front flap, spine, title page, interior pages, colophon,
     * back flap, so the list needs at least six entries. A null list gives an empty string rather
     * than JSON.
     */
    public static String getBookData(List<Page> pageList) {
        if (pageList == null) {
            return "";
        }
        Book book = new Book();
        book.setBookId(ConstantUtil.bookId);
        book.setName(ConstantUtil.bookNickName);
        book.setFrontCover(pageList.get(0));
        book.setFrontFlap(pageList.get(1));
        book.setSpine(pageList.get(2));
        book.setTitlePage(pageList.get(3));
        Page colophon = pageList.get(pageList.size() - 2);
        Page backFlap = pageList.get(pageList.size() - 1);

        // A colophon or back flap whose template id is 0 is left out of the Book, so Gson omits it
        // from the JSON.
        if (colophon.getTemplateId() != 0)
            book.setColophon(colophon);
        if (backFlap.getTemplateId() != 0)
            book.setBackFlap(backFlap);
        List<Page> list = new ArrayList<>();
        // Renumbers interior pages in place on the caller's Page objects, starting from 2. For
        // example, a 10-page list takes positions 4 to 7, gives them indices 2 to 5, and sets
        // pageCount to 10 - 6 = 4.
        for (int i = 4; i < pageList.size() - 2; i++) {
            pageList.get(i).setIndex(i - 2);
            list.add(pageList.get(i));
        }

        book.setPageList(list);
        book.setPageCount(pageList.size() - 6);
        Gson gson = new Gson();
        return gson.toJson(book);

    }

    /**
     * 得到所有页中有地址的图片数据
     */
    public static List<ImageBeanData> getAllUploadImages() {

        // Collects every image with a non-empty url from BookManager's pages, in page order and
        // then slot order.
        List<ImageBeanData> list = new ArrayList<>();
        List<BookData> pageList = BookManager.getInstance().getPageList();
        for (int i = 0; i < pageList.size(); i++) {
            List<ImageBeanData> imageList = pageList.get(i).getImgBeanList();
            if (imageList.size() != 0) {
                for (int j = 0; j < imageList.size(); j++) {
                    ImageBeanData data = imageList.get(j);
                    if (!TextUtils.isEmpty(imageList.get(j).getUrl())) {
                        // Stamps the page and slot positions onto the shared ImageBeanData objects
                        // themselves, not onto copies, so each collected image can be traced back
                        // to its place.
                        data.setUploadPageIndex(i);
                        data.setUploadImgIndex(j);
                        list.add(data);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 保存本地数据, 更新本地数据，创建本地数据
     */
    public static void saveLocalData() {
        // Most fields come from static ConstantUtil state, so that state must describe the current
        // book before this is called. The user id comes from the logged-in user's info.
        LocalAndUploadData localAndUploadData = new LocalAndUploadData();
        localAndUploadData.setBookId(ConstantUtil.bookId);
        localAndUploadData.setUserId((int) UserDataManeger.getInstance().getUserInfo().getUserId());
        localAndUploadData.setBookName(ConstantUtil.bookName);
        localAndUploadData.setBookNickName(ConstantUtil.bookNickName);
        localAndUploadData.setMaxPage(ConstantUtil.maxPage);
        localAndUploadData.setMinPage(ConstantUtil.minPage);
        localAndUploadData.setBookType(ConstantUtil.bookType);
        localAndUploadData.setImageSave(true);


        localAndUploadData.basePrice = ConstantUtil.basePrice;
        localAndUploadData.price = ConstantUtil.pagePrice;
        localAndUploadData.techniqueId = ConstantUtil.craftId;
        localAndUploadData.pagerId = ConstantUtil.pagerId;
        localAndUploadData.filmId = ConstantUtil.filmId;
        localAndUploadData.bindingId = ConstantUtil.bindingId;
        localAndUploadData.pagerPvc = ConstantUtil.paperPvc;
        // Takes bookImageId from ConstantUtil here, and replaces it below if this call creates a
        // new image library.
        localAndUploadData.bookImageId = ConstantUtil.bookImageId;
        localAndUploadData.setLocalData(BookManager.getInstance().getPageList());
        localAndUploadData.setIsUpload(0);

        final Gson gson = new Gson();
        // The isImageSave flag means the picker results are stored at most once until the flag is
        // reset. Later saves only update the book record.
        if(!ConstantUtil.isImageSave){//如果本地已经有图片图库就不再存了
            // A new library id is the current time in milliseconds. It also links the book record
            // to its library, which delLocalData relies on.
            ConstantUtil.bookImageId = new Date().getTime();
            localAndUploadData.setBookImageId(ConstantUtil.bookImageId);
            if (TextUtils.isEmpty(MySharedpreferences.getString("bookImageList"))) {//sp存的图库为空,则新建存储

                List<LocalAndUploadImage> images = new ArrayList<>();
                LocalAndUploadImage image=new LocalAndUploadImage(MDImageManager.getInstance(MyApp.getContext()).getResultList());
                image.setBookImageId(ConstantUtil.bookImageId);
                images.add(image);
                MySharedpreferences.putString("bookImageList", gson.toJson(images));

            } else {//sp有存储图库,则找出对应的图库更新(存在则更新,找不到则插入)

                List<LocalAndUploadImage> images = gson.fromJson(MySharedpreferences.getString("bookImageList"), new TypeToken<List<LocalAndUploadImage>>() {
                }.getType());
                int pos=images.indexOf(MDImageManager.getInstance(MyApp.getContext()).getResultList());
                LocalAndUploadImage image=new LocalAndUploadImage(MDImageManager.getInstance(MyApp.getContext()).getResultList());
                image.setBookImageId(ConstantUtil.bookImageId);
                if(pos==-1) {
                    images.add(0,image);
                }else{
                    images.set(pos,image);
                }

                MySharedpreferences.putString("bookImageList", gson.toJson(images));
            }
            ConstantUtil.isImageSave=true;
        }

        final List<LocalAndUploadData> books;
        // Inserts or updates the book record. With no equal record it goes to the front, otherwise
        // it overwrites the match, so the newest book heads the list.
        if (TextUtils.isEmpty(MySharedpreferences.getString("bookList"))) {
            books = new ArrayList<>();
            books.add(localAndUploadData);

        } else {
            books = gson.fromJson(MySharedpreferences.getString("bookList"), new TypeToken<List<LocalAndUploadData>>() {
            }.getType());
            int pos1 = books.indexOf(localAndUploadData);

            if (pos1 == -1) {//未存在,则新建
                books.add(0, localAndUploadData);//添加第一条
            } else {//已存在, 则更新
                books.set(pos1, localAndUploadData);
            }
        }
        // Errors from serializing or writing are printed and not rethrown.
        try {
            MySharedpreferences.putString("bookList", gson.toJson(books));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 得到本地数据
     */
    public static List<LocalAndUploadData> getLocalData(int userId) {
        // Returns only the stored books whose user id equals that of the logged-in user, in stored
        // order. Nothing stored gives an empty list.
        List<LocalAndUploadData> temp = new ArrayList<>();
        Gson gson = new Gson();
        List<LocalAndUploadData> data = gson.fromJson(MySharedpreferences.getString("bookList"), new TypeToken<List<LocalAndUploadData>>() {
        }.getType());

        if (data == null) {
            data = new ArrayList<>();
        }
        int id = (int) UserDataManeger.getInstance().getUserInfo().getUserId();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUserId() == id) {
                temp.add(data.get(i));
            }
        }
        return temp;


    }

    /**
     * 更新本地数据，创建本地数据
     */
    public static void updateOrCreateLocalData(LocalAndUploadData localAndUploadData) {

        Gson gson = new Gson();

        List<LocalAndUploadData> books;
        books = gson.fromJson(MySharedpreferences.getString("bookList"), new TypeToken<List<LocalAndUploadData>>() {
        }.getType());
        if (books == null) {
            books = new ArrayList<>();
        }
        // Same insert-or-update as at the end of saveLocalData, but for a record the caller built,
        // and without touching the image library.
        int pos = books.indexOf(localAndUploadData);
        if (pos == -1) {//未存在,则新建
            books.add(0, localAndUploadData);//添加第一条
        } else {//已存在, 则更新
            books.set(pos, localAndUploadData);
        }

        MySharedpreferences.putString("bookList", gson.toJson(books));

    }


    /**
     * 删除本地book
     */
    public static void delLocalData(LocalAndUploadData localAndUploadData) {
        // Removes the first record equal to the given one, then the first image library with the
        // same bookImageId. With no library stored, it returns once the book list has been
        // rewritten.
        Gson gson = new Gson();
        List<LocalAndUploadData> books = gson.fromJson(MySharedpreferences.getString("bookList"), new TypeToken<List<LocalAndUploadData>>() {
        }.getType());
        books.remove(localAndUploadData);
        MySharedpreferences.putString("bookList", gson.toJson(books));

        //删除图库
        List<LocalAndUploadImage> images = gson.fromJson(MySharedpreferences.getString("bookImageList"), new TypeToken<List<LocalAndUploadImage>>() {
        }.getType());
        if(images==null)return;
        for (int i = 0; i < images.size(); i++) {
            if(images.get(i).getBookImageId()==localAndUploadData.getBookImageId()){
                images.remove(i);
                break;
            }
        }
        MySharedpreferences.putString("bookImageList", gson.toJson(images));
    }

}
