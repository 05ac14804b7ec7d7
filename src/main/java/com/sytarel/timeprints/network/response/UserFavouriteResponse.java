/*
 * Holds a favoriteList of UserWithFollow entries. The class name spells favourite, while the field
 * and accessors spell favorite; under Gson's default naming, the field spelling is the key.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.UserWithFollow;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class UserFavouriteResponse extends BaseResponse {
    private List<UserWithFollow> favoriteList;

    public List<UserWithFollow> getFavoriteList() {
        return favoriteList;
    }

    public void setFavoriteList(List<UserWithFollow> favoriteList) {
        this.favoriteList = favoriteList;
    }
}
