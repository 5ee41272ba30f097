// Stand-in for the app's own backend: the IM chat and group calls (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The IM chat and group calls: users as the IM knows them, friends, IM groups with their members
 * (created here, then held by the IM stand-in, which reads them through {@link #imGroup}), group
 * QR codes, reports with their pictures, and the contacts' search. An IM id is the user's id.
 * Tables: "imGroups" (id, name, notice, owner, type "0" for a group of people, "1" for a group of
 * companies, faceUrl, createTime), "imGroupMembers" (groupId, userId, role Owner or Member,
 * nicknameInGroup), "feedbackTypes", "complaints"; the friends, cards and dynamics are
 * ContactApi's tables, read with its helpers.
 */
public final class ImApi {

    /** How many days a group QR code is good for after the day it shows. */
    static final int QR_DAYS = 7;

    private ImApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        for (JsonObject group : store.table("imGroups")) {
            if (Store.text(group, "faceUrl").isEmpty()) {
                group.addProperty("faceUrl", AccountApi.placeholder(store, "group"));
            }
        }
        server.on("selectuserinfo", call -> {
            call.requireUser();
            JsonObject user = store.byId("users", call.param("uid", ""));
            if (user == null) {
                throw new Server.Refusal(400, "用户不存在");
            }
            JsonObject data = Store.pick(user, "id");
            data.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
            data.addProperty("imAccount", Store.text(user, "id"));
            data.addProperty("userAccountId", Store.text(user, "id"));
            data.addProperty("tenantId", Store.text(user, "tenant_id"));
            return Server.ok(data);
        });

        // ---- friends ----
        // One name, two forms: with "Authorization" the friends grouped by the first letter of
        // their name's pinyin (A-Z, then "#"); with "page" (the user id) and "pageSize" (the
        // words), those whose name or remark holds the words, one list. The rows are the
        // contacts' (ContactApi.friendRow).
        server.on("getfriends", call -> {
            JsonObject user = call.requireUser();
            if (call.param("page") != null) {
                String words = call.param("pageSize", "");
                JsonArray found = new JsonArray();
                for (JsonObject friend : ContactApi.friendsOf(store, user)) {
                    JsonObject row = ContactApi.friendRow(store, user, friend);
                    if (Store.text(row, "nickName").contains(words) || Store.text(row, "remark").contains(words)) {
                        row.addProperty("employeeName", Store.text(row, "nickName"));
                        found.add(row);
                    }
                }
                return Server.ok(found);
            }
            return Server.ok(ContactApi.byLetter(ContactApi.friendsOf(store, user), friend -> ContactApi.friendRow(store, user, friend)));
        });
        // The user's contacts ("联系人"), the cards of their card holder ("名片夹"), their group
        // chats ("群聊", by name or members' names) and organisations ("我的组织") that hold the
        // words, one titled section each (none when nothing is found).
        server.on("searchresult", call -> {
            JsonObject user = call.requireUser();
            String userId = Store.text(user, "id");
            String words = call.param("rValue", "").trim();
            JsonArray sections = new JsonArray();
            if (words.isEmpty()) {
                return Server.ok(sections);
            }
            JsonArray contacts = new JsonArray();
            for (JsonObject friend : ContactApi.friendsOf(store, user)) {
                JsonObject row = ContactApi.friendRow(store, user, friend);
                if (Store.text(row, "nickName").contains(words) || Store.text(row, "remark").contains(words)
                        || Store.text(row, "phone").contains(words)) {
                    contacts.add(row);
                }
            }
            JsonArray cards = new JsonArray();
            for (JsonObject held : store.where("cardHolders", "userId", userId)) {
                JsonObject card = store.byId("vcards", Store.text(held, "vcardId"));
                if (card != null && (Store.text(card, "userName") + Store.text(card, "orgName") + Store.text(card, "post")).contains(words)) {
                    JsonObject row = ContactApi.cardRow(card);
                    row.addProperty("orgLogo", "");
                    cards.add(row);
                }
            }
            JsonArray groups = new JsonArray();
            for (JsonObject group : groupsOf(store, userId)) {
                List<String> names = new ArrayList<>();
                for (JsonObject member : store.where("imGroupMembers", "groupId", Store.text(group, "id"))) {
                    String nickname = Store.text(member, "nicknameInGroup");
                    names.add(nickname.isEmpty() ? name(store.byId("users", Store.text(member, "userId"))) : nickname);
                }
                String members = String.join("、", names);
                if (Store.text(group, "name").contains(words) || members.contains(words)) {
                    JsonObject row = Store.pick(group, "id", "name", "type");
                    row.addProperty("groupName", Store.text(group, "name"));
                    row.addProperty("members", members);
                    row.addProperty("avatar", Store.text(group, "faceUrl"));
                    row.addProperty("logoPath", Store.text(group, "faceUrl"));
                    groups.add(row);
                }
            }
            JsonArray orgs = new JsonArray();
            for (JsonElement org : CompanyApi.myOrganisations(store, user)) {
                if (Store.text(org.getAsJsonObject(), "companyName").contains(words) || Store.text(org.getAsJsonObject(), "shortName").contains(words)) {
                    orgs.add(org);
                }
            }
            addSection(sections, "联系人", contacts);
            addSection(sections, "名片夹", cards);
            addSection(sections, "群聊", groups);
            addSection(sections, "我的组织", orgs);
            return Server.ok(sections);
        });

        // The user's organisation (their tenant) with their colleagues (the tenant's other users).
        server.on("getMyOrgListAndCollByUserId", call -> {
            JsonObject user = call.requireUser();
            JsonArray orgs = new JsonArray();
            JsonObject tenant = store.byId("tenants", Store.text(user, "tenant_id"));
            if (tenant != null) {
                JsonObject org = new JsonObject();
                org.addProperty("companyId", Store.text(tenant, "companyId"));
                org.addProperty("companyName", Store.text(tenant, "tenantName"));
                org.addProperty("shortName", Store.text(tenant, "shortFirmName"));
                org.addProperty("logoPath", Store.text(tenant, "tenantLogo"));
                JsonArray children = new JsonArray();
                for (JsonObject colleague : store.where("users", "tenant_id", Store.text(tenant, "id"))) {
                    if (!Store.text(colleague, "id").equals(Store.text(user, "id"))) {
                        JsonObject child = Store.pick(colleague, "post", "sex");
                        child.addProperty("userId", Store.text(colleague, "id"));
                        child.addProperty("avatar", AccountApi.link(Store.text(colleague, "avatar")));
                        child.addProperty("nickName", name(colleague));
                        child.addProperty("userName", name(colleague));
                        child.addProperty("companyName", Store.text(tenant, "tenantName"));
                        child.addProperty("isColleague", 1);
                        child.addProperty("isFriend", isFriend(store, user, Store.text(colleague, "id")) ? 1 : 0);
                        children.add(child);
                    }
                }
                org.add("children", children);
                orgs.add(org);
            }
            return Server.ok(orgs);
        });

        // ---- the user's groups ----
        server.on("selectGroups", call -> {
            JsonObject user = call.requireUser();
            JsonArray rows = new JsonArray();
            for (JsonObject group : groupsOf(store, Store.text(user, "id"))) {
                rows.add(groupRow(store, group, Store.text(user, "id")));
            }
            JsonObject data = new JsonObject();
            data.addProperty("ActionStatus", "OK");
            data.addProperty("ErrorCode", 0);
            data.addProperty("ErrorInfo", "");
            data.addProperty("TotalCount", rows.size());
            data.add("GroupIdList", rows);
            return Server.ok(data);
        });
        // "type" is the group's id; the answer is its type.
        server.on("getGroupChatType", call -> {
            call.requireUser();
            return Server.ok(Store.text(group(store, call.param("type", "")), "type"));
        });
        // New dynamics of friends or groups: each asked one is answered with none (0).
        server.on("imdynamicstatus", call -> {
            call.requireUser();
            JsonArray flags = new JsonArray();
            JsonElement asked = call.json().get("dto");
            if (asked != null && asked.isJsonArray()) {
                for (JsonElement one : asked.getAsJsonArray()) {
                    JsonObject flag = Store.pick(one.getAsJsonObject(), "friendOrGroupId", "type");
                    flag.addProperty("dynamicFlag", 0);
                    flags.add(flag);
                }
            }
            return Server.ok(flags);
        });

        // ---- making groups and their members ----
        // The user and the picked people (at least two) in a new group of people; with no name
        // given, the first members' names make one.
        server.on("creategeneralgroupChat", call -> {
            JsonObject user = call.requireUser();
            Set<String> members = ids(call.json().get("imUserIds"));
            members.remove(Store.text(user, "id"));
            if (members.size() < 2) {
                throw new Server.Refusal(400, "请至少选择两位成员");
            }
            for (String member : members) {
                if (store.byId("users", member) == null) {
                    throw new Server.Refusal(400, "成员不存在");
                }
            }
            String name = call.param("groupName", "").trim();
            if (name.isEmpty()) {
                List<String> names = new ArrayList<>();
                names.add(name(user));
                for (String member : members) {
                    if (names.size() < 3) {
                        names.add(name(store.byId("users", member)));
                    }
                }
                name = String.join("、", names);
            }
            return Server.ok(created(newGroup(store, user, name, "0", members)));
        });
        // The user and the users of the picked companies ("tenantIds") in a new group of
        // companies, named after them.
        server.on("inviteCompanies", call -> {
            JsonObject user = call.requireUser();
            Set<String> tenants = ids(call.json().get("tenantIds"));
            if (tenants.isEmpty()) {
                throw new Server.Refusal(400, "请选择企业");
            }
            List<String> names = new ArrayList<>();
            Set<String> members = new LinkedHashSet<>();
            for (String tenantId : tenants) {
                JsonObject tenant = store.byId("tenants", tenantId);
                if (tenant == null) {
                    throw new Server.Refusal(400, "企业不存在");
                }
                names.add(Store.text(tenant, "shortFirmName"));
                for (JsonObject member : store.where("users", "tenant_id", tenantId)) {
                    members.add(Store.text(member, "id"));
                }
            }
            members.remove(Store.text(user, "id"));
            if (members.isEmpty()) {
                throw new Server.Refusal(400, "所选企业暂无可邀请的成员");
            }
            JsonObject group = newGroup(store, user, String.join("、", names), "1", members);
            return Server.ok(created(group));
        });
        // A group from a monitoring group's organisations: the user, the picked people who need
        // no card ("imUserIds") and those sent one ("strangerImUserIdList"), under the given name.
        server.on("sendsyncGroupBuilding", call -> {
            JsonObject user = call.requireUser();
            Set<String> members = ids(call.json().get("imUserIds"));
            members.addAll(ids(call.json().get("strangerImUserIdList")));
            members.remove(Store.text(user, "id"));
            members.removeIf(id -> store.byId("users", id) == null);
            if (members.isEmpty()) {
                throw new Server.Refusal(400, "请选择成员");
            }
            String name = call.param("groupName", "").trim();
            JsonObject group = newGroup(store, user, name.isEmpty() ? name(user) + "的群聊" : name, "0", members);
            return Server.ok(created(group));
        });
        // The same people added to the user's group "groupId"; those sent a card get the user's
        // cards ("vcardIdList") in their card holder.
        server.on("syncGroupBuilding", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = group(store, call.param("groupId", ""));
            requireMember(store, group, user);
            Set<String> members = ids(call.json().get("imUserIds"));
            Set<String> strangers = ids(call.json().get("strangerImUserIdList"));
            strangers.removeIf(id -> store.byId("users", id) == null);
            members.addAll(strangers);
            members.removeIf(id -> store.byId("users", id) == null);
            if (members.isEmpty()) {
                throw new Server.Refusal(400, "请选择成员");
            }
            Set<String> cards = ids(call.json().get("vcardIdList"));
            for (String card : cards) {
                store.owned("vcards", card, user, "名片不存在");
            }
            for (String stranger : strangers) {
                for (String card : cards) {
                    CardApi.keep(store, stranger, card);
                }
            }
            for (String member : members) {
                addMember(store, group, member, "Member");
            }
            return Server.ok(created(group));
        });
        server.on("inviteFriendsAndColleague", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = group(store, call.param("groupId", ""));
            requireMember(store, group, user);
            Set<String> users = ids(call.json().get("users"));
            if (users.isEmpty()) {
                throw new Server.Refusal(400, "请选择成员");
            }
            for (String member : users) {
                if (store.byId("users", member) == null) {
                    throw new Server.Refusal(400, "成员不存在");
                }
            }
            for (String member : users) {
                addMember(store, group, member, "Member");
            }
            return Server.ok(null);
        });

        // ---- members and settings ----
        // "targetId" is the group's id.
        server.on("selectGroupMembers", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = group(store, call.param("targetId", ""));
            requireMember(store, group, user);
            return Server.ok(members(store, group, user, ""));
        });
        // The words come as "pageNo".
        server.on("searchGroupMembers", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = group(store, call.param("groupId", ""));
            requireMember(store, group, user);
            return Server.ok(members(store, group, user, call.param("pageNo", "").trim()));
        });
        // The fields sent (not null) change: the name, the notice ("groupAnnouncement").
        server.on("modifyGroupBase", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = group(store, call.param("groupId", ""));
            requireMember(store, group, user);
            JsonObject body = call.json();
            if (body.has("groupName")) {
                String name = call.param("groupName", "").trim();
                if (name.isEmpty()) {
                    throw new Server.Refusal(400, "群名称不能为空");
                }
                group.addProperty("name", name);
            }
            if (body.has("groupAnnouncement")) {
                String notice = call.param("groupAnnouncement", "").trim();
                if (notice.isEmpty()) {
                    throw new Server.Refusal(400, "群公告不能为空");
                }
                group.addProperty("notice", notice);
            }
            return okMsg("修改成功");
        });
        // The user's own nickname in the group.
        server.on("modifyGroupNickname", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = group(store, call.param("groupId", ""));
            JsonObject member = requireMember(store, group, user);
            String nickname = call.param("nicknameInGroup", "").trim();
            if (nickname.isEmpty()) {
                throw new Server.Refusal(400, "昵称不能为空");
            }
            member.addProperty("nicknameInGroup", nickname);
            return okMsg("修改成功");
        });
        // Only the owner removes members, never the owner.
        server.on("deleteGroupMember", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = group(store, call.param("groupId", ""));
            requireOwner(group, user);
            Set<String> removed = ids(call.json().get("imUserIds"));
            if (removed.isEmpty()) {
                throw new Server.Refusal(400, "请选择成员");
            }
            for (String member : removed) {
                if (!member.equals(Store.text(group, "owner"))) {
                    deleteMember(store, group, member);
                }
            }
            return okMsg("移出成功");
        });
        // The group ("GroupId") without the member ("QuitAccount", the user); the owner dissolves
        // the group instead.
        server.on("quitChat", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = group(store, call.param("GroupId", ""));
            requireMember(store, group, user);
            if (Store.text(group, "owner").equals(Store.text(user, "id"))) {
                throw new Server.Refusal(400, "群主不能退出群聊，请解散群聊");
            }
            deleteMember(store, group, Store.text(user, "id"));
            return okMsg("已退出群聊");
        });
        // The group ("userId") dissolved by its owner, or by its last member.
        server.on("destroy", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = group(store, call.param("userId", ""));
            requireMember(store, group, user);
            if (!Store.text(group, "owner").equals(Store.text(user, "id"))
                    && store.where("imGroupMembers", "groupId", Store.text(group, "id")).size() > 1) {
                throw new Server.Refusal(400, "只有群主可以解散群聊");
            }
            store.delete("imGroupMembers", "groupId", Store.text(group, "id"));
            store.delete("imGroups", "id", Store.text(group, "id"));
            return okMsg("群聊已解散");
        });

        // ---- group QR codes: "code" is the group, "deadline" the day the code shows ----
        // Sent as exp (the day), random (the group), userId.
        server.on("verifyGroupQRCode", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = qrGroup(store, call.param("random", ""), call.param("exp", ""));
            int people = store.where("imGroupMembers", "groupId", Store.text(group, "id")).size();
            JsonObject data = new JsonObject();
            data.addProperty("groupName", Store.text(group, "name"));
            data.addProperty("avator", Store.text(group, "faceUrl"));
            data.addProperty("peopleNum", "(" + people + "人)");
            if (member(store, group, Store.text(user, "id")) != null) {
                JsonObject answer = Server.ok(data);
                answer.addProperty("code", 13012);
                answer.addProperty("msg", "你已在该群聊中");
                return answer;
            }
            return Server.ok(data);
        });
        // Sent as userUid (the day), qrcode (the group), scanFlag.
        server.on("scanCodeIntoGroup", call -> {
            JsonObject user = call.requireUser();
            JsonObject group;
            try {
                group = qrGroup(store, call.param("qrcode", ""), call.param("userUid", ""));
            } catch (Server.Refusal refusal) {
                throw new Server.Refusal(13011, refusal.getMessage());
            }
            boolean existing = member(store, group, Store.text(user, "id")) != null;
            addMember(store, group, Store.text(user, "id"), "Member");
            JsonObject data = new JsonObject();
            data.addProperty("ActionStatus", "OK");
            data.addProperty("ErrorInfo", "");
            data.addProperty("existing", existing);
            data.addProperty("groupId", Store.text(group, "id"));
            return Server.ok(data);
        });

        // ---- reports ----
        // Each file part "files" kept and served back.
        server.on("publicFiles", call -> {
            call.requireUser();
            List<Call.Part> files = call.files();
            if (files.isEmpty()) {
                throw new Server.Refusal(400, "请选择文件");
            }
            JsonArray links = new JsonArray();
            for (Call.Part file : files) {
                JsonObject link = new JsonObject();
                link.addProperty("link", store.saveFile(file.contentType, file.bytes));
                link.addProperty("name", file.fileName);
                links.add(link);
            }
            return Server.ok(links);
        });
        // A report of a user (tipType 1) or a group (2): its type, at least ten characters, the
        // pictures' links if any.
        server.on("complaintUserGroup", call -> {
            JsonObject user = call.requireUser();
            String remark = call.param("remark", "").trim();
            int tipType = call.intParam("tipType", 0);
            String account = call.param("tipAccount", "");
            if (remark.length() < 10) {
                throw new Server.Refusal(400, "反馈内容不可少于10个字");
            }
            if (tipType == 1 ? store.byId("users", account) == null : tipType != 2 || store.byId("imGroups", account) == null) {
                throw new Server.Refusal(400, "举报对象不存在");
            }
            JsonObject complaint = Store.pick(call.json(), "tipAccount", "tipNickName", "tipType", "type", "remark", "contactInfo", "imgUrls");
            complaint.addProperty("userId", Store.text(user, "id"));
            store.insert("complaints", complaint);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("msg", "举报成功");
            return answer;
        });
    }

    // ---- for the IM stand-in (com.tencent.imsdk.v2), which holds what this backend imports ----

    /** The server running in this process, or null. */
    public static Object backend() {
        return Server.get();
    }

    /** A group as this backend imported it into the IM: name, notice, owner, faceUrl, members; null if unknown. */
    public static JsonObject imGroup(String groupId) {
        Server server = Server.get();
        JsonObject group = server == null ? null : server.store.byId("imGroups", groupId);
        if (group == null) {
            return null;
        }
        JsonObject imported = Store.pick(group, "name", "notice", "owner", "faceUrl");
        JsonArray members = new JsonArray();
        for (JsonObject member : server.store.where("imGroupMembers", "groupId", groupId)) {
            members.add(Store.text(member, "userId"));
        }
        imported.add("members", members);
        return imported;
    }

    /** A user's IM profile as this backend imported it: name, avatar; null if unknown. */
    public static JsonObject imProfile(String userId) {
        Server server = Server.get();
        JsonObject user = server == null ? null : server.store.byId("users", userId);
        if (user == null) {
            return null;
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("name", name(user));
        profile.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
        return profile;
    }

    // ---- helpers ----

    static String name(JsonObject user) {
        String nick = Store.text(user, "nick_name");
        return nick.isEmpty() ? Store.text(user, "name") : nick;
    }

    static boolean isFriend(Store store, JsonObject user, String otherId) {
        for (JsonObject link : store.where("friends", "userId", Store.text(user, "id"))) {
            if (Store.text(link, "friendId").equals(otherId)) {
                return true;
            }
        }
        return false;
    }

    private static void addSection(JsonArray sections, String title, JsonArray rows) {
        if (rows.size() > 0) {
            JsonObject section = new JsonObject();
            section.addProperty("title", title);
            section.add("data", rows);
            sections.add(section);
        }
    }

    /** The groups the user is a member of, oldest first. */
    static List<JsonObject> groupsOf(Store store, String userId) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject member : store.where("imGroupMembers", "userId", userId)) {
            JsonObject group = store.byId("imGroups", Store.text(member, "groupId"));
            if (group != null) {
                groups.add(group);
            }
        }
        return groups;
    }

    static JsonObject group(Store store, String id) {
        JsonObject group = store.byId("imGroups", id);
        if (group == null) {
            throw new Server.Refusal(400, "群聊不存在或已解散");
        }
        return group;
    }

    static JsonObject member(Store store, JsonObject group, String userId) {
        for (JsonObject member : store.where("imGroupMembers", "groupId", Store.text(group, "id"))) {
            if (Store.text(member, "userId").equals(userId)) {
                return member;
            }
        }
        return null;
    }

    static JsonObject requireMember(Store store, JsonObject group, JsonObject user) {
        JsonObject member = member(store, group, Store.text(user, "id"));
        if (member == null) {
            throw new Server.Refusal(400, "你不在该群聊中");
        }
        return member;
    }

    static void requireOwner(JsonObject group, JsonObject user) {
        if (!Store.text(group, "owner").equals(Store.text(user, "id"))) {
            throw new Server.Refusal(400, "只有群主可以操作");
        }
    }

    /** A new group owned by the user, with the members. */
    static JsonObject newGroup(Store store, JsonObject owner, String name, String type, Set<String> members) {
        JsonObject group = new JsonObject();
        group.addProperty("id", "g-" + store.newId());
        group.addProperty("name", name);
        group.addProperty("notice", "");
        group.addProperty("owner", Store.text(owner, "id"));
        group.addProperty("type", type);
        group.addProperty("faceUrl", AccountApi.placeholder(store, "group"));
        group.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000));
        store.insert("imGroups", group);
        addMember(store, group, Store.text(owner, "id"), "Owner");
        for (String member : members) {
            addMember(store, group, member, "Member");
        }
        return group;
    }

    static void addMember(Store store, JsonObject group, String userId, String role) {
        if (member(store, group, userId) == null) {
            JsonObject member = new JsonObject();
            member.addProperty("groupId", Store.text(group, "id"));
            member.addProperty("userId", userId);
            member.addProperty("role", role);
            member.addProperty("nicknameInGroup", "");
            store.insert("imGroupMembers", member);
        }
    }

    static void deleteMember(Store store, JsonObject group, String userId) {
        store.table("imGroupMembers").removeIf(member -> Store.text(member, "groupId").equals(Store.text(group, "id"))
                && Store.text(member, "userId").equals(userId));
    }

    /** A group in the shape of the group lists (Tencent IM's field names). */
    static JsonObject groupRow(Store store, JsonObject group, String userId) {
        JsonObject row = new JsonObject();
        row.addProperty("GroupId", Store.text(group, "id"));
        row.addProperty("Name", Store.text(group, "name"));
        row.addProperty("Type", Store.text(group, "type"));
        row.addProperty("Group_Chat_Type", Integer.parseInt(Store.text(group, "type")));
        row.addProperty("FaceUrl", Store.text(group, "faceUrl"));
        row.addProperty("Owner_Account", Store.text(group, "owner"));
        row.addProperty("Notification", Store.text(group, "notice"));
        row.addProperty("CreateTime", Store.text(group, "createTime"));
        row.addProperty("MemberNum", store.where("imGroupMembers", "groupId", Store.text(group, "id")).size());
        row.addProperty("MaxMemberNum", 2000);
        // 1: another member has dynamics (ContactApi's), 2: none
        boolean news = false;
        for (JsonObject member : store.where("imGroupMembers", "groupId", Store.text(group, "id"))) {
            news |= !Store.text(member, "userId").equals(userId) && !ContactApi.dynamicsOf(store, Store.text(member, "userId")).isEmpty();
        }
        row.addProperty("dynamicFlag", news ? 1 : 2);
        JsonObject self = new JsonObject();
        JsonObject member = member(store, group, userId);
        self.addProperty("Role", member == null ? "" : Store.text(member, "role"));
        row.add("SelfInfo", self);
        return row;
    }

    /** The group's members, the owner first, those whose names hold the words. */
    static JsonArray members(Store store, JsonObject group, JsonObject asker, String words) {
        JsonArray rows = new JsonArray();
        List<JsonObject> members = new ArrayList<>(store.where("imGroupMembers", "groupId", Store.text(group, "id")));
        members.sort((a, b) -> Boolean.compare(!"Owner".equals(Store.text(a, "role")), !"Owner".equals(Store.text(b, "role"))));
        int sort = 0;
        for (JsonObject member : members) {
            JsonObject user = store.byId("users", Store.text(member, "userId"));
            if (user == null) {
                continue;
            }
            JsonObject link = null;
            for (JsonObject friend : store.where("friends", "userId", Store.text(asker, "id"))) {
                if (Store.text(friend, "friendId").equals(Store.text(user, "id"))) {
                    link = friend;
                }
            }
            String remark = link == null ? "" : Store.text(link, "remark");
            String nickname = Store.text(member, "nicknameInGroup");
            if (!words.isEmpty() && !name(user).contains(words) && !nickname.contains(words) && !remark.contains(words)) {
                continue;
            }
            JsonObject row = new JsonObject();
            String id = Store.text(user, "id");
            row.addProperty("id", Store.text(member, "id"));
            row.addProperty("userId", id);
            row.addProperty("imUserId", id);
            row.addProperty("imAccount", id);
            row.addProperty("userAccountId", id);
            row.addProperty("Member_Account", id);
            row.addProperty("nickName", name(user));
            row.addProperty("nicknameInGroup", nickname);
            row.addProperty("friendRemark", remark);
            row.addProperty("Role", Store.text(member, "role"));
            row.addProperty("groupId", Store.text(group, "id"));
            row.addProperty("groupOwnerId", Store.text(group, "owner"));
            row.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
            row.addProperty("sex", user.has("sex") ? user.get("sex").getAsInt() : 0);
            row.addProperty("positionName", Store.text(user, "post"));
            row.addProperty("tenantId", Store.text(user, "tenant_id"));
            JsonObject tenant = store.byId("tenants", Store.text(user, "tenant_id"));
            row.addProperty("organizationName", tenant == null ? "" : Store.text(tenant, "tenantName"));
            row.addProperty("tenantShortName", tenant == null ? "" : Store.text(tenant, "shortFirmName"));
            row.addProperty("isFriend", link == null ? 0 : 1);
            row.addProperty("isAttention", ContactApi.attention(store, Store.text(asker, "id"), id) == null ? "0" : "1");
            JsonObject card = CardApi.defaultCard(store, id);
            row.addProperty("elecCardId", card == null ? "" : Store.text(card, "id"));
            row.addProperty("isColleague", !Store.text(user, "tenant_id").isEmpty()
                    && Store.text(user, "tenant_id").equals(Store.text(asker, "tenant_id")) ? 1 : 0);
            row.addProperty("sort", sort++);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The group of a QR code shown on the given day ("yyyy-MM-dd"); a code is good for
     * {@link #QR_DAYS} days after it. Refused: 13013 out of date, 13014 no such group.
     */
    static JsonObject qrGroup(Store store, String groupId, String day) {
        LocalDate shown;
        try {
            shown = LocalDate.parse(day);
        } catch (DateTimeParseException e) {
            throw new Server.Refusal(13013, "该二维码已失效");
        }
        if (LocalDate.now().isAfter(shown.plusDays(QR_DAYS)) || shown.isAfter(LocalDate.now())) {
            throw new Server.Refusal(13013, "该二维码已失效");
        }
        JsonObject group = store.byId("imGroups", groupId);
        if (group == null) {
            throw new Server.Refusal(13014, "该群聊已解散");
        }
        return group;
    }

    /** The ids in a JSON array (absent: none). */
    static Set<String> ids(JsonElement array) {
        Set<String> ids = new LinkedHashSet<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement id : array.getAsJsonArray()) {
                if (!id.isJsonNull() && !id.getAsString().isEmpty()) {
                    ids.add(id.getAsString());
                }
            }
        }
        return ids;
    }

    /** A group as the calls that make one answer it. */
    static JsonObject created(JsonObject group) {
        JsonObject data = new JsonObject();
        data.addProperty("groupId", Store.text(group, "id"));
        data.addProperty("groupName", Store.text(group, "name"));
        data.addProperty("groupType", Store.text(group, "type"));
        return data;
    }

    static JsonObject okMsg(String msg) {
        JsonObject answer = Server.ok(null);
        answer.addProperty("msg", msg);
        return answer;
    }
}
