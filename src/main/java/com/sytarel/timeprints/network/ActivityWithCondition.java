/*
 * A model that extends Excercise with a list of ActivityCondition entries, which stays null until
 * the setter is called. Because it is Serializable, Java serialization writes the list's elements
 * too, so those elements must be serializable.
 */
package com.sytarel.timeprints.network;

import com.sytarel.timeprints.model.ActivityCondition;
import com.sytarel.timeprints.model.Excercise;

import java.io.Serializable;
import java.util.List;

public class ActivityWithCondition extends Excercise implements Serializable {
    private List<ActivityCondition> activityConditionList;

    public List<ActivityCondition> getActivityConditionList() {
        return activityConditionList;
    }

    public void setActivityConditionList(List<ActivityCondition> activityConditionList) {
        this.activityConditionList = activityConditionList;
    }


}
