/*
 * Builds a batch of forward records, each naming a recipient type and id, a content type and the
 * current user's id. Neither class has getters, so values are set only through the constructors.
 */
package com.tencent.qcloud.tuicore.bean;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import java.util.ArrayList;

public class SaveBatchBean {

    private ArrayList<Bean> forwardRecordList;

    public SaveBatchBean(ArrayList<Bean> forwardRecordList) {
        this.forwardRecordList = forwardRecordList;
    }

    public static class Bean {

        private Integer recipientType;
        private String recipientId;
        private Integer forwardContentType;
        /**
         * The initializer runs as each Bean is created, so the user id is read at that moment;
         * later changes to the stored value do not reach existing Beans.
         */
        private String forwardUserId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");

        /**
         * Takes its arguments in the order content type, recipient id, recipient type, which
         * differs from the field order above.
         */
        public Bean(Integer forwardContentType, String recipientId, Integer recipientType) {
            this.forwardContentType = forwardContentType;
            this.recipientId = recipientId;
            this.recipientType = recipientType;
        }
    }
}
