package com.sytarel.timeprints.model;

import com.sytarel.timeprints.User;

import java.io.Serializable;

/**
 * A system message (title, content) or a user message (user and the dynamic it is about).
 * isSelect is local state of the list's edit mode.
 */
public class Message implements Serializable {
    private int messageId;
    private String title;
    private String content;
    private String createTime;
    private User user;
    private Dynamic dynamic;
    private boolean isSelect;

    public int getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public User getUser() {
        return user;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
