/*
 * Holds one card's owner, phone, type, sharing and opened flags and a module list, all given to
 * the constructor. Every field except status can later be read and replaced through a getter and
 * setter.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class SkipSaveCardBean {

    private String userName;
    private int type;
    private String phone;
    private int isShareWithFriends;
    private String userId;
    private int ifOpened;
    /**
     * Wildcard element type: callers can read elements as Object, but nothing except null can be
     * added through this reference because the element type is unknown.
     */
    private List<?> vcardModuleDTOList;
    /**
     * Set only by the constructor; no accessor reads or changes it.
     */
    private int status;

    /**
     * Eight positional arguments of four ints, three Strings and a list; two ints or two Strings
     * swapped compile without error, so keep the order exact.
     */
    public SkipSaveCardBean(String userName, int type, String phone, int isShareWithFriends, String userId, int ifOpened, List<?> vcardModuleDTOList, int status) {
        this.userName = userName;
        this.type = type;
        this.phone = phone;
        this.isShareWithFriends = isShareWithFriends;
        this.userId = userId;
        this.ifOpened = ifOpened;
        this.vcardModuleDTOList = vcardModuleDTOList;
        this.status = status;
    }

 
    public int getIfOpened() {
        return ifOpened;
    }

 
    public int getIsShareWithFriends() {
        return isShareWithFriends;
    }

 
    public String getPhone() {
        return phone;
    }

 
    public int getType() {
        return type;
    }

 
    public String getUserId() {
        return userId;
    }

 
    public String getUserName() {
        return userName;
    }

 
    public List<?> getVcardModuleDTOList() {
        return vcardModuleDTOList;
    }

    public void setIfOpened(int ifOpened) {
        this.ifOpened = ifOpened;
    }

    public void setIsShareWithFriends(int isShareWithFriends) {
        this.isShareWithFriends = isShareWithFriends;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVcardModuleDTOList(List<?> vcardModuleDTOList) {
        this.vcardModuleDTOList = vcardModuleDTOList;
    }
}
