/*
 * Holds four int settings and an image URL and flattens them into an Android Parcel and back, so
 * the object can be passed between components. The fields are public and have no setters. The
 * getters only read them, and imageUrl has no getter.
 */
package com.maning.imagebrowserlibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgOptionEntity implements Parcelable {
    public int style;
    public int index;
    public int mode;
    public int count;
    public String imageUrl;


    public int getStyle() {
        return style;
    }

    public int getIndex() {
        return index;
    }

    public int getMode() {
        return mode;
    }

    public int getCount() {
        return count;
    }

    public ImgOptionEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes mode, index, count, style, imageUrl, which is not the declaration order. The
        // Parcel constructor must read in exactly this order, or values land in the wrong fields.
        dest.writeInt(this.mode);
        dest.writeInt(this.index);
        dest.writeInt(this.count);
        dest.writeInt(this.style);
        dest.writeString(this.imageUrl);
    }

    public ImgOptionEntity(Parcel in) {
        this.mode = in.readInt();
        this.index = in.readInt();
        this.count = in.readInt();
        this.style = in.readInt();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<ImgOptionEntity> CREATOR = new Parcelable.Creator<ImgOptionEntity>() {
        @Override
        public ImgOptionEntity createFromParcel(Parcel source) {
            return new ImgOptionEntity(source);
        }

        @Override
        public ImgOptionEntity[] newArray(int size) {
            return new ImgOptionEntity[size];
        }
    };
}
