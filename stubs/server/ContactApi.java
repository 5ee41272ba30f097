// Stand-in for the app's own backend: the contacts and friends calls (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Friends (both sides hold a record: "friends" {userId, friendId, remark, addSource, createTime}),
 * friend requests ("friendApplies" {applyImUserId, respImUserId, applyStatus, ...}), follows of
 * people ("attentions" {userId, attentionUserId, createTime}), invitations to group chats
 * ("groupInvites") and people's dynamics ("userDynamics"). The cards ("vcards") and the cards a
 * user keeps ("cardHolders" {userId, vcardId}) are CardApi's, read with its helpers; the follows
 * of companies are CompanyApi's ("follows", one per follow group); the group chats and their
 * members are ImApi's ("imGroups", "imGroupMembers"), which also answers the friend list, the
 * search and the group lists with the helpers here. Colleagues are the other users of one's tenant.
 * A user's IM account is their user id. The app sends several calls' values in the order its
 * callers pass them, under the parameter names the call was written with; each handler says
 * which name carries what.
 */
final class ContactApi {

    /** How many friends a user may have; a request or an accept beyond it is refused with "10-2". */
    static final int FRIEND_LIMIT = 3000;
    /** The message of the friend-limit refusal, which the callers compare. */
    static final String FRIEND_LIMIT_REACHED = "10-2";

    /** applyStatus of a friend request and of a group invitation (a refused one is removed). */
    static final int ACCEPTED = 1;
    static final int PENDING = 2;

    private ContactApi() {
    }

