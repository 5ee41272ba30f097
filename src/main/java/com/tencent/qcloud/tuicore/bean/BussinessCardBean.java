/*
 * Wraps a code, a message and a list of card records carrying identity, organisation and contact
 * strings plus two int flags. These records lack the module list and the relation flags found in
 * CardHaveBean's records. Nothing in this class writes any field, so each one stays null or 0
 * until it is filled from outside. Here type is a String, while CardHaveBean and CardHolderBean
 * store it as an int, so copying between them needs a conversion.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class BussinessCardBean {
    private int code;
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

    public static class DataBean {
        private String address;
        private String avatar;
        private String dept;
        private String email;
        private String id;
        /**
         * A plain int with no boolean getter: callers compare its value themselves, and a value
         * never filled reads as 0.
         */
        private int ifDefault;
        /**
         * Same int form as ifDefault; CardHolderBean keeps its ifOpened as a String instead.
         */
        private int ifOpened;
        private String nickName;
        private String orgId;
        private String orgName;
        private String phone;
        private String post;
        private String type;
        /**
         * A second avatar field beside avatar; this class does not choose between the two.
         */
        private String userCenterAvatar;
        private String userName;

        public String getAddress() {
            return address;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDept() {
            return dept;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public int getIfDefault() {
            return ifDefault;
        }

        public int getIfOpened() {
            return ifOpened;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrgId() {
            return orgId;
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

        public String getType() {
            return type;
        }

        public String getUserCenterAvatar() {
            return userCenterAvatar;
        }

        public String getUserName() {
            return userName;
        }
    }
}
