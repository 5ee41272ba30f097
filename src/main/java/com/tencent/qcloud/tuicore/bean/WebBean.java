/*
 * Holds the many optional values that one web-page message can carry in a single flat object: link
 * data, a person or company card, file info, contact lists, share details and colours. Nested
 * types hold the contacts and the share content. In the code here, only the constructor's three
 * values and a handful of setters write fields. Every other getter returns its field's default
 * unless something outside this class fills it, so callers must expect null from most getters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WebBean {

    private String ImUserId;
    private String friendImUserId;
    private String friendImAccount;
    private String address;
    private String logo;
    private String name;
    private String userId;

    private String link;
    private String linkTitle;
    private String linkUrl;
    /**
     * Read through isTenant(), not a getIsTenant() method; it starts as false.
     */
    private boolean isTenant;

    private String dname;
    private String userName;
    private String phone;
    private String email;
    private String post;
    private String companyId;
    private String imAccount;
    private String desc;
    private String fileType;
    private String fileUrl;

    private String type;
    private String id;
    private String telprompt;
    /**
     * Public, and also exposed through getContactsNum(), so outside code can write it directly
     * even though there is no setter.
     */
    public String contactsNum;
    private String userCenterAvatar;

    private int cardStyle;
    private ShareMsgBean shareMsg;
    private String backgroundColor;
    private String frontColor;
    /**
     * judicial, manage, relation and company start as empty strings, so their getters return ""
     * rather than null when nothing else fills them; serve, declared among them, has no
     * initializer and can be null.
     */
    private String judicial = "";
    private String manage = "";
    private String serve;
    private String relation = "";
    private String company = "";
    private String ifOpened;
    private String avatar;
    private String nickName;
    private String orgName;

    /**
     * The only constructor fills type, fileUrl and telprompt and leaves every other field at its
     * default; for example new WebBean(t, u, p).getName() is null while getTitle() is "".
     */
    public WebBean(String type, String fileUrl, String telprompt) {
        this.type = type;
        this.fileUrl = fileUrl;
        this.telprompt = telprompt;
    }

    /**
     * Returns the constant 0 on every call; it reads no field of the object.
     */
    public int getIfMyself() {
        return 0;
    }


    public String getFriendImUserId() {
        return friendImUserId;
    }

    public String getPost() {
        return post;
    }

    public String getUserCenterAvatar() {
        return userCenterAvatar;
    }

    public String getContactsNum() {
        return contactsNum;
    }

    public String getId() {
        return id;
    }

    public String getTelprompt() {
        return telprompt;
    }

    public void setTelprompt(String telprompt) {
        this.telprompt = telprompt;
    }

    public String getAddress() {
        return address;
    }

    public String getUserId() {
        return userId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getFriendImAccount() {
        return friendImAccount;
    }

    /**
     * code, msg and dialogType are declared between methods but are ordinary instance fields that
     * start as null.
     */
    private String code;
    private String msg;

    public String getLink() {
        return link;
    }

    public String getDialogType() {
        return dialogType;
    }

    public String getImUserId() {
        return ImUserId;
    }


    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    private String dialogType;


    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getIfOpened() {
        return ifOpened;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLogo() {
        return logo;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFrontColor() {
        return frontColor;
    }

    public ShareMsgBean getShareMsg() {
        return shareMsg;
    }


    /**
     * target and title default to "", while dept, url, dlon and dlat default to null.
     */
    private String target = "";
    private String dept;

    private String url;
    private String title = "";
    private String dlon;
    private String dlat;

    public String getTitle() {
        return title;
    }

    public String getJudicial() {
        return judicial;
    }

    public String getManage() {
        return manage;
    }

    public String getRelation() {
        return relation;
    }

    public String getCompany() {
        return company;
    }

    public int getCardStyle() {
        return cardStyle;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getDlon() {
        return dlon;
    }

    public String getDlat() {
        return dlat;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getServe() {
        return serve;
    }

    public String getTarget() {
        return target;
    }

    public String getDept() {
        return dept;
    }


    public String getDname() {
        return dname;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFileType() {
        return fileType;
    }

    public String getType() {
        return type;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getCompanyName() {
        return companyName;
    }


    private String companyName;
    private String companyShortName;

    public String getTenantId() {
        return tenantId;
    }

    private String tenantId;

    /**
     * Two separate lists: contacts holds inner Contacts entries with phone and name, and the
     * public contactsList holds ContactsList entries; nothing here links or syncs them.
     */
    private ArrayList<Contacts> contacts;
    public ArrayList<ContactsList> contactsList;


    /**
     * A non-static inner class, so each instance needs an enclosing WebBean (outer.new
     * Contacts()); it has no setters or constructor arguments, so phone and name stay null unless
     * filled from outside this code.
     */
    public class Contacts {
        private String phone;
        private String name;

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }
    }

    public boolean isTenant() {
        return isTenant;
    }

    public ArrayList<Contacts> getContacts() {
        return contacts;
    }

    public ArrayList<ContactsList> getContactsList() {
        return contactsList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Static and Serializable, so entries can be created without a WebBean and written through
     * Java serialization, unlike Contacts.
     */
    public static class ContactsList implements Serializable {
        private String contactPerson;
        private String contactPhone;
        private String staffType;
        private String phoneSourceName;

        /**
         * Takes the phone before the person's name, the reverse of the field order; swapping the
         * first two arguments silently stores the name as the phone.
         */
        public ContactsList(String contactPhone, String contactPerson, String staffType, String phoneSourceName) {
            this.contactPerson = contactPerson;
            this.contactPhone = contactPhone;
            this.staffType = staffType;
            this.phoneSourceName = phoneSourceName;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getPhoneSourceName() {
            return phoneSourceName;
        }

        public String getStaffType() {
            return staffType;
        }
    }

    /**
     * Static nested holder for share content with getters only; nothing in the code here writes
     * its fields.
     */
    public static class ShareMsgBean {
        private String link;
        private String desc;
        private String companyName;
        private String logo;

        public String getLink() {
            return link;
        }

        public String getDesc() {
            return desc;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLogo() {
            return logo;
        }
    }
}
