/*
 * Request body carrying a groupName and a set of imUserIds, plus tenantId and userId, which
 * ShareUtils.getString reads when each instance is created.
 */
package com.tencent.qcloud.tuicore.bean;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.util.HashSet;

public class CreatePeopleHttpBean {

    public String groupName;
    private HashSet<String> imUserIds;
    /**
     * Evaluated before the constructor body runs, so the value is fixed at construction and later
     * changes under that key are not seen.
     */
    private String tenantId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID, "");
    private String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");

    public CreatePeopleHttpBean(HashSet<String> imUserIds, String groupName) {
        this.imUserIds = imUserIds;
        this.groupName = groupName;
    }

}
