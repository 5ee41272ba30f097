// Stand-in for TUIKit's TUIChatService (com.tencent.qcloud.tuikit.tuichat): the chat module's service, with the custom messages the app registers and its open chat screens.
package com.tencent.qcloud.tuikit.tuichat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.BCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MemberCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipLinkMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.BCardMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MemberCardMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TipLinkMessageHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIChatService implements ITUIService {

    /** The chat screens open now, oldest first; each answers to its chat id. */
    private static final List<Activity> openChats = new CopyOnWriteArrayList<>();

    /** The custom messages the app registers with the chat module: businessID, bean, row. */
    private static final String[] BUSINESS_IDS = {"relay-entcard", "relay-memcard", "add_friend"};

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }

    /** "exitChat" closes the open chat screens whose chat id is param's chatId. */
    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if ("exitChat".equals(method)) {
            for (Activity chat : new ArrayList<>(openChats)) {
                if (chat.getIntent().getStringExtra("chatId") != null && chat.getIntent().getStringExtra("chatId").equals(param.get("chatId"))) {
                    chat.finish();
                }
            }
        }
        return null;
    }

    public static void chatOpened(Activity chat) {
        openChats.add(chat);
    }

    public static void chatClosed(Activity chat) {
        openChats.remove(chat);
    }

    /** The businessID of a custom message (the "businessID" of its JSON), else null. */
    public static String businessID(V2TIMMessage message) {
        if (message.getCustomElem() == null) {
            return null;
        }
        try {
            JsonObject json = new Gson().fromJson(new String(message.getCustomElem().getData()), JsonObject.class);
            return json != null && json.has("businessID") ? json.get("businessID").getAsString() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    /** The row kind of a registered custom message (0 and up), else -1. */
    public static int customType(V2TIMMessage message) {
        String businessID = businessID(message);
        for (int i = 0; i < BUSINESS_IDS.length; i++) {
            if (BUSINESS_IDS[i].equals(businessID)) {
                return i;
            }
        }
        return -1;
    }

    /** The message bean of a registered custom message kind, over the message. */
    public static TUIMessageBean customBean(int type, V2TIMMessage message) {
        TUIMessageBean bean = type == 0 ? new BCardMessageBean() : type == 1 ? new MemberCardMessageBean() : new TipLinkMessageBean();
        bean.setV2TIMMessage(message);
        return bean;
    }

    /** The row of a registered custom message kind. */
    public static MessageBaseHolder customHolder(int type, ViewGroup parent) {
        // a row as wide as the list, like the chat's other rows
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (type == 0) {
            return new BCardMessageHolder(row);
        }
        if (type == 1) {
            return new MemberCardMessageHolder(row);
        }
        return new TipLinkMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter_content_tips_link, parent, false));
    }
}