    static void register(Server server) {
        Store store = server.store;

        // The news dots of the contacts screen and the requests not yet seen.
        server.on("getaddresDynmaicFlags", call -> {
            JsonObject user = call.requireUser();
            String userId = Store.text(user, "id");
            JsonObject data = new JsonObject();
            JsonArray applicants = new JsonArray();
            for (JsonObject apply : store.where("friendApplies", "respImUserId", userId)) {
                if (apply.get("applyStatus").getAsInt() == PENDING && !apply.get("read").getAsBoolean()) {
                    JsonObject applicant = store.byId("users", Store.text(apply, "applyImUserId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("avatar", AccountApi.link(Store.text(applicant, "avatar")));
                    row.addProperty("nickName", Store.text(applicant, "nick_name"));
                    applicants.add(row);
                }
            }
            data.addProperty("newApplyUnreadCount", applicants.size());
            data.add("newApplyUserList", applicants);
            data.addProperty("dynaDynamicFlag", unseenDynamics(store, user) ? 1 : 0);
            // The letters, the assistant, followed organisations and groups keep their news elsewhere.
            data.addProperty("lingxiaoxiDynamicFlag", 0);
            data.addProperty("letterDynamicFlag", 0);
            data.addProperty("orgDynamicFlag", 0);
            data.addProperty("groupDynamicFlag", 0);
            return Server.ok(data);
        });

        server.on("setApplyRecAsRead", call -> {
            JsonObject user = call.requireUser();
            for (JsonObject apply : store.where("friendApplies", "respImUserId", Store.text(user, "id"))) {
                apply.addProperty("read", true);
            }
            return Server.ok(null);
        });

        // Friend requests I sent and received, newest first. Sent as (ID, page, size): the page
        // under "pageNum", the size under "pageSize".
        server.on("selectFriendApply", call -> {
            JsonObject user = call.requireUser();
            String userId = Store.text(user, "id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject apply : store.table("friendApplies")) {
                if (userId.equals(Store.text(apply, "applyImUserId")) || userId.equals(Store.text(apply, "respImUserId"))) {
                    mine.add(apply);
                }
            }
            mine.sort(Comparator.comparing((JsonObject apply) -> Store.text(apply, "createTime")).reversed());
            int current = call.intParam("pageNum", 1);
            int size = call.intParam("pageSize", 10);
            JsonArray records = new JsonArray();
            for (JsonObject apply : Server.page(mine, current, size)) {
                records.add(applyRow(store, user, apply));
            }
            return Server.ok(pageOf(records, mine.size(), current, size));
        });

        // Company names that hold the typed words, for the suggestion list.
        server.on("getEntAssoListByKeywords", call -> {
            call.requireUser();
            String words = call.param("keyWords", "").trim();
            JsonArray docs = new JsonArray();
            for (JsonObject company : store.table("companies")) {
                String name = Store.text(company, "companyName");
                if (!words.isEmpty() && name.contains(words)) {
                    docs.add(labelDoc(name, words));
                }
            }
            JsonObject data = new JsonObject();
            data.add("docs", docs);
            return Server.ok(data);
        });

        // Organisations whose name holds the keyword, each with its people and how I stand with
        // them. Sent as (page, size, my ID, keyword): the page under "rValue", the size under
        // "city", the keyword under "pageSize".
        server.on("searchent", call -> {
            JsonObject user = call.requireUser();
            String keyword = call.param("pageSize", "").trim();
            if (keyword.isEmpty()) {
                throw new Server.Refusal(400, "请输入关键字");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject company : store.table("companies")) {
                if (Store.text(company, "companyName").contains(keyword)) {
                    found.add(company);
                }
            }
            int current = call.intParam("rValue", 1);
            int size = call.intParam("city", 10);
            JsonArray records = new JsonArray();
            for (JsonObject company : Server.page(found, current, size)) {
                records.add(companyRow(store, user, company));
            }
            return Server.ok(pageOf(records, found.size(), current, size));
        });

        // People whose name or phone holds the keyword (not me), with how I stand with them.
        // Sent as (page, size, admin flag, keyword, my id): the page under "rValue", the size
        // under "isSellEnt", the keyword under "pageNo".
        server.on("searchperson", call -> {
            JsonObject user = call.requireUser();
            String keyword = call.param("pageNo", "").trim();
            if (keyword.isEmpty()) {
                throw new Server.Refusal(400, "请输入关键字");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject other : store.table("users")) {
                if (!Store.text(other, "id").equals(Store.text(user, "id"))
                        && (Store.text(other, "nick_name").contains(keyword) || Store.text(other, "name").contains(keyword)
                        || Store.text(other, "phone").equals(keyword))) {
                    found.add(other);
                }
            }
            int current = call.intParam("rValue", 1);
            int size = call.intParam("isSellEnt", 10);
            JsonArray records = new JsonArray();
            for (JsonObject other : Server.page(found, current, size)) {
                JsonObject row = Store.pick(userVO(store, user, other), "id", "imAccount", "userAccountId", "nickName",
                        "realName", "avatar", "sex", "positionName", "organizationName");
                row.addProperty("status", relation(store, Store.text(user, "id"), Store.text(other, "id")));
                records.add(row);
            }
            return Server.ok(pageOf(records, found.size(), current, size));
        });

        // The people of an organisation ("entId": a company or a tenant) whose name holds the text
        // ("name"), not me, as I stand with them; the page "pageNo", its size "pageSize".
        server.on("searchEntMembers", call -> {
            JsonObject user = call.requireUser();
            String org = call.param("entId", "");
            String text = call.param("name", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject member : membersOf(store, org)) {
                if (!Store.text(member, "id").equals(Store.text(user, "id"))
                        && (Store.text(member, "nick_name") + " " + Store.text(member, "name") + " " + Store.text(member, "realName")).contains(text)) {
                    found.add(member);
                }
            }
            JsonArray records = new JsonArray();
            for (JsonObject member : Server.page(found, call.intParam("pageNo", 1), call.intParam("pageSize", 10))) {
                records.add(personRow(store, user, member));
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return Server.ok(data);
        });

        // My colleagues (the other users of my tenant, sent as "firstArg") by department:
        // [{deptName, tenantId, users}], the departments in the order their first member is kept.
        server.on("Colleagues", call -> {
            JsonObject user = call.requireUser();
            String tenantId = myTenant(call, user, "firstArg");
            Map<String, JsonArray> depts = new LinkedHashMap<>();
            for (JsonObject colleague : colleaguesOf(store, user)) {
                depts.computeIfAbsent(Store.text(colleague, "dept"), dept -> new JsonArray()).add(colleagueRow(colleague));
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> dept : depts.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("deptName", dept.getKey());
                item.addProperty("tenantId", tenantId);
                item.add("users", dept.getValue());
                data.add(item);
            }
            return Server.ok(data);
        });
        // My colleagues (my tenant sent as "userUid") whose name holds the words ("targetId").
        server.on("selectColleagues", call -> {
            JsonObject user = call.requireUser();
            myTenant(call, user, "userUid");
            String words = call.param("targetId", "").trim();
            JsonArray data = new JsonArray();
            for (JsonObject colleague : colleaguesOf(store, user)) {
                if ((Store.text(colleague, "realName") + " " + Store.text(colleague, "nick_name")).contains(words)) {
                    data.add(colleagueRow(colleague));
                }
            }
            return Server.ok(data);
        });

        // The people of an organisation (sent as "org_id": a company or a tenant), grouped by the
        // first letter of their name as I stand with them.
        server.on("getUserListByOrg", call -> {
            JsonObject user = call.requireUser();
            String org = call.param("org_id", "");
            List<JsonObject> members = membersOf(store, org);
            if (members.isEmpty()) {
                throw new Server.Refusal(400, "组织不存在");
            }
            return Server.ok(byLetter(members, member -> {
                JsonObject vo = userVO(store, user, member);
                JsonObject card = CardApi.defaultCard(store, Store.text(member, "id"));
                JsonObject row = new JsonObject();
                row.addProperty("userId", Store.text(member, "id"));
                row.addProperty("imAccount", Store.text(member, "id"));
                row.addProperty("nickName", Store.text(member, "nick_name"));
                row.addProperty("userName", card == null ? Store.text(member, "name") : Store.text(card, "userName"));
                row.addProperty("post", Store.text(member, "post"));
                row.addProperty("companyId", Store.text(member, "company_id"));
                row.addProperty("companyName", Store.text(vo, "tenantShortName"));
                row.addProperty("avatar", AccountApi.link(Store.text(member, "avatar")));
                row.addProperty("sex", member.get("sex").getAsInt());
                row.addProperty("isFriend", Integer.parseInt(Store.text(vo, "isFriend")));
                row.addProperty("isColleague", Store.text(vo, "isColleague"));
                row.addProperty("isAttention", vo.get("isAttention").getAsInt());
                row.addProperty("friendRemark", Store.text(vo, "remark"));
                row.addProperty("vcardId", card == null ? "" : Store.text(card, "id"));
                row.addProperty("acronym", acronym(member));
                return row;
            }));
        });

        // A friend request with the cards I show (sendbusinesscard with applyImUserId, the
        // sender's IM account, and respImUserId, the user asked), or, sent without cards, the
        // card-send of a search list: the same request.
        server.on("sendbusinesscard", call -> {
            JsonObject user = call.requireUser();
            String userId = Store.text(user, "id");
            String target = call.param("respImUserId", "");
            JsonObject other = store.byId("users", target);
            if (other == null) {
                throw new Server.Refusal(400, "用户不存在");
            }
            if (target.equals(userId)) {
                throw new Server.Refusal(400, "不能添加自己为好友");
            }
            if (friendRecord(store, userId, target) != null) {
                throw new Server.Refusal(400, "对方已是您的好友");
            }
            if (friendCount(store, userId) >= FRIEND_LIMIT) {
                throw new Server.Refusal(400, FRIEND_LIMIT_REACHED);
            }
            JsonObject apply = null;
            for (JsonObject old : store.where("friendApplies", "applyImUserId", userId)) {
                if (target.equals(Store.text(old, "respImUserId"))) {
                    apply = old;
                }
            }
            if (apply == null) {
                apply = new JsonObject();
                apply.addProperty("applyImUserId", userId);
                apply.addProperty("respImUserId", target);
                store.insert("friendApplies", apply);
            }
            apply.addProperty("applyAddSource", call.param("applyAddSource", ""));
            apply.addProperty("applyAddWording", call.param("applyAddWording", ""));
            apply.addProperty("applyRemark", call.param("applyRemark", ""));
            JsonElement cards = call.json().get("vcardIdList");
            apply.add("vcardIdList", cards == null || cards.isJsonNull() ? new JsonArray() : cards.deepCopy());
            apply.addProperty("applyStatus", PENDING);
            apply.addProperty("read", false);
            apply.addProperty("createTime", now());
            return Server.ok(true);
        });

        // Accepts the request of applyImUserId to respImUserId (one of the two is me): both become
        // friends, with my remark when the request set one for the applicant.
        server.on("acceptfriendapply", call -> {
            JsonObject user = call.requireUser();
            String userId = Store.text(user, "id");
            String applicant = call.param("applyImUserId", "");
            String responder = call.param("respImUserId", "");
            if (!userId.equals(responder) && !userId.equals(applicant)) {
                throw new Server.Refusal(400, "无权处理该申请");
            }
            String other = userId.equals(responder) ? applicant : responder;
            JsonObject apply = null;
            for (JsonObject candidate : store.where("friendApplies", "applyImUserId", other)) {
                if (userId.equals(Store.text(candidate, "respImUserId"))) {
                    apply = candidate;
                }
            }
            if (apply == null) {
                throw new Server.Refusal(400, "好友申请不存在");
            }
            if (friendRecord(store, userId, other) == null) {
                if (friendCount(store, userId) >= FRIEND_LIMIT) {
                    throw new Server.Refusal(400, FRIEND_LIMIT_REACHED);
                }
                befriend(store, other, userId, Store.text(apply, "applyRemark"), Store.text(apply, "applyAddSource"));
                befriend(store, userId, other, "", Store.text(apply, "applyAddSource"));
            }
            apply.addProperty("applyStatus", ACCEPTED);
            apply.addProperty("read", true);
            return Server.ok(null);
        });

        // A person's card as I see them. Sent as (group, person, kind): the group (or nothing)
        // under "userId", the person under "vcardId".
        server.on("getSmallVcardInfoByUserId", call -> {
            JsonObject user = call.requireUser();
            String userId = Store.text(user, "id");
            JsonObject other = store.byId("users", call.param("vcardId", ""));
            if (other == null) {
                throw new Server.Refusal(400, "用户不存在");
            }
            String otherId = Store.text(other, "id");
            JsonObject card = CardApi.defaultCard(store, otherId);
            JsonObject record = friendRecord(store, userId, otherId);
            JsonObject data = new JsonObject();
            data.addProperty("userId", otherId);
            data.addProperty("nickName", Store.text(other, "nick_name"));
            data.addProperty("userName", card == null ? Store.text(other, "name") : Store.text(card, "userName"));
            data.addProperty("friendRemark", record == null ? "" : Store.text(record, "remark"));
            data.addProperty("nicknameInGroup", "");
            String group = call.param("userId", "");
            for (JsonObject member : store.where("imGroupMembers", "groupId", group)) {
                if (otherId.equals(Store.text(member, "userId"))) {
                    data.addProperty("nicknameInGroup", Store.text(member, "nicknameInGroup"));
                }
            }
            data.addProperty("sex", other.get("sex").getAsInt());
            data.addProperty("userCenterAvatar", AccountApi.link(Store.text(other, "avatar")));
            data.addProperty("orgName", card == null ? "" : Store.text(card, "orgName"));
            data.addProperty("post", Store.text(other, "post"));
            data.addProperty("dept", Store.text(other, "dept"));
            data.addProperty("isColleague", colleagues(user, other) ? 1 : 0);
            data.addProperty("isInFolder", CardApi.inFolder(store, userId, otherId) ? 1 : 0);
            data.addProperty("dynamicFlag", record != null && !dynamicsOf(store, otherId).isEmpty() ? 1 : 0);
            int isFriend = relation(store, userId, otherId);
            String source = record == null ? null : Store.text(record, "addSource");
            for (JsonObject apply : store.where("friendApplies", "applyImUserId", otherId)) {
                if (isFriend == 0 && userId.equals(Store.text(apply, "respImUserId")) && apply.get("applyStatus").getAsInt() == PENDING) {
                    isFriend = 3;
                    source = Store.text(apply, "applyAddSource");
                }
            }
            data.addProperty("isFriend", isFriend);
            data.addProperty("source", source);
            boolean following = attention(store, userId, otherId) != null;
            data.addProperty("isAttention", !following ? 0 : attention(store, otherId, userId) != null ? 2 : 1);
            return Server.ok(data);
        });

        // I follow a person (sent as "attentionUser" in the body), from a card, my contacts or a
        // publication.
        server.on("attentionUser", call -> {
            JsonObject user = call.requireUser();
            JsonObject other = store.byId("users", call.param("attentionUser", ""));
            if (other == null) {
                throw new Server.Refusal(400, "用户不存在");
            }
            if (Store.text(other, "id").equals(Store.text(user, "id"))) {
                throw new Server.Refusal(400, "不能关注自己");
            }
            if (attention(store, Store.text(user, "id"), Store.text(other, "id")) == null) {
                JsonObject record = new JsonObject();
                record.addProperty("userId", Store.text(user, "id"));
                record.addProperty("attentionUserId", Store.text(other, "id"));
                record.addProperty("createTime", now());
                store.insert("attentions", record);
            }
            return Server.ok(null);
        });

        // I stop following a person (sent as "toBusinessId").
        server.on("cancelAttentionUser", call -> {
            JsonObject user = call.requireUser();
            JsonObject record = attention(store, Store.text(user, "id"), call.param("toBusinessId", ""));
            if (record == null) {
                throw new Server.Refusal(400, "未关注该用户");
            }
            store.delete("attentions", "id", Store.text(record, "id"));
            return Server.ok(null);
        });

        // The people I follow, newest first; "account" filters by account or name.
        server.on("getFollowIndividualData", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : newestFirst(store.where("attentions", "userId", Store.text(user, "id")))) {
                JsonObject other = store.byId("users", Store.text(record, "attentionUserId"));
                if (other != null && matchesAccount(other, call.param("account", ""))) {
                    rows.add(personFollowRow(other, record));
                }
            }
            return pageAnswer(rows, call);
        });

        // Stops following a person (sent as "individualId").
        server.on("removeFollowIndividual", call -> {
            JsonObject user = call.requireUser();
            JsonObject record = attention(store, Store.text(user, "id"), call.param("individualId", ""));
            if (record == null) {
                throw new Server.Refusal(400, "未关注该用户");
            }
            store.delete("attentions", "id", Store.text(record, "id"));
            return Server.ok(null);
        });

        // The people who follow me, newest first; "account" filters by account or name.
        server.on("getFansData", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : newestFirst(store.where("attentions", "attentionUserId", Store.text(user, "id")))) {
                JsonObject fan = store.byId("users", Store.text(record, "userId"));
                if (fan != null && matchesAccount(fan, call.param("account", ""))) {
                    rows.add(personFollowRow(fan, record));
                }
            }
            return pageAnswer(rows, call);
        });

