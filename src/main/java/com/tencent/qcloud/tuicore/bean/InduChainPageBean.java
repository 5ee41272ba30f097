/*
 * Models a paged response. The outer level holds code, msg and success. DataBean holds one page as
 * a list of DataList rows plus a total. RelCompanyIndustryVO is a separate pair of industry code
 * and name. Each DataList row is a flat set of string fields, from names and logo paths to counts
 * and a collect marker. The outer class has getters only, so its fields are filled by reflection,
 * while DataBean, DataList and RelCompanyIndustryVO have setters. Read getData, then getDataList,
 * then the per-row getters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class InduChainPageBean {

    /**
     * code is a wrapper Integer and is null when unset. success, as a primitive boolean, reads
     * false instead.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    private boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * getSuccess and isSuccess return the same primitive field, so they always agree; both give
     * false when unset.
     */
    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }


    public static class DataBean {
        /**
         * dataList holds only the rows of one page, while total is a separate number that nothing
         * ties to the list size. For example, total can be 57 while the page holds 10 rows.
         */
        private List<DataList> dataList;
        private Integer total;

        public List<DataList> getDataList() {
            return dataList;
        }

        /**
         * total may be null, so unboxing it for page arithmetic throws NullPointerException when
         * it is absent.
         */
        public Integer getTotal() {
            return total;
        }

        public void setDataList(List<DataList> dataList) {
            this.dataList = dataList;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

    }


    /**
     * Declared beside DataBean rather than inside it, so code outside refers to it as
     * InduChainPageBean.DataList.
     */
    public static class DataList {

        private String appLogoPath;
        /**
         * Counts such as companyNum, enterpriseNum, nodeNum and totalCompanyCnt are Strings.
         * Arithmetic needs Integer.parseInt, which throws NumberFormatException on null or
         * non-numeric text.
         */
        private String companyNum;
        private String createUserDisplayPath;
        private String createUserLogo;
        private String createUserName;
        private String desc;
        private String enterpriseNum;

        public String getAppLogoPath() {
            return appLogoPath;
        }

        public String getCompanyNum() {
            return companyNum;
        }

        public String getCreateUserDisplayPath() {
            return createUserDisplayPath;
        }

        public String getCreateUserLogo() {
            return createUserLogo;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getDesc() {
            return desc;
        }

        public String getEnterpriseNum() {
            return enterpriseNum;
        }

        /**
         * These getters come before the fields they read. Java allows a field to be declared
         * anywhere in the class body, so the order has no effect.
         */
        public String getFaucetCompanyNum() {
            return faucetCompanyNum;
        }

        public String getFineCompanyNum() {
            return fineCompanyNum;
        }

        public String getInduchainName() {
            return induchainName;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryNatureName() {
            return industryNatureName;
        }

        public String getIpPatentNum() {
            return ipPatentNum;
        }

        /**
         * isCollect is a String, not a boolean, so callers compare its text rather than testing it
         * directly.
         */
        public String getIsCollect() {
            return isCollect;
        }

        public String getLogoDisplayPath() {
            return logoDisplayPath;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getLogoVideo() {
            return logoVideo;
        }

        public String getName() {
            return name;
        }

        public String getNodeNum() {
            return nodeNum;
        }

        public String getPolicyNum() {
            return policyNum;
        }

        public String getResearchReportNum() {
            return researchReportNum;
        }

        public String getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }

        public String getTotalCompanyCnt() {
            return totalCompanyCnt;
        }

        public String getTotalNodeCnt() {
            return totalNodeCnt;
        }

        /**
         * Each of these fields starts as null until its setter runs or a mapper fills it.
         */
        private String faucetCompanyNum;
        private String fineCompanyNum;
        private String induchainName;
        private String industryCode;
        private String industryNatureName;
        private String ipPatentNum;
        private String isCollect;
        private String logoDisplayPath;
        private String logoPath;
        private String logoVideo;
        private String name;
        private String nodeNum;
        private String policyNum;
        private String researchReportNum;
        private String source;
        private String status;
        private String totalCompanyCnt;
        private String totalNodeCnt;


        /**
         * Setters do no validation and store null or any text exactly as given.
         */
        public void setAppLogoPath(String appLogoPath) {
            this.appLogoPath = appLogoPath;
        }

        public void setCompanyNum(String companyNum) {
            this.companyNum = companyNum;
        }

        public void setCreateUserDisplayPath(String createUserDisplayPath) {
            this.createUserDisplayPath = createUserDisplayPath;
        }

        public void setCreateUserLogo(String createUserLogo) {
            this.createUserLogo = createUserLogo;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnterpriseNum(String enterpriseNum) {
            this.enterpriseNum = enterpriseNum;
        }

        public void setFaucetCompanyNum(String faucetCompanyNum) {
            this.faucetCompanyNum = faucetCompanyNum;
        }

        public void setFineCompanyNum(String fineCompanyNum) {
            this.fineCompanyNum = fineCompanyNum;
        }

        public void setInduchainName(String induchainName) {
            this.induchainName = induchainName;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public void setIndustryNatureName(String industryNatureName) {
            this.industryNatureName = industryNatureName;
        }

        public void setIpPatentNum(String ipPatentNum) {
            this.ipPatentNum = ipPatentNum;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setLogoDisplayPath(String logoDisplayPath) {
            this.logoDisplayPath = logoDisplayPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public void setLogoVideo(String logoVideo) {
            this.logoVideo = logoVideo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNodeNum(String nodeNum) {
            this.nodeNum = nodeNum;
        }

        public void setPolicyNum(String policyNum) {
            this.policyNum = policyNum;
        }

        public void setResearchReportNum(String researchReportNum) {
            this.researchReportNum = researchReportNum;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalCompanyCnt(String totalCompanyCnt) {
            this.totalCompanyCnt = totalCompanyCnt;
        }

        public void setTotalNodeCnt(String totalNodeCnt) {
            this.totalNodeCnt = totalNodeCnt;
        }
    }

    /**
     * Holds one industry code and industry name pair, both plain strings.
     */
    public static class RelCompanyIndustryVO{


        /**
         * 企业关联行业分类代码
         */
        private String industryCode;
        /**
         * 企业关联行业分类名称
         */
        private String industryName;

        /**
         * Because the constructor is private, only code inside InduChainPageBean or reflection can
         * create an instance, which the setters then fill.
         */
        private RelCompanyIndustryVO() {}

        public String getIndustryCode() {
            return industryCode;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }
    }
}
