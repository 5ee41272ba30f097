/*
 * Builds a company search request whose values are fixed at construction. Each of the three
 * constructors fills a different subset, code starts as an empty string, and every other field,
 * including the commented filters, stays null. There are no accessors, so the fields can be
 * reached from outside only by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;

public class SearchGovCodeBean {

    private ClientInfoDTOBean clientInfoDTO = new ClientInfoDTOBean();
    private String code ="";
    private String keyWord;
    private Integer page;
    private Integer pageSize;
    private String regionCode;//地区
    private String industryCode;//行业
    private String industryClass;
    private String entTypeCode;//经济性质
    private String entScaleCode;//企业规模
    private String sort;

    private String circles;//圈子id
    private String industryChainId;//产业链图谱id
    private String industryChainNodeId;//产业链节点样式id

    private String entIds;
    private HashSet<String> groupIds;

    private String regTime;//注册时间
    private String regCapital;//注册资本

    public SearchGovCodeBean(String keyWord, Integer page, Integer pageSize) {
        this.keyWord = keyWord;
        this.page = page;
        this.pageSize = pageSize;
    }

    public SearchGovCodeBean(Integer page, Integer pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Keeps the caller's set itself, so later changes to it show here. Being a HashSet, it also
     * drops duplicate group ids.
     */
    public SearchGovCodeBean(String entIds, HashSet<String> groupIds) {
        this.entIds = entIds;
        this.groupIds = groupIds;
    }


    public static class ClientInfoDTOBean {
        /**
         * platform : mobile
         * system : android
         * visitIp :
         */

        private String platform = "mobile";
        private String system = "android";
        private String visitIp = "";
    }
}
