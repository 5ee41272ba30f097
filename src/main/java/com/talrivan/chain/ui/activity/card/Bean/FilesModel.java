/*
 * Holds one file's name, path, modification time, type and remark, plus selection flags, and
 * passes the first five between Android components through a Parcel.
 */
package com.talrivan.chain.ui.activity.card.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FilesModel implements Parcelable {

    //文件名
    public String fileName;
    //类型
    public int fileType;
    //文件路径
    public String filePath;
    //最后修改时间
    public Long modifiedTime;


    //备注
    public String remark;

    public boolean selected;  //是否选中

    public boolean enabled;  //是否可以选中


    /**
     * fileType stays 0 and remark stays null here, and the primitive time is boxed into the Long
     * field.
     */
    public FilesModel(String fileName, String filePath, long modifiedTime ,boolean enabled) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.selected = false;
        this.enabled = enabled;
        this.modifiedTime = modifiedTime;
    }


    public String getFileName() {
        return fileName;
    }


    public String getFilePath() {
        return filePath;
    }



    /**
     * Reads fields in the same order writeToParcel writes them, so changing one order without the
     * other misreads the data; selected and enabled are not in the parcel, so both come back
     * false.
     */
    public FilesModel(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        modifiedTime = in.readLong();
        fileType = in.readInt();
        remark = in.readString();
    }

    public static final Creator<FilesModel> CREATOR = new Creator<FilesModel>() {
        @Override
        public FilesModel createFromParcel(Parcel in) {
            return new FilesModel(in);
        }

        @Override
        public FilesModel[] newArray(int size) {
            return new FilesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        // Unboxes modifiedTime, so it must be non-null here or a NullPointerException is thrown.
        dest.writeLong(modifiedTime);
        dest.writeInt(fileType);
        dest.writeString(remark);
    }


}
