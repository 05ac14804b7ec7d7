/*
 * Wraps a single ShareEntity. The field has package access, so code in this package can read it
 * directly besides the getter.
 */
package com.sytarel.timeprints.event;

import com.sytarel.timeprints.share.ShareEntity;

public class ShareBookEvent {
    ShareEntity shareModel;

    public ShareBookEvent(ShareEntity shareModel) {
        this.shareModel = shareModel;
    }

    public ShareEntity getShareModel() {
        return shareModel;
    }

    public void setShareModel(ShareEntity shareModel) {
        this.shareModel = shareModel;
    }
}
