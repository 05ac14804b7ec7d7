/*
 * Holds the fansList of UserWithFollow entries, the same element type that UserFavouriteResponse
 * carries under favoriteList. Access is through a plain getter and setter.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class UserFansResponse extends BaseResponse {
    private List<UserWithFollow> fansList;

    public List<UserWithFollow> getFansList() {
        return fansList;
    }

    public void setFansList(List<UserWithFollow> fansList) {
        this.fansList = fansList;
    }

}
