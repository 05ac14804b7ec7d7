/*
 * Holds the bannerList of AdvertiseMent items on top of what BaseResponse carries. The list stays
 * null if it was never set.
 */
package com.sytarel.timeprints.network.response;

import com.sytarel.timeprints.model.AdvertiseMent;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;

import java.util.List;

public class AdvertisementListResponse extends BaseResponse {
    private List<AdvertiseMent> bannerList;

    public List<AdvertiseMent> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<AdvertiseMent> bannerList) {
        this.bannerList = bannerList;
    }
}
