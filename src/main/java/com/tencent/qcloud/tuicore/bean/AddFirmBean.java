/*
 * Bundles search and filter parameters for a company query together with client information. The
 * three constructors set either a keyword with paging, paging only, or entity ids with a set of
 * group ids, and every other field stays null. No getters or setters are declared.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;

public class AddFirmBean {
    public AddFirmBean(String keyWord, Integer page, Integer pageSize) {
        this.keyWord = keyWord;
        this.page = page;
        this.pageSize = pageSize;
    }


    public AddFirmBean(Integer page, Integer pageSize) {
        this.page = page;
        this.pageSize = pageSize;


    }

    public AddFirmBean(String entIds, HashSet<String> groupIds) {
        this.entIds = entIds;
        this.groupIds = groupIds;
    }

    /**
     * Created per instance with platform fixed to mobile and system to android; visitIp is never
     * assigned here and stays null.
     */
    private ClientInfoDTOBean systemClientInfoDTO =new ClientInfoDTOBean();
    private String circles;
    private String entScaleCode;
    private String entTypeCode;
    private String entIds;
    private String industryChainId;
    private String industryChainNodeId;
    private String industryClass;
    private String industryCode;
    private String keyWord;
    private String regCapital;
    private String regTime;
    private String regionCode;
    private String sort;
    private HashSet<String> groupIds;


    private Integer page;

    private Integer pageSize;


    public static class ClientInfoDTOBean {

        private String platform = "mobile";
        private String system = "android";
        private String visitIp;


    }


}
