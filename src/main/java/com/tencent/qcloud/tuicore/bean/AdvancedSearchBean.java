/*
 * Holds eleven string lists, exposed only through getters that return the stored list itself, so a
 * caller that changes a returned list changes this bean as well. No constructor or setter in the
 * class assigns any field. Each list therefore stays null until it is filled from outside, and
 * callers must null-check before iterating.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.ArrayList;

public class AdvancedSearchBean {
    private ArrayList<String> entScaleCodeList;
    private ArrayList<String> entTypeCodeList;
    private ArrayList<String> financingStageList;
    private ArrayList<String> keyAwardCodesList;
    private ArrayList<String> leadCodesList;
    private ArrayList<String> listedTypeList;
    private ArrayList<String> qualificationList;
    private ArrayList<String> qualityCodesList;
    private ArrayList<String> regCapitalSectionList;
    private ArrayList<String> regTimeSectionList;
    /**
     * Unlike its siblings this field has no List suffix, but it has the same ArrayList<String>
     * type and the same null-until-filled rule.
     */
    private ArrayList<String> regionCode;

    public ArrayList<String> getEntScaleCodeList() {
        return entScaleCodeList;
    }

    public ArrayList<String> getEntTypeCodeList() {
        return entTypeCodeList;
    }

    public ArrayList<String> getFinancingStageList() {
        return financingStageList;
    }

    public ArrayList<String> getKeyAwardCodesList() {
        return keyAwardCodesList;
    }

    public ArrayList<String> getLeadCodesList() {
        return leadCodesList;
    }

    public ArrayList<String> getListedTypeList() {
        return listedTypeList;
    }

    public ArrayList<String> getQualificationList() {
        return qualificationList;
    }

    public ArrayList<String> getQualityCodesList() {
        return qualityCodesList;
    }

    public ArrayList<String> getRegCapitalSectionList() {
        return regCapitalSectionList;
    }

    public ArrayList<String> getRegTimeSectionList() {
        return regTimeSectionList;
    }

    public ArrayList<String> getRegionCode() {
        return regionCode;
    }
}
