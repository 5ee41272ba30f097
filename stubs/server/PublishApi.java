// Stand-in for the app's own backend: the publishing calls (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * The publishing calls: the publish hall, one's own publications and the letters (publications
 * sent to one, and how many are unread), likes, collections, reads, consultations, reports,
 * attachments, the publish allowance and the statistics counted from what happened.
 */
final class PublishApi {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** Plain publications a user may make without VIP, and with it. */
    static final int PLAIN_ALLOWANCE = 3;
    static final int VIP_ALLOWANCE = 100;

    private PublishApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        // A seeded publication's age in days becomes its creation time.
        for (JsonObject pub : store.table("publications")) {
            if (pub.has("ageDays")) {
                pub.addProperty("createTime", format(new Date(System.currentTimeMillis() - pub.get("ageDays").getAsLong() * 86400000L)));
                pub.remove("ageDays");
            }
        }
        // A seeded attachment's or form's file is made here (a picture or a short document) and kept.
        for (JsonObject pub : store.table("publications")) {
            array(pub, "pubAttLs").forEach(att -> make(store, att.getAsJsonObject()));
        }
        for (JsonObject fill : store.table("pubFills")) {
            array(fill, "forms").forEach(form -> make(store, form.getAsJsonObject()));
        }
        store.table("pubMaterials").forEach(material -> make(store, material));
        // string: "1" the hall, "2" one's own, "3" the letters; string2 the page, string3 a
        // keyword, string4 the page size, string5 and string6 the end and start dates, string7
        // "1" today, "2" the last week, "3" this month, string8 consulted (hall, own) or read
        // (letters): "1", "0" or none for all.
        server.on("publishHall", call -> list(store, call));
        server.on("myPublish", call -> list(store, call));
        server.on("getLike", call -> {
            JsonObject user = call.requireUser();
            JsonObject pub = publication(store, call.param("publishId"));
            if (mark(store, "pubLikes", pub, user) == null) {
                throw new Server.Refusal(400, "已点赞");
            }
            return Server.ok(store.where("pubLikes", "publishId", Store.text(pub, "id")).size());
        });
        server.on("likeCancel", call -> {
            JsonObject user = call.requireUser();
            JsonObject pub = publication(store, call.param("easemobid"));
            unmark(store, "pubLikes", pub, user);
            return Server.ok(store.where("pubLikes", "publishId", Store.text(pub, "id")).size());
        });
        server.on("collectPublish", call -> {
            JsonObject user = call.requireUser();
            if (mark(store, "pubCollects", publication(store, call.param("publishId")), user) == null) {
                throw new Server.Refusal(400, "已收藏");
            }
            return Server.ok(null);
        });
        server.on("cancelCollectPublish", call -> {
            unmark(store, "pubCollects", publication(store, call.param("toBusinessId")), call.requireUser());
            return Server.ok(null);
        });
        // A read by anyone but the author is counted once.
        server.on("singleRead", call -> {
            JsonObject user = call.requireUser();
            JsonObject pub = publication(store, call.param("publishId"));
            if (!Store.text(pub, "createUser").equals(Store.text(user, "id"))) {
                mark(store, "pubReads", pub, user);
            }
            return Server.ok(null);
        });
        // Marks every letter of the user read.
        server.on("allRead", call -> {
            JsonObject user = call.requireUser();
            for (JsonObject pub : store.table("publications")) {
                if (sentTo(pub, user)) {
                    mark(store, "pubReads", pub, user);
                }
            }
            return Server.ok(null);
        });
        // How many of the user's letters are unread (user_id is the user), deleted ones left out.
        server.on("userNotReadCount", call -> {
            JsonObject user = call.requireUser();
            int unread = 0;
            for (JsonObject pub : store.table("publications")) {
                if (sentTo(pub, user) && !marked(store, "pubReads", pub, user) && !marked(store, "pubLettersDeleted", pub, user)) {
                    unread++;
                }
            }
            return Server.ok(unread);
        });
        // Deletes a letter for the user who received it (userId is the user, msgId the publication).
        server.on("delLetter", call -> {
            JsonObject user = call.requireUser();
            if (!Store.text(user, "id").equals(call.param("userId"))) {
                throw new Server.Refusal(400, "无权删除该来信");
            }
            JsonObject pub = publication(store, call.param("msgId"));
            if (!sentTo(pub, user)) {
                throw new Server.Refusal(400, "来信不存在");
            }
            mark(store, "pubLettersDeleted", pub, user);
            return Server.ok(null);
        });
        // The author deletes the publication.
        server.on("publishdelete", call -> {
            JsonObject user = call.requireUser();
            JsonObject pub = publication(store, call.param("publishId"));
            if (!Store.text(pub, "createUser").equals(Store.text(user, "id"))) {
                throw new Server.Refusal(400, "只能删除自己的发布");
            }
            store.delete("publications", "id", Store.text(pub, "id"));
            return Server.ok(null);
        });
        // Consulting the author about a publication (jid the author, orderId the publication): a
        // message to the author, counted in their unread single chats. doConsultStatus then marks
        // the publication consulted by the user.
        server.on("consultNow", call -> {
            JsonObject user = call.requireUser();
            JsonObject pub = publication(store, call.param("orderId"));
            if (!Store.text(pub, "createUser").equals(call.param("jid"))) {
                throw new Server.Refusal(400, "咨询对象不是发布人");
            }
            JsonObject message = new JsonObject();
            message.addProperty("fromUser", Store.text(user, "id"));
            message.addProperty("toUser", call.param("jid"));
            message.addProperty("publishId", Store.text(pub, "id"));
            message.addProperty("text", "咨询：" + Store.text(pub, "title"));
            message.addProperty("read", false);
            message.addProperty("time", format(new Date()));
            store.insert("c2cMessages", message);
            return Server.ok(null);
        });
        server.on("doConsultStatus", call -> {
            mark(store, "pubConsults", publication(store, call.param("id")), call.requireUser());
            return Server.ok(null);
        });
        // The user's unread single-chat messages (fromRole is the user).
        server.on("getC2cUnreadMsgNum", call -> {
            JsonObject user = call.requireUser();
            int unread = 0;
            for (JsonObject message : store.where("c2cMessages", "toUser", Store.text(user, "id"))) {
                unread += message.get("read").getAsBoolean() ? 0 : 1;
            }
            return Server.ok(unread);
        });
        server.on("dictionaryReport", call -> Server.ok(store.table("pubReportTypes")));
        server.on("complaintPublish", call -> {
            JsonObject user = call.requireUser();
            JsonObject pub = publication(store, call.param("contentId"));
            JsonObject type = store.find("pubReportTypes", "dictKey", call.param("type", ""));
            if (type == null) {
                throw new Server.Refusal(400, "请选择举报类型");
            }
            JsonObject report = new JsonObject();
            report.addProperty("publishId", Store.text(pub, "id"));
            report.addProperty("userId", Store.text(user, "id"));
            report.addProperty("type", Store.text(type, "dictKey"));
            report.addProperty("typeName", Store.text(type, "dictValue"));
            report.addProperty("remark", call.param("remark", ""));
            report.addProperty("time", format(new Date()));
            store.insert("pubReports", report);
            return Server.ok(null);
        });
        server.on("publishAppDetail", call -> Server.ok(detail(store, publication(store, call.param("publishId")), call.user())));
        // The author's relation to the user (publishId carries the author's id): 1 friends, 2 a
        // friend request waits, 0 none.
        server.on("publishUserInfo", call -> {
            JsonObject user = call.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("friendStatus", friendStatus(store, Store.text(user, "id"), call.param("publishId", "")));
            return Server.ok(data);
        });
        // A link to an attachment that is good for a while; each one is counted as a download.
        server.on("gettempLink", call -> {
            JsonObject user = call.requireUser();
            String link = call.param("publishId", "");
            for (JsonObject pub : store.table("publications")) {
                for (JsonElement att : array(pub, "pubAttLs")) {
                    if (Store.text(att.getAsJsonObject(), "link").equals(link)) {
                        JsonObject download = new JsonObject();
                        download.addProperty("publishId", Store.text(pub, "id"));
                        download.addProperty("userId", Store.text(user, "id"));
                        download.addProperty("time", format(new Date()));
                        store.insert("pubDownloads", download);
                        JsonObject answer = Server.ok(null);
                        answer.addProperty("data", link + (link.contains("?") ? "&" : "?") + "expires=" + (System.currentTimeMillis() + 3600000L));
                        return answer;
                    }
                }
            }
            throw new Server.Refusal(400, "附件不存在");
        });
        registerPublishing(server, store);
        registerStatistics(server, store);
    }

    /** A page of the hall, one's own publications or the letters, newest first. */
    private static JsonObject list(Store store, Call call) throws Exception {
        String scope = call.param("string", "1");
        JsonObject user = "1".equals(scope) ? call.user() : call.requireUser();
        String keyword = call.param("string3", "");
        String end = call.param("string5", "");
        String start = call.param("string6", "");
        String within = call.param("string7", "");
        String state = call.param("string8", "");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(store.table("publications"));
        all.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
        for (JsonObject pub : all) {
            boolean mine = user != null && Store.text(pub, "createUser").equals(Store.text(user, "id"));
            boolean shown = "2".equals(scope) ? mine
                    : "3".equals(scope) ? sentTo(pub, user) && !marked(store, "pubLettersDeleted", pub, user)
                    : pub.get("isPublic").getAsInt() == 1;
            String day = Store.text(pub, "createTime").substring(0, 10);
            if (!shown || !Store.text(pub, "title").contains(keyword) && !Store.text(pub, "content").contains(keyword)
                    || !start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0
                    || !within(Store.text(pub, "createTime"), within)) {
                continue;
            }
            if (!state.isEmpty() && user != null) {
                boolean marked = "3".equals(scope) ? marked(store, "pubReads", pub, user)
                        : "2".equals(scope) ? !store.where("pubConsults", "publishId", Store.text(pub, "id")).isEmpty()
                        : marked(store, "pubConsults", pub, user);
                if (marked != "1".equals(state)) {
                    continue;
                }
            }
            rows.add(item(store, pub, user));
        }
        return Server.ok(Server.pageOf(rows, call.intParam("string2", 1), call.intParam("string4", 10)));
    }

    /** One publication as the lists show it, for the user who asks. */
    static JsonObject item(Store store, JsonObject pub, JsonObject user) {
        JsonObject item = Store.pick(pub, "id", "title", "content", "tag", "createUser", "createTime", "deployWay", "isPublic",
                "isConsult", "businessType");
        JsonObject author = store.byId("users", Store.text(pub, "createUser"));
        item.addProperty("nickName", author == null ? "" : Store.text(author, "nick_name"));
        item.addProperty("userLogo", author == null ? "" : AccountApi.link(Store.text(author, "avatar")));
        item.addProperty("billOssLink", cover(pub));
        item.addProperty("giveLikeNum", String.valueOf(store.where("pubLikes", "publishId", Store.text(pub, "id")).size()));
        item.addProperty("storeNum", String.valueOf(store.where("pubCollects", "publishId", Store.text(pub, "id")).size()));
        item.addProperty("isMylike", marked(store, "pubLikes", pub, user));
        item.addProperty("ifRead", marked(store, "pubReads", pub, user) ? 1 : 0);
        return item;
    }

    /** The first picture (or video cover) of a publication, or "". */
    static String cover(JsonObject pub) {
        if (pub.has("pubAttLs")) {
            for (JsonElement att : pub.getAsJsonArray("pubAttLs")) {
                int type = att.getAsJsonObject().get("attType").getAsInt();
                if (type == 1 || type == 3) {
                    return Store.text(att.getAsJsonObject(), "link");
                }
            }
        }
        return "";
    }

    /** Whether a targeted or smart publication was sent to the user, by name or by company. */
    static boolean sentTo(JsonObject pub, JsonObject user) {
        if (pub.get("deployWay").getAsInt() == 0 || Store.text(pub, "createUser").equals(Store.text(user, "id"))) {
            return false;
        }
        for (JsonElement id : array(pub, "publishCompanyIds")) {
            if (!Store.text(user, "company_id").isEmpty() && id.getAsString().equals(Store.text(user, "company_id"))) {
                return true;
            }
        }
        for (JsonElement person : array(pub, "publishUserLs")) {
            if (Store.text(person.getAsJsonObject(), "userId").equals(Store.text(user, "id"))) {
                return true;
            }
        }
        return false;
    }

    static JsonArray array(JsonObject record, String field) {
        return record.has(field) && record.get(field).isJsonArray() ? record.getAsJsonArray(field) : new JsonArray();
    }

    /** Whether createTime lies in the period: "1" today, "2" the last seven days, "3" this month; "" any. */
    static boolean within(String createTime, String period) throws Exception {
        if (period.isEmpty()) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(new SimpleDateFormat(TIME, Locale.ROOT).parse(createTime));
        boolean sameMonth = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.MONTH) == then.get(Calendar.MONTH);
        switch (period) {
            case "1":
                return sameMonth && now.get(Calendar.DAY_OF_MONTH) == then.get(Calendar.DAY_OF_MONTH);
            case "2":
                return now.getTimeInMillis() - then.getTimeInMillis() <= 7 * 86400000L;
            case "3":
                return sameMonth;
            default:
                return true;
        }
    }

    static String format(Date date) {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(date);
    }

    /** The publication of an id; an unknown one is refused. */
    static JsonObject publication(Store store, String id) {
        JsonObject pub = id == null ? null : store.byId("publications", id);
        if (pub == null) {
            throw new Server.Refusal(400, "发布内容不存在");
        }
        return pub;
    }

    /** Whether the user has a record in the table (likes, collections, reads...) for the publication. */
    static boolean marked(Store store, String table, JsonObject pub, JsonObject user) {
        if (user == null) {
            return false;
        }
        for (JsonObject mark : store.where(table, "publishId", Store.text(pub, "id"))) {
            if (Store.text(mark, "userId").equals(Store.text(user, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** Records the user's mark on the publication, once; null when it was there already. */
    static JsonObject mark(Store store, String table, JsonObject pub, JsonObject user) {
        if (marked(store, table, pub, user)) {
            return null;
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("publishId", Store.text(pub, "id"));
        mark.addProperty("userId", Store.text(user, "id"));
        mark.addProperty("time", format(new Date()));
        return store.insert(table, mark);
    }

    static void unmark(Store store, String table, JsonObject pub, JsonObject user) {
        store.table(table).removeIf(mark -> Store.text(mark, "publishId").equals(Store.text(pub, "id"))
                && Store.text(mark, "userId").equals(Store.text(user, "id")));
    }

    /**
     * Writing a publication: tags, attachments (kept and served back; the address ends in
     * "?upload/" and the file's name, so its kind shows in it), the publish allowance, and the
     * companies and people a targeted or smart publication can go to.
     */
    private static void registerPublishing(Server server, Store store) {
        server.on("getTagList", call -> {
            JsonObject user = call.requireUser();
            JsonArray system = new JsonArray();
            for (JsonObject tag : store.table("pubTags")) {
                system.add(Store.text(tag, "name"));
            }
            JsonArray custom = new JsonArray();
            for (JsonObject tag : store.where("pubCustomTags", "userId", Store.text(user, "id"))) {
                custom.add(Store.pick(tag, "id", "tagName"));
            }
            JsonObject data = new JsonObject();
            data.add("sysTagList", system);
            data.add("customTagList", custom);
            return Server.ok(data);
        });
        server.on("addCustomTag", call -> {
            JsonObject user = call.requireUser();
            String name = call.param("name", "").trim();
            if (name.isEmpty()) {
                throw new Server.Refusal(400, "请输入一个自定义标签");
            }
            List<JsonObject> mine = store.where("pubCustomTags", "userId", Store.text(user, "id"));
            if (mine.size() >= 10) {
                throw new Server.Refusal(400, "自定义标签最多10个");
            }
            for (JsonObject tag : mine) {
                if (Store.text(tag, "tagName").equals(name)) {
                    throw new Server.Refusal(400, "标签已存在");
                }
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("userId", Store.text(user, "id"));
            tag.addProperty("tagName", name);
            store.insert("pubCustomTags", tag);
            return Server.ok(null);
        });
        server.on("deleteCustomTag", call -> {
            JsonObject user = call.requireUser();
            JsonObject tag = store.owned("pubCustomTags", call.param("tagId", ""), user, "标签不存在");
            store.delete("pubCustomTags", "id", Store.text(tag, "id"));
            return Server.ok(null);
        });
        server.on("attachpublishupload", call -> {
            call.requireUser();
            List<Call.Part> files = call.files();
            if (files.isEmpty()) {
                throw new Server.Refusal(400, "请选择文件");
            }
            return Server.ok(upload(store, files.get(0)));
        });
        server.on("uploadBatch", call -> {
            call.requireUser();
            JsonArray uploaded = new JsonArray();
            for (Call.Part file : call.files()) {
                uploaded.add(upload(store, file));
            }
            if (uploaded.size() == 0) {
                throw new Server.Refusal(400, "请选择文件");
            }
            return Server.ok(uploaded);
        });
        server.on("doPub", call -> {
            JsonObject user = call.requireUser();
            JsonObject post = call.json();
            if (Store.text(post, "title").trim().isEmpty()) {
                throw new Server.Refusal(400, "请输入标题");
            }
            if (Store.text(post, "content").trim().isEmpty()) {
                throw new Server.Refusal(400, "请输入正文");
            }
            int way = post.has("deployWay") ? post.get("deployWay").getAsInt() : 0;
            if (way != 0 && array(post, "publishCompanyIds").size() == 0 && array(post, "publishUserLs").size() == 0) {
                throw new Server.Refusal(400, "请选择发布对象");
            }
            if (remaining(store, user, way) <= 0) {
                throw new Server.Refusal(400, way == 2 ? "11" : way == 3 ? "15" : "10-2");
            }
            if (way != 0) {
                String field = way == 2 ? "orientPubCount" : "smartPubCount";
                user.addProperty(field, user.get(field).getAsInt() - 1);
            }
            JsonObject pub = Store.pick(post, "title", "content", "tag", "deployWay", "isPublic", "isConsult", "businessType",
                    "pubAttLs", "publishCompanyIds", "publishUserLs");
            pub.addProperty("deployWay", way);
            pub.addProperty("isPublic", post.has("isPublic") ? post.get("isPublic").getAsInt() : 0);
            pub.addProperty("isConsult", post.has("isConsult") ? post.get("isConsult").getAsInt() : 0);
            pub.addProperty("createUser", Store.text(user, "id"));
            pub.addProperty("createTime", format(new Date()));
            store.insert("publications", pub);
            return Server.ok(null);
        });
        // The picture library: type (sent as size) "1" the user's own pictures, "2" the curated
        // gallery; userId carries the page and current the page size.
        server.on("getmaterialpage", call -> {
            JsonObject user = call.requireUser();
            String owner = "2".equals(call.param("size")) ? "" : Store.text(user, "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject material : store.where("pubMaterials", "owner", owner)) {
                JsonObject row = Store.pick(material, "id", "link", "originalName", "attachSize");
                row.addProperty("ossLink", Store.text(material, "link"));
                rows.add(0, row);
            }
            JsonObject data = new JsonObject();
            data.add("records", Store.array(Server.page(rows, call.intParam("userId", 1), call.intParam("current", 100))));
            return Server.ok(data);
        });
        // A picture into the user's own library.
        server.on("uploadPrivate", call -> {
            JsonObject user = call.requireUser();
            List<Call.Part> files = call.files();
            if (files.isEmpty()) {
                throw new Server.Refusal(400, "请选择图片");
            }
            JsonObject upload = upload(store, files.get(0));
            JsonObject material = Store.pick(upload, "link", "originalName", "attachSize");
            material.addProperty("owner", Store.text(user, "id"));
            store.insert("pubMaterials", material);
            JsonObject data = new JsonObject();
            data.add("records", Store.array(Collections.singletonList(material)));
            return Server.ok(data);
        });
        server.on("deleteMaterial", call -> {
            JsonObject user = call.requireUser();
            JsonObject material = store.byId("pubMaterials", call.param("materialId", ""));
            if (material == null || !Store.text(material, "owner").equals(Store.text(user, "id"))) {
                throw new Server.Refusal(400, "图片不存在");
            }
            store.delete("pubMaterials", "id", Store.text(material, "id"));
            return Server.ok(null);
        });
        // What is left of the allowance of the kind the second parameter (uid) names: "2"
        // targeted, "3" smart, otherwise plain publications.
        server.on("getRemainingPubCount", call -> {
            JsonObject user = call.requireUser();
            JsonObject answer = Server.ok(null);
            answer.addProperty("data", String.valueOf(Math.max(0, remaining(store, user, call.intParam("uid", 0)))));
            return answer;
        });
        // The organisations a targeted publication can go to, as a tree.
        server.on("getOrganizationTree", call -> {
            call.requireUser();
            JsonArray roots = new JsonArray();
            for (JsonObject org : store.where("pubOrgs", "parentId", "0")) {
                roots.add(orgNode(store, org));
            }
            return Server.ok(roots);
        });
        // The companies of the organisations named (and their sub-organisations), by name and by
        // the conditions of the body's dto, in its sort, as the company search takes them.
        server.on("getCompanyPublishLisPageList", call -> {
            JsonObject user = call.requireUser();
            JsonObject query = call.json();
            List<String> companyIds = new ArrayList<>();
            for (JsonElement groupId : array(query, "groupIds")) {
                collectCompanies(store, store.byId("pubOrgs", groupId.getAsString()), companyIds);
            }
            String name = Store.text(query, "name");
            List<JsonObject> companies = new ArrayList<>();
            for (String companyId : companyIds) {
                JsonObject company = store.byId("companies", companyId);
                if (company != null && Store.text(company, "companyName").contains(name)) {
                    companies.add(company);
                }
            }
            JsonObject dto = query.has("dto") && query.get("dto").isJsonObject() ? query.getAsJsonObject("dto") : new JsonObject();
            companies = SearchApi.conditions(store, dto, companies);
            SearchApi.sortCompanies(companies, Store.text(dto, "sort"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject company : companies) {
                rows.add(publishCompany(store, company, user));
            }
            int size = query.has("pageSize") ? query.get("pageSize").getAsInt() : 20;
            return Server.ok(Server.page(rows, query.has("pageNo") ? query.get("pageNo").getAsInt() : 1, size));
        });
        // The people of a company, the user left out. As the screen sends them: organizationId
        // the page, current the page size, size the name searched, userName the company, userId
        // the relations asked for ("isFriend", "isBeingAttentioned" or both).
        server.on("getUserListByOrgIdExcludeMyselfForApp", call -> {
            JsonObject user = call.requireUser();
            String keyword = call.param("size", "");
            String relations = call.param("userId", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject person : store.where("users", "company_id", call.param("userName", ""))) {
                if (Store.text(person, "id").equals(Store.text(user, "id")) || !Store.text(person, "nick_name").contains(keyword)) {
                    continue;
                }
                JsonObject row = person(store, person, user);
                boolean friend = row.get("isFriend").getAsInt() == 1;
                boolean follower = row.get("isBeingAttentioned").getAsInt() == 1;
                if (!relations.isEmpty() && !(relations.contains("isFriend") && friend || relations.contains("isBeingAttentioned") && follower)) {
                    continue;
                }
                rows.add(row);
            }
            return Server.ok(Server.pageOf(rows, call.intParam("organizationId", 1), call.intParam("current", 1000)));
        });
        // Companies by name, for a smart publication.
        server.on("getEntPageListForApp", call -> {
            call.requireUser();
            JsonObject query = call.json();
            String keyword = Store.text(query, "keyWord").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject company : store.table("companies")) {
                if (!keyword.isEmpty() && (Store.text(company, "companyName").contains(keyword) || Store.text(company, "companyNameAlias").contains(keyword))) {
                    JsonObject row = Store.pick(company, "companyId", "companyName", "companyScaleTag", "companyTypeTag", "legalEntityName",
                            "logoPath", "regAddr", "regCapital", "uscNo", "esDt", "regStatusName", "tenantId");
                    row.addProperty("totalMembersNum", store.where("users", "company_id", Store.text(company, "id")).size());
                    rows.add(row);
                }
            }
            int size = query.has("pageSize") ? query.get("pageSize").getAsInt() : 20;
            JsonObject operateWord = new JsonObject();
            operateWord.addProperty("matchWord", keyword);
            operateWord.addProperty("type", "");
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.addProperty("maxPageSize", size);
            data.add("operateWord", operateWord);
            data.add("dataList", Store.array(Server.page(rows, query.has("page") ? query.get("page").getAsInt() : 1, size)));
            return Server.ok(data);
        });
        // The companies picked most often for smart publications (type 8), most picked first.
        server.on("getDataByType", call -> {
            String type = call.param("type", "8");
            List<JsonObject> clicks = new ArrayList<>(store.where("pubClicks", "type", type));
            clicks.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            JsonArray hot = new JsonArray();
            for (JsonObject click : clicks.subList(0, Math.min(10, clicks.size()))) {
                hot.add(Store.pick(click, "clickId", "logoPath", "name"));
            }
            return Server.ok(hot);
        });
        server.on("incrementClickCount", call -> {
            JsonObject pick = call.json();
            String type = Store.text(pick, "type");
            JsonObject click = null;
            for (JsonObject seen : store.where("pubClicks", "clickId", Store.text(pick, "clickId"))) {
                click = Store.text(seen, "type").equals(type) ? seen : click;
            }
            if (click == null) {
                click = Store.pick(pick, "clickId", "logoPath", "name");
                click.addProperty("type", type);
                click.addProperty("count", 0);
                store.insert("pubClicks", click);
            }
            click.addProperty("count", click.get("count").getAsInt() + 1);
            return Server.ok(null);
        });
        // How many people a company has (userId is the company).
        server.on("getUserCountByOrgId", call -> {
            JsonObject answer = Server.ok(null);
            answer.addProperty("data", String.valueOf(store.where("users", "company_id", call.param("userId", "")).size()));
            return answer;
        });
        // The companies named, in the order asked: by founding date or registered capital.
        server.on("getCompanyListSort", call -> {
            JsonObject query = call.json();
            List<JsonObject> companies = new ArrayList<>();
            for (JsonElement id : array(query, "groupIds")) {
                JsonObject company = store.byId("companies", id.getAsString());
                if (company != null) {
                    companies.add(company);
                }
            }
            String sort = Store.text(query, "sort");
            if (sort.startsWith("regTime")) {
                companies.sort((a, b) -> Store.text(a, "esDt").compareTo(Store.text(b, "esDt")));
            } else if (sort.startsWith("regCapital")) {
                companies.sort((a, b) -> Double.compare(capital(a), capital(b)));
            }
            if (sort.endsWith("_desc")) {
                Collections.reverse(companies);
            }
            JsonArray ids = new JsonArray();
            for (JsonObject company : companies) {
                ids.add(Store.text(company, "id"));
            }
            return Server.ok(ids);
        });
    }

    /**
     * What a publication was seen and done with, counted from the records of reads, likes,
     * collections and downloads; the companies and people it reached; who filled in its forms.
     * Only its author sees these. The statistics calls carry their values under the names the
     * screens send them with: see each one.
     */
    private static void registerStatistics(Server server, Store store) {
        // uid the publication, publishId the page, userId the page size.
        server.on("CollectPublishrecord", call -> records(store, call, "pubCollects"));
        server.on("CollectmyLikerecord", call -> records(store, call, "pubLikes"));
        // uid the publication, pageNo "2" reads or "1" downloads, pageSize the page, type the size.
        server.on("publishhhistoryQuery", call -> {
            JsonObject pub = ownPublication(store, call, call.param("uid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject mark : store.where("2".equals(call.param("pageNo")) ? "pubReads" : "pubDownloads", "publishId", Store.text(pub, "id"))) {
                JsonObject row = record(store, mark, call.user());
                JsonObject person = store.byId("users", Store.text(mark, "userId"));
                row.addProperty("post", person == null ? "" : Store.text(person, "post"));
                row.addProperty("sex", person == null ? 0 : person.get("sex").getAsInt());
                rows.add(row);
            }
            return Server.ok(Server.pageOf(rows, call.intParam("pageSize", 1), call.intParam("type", 1000)));
        });
        // userId "1" the companies that read it, "0" those that have not; publishId, current, size.
        server.on("getsendOb", call -> {
            JsonObject pub = ownPublication(store, call, call.param("publishId"));
            boolean read = "1".equals(call.param("userId"));
            List<JsonObject> rows = new ArrayList<>();
            for (String companyId : reachedCompanies(store, pub)) {
                JsonObject company = store.byId("companies", companyId);
                String readTime = companyReadTime(store, pub, companyId);
                if (company == null || (readTime != null) != read) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("companyId", companyId);
                row.addProperty("companyName", Store.text(company, "companyName"));
                row.addProperty("companyLogo", Store.text(company, "logoPath"));
                row.addProperty("readTime", readTime == null ? "" : readTime);
                row.addProperty("ifEntRead", readTime == null ? 0 : 1);
                rows.add(row);
            }
            return Server.ok(Server.pageOf(rows, call.intParam("current", 1), call.intParam("size", 1000)));
        });
        // uid the company, publishId, userId "1" who read it, "2" who got it and has not read it,
        // "3" who it was not sent to; current, size.
        server.on("getUserListForPublishDetail", call -> {
            JsonObject user = call.requireUser();
            JsonObject pub = ownPublication(store, call, call.param("publishId"));
            String list = call.param("userId", "1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject person : store.where("users", "company_id", call.param("uid", ""))) {
                boolean sent = sentTo(pub, person);
                boolean read = marked(store, "pubReads", pub, person);
                if ("1".equals(list) ? read : "2".equals(list) ? sent && !read : !sent) {
                    JsonObject row = person(store, person, user);
                    JsonObject member = Store.pick(row, "isFriend", "nickName", "post", "sex", "userId", "userName");
                    member.addProperty("isAttention", attention(store, user, person));
                    member.addProperty("userCenterAvatar", AccountApi.link(Store.text(person, "avatar")));
                    rows.add(member);
                }
            }
            int size = call.intParam("size", 1000);
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("records", Store.array(Server.page(rows, call.intParam("current", 1), size)));
            return Server.ok(data);
        });
        // Sends the publication on to one more person of a company.
        server.on("pubEntUser", call -> {
            JsonObject request = call.json();
            JsonObject pub = ownPublication(store, call, Store.text(request, "publishId"));
            JsonObject person = store.byId("users", Store.text(request, "tarUserId"));
            if (person == null || !Store.text(person, "company_id").equals(Store.text(request, "companyId"))) {
                throw new Server.Refusal(400, "该成员不在此企业");
            }
            if (!sentTo(pub, person)) {
                JsonObject to = new JsonObject();
                to.addProperty("companyId", Store.text(request, "companyId"));
                to.addProperty("userId", Store.text(person, "id"));
                if (!pub.has("publishUserLs")) {
                    pub.add("publishUserLs", new JsonArray());
                }
                pub.getAsJsonArray("publishUserLs").add(to);
            }
            return Server.ok(null);
        });
        // type 1 the companies that filled it in, 0 those that have not; name the publication,
        // status the page, pageSize.
        server.on("infoWriteEnt", call -> {
            JsonObject pub = ownPublication(store, call, call.param("name"));
            boolean filled = "1".equals(call.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (String companyId : reachedCompanies(store, pub)) {
                JsonObject company = store.byId("companies", companyId);
                JsonObject fill = null;
                for (JsonObject f : store.where("pubFills", "publishId", Store.text(pub, "id"))) {
                    fill = Store.text(f, "companyId").equals(companyId) ? f : fill;
                }
                if (company == null || (fill != null) != filled) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("companyId", companyId);
                row.addProperty("companyName", Store.text(company, "companyName"));
                row.addProperty("companyLogo", Store.text(company, "logoPath"));
                row.addProperty("ifWriteC", filled ? 1 : 0);
                row.addProperty("operationTime", fill == null ? "" : Store.text(fill, "time"));
                rows.add(row);
            }
            return Server.ok(Server.pageOf(rows, call.intParam("status", 1), call.intParam("pageSize", 10)));
        });
        // type the company, name the publication: who of the company filled it in, with their forms.
        server.on("infoWriteUser", call -> {
            JsonObject user = call.requireUser();
            JsonObject pub = ownPublication(store, call, call.param("name"));
            JsonArray fillers = new JsonArray();
            for (JsonObject fill : store.where("pubFills", "publishId", Store.text(pub, "id"))) {
                JsonObject person = store.byId("users", Store.text(fill, "userId"));
                if (person != null && Store.text(fill, "companyId").equals(call.param("type"))) {
                    fillers.add(filler(store, fill, person, user));
                }
            }
            return Server.ok(fillers);
        });
        // type the publication, name the page, status the size: who filled a public publication in.
        server.on("infoWritePublic", call -> {
            JsonObject user = call.requireUser();
            JsonObject pub = ownPublication(store, call, call.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fill : store.where("pubFills", "publishId", Store.text(pub, "id"))) {
                JsonObject person = store.byId("users", Store.text(fill, "userId"));
                if (person != null) {
                    JsonObject row = filler(store, fill, person, user);
                    // The screen takes the ids for numbers: ids that are not are left out.
                    row.remove("userId");
                    if (Store.text(person, "id").matches("\\d+")) {
                        row.addProperty("userId", Long.parseLong(Store.text(person, "id")));
                    }
                    array(row, "writeContentAttLs").forEach(form -> form.getAsJsonObject().remove("belongId"));
                    rows.add(row);
                }
            }
            return Server.ok(Server.pageOf(rows, call.intParam("name", 1), call.intParam("status", 10)));
        });
    }

    private static void make(Store store, JsonObject file) {
        if (file.has("make")) {
            String name = Store.text(file, "originalName");
            boolean png = "png".equals(Store.text(file, "make"));
            byte[] bytes = png ? picture(name) : ("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
            file.addProperty("link", store.saveFile(png ? "image/png" : "application/pdf", bytes) + "?upload/" + name);
            file.addProperty("attachSize", bytes.length);
            file.remove("make");
        }
    }

    /** A small made-up picture. */
    private static byte[] picture(String name) {
        try {
            BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x3C8DBC + name.hashCode() % 0x20));
            g.fillRect(0, 0, 120, 80);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file kept as an attachment: its address, name, kind and size. */
    private static JsonObject upload(Store store, Call.Part file) {
        String name = file.fileName == null || file.fileName.isEmpty() ? "file" : file.fileName;
        String link = store.saveFile(file.contentType, file.bytes) + "?upload/" + name.replaceAll("[^\\w.\\-]", "_");
        JsonObject data = new JsonObject();
        data.addProperty("link", link);
        data.addProperty("ossLink", link);
        data.addProperty("name", name);
        data.addProperty("originalName", name);
        data.addProperty("extension", extension(name));
        data.addProperty("attachSize", file.bytes.length);
        data.addProperty("format", kind(extension(name)));
        return data;
    }

    /**
     * What is left of the user's allowance for a kind of publication: plain ones up to
     * PLAIN_ALLOWANCE (more for VIP members) counted from their publications; targeted (2) and
     * smart (3) ones as bought (orientPubCount, smartPubCount; none for a new user).
     */
    static int remaining(Store store, JsonObject user, int way) {
        if (way == 2 || way == 3) {
            JsonElement bought = user.get(way == 2 ? "orientPubCount" : "smartPubCount");
            return bought == null ? 0 : bought.getAsInt();
        }
        int used = 0;
        for (JsonObject pub : store.where("publications", "createUser", Store.text(user, "id"))) {
            used += pub.get("deployWay").getAsInt() == 0 ? 1 : 0;
        }
        boolean vip = user.has("vip") && user.get("vip").getAsBoolean();
        return (vip ? VIP_ALLOWANCE : PLAIN_ALLOWANCE) - used;
    }

    private static JsonObject orgNode(Store store, JsonObject org) {
        JsonObject node = Store.pick(org, "title", "type", "status", "sort", "orgNum", "businessScene");
        node.addProperty("id", Integer.parseInt(Store.text(org, "id")));
        node.addProperty("parentId", Integer.parseInt(Store.text(org, "parentId")));
        JsonArray children = new JsonArray();
        for (JsonObject child : store.where("pubOrgs", "parentId", Store.text(org, "id"))) {
            children.add(orgNode(store, child));
        }
        node.add("children", children);
        return node;
    }

    private static void collectCompanies(Store store, JsonObject org, List<String> companyIds) {
        if (org == null) {
            return;
        }
        for (JsonElement id : array(org, "companyIds")) {
            if (!companyIds.contains(id.getAsString())) {
                companyIds.add(id.getAsString());
            }
        }
        for (JsonObject child : store.where("pubOrgs", "parentId", Store.text(org, "id"))) {
            collectCompanies(store, child, companyIds);
        }
    }

    /** A company as the targeted and smart screens list it: its people, the user left out. */
    private static JsonObject publishCompany(Store store, JsonObject company, JsonObject user) {
        JsonObject row = Store.pick(company, "companyId", "companyName", "legalEntityName");
        row.addProperty("companyLogo", Store.text(company, "logoPath"));
        row.addProperty("status", Store.text(company, "regStatusName"));
        int people = 0;
        for (JsonObject person : store.where("users", "company_id", Store.text(company, "id"))) {
            people += Store.text(person, "id").equals(Store.text(user, "id")) ? 0 : 1;
        }
        row.addProperty("userNumber", people);
        row.add("personList", new JsonArray());
        return row;
    }

    private static double capital(JsonObject company) {
        String text = Store.text(company, "regCapital");
        String digits = text.replaceAll("[^0-9.]", "");
        double amount = digits.isEmpty() ? 0 : Double.parseDouble(digits);
        return text.contains("亿") ? amount * 10000 : amount;
    }

    /** Another user as the person lists show them to the viewer. */
    private static JsonObject person(Store store, JsonObject person, JsonObject viewer) {
        JsonObject row = new JsonObject();
        String id = Store.text(person, "id");
        JsonObject company = store.byId("companies", Store.text(person, "company_id"));
        row.addProperty("userId", id);
        row.addProperty("imAccount", id);
        row.addProperty("nickName", Store.text(person, "nick_name"));
        row.addProperty("userName", Store.text(person, "account"));
        row.addProperty("avatar", AccountApi.link(Store.text(person, "avatar")));
        row.addProperty("post", Store.text(person, "post"));
        row.addProperty("sex", person.get("sex").getAsInt());
        row.addProperty("companyId", Store.text(person, "company_id"));
        row.addProperty("companyName", company == null ? "" : Store.text(company, "companyName"));
        int friend = friendStatus(store, Store.text(viewer, "id"), id) == 1 ? 1 : 0;
        row.addProperty("isFriend", friend);
        row.addProperty("isAttention", follows(store, viewer, person) ? 1 : 0);
        row.addProperty("isBeingAttentioned", follows(store, person, viewer) ? 1 : 0);
        row.addProperty("isColleague", Store.text(person, "company_id").equals(Store.text(viewer, "company_id")) ? 1 : 0);
        row.addProperty("friendsRelationType", friend);
        return row;
    }

    /** 1 when they are friends, 2 when a friend request between them waits, else 0 (the contacts' friends and requests). */
    static int friendStatus(Store store, String userId, String otherId) {
        return ContactApi.relation(store, userId, otherId);
    }

    static boolean follows(Store store, JsonObject user, JsonObject other) {
        if (user == null || other == null) {
            return false;
        }
        for (JsonObject attention : store.where("attentions", "userId", Store.text(user, "id"))) {
            if (Store.text(attention, "attentionUserId").equals(Store.text(other, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** The follow state as the member lists give it: 0 none, 1 the viewer follows, 2 both, 3 the other follows. */
    private static int attention(Store store, JsonObject viewer, JsonObject other) {
        boolean mine = follows(store, viewer, other);
        boolean theirs = follows(store, other, viewer);
        return mine && theirs ? 2 : mine ? 1 : theirs ? 3 : 0;
    }

    /** The publication, when the caller wrote it; otherwise refused. */
    private static JsonObject ownPublication(Store store, Call call, String id) {
        JsonObject user = call.requireUser();
        JsonObject pub = publication(store, id);
        if (!Store.text(pub, "createUser").equals(Store.text(user, "id"))) {
            throw new Server.Refusal(400, "只有发布人可以查看");
        }
        return pub;
    }

    /** Collections or likes of a publication, newest first (uid the publication, publishId the page, userId the size). */
    private static JsonObject records(Store store, Call call, String table) {
        JsonObject pub = ownPublication(store, call, call.param("uid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mark : store.where(table, "publishId", Store.text(pub, "id"))) {
            rows.add(0, record(store, mark, call.user()));
        }
        return Server.ok(Server.pageOf(rows, call.intParam("publishId", 1), call.intParam("userId", 1000)));
    }

    /** One person's mark on a publication as the statistics list it. */
    private static JsonObject record(Store store, JsonObject mark, JsonObject viewer) {
        JsonObject person = store.byId("users", Store.text(mark, "userId"));
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(mark, "id"));
        row.addProperty("publishId", Store.text(mark, "publishId"));
        row.addProperty("userId", Store.text(mark, "userId"));
        row.addProperty("nickName", person == null ? "" : Store.text(person, "nick_name"));
        row.addProperty("userLogo", person == null ? "" : AccountApi.link(Store.text(person, "avatar")));
        row.addProperty("operationTime", Store.text(mark, "time"));
        row.addProperty("type", 1);
        row.addProperty("isAttention", follows(store, viewer, person));
        row.addProperty("friendStatus", viewer == null ? 0 : friendStatus(store, Store.text(viewer, "id"), Store.text(mark, "userId")));
        return row;
    }

    /** The companies a publication went to: those named and those of the people named. */
    static List<String> reachedCompanies(Store store, JsonObject pub) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : array(pub, "publishCompanyIds")) {
            if (!ids.contains(id.getAsString())) {
                ids.add(id.getAsString());
            }
        }
        for (JsonElement to : array(pub, "publishUserLs")) {
            JsonObject person = store.byId("users", Store.text(to.getAsJsonObject(), "userId"));
            String companyId = person == null ? Store.text(to.getAsJsonObject(), "companyId") : Store.text(person, "company_id");
            if (!companyId.isEmpty() && !ids.contains(companyId)) {
                ids.add(companyId);
            }
        }
        return ids;
    }

    /** When someone of the company first read the publication, or null. */
    private static String companyReadTime(Store store, JsonObject pub, String companyId) {
        for (JsonObject read : store.where("pubReads", "publishId", Store.text(pub, "id"))) {
            JsonObject reader = store.byId("users", Store.text(read, "userId"));
            if (reader != null && Store.text(reader, "company_id").equals(companyId)) {
                return Store.text(read, "time");
            }
        }
        return null;
    }

    /** One who filled a publication in, with the forms they handed in. */
    private static JsonObject filler(Store store, JsonObject fill, JsonObject person, JsonObject viewer) {
        JsonObject row = person(store, person, viewer);
        JsonObject filler = Store.pick(row, "userId", "nickName", "post", "sex", "isFriend", "userName");
        filler.addProperty("dept", Store.text(person, "dept"));
        filler.addProperty("orgName", Store.text(row, "companyName"));
        filler.addProperty("userCenterAvatar", AccountApi.link(Store.text(person, "avatar")));
        filler.addProperty("friendRemark", "");
        filler.addProperty("isAttention", follows(store, viewer, person) ? 1 : 0);
        JsonArray forms = new JsonArray();
        for (JsonElement form : array(fill, "forms")) {
            forms.add(attachment(form.getAsJsonObject(), Store.text(fill, "publishId"), true));
        }
        filler.add("writeContentAttLs", forms);
        return filler;
    }

    /**
     * An attachment as the screens list it; a file of a publication (not a picture) is handed out
     * by a temporary link, a filled-in form directly.
     */
    private static JsonObject attachment(JsonObject att, String publishId, boolean direct) {
        String link = Store.text(att, "link");
        String name = Store.text(att, "originalName");
        int type = att.has("attType") ? att.get("attType").getAsInt() : 2;
        JsonObject bean = new JsonObject();
        bean.addProperty("link", link);
        bean.addProperty("ossLink", type == 2 && !direct ? "" : link);
        bean.addProperty("name", name);
        bean.addProperty("originalName", name);
        bean.addProperty("extension", extension(name));
        bean.addProperty("format", kind(extension(name)));
        bean.addProperty("attachSize", att.has("attachSize") ? att.get("attachSize").getAsInt() : 0);
        bean.addProperty("belongId", publishId);
        bean.addProperty("remark", type == 3 ? Store.text(att, "videoLink") : null);
        bean.addProperty("isDeleted", 0);
        return bean;
    }

    /** A publication as its detail screen shows it to the user (null when signed out). */
    static JsonObject detail(Store store, JsonObject pub, JsonObject user) {
        String id = Store.text(pub, "id");
        JsonObject data = Store.pick(pub, "id", "title", "tag", "createUser", "createTime", "isPublic", "isConsult", "deployWay", "businessType");
        JsonObject author = store.byId("users", Store.text(pub, "createUser"));
        JsonObject company = author == null ? null : store.byId("companies", Store.text(author, "company_id"));
        data.addProperty("nickName", author == null ? "" : Store.text(author, "nick_name"));
        data.addProperty("userLogo", author == null ? "" : AccountApi.link(Store.text(author, "avatar")));
        data.addProperty("remark", "");
        data.addProperty("area", company == null ? null : Store.text(company, "city"));
        data.addProperty("status", 1);
        data.addProperty("auditStatus", 1);
        data.addProperty("billOssLink", cover(pub));
        data.addProperty("giveLikeNum", store.where("pubLikes", "publishId", id).size());
        data.addProperty("storeNum", store.where("pubCollects", "publishId", id).size());
        data.addProperty("attentionNum", store.where("attentions", "attentionUserId", Store.text(pub, "createUser")).size());
        data.addProperty("isLike", marked(store, "pubLikes", pub, user));
        data.addProperty("isCollect", marked(store, "pubCollects", pub, user));
        data.addProperty("isAttention", follows(store, user, author));
        List<String> companies = reachedCompanies(store, pub);
        int read = 0;
        for (String companyId : companies) {
            read += companyReadTime(store, pub, companyId) == null ? 0 : 1;
        }
        data.addProperty("entCountAll", companies.size());
        data.addProperty("entCountReaded", read);
        boolean filled = false;
        for (JsonObject fill : store.where("pubFills", "publishId", id)) {
            filled |= user != null && Store.text(fill, "userId").equals(Store.text(user, "id"));
        }
        data.addProperty("ifFill", filled ? 1 : 0);
        StringBuilder content = new StringBuilder("<p>").append(escape(Store.text(pub, "content"))).append("</p>");
        if (Store.text(pub, "content").trim().startsWith("<")) {
            content = new StringBuilder(Store.text(pub, "content"));
        }
        JsonArray all = new JsonArray();
        JsonArray files = new JsonArray();
        for (JsonElement element : array(pub, "pubAttLs")) {
            JsonObject att = element.getAsJsonObject();
            all.add(attachment(att, id, false));
            if (att.get("attType").getAsInt() == 2) {
                files.add(attachment(att, id, false));
            } else {
                content.append("<img src=\"").append(Store.text(att, "link")).append("\"/>");
            }
        }
        JsonArray forms = new JsonArray();
        if (user != null && Store.text(pub, "createUser").equals(Store.text(user, "id"))) {
            for (JsonObject fill : store.where("pubFills", "publishId", id)) {
                for (JsonElement form : array(fill, "forms")) {
                    forms.add(attachment(form.getAsJsonObject(), id, true));
                }
            }
        }
        data.addProperty("content", content.toString());
        data.add("appDetailAttLs", all);
        data.add("uploadAttLs", files);
        data.add("writeModuldAttLs", new JsonArray());
        data.add("writeContentAttLs", forms);
        return data;
    }

    private static String extension(String name) {
        return name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
    }

    /** The kind of a file: 1 picture, 2 video, 3 document, 4 spreadsheet, 5 other. */
    private static int kind(String extension) {
        switch (extension) {
            case "png": case "jpg": case "jpeg": case "gif": case "bmp":
                return 1;
            case "mp4": case "mov": case "3gp":
                return 2;
            case "doc": case "docx": case "txt":
                return 3;
            case "xls": case "xlsx":
                return 4;
            default:
                return 5;
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br/>");
    }
}
