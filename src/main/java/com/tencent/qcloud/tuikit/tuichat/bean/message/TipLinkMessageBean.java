package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.util.HashMap;

public class TipLinkMessageBean extends TUIMessageBean {
    private String apply;

    public String getText() {
        return apply;
    }

    @Override
    public String onGetDisplayString() {
        return "[添加好友]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The localized unsupported-message text stays when the JSON fails to parse or "apply" is
        // not text. A parsed map without "apply" sets apply to null, and that null is passed to
        // setExtra.
        apply = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        String customData = new String(v2TIMMessage.getCustomElem().getData());
        Gson gson = new Gson();
        try {
            HashMap hashMap = gson.fromJson(customData, HashMap.class);
            if (hashMap != null) {
                apply = (String) hashMap.get("apply");
            }
        } catch (JsonSyntaxException | ClassCastException e) {
        }
        setExtra(apply);
    }


    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
