/*
 * Two-level tree of coded entries: each UpdataSetBean holds public fields and a list of Children,
 * and Children has no list of its own, so the tree stops at depth two.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class UpdataSetBean {
    public String code;

    public String codeType;

    public String name;

    public String level;

    public String parentCode;

    /**
     * isValue and hasChild are Strings, not booleans, so any test on them must compare text.
     */
    public String isValue;

    public String hasChild;

    public List<Children> children;

    public UpdataSetBean(String code, String codeType, String name, String level, String parentCode, String isValue, String hasChild, List<Children> children) {
        this.code=code;
        this.codeType=codeType;
        this.name=name;
        this.level=level;
        this.parentCode=parentCode;
        this.isValue=isValue;
        this.hasChild=hasChild;
        // Stores the caller's list reference, so later changes to that list show up here.
        this.children=children;
    }

    public static class Children {
        public String code;

        public String codeType;

        public String name;

        public String level;

        public String parentCode;

        public String isValue;

        public String hasChild;

        public Children(String code, String codeType, String name, String level, String parentCode, String isValue, String hasChild) {
            this.code=code;
            this.codeType=codeType;
            this.name=name;
            this.level=level;
            this.parentCode=parentCode;
            this.isValue=isValue;
            this.hasChild=hasChild;
        }
    }
}
