/*
 * Read-only holder: a top-level code and msg sit beside a data object whose docs list holds
 * entries, each with a plain label string and a highlight wrapper around a second label object.
 * Nothing here assigns a field, so getters return 0 or null unless the fields are filled from
 * outside, for example by reflection.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class EntAssoListByKeywordBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<DocsBean> docs;

        public List<DocsBean> getDocs() {
            return docs;
        }

        public static class DocsBean {
            private HighlightBean highlight;
            private String label;

            public HighlightBean getHighlight() {
                return highlight;
            }

            public String getLabel() {
                return label;
            }

            public static class HighlightBean {
                private LabelBean label;

                /**
                 * Distinct from DocsBean.getLabel: this returns the nested LabelBean, whose text
                 * may be null.
                 */
                public LabelBean getLabel() {
                    return label;
                }

                public static class LabelBean {
                    private String text;

                    public String getText() {
                        return text;
                    }
                }
            }
        }
    }
}
