package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A user on the masters ranking: position (above 9999 means not ranked), score and number of
 * works.
 */
public class UserWithScoreAndWorks implements Serializable {
    private int userId;
    private String name;
    private String headURL;
    private int ranking;
    private int score;
    private int works;

    public int getUserId() {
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

    public int getScore() {
        return score;
    }

    public int getWorks() {
        return works;
    }
}
