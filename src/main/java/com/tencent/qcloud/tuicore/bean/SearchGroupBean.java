/*
 * Describes a group search request. The outer object holds a name, a list of group ids and its own
 * pageNo and pageSize, and wraps a DtoBean with a large set of filter values. DtoBean in turn
 * nests AggsBean for a list of terms, ClientInfoDTOBean for client platform, system and address,
 * and a list of NodesBean entries that each carry their own excluded company id list. Every class
 * is a mutable holder with plain getters and setters and no checks. Callers build a request by
 * creating the parts, filling them and attaching each child through its setter.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

/**
 * Nothing is initialized, so dto, groupIds and name are null and both page values are 0 until the
 * matching setters run.
 */
public class SearchGroupBean {

    private DtoBean dto;
    private List<String> groupIds;
    private String name;
    /**
     * pageNo and pageSize are primitive ints with no range check; zero or negative values are
     * stored as given.
     */
    private int pageNo;
    private int pageSize;

    public DtoBean getDto() {
        return dto;
    }

    /**
     * Getters and setters pass list references straight through with no copy. Editing a list after
     * setGroupIds, or after reading it from getGroupIds, changes what this request holds.
     */
    public List<String> getGroupIds() {
        return groupIds;
    }

    public String getName() {
        return name;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Replaces the whole filter object; passing null leaves the request with no filter block.
     */
    public void setDto(DtoBean dto) {
        this.dto = dto;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The filter block. Single-value criteria are Strings, multi-value criteria are List<String>,
     * and page and pageSize are ints that default to 0. All reference fields default to null, so
     * an unset criterion is null rather than an empty string or empty list.
     */
    public static class DtoBean {

        private AggsBean aggs;
        private ClientInfoDTOBean clientInfoDTO;
        private String code;
        private String companyId;
        private String endDate;
        private String entLevel;
        private String extendParam;
        private String industryChainId;
        private String industryChainIdNot;
        private String investDate;
        private String investEntType;
        private String investYear;
        private String isChangeEnt;
        private String keyPatentCodes;
        private String keyWord;
        /**
         * These page values are separate from pageNo and pageSize on the outer object; setting one
         * pair does not update the other.
         */
        private int page;
        private int pageSize;
        private String ranktype;
        private String regDate;
        private String regionCode;
        private String regionCodeNot;
        private String relBusinessRegion;
        private String sort;
        private String updateDate;
        private List<String> changeCodes;
        private List<String> entScaleCode;
        private List<String> entTypeCode;
        private List<String> financingStage;
        private List<String> id;
        private List<String> industryChainNodeId;
        /**
         * Fields ending in Not sit next to their counterparts industryChainId, industryChainNodeId
         * and regionCode as independent values; nothing here stops both of a pair from being set
         * at once.
         */
        private List<String> industryChainNodeIdNot;
        private List<String> industryCode;
        private List<String> investChainNodeId;
        private List<String> keyAwardCodes;
        private List<String> leadCodes;
        private List<String> listedType;
        /**
         * Holds structured entries rather than plain ids, each with a node id, a node name and its
         * own excludeEntIds list.
         */
        private List<NodesBean> nodes;
        private List<String> qualification;
        private List<String> qualityCodes;
        private List<String> regCapitalSection;
        private List<String> regTimeSection;
        private List<String> srcId;

        /**
         * Like every getter in DtoBean, this returns the stored object directly with no default.
         * Unset lists come back null, not empty, so check before iterating.
         */
        public AggsBean getAggs() {
            return aggs;
        }

        public List<String> getChangeCodes() {
            return changeCodes;
        }

        /**
         * Null unless setClientInfoDTO was called, since DtoBean never creates one itself.
         */
        public ClientInfoDTOBean getClientInfoDTO() {
            return clientInfoDTO;
        }

        public String getCode() {
            return code;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEntLevel() {
            return entLevel;
        }

        public List<String> getEntScaleCode() {
            return entScaleCode;
        }

        public List<String> getEntTypeCode() {
            return entTypeCode;
        }

        public String getExtendParam() {
            return extendParam;
        }

        public List<String> getFinancingStage() {
            return financingStage;
        }

        public List<String> getId() {
            return id;
        }

        public String getIndustryChainId() {
            return industryChainId;
        }

        public String getIndustryChainIdNot() {
            return industryChainIdNot;
        }

        public List<String> getIndustryChainNodeId() {
            return industryChainNodeId;
        }

        public List<String> getIndustryChainNodeIdNot() {
            return industryChainNodeIdNot;
        }

        public List<String> getIndustryCode() {
            return industryCode;
        }

        public List<String> getInvestChainNodeId() {
            return investChainNodeId;
        }

        public String getInvestDate() {
            return investDate;
        }

        public String getInvestEntType() {
            return investEntType;
        }

        public String getInvestYear() {
            return investYear;
        }

        public String getIsChangeEnt() {
            return isChangeEnt;
        }

        public List<String> getKeyAwardCodes() {
            return keyAwardCodes;
        }

        public String getKeyPatentCodes() {
            return keyPatentCodes;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public List<String> getLeadCodes() {
            return leadCodes;
        }

        public List<String> getListedType() {
            return listedType;
        }

        public List<NodesBean> getNodes() {
            return nodes;
        }

        /**
         * Returns 0 when setPage was never called, because page is a primitive int.
         */
        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<String> getQualification() {
            return qualification;
        }

        public List<String> getQualityCodes() {
            return qualityCodes;
        }

        public String getRanktype() {
            return ranktype;
        }

        public List<String> getRegCapitalSection() {
            return regCapitalSection;
        }

        public String getRegDate() {
            return regDate;
        }

        public List<String> getRegTimeSection() {
            return regTimeSection;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionCodeNot() {
            return regionCodeNot;
        }

        public String getRelBusinessRegion() {
            return relBusinessRegion;
        }

        public String getSort() {
            return sort;
        }

        public List<String> getSrcId() {
            return srcId;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        /**
         * Setters store each argument as is, including null and list references shared with the
         * caller; there is no validation or copying.
         */
        public void setAggs(AggsBean aggs) {
            this.aggs = aggs;
        }

        public void setChangeCodes(List<String> changeCodes) {
            this.changeCodes = changeCodes;
        }

        /**
         * The value has to come from ClientInfoDTOBean's two-argument constructor, because that
         * class has no other.
         */
        public void setClientInfoDTO(ClientInfoDTOBean clientInfoDTO) {
            this.clientInfoDTO = clientInfoDTO;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEntLevel(String entLevel) {
            this.entLevel = entLevel;
        }

        public void setEntScaleCode(List<String> entScaleCode) {
            this.entScaleCode = entScaleCode;
        }

        public void setEntTypeCode(List<String> entTypeCode) {
            this.entTypeCode = entTypeCode;
        }

        public void setExtendParam(String extendParam) {
            this.extendParam = extendParam;
        }

        public void setFinancingStage(List<String> financingStage) {
            this.financingStage = financingStage;
        }

        public void setId(List<String> id) {
            this.id = id;
        }

        public void setIndustryChainId(String industryChainId) {
            this.industryChainId = industryChainId;
        }

        public void setIndustryChainIdNot(String industryChainIdNot) {
            this.industryChainIdNot = industryChainIdNot;
        }

        public void setIndustryChainNodeId(List<String> industryChainNodeId) {
            this.industryChainNodeId = industryChainNodeId;
        }

        public void setIndustryChainNodeIdNot(List<String> industryChainNodeIdNot) {
            this.industryChainNodeIdNot = industryChainNodeIdNot;
        }

        public void setIndustryCode(List<String> industryCode) {
            this.industryCode = industryCode;
        }

        public void setInvestChainNodeId(List<String> investChainNodeId) {
            this.investChainNodeId = investChainNodeId;
        }

        public void setInvestDate(String investDate) {
            this.investDate = investDate;
        }

        public void setInvestEntType(String investEntType) {
            this.investEntType = investEntType;
        }

        public void setInvestYear(String investYear) {
            this.investYear = investYear;
        }

        public void setIsChangeEnt(String isChangeEnt) {
            this.isChangeEnt = isChangeEnt;
        }

        public void setKeyAwardCodes(List<String> keyAwardCodes) {
            this.keyAwardCodes = keyAwardCodes;
        }

        public void setKeyPatentCodes(String keyPatentCodes) {
            this.keyPatentCodes = keyPatentCodes;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setLeadCodes(List<String> leadCodes) {
            this.leadCodes = leadCodes;
        }

        public void setListedType(List<String> listedType) {
            this.listedType = listedType;
        }

        public void setNodes(List<NodesBean> nodes) {
            this.nodes = nodes;
        }

        /**
         * No lower bound is enforced; a page of 0 or below is stored unchanged.
         */
        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setQualification(List<String> qualification) {
            this.qualification = qualification;
        }

        public void setQualityCodes(List<String> qualityCodes) {
            this.qualityCodes = qualityCodes;
        }

        public void setRanktype(String ranktype) {
            this.ranktype = ranktype;
        }

        public void setRegCapitalSection(List<String> regCapitalSection) {
            this.regCapitalSection = regCapitalSection;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setRegTimeSection(List<String> regTimeSection) {
            this.regTimeSection = regTimeSection;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setRegionCodeNot(String regionCodeNot) {
            this.regionCodeNot = regionCodeNot;
        }

        public void setRelBusinessRegion(String relBusinessRegion) {
            this.relBusinessRegion = relBusinessRegion;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSrcId(List<String> srcId) {
            this.srcId = srcId;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Wraps a single list of term strings; terms is null until setTerms is called.
         */
        public static class AggsBean {
            private List<String> terms;

            public List<String> getTerms() {
                return terms;
            }

            public void setTerms(List<String> terms) {
                this.terms = terms;
            }
        }

        /**
         * Not the same class as the ClientInfoDTOBean nested in SearchGovCodeBean. This one has
         * getters and setters and no field defaults, so visitIp is null rather than an empty
         * string unless setVisitIp is called.
         */
        public static class ClientInfoDTOBean {

            private String platform;
            private String system;
            private String visitIp;

            /**
             * The only constructor, so platform and system are supplied up front, for example new
             * ClientInfoDTOBean("mobile", "android"). Both can still be replaced later through
             * their setters.
             */
            public ClientInfoDTOBean(String platform, String system) {
                this.platform = platform;
                this.system = system;
            }

            public String getPlatform() {
                return platform;
            }

            public String getSystem() {
                return system;
            }

            public String getVisitIp() {
                return visitIp;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setSystem(String system) {
                this.system = system;
            }

            public void setVisitIp(String visitIp) {
                this.visitIp = visitIp;
            }
        }

        /**
         * One node entry with an id, a name and a list of excluded company ids; all three are null
         * until set.
         */
        public static class NodesBean {

            private String nodeId;
            private String nodeName;
            private List<String> excludeEntIds;

            public List<String> getExcludeEntIds() {
                return excludeEntIds;
            }

            public String getNodeId() {
                return nodeId;
            }

            public String getNodeName() {
                return nodeName;
            }

            /**
             * Stores the caller's list reference, so ids added to that list later are also seen
             * here.
             */
            public void setExcludeEntIds(List<String> excludeEntIds) {
                this.excludeEntIds = excludeEntIds;
            }

            public void setNodeId(String nodeId) {
                this.nodeId = nodeId;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }
        }
    }
}
