/*
 * Wraps a code, a message and a list of card entries. Each entry implements the adapter library's
 * MultiItemEntity, so a multi-type list can show it. An entry either arrives with its fields
 * filled from outside, or is built locally through the five-argument constructor. Building it
 * locally leaves address, avatar, orgName, phone, post, userId, userName and vcardCategory null.
 * Because the item type equals cardStyle, the adapter must know a layout for every cardStyle value
 * that can appear.
 */
package com.tencent.qcloud.tuicore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AiCardBean {
    private int code;
    /**
     * Nothing here defaults this to an empty list, so it is null when never filled.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Every field is private with no setter, so only the constructor, or a fill from outside the
     * class, writes them.
     */
    public static class DataBean implements MultiItemEntity {
        private String address;
        private String avatar;
        private int cardChangeSource;
        private int cardStyle;
        private String id;
        private String imgUrl;
        private String orgName;
        private String phone;
        private String post;
        private int status;
        private String userId;
        private String userName;
        private String vcardCategory;

        /**
         * Builds a local entry; the list screen appends one with cardStyle 5 as its "add a card"
         * tile.
         */
        public DataBean(String id, String imgUrl, int cardStyle, int status, int cardChangeSource) {
            // The fields this constructor skips stay null, so views bound to a locally built entry
            // must tolerate missing names, phone and post.
            this.id = id;
            this.imgUrl = imgUrl;
            this.cardStyle = cardStyle;
            this.status = status;
            this.cardChangeSource = cardChangeSource;
        }

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCardChangeSource() {
            return cardChangeSource;
        }

        public int getCardStyle() {
            return cardStyle;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * The multi-type adapter picks its layout by card style.
         */
        @Override
        public int getItemType() {
            return cardStyle;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPost() {
            return post;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getVcardCategory() {
            return vcardCategory;
        }
    }
}
