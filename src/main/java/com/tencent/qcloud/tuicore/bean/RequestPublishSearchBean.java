/*
 * A search request filled through setters: a keyword, page and pageSize, and a nested client
 * object with a user id and a group id. No getters exist, so the fields can only be read by
 * reflection.
 */
package com.tencent.qcloud.tuicore.bean;

public class RequestPublishSearchBean {
    private ClientInfoDTOBean clientInfoDTO;
    private String keyWord;
    private int page;
    private int pageSize;

    public RequestPublishSearchBean() {
    }

    public void setClientInfoDTO(ClientInfoDTOBean clientInfoDTO) {
        this.clientInfoDTO = clientInfoDTO;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public static class ClientInfoDTOBean {
        private String userId;
        private String groupId;

        /**
         * The only place userId and groupId are set; this class offers no way to change them
         * afterwards.
         */
        public ClientInfoDTOBean(String userId, String groupId) {
            this.userId = userId;
            this.groupId = groupId;
        }
    }
}
