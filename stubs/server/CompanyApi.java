// Stand-in for the app's own backend: the company follow, monitoring, industry and organisation calls (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Follow groups and quick follows of companies ("我的关注"), monitoring groups and the companies
 * monitored in them ("我的群组"), their dynamics with the dynamic types the user keeps on, monitored
 * industry chains and their dynamics ("我的产业"), the user's organisations and their members, and
 * collected industry chains. The allowances (follows, monitored companies and industries,
 * indicators) are the settings record "companyAllowance", the larger ones for VIP users; a record
 * of the table "allowances" ({userId, key: n}) holds one user's own.
 */
final class CompanyApi {

    private static final String DEFAULT_GROUP = "默认分组";

    private CompanyApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        registerFollows(server, store);
        registerMonitorGroups(server, store);
        registerDynamics(server, store);
        registerIndustries(server, store);
        registerOrganisations(server, store);
        registerChainCollects(server, store);
    }

    // ---- follow groups and quick follows ----

    private static void registerFollows(Server server, Store store) {
        server.on("selectList", call -> {
            JsonObject user = call.requireUser();
            JsonArray groups = new JsonArray();
            for (JsonObject group : followGroups(store, user)) {
                JsonObject row = Store.pick(group, "id", "groupName", "createTime");
                row.addProperty("createUser", id(user));
                row.addProperty("tenantId", Store.text(user, "tenant_id"));
                row.addProperty("status", 0);
                row.addProperty("isDeleted", 0);
                JsonArray firms = new JsonArray();
                for (JsonObject follow : store.where("follows", "groupId", id(group))) {
                    JsonObject company = store.byId("companies", Store.text(follow, "companyId"));
                    JsonObject firm = Store.pick(companyView(store, company), "companyId", "companyName", "isTenant", "legalEntityName",
                            "logoPath", "regStatusCode", "regStatusName", "tenantId", "tenantName", "tenantShortName");
                    firm.addProperty("createTime", Store.text(follow, "createTime"));
                    firms.add(firm);
                }
                row.add("entFollowVo", firms);
                groups.add(row);
            }
            return Server.ok(groups);
        });
        // The followed companies, each with the ids and names of its groups joined by commas.
        server.on("selectgroup", call -> {
            JsonObject user = call.requireUser();
            JsonArray firms = new JsonArray();
            for (String companyId : followedCompanies(store, user)) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (JsonObject follow : userRows(store, "follows", user, "companyId", companyId)) {
                    JsonObject group = store.byId("followGroups", Store.text(follow, "groupId"));
                    ids.add(id(group));
                    names.add(Store.text(group, "groupName"));
                }
                JsonObject firm = companyView(store, store.byId("companies", companyId));
                firm.addProperty("groupId", String.join(",", ids));
                firm.addProperty("groupName", String.join(",", names));
                firms.add(firm);
            }
            return Server.ok(firms);
        });
        server.on("selectentlist", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = ownGroup(store, user, call.param("id"));
            JsonArray firms = new JsonArray();
            for (JsonObject follow : store.where("follows", "groupId", id(group))) {
                JsonObject firm = companyView(store, store.byId("companies", Store.text(follow, "companyId")));
                firm.addProperty("createTime", Store.text(follow, "createTime"));
                firms.add(firm);
            }
            return Server.ok(firms);
        });
        server.on("saveGroup", call -> {
            JsonObject user = call.requireUser();
            String name = groupName(store, user, call.param("groupName"), null);
            JsonObject group = new JsonObject();
            group.addProperty("userId", id(user));
            group.addProperty("groupName", name);
            group.addProperty("createTime", now());
            store.insert("followGroups", group);
            return answer("新建成功", null);
        });
        server.on("update", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = ownGroup(store, user, call.param("id"));
            if (Store.text(group, "groupName").equals(DEFAULT_GROUP)) {
                throw new Server.Refusal(400, "默认分组的分组名称不可修改");
            }
            group.addProperty("groupName", groupName(store, user, call.param("groupName"), id(group)));
            return answer("修改成功", null);
        });
        // One group id or several joined by commas; their follows go with them.
        server.on("remove", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> groups = new ArrayList<>();
            for (String groupId : call.param("s", "").split(",")) {
                if (!groupId.isEmpty()) {
                    JsonObject group = ownGroup(store, user, groupId);
                    if (Store.text(group, "groupName").equals(DEFAULT_GROUP)) {
                        throw new Server.Refusal(400, "默认分组不可删除");
                    }
                    groups.add(group);
                }
            }
            if (groups.isEmpty()) {
                throw new Server.Refusal(400, "请选择分组");
            }
            for (JsonObject group : groups) {
                store.delete("follows", "groupId", id(group));
                store.delete("followGroups", "id", id(group));
            }
            return answer("删除成功", null);
        });
        // A followed company's groups become exactly the ones sent.
        server.on("changeGroup", call -> {
            JsonObject user = call.requireUser();
            String companyId = call.param("entId", "");
            List<JsonObject> groups = ownGroups(store, user, list(call, "groupIds"));
            if (!followedCompanies(store, user).contains(companyId)) {
                throw new Server.Refusal(400, "尚未关注该企业");
            }
            for (JsonObject follow : userRows(store, "follows", user, "companyId", companyId)) {
                store.delete("follows", "id", id(follow));
            }
            for (JsonObject group : groups) {
                addFollow(store, user, group, companyId);
            }
            return answer("移动成功", null);
        });
        // flag 0 follows into the groups sent; flag 1 unfollows from the groups sent, or from all
        // when none are sent. Past the follow allowance: 111111 with the buy type the app opens.
        server.on("saveOrcancel", call -> {
            JsonObject user = call.requireUser();
            String companyId = call.param("entId", "");
            company(store, companyId);
            if (call.intParam("flag", 0) == 0) {
                List<JsonObject> groups = ownGroups(store, user, list(call, "groupIds"));
                checkFollowAllowance(store, user, List.of(companyId));
                for (JsonObject group : groups) {
                    addFollow(store, user, group, companyId);
                }
                return answer("关注成功", null);
            }
            List<String> groupIds = list(call, "groupIds");
            for (JsonObject follow : userRows(store, "follows", user, "companyId", companyId)) {
                if (groupIds.isEmpty() || groupIds.contains(Store.text(follow, "groupId"))) {
                    store.delete("follows", "id", id(follow));
                }
            }
            return answer("已取消关注", null);
        });
        // Several companies (ids joined by commas) into the groups sent.
        server.on("follow", call -> {
            JsonObject user = call.requireUser();
            List<String> companyIds = new ArrayList<>();
            for (String companyId : call.param("entIds", "").split(",")) {
                if (!companyId.isEmpty()) {
                    company(store, companyId);
                    companyIds.add(companyId);
                }
            }
            if (companyIds.isEmpty()) {
                throw new Server.Refusal(400, "请选择企业");
            }
            List<JsonObject> groups = ownGroups(store, user, list(call, "groupIds"));
            checkFollowAllowance(store, user, companyIds);
            for (String companyId : companyIds) {
                for (JsonObject group : groups) {
                    addFollow(store, user, group, companyId);
                }
            }
            return answer("关注成功", null);
        });
        server.on("enterprise", call -> {
            JsonObject user = call.requireUser();
            int already = followedCompanies(store, user).size();
            JsonObject tip = new JsonObject();
            tip.addProperty("already", already);
            tip.addProperty("surplus", Math.max(0, allowance(store, user, "follow") - already));
            tip.addProperty("isPop", !user.get("vip").getAsBoolean());
            return Server.ok(tip);
        });
        server.on("recommendedEntList", call -> {
            JsonObject user = call.requireUser();
            return Server.ok(docs(store, user, store.table("companies"), call.intParam("page", 1), call.intParam("pageSize", 10), ""));
        });
        server.on("legalPerson", call -> {
            JsonObject user = call.requireUser();
            String keyWord = call.param("keyWord", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject company : store.table("companies")) {
                if (matches(company, keyWord, "companyName", "companyNameAlias", "legalEntityName")) {
                    found.add(company);
                }
            }
            return Server.ok(docs(store, user, found, call.intParam("page", 1), call.intParam("pageSize", 10), keyWord));
        });
        // Quick follow from a company list: into the default group, within the follow allowance.
        server.on("myAttentionCompany", call -> {
            JsonObject user = call.requireUser();
            String companyId = call.param("companyId", "");
            company(store, companyId);
            checkFollowAllowance(store, user, List.of(companyId));
            addFollow(store, user, followGroups(store, user).get(0), companyId);
            return answer("关注成功", null);
        });
        server.on("cancelMyAttentionCompany", call -> {
            JsonObject user = call.requireUser();
            for (JsonObject follow : userRows(store, "follows", user, "companyId", call.param("toBusinessId", ""))) {
                store.delete("follows", "id", id(follow));
            }
            return answer("已取消关注", null);
        });
    }

    /** The user's follow groups, the default one first (made at the first look). */
    private static List<JsonObject> followGroups(Store store, JsonObject user) {
        List<JsonObject> groups = store.where("followGroups", "userId", id(user));
        if (groups.isEmpty()) {
            JsonObject group = new JsonObject();
            group.addProperty("userId", id(user));
            group.addProperty("groupName", DEFAULT_GROUP);
            group.addProperty("createTime", now());
            groups.add(store.insert("followGroups", group));
        }
        return groups;
    }

    private static JsonObject ownGroup(Store store, JsonObject user, String groupId) {
        followGroups(store, user);
        return store.owned("followGroups", groupId, user, "分组不存在");
    }

    private static List<JsonObject> ownGroups(Store store, JsonObject user, List<String> groupIds) {
        if (groupIds.isEmpty()) {
            throw new Server.Refusal(400, "请选择分组");
        }
        List<JsonObject> groups = new ArrayList<>();
        for (String groupId : groupIds) {
            groups.add(ownGroup(store, user, groupId));
        }
        return groups;
    }

    /** A trimmed group name, refused when empty or when another of the user's groups has it. */
    private static String groupName(Store store, JsonObject user, String name, String exceptId) {
        name = name == null ? "" : name.trim();
        if (name.isEmpty()) {
            throw new Server.Refusal(400, "请输入分组名称");
        }
        for (JsonObject group : followGroups(store, user)) {
            if (Store.text(group, "groupName").equals(name) && !id(group).equals(exceptId)) {
                throw new Server.Refusal(400, "分组名称已存在");
            }
        }
        return name;
    }

    private static void addFollow(Store store, JsonObject user, JsonObject group, String companyId) {
        for (JsonObject follow : store.where("follows", "groupId", id(group))) {
            if (Store.text(follow, "companyId").equals(companyId)) {
                return;
            }
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", id(user));
        follow.addProperty("groupId", id(group));
        follow.addProperty("companyId", companyId);
        follow.addProperty("createTime", now());
        store.insert("follows", follow);
    }

    /** The companies the user follows, in the order first followed. */
    private static Set<String> followedCompanies(Store store, JsonObject user) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject follow : store.where("follows", "userId", id(user))) {
            ids.add(Store.text(follow, "companyId"));
        }
        return ids;
    }

    /**
     * Refuses with 111111 when following these companies would pass the user's allowance; the
     * message is the buy type the app opens: "2" the purchase dialog, "33" (a VIP already) the
     * service phone.
     */
    private static void checkFollowAllowance(Store store, JsonObject user, List<String> companyIds) {
        Set<String> after = followedCompanies(store, user);
        after.addAll(companyIds);
        if (after.size() > allowance(store, user, "follow")) {
            throw new Server.Refusal(111111, user.get("vip").getAsBoolean() ? "33" : "2");
        }
    }

    /** A page of companies in the shape of AddFirmClickBean's data, each with its follow state. */
    private static JsonObject docs(Store store, JsonObject user, List<JsonObject> companies, int page, int size, String keyWord) {
        Set<String> followed = followedCompanies(store, user);
        JsonArray docs = new JsonArray();
        for (JsonObject company : Server.page(companies, page, size)) {
            JsonObject doc = companyView(store, company);
            doc.addProperty("isFollow", followed.contains(id(company)) ? 1 : 0);
            doc.addProperty("searchText", keyWord);
            doc.add("highlight", JsonNull.INSTANCE);
            docs.add(doc);
        }
        JsonObject data = new JsonObject();
        data.add("docs", docs);
        data.addProperty("total", companies.size());
        return data;
    }

    // ---- monitoring groups and the companies monitored in them ----

    private static void registerMonitorGroups(Server server, Store store) {
        server.on("getGroupTree", call -> Server.ok(groupTree(store, call.requireUser(), call.param("userName", "").trim())));
        server.on("getBusinessTree", call -> Server.ok(groupTree(store, call.requireUser(), "")));
        // type 1 a category (top level), type 2 a group in the category parentId.
        server.on("buildGroupOrType", call -> {
            JsonObject user = call.requireUser();
            String type = call.param("type", "1");
            String parentId = "0";
            if (type.equals("2")) {
                JsonObject parent = ownMonitorGroup(store, user, call.param("parentId"));
                if (!Store.text(parent, "type").equals("1")) {
                    throw new Server.Refusal(400, "请选择分类");
                }
                parentId = id(parent);
            }
            JsonObject group = newMonitorGroup(store, user, parentId, monitorGroupName(store, user, call.param("name"), parentId, type, null), null);
            group.addProperty("sort", call.param("sort", "1"));
            return Server.ok(id(group));
        });
        server.on("updateGroupName", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = ownMonitorGroup(store, user, call.param("id"));
            group.addProperty("title", monitorGroupName(store, user, call.param("name"), Store.text(group, "parentId"), Store.text(group, "type"), id(group)));
            return Server.ok(null);
        });
        // A category goes with its groups, a group with its monitored companies.
        server.on("removeGroup", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = ownMonitorGroup(store, user, call.param("id"));
            for (JsonObject child : store.where("monitorGroups", "parentId", id(group))) {
                removeMonitorGroup(store, child);
            }
            removeMonitorGroup(store, group);
            JsonObject answer = Server.ok(true);
            answer.addProperty("msg", "删除成功");
            return answer;
        });
        // A template (personnelId = its key in the dictionary group_template_type) becomes a
        // category with the template's groups.
        server.on("saveGroupTemplate", call -> {
            JsonObject user = call.requireUser();
            String key = call.param("personnelId", "");
            JsonObject template = store.find("groupTemplates", "templateKey", key);
            if (template == null) {
                throw new Server.Refusal(400, "模板不存在");
            }
            for (JsonObject group : userRows(store, "monitorGroups", user, "businessScene", key)) {
                if (Store.text(group, "type").equals("1")) {
                    throw new Server.Refusal(400, "该模板已添加");
                }
            }
            JsonObject category = newMonitorGroup(store, user, "0", Store.text(template, "title"), key);
            int sort = 1;
            for (JsonElement title : template.getAsJsonArray("groups")) {
                newMonitorGroup(store, user, id(category), title.getAsString(), null).addProperty("sort", String.valueOf(sort++));
            }
            return Server.ok(null);
        });
        server.on("getCompanyNumber", call -> Server.ok(monitoredCompanies(store, call.requireUser(), null).size()));
        server.on("getMaxMonitorNumber", call -> Server.ok(allowance(store, call.requireUser(), "monitor")));
        // Companies into groups (a category sent along with all its groups ticked adds nothing of
        // its own): past the user's monitor allowance, 111111 with the quota code "10-2" (10 the
        // monitor right, 2 used up).
        server.on("saveGroupOrganization", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> groups = new ArrayList<>();
            for (String groupId : list(call, "groupIds")) {
                JsonObject group = ownMonitorGroup(store, user, groupId);
                if (Store.text(group, "type").equals("2")) {
                    groups.add(group);
                }
            }
            if (groups.isEmpty()) {
                throw new Server.Refusal(400, "请选择群组");
            }
            List<String> companyIds = list(call, "orgIds");
            if (companyIds.isEmpty()) {
                throw new Server.Refusal(400, "请选择企业");
            }
            Set<String> after = monitoredCompanies(store, user, null);
            for (String companyId : companyIds) {
                company(store, companyId);
                after.add(companyId);
            }
            if (after.size() > allowance(store, user, "monitor")) {
                throw new Server.Refusal(111111, "10-2");
            }
            for (JsonObject group : groups) {
                Set<String> there = monitoredCompanies(store, user, List.of(id(group)));
                for (String companyId : companyIds) {
                    if (there.add(companyId)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("userId", id(user));
                        row.addProperty("groupId", id(group));
                        row.addProperty("companyId", companyId);
                        row.addProperty("createTime", now());
                        store.insert("monitored", row);
                    }
                }
            }
            return Server.ok(true);
        });
        server.on("removeGroupOrganization", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = ownMonitorGroup(store, user, call.param("groupId"));
            List<String> companyIds = list(call, "orgIds");
            for (JsonObject row : store.where("monitored", "groupId", id(group))) {
                if (companyIds.contains(Store.text(row, "companyId"))) {
                    store.delete("monitored", "id", id(row));
                }
            }
            return Server.ok(true);
        });
        // The companies of a group (organizationId), those whose name holds the text sent as
        // groupId; none: an empty list (the manage and search screens read its size).
        server.on("getOrgById", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = ownMonitorGroup(store, user, call.param("organizationId"));
            String keyWord = call.param("groupId", "").trim();
            JsonArray rows = new JsonArray();
            for (String companyId : monitoredCompanies(store, user, List.of(id(group)))) {
                JsonObject company = store.byId("companies", companyId);
                if (matches(company, keyWord, "companyName")) {
                    JsonObject row = Store.pick(company, "companyId", "companyName");
                    row.addProperty("companyLogo", Store.text(company, "logoPath"));
                    rows.add(row);
                }
            }
            return Server.ok(rows);
        });
        server.on("getIsRead", call -> {
            JsonObject user = call.requireUser();
            List<String> groupIds = list(call, "groupIds");
            return Server.ok(!groupIds.isEmpty() && !unread(store, user, monitoredCompanies(store, user, groupIds)).isEmpty());
        });
        // Before a group's chat is built from its companies' members: 13011 when none has any.
        server.on("checkUserExistInEntUnderGroup", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = ownMonitorGroup(store, user, call.param("gid"));
            for (String companyId : monitoredCompanies(store, user, List.of(id(group)))) {
                if (!store.where("users", "company_id", companyId).isEmpty()) {
                    return Server.ok(true);
                }
            }
            throw new Server.Refusal(13011, "群组下所有企业无成员");
        });
        // A group's companies (a category's: its groups') with their members, for a group chat
        // built from them; its one caller sends the words to look for in the place of "isLeaf"
        // (a company's or member's name must hold them). A company with no members has no
        // children (null).
        server.on("getOrgAndPersonListByGroupId", call -> {
            JsonObject user = call.requireUser();
            JsonObject group = ownMonitorGroup(store, user, call.param("groupId"));
            String words = call.param("isLeaf", "").trim();
            List<String> scope = Store.text(group, "type").equals("1") ? groupIdsOf(store, group) : List.of(id(group));
            JsonArray orgs = new JsonArray();
            for (String companyId : monitoredCompanies(store, user, scope)) {
                JsonObject company = store.byId("companies", companyId);
                boolean named = matches(company, words, "companyName", "companyNameAlias");
                JsonArray children = new JsonArray();
                for (JsonObject member : store.where("users", "company_id", companyId)) {
                    if (named || matches(member, words, "name", "nick_name")) {
                        JsonObject child = Store.pick(member, "post", "sex");
                        child.addProperty("avatar", AccountApi.link(Store.text(member, "avatar")));
                        child.addProperty("userId", id(member));
                        child.addProperty("nickName", ImApi.name(member));
                        child.addProperty("userName", Store.text(member, "name"));
                        child.addProperty("companyName", Store.text(company, "companyName"));
                        child.addProperty("isFriend", ImApi.isFriend(store, user, id(member)) ? 1 : 0);
                        child.addProperty("isColleague", !Store.text(member, "tenant_id").isEmpty()
                                && Store.text(member, "tenant_id").equals(Store.text(user, "tenant_id")) ? 1 : 0);
                        children.add(child);
                    }
                }
                if (named || children.size() > 0) {
                    JsonObject org = Store.pick(company, "companyId", "companyName", "logoPath");
                    org.addProperty("shortName", Store.text(company, "companyNameAlias"));
                    org.add("children", children.size() > 0 ? children : JsonNull.INSTANCE);
                    orgs.add(org);
                }
            }
            return Server.ok(orgs);
        });
        // A company with its members (the users of that company) and whether it has unread dynamics.
        server.on("getOrgInfoAndPersonList", call -> {
            JsonObject user = call.requireUser();
            JsonObject company = company(store, call.param("organizationId", ""));
            JsonObject data = companyView(store, company);
            JsonArray people = new JsonArray();
            for (JsonObject member : store.where("users", "company_id", id(company))) {
                people.add(imUser(store, member));
            }
            data.add("imUsers", people);
            data.addProperty("entPersonNum", String.valueOf(people.size()));
            data.addProperty("hasUnreadDynamics", unread(store, user, Set.of(id(company))).isEmpty() ? "0" : "1");
            return Server.ok(data);
        });
    }

    /** The user's categories, each with its groups (those whose title holds the keyword, if any). */
    private static JsonArray groupTree(Store store, JsonObject user, String keyWord) {
        JsonArray tree = new JsonArray();
        for (JsonObject category : userRows(store, "monitorGroups", user, "parentId", "0")) {
            JsonArray children = new JsonArray();
            for (JsonObject group : store.where("monitorGroups", "parentId", id(category))) {
                if (keyWord.isEmpty() || Store.text(group, "title").contains(keyWord) || Store.text(category, "title").contains(keyWord)) {
                    children.add(treeNode(store, user, group, new JsonArray()));
                }
            }
            if (keyWord.isEmpty() || children.size() > 0) {
                tree.add(treeNode(store, user, category, children));
            }
        }
        return tree;
    }

    private static JsonObject treeNode(Store store, JsonObject user, JsonObject group, JsonArray children) {
        List<String> scope = Store.text(group, "type").equals("1") ? groupIdsOf(store, group) : List.of(id(group));
        JsonObject node = Store.pick(group, "title", "type", "sort", "status");
        node.addProperty("id", Integer.parseInt(id(group)));
        node.addProperty("parentId", Integer.parseInt(Store.text(group, "parentId")));
        node.add("businessScene", group.has("businessScene") ? group.get("businessScene") : JsonNull.INSTANCE);
        node.addProperty("orgNum", String.valueOf(monitoredCompanies(store, user, scope).size()));
        node.addProperty("dynamicNumber", String.valueOf(enabledLeaves(store, user, id(group)).size()));
        node.add("children", children);
        return node;
    }

    private static JsonObject newMonitorGroup(Store store, JsonObject user, String parentId, String title, String businessScene) {
        JsonObject group = new JsonObject();
        group.addProperty("userId", id(user));
        group.addProperty("parentId", parentId);
        group.addProperty("type", parentId.equals("0") ? "1" : "2");
        group.addProperty("title", title);
        group.addProperty("sort", "1");
        group.addProperty("status", "0");
        if (businessScene != null) {
            group.addProperty("businessScene", businessScene);
        }
        return store.insert("monitorGroups", group);
    }

    /** A trimmed category or group name, refused when empty or taken beside it. */
    private static String monitorGroupName(Store store, JsonObject user, String name, String parentId, String type, String exceptId) {
        name = name == null ? "" : name.trim();
        String kind = type.equals("1") ? "分类" : "群组";
        if (name.isEmpty()) {
            throw new Server.Refusal(400, kind + "名称不能为空");
        }
        for (JsonObject other : userRows(store, "monitorGroups", user, "parentId", parentId)) {
            if (Store.text(other, "title").equals(name) && !id(other).equals(exceptId)) {
                throw new Server.Refusal(400, "【" + name + "】" + kind + "已经存在");
            }
        }
        return name;
    }

    private static JsonObject ownMonitorGroup(Store store, JsonObject user, String groupId) {
        return store.owned("monitorGroups", groupId, user, "群组不存在");
    }

    private static void removeMonitorGroup(Store store, JsonObject group) {
        store.delete("monitored", "groupId", id(group));
        store.delete("typeSettings", "scope", id(group));
        store.delete("monitorGroups", "id", id(group));
    }

    /** The ids of a category's groups. */
    private static List<String> groupIdsOf(Store store, JsonObject category) {
        List<String> ids = new ArrayList<>();
        for (JsonObject group : store.where("monitorGroups", "parentId", id(category))) {
            ids.add(id(group));
        }
        return ids;
    }

    /** The companies the user monitors in these groups (all groups when null). */
    private static Set<String> monitoredCompanies(Store store, JsonObject user, List<String> groupIds) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject row : store.where("monitored", "userId", id(user))) {
            if (groupIds == null || groupIds.contains(Store.text(row, "groupId"))) {
                ids.add(Store.text(row, "companyId"));
            }
        }
        return ids;
    }

    // ---- dynamics of monitored companies and of the user's organisations ----

    private static void registerDynamics(Server server, Store store) {
        // The type tree for the list's filter: the types kept on for the scope (codePidEqual).
        server.on("getDictTree", call -> {
            JsonObject user = call.requireUser();
            return Server.ok(typeTree(store, enabledLeaves(store, user, call.param("codePidEqual", "")), true));
        });
        server.on("getDictTreeSetting", call -> {
            JsonObject user = call.requireUser();
            return Server.ok(typeTree(store, enabledLeaves(store, user, call.param("codePidEqual", "")), false));
        });
        server.on("getOneDictTree", call -> Server.ok(typeTree(store, enabledLeaves(store, call.requireUser(), ""), false)));
        // The types kept on for one group or category, or (OneClickSetting) for all of them.
        server.on("typeSetting", call -> {
            JsonObject user = call.requireUser();
            String scope = call.param("groupId", "");
            if (!scope.isEmpty()) {
                ownMonitorGroup(store, user, scope);
            }
            saveTypes(store, user, scope, list(call, "dynamicIds"));
            return Server.ok(true);
        });
        server.on("OneClickSetting", call -> {
            JsonObject user = call.requireUser();
            saveTypes(store, user, "", list(call, "dynamicIds"));
            for (JsonObject setting : store.where("typeSettings", "userId", id(user))) {
                if (!Store.text(setting, "scope").equals("") && !Store.text(setting, "scope").equals("org")) {
                    store.delete("typeSettings", "id", id(setting));
                }
            }
            return Server.ok(true);
        });
        server.on("getDictOrgTree", call -> Server.ok(typeTree(store, enabledLeaves(store, call.requireUser(), "org"), true)));
        server.on("getDictOrgTreeSetting", call -> Server.ok(typeTree(store, enabledLeaves(store, call.requireUser(), "org"), false)));
        server.on("myOrgSetting", call -> {
            JsonObject user = call.requireUser();
            saveTypes(store, user, "org", list(call, "dynamicIds"));
            return Server.ok(true);
        });
        // Dynamics of the companies in scope: type 1 a category (groupId), 2 a group, 3 the user's
        // organisations, none all monitored companies; the types kept on, then the codes and the
        // company name sent. status 1: no company in scope, 2: they have no dynamics, 3: none
        // left by the filter.
        server.on("getGroupLisPageList", call -> {
            JsonObject user = call.requireUser();
            String type = call.param("type", "");
            String scope = call.param("groupId", "");
            Set<String> companies;
            if (type.equals("3")) {
                companies = organisations(store, user);
                scope = "org";
            } else if (type.equals("1") || type.equals("2")) {
                JsonObject group = ownMonitorGroup(store, user, scope);
                companies = monitoredCompanies(store, user, type.equals("1") ? groupIdsOf(store, group) : List.of(scope));
            } else {
                companies = monitoredCompanies(store, user, null);
                scope = null;
            }
            List<JsonObject> all = companyDynamics(store, companies);
            List<String> codes = list(call, "dynamicCode");
            String companyName = call.param("companyName", "").trim();
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject dynamic : all) {
                String code = Store.text(dynamic, "dynamicTypeCode");
                Set<String> enabled = enabledLeaves(store, user, scope != null ? scope : scopeOf(store, user, Store.text(dynamic, "companyId")));
                JsonObject company = store.byId("companies", Store.text(dynamic, "companyId"));
                if (enabled.contains(code) && (codes.isEmpty() || coveredBy(store, code, codes))
                        && (matches(company, companyName, "companyName") || Store.text(dynamic, "title").contains(companyName))) {
                    shown.add(dynamic);
                }
            }
            Integer status = companies.isEmpty() ? Integer.valueOf(1) : all.isEmpty() ? Integer.valueOf(2) : shown.isEmpty() ? Integer.valueOf(3) : null;
            return Server.ok(dynamicPage(store, user, shown, call.intParam("current", 1), call.intParam("size", 10), status));
        });
        server.on("getCompanyDynamicList", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> dynamics = companyDynamics(store, new LinkedHashSet<>(list(call, "companyIds")));
            return Server.ok(dynamicPage(store, user, dynamics, call.intParam("current", 1), call.intParam("size", 10), null));
        });
    }

    /**
     * The dynamic type tree ({negative, just}) with each node's setting: "1" when all its leaves
     * are among the enabled ones. For the filter (onlyEnabled) nodes without an enabled leaf are
     * left out.
     */
    private static JsonObject typeTree(Store store, Set<String> enabled, boolean onlyEnabled) {
        JsonObject data = new JsonObject();
        data.add("negative", typeNodes(store, "", "negative", enabled, onlyEnabled));
        data.add("just", typeNodes(store, "", "just", enabled, onlyEnabled));
        return data;
    }

    private static JsonArray typeNodes(Store store, String parentCode, String side, Set<String> enabled, boolean onlyEnabled) {
        JsonArray nodes = new JsonArray();
        for (JsonObject type : store.where("dynamicTypes", "parentCode", parentCode)) {
            if (!parentCode.isEmpty() || Store.text(type, "side").equals(side)) {
                Set<String> leaves = leavesOf(store, Store.text(type, "code"));
                boolean all = enabled.containsAll(leaves);
                boolean any = leaves.stream().anyMatch(enabled::contains);
                if (!onlyEnabled || any) {
                    JsonObject node = Store.pick(type, "code", "name", "parentCode");
                    node.addProperty("setting", all ? "1" : "0");
                    JsonArray children = typeNodes(store, Store.text(type, "code"), side, enabled, onlyEnabled);
                    node.add("children", children);
                    nodes.add(node);
                }
            }
        }
        return nodes;
    }

    /** The leaf types under a code (the code itself when a leaf). */
    private static Set<String> leavesOf(Store store, String code) {
        Set<String> leaves = new LinkedHashSet<>();
        List<JsonObject> children = store.where("dynamicTypes", "parentCode", code);
        if (children.isEmpty()) {
            leaves.add(code);
        }
        for (JsonObject child : children) {
            leaves.addAll(leavesOf(store, Store.text(child, "code")));
        }
        return leaves;
    }

    private static boolean coveredBy(Store store, String leaf, List<String> codes) {
        for (String code : codes) {
            if (leavesOf(store, code).contains(leaf)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The leaf types kept on for a scope: its own setting, else (a group) its category's, else the
     * one for all groups; with none, all types.
     */
    private static Set<String> enabledLeaves(Store store, JsonObject user, String scope) {
        for (String at = scope; at != null; ) {
            List<JsonObject> settings = userRows(store, "typeSettings", user, "scope", at);
            if (!settings.isEmpty()) {
                Set<String> leaves = new LinkedHashSet<>();
                settings.get(0).getAsJsonArray("codes").forEach(code -> leaves.add(code.getAsString()));
                return leaves;
            }
            if (at.isEmpty() || at.equals("org")) {
                at = null;
            } else {
                JsonObject group = store.byId("monitorGroups", at);
                String parentId = group == null ? "0" : Store.text(group, "parentId");
                at = parentId.equals("0") ? "" : parentId;
            }
        }
        return leavesOf(store, "");
    }

    /** The scope whose types apply to a monitored company: the first group it is in. */
    private static String scopeOf(Store store, JsonObject user, String companyId) {
        List<JsonObject> rows = userRows(store, "monitored", user, "companyId", companyId);
        return rows.isEmpty() ? "" : Store.text(rows.get(0), "groupId");
    }

    /**
     * Keeps the leaf types the codes cover for a scope; more than the user's indicator allowance:
     * 111111 with the quota code "10-2".
     */
    private static void saveTypes(Store store, JsonObject user, String scope, List<String> codes) {
        Set<String> leaves = new LinkedHashSet<>();
        for (String code : codes) {
            if (store.find("dynamicTypes", "code", code) == null) {
                throw new Server.Refusal(400, "未知的动态类型：" + code);
            }
            leaves.addAll(leavesOf(store, code));
        }
        if (leaves.isEmpty()) {
            throw new Server.Refusal(400, "请至少设置一个指标");
        }
        if (leaves.size() > allowance(store, user, "indicator")) {
            throw new Server.Refusal(111111, "10-2");
        }
        for (JsonObject setting : userRows(store, "typeSettings", user, "scope", scope)) {
            store.delete("typeSettings", "id", id(setting));
        }
        JsonObject setting = new JsonObject();
        setting.addProperty("userId", id(user));
        setting.addProperty("scope", scope);
        JsonArray kept = new JsonArray();
        leaves.forEach(kept::add);
        setting.add("codes", kept);
        store.insert("typeSettings", setting);
    }

    /** The dynamics of these companies, newest first. */
    private static List<JsonObject> companyDynamics(Store store, Set<String> companyIds) {
        List<JsonObject> dynamics = new ArrayList<>();
        for (JsonObject dynamic : store.table("dynamics")) {
            if (companyIds.contains(Store.text(dynamic, "companyId"))) {
                dynamics.add(dynamic);
            }
        }
        dynamics.sort((a, b) -> Store.text(b, "operateTime").compareTo(Store.text(a, "operateTime")));
        return dynamics;
    }

    /** A page of company dynamics (HomeGroupDynamicListBean's data); those listed count as read. */
    private static JsonObject dynamicPage(Store store, JsonObject user, List<JsonObject> dynamics, int current, int size, Integer status) {
        JsonArray records = new JsonArray();
        for (JsonObject dynamic : Server.page(dynamics, current, size)) {
            JsonObject company = store.byId("companies", Store.text(dynamic, "companyId"));
            JsonObject record = Store.pick(dynamic, "id", "companyId", "title", "content", "operateTime", "dynamicTypeCode", "srcTable");
            record.addProperty("companyName", Store.text(company, "companyName"));
            record.addProperty("logoPath", Store.text(company, "logoPath"));
            record.addProperty("createTime", Store.text(dynamic, "operateTime"));
            JsonObject type = store.find("dynamicTypes", "code", Store.text(dynamic, "dynamicTypeCode"));
            record.addProperty("dynamicTypeName", Store.text(type, "name"));
            record.addProperty("markId", Store.text(type, "side").equals("just") ? 0 : 1);
            record.addProperty("isCollect", 0);
            records.add(record);
            markRead(store, user, id(dynamic));
        }
        return pageData(records, dynamics.size(), current, size, status);
    }

    private static JsonObject pageData(JsonArray records, int total, int current, int size, Integer status) {
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", total);
        data.addProperty("current", String.valueOf(current));
        data.addProperty("size", String.valueOf(size));
        data.addProperty("pages", String.valueOf((total + size - 1) / Math.max(1, size)));
        data.addProperty("status", status);
        return data;
    }

    private static void markRead(Store store, JsonObject user, String dynamicId) {
        if (!userRows(store, "dynamicReads", user, "dynamicId", dynamicId).isEmpty()) {
            return;
        }
        JsonObject read = new JsonObject();
        read.addProperty("userId", id(user));
        read.addProperty("dynamicId", dynamicId);
        store.insert("dynamicReads", read);
    }

    /** The ids of the dynamics of these companies the user has not had listed. */
    private static List<String> unread(Store store, JsonObject user, Set<String> companyIds) {
        List<String> ids = new ArrayList<>();
        for (JsonObject dynamic : companyDynamics(store, companyIds)) {
            if (userRows(store, "dynamicReads", user, "dynamicId", id(dynamic)).isEmpty()) {
                ids.add(id(dynamic));
            }
        }
        return ids;
    }

    // ---- monitored industry chains and their dynamics ----

    private static void registerIndustries(Server server, Store store) {
        // Chains (monitorIds, their names monitorNames) into the user's monitored industries;
        // past the industry allowance, 111111 with the quota code "10-2".
        server.on("saveMonitor", call -> {
            JsonObject user = call.requireUser();
            List<String> ids = list(call, "monitorIds");
            if (ids.isEmpty()) {
                throw new Server.Refusal(400, "请选择产业");
            }
            Set<String> after = new LinkedHashSet<>();
            for (JsonObject row : store.where("industryMonitors", "userId", id(user))) {
                after.add(Store.text(row, "monitorId"));
            }
            for (String chainId : ids) {
                if (store.byId("chains", chainId) == null) {
                    throw new Server.Refusal(400, "产业不存在");
                }
                after.add(chainId);
            }
            if (after.size() > allowance(store, user, "industry")) {
                throw new Server.Refusal(111111, "10-2");
            }
            for (String chainId : ids) {
                if (userRows(store, "industryMonitors", user, "monitorId", chainId).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id(user));
                    row.addProperty("monitorId", chainId);
                    row.addProperty("monitorName", Store.text(store.byId("chains", chainId), "name"));
                    row.addProperty("createTime", now());
                    store.insert("industryMonitors", row);
                }
            }
            return Server.ok(null);
        });
        server.on("getMonitorList", call -> {
            JsonObject user = call.requireUser();
            String keyWord = call.param("monitorKey", "").trim();
            JsonArray rows = new JsonArray();
            for (JsonObject row : store.where("industryMonitors", "userId", id(user))) {
                if (matches(row, keyWord, "monitorName")) {
                    rows.add(Store.pick(row, "id", "monitorId", "monitorName"));
                }
            }
            return Server.ok(rows);
        });
        server.on("removeMonitorList", call -> {
            JsonObject user = call.requireUser();
            List<String> ids = list(call, "ids");
            for (String rowId : ids) {
                store.owned("industryMonitors", rowId, user, "监测产业不存在");
            }
            ids.forEach(rowId -> store.delete("industryMonitors", "id", rowId));
            return Server.ok(null);
        });
        server.on("getDynamicIsRead", call -> {
            JsonObject user = call.requireUser();
            for (JsonObject dynamic : industryDynamics(store, monitoredChains(store, user))) {
                if (userRows(store, "dynamicReads", user, "dynamicId", id(dynamic)).isEmpty()) {
                    return Server.ok(true);
                }
            }
            return Server.ok(false);
        });
        server.on("dynamicTypeList", call -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : store.table("industryDynamicTypes")) {
                JsonObject row = Store.pick(type, "code", "name");
                row.addProperty("id", Store.text(type, "id"));
                row.addProperty("parentCode", "");
                row.addProperty("hasChild", "0");
                types.add(row);
            }
            return Server.ok(types);
        });
        Server.Handler industryDynamicList = call -> {
            JsonObject user = call.requireUser();
            Set<String> chains = monitoredChains(store, user);
            List<JsonObject> all = industryDynamics(store, chains);
            String chainId = call.param("industryChainId", "");
            String type = call.param("dynamicType", "");
            String title = call.param("title", "").trim();
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject dynamic : all) {
                if ((chainId.isEmpty() || Store.text(dynamic, "industryCode").equals(chainId))
                        && (type.isEmpty() || Store.text(dynamic, "dynamicTypeCode").equals(type))
                        && Store.text(dynamic, "title").contains(title)) {
                    shown.add(dynamic);
                }
            }
            int current = call.intParam("current", 1);
            int size = call.intParam("size", 10);
            JsonArray records = new JsonArray();
            for (JsonObject dynamic : Server.page(shown, current, size)) {
                JsonObject record = Store.pick(dynamic, "id", "companyId", "title", "content", "operateTime", "dynamicTypeCode", "srcTable", "srcCodes");
                record.addProperty("dynamicTypeName", Store.text(store.find("industryDynamicTypes", "code", Store.text(dynamic, "dynamicTypeCode")), "name"));
                record.addProperty("isFavor", "0");
                records.add(record);
                markRead(store, user, id(dynamic));
            }
            Integer status = chains.isEmpty() ? Integer.valueOf(1) : all.isEmpty() ? Integer.valueOf(2) : shown.isEmpty() ? Integer.valueOf(3) : null;
            return Server.ok(pageData(records, shown.size(), current, size, status));
        };
        server.on("getIndustryLisPageList", industryDynamicList);
        server.on("getMyIndustryLisPageList", industryDynamicList);
    }

    private static Set<String> monitoredChains(Store store, JsonObject user) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject row : store.where("industryMonitors", "userId", id(user))) {
            ids.add(Store.text(row, "monitorId"));
        }
        return ids;
    }

    private static List<JsonObject> industryDynamics(Store store, Set<String> chainIds) {
        List<JsonObject> dynamics = new ArrayList<>();
        for (JsonObject dynamic : store.table("industryDynamics")) {
            if (chainIds.contains(Store.text(dynamic, "industryCode"))) {
                dynamics.add(dynamic);
            }
        }
        dynamics.sort((a, b) -> Store.text(b, "operateTime").compareTo(Store.text(a, "operateTime")));
        return dynamics;
    }

    /** A chain as the chain lists show it: its id as industryCode, node and company counts. */
    private static JsonObject chainView(Store store, JsonObject chain, JsonObject user) {
        Set<String> companies = new LinkedHashSet<>();
        List<String> nodeNames = new ArrayList<>();
        for (JsonElement node : chain.getAsJsonArray("nodes")) {
            nodeNames.add(Store.text(node.getAsJsonObject(), "name"));
            node.getAsJsonObject().getAsJsonArray("companyIds").forEach(companyId -> companies.add(companyId.getAsString()));
        }
        JsonObject view = new JsonObject();
        view.addProperty("industryCode", id(chain));
        view.addProperty("name", Store.text(chain, "name"));
        view.addProperty("induchainName", Store.text(chain, "name"));
        view.addProperty("desc", String.join("、", nodeNames));
        view.addProperty("totalNodeCnt", nodeNames.size());
        view.addProperty("totalCompanyCnt", companies.size());
        view.addProperty("nodeNum", nodeNames.size());
        view.addProperty("enterpriseNum", companies.size());
        view.addProperty("createUserName", "示例链平台");
        view.addProperty("logoVideo", "");
        view.addProperty("logoPath", "");
        view.addProperty("isCollect", user != null && !userRows(store, "chainCollects", user, "industryCode", id(chain)).isEmpty() ? "1" : "0");
        return view;
    }

    // ---- the user's organisations (their members: ContactApi's getUserListByOrg, searchEntMembers) ----

    private static void registerOrganisations(Server server, Store store) {
        server.on("getMyOrgListByUserId", call -> Server.ok(myOrganisations(store, call.requireUser())));
    }

    /** The user's organisations as the organisation lists show them (also the contacts' search). */
    static JsonArray myOrganisations(Store store, JsonObject user) {
        JsonArray orgs = new JsonArray();
        for (String companyId : organisations(store, user)) {
            JsonObject company = store.byId("companies", companyId);
            JsonObject org = Store.pick(company, "companyId", "companyName", "logoPath");
            org.addProperty("shortName", Store.text(company, "companyNameAlias"));
            org.addProperty("employeesNum", String.valueOf(store.where("users", "company_id", companyId).size()));
            org.addProperty("dynamicFlag", unread(store, user, Set.of(companyId)).isEmpty() ? 0 : 1);
            orgs.add(org);
        }
        return orgs;
    }

    /** The companies the user belongs to: their company, and those of the table orgMembers. */
    private static Set<String> organisations(Store store, JsonObject user) {
        Set<String> ids = new LinkedHashSet<>();
        if (!Store.text(user, "company_id").isEmpty()) {
            ids.add(Store.text(user, "company_id"));
        }
        for (JsonObject row : store.where("orgMembers", "userId", id(user))) {
            ids.add(Store.text(row, "companyId"));
        }
        return ids;
    }

    private static JsonObject imUser(Store store, JsonObject member) {
        JsonObject company = store.byId("companies", Store.text(member, "company_id"));
        JsonObject row = new JsonObject();
        row.addProperty("id", id(member));
        row.addProperty("userAccountId", id(member));
        row.addProperty("imAccount", id(member));
        row.addProperty("name", Store.text(member, "name"));
        row.addProperty("realName", Store.text(member, "realName"));
        row.addProperty("nickName", Store.text(member, "nick_name"));
        row.addProperty("employeeName", Store.text(member, "name"));
        row.addProperty("avatar", AccountApi.link(Store.text(member, "avatar")));
        row.addProperty("positionName", Store.text(member, "post"));
        row.addProperty("phone", Store.text(member, "phone"));
        row.addProperty("email", Store.text(member, "email"));
        row.addProperty("sex", member.get("sex").getAsInt());
        row.addProperty("companyId", Store.text(member, "company_id"));
        row.addProperty("organizationName", company == null ? "" : Store.text(company, "companyName"));
        row.addProperty("tenantId", Store.text(member, "tenant_id"));
        row.addProperty("tenantName", company == null ? "" : Store.text(company, "companyName"));
        row.addProperty("tenantShortName", company == null ? "" : Store.text(company, "companyNameAlias"));
        row.addProperty("isFriend", "0");
        row.addProperty("isAttention", "0");
        row.addProperty("isColleague", "0");
        row.addProperty("status", 1);
        return row;
    }

    // ---- collected industry chains ----

    private static void registerChainCollects(Server server, Store store) {
        // flag "0" (not collected yet) collects, "1" uncollects.
        server.on("saveorcancel", call -> {
            JsonObject user = call.requireUser();
            String chainId = call.param("industryCode", "");
            JsonObject chain = store.byId("chains", chainId);
            if (chain == null) {
                throw new Server.Refusal(400, "产业链不存在");
            }
            if (call.param("flag", "0").equals("0")) {
                if (userRows(store, "chainCollects", user, "industryCode", chainId).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id(user));
                    row.addProperty("industryCode", chainId);
                    row.addProperty("createTime", now());
                    store.insert("chainCollects", row);
                }
            } else {
                for (JsonObject row : userRows(store, "chainCollects", user, "industryCode", chainId)) {
                    store.delete("chainCollects", "id", id(row));
                }
            }
            return Server.ok(null);
        });
        server.on("selectCollectInfo", call -> {
            JsonObject user = call.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("isCollect", userRows(store, "chainCollects", user, "industryCode", call.param("targetId", "")).isEmpty() ? "0" : "1");
            return Server.ok(data);
        });
        // The user's collected chains (its one caller sends its tenant, user and sort order in the
        // places of keyword, industry and mergeName; none of them narrows the list).
        server.on("usercollectinduchain", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collect : store.where("chainCollects", "userId", id(user))) {
                JsonObject chain = store.byId("chains", Store.text(collect, "industryCode"));
                if (chain != null) {
                    JsonObject row = chainView(store, chain, user);
                    row.addProperty("id", id(collect));
                    row.addProperty("createTime", Store.text(collect, "createTime"));
                    row.addProperty("createUser", id(user));
                    row.addProperty("status", 1);
                    row.addProperty("isDeleted", 0);
                    rows.add(row);
                }
            }
            return Server.ok(Server.pageOf(rows, call.intParam("currentPage", 1), call.intParam("pageSize", 10)));
        });
    }

    // ---- shared ----

    /** A company with every field the company rows read, none null. */
    private static JsonObject companyView(Store store, JsonObject company) {
        JsonObject view = Store.pick(company, "companyId", "companyName", "companyNameAlias", "legalEntityName", "regCapital", "regAddr",
                "regStatusName", "esDt", "uscNo", "logoPath", "companyScaleTag", "companyTypeTag", "industryFieldTags");
        JsonObject tenant = store.byId("tenants", Store.text(company, "tenantId"));
        view.addProperty("regStatusCode", "1");
        view.addProperty("financingStageTag", "");
        view.addProperty("industryStatusTags", Store.text(company, "industryName"));
        view.addProperty("regionFullName", Store.text(company, "province") + Store.text(company, "city"));
        view.addProperty("regionFullname", Store.text(company, "province") + Store.text(company, "city"));
        view.addProperty("regionCode", "");
        view.addProperty("isTenant", tenant == null ? 0 : 1);
        view.addProperty("tenantId", Store.text(company, "tenantId"));
        view.addProperty("tenantName", tenant == null ? "" : Store.text(tenant, "tenantName"));
        view.addProperty("tenantShortName", tenant == null ? "" : Store.text(tenant, "shortFirmName"));
        JsonArray industries = new JsonArray();
        JsonObject industry = Store.pick(company, "industryCode", "industryName");
        industries.add(industry);
        view.add("industrLayoutList", industries);
        return view;
    }

    private static JsonObject company(Store store, String companyId) {
        JsonObject company = store.byId("companies", companyId == null ? "" : companyId);
        if (company == null) {
            throw new Server.Refusal(400, "企业不存在");
        }
        return company;
    }

    /**
     * The user's allowance for follow, monitor, industry or indicator: their own (table
     * allowances), else the settings record companyAllowance's (key + "Vip" for a VIP user).
     */
    private static int allowance(Store store, JsonObject user, String key) {
        JsonObject own = store.find("allowances", "userId", id(user));
        if (own != null && own.has(key)) {
            return own.get(key).getAsInt();
        }
        return store.byId("settings", "companyAllowance").get(user.get("vip").getAsBoolean() ? key + "Vip" : key).getAsInt();
    }

    /** A list parameter: a JSON array of the body, or text joined by commas. */
    private static List<String> list(Call call, String key) {
        List<String> values = new ArrayList<>();
        JsonElement value = call.json().get(key);
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (!item.isJsonNull() && !item.getAsString().isEmpty()) {
                    values.add(item.getAsString());
                }
            }
        } else if (call.param(key) != null) {
            for (String item : call.param(key).split(",")) {
                if (!item.trim().isEmpty()) {
                    values.add(item.trim());
                }
            }
        }
        return values;
    }

    /** The user's records of a table whose field has the value. */
    private static List<JsonObject> userRows(Store store, String table, JsonObject user, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where(table, field, value)) {
            if (Store.text(row, "userId").equals(id(user))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether one of the fields holds the keyword (any record when the keyword is empty). */
    private static boolean matches(JsonObject record, String keyWord, String... fields) {
        if (keyWord == null || keyWord.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            if (Store.text(record, field).contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    /** A success answer with its own message. */
    private static JsonObject answer(String msg, Object data) {
        JsonObject answer = Server.ok(data);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String id(JsonObject record) {
        return Store.text(record, "id");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
