/*
 * Nested empty classes only; they hold no fields or methods.
 */
package com.tencent.qcloud.tuicore.bean;

public class NowTypeBean {

    public static class DataBean {

        public static class ChildrenBean {
        }
    }
}
