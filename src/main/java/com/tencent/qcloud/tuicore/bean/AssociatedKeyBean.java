/*
 * Maps a list of docs, each with a plain label and a highlight object whose own nested label holds
 * display text. Reaching that text takes getHighlight().getLabel().getText(), and any link in that
 * chain may be null.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class AssociatedKeyBean {
    private List<DocsDiscoverMsgData> docs;

    public List<DocsDiscoverMsgData> getDocs() {
        return docs;
    }

    public static class DocsDiscoverMsgData {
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
