/*
 * Request payload with three constructors. flag reads 0 unless a constructor taking it is used,
 * and groupIds stays null with the (entId, flag) one. The set is kept by reference.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.HashSet;

public class RemoveFirmBean {
    public RemoveFirmBean(String entId, int flag, HashSet<String> groupIds) {
        this.entId = entId;
        this.flag = flag;
        this.groupIds = groupIds;
    }

    public RemoveFirmBean(String entId, HashSet<String> groupId) {
        this.entId = entId;
        this.groupIds = groupId;
    }

    public RemoveFirmBean(String entId, int flag) {
        this.entId = entId;
        this.flag = flag;
    }

    private String entId;
    private int flag;
    private HashSet<String> groupIds;
}
