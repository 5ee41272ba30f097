// Stand-in for the app's own backend: the business and AI card calls (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Business cards and AI cards ("vcards": category "1" made in the app, "2" made on the AI card
 * page; a card without one, such as the default card a first sign-in makes, is a business card),
 * their modules, the card holder ("cardHolders" {userId, vcardId, createTime}; "recent" when among
 * the recent contacts), the company, region and government look-ups the card editors use, the
 * enterprise e-card and its folder ("cardFolder"), and forwarding ("forwardRecords"). Friends,
 * friend requests and follows of people are ContactApi's tables ("friends", "friendApplies",
 * "attentions"), groups ImApi's ("imGroups", "imGroupMembers"), company news CompanyApi's
 * ("dynamics"), all read with their helpers.
 */
final class CardApi {

    /** How many business cards one user may have. */
    static final int MAX_CARDS = 5;

    private CardApi() {
    }

    static void register(Server server) {
        Store store = server.store;

        // My cards: the AI card list (every category) and the business card list.
        server.on("getvcardlist", call -> {
            JsonObject user = call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject card : cardsOf(store, Store.text(user, "id"))) {
                list.add(Store.pick(card, "address", "avatar", "cardChangeSource", "cardStyle", "id", "imgUrl", "orgName",
                        "phone", "post", "status", "userId", "userName", "vcardCategory"));
            }
            return Server.ok(list);
        });
        server.on("getMyValidCardBasicInfoList", call -> {
            JsonObject user = call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject card : cardsOf(store, Store.text(user, "id"))) {
                if (isBusinessCard(card)) {
                    list.add(basic(store, card));
                }
            }
            return Server.ok(list);
        });
        // The default card of a user (mine when no userId is sent); an empty one when they have none.
        server.on("getDefElecCardBasicByUserId", call -> {
            JsonObject user = call.requireUser();
            JsonObject card = defaultCard(store, call.param("userId", Store.text(user, "id")));
            return Server.ok(card == null ? new JsonObject() : basic(store, card));
        });
        server.on("delvcard", call -> {
            ownCard(store, call, "body").addProperty("isDeleted", 1);
            return Server.ok(null);
        });
        server.on("removeCard", call -> {
            ownCard(store, call, "s").addProperty("isDeleted", 1);
            return Server.ok(true);
        });
        server.on("setCardPrivacy", call -> {
            JsonObject card = ownCard(store, call, "image");
            int status = call.intParam("status", -1);
            if (status != 0 && status != 1) {
                throw new Server.Refusal(400, "公开状态不正确");
            }
            card.addProperty("ifOpened", status);
            return Server.ok(true);
        });
        // The order of my cards: each listed card takes its place; the one flagged ifDefault is the
        // default card from now on.
        server.on("saveSortingResultsV2", call -> {
            JsonObject user = call.requireUser();
            JsonElement order = call.json().get("orderedVcardDTOList");
            if (order == null || !order.isJsonArray()) {
                throw new Server.Refusal(400, "排序不能为空");
            }
            for (JsonElement entry : order.getAsJsonArray()) {
                JsonObject item = entry.getAsJsonObject();
                JsonObject card = store.owned("vcards", Store.text(item, "id"), user, "名片不存在");
                card.addProperty("sort", item.get("sort").getAsInt());
                if (item.get("ifDefault").getAsInt() == 1) {
                    for (JsonObject other : cardsOf(store, Store.text(user, "id"))) {
                        other.addProperty("ifDefault", 0);
                    }
                    card.addProperty("ifDefault", 1);
                }
            }
            return Server.ok(null);
        });

        // A new business card with its modules; the first one is the default.
        server.on("saveVcard", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            checkCard(body);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject card : cardsOf(store, Store.text(user, "id"))) {
                if (isBusinessCard(card)) {
                    mine.add(card);
                }
            }
            if (mine.size() >= MAX_CARDS) {
                throw new Server.Refusal(400, "1个用户最多只能添加" + MAX_CARDS + "张电子名片");
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", store.newId());
            card.addProperty("userId", Store.text(user, "id"));
            card.addProperty("vcardCategory", "1");
            card.addProperty("cardStyle", 1);
            card.addProperty("imgUrl", "");
            card.addProperty("status", 1);
            card.addProperty("cardChangeSource", 1);
            copyFields(body, card);
            card.addProperty("ifDefault", mine.isEmpty() ? 1 : 0);
            card.addProperty("sort", mine.size());
            card.addProperty("isDeleted", 0);
            card.addProperty("syncTime", String.valueOf(System.currentTimeMillis()));
            card.add("modules", new JsonArray());
            saveModules(store, card, body.get("vcardModuleDTOList"));
            store.insert("vcards", card);
            return Server.ok(null);
        });
        // Changes of one of my cards: its fields, the modules sent (new ones get an id) and the
        // modules it names as deleted.
        server.on("updateVcard", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            JsonObject card = store.byId("vcards", Store.text(body, "id"));
            if (card == null || number(card, "isDeleted") == 1) {
                throw new Server.Refusal(400, "名片不存在");
            }
            if (!Store.text(card, "userId").equals(Store.text(user, "id"))) {
                throw new Server.Refusal(403, "只能修改自己的名片");
            }
            checkCard(body);
            copyFields(body, card);
            JsonElement deleted = body.get("deletedModuleIdList");
            if (deleted != null && deleted.isJsonArray()) {
                for (JsonElement id : deleted.getAsJsonArray()) {
                    if (!id.isJsonNull()) {
                        modules(card).asList().removeIf(m -> Store.text(m.getAsJsonObject(), "id").equals(id.getAsString()));
                    }
                }
            }
            saveModules(store, card, body.get("vcardModuleDTOList"));
            card.addProperty("syncTime", String.valueOf(System.currentTimeMillis()));
            return Server.ok(null);
        });
        // What changed at the card's company since the card last took the company's tags: each
        // kind of tag with its new values.
        server.on("changeTagv2", call -> {
            JsonObject user = call.requireUser();
            JsonObject card = store.owned("vcards", call.param("cardId", ""), user, "名片不存在");
            long since = Long.parseLong(call.param("timeCode", "0").isEmpty() ? "0" : call.param("timeCode", "0"));
            Map<String, JsonArray> kinds = new LinkedHashMap<>();
            for (JsonObject change : store.where("companyTagChanges", "companyId", call.param("companyId", ""))) {
                if (change.get("time").getAsLong() > since) {
                    JsonObject tag = Store.pick(change, "changeTagCode", "id", "tagName");
                    kinds.computeIfAbsent(Store.text(change, "changeTagCode"), k -> new JsonArray()).add(tag);
                }
            }
            JsonArray data = new JsonArray();
            kinds.forEach((kind, tags) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("changeTagCode", kind);
                entry.add("contentList", tags);
                data.add(entry);
            });
            return Server.ok(data);
        });
        // The card has seen its company's changes up to now.
        server.on("modifyVcardSynctime", call -> {
            ownCard(store, call, "modifyVcardSynctime").addProperty("syncTime", String.valueOf(System.currentTimeMillis()));
            return Server.ok(null);
        });
        // A card by its id, as the viewer stands with its owner; an empty one for an unknown id.
        server.on("getVcardDetailById", call -> {
            JsonObject viewer = call.requireUser();
            JsonObject card = store.byId("vcards", call.param("myId", ""));
            return Server.ok(card == null ? new JsonObject() : detail(store, card, viewer));
        });
        server.on("getVcardBasicInfoById", call -> {
            call.requireUser();
            return Server.ok(Store.pick(knownCard(store, call.param("myId")), "ifOpened", "isDeleted"));
        });
        // A share of a card (the page a shared link opens names it); its id goes out as "price".
        server.on("getVcardShareId", call -> {
            JsonObject user = call.requireUser();
            JsonObject card = knownCard(store, call.param("myId"));
            JsonObject share = new JsonObject();
            share.addProperty("cardId", Store.text(card, "id"));
            share.addProperty("userId", Store.text(user, "id"));
            share.addProperty("time", System.currentTimeMillis());
            store.insert("vcardShares", share);
            JsonObject data = new JsonObject();
            data.addProperty("price", Store.text(share, "id"));
            return Server.ok(data);
        });

        // Reading a card photo: a plain stand-in that recognises nothing.
        server.on("business", call -> {
            call.requireUser();
            throw new Server.Refusal(400, "未识别到名片信息");
        });
        // The module editors' pictures: each file kept and its address handed back, in the order sent.
        server.on("uploadMultipleFiles", call -> {
            call.requireUser();
            JsonArray uploaded = new JsonArray();
            for (Call.Part file : call.files()) {
                JsonObject link = new JsonObject();
                link.addProperty("urlAddr", store.saveFile(file.contentType, file.bytes));
                uploaded.add(link);
            }
            if (uploaded.size() == 0) {
                throw new Server.Refusal(400, "请选择图片");
            }
            return Server.ok(uploaded);
        });

        // The card holder.
        server.on("saveVcardsToMyFolder", call -> {
            JsonObject user = call.requireUser();
            JsonElement ids = call.json().get("cardIdList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
                throw new Server.Refusal(400, "请选择名片");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject card = knownCard(store, id.getAsString());
                if (Store.text(card, "userId").equals(Store.text(user, "id"))) {
                    throw new Server.Refusal(400, "不能收藏自己的名片");
                }
                keep(store, Store.text(user, "id"), Store.text(card, "id"));
            }
            return Server.ok(null);
        });
        server.on("getMyHolderVcardList", call -> holder(store, call.requireUser(), call.param("dynamicCode")));
        // "1" takes the card out of the holder, "2" only out of the recent contacts.
        server.on("delcardinholder", call -> {
            JsonObject user = call.requireUser();
            JsonObject entry = store.owned("cardHolders", call.param("jid", ""), user, "名片夹中没有这张名片");
            if ("2".equals(call.param("id"))) {
                entry.addProperty("recent", false);
            } else {
                store.delete("cardHolders", "id", Store.text(entry, "id"));
            }
            return Server.ok(null);
        });
        server.on("getVcardListInMyHolder", call -> {
            JsonObject user = call.requireUser();
            String keyWord = call.param("keyWord", "");
            JsonArray list = new JsonArray();
            for (JsonObject entry : store.where("cardHolders", "userId", Store.text(user, "id"))) {
                JsonObject card = store.byId("vcards", Store.text(entry, "vcardId"));
                if (card != null && (Store.text(card, "userName").contains(keyWord) || Store.text(card, "orgName").contains(keyWord))) {
                    JsonObject item = basic(store, card);
                    item.addProperty("ifMyself", 0);
                    item.addProperty("ifOpened", Store.text(card, "ifOpened"));
                    item.addProperty("isDeleted", number(card, "isDeleted"));
                    item.addProperty("type", number(card, "type"));
                    item.addProperty("userId", Store.text(card, "userId"));
                    list.add(item);
                }
            }
            return Server.ok(list);
        });
        server.on("removecard", call -> {
            JsonObject user = call.requireUser();
            int removed = 0;
            for (JsonObject entry : store.where("cardHolders", "userId", Store.text(user, "id"))) {
                if (Store.text(entry, "vcardId").equals(call.param("cardId", ""))) {
                    removed += store.delete("cardHolders", "id", Store.text(entry, "id"));
                }
            }
            if (removed == 0) {
                throw new Server.Refusal(400, "名片夹中没有这张名片");
            }
            return Server.ok(null);
        });

        // The cards of a person the signed-in user may see.
        server.on("getVisibleCardBasicInfoList", call -> {
            JsonObject viewer = call.requireUser();
            JsonObject person = knownUser(store, call.param("userId"));
            boolean self = Store.text(person, "id").equals(Store.text(viewer, "id"));
            JsonArray list = new JsonArray();
            for (JsonObject card : cardsOf(store, Store.text(person, "id"))) {
                if (isBusinessCard(card) && (self || number(card, "ifOpened") == 1)) {
                    list.add(userCard(store, card, viewer));
                }
            }
            return Server.ok(list);
        });
        // A colleague's public cards at the company the two share.
        server.on("getColleagueVcardInfo", call -> {
            JsonObject viewer = call.requireUser();
            JsonObject person = knownUser(store, call.param("userId"));
            JsonArray list = new JsonArray();
            if (ContactApi.colleagues(viewer, person)) {
                for (JsonObject card : cardsOf(store, Store.text(person, "id"))) {
                    if (isBusinessCard(card) && number(card, "ifOpened") == 1
                            && Store.text(card, "orgId").equals(Store.text(viewer, "company_id"))) {
                        list.add(userCard(store, card, viewer));
                    }
                }
            }
            return Server.ok(list);
        });

        // Forwarding: the people and groups a card or picture can go to, the record of what went
        // where, and a new group made of the chosen people.
        server.on("getFriendsListToBeForwarded", call -> {
            JsonObject user = call.requireUser();
            String keyword = call.param("keyword", "");
            List<JsonObject> targets = new ArrayList<>();
            for (JsonObject other : ContactApi.friendsOf(store, user)) {
                if (Store.text(other, "nick_name").contains(keyword)) {
                    JsonObject card = defaultCard(store, Store.text(other, "id"));
                    JsonObject target = new JsonObject();
                    target.addProperty("userCardType", 1);
                    target.addProperty("userOrGroupId", Store.text(other, "id"));
                    target.addProperty("displayName", remark(store, Store.text(user, "id"), other));
                    target.addProperty("nickName", Store.text(other, "nick_name"));
                    target.addProperty("avatar", AccountApi.link(Store.text(other, "avatar")));
                    target.addProperty("orgName", card == null ? "" : Store.text(card, "orgName"));
                    target.addProperty("remark", remark(store, Store.text(user, "id"), other));
                    targets.add(target);
                }
            }
            for (JsonObject group : ImApi.groupsOf(store, Store.text(user, "id"))) {
                if (Store.text(group, "name").contains(keyword)) {
                    JsonObject target = new JsonObject();
                    target.addProperty("userCardType", 2);
                    target.addProperty("userOrGroupId", Store.text(group, "id"));
                    target.addProperty("displayName", Store.text(group, "name"));
                    target.addProperty("avatar", "");
                    target.addProperty("groupMemberNum", String.valueOf(store.where("imGroupMembers", "groupId", Store.text(group, "id")).size()));
                    targets.add(target);
                }
            }
            int current = call.intParam("page", 1);
            int size = call.intParam("pageSize", 10);
            JsonObject record = new JsonObject();
            record.addProperty("mixedRowType", 1);
            record.add("forwardUserCardVOList", Store.array(Server.page(targets, current, size)));
            JsonArray records = new JsonArray();
            records.add(record);
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.addProperty("total", targets.size());
            data.addProperty("current", current);
            data.addProperty("size", size);
            data.addProperty("pages", (targets.size() + size - 1) / size);
            return Server.ok(data);
        });
        server.on("saveBatch", call -> {
            JsonObject user = call.requireUser();
            JsonElement list = call.json().get("forwardRecordList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) {
                throw new Server.Refusal(400, "转发记录不能为空");
            }
            for (JsonElement entry : list.getAsJsonArray()) {
                JsonObject record = Store.pick(entry.getAsJsonObject(), "forwardContentType", "recipientId", "recipientType");
                record.addProperty("forwardUserId", Store.text(user, "id"));
                record.addProperty("time", System.currentTimeMillis());
                store.insert("forwardRecords", record);
            }
            return Server.ok(null);
        });

        // The enterprise e-card: a user's card at their tenant, a member's card as the viewer sees
        // it, and the card folder ("cardFolder": whose folder, whose card at which tenant). The
        // company's members and phones are SearchApi's, friend requests ContactApi's.
        server.on("privatePage", call -> {
            JsonObject user = call.requireUser();
            JsonArray cards = new JsonArray();
            JsonObject tenant = store.byId("tenants", Store.text(user, "tenant_id"));
            if (tenant != null) {
                cards.add(tenantCard(user, tenant));
            }
            return Server.ok(cards);
        });
        server.on("oneCard", call -> {
            call.requireUser();
            JsonObject person = knownUser(store, call.param("token"));
            JsonObject tenant = store.byId("tenants", call.param("pid", ""));
            if (tenant == null || !Store.text(person, "tenant_id").equals(Store.text(tenant, "id"))) {
                throw new Server.Refusal(400, "该用户不在此企业");
            }
            JsonObject card = tenantCard(person, tenant);
            card.addProperty("imAccount", Store.text(person, "id"));
            card.addProperty("isNowTenant", true);
            card.addProperty("sex", person.get("sex").getAsInt());
            card.addProperty("tenantShortName", Store.text(tenant, "shortFirmName"));
            return Server.ok(card);
        });
        // A member's card as the viewer sees it: isFriend 1 friends, 2 the viewer asked, 3 the
        // member asked, 0 neither, -1 the viewer's own.
        server.on("personalBusinessCard", call -> {
            JsonObject viewer = call.requireUser();
            JsonObject person = knownUser(store, call.param("pid"));
            JsonObject data = member(store, person, viewer);
            data.remove("isFriend");
            data.remove("isColleague");
            data.addProperty("isFriend", friendState(store, Store.text(viewer, "id"), Store.text(person, "id")));
            return Server.ok(data);
        });
        // A card received into the folder: the person's card at their tenant.
        server.on("receiveCard", call -> {
            JsonObject user = call.requireUser();
            JsonObject person = knownUser(store, call.param("cardUserId"));
            if (Store.text(person, "id").equals(Store.text(user, "id"))) {
                throw new Server.Refusal(400, "不能收下自己的名片");
            }
            for (JsonObject kept : store.where("cardFolder", "userId", Store.text(user, "id"))) {
                if (Store.text(kept, "cardUserId").equals(Store.text(person, "id"))) {
                    return Server.ok(null);
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", Store.text(user, "id"));
            entry.addProperty("cardUserId", Store.text(person, "id"));
            entry.addProperty("cardTenantId", call.param("cardTenantId", Store.text(person, "tenant_id")));
            entry.addProperty("time", System.currentTimeMillis());
            store.insert("cardFolder", entry);
            return Server.ok(null);
        });
        // The card folder, searched by name (name), paged (img: page, idCard: size).
        server.on("businesscard", call -> {
            JsonObject user = call.requireUser();
            String keyword = call.param("name", "");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject kept : store.where("cardFolder", "userId", Store.text(user, "id"))) {
                JsonObject person = store.byId("users", Store.text(kept, "cardUserId"));
                JsonObject tenant = store.byId("tenants", Store.text(kept, "cardTenantId"));
                if (person != null && Store.text(person, "realName").contains(keyword)) {
                    JsonObject record = new JsonObject();
                    record.addProperty("id", Store.text(kept, "id"));
                    record.addProperty("userId", Store.text(person, "id"));
                    record.addProperty("cardUserId", Store.text(person, "id"));
                    record.addProperty("cardTenantId", Store.text(kept, "cardTenantId"));
                    record.addProperty("realName", Store.text(person, "realName"));
                    record.addProperty("postName", Store.text(person, "post"));
                    record.addProperty("phone", Store.text(person, "phone"));
                    record.addProperty("email", Store.text(person, "email"));
                    record.addProperty("avatar", AccountApi.link(Store.text(person, "avatar")));
                    record.addProperty("sex", person.get("sex").getAsInt());
                    record.addProperty("tenantName", tenant == null ? "" : Store.text(tenant, "tenantName"));
                    record.addProperty("companyId", tenant == null ? "" : Store.text(tenant, "companyId"));
                    record.addProperty("companyLogo", tenant == null ? "" : Store.text(tenant, "tenantLogo"));
                    record.addProperty("address", tenant == null ? "" : Store.text(tenant, "tenantAddress"));
                    record.addProperty("imAccount", Store.text(person, "id"));
                    record.addProperty("imUserId", Store.text(person, "id"));
                    int state = friendState(store, Store.text(user, "id"), Store.text(person, "id"));
                    record.addProperty("isFriend", String.valueOf(state == 3 ? 0 : state));
                    record.addProperty("remark", "");
                    record.addProperty("status", 1);
                    record.addProperty("isDeleted", 0);
                    records.add(record);
                }
            }
            return Server.ok(Server.pageOf(records, Math.max(1, call.intParam("img", 1)), Math.max(1, call.intParam("idCard", 10))));
        });

        // The look-ups of the card editors: a company's details (companies by name are
        // CompanyApi's), quotes and related news, the kind of a typed organisation name,
        // governments and their region's profile ("regionProfiles", by region code).
        server.on("getCompanyInfoByCompanyIds", call -> {
            call.requireUser();
            JsonObject company = store.byId("companies", call.param("companyIds", ""));
            if (company == null) {
                return Server.ok(null);
            }
            JsonObject data = Store.pick(company, "businessScope", "companyId", "companyName", "companyScaleTag", "companyTypeTag", "esDt",
                    "legalEntityName", "logoPath", "qualificationTags", "regAddr", "regCapital", "regStatusName", "serviceAndProductTags",
                    "techFieldTags", "uscNo");
            data.addProperty("phones", String.join(",", stringList(company.get("phones"))));
            data.addProperty("regionFullname", Store.text(company, "province") + Store.text(company, "city"));
            JsonArray layout = new JsonArray();
            for (String name : Store.text(company, "industryFieldTags").split(",")) {
                JsonObject industry = new JsonObject();
                industry.addProperty("industryName", name);
                industry.addProperty("industryCode", Store.text(company, "industryCode"));
                layout.add(industry);
            }
            data.add("industrLayoutList", layout);
            return Server.ok(data);
        });
        server.on("getCompanyStockDay", call -> {
            JsonObject quote = quote(store, call.param("code", ""));
            return Server.ok(quote == null ? null : quote.get("day"));
        });
        server.on("getCompanyStockKline", call -> {
            JsonObject quote = quote(store, call.param("code", ""));
            if (quote == null) {
                return Server.ok(null);
            }
            JsonObject data = Store.pick(quote, "name", "symbol");
            data.add("data", quote.get("kline"));
            return Server.ok(data);
        });
        // The dynamics of a company or government, newest first, less those the card removed, then
        // the card's own.
        server.on("getRelatedDynamicPage", call -> {
            call.requireUser();
            JsonObject body = call.json();
            List<String> removed = stringList(body.get("deletedDynamicIds"));
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject dynamic : store.where("dynamics", "companyId", Store.text(body, "companyId"))) {
                if (!removed.contains(Store.text(dynamic, "id"))) {
                    JsonObject record = Store.pick(dynamic, "id", "companyId", "title", "content", "operateTime", "dynamicTypeCode", "webSource");
                    JsonObject company = store.byId("companies", Store.text(dynamic, "companyId"));
                    JsonObject gov = store.byId("governments", Store.text(dynamic, "companyId"));
                    JsonObject type = store.find("dynamicTypes", "code", Store.text(dynamic, "dynamicTypeCode"));
                    record.addProperty("companyName", company != null ? Store.text(company, "companyName") : gov != null ? Store.text(gov, "govName") : "");
                    record.addProperty("dynamicTypeName", type == null ? Store.text(dynamic, "dynamicTypeName") : Store.text(type, "name"));
                    record.addProperty("publishDt", Store.text(dynamic, "operateTime").split(" ")[0]);
                    record.addProperty("isSys", 1);
                    records.add(record);
                }
            }
            records.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "operateTime")).reversed());
            String own = Store.text(body, "customDynamicsJson");
            if (own.startsWith("[")) {
                for (JsonElement item : com.google.gson.JsonParser.parseString(own).getAsJsonArray()) {
                    JsonObject record = Store.pick(item.getAsJsonObject(), "title", "content", "url", "publishDt", "publisher");
                    record.addProperty("isSys", 2);
                    records.add(record);
                }
            }
            return Server.ok(Server.pageOf(records, call.intParam("current", 1), call.intParam("size", 10)));
        });
        // 1 a government, 2 a company, 0 neither; baseCode is the region code or the company id.
        server.on("iscompanygov", call -> {
            call.requireUser();
            String name = call.param("userId", "").trim();
            JsonObject data = new JsonObject();
            JsonObject gov = name.isEmpty() ? null : store.find("governments", "govName", name);
            JsonObject company = name.isEmpty() ? null : store.find("companies", "companyName", name);
            if (gov != null) {
                data.addProperty("type", 1);
                data.addProperty("govId", Store.text(gov, "id"));
                data.addProperty("baseCode", Store.text(gov, "areacode"));
            } else if (company != null) {
                data.addProperty("type", 2);
                data.addProperty("govId", "");
                data.addProperty("baseCode", Store.text(company, "companyId"));
            } else {
                data.addProperty("type", 0);
            }
            return Server.ok(data);
        });
        server.on("governmentsuggest", call -> {
            call.requireUser();
            String keyWord = call.param("keyWord", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject gov : store.table("governments")) {
                if (!keyWord.isEmpty() && Store.text(gov, "govName").contains(keyWord)) {
                    JsonObject doc = Store.pick(gov, "id", "govName", "areacode");
                    doc.addProperty("searchtext", keyWord);
                    found.add(doc);
                }
            }
            JsonObject data = new JsonObject();
            data.add("docs", Store.array(Server.page(found, call.intParam("page", 1), call.intParam("pageSize", 10))));
            data.addProperty("total", found.size());
            return Server.ok(data);
        });
        server.on("regiobase", call -> {
            call.requireUser();
            JsonObject region = store.find("regionProfiles", "regionId", call.param("parentCode", ""));
            if (region == null) {
                throw new Server.Refusal(400, "地区不存在");
            }
            JsonObject data = region.deepCopy();
            data.remove("id");
            // The well-known companies go out as a JSON text of {company_name, company_id}.
            JsonArray known = new JsonArray();
            for (String companyId : stringList(region.get("wellKnownCom"))) {
                JsonObject company = store.byId("companies", companyId);
                JsonObject entry = new JsonObject();
                entry.addProperty("company_name", company == null ? companyId : Store.text(company, "companyName"));
                entry.addProperty("company_id", companyId);
                known.add(entry);
            }
            data.addProperty("wellKnownCom", known.toString());
            return Server.ok(data);
        });
    }

    /** A number field of a card, 0 when the card has none (a card made at a first sign-in has few). */
    static int number(JsonObject card, String field) {
        String text = Store.text(card, field);
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /** Whether the card is a business card (not an AI card). */
    static boolean isBusinessCard(JsonObject card) {
        return !"2".equals(Store.text(card, "vcardCategory"));
    }

    /** The card's modules (kept on the card; a card made without any gets an empty list). */
    private static JsonArray modules(JsonObject card) {
        if (!card.has("modules")) {
            card.add("modules", new JsonArray());
        }
        return card.getAsJsonArray("modules");
    }

    /** The user's cards (not deleted), in their order. */
    static List<JsonObject> cardsOf(Store store, String userId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : store.where("vcards", "userId", userId)) {
            if (number(card, "isDeleted") == 0) {
                cards.add(card);
            }
        }
        cards.sort(Comparator.comparingInt(card -> number(card, "sort")));
        return cards;
    }

    /** The user's default business card (else the first one), or null. */
    static JsonObject defaultCard(Store store, String userId) {
        JsonObject first = null;
        for (JsonObject card : cardsOf(store, userId)) {
            if (isBusinessCard(card)) {
                if (number(card, "ifDefault") == 1) {
                    return card;
                }
                first = first == null ? card : first;
            }
        }
        return first;
    }

    /** A user's card at a tenant, as the e-card pages show it. */
    private static JsonObject tenantCard(JsonObject user, JsonObject tenant) {
        JsonObject card = new JsonObject();
        card.addProperty("realName", Store.text(user, "realName"));
        card.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
        card.addProperty("postName", Store.text(user, "post"));
        card.addProperty("phone", Store.text(user, "phone"));
        card.addProperty("entEmail", Store.text(user, "email"));
        card.addProperty("address", Store.text(tenant, "tenantAddress"));
        card.addProperty("companyId", Store.text(tenant, "companyId"));
        card.addProperty("companyLogo", Store.text(tenant, "tenantLogo"));
        card.addProperty("imUserId", Store.text(user, "id"));
        card.addProperty("tenantId", Store.text(tenant, "id"));
        card.addProperty("tenantName", Store.text(tenant, "tenantName"));
        return card;
    }

    /** A tenant member as the viewer sees them. */
    private static JsonObject member(Store store, JsonObject person, JsonObject viewer) {
        JsonObject tenant = store.byId("tenants", Store.text(person, "tenant_id"));
        String me = Store.text(viewer, "id");
        String them = Store.text(person, "id");
        JsonObject data = new JsonObject();
        data.addProperty("id", them);
        data.addProperty("imUserId", them);
        data.addProperty("imAccount", them);
        data.addProperty("userAccountId", them);
        data.addProperty("employeeName", Store.text(person, "realName"));
        data.addProperty("realName", Store.text(person, "realName"));
        data.addProperty("name", Store.text(person, "name"));
        data.addProperty("avatar", AccountApi.link(Store.text(person, "avatar")));
        data.addProperty("phone", Store.text(person, "phone"));
        data.addProperty("email", Store.text(person, "email"));
        data.addProperty("sex", person.get("sex").getAsInt());
        data.addProperty("postName", Store.text(person, "post"));
        data.addProperty("positionName", Store.text(person, "post"));
        data.addProperty("organizationName", Store.text(person, "dept"));
        data.addProperty("companyId", tenant == null ? "" : Store.text(tenant, "companyId"));
        data.addProperty("tenantId", tenant == null ? "" : Store.text(tenant, "id"));
        data.addProperty("tenantName", tenant == null ? "" : Store.text(tenant, "tenantName"));
        data.addProperty("tenantShortName", tenant == null ? "" : Store.text(tenant, "shortFirmName"));
        data.addProperty("address", tenant == null ? "" : Store.text(tenant, "tenantAddress"));
        data.addProperty("remark", "");
        data.addProperty("isDeleted", 0);
        data.addProperty("status", 1);
        data.addProperty("isColleague", ContactApi.colleagues(viewer, person) ? 1 : 0);
        int state = friendState(store, me, them);
        data.addProperty("isFriend", String.valueOf(state == 3 || state == -1 ? 0 : state));
        return data;
    }

    /** 1 friends, 2 the user asked the other, 3 the other asked the user, 0 neither, -1 the same person. */
    private static int friendState(Store store, String me, String them) {
        if (me.equals(them)) {
            return -1;
        }
        int relation = ContactApi.relation(store, me, them);
        if (relation != 0) {
            return relation;
        }
        for (JsonObject apply : store.where("friendApplies", "applyImUserId", them)) {
            if (Store.text(apply, "respImUserId").equals(me) && number(apply, "applyStatus") == ContactApi.PENDING) {
                return 3;
            }
        }
        return 0;
    }

    /** The name the user gave a friend, else the friend's nickname. */
    private static String remark(Store store, String userId, JsonObject friend) {
        JsonObject link = ContactApi.friendRecord(store, userId, Store.text(friend, "id"));
        return link == null || Store.text(link, "remark").isEmpty() ? Store.text(friend, "nick_name") : Store.text(link, "remark");
    }

    private static boolean isFriend(Store store, String userId, String otherId) {
        return ContactApi.friendRecord(store, userId, otherId) != null;
    }

    private static boolean follows(Store store, String userId, String targetId) {
        return ContactApi.attention(store, userId, targetId) != null;
    }

    /** Whether a card of the owner's is in the user's holder. */
    static boolean inFolder(Store store, String userId, String ownerId) {
        for (JsonObject entry : store.where("cardHolders", "userId", userId)) {
            JsonObject card = store.byId("vcards", Store.text(entry, "vcardId"));
            if (card != null && Store.text(card, "userId").equals(ownerId)) {
                return true;
            }
        }
        return false;
    }

    /** Puts a card into the user's holder, among the recent contacts; once only. */
    static void keep(Store store, String userId, String cardId) {
        for (JsonObject entry : store.where("cardHolders", "userId", userId)) {
            if (Store.text(entry, "vcardId").equals(cardId)) {
                entry.addProperty("recent", true);
                return;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", userId);
        entry.addProperty("vcardId", cardId);
        entry.addProperty("createTime", ContactApi.now());
        entry.addProperty("recent", true);
        store.insert("cardHolders", entry);
    }

    /** A card by id, deleted ones too; an unknown id is refused. */
    private static JsonObject knownCard(Store store, String id) {
        JsonObject card = id == null ? null : store.byId("vcards", id);
        if (card == null) {
            throw new Server.Refusal(400, "名片不存在");
        }
        return card;
    }

    /** One of the signed-in user's own cards, named by the given parameter. */
    private static JsonObject ownCard(Store store, Call call, String param) {
        JsonObject user = call.requireUser();
        JsonObject card = store.byId("vcards", call.param(param, ""));
        if (card == null || number(card, "isDeleted") == 1 || !Store.text(card, "userId").equals(Store.text(user, "id"))) {
            throw new Server.Refusal(400, "名片不存在");
        }
        return card;
    }

    private static JsonObject knownUser(Store store, String id) {
        JsonObject user = id == null ? null : store.byId("users", id);
        if (user == null) {
            throw new Server.Refusal(400, "用户不存在");
        }
        return user;
    }

    /** The values a new or changed card must have. */
    private static void checkCard(JsonObject body) {
        if (Store.text(body, "userName").trim().isEmpty()) {
            throw new Server.Refusal(400, "姓名不能为空");
        }
        if (Store.text(body, "phone").trim().isEmpty()) {
            throw new Server.Refusal(400, "手机号不能为空");
        }
        int type = body.has("type") ? body.get("type").getAsInt() : 0;
        if (type < 1 || type > 3) {
            throw new Server.Refusal(400, "请选择类型");
        }
        if (type != 3 && Store.text(body, "orgName").trim().isEmpty()) {
            throw new Server.Refusal(400, type == 1 ? "请添加地方政府名称" : "请选择企业");
        }
    }

    private static void copyFields(JsonObject body, JsonObject card) {
        for (String field : new String[]{"avatar", "userName", "orgName", "orgId", "orgLogo", "dept", "post", "email", "address", "phone"}) {
            card.addProperty(field, Store.text(body, field));
        }
        for (String field : new String[]{"type", "ifOpened", "isCustomizeGov", "isShareWithFriends"}) {
            card.addProperty(field, body.has(field) ? body.get(field).getAsInt() : 0);
        }
    }

    /** Adds the sent modules to the card, or changes the one of the same id. */
    private static void saveModules(Store store, JsonObject card, JsonElement sent) {
        if (sent == null || !sent.isJsonArray()) {
            return;
        }
        JsonArray modules = modules(card);
        for (JsonElement element : sent.getAsJsonArray()) {
            JsonObject module = element.getAsJsonObject();
            JsonObject kept = null;
            for (JsonElement old : modules) {
                if (!Store.text(module, "id").isEmpty() && Store.text(old.getAsJsonObject(), "id").equals(Store.text(module, "id"))) {
                    kept = old.getAsJsonObject();
                }
            }
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("id", store.newId());
                modules.add(kept);
            }
            kept.addProperty("cardId", Store.text(card, "id"));
            kept.addProperty("moduleName", Store.text(module, "moduleName"));
            kept.addProperty("moduleCode", module.get("moduleCode").getAsInt());
            kept.addProperty("content", Store.text(module, "content"));
            kept.addProperty("ifDisplay", module.has("ifDisplay") ? module.get("ifDisplay").getAsInt() : 1);
            kept.addProperty("sort", module.has("sort") ? module.get("sort").getAsInt() : 0);
            kept.addProperty("type", module.has("type") ? module.get("type").getAsInt() : 0);
        }
    }

    /** A card as the business card lists show it. */
    private static JsonObject basic(Store store, JsonObject card) {
        JsonObject item = Store.pick(card, "address", "avatar", "dept", "email", "id", "ifDefault", "ifOpened", "orgId", "orgName",
                "phone", "post", "userName");
        item.addProperty("type", Store.text(card, "type"));
        JsonObject owner = store.byId("users", Store.text(card, "userId"));
        item.addProperty("nickName", owner == null ? "" : Store.text(owner, "nick_name"));
        item.addProperty("userCenterAvatar", owner == null ? "" : AccountApi.link(Store.text(owner, "avatar")));
        return item;
    }

    /** A card as a person's card list shows it to the viewer. */
    private static JsonObject userCard(Store store, JsonObject card, JsonObject viewer) {
        JsonObject item = basic(store, card);
        String me = Store.text(viewer, "id");
        String owner = Store.text(card, "userId");
        item.addProperty("type", number(card, "type"));
        item.addProperty("userId", owner);
        item.addProperty("orgLogo", Store.text(card, "orgLogo"));
        item.addProperty("sort", number(card, "sort"));
        item.addProperty("syncTime", Store.text(card, "syncTime"));
        item.addProperty("isDeleted", Store.text(card, "isDeleted"));
        item.addProperty("isFriend", isFriend(store, me, owner) ? "1" : "0");
        item.addProperty("isAttention", follows(store, me, owner) ? "1" : "0");
        item.addProperty("isInFolder", inFolder(store, me, owner) ? "1" : "0");
        item.addProperty("friendRemark", "");
        item.addProperty("remark", "");
        item.addProperty("partTimePost", "");
        item.addProperty("ifAuth", 0);
        item.addProperty("status", "1");
        return item;
    }

    /** A card's details as the viewer sees them. */
    private static JsonObject detail(Store store, JsonObject card, JsonObject viewer) {
        JsonObject data = basic(store, card);
        String me = Store.text(viewer, "id");
        String owner = Store.text(card, "userId");
        data.addProperty("type", number(card, "type"));
        data.addProperty("userId", owner);
        data.addProperty("isDeleted", number(card, "isDeleted"));
        data.addProperty("isCustomizeGov", number(card, "isCustomizeGov"));
        data.addProperty("syncTime", Store.text(card, "syncTime"));
        data.addProperty("isFriend", isFriend(store, me, owner) ? 1 : 0);
        data.addProperty("isAttention", follows(store, me, owner) ? 1 : 0);
        boolean kept = false;
        for (JsonObject entry : store.where("cardHolders", "userId", me)) {
            kept |= Store.text(entry, "vcardId").equals(Store.text(card, "id"));
        }
        data.addProperty("isInFolder", kept ? 1 : 0);
        List<JsonObject> modules = new ArrayList<>();
        for (JsonElement module : modules(card)) {
            modules.add(module.getAsJsonObject().deepCopy());
        }
        modules.sort(Comparator.comparingInt(module -> module.get("sort").getAsInt()));
        data.add("vcardModuleVOList", Store.array(modules));
        return data;
    }

    /**
     * The holder: its cards grouped under the letter their owner is listed under (A to Z, then
     * "#"), the recent contacts, and with a keyword the people and companies that match it (null
     * when nothing does).
     */
    private static JsonObject holder(Store store, JsonObject user, String keyword) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        JsonArray recent = new JsonArray();
        JsonArray people = new JsonArray();
        JsonArray orgs = new JsonArray();
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : store.where("cardHolders", "userId", Store.text(user, "id"))) {
            if (store.byId("vcards", Store.text(entry, "vcardId")) != null) {
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparing((JsonObject entry) -> initial(store, store.byId("vcards", Store.text(entry, "vcardId"))).equals("#"))
                .thenComparing(entry -> initial(store, store.byId("vcards", Store.text(entry, "vcardId")))));
        for (JsonObject entry : entries) {
            JsonObject card = store.byId("vcards", Store.text(entry, "vcardId"));
            JsonObject owner = store.byId("users", Store.text(card, "userId"));
            JsonObject item = Store.pick(card, "avatar", "orgName", "post", "userName");
            item.addProperty("cardId", Store.text(card, "id"));
            item.addProperty("cardHolderId", Store.text(entry, "id"));
            item.addProperty("sex", owner == null ? 0 : owner.get("sex").getAsInt());
            String index = initial(store, card);
            item.addProperty("index", index);
            groups.computeIfAbsent(index, k -> new JsonArray()).add(item);
            if (Store.text(entry, "recent").equals("true")) {
                JsonObject contact = item.deepCopy();
                contact.remove("index");
                contact.addProperty("phone", Store.text(card, "phone"));
                contact.addProperty("userId", Store.text(card, "userId"));
                recent.add(contact);
            }
            if (keyword != null && !keyword.isEmpty()) {
                JsonObject match = Store.pick(item, "avatar", "cardId", "orgName", "post", "sex", "userName");
                if (Store.text(card, "userName").contains(keyword)) {
                    people.add(match);
                }
                if (Store.text(card, "orgName").contains(keyword)) {
                    orgs.add(match);
                }
            }
        }
        JsonObject data = new JsonObject();
        JsonArray cardholders = new JsonArray();
        groups.forEach((index, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("index", index);
            group.add("cardholderList", list);
            cardholders.add(group);
        });
        data.add("cardholders", cardholders);
        data.add("recentContacts", recent.isEmpty() ? null : recent);
        if (!people.isEmpty() || !orgs.isEmpty()) {
            JsonObject matches = new JsonObject();
            matches.add("userList", people);
            matches.add("orgList", orgs);
            data.add("mathHolderList", matches);
        } else {
            data.add("mathHolderList", null);
        }
        return Server.ok(data);
    }

    /** The letter a card is listed under in the holder: its owner's (ContactApi.acronym). */
    private static String initial(Store store, JsonObject card) {
        JsonObject owner = store.byId("users", Store.text(card, "userId"));
        return owner == null ? "#" : ContactApi.acronym(owner);
    }

    /** The quotes of a company (by id) or a stock code, or null. */
    private static JsonObject quote(Store store, String code) {
        JsonObject company = store.byId("companies", code);
        return store.find("stockQuotes", "symbol", company == null ? code : Store.text(company, "stockCode"));
    }

    static List<String> stringList(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        } else if (element != null && element.isJsonPrimitive() && !element.getAsString().isEmpty()) {
            String text = element.getAsString().trim();
            if (text.startsWith("[")) {
                return stringList(com.google.gson.JsonParser.parseString(text));
            }
            for (String part : text.split(",")) {
                list.add(part.trim());
            }
        }
        return list;
    }
}
