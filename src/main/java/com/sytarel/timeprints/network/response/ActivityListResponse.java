/*
 * Holds a list of ActivityWithCondition items on top of the fields inherited from BaseResponse.
 * The field is package-private, so code in the same package can also reach it directly.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.network.ActivityWithCondition;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class ActivityListResponse extends BaseResponse {
    List<ActivityWithCondition> activityList;

    public List<ActivityWithCondition> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityWithCondition> activityList) {
        this.activityList = activityList;
    }
}
