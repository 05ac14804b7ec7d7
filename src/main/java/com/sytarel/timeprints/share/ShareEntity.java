package com.sytarel.timeprints.share;

import java.io.Serializable;

/**
 * What to share: a title, a text, a thumbnail URL and the link opened by the share. Empty fields
 * are replaced by ShareManager's defaults.
 */
public class ShareEntity implements Serializable {
    private String title;
    private String content;
    private String picUrl;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
