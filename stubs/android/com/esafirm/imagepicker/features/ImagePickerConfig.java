/*
 * Stand-in for esafirm android-image-picker, which no registry here serves: what the picker is
 * asked for, passed to ImagePickerActivity under this class's simple name. The stand-in picker
 * lists images without folders and without a camera tile, so the folder and camera settings are
 * kept but change nothing.
 */
package com.esafirm.imagepicker.features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class ImagePickerConfig implements Parcelable {

    static final int MODE_SINGLE = 1;

    String folderTitle;
    String imageTitle;
    String imageDirectory;
    int mode = 2;
    int limit = Integer.MAX_VALUE;
    boolean folderMode;
    boolean showCamera = true;
    boolean returnAfterFirst;

    public ImagePickerConfig(Context context) {
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public void setImageDirectory(String imageDirectory) {
        this.imageDirectory = imageDirectory;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setReturnAfterFirst(boolean returnAfterFirst) {
        this.returnAfterFirst = returnAfterFirst;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folderTitle);
        dest.writeString(imageTitle);
        dest.writeString(imageDirectory);
        dest.writeInt(mode);
        dest.writeInt(limit);
        dest.writeInt(folderMode ? 1 : 0);
        dest.writeInt(showCamera ? 1 : 0);
        dest.writeInt(returnAfterFirst ? 1 : 0);
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel in) {
            ImagePickerConfig config = new ImagePickerConfig(null);
            config.folderTitle = in.readString();
            config.imageTitle = in.readString();
            config.imageDirectory = in.readString();
            config.mode = in.readInt();
            config.limit = in.readInt();
            config.folderMode = in.readInt() == 1;
            config.showCamera = in.readInt() == 1;
            config.returnAfterFirst = in.readInt() == 1;
            return config;
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
