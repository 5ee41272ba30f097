/*
 * Carries either a keyword with paging or paging alone for one search request; the other filter
 * fields stay null because neither constructor sets them and there is no setter.
 */
package com.tencent.qcloud.tuicore.bean;

public class ThinkBean {

    /**
     * Created with each instance, so platform and system are always filled, while visitIp stays
     * null.
     */
    private ClientInfoDTOBean clientInfoDTO = new ClientInfoDTOBean();
    private String keyWord;
    private Integer page;
    private Integer pageSize;
    private String sort;
    private String entScaleCode;
    private String entTypeCode;
    private String regTime;
    private String regCapital;
    private String regionCode;
    private String industryCode;
    private String industryClass;
    private String industryChainId;
    private String industryChainNodeId;
    private String circles;


    public ThinkBean(String keyWord, Integer page, Integer pageSize) {
        this.keyWord = keyWord;
        this.page = page;
        this.pageSize = pageSize;
    }
    public ThinkBean(Integer page, Integer pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }


    public static class ClientInfoDTOBean {
        private String visitIp;
        /**
         * platform : mobile
         * system : android
         */

        private String platform = "mobile";
        private String system = "android";


    }
}
