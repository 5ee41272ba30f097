/*
 * Reply shared by syncGroupBuilding and sendsyncGroupBuilding. Both calls parse into this one
 * shape, whose data names a single group by id, name and type.
 */
package com.tencent.qcloud.tuicore.bean;

public class SyncGroupBuilingBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored object itself. A reply with no data key leaves this null, so callers must
     * check it before reading groupId.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String groupId;
        private String groupName;
        private String groupType;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupType() {
            return groupType;
        }
    }
}
