package com.sytarel.timeprints.model;

import java.io.Serializable;

/**
 * A comment to post on a dynamic, or a reply to an earlier comment (then evaluationUserId is the
 * user replied to and beEvaluationId the top-level comment).
 */
public class AddOrReComment implements Serializable {
    private int userId;
    private int dynamicId;
    private String content;
    private int evaluationUserId;
    private int beEvaluationId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEvaluationUserId() {
        return evaluationUserId;
    }

    public void setEvaluationUserId(int evaluationUserId) {
        this.evaluationUserId = evaluationUserId;
    }

    public int getBeEvaluationId() {
        return beEvaluationId;
    }

    public void setBeEvaluationId(int beEvaluationId) {
        this.beEvaluationId = beEvaluationId;
    }
}
