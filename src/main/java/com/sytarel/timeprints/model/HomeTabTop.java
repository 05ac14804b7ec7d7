package com.sytarel.timeprints.model;

/**
 * A tab of the Home page: its title, icon (drawable id) and the list type it shows.
 */
public class HomeTabTop {
    private String title;
    private int imageId;
    private int type;

    public HomeTabTop(String title, int imageId, int type) {
        this.title = title;
        this.imageId = imageId;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getImageId() {
        return imageId;
    }

    public int getType() {
        return type;
    }
}
