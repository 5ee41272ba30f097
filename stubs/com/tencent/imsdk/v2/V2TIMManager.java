// Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2): an in-memory IM for the run, with callbacks on the main Looper.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import server.ImApi;

/**
 * Keeps, for the run: the logged-in user; each user's conversations with their messages, unread
 * counts and pins; groups with their info and members; receive options; friend remarks. The groups
 * and profiles the app's backend imports into the IM (the stand-in server beside it, when it runs
 * in this process) are read from it, as the IM service would hold them; a new backend starts the
 * IM afresh.
 */
public class V2TIMManager {

    static final String C2C_PREFIX = "c2c_";
    static final String GROUP_PREFIX = "group_";

    static final int ERR_INVALID_CONVERSATION = 6004;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager(this);
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);

    private final AtomicLong messageSeq = new AtomicLong();

    private boolean initialized;
    private String loginUser;
    /** The backend whose groups and profiles this IM holds; null when none runs in this process. */
    private Object backend;

    /** Per user: conversation id to conversation. */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** Group id to its info (shared fields) and members. */
    private final Map<String, Group> groups = new HashMap<>();
    /** Per user: the other user or the group id to the receive option. */
    private final Map<String, Map<String, Integer>> c2cReceiveOpts = new HashMap<>();
    private final Map<String, Map<String, Integer>> groupReceiveOpts = new HashMap<>();
    /** Per user: friend to remark. */
    final Map<String, Map<String, String>> friendRemarks = new HashMap<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.friendshipManager;
    }

    /** An app id of 0 or less is not a valid one: the SDK stays uninitialized. */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (ImApi.backend() != backend) {
            backend = ImApi.backend();
            conversations.clear();
            groups.clear();
            c2cReceiveOpts.clear();
            groupReceiveOpts.clear();
            friendRemarks.clear();
        }
        initialized = sdkAppID > 0;
        return initialized;
    }

    public synchronized void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        long total;
        synchronized (this) {
            if (!initialized) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (userID == null || userID.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "invalid userID");
                return;
            }
            loginUser = userID;
            total = totalUnread(userID);
        }
        succeed(callback);
        notifyTotalUnread(total);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        succeed(callback);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(textMessage(text), userID, null, false, null, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(textMessage(text), null, groupID, false, null, callback);
    }

    private V2TIMMessage textMessage(String text) {
        V2TIMMessage message = newMessage();
        message.text = text;
        return message;
    }

    // ---- state shared by the managers ----

    synchronized V2TIMMessage newMessage() {
        V2TIMMessage message = new V2TIMMessage();
        message.sender = loginUser;
        return message;
    }

    /** The logged-in user, or null after failing the callback (a V2TIMCallback or a V2TIMValueCallback). */
    synchronized String requireLogin(Object callback) {
        if (loginUser == null) {
            if (callback instanceof V2TIMCallback) {
                fail((V2TIMCallback) callback, ERR_SDK_NOT_LOGGED_IN, "sdk not login");
            } else {
                fail((V2TIMValueCallback<?>) callback, ERR_SDK_NOT_LOGGED_IN, "sdk not login");
            }
        }
        return loginUser;
    }

    /**
     * Delivers the message to the sender's conversation and to each receiver's (the other user, or
     * every member of the group, which the sender joins). Online-only messages are not kept.
     */
    String send(V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly,
                V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (this) {
            String sender = requireLogin(callback);
            if (sender == null) {
                return null;
            }
            if ((groupID == null || groupID.isEmpty()) && (receiver == null || receiver.isEmpty())) {
                fail(callback, ERR_INVALID_PARAMETERS, "receiver and groupID are both empty");
                return null;
            }
            message.msgID = sender + "-" + messageSeq.incrementAndGet();
            message.sender = sender;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.offlinePushInfo = offlinePushInfo;
            Set<String> recipients = new LinkedHashSet<>();
            if (groupID != null && !groupID.isEmpty()) {
                Group group = group(groupID, sender);
                if (group.imported && !group.members.contains(sender)) {
                    fail(callback, ERR_NOT_GROUP_MEMBER, "not a group member");
                    return null;
                }
                message.groupID = groupID;
                group.members.add(sender);
                recipients.addAll(group.members);
            } else {
                message.userID = receiver;
                recipients.add(sender);
                recipients.add(receiver);
            }
            if (!onlineUserOnly) {
                for (String user : recipients) {
                    boolean own = user.equals(sender);
                    String conversationID;
                    int receiveOpt;
                    if (message.groupID != null) {
                        conversationID = GROUP_PREFIX + groupID;
                        receiveOpt = groupReceiveOpt(user, groupID);
                    } else {
                        String other = own ? receiver : sender;
                        conversationID = C2C_PREFIX + other;
                        receiveOpt = c2cReceiveOpt(user, other);
                    }
                    if (!own && receiveOpt == 1) {
                        continue;
                    }
                    V2TIMConversation conversation = conversation(user, conversationID, true);
                    conversation.messages.add(message);
                    if (!message.excludedFromLastMessage) {
                        conversation.lastMessage = message;
                    }
                    if (!own && !message.excludedFromUnreadCount) {
                        conversation.unreadCount++;
                    }
                }
            }
        }
        succeed(callback, message);
        return message.msgID;
    }

    synchronized V2TIMConversation conversation(String user, String conversationID, boolean create) {
        Map<String, V2TIMConversation> own = conversations.get(user);
        if (own == null) {
            if (!create) {
                return null;
            }
            own = new HashMap<>();
            conversations.put(user, own);
        }
        V2TIMConversation conversation = own.get(conversationID);
        if (conversation == null && create) {
            conversation = new V2TIMConversation(conversationID);
            own.put(conversationID, conversation);
        }
        return conversation;
    }

    synchronized V2TIMConversation removeConversation(String user, String conversationID) {
        Map<String, V2TIMConversation> own = conversations.get(user);
        return own == null ? null : own.remove(conversationID);
    }

    synchronized long totalUnread(String user) {
        long total = 0;
        Map<String, V2TIMConversation> own = conversations.get(user);
        if (own != null) {
            for (V2TIMConversation conversation : own.values()) {
                total += conversation.unreadCount;
            }
        }
        return total;
    }

    void notifyTotalUnread(long total) {
        post(() -> {
            for (V2TIMConversationListener listener : conversationListeners) {
                listener.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    /**
     * A group the app's backend created holds that backend's owner and members, and its name,
     * notice and face until the app changes them here; another group first used by a message gets
     * its sender as owner.
     */
    synchronized Group group(String groupID, String firstSender) {
        Group group = groups.get(groupID);
        if (group == null) {
            group = new Group(groupID);
            group.info.owner = firstSender;
            groups.put(groupID, group);
        }
        JsonObject imported = ImApi.imGroup(groupID);
        if (imported != null) {
            group.imported = true;
            group.info.owner = imported.get("owner").getAsString();
            if (group.info.groupName == null) {
                group.info.groupName = imported.get("name").getAsString();
                group.info.notification = imported.get("notice").getAsString();
                group.info.faceUrl = imported.get("faceUrl").getAsString();
            }
            group.members.clear();
            for (JsonElement member : imported.getAsJsonArray("members")) {
                group.members.add(member.getAsString());
            }
        }
        return group;
    }

    /** The name a conversation shows: the group's name, or the friend remark, else the user's name, else the id. */
    synchronized String showName(String user, V2TIMConversation conversation) {
        if (conversation.type == V2TIMConversation.V2TIM_GROUP) {
            return group(conversation.getGroupID(), null).info.getGroupName();
        }
        String other = conversation.getUserID();
        Map<String, String> remarks = friendRemarks.get(user);
        if (remarks != null && remarks.get(other) != null && !remarks.get(other).isEmpty()) {
            return remarks.get(other);
        }
        JsonObject profile = ImApi.imProfile(other);
        return profile != null ? profile.get("name").getAsString() : other;
    }

    /** The user's conversations, in no set order. */
    synchronized List<V2TIMConversation> conversations(String user) {
        Map<String, V2TIMConversation> own = conversations.get(user);
        return own == null ? new ArrayList<>() : new ArrayList<>(own.values());
    }

    synchronized int c2cReceiveOpt(String user, String other) {
        return option(c2cReceiveOpts, user, other);
    }

    synchronized void setC2cReceiveOpt(String user, String other, int opt) {
        options(c2cReceiveOpts, user).put(other, opt);
    }

    synchronized int groupReceiveOpt(String user, String groupID) {
        return option(groupReceiveOpts, user, groupID);
    }

    synchronized void setGroupReceiveOpt(String user, String groupID, int opt) {
        options(groupReceiveOpts, user).put(groupID, opt);
    }

    private static int option(Map<String, Map<String, Integer>> all, String user, String key) {
        Map<String, Integer> own = all.get(user);
        Integer opt = own == null ? null : own.get(key);
        return opt == null ? 0 : opt;
    }

    private static Map<String, Integer> options(Map<String, Map<String, Integer>> all, String user) {
        Map<String, Integer> own = all.get(user);
        if (own == null) {
            own = new HashMap<>();
            all.put(user, own);
        }
        return own;
    }

    static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Set<String> members = new LinkedHashSet<>();
        /** Whether the app's backend created it (its members are the backend's). */
        boolean imported;

        Group(String groupID) {
            info.groupID = groupID;
        }
    }

    // ---- callbacks, on the main thread as the SDK delivers them ----

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }
}
