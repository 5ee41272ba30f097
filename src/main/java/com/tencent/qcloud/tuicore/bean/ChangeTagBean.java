/*
 * Holds a reply whose data is a list of tag groups, each with a code and a list of tags carrying
 * id, code and name. The outer class is Serializable, while the two nested types are Parcelable,
 * so a group or a single tag can be put into an Android Parcel on its own. Each Parcelable type
 * writes its fields in one fixed order and reads them back in that same order, in both its Parcel
 * constructor and readFromParcel.
 */
package com.tencent.qcloud.tuicore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取标签
 */
public class ChangeTagBean implements Serializable{


    /**
     * code : 200
     * data : [{"changeTagCode":"jcy","contentList":[{"changeTagCode":"jcy","id":"1456299477244751873","tagName":"监管函"},{"changeTagCode":"jcy","id":"1456299515457781762","tagName":"警告函"}]},{"changeTagCode":"kjlf","contentList":[{"changeTagCode":"kjlf","id":"1456296229885853698","tagName":"收到境外监管函"}]}]
     * msg : 成功
     * success : true
     */

    private int code;
    private String msg;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        /**
         * changeTagCode : jcy
         * contentList : [{"changeTagCode":"jcy","id":"1456299477244751873","tagName":"监管函"},{"changeTagCode":"jcy","id":"1456299515457781762","tagName":"警告函"},{"changeTagCode":"jcy","id":"1456299562072879105","tagName":"监管工作函"},{"changeTagCode":"jcy","id":"1456299599257092097","tagName":"工商调查"}]
         */

        private String changeTagCode;
        private List<ContentListBean> contentList;

        public DataBean() {}

        public String getChangeTagCode() {
            return changeTagCode;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public void setChangeTagCode(String changeTagCode) {
            this.changeTagCode = changeTagCode;
        }

        public void setContentList(List<ContentListBean> contentList) {
            this.contentList = contentList;
        }

        /**
         * Returning 0 states that no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(changeTagCode);
            // writeList stores each ContentListBean as a typed value, which readList later
            // rebuilds through ContentListBean.CREATOR using the class loader passed there.
            parcel.writeList(contentList);
        }
        /**
         * Refills an existing instance from a parcel with the same steps as the Parcel
         * constructor; it replaces contentList with a new list rather than appending to the old
         * one.
         */
        public void readFromParcel(Parcel parcel)
        {
            changeTagCode = parcel.readString();
            // Creating the list before readList means contentList is non-null after reading, even
            // when the parcel held no elements.
            contentList = new ArrayList();

            parcel.readList(contentList,ContentListBean.class.getClassLoader());

        }
        /**
         * Android looks up this static field by the name CREATOR to rebuild DataBean objects;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public DataBean(Parcel in) {
            changeTagCode = in.readString();

            contentList = new ArrayList();

            in.readList(contentList,ContentListBean.class.getClassLoader());
        }
        public static class ContentListBean implements Parcelable {
            /**
             * changeTagCode : jcy
             * id : 1456299477244751873
             * tagName : 监管函
             */

            private String changeTagCode;
            private String id;
            private String tagName;

            public ContentListBean() {}

            public String getChangeTagCode() {
                return changeTagCode;
            }

            public String getId() {
                return id;
            }

            public String getTagName() {
                return tagName;
            }

            public void setChangeTagCode(String changeTagCode) {
                this.changeTagCode = changeTagCode;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // The write order here is id, changeTagCode, tagName, unlike the field declaration
                // order; readFromParcel and the Parcel constructor read in that same order, so all
                // three must change together.
                parcel.writeString(id);
                parcel.writeString(changeTagCode);
                parcel.writeString(tagName);
            }
            public void readFromParcel(Parcel parcel)
            {
                id = parcel.readString();
                changeTagCode = parcel.readString();
                tagName = parcel.readString();
            }
            /**
             * Used when a DataBean's list is read back: each element is rebuilt through
             * createFromParcel and the Parcel constructor below.
             */
            public static final Parcelable.Creator<ContentListBean> CREATOR = new Parcelable.Creator<ContentListBean>() {
                public ContentListBean createFromParcel(Parcel source) {
                    return new ContentListBean(source);
                }
                public ContentListBean[] newArray(int size) {
                    return new ContentListBean[size];
                }
            };

            public ContentListBean(Parcel in) {
               id = in.readString();
               changeTagCode = in.readString();
               tagName = in.readString();
            }
        }
    }

}
