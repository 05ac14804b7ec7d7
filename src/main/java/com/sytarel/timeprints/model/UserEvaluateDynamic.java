/*
 * Serializable record of one evaluation entry: its id, the content text, two User references (user
 * and evaluationUser), an int beEvaluationId and a creation time string. Plain getters and setters
 * only.
 */
package com.sytarel.timeprints.model;

import com.sytarel.timeprints.User;

import java.io.Serializable;

public class UserEvaluateDynamic implements Serializable {

    private int userEvaluateDynamicId;
    /**
     * The user field and the evaluationUser field are independent references; nothing here checks
     * which is which or whether they are the same user.
     */
    private User user;
    private String content;
    /**
     * For this object to be serialized while either User field is non-null, User must itself be
     * Serializable.
     */
    private User evaluationUser;
    private int beEvaluationId;
    /**
     * Kept as a raw String with no parsing.
     */
    private String createTime;

    public int getUserEvaluateDynamicId() {
        return userEvaluateDynamicId;
    }

    public void setUserEvaluateDynamicId(int userEvaluateDynamicId) {
        this.userEvaluateDynamicId = userEvaluateDynamicId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getEvaluationUser() {
        return evaluationUser;
    }

    public void setEvaluationUser(User evaluationUser) {
        this.evaluationUser = evaluationUser;
    }

    public int getBeEvaluationId() {
        return beEvaluationId;
    }

    public void setBeEvaluationId(int beEvaluationId) {
        this.beEvaluationId = beEvaluationId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
