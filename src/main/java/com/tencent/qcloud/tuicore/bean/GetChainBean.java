/*
 * Maps a response carrying suggestion results: a total count, an operate word, a gateway parameter
 * and docs held as an untyped object. Each DocsBean pairs a chain name and label fields with
 * highlight text for the chain and node names. keyword is the only field a caller can change.
 */
package com.tencent.qcloud.tuicore.bean;

public class GetChainBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static class DataBean {

        /**
         * docs is the list of suggestions as the JSON holds it, unparsed: the screens write it
         * back to JSON and read it as a list of DocsBean.
         */
        private Object docs;
        private String gatewayParam;
        private String operateWord;
        /**
         * Boxed, so it stays null if the response omits it; nothing here ties it to the number of
         * docs.
         */
        private Integer total;

        public Object getDocs() {
            return docs;
        }

        public String getGatewayParam() {
            return gatewayParam;
        }

        public String getOperateWord() {
            return operateWord;
        }

        public Integer getTotal() {
            return total;
        }

        public static class DocsBean {

            private String chainName;
            private String id;
            /**
             * Public and also has a setter, so it can be written directly or through setKeyword;
             * no other DocsBean field is writable.
             */
            public String keyword;
            private String label;
            private String labelType;
            private String labelTypeName;
            private HighlightBean highlight;

            public String getChainName() {
                return chainName;
            }

            public String getId() {
                return id;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getLabel() {
                return label;
            }

            public String getLabelType() {
                return labelType;
            }

            public String getLabelTypeName() {
                return labelTypeName;
            }

            /**
             * Null when the entry has no highlight block, so callers check it before calling
             * getChainName or getNodeName.
             */
            public HighlightBean getHighlight() {
                return highlight;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            /**
             * Both highlight fields share the ChainNameBean type, which carries only a text value
             * with no setter.
             */
            public static class HighlightBean {
                private ChainNameBean chainName;
                private ChainNameBean nodeName;

                public ChainNameBean getChainName() {
                    return chainName;
                }

                public ChainNameBean getNodeName() {
                    return nodeName;
                }

                public static class ChainNameBean {

                    private String text;

                    public String getText() {
                        return text;
                    }
                }
            }
        }
    }
}
