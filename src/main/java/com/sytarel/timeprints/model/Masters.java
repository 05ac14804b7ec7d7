/*
 * Serializable holder for one UserWithScoreAndWorks user, two lists of such users and a hasMore
 * flag. It has only getters and setters.
 */
package com.sytarel.timeprints.model;

import java.io.Serializable;
import java.util.List;

public class Masters implements Serializable {

    /**
     * Defaults to false, so a payload without this field reads as having nothing more.
     */
    private boolean hasMore;
    private UserWithScoreAndWorks user;
    private List<UserWithScoreAndWorks> listUser;
    /**
     * A second list of the same element type as listUser; nothing in this class links or merges
     * the two lists.
     */
    private List<UserWithScoreAndWorks> listUser123;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<UserWithScoreAndWorks> getListUser() {
        return listUser;
    }

    public void setListUser(List<UserWithScoreAndWorks> listUser) {
        this.listUser = listUser;
    }

    public List<UserWithScoreAndWorks> getListUser123() {
        return listUser123;
    }

    public void setListUser123(List<UserWithScoreAndWorks> listUser123) {
        this.listUser123 = listUser123;
    }

    public UserWithScoreAndWorks getUser() {
        return user;
    }

    public void setUser(UserWithScoreAndWorks user) {
        this.user = user;
    }

}
