/*
 * Reads the device's JPEG and PNG images from the MediaStore external images table, newest first
 * by date taken, and turns each row into an ImageBeanData. getAllPhotoFolder groups them into
 * albums with a synthetic all-photos album in front. It drops rows on the GalleryFinal filter list
 * or whose file is missing or empty, and puts the rows found on its selected list into the
 * caller's map. getAllPhotos returns the same rows as one flat list without those checks. Both
 * close their cursor in finally, log any exception through ILogger and return what was collected
 * up to that point.
 */
package com.sytarel.timeprints.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.sytarel.timeprints.R;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.galleryfianl.GalleryFinal;
import com.sytarel.timeprints.model.PhotoFolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoTools {
    /**
     * 获取所有的相册（jpg和png）
     *
     * @param reSelcedUrlList 已选中图片的url与图片的映射
     */
    public static List<PhotoFolderInfo> getAllPhotoFolder(Context context, Map<String, ImageBeanData> reSelcedUrlList) {
        List<PhotoFolderInfo> resultFolderList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.Media.DATA};

        List<PhotoFolderInfo> folderList = new ArrayList<>();


        // Maps a MediaStore bucket id to its album, so each bucket gets one PhotoFolderInfo
        // however many images it holds.
        Map<Integer, PhotoFolderInfo> photoFolderInfoMap = new HashMap<>();

        //默认的全部
        PhotoFolderInfo allInfo = new PhotoFolderInfo();
        // Id 0 and the all_photo string mark the synthetic album; inserting it at index 0 keeps it
        // first in the result.
        allInfo.setFolderId(0);
        allInfo.setFolderName(context.getResources().getString(R.string.all_photo));
        allInfo.setPhotoList(new ArrayList<ImageBeanData>());
        folderList.add(0, allInfo);

        // Without a GalleryFinal function config both lists are empty, so nothing is filtered out
        // and nothing is marked selected.
        List<String> selectedList = null;
        if (GalleryFinal.getFunctionConfig() != null) {
            selectedList = GalleryFinal.getFunctionConfig().getSelectedList();
        } else {
            selectedList = new ArrayList<>();
        }

        List<String> filterList = null;
        if (GalleryFinal.getFunctionConfig() != null) {
            filterList = GalleryFinal.getFunctionConfig().getFilterList();
        } else {
            filterList = new ArrayList<>();
        }

        Cursor cursor = null;
        try {
            // The selection matches rows whose MIME type is image/jpeg or image/png; DATE_TAKEN
            // DESC puts the newest image first, which decides each album's cover below.
            cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE
                            + "=?", new String[]{"image/jpeg",
                            "image/png",}, MediaStore.Images.Media.DATE_TAKEN + " DESC");

            if (cursor != null) {
                int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                while (cursor.moveToNext()) {
                    int bucketId = cursor.getInt(bucketIdColumn);
                    String bucketName = cursor.getString(bucketNameColumn);
                    int imageWidth = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
                    int imageHeight = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                    int photoPathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    int photoIdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    int width = cursor.getInt(imageWidth);
                    int height = cursor.getInt(imageHeight);
                    int photoIdInt = cursor.getInt(photoIdIndex);
                    String path = cursor.getString(photoPathIndex);
                    String photoId = photoIdInt + "";
                    // Rows with no file path are skipped before the path is used.
                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    // A path on the filter list is left out of every album, as is one whose file
                    // no longer exists on disk or has zero length.
                    if (filterList == null || !filterList.contains(path)) {
                        if (file.exists() && file.length() > 0) {
                            ImageBeanData photoInfo = new ImageBeanData();
                            photoInfo.setImageId(photoId);
                            photoInfo.setUrl(path);
                            photoInfo.setWidth(width);
                            photoInfo.setHeight(height);
                            // The file name is the text after the last slash, e.g.
                            // /sdcard/DCIM/a.jpg gives a.jpg; a path with no slash yields the
                            // whole path, since lastIndexOf returns -1.
                            photoInfo.setFileName(path.substring(path.lastIndexOf("/") + 1));
                            //photoFolderInfo全部加入
                            if (allInfo.getCoverPhoto() == null) {
                                allInfo.setCoverPhoto(photoInfo);
                            }
                            allInfo.getPhotoList().add(photoInfo);
                            // The first image seen for a bucket creates its album and becomes its
                            // cover; albums enter folderList, after the all-photos entry, in the
                            // order their newest images appear.
                            PhotoFolderInfo folderInfo = photoFolderInfoMap.get(bucketId);
                            if (folderInfo == null) {
                                //说明在folderInfoMap里面不存在对应的photofolder
                                folderInfo = new PhotoFolderInfo();
                                folderInfo.setPhotoList(new ArrayList<ImageBeanData>());
                                folderInfo.setFolderId(bucketId);
                                folderInfo.setFolderName(bucketName);
                                folderInfo.setCoverPhoto(photoInfo);
                                photoFolderInfoMap.put(bucketId, folderInfo);
                                folderList.add(folderInfo);
                            }
                            // The same ImageBeanData object is shared by the all-photos list and
                            // its bucket's list.
                            folderInfo.getPhotoList().add(photoInfo);
                            //选中的也加入
                            if (selectedList != null && selectedList.size() > 0) {
                                // Selected images are keyed by path in the caller's map, so a
                                // second row with the same path overwrites the first.
                                if (selectedList.contains(path)) {
                                    reSelcedUrlList.put(path, photoInfo);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the query itself, is logged and swallowed, and the
            // albums built so far are still returned.
            ILogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        resultFolderList.addAll(folderList);
        // The selected list is emptied once its matches are in reSelcedUrlList; when a function
        // config exists, this is the list its getSelectedList returned.
        if (selectedList != null) {
            selectedList.clear();
        }
        return resultFolderList;
    }

    /**
     * 获取所有的图片（jpg和png）
     */
    public static List<ImageBeanData> getAllPhotos(Context context) {
        // Unlike getAllPhotoFolder, no filter list, file-existence or size check is applied. Every
        // jpeg/png row with a path is returned, newest first.
        List<ImageBeanData> photoList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = MediaStore.Images.Media.query(context.getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE
                            + "=?", new String[]{"image/jpeg",
                            "image/png",}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int imageWidth = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
                    int imageHeight = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                    int photoPathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    int photoIdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                    int width = cursor.getInt(imageWidth);
                    int height = cursor.getInt(imageHeight);
                    int photoIdInt = cursor.getInt(photoIdIndex);
                    String path = cursor.getString(photoPathIndex);
                    String photoId = photoIdInt + "";
                    // A null path is the only reason a row is dropped here; the file name is cut
                    // after the last slash, as in getAllPhotoFolder.
                    if (path == null) {
                        continue;
                    }
                    ImageBeanData photoInfo = new ImageBeanData();
                    photoInfo.setImageId(photoId);
                    photoInfo.setUrl(path);
                    photoInfo.setWidth(width);
                    photoInfo.setHeight(height);
                    photoInfo.setFileName(path.substring(path.lastIndexOf("/") + 1));
                    photoList.add(photoInfo);
                }
            }
        } catch (Exception e) {
            // On any exception the photos gathered before it are returned.
            ILogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return photoList;
    }
}
