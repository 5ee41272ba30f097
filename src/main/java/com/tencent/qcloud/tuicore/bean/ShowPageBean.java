/*
 * Carries search filters and paging for one request, with three constructors that each fill a
 * different subset of fields and leave the rest null. Whatever the constructor, every instance
 * gets a ClientInfoDTOBean with fixed platform and system strings from the field initializer.
 * There are no getters or setters, so the fields keep their constructed values.
 */
package com.tencent.qcloud.tuicore.bean;

public class ShowPageBean {
    private ClientInfoDTOBean clientInfoDTO = new ClientInfoDTOBean();
    private String code;
    private String industryClass;
    private String industryCode;
    private String keyWord;
    private Integer page;
    private Integer pageSize;
    private String regionCode;
    private String regCapitalSection;
    private String regTimeSection;
    private String sort;
    private String entScaleCode;
    private String entTypeCode;
    private String listedType;
    private String financingStage;
    private String qualification;

    /**
     * Sets industryClass but neither industryCode nor code.
     */
    public ShowPageBean(String keyWord, Integer page, Integer pageSize, String industryClass,
                        String sort) {
        this.keyWord = keyWord;
        this.page = page;
        this.pageSize = pageSize;
        this.industryClass = industryClass;
        this.sort = sort;
    }

    /**
     * Fourteen parameters, eleven of them Strings in an unbroken run; two of them swapped still
     * compile, so match positions carefully. Unlike the first constructor, this one leaves
     * industryClass null.
     */
    public ShowPageBean(String keyWord, Integer page, Integer pageSize, String code, String sort, String industryCode, String regionCode, String regTimeSection, String regCapitalSection, String entScaleCode, String entTypeCode, String listedType, String financingStage, String qualification) {
        this.keyWord = keyWord;
        this.regionCode = regionCode;
        this.page = page;
        this.pageSize = pageSize;
        this.code = code;
        this.sort = sort;
        this.industryCode = industryCode;
        this.regTimeSection = regTimeSection;
        this.regCapitalSection = regCapitalSection;
        this.entScaleCode = entScaleCode;
        this.entTypeCode = entTypeCode;
        this.listedType = listedType;
        this.financingStage = financingStage;
        this.qualification = qualification;
    }

    public ShowPageBean(String code) {
        this.code = code;
    }

    public static class ClientInfoDTOBean {
        private String platform = "mobile";
        private String system = "android";
    }
}
