/*
 * Holds one recent-activity record: title and content, type codes and names, company and issuer
 * names, a logo path, source codes and source table, a record time, and the user's nickname and
 * id. Every field except userNickId is a String, so values such as recTime and type are kept as
 * text with no parsing or checks. It is Serializable and has only the implicit constructor, so
 * values are filled in through setters or by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

public class RequestRecentlyBean implements Serializable {

    private String area;
    private String belongId;
    private String business;
    private String companyName;
    private String content;
    /**
     * dynamicType and dynamicTypeName are set independently, and this class does not keep them
     * consistent, so changing one does not update the other.
     */
    private String dynamicType;
    private String dynamicTypeName;
    private String issuingUnit;
    private String logoPath;
    private String orgId;
    private String recId;
    /**
     * This is a String, so sorting records by it compares text, which matches time order only if
     * every value uses the same fixed-width format.
     */
    private String recTime;
    /**
     * srcCodes and srcTable are single Strings whose structure is not checked here.
     */
    private String srcCodes;
    private String srcTable;
    private String title;
    private String type;
    /**
     * This is the only int field, so it reads 0 when never set, while every other field reads
     * null.
     */
    private int userNickId;
    private String userNickName;

    public String getArea() {
        return area;
    }

    public String getBelongId() {
        return belongId;
    }

    public String getBusiness() {
        return business;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public String getDynamicTypeName() {
        return dynamicTypeName;
    }

    public String getIssuingUnit() {
        return issuingUnit;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRecId() {
        return recId;
    }

    public String getRecTime() {
        return recTime;
    }

    public String getSrcCodes() {
        return srcCodes;
    }

    public String getSrcTable() {
        return srcTable;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUserNickId() {
        return userNickId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setDynamicTypeName(String dynamicTypeName) {
        this.dynamicTypeName = dynamicTypeName;
    }

    public void setIssuingUnit(String issuingUnit) {
        this.issuingUnit = issuingUnit;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public void setSrcCodes(String srcCodes) {
        this.srcCodes = srcCodes;
    }

    public void setSrcTable(String srcTable) {
        this.srcTable = srcTable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserNickId(int userNickId) {
        this.userNickId = userNickId;
    }

    /**
     * Like the other setters, this stores the value as given, with no trimming or null check.
     */
    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
