// Stand-in for the PictureSelector library's PictureBean (not served on Maven Central): the picked
// picture handed back in the result Intent under PictureSelector.PICTURE_RESULT.
package com.wildma.pictureselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    private final String path;
    private final Uri uri;
    private final boolean cut;

    public PictureBean(String path, Uri uri, boolean cut) {
        this.path = path;
        this.uri = uri;
        this.cut = cut;
    }

    /** Absolute path of the picture file (the cropped file when isCut()). */
    public String getPath() {
        return path;
    }

    /** file:// Uri of the same file. */
    public Uri getUri() {
        return uri;
    }

    public boolean isCut() {
        return cut;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeInt(cut ? 1 : 0);
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            String path = in.readString();
            Uri uri = in.readParcelable(Uri.class.getClassLoader());
            boolean cut = in.readInt() == 1;
            return new PictureBean(path, uri, cut);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
