/*
 * The outer class has no members of its own. TagDataBean is an id and name pair that, unlike the
 * reply beans, is set only by its constructor and cannot change afterwards.
 */
package com.tencent.qcloud.tuicore.bean;

public class TagBean {

    public static class TagDataBean {
        private String id;
        private String name;

        public TagDataBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
