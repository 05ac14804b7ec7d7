package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A user's profile page data. ranking is -1 when the user is not ranked; type "1" (person) or
 * "2" (channel) picks the badge; isFollow says whether the current user follows this one.
 */
public class UserDetail implements Serializable {
    private long userId;
    private String name;
    private String headURL;
    private int ranking;
    private int rankType;
    private String rankName;
    private String type;
    private int favoriteNum;
    private int collectNum;
    private int fansNum;
    private boolean isFollow;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHeadURL() {
        return headURL;
    }

    public int getRanking() {
        return ranking;
    }

    public int getRankType() {
        return rankType;
    }

    public String getRankName() {
        return rankName;
    }

    public String getType() {
        return type;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
