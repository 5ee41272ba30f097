/*
 * Builds a payload of a group name, a user id, two lists of IM user ids and a set of card ids,
 * plus either a group id or a list of BusinessCardDTOListBean entries, depending on the
 * constructor. Each entry bundles one person's user id, name, post and organisation name. The
 * collections are stored by reference, not copied.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;
import java.util.List;

public class SendCardBean {
    private String groupId;
    private String groupName;
    private String userId;
    private List<String> imUserIds;
    private List<String> strangerImUserIdList;
    /**
     * A HashSet, so duplicate card ids keep only one entry.
     */
    private HashSet<String> vcardIdList;

    public List<BusinessCardDTOListBean> getBusinessCardDTOList() {
        return businessCardDTOList;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getImUserIds() {
        return imUserIds;
    }

    public List<String> getStrangerImUserIdList() {
        return strangerImUserIdList;
    }

    public String getUserId() {
        return userId;
    }

    public HashSet<String> getVcardIdList() {
        return vcardIdList;
    }

    public void setBusinessCardDTOList(List<BusinessCardDTOListBean> businessCardDTOList) {
        this.businessCardDTOList = businessCardDTOList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setImUserIds(List<String> imUserIds) {
        this.imUserIds = imUserIds;
    }

    public void setStrangerImUserIdList(List<String> strangerImUserIdList) {
        this.strangerImUserIdList = strangerImUserIdList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVcardIdList(HashSet<String> vcardIdList) {
        this.vcardIdList = vcardIdList;
    }

    /**
     * Declared after the methods but an ordinary field; it stays null when the first constructor
     * is used.
     */
    private List<BusinessCardDTOListBean> businessCardDTOList;

    /**
     * The group id comes last in the argument list, after vcardIdList, even though it is the first
     * field. Swapping two String arguments here still compiles, so argument order must be checked
     * by hand.
     */
    public SendCardBean(String groupName, String userId, List<String> imUserIds, List<String> strangerImUserIdList, HashSet<String> vcardIdList,String groupId) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.userId = userId;
        this.imUserIds = imUserIds;
        this.strangerImUserIdList = strangerImUserIdList;
        this.vcardIdList = vcardIdList;
    }

    /**
     * Takes the business card list in place of a group id; there is no groupId parameter.
     */
    public SendCardBean(String groupName, String userId, List<String> imUserIds, List<String> strangerImUserIdList, HashSet<String> vcardIdList, List<BusinessCardDTOListBean> businessCardDTOList) {
        this.groupId = this.groupId;
        this.groupName = groupName;
        this.userId = userId;
        this.imUserIds = imUserIds;
        this.strangerImUserIdList = strangerImUserIdList;
        this.vcardIdList = vcardIdList;
        this.businessCardDTOList = businessCardDTOList;
    }

    /**
     * Value holder for one card entry: the constructor sets all four fields together, and the
     * setters can change them one at a time.
     */
    public static class BusinessCardDTOListBean {
        private String userId;
        private String userName;
        private String post;
        private String orgName;

        public BusinessCardDTOListBean(String userId, String userName, String post, String orgName) {
            this.userId = userId;
            this.userName = userName;
            this.post = post;
            this.orgName = orgName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getPost() {
            return post;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
