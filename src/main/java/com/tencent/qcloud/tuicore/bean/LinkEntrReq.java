package com.tencent.qcloud.tuicore.bean;

/**
 * Client information sent under "systemClientInfoDTO": platform, system and the page asked for.
 */
public class LinkEntrReq {
    private String platform;
    private String system;
    private int page;
    private int pageSize;

    public LinkEntrReq(String platform, String system, int page, int pageSize) {
        this.platform = platform;
        this.system = system;
        this.page = page;
        this.pageSize = pageSize;
    }
}