        // The companies I follow (in any of my follow groups, once each), newest first;
        // "companyName" filters by name.
        server.on("getFollowCompanyData", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            Set<String> listed = new HashSet<>();
            for (JsonObject record : newestFirst(store.where("follows", "userId", Store.text(user, "id")))) {
                JsonObject company = store.byId("companies", Store.text(record, "companyId"));
                if (company != null && listed.add(Store.text(company, "id"))
                        && Store.text(company, "companyName").contains(call.param("companyName", ""))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(company, "id"));
                    row.addProperty("companyName", Store.text(company, "companyName"));
                    row.addProperty("legalPerson", Store.text(company, "legalEntityName"));
                    row.addProperty("registeredCapital", Store.text(company, "regCapital"));
                    row.addProperty("registeredDate", Store.text(company, "esDt"));
                    row.addProperty("logo", Store.text(company, "logoPath"));
                    row.addProperty("createTime", Store.text(record, "createTime"));
                    rows.add(row);
                }
            }
            return pageAnswer(rows, call);
        });

        // Stops following a company (sent as "enterpriseId"), in all my follow groups.
        server.on("removeFollowCompany", call -> {
            JsonObject user = call.requireUser();
            boolean followed = false;
            for (JsonObject record : store.where("follows", "userId", Store.text(user, "id"))) {
                if (Store.text(record, "companyId").equals(call.param("enterpriseId", ""))) {
                    store.delete("follows", "id", Store.text(record, "id"));
                    followed = true;
                }
            }
            if (!followed) {
                throw new Server.Refusal(400, "未关注该企业");
            }
            return Server.ok(null);
        });

        // My remark for a friend: sent as (me, friend, remark) under "friendName", "friendId", "remark".
        server.on("setFriendRemark", call -> {
            JsonObject user = call.requireUser();
            JsonObject record = friendRecord(store, Store.text(user, "id"), call.param("friendId", ""));
            if (record == null) {
                throw new Server.Refusal(400, "对方不是您的好友");
            }
            record.addProperty("remark", call.param("remark", "").trim());
            return Server.ok(null);
        });

        // Ends a friendship on both sides (the friend sent as "userId").
        server.on("deletefriends", call -> {
            JsonObject user = call.requireUser();
            String userId = Store.text(user, "id");
            String otherId = call.param("userId", "");
            JsonObject mine = friendRecord(store, userId, otherId);
            if (mine == null) {
                throw new Server.Refusal(400, "对方不是您的好友");
            }
            store.delete("friends", "id", Store.text(mine, "id"));
            JsonObject theirs = friendRecord(store, otherId, userId);
            if (theirs != null) {
                store.delete("friends", "id", Store.text(theirs, "id"));
            }
            return Server.ok(null);
        });

        // A dynamics feed, newest first: of my friends (reading it clears the news dot), of one
        // person ("friendId": me, or a friend), or of the members of a group ("groupChatId"; with
        // "isGroupMember" 1, of its member "friendId"). An empty feed says why in "status": for a
        // person 2 when I don't follow them, else 0; for a group 2 when no other member has an
        // organisation, else 1.
        server.on("imdynamiclist", call -> {
            JsonObject user = call.requireUser();
            String userId = Store.text(user, "id");
            String group = call.param("groupChatId", "");
            String person = call.param("friendId", "");
            boolean ofMember = call.intParam("isGroupMember", 0) == 1;
            List<String> owners = new ArrayList<>();
            int status;
            if (!group.isEmpty() || ofMember) {
                boolean anyOrg = false;
                String groupId = group;
                for (JsonObject member : store.table("imGroupMembers")) {
                    String memberId = Store.text(member, "userId");
                    if ((groupId.isEmpty() || groupId.equals(Store.text(member, "groupId"))) && !memberId.equals(userId)
                            && (!ofMember || memberId.equals(person)) && !owners.contains(memberId)) {
                        owners.add(memberId);
                        anyOrg |= !Store.text(store.byId("users", memberId), "tenant_id").isEmpty();
                    }
                }
                status = anyOrg ? 1 : 2;
            } else if (!person.isEmpty()) {
                if (person.equals(userId) || friendRecord(store, userId, person) != null) {
                    owners.add(person);
                }
                status = person.equals(userId) || attention(store, userId, person) != null ? 0 : 2;
            } else {
                for (JsonObject friend : friendsOf(store, user)) {
                    owners.add(Store.text(friend, "id"));
                }
                user.addProperty("dynamicsReadAt", now());
                status = 0;
            }
            List<JsonObject> dynamics = new ArrayList<>();
            for (String owner : owners) {
                dynamics.addAll(dynamicsOf(store, owner));
            }
            newestFirst(dynamics);
            int current = call.intParam("page", 1);
            int size = call.intParam("pageSize", 10);
            JsonArray records = new JsonArray();
            for (JsonObject dynamic : Server.page(dynamics, current, size)) {
                JsonObject row = Store.pick(dynamic, "id", "cardId", "companyId", "companyName", "title", "content",
                        "createTime", "dynamicTypeName", "srcTable");
                row.addProperty("nickname", Store.text(store.byId("users", Store.text(dynamic, "userId")), "nick_name"));
                row.addProperty("operateTime", Store.text(dynamic, "createTime"));
                row.addProperty("logoPath", "");
                row.addProperty("markId", 0);
                row.addProperty("isCollect", 0);
                row.addProperty("dynamicSource", Store.text(dynamic, "companyName").isEmpty() ? 1 : 2);
                records.add(row);
            }
            JsonObject data = pageOf(records, dynamics.size(), current, size);
            data.addProperty("status", status);
            return Server.ok(data);
        });

        // Removes a request (refusing it) by its id, sent as "jid".
        server.on("delete", call -> {
            JsonObject user = call.requireUser();
            JsonObject apply = store.byId("friendApplies", call.param("jid", ""));
            if (apply == null || !involves(apply, Store.text(user, "id"))) {
                throw new Server.Refusal(400, "好友申请不存在");
            }
            store.delete("friendApplies", "id", Store.text(apply, "id"));
            return Server.ok(null);
        });

        // Group chat invitations to me and by me, newest first. Sent as (ID, page, size): the
        // page under "memberId", the size under "messIds".
        server.on("creategroupchatrecord", call -> {
            JsonObject user = call.requireUser();
            String userId = Store.text(user, "id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject invite : store.table("groupInvites")) {
                if (userId.equals(Store.text(invite, "inviteeImUserId")) || userId.equals(Store.text(invite, "creatorImUserId"))) {
                    mine.add(invite);
                }
            }
            mine.sort(Comparator.comparing((JsonObject invite) -> Store.text(invite, "createTime")).reversed());
            JsonArray records = new JsonArray();
            for (JsonObject invite : Server.page(mine, call.intParam("memberId", 1), call.intParam("messIds", 10))) {
                records.add(inviteRow(store, invite));
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return Server.ok(data);
        });

        // Accepts a group invitation (its id as "jid"): I join the group.
        server.on("confirmJoinGroupChat", call -> {
            JsonObject user = call.requireUser();
            JsonObject invite = store.byId("groupInvites", call.param("jid", ""));
            if (invite == null || !Store.text(user, "id").equals(Store.text(invite, "inviteeImUserId"))) {
                throw new Server.Refusal(400, "群聊邀请不存在");
            }
            if (invite.get("applyStatus").getAsInt() != PENDING) {
                throw new Server.Refusal(400, "该邀请已处理");
            }
            JsonObject group = ImApi.group(store, Store.text(invite, "groupId"));
            invite.addProperty("applyStatus", ACCEPTED);
            ImApi.addMember(store, group, Store.text(user, "id"), "Member");
            return Server.ok(null);
        });

        // Removes a group invitation by its id, sent as "jid".
        server.on("deleteByIds", call -> {
            JsonObject user = call.requireUser();
            JsonObject invite = store.byId("groupInvites", call.param("jid", ""));
            if (invite == null || !(Store.text(user, "id").equals(Store.text(invite, "inviteeImUserId"))
                    || Store.text(user, "id").equals(Store.text(invite, "creatorImUserId")))) {
                throw new Server.Refusal(400, "群聊邀请不存在");
            }
            store.delete("groupInvites", "id", Store.text(invite, "id"));
            return Server.ok(null);
        });
    }

    // ---- friends ----

    /** The users I have as friends. */
    static List<JsonObject> friendsOf(Store store, JsonObject user) {
        List<JsonObject> friends = new ArrayList<>();
        for (JsonObject record : store.where("friends", "userId", Store.text(user, "id"))) {
            JsonObject friend = store.byId("users", Store.text(record, "friendId"));
            if (friend != null) {
                friends.add(friend);
            }
        }
        return friends;
    }

    /** How many friends the user has. */
    static int friendCount(Store store, String userId) {
        return store.where("friends", "userId", userId).size();
    }

    /** My friend record of the other user, or null when we are not friends. */
    static JsonObject friendRecord(Store store, String userId, String otherId) {
        for (JsonObject record : store.where("friends", "userId", userId)) {
            if (otherId.equals(Store.text(record, "friendId"))) {
                return record;
            }
        }
        return null;
    }

    /** Gives the user a friend record of the other. */
    static void befriend(Store store, String userId, String friendId, String remark, String source) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("friendId", friendId);
        record.addProperty("remark", remark);
        record.addProperty("addSource", source);
        record.addProperty("createTime", now());
        store.insert("friends", record);
    }

    /** One friend of my contacts list (and of the friend lists and search ImApi answers). */
    static JsonObject friendRow(Store store, JsonObject user, JsonObject friend) {
        String userId = Store.text(user, "id");
        String friendId = Store.text(friend, "id");
        JsonObject record = friendRecord(store, userId, friendId);
        JsonObject tenant = store.byId("tenants", Store.text(friend, "tenant_id"));
        JsonObject card = CardApi.defaultCard(store, friendId);
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(record, "id"));
        row.addProperty("acronym", acronym(friend));
        row.addProperty("imUserId", friendId);
        row.addProperty("imAccount", friendId);
        row.addProperty("imUserFriendId", friendId);
        row.addProperty("userAccountId", friendId);
        row.addProperty("nickName", Store.text(friend, "nick_name"));
        row.addProperty("remark", Store.text(record, "remark"));
        row.addProperty("avatar", AccountApi.link(Store.text(friend, "avatar")));
        row.addProperty("sex", friend.get("sex").getAsInt());
        row.addProperty("phone", Store.text(friend, "phone"));
        row.addProperty("email", Store.text(friend, "email"));
        row.addProperty("postName", Store.text(friend, "post"));
        row.addProperty("post", Store.text(friend, "post"));
        row.addProperty("dept", Store.text(friend, "dept"));
        row.addProperty("tenantId", Store.text(friend, "tenant_id"));
        row.addProperty("tenantName", tenant == null ? "" : Store.text(tenant, "tenantName"));
        row.addProperty("tenantShortName", tenant == null ? "" : Store.text(tenant, "shortFirmName"));
        row.addProperty("companyId", Store.text(friend, "company_id"));
        row.addProperty("addSource", Store.text(record, "addSource"));
        row.addProperty("createTime", Store.text(record, "createTime"));
        row.addProperty("defVcardUserName", card == null ? "" : Store.text(card, "userName"));
        row.addProperty("vcardId", card == null ? "" : Store.text(card, "id"));
        row.addProperty("isAttention", attention(store, userId, friendId) == null ? 0 : 1);
        row.addProperty("dynamicFlag", dynamicsOf(store, friendId).isEmpty() ? 3 : 1);
        return row;
    }

    /** How I stand with another user: 1 friends, 2 my request waits, 0 neither. */
    static int relation(Store store, String userId, String otherId) {
        if (friendRecord(store, userId, otherId) != null) {
            return 1;
        }
        for (JsonObject apply : store.where("friendApplies", "applyImUserId", userId)) {
            if (otherId.equals(Store.text(apply, "respImUserId")) && apply.get("applyStatus").getAsInt() == PENDING) {
                return 2;
            }
        }
        return 0;
    }

    /** A company of the organisation search, with its people (not me) as I stand with them. */
    private static JsonObject companyRow(Store store, JsonObject user, JsonObject company) {
        JsonObject row = Store.pick(company, "companyId", "companyName", "logoPath", "regCapital", "regStatusName",
                "companyScaleTag", "companyTypeTag", "legalEntityName", "esDt", "tenantId");
        row.addProperty("regionFullName", Store.text(company, "province") + Store.text(company, "city"));
        JsonObject tenant = store.byId("tenants", Store.text(company, "tenantId"));
        row.addProperty("isTenant", tenant == null ? 0 : 1);
        row.addProperty("tenantName", tenant == null ? "" : Store.text(tenant, "tenantName"));
        row.addProperty("tenantShortName", tenant == null ? "" : Store.text(tenant, "shortFirmName"));
        JsonArray people = new JsonArray();
        for (JsonObject member : store.where("users", "company_id", Store.text(company, "companyId"))) {
            if (!Store.text(member, "id").equals(Store.text(user, "id"))) {
                people.add(personRow(store, user, member));
            }
        }
        row.add("imUsers", people);
        return row;
    }

    /** A person of an organisation's list, as I stand with them. */
    private static JsonObject personRow(Store store, JsonObject user, JsonObject member) {
        JsonObject vo = userVO(store, user, member);
        JsonObject person = Store.pick(vo, "id", "imAccount", "userAccountId", "nickName", "realName", "avatar", "sex",
                "positionName", "organizationName", "tenantId", "tenantName", "isFriend", "isColleague", "remark");
        person.addProperty("employeeName", Store.text(member, "name"));
        person.addProperty("isBeingAttentioned", String.valueOf(vo.get("isAttention").getAsInt()));
        person.addProperty("status", relation(store, Store.text(user, "id"), Store.text(member, "id")));
        return person;
    }

    /** The tenant sent under the name, refused unless it is the user's own. */
    private static String myTenant(Call call, JsonObject user, String name) {
        String tenantId = call.param(name, "");
        if (tenantId.isEmpty() || !tenantId.equals(Store.text(user, "tenant_id"))) {
            throw new Server.Refusal(400, "您不是该企业成员");
        }
        return tenantId;
    }

    /** The other users of the user's tenant, in the order they are kept. */
    private static List<JsonObject> colleaguesOf(Store store, JsonObject user) {
        List<JsonObject> colleagues = new ArrayList<>();
        for (JsonObject other : store.table("users")) {
            if (colleagues(user, other)) {
                colleagues.add(other);
            }
        }
        return colleagues;
    }

    /** A colleague as the colleague lists show them. */
    private static JsonObject colleagueRow(JsonObject colleague) {
        JsonObject row = Store.pick(colleague, "id", "realName");
        row.addProperty("avatar", AccountApi.link(Store.text(colleague, "avatar")));
        row.addProperty("imAccount", Store.text(colleague, "id"));
        row.addProperty("imUserId", Store.text(colleague, "id"));
        row.addProperty("postName", Store.text(colleague, "post"));
        return row;
    }

    /** The people of an organisation: a tenant, or the company a tenant or a user belongs to. */
    static List<JsonObject> membersOf(Store store, String org) {
        JsonObject tenant = store.byId("tenants", org);
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : store.table("users")) {
            String company = Store.text(member, "company_id");
            if (!org.isEmpty() && (org.equals(company) || org.equals(Store.text(member, "tenant_id"))
                    || tenant != null && Store.text(tenant, "companyId").equals(company))) {
                members.add(member);
            }
        }
        return members;
    }

    /**
     * The users' rows grouped by the letter they are listed under, A to Z then "#", each group in
     * the order of their names' pinyin: [{acronym, data: [rows]}].
     */
    static JsonArray byLetter(List<JsonObject> users, Function<JsonObject, JsonObject> rowOf) {
        Map<String, JsonArray> groups = new TreeMap<>(Comparator.comparing((String letter) -> letter.equals("#")).thenComparing(letter -> letter));
        List<JsonObject> sorted = new ArrayList<>(users);
        sorted.sort(Comparator.comparing(ContactApi::pinyin));
        for (JsonObject user : sorted) {
            groups.computeIfAbsent(acronym(user), k -> new JsonArray()).add(rowOf.apply(user));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("acronym", group.getKey());
            item.add("data", group.getValue());
            data.add(item);
        }
        return data;
    }

    /** The letter a user is listed under: the first of their name's pinyin, else "#". */
    static String acronym(JsonObject user) {
        String pinyin = pinyin(user);
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The user's name in pinyin as the seed gives it, else the name itself. */
    static String pinyin(JsonObject user) {
        String pinyin = Store.text(user, "pinyin");
        return pinyin.isEmpty() ? Store.text(user, "nick_name") : pinyin;
    }

    // ---- friend requests ----

    private static boolean involves(JsonObject apply, String userId) {
        return userId.equals(Store.text(apply, "applyImUserId")) || userId.equals(Store.text(apply, "respImUserId"));
    }

    /**
     * One request as I see it; actionFlag: 0 refused, 1 added, 3 awaiting my answer, 4 awaiting
     * theirs.
     */
    private static JsonObject applyRow(Store store, JsonObject user, JsonObject apply) {
        String userId = Store.text(user, "id");
        JsonObject row = Store.pick(apply, "id", "applyImUserId", "respImUserId", "applyAddSource", "applyAddWording",
                "applyRemark", "applyStatus", "createTime");
        int status = apply.get("applyStatus").getAsInt();
        boolean mine = userId.equals(Store.text(apply, "applyImUserId"));
        row.addProperty("actionFlag", status == PENDING ? (mine ? 4 : 3) : status == ACCEPTED ? 1 : 0);
        row.addProperty("isActivelyAdded", mine ? 1 : 0);
        row.addProperty("isExpired", 0);
        row.addProperty("status", status);
        row.add("applyImUserVO", userVO(store, user, store.byId("users", Store.text(apply, "applyImUserId"))));
        row.add("respImUserVO", userVO(store, user, store.byId("users", Store.text(apply, "respImUserId"))));
        JsonArray cards = new JsonArray();
        JsonElement ids = apply.get("vcardIdList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject card = store.byId("vcards", id.getAsString());
                if (card != null) {
                    cards.add(cardRow(card));
                }
            }
        }
        row.add("applyVcardVOList", cards);
        return row;
    }

    /** A user as the request and search lists show them, seen by the viewer. */
    static JsonObject userVO(Store store, JsonObject viewer, JsonObject user) {
        String id = Store.text(user, "id");
        JsonObject tenant = store.byId("tenants", Store.text(user, "tenant_id"));
        JsonObject vo = new JsonObject();
        vo.addProperty("id", id);
        vo.addProperty("imAccount", id);
        vo.addProperty("userAccountId", id);
        vo.addProperty("name", Store.text(user, "name"));
        vo.addProperty("nickName", Store.text(user, "nick_name"));
        vo.addProperty("realName", Store.text(user, "realName"));
        vo.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
        vo.addProperty("sex", user.get("sex").getAsInt());
        vo.addProperty("phone", Store.text(user, "phone"));
        vo.addProperty("email", Store.text(user, "email"));
        vo.addProperty("positionName", Store.text(user, "post"));
        vo.addProperty("tenantId", Store.text(user, "tenant_id"));
        vo.addProperty("companyId", Store.text(user, "company_id"));
        vo.addProperty("tenantName", tenant == null ? "" : Store.text(tenant, "tenantName"));
        vo.addProperty("tenantShortName", tenant == null ? "" : Store.text(tenant, "shortFirmName"));
        vo.addProperty("organizationName", tenant == null ? "" : Store.text(tenant, "tenantName"));
        if (viewer != null) {
            String viewerId = Store.text(viewer, "id");
            JsonObject record = friendRecord(store, viewerId, id);
            vo.addProperty("isFriend", record == null ? "0" : "1");
            vo.addProperty("remark", record == null ? "" : Store.text(record, "remark"));
            vo.addProperty("isColleague", colleagues(viewer, user) ? "1" : "0");
            vo.addProperty("isAttention", attention(store, viewerId, id) == null ? 0 : 1);
        }
        return vo;
    }

    /** Whether two different users belong to the same organisation. */
    static boolean colleagues(JsonObject a, JsonObject b) {
        String tenant = Store.text(a, "tenant_id");
        return !tenant.isEmpty() && tenant.equals(Store.text(b, "tenant_id")) && !Store.text(a, "id").equals(Store.text(b, "id"));
    }

    // ---- group invitations ----

    private static JsonObject inviteRow(Store store, JsonObject invite) {
        JsonObject creator = store.byId("users", Store.text(invite, "creatorImUserId"));
        JsonObject row = Store.pick(invite, "id", "groupId", "groupName", "creatorImUserId", "inviteeImUserId", "applyStatus");
        row.addProperty("nickName", Store.text(creator, "nick_name"));
        row.addProperty("avatar", AccountApi.link(Store.text(creator, "avatar")));
        row.addProperty("sex", creator.get("sex").getAsInt());
        JsonArray cards = new JsonArray();
        JsonObject card = CardApi.defaultCard(store, Store.text(creator, "id"));
        if (card != null) {
            cards.add(Store.pick(card, "id", "userName", "orgName", "post", "dept", "phone", "email", "address", "avatar"));
        }
        row.add("inviterVcardList", cards);
        return row;
    }

    // ---- follows, cards, dynamics ----

    /** The record of follower following the other user, or null. */
    static JsonObject attention(Store store, String followerId, String userId) {
        for (JsonObject record : store.where("attentions", "userId", followerId)) {
            if (userId.equals(Store.text(record, "attentionUserId"))) {
                return record;
            }
        }
        return null;
    }

    /** Whether the text is empty or in the user's account or name. */
    private static boolean matchesAccount(JsonObject user, String text) {
        return Store.text(user, "account").contains(text) || Store.text(user, "nick_name").contains(text);
    }

    /** A person of my follows or fans, with the day the follow began. */
    private static JsonObject personFollowRow(JsonObject user, JsonObject record) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(user, "id"));
        row.addProperty("account", Store.text(user, "account"));
        row.addProperty("nickName", Store.text(user, "nick_name"));
        row.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
        row.addProperty("createTime", Store.text(record, "createTime"));
        return row;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        records.sort(Comparator.comparing((JsonObject record) -> Store.text(record, "createTime")).reversed());
        return records;
    }

    /** One page ("current", "size") of the rows, in the shape of the follow and fan lists. */
    private static JsonObject pageAnswer(List<JsonObject> rows, Call call) {
        return Server.ok(Server.pageOf(rows, call.intParam("current", 1), call.intParam("size", 10)));
    }

    /** A card in the shape of the card lists. */
    static JsonObject cardRow(JsonObject card) {
        return Store.pick(card, "id", "userId", "userName", "nickName", "orgId", "orgName", "post", "dept", "phone", "email",
                "address", "avatar", "userCenterAvatar", "ifDefault", "ifOpened", "type");
    }

    /** The user's own dynamics, newest first. */
    static List<JsonObject> dynamicsOf(Store store, String userId) {
        List<JsonObject> dynamics = store.where("userDynamics", "userId", userId);
        dynamics.sort(Comparator.comparing((JsonObject dynamic) -> Store.text(dynamic, "createTime")).reversed());
        return dynamics;
    }

    /** Whether a friend has a dynamic newer than the last time the user read the feed. */
    private static boolean unseenDynamics(Store store, JsonObject user) {
        String seen = Store.text(user, "dynamicsReadAt");
        for (JsonObject friend : friendsOf(store, user)) {
            for (JsonObject dynamic : dynamicsOf(store, Store.text(friend, "id"))) {
                if (Store.text(dynamic, "createTime").compareTo(seen) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- shapes ----

    /** A page object of the paged lists. */
    static JsonObject pageOf(JsonArray records, int total, int current, int size) {
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", total);
        data.addProperty("current", current);
        data.addProperty("size", size);
        data.addProperty("pages", size <= 0 ? 0 : (total + size - 1) / size);
        return data;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** A suggestion: the company's name as its label, the typed words marked (em tags). */
    static JsonObject labelDoc(String name, String words) {
        JsonObject doc = new JsonObject();
        doc.addProperty("label", name);
        JsonObject text = new JsonObject();
        text.addProperty("text", name.replace(words, "<em>" + words + "</em>"));
        JsonObject highlight = new JsonObject();
        highlight.add("label", text);
        doc.add("highlight", highlight);
        return doc;
    }
}
