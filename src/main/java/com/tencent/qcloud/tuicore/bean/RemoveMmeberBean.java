/*
 * Request payload with three constructors, which fill pushToken, groupId with imUserIds, or
 * tenantId with userId. pushSys is 1 in every instance.
 */
package com.tencent.qcloud.tuicore.bean;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.util.HashSet;

public class RemoveMmeberBean {
    public RemoveMmeberBean( String pushToken) {
        this.pushToken = pushToken;
    }


    public RemoveMmeberBean(String groupId,HashSet<String> imUserIds) {
        this.groupId = groupId;
        this.imUserIds=imUserIds;
    }

    /**
     * A call like new RemoveMmeberBean("g", null) does not compile, since null fits both this
     * String overload and the HashSet one.
     */
    public RemoveMmeberBean(String tenantId, String friendId) {
        this.tenantId = tenantId;
        this.userId = friendId;
    }

    private String tenantId;
    private String groupId;
    private int pushSys=1;
    private String pushToken;
    private HashSet<String> imUserIds;
    /**
     * Field initializers run before each constructor body, so every construction reads userId from
     * ShareUtils first. The (tenantId, friendId) constructor then replaces it with friendId.
     */
    private String userId= ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
}
