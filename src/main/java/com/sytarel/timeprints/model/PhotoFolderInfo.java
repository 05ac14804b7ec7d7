/*
 * Groups the phone photos of one folder: a name, a cover photo and the photo list. All of these
 * are filled through setters and read through getters, with no logic of their own.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;

import java.io.Serializable;
import java.util.List;

/**
 * A folder (MediaStore bucket) of phone photos; folderId 0 is the "all photos" folder.
 */
public class PhotoFolderInfo implements Serializable {
    private int folderId;
    private String folderName;
    /**
     * Stored apart from photoList, so setting the list does not change the cover, and the two must
     * be kept consistent by the caller.
     */
    private ImageBeanData coverPhoto;
    private List<ImageBeanData> photoList;

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public ImageBeanData getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(ImageBeanData coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public List<ImageBeanData> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<ImageBeanData> photoList) {
        this.photoList = photoList;
    }
}
