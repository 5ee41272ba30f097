/*
 * Request body pairing a new phone number with the stored user id.
 */
package com.tencent.qcloud.tuicore.bean;

import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.TUIUtils;

public class UpdataPhoneBean {
    private String newPhone;
    /**
     * Read from storage on each construction, and "" when no user id is stored.
     */
    private String userId= ShareUtils.getString(TUIUtils.getAppContext(), ConstantUtil.USER_ID,"");
    public UpdataPhoneBean(String newPhone){
        this.newPhone=newPhone;

    }
}
