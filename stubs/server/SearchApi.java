// Stand-in for the app's own backend: the home, search and information calls (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The home page (banners, services, hot words, entrusted and hot companies, the dynamics of what
 * the user monitors), the searches over companies, chains, patents, policies and reports, their
 * details, collections and downloads, and the paid company phones and six-degree network.
 */
final class SearchApi {

    private SearchApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        drawBanners(store);
        writeDocuments(store);
        home(server, store);
        search(server, store);
        conditionCalls(server, store);
        atlas(server, store);
        companyPages(server, store);
        phones(server, store);
        people(server, store);
        policies(server, store);
        mine(server, store);
        scans(server, store);
    }

    // ---- home page ----

    private static void home(Server server, Store store) {
        // Banners of one slot (bannerType), in their order; an empty platform means any.
        server.on("getBannerPath", call -> {
            String platform = call.param("clientPlatform", "");
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject banner : store.where("banners", "bannerType", call.param("bannerType", ""))) {
                if (platform.isEmpty() || platform.equals(Store.text(banner, "clientPlatform"))) {
                    banners.add(banner);
                }
            }
            banners.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
            JsonArray data = new JsonArray();
            for (JsonObject banner : banners) {
                data.add(Store.pick(banner, "path"));
            }
            return Server.ok(data);
        });
        // All services, and those the user holds (never granted here) in the user's order.
        server.on("getProductsList", call -> {
            JsonObject user = call.user();
            JsonArray all = new JsonArray();
            for (JsonObject product : store.table("serviceProducts")) {
                all.add(product(product, null));
            }
            List<JsonObject> held = user == null ? new ArrayList<>() : store.where("productAuths", "userId", Store.text(user, "id"));
            held.sort(Comparator.comparingInt(a -> a.get("sort").getAsInt()));
            JsonArray auth = new JsonArray();
            for (JsonObject grant : held) {
                auth.add(product(store.byId("serviceProducts", Store.text(grant, "productId")), grant));
            }
            JsonObject data = new JsonObject();
            data.add("allList", all);
            data.add("authList", auth);
            return Server.ok(data);
        });
        // The most searched companies and chains, five at most.
        server.on("getHomeEntForHotSearch", call -> Server.ok(hotCompanyWords(store, 5)));
        server.on("getHomeInduChainForHotSearch", call -> Server.ok(hotChainWords(store, 5)));
        // Entrusted companies matching the keyword and conditions, in the sort asked for.
        server.on("getEntrustPageList", call -> {
            List<JsonObject> companies = new ArrayList<>();
            for (JsonObject entrust : store.table("entrusts")) {
                companies.add(store.byId("companies", Store.text(entrust, "companyId")));
            }
            return companyPage(store, call, conditions(store, call.json(), companies));
        });
        // The most viewed companies.
        server.on("getHotBusiness", call -> {
            JsonObject user = call.user();
            JsonArray data = new JsonArray();
            for (JsonObject company : byHeat(store, "views")) {
                data.add(companyRow(store, company, user));
            }
            return Server.ok(data);
        });
        // All hot companies, a page at a time.
        server.on("getHotMoreBusiness", call -> {
            JsonObject user = call.user();
            List<JsonObject> companies = byHeat(store, "views");
            JsonArray rows = new JsonArray();
            for (JsonObject company : Server.page(companies, call.intParam("page", 1), call.intParam("pageSize", 20))) {
                rows.add(companyRow(store, company, user));
            }
            JsonObject data = new JsonObject();
            data.add("dataList", rows);
            data.addProperty("total", companies.size());
            data.addProperty("maxPageSize", String.valueOf(companies.size()));
            return Server.ok(data);
        });
        // Dynamics of the companies the user monitors (in any monitoring group), newest first;
        // status 1 when none is monitored, 2 when they have no dynamics. The tables are the
        // monitoring area's: monitored, dynamics, dynamicTypes.
        server.on("homeDynamicList", call -> {
            JsonObject user = call.user();
            List<String> ids = user == null ? new ArrayList<>() : values(store.where("monitored", "userId", Store.text(user, "id")), "companyId");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject dynamic : store.table("dynamics")) {
                if (ids.contains(Store.text(dynamic, "companyId"))) {
                    JsonObject record = Store.pick(dynamic, "id", "companyId", "dynamicTypeCode", "title", "content", "operateTime", "srcTable");
                    JsonObject company = store.byId("companies", Store.text(dynamic, "companyId"));
                    JsonObject type = store.find("dynamicTypes", "code", Store.text(dynamic, "dynamicTypeCode"));
                    record.addProperty("dynamicTypeName", type == null ? Store.text(dynamic, "dynamicTypeName") : Store.text(type, "name"));
                    record.addProperty("markId", type == null || Store.text(type, "side").equals("just") ? 0 : 1);
                    record.addProperty("companyName", Store.text(company, "companyName"));
                    record.addProperty("createTime", Store.text(dynamic, "operateTime"));
                    record.add("logoPath", logo(company));
                    record.addProperty("isCollect", 0);
                    records.add(record);
                }
            }
            return Server.ok(dynamicsPage(call, records, ids.isEmpty() ? 1 : 2));
        });
        // Dynamics of the chains the user monitors, newest first; status as above. The tables
        // are the monitoring area's: industryMonitors, industryDynamics, industryDynamicTypes.
        server.on("industryDynamicList", call -> {
            JsonObject user = call.user();
            List<String> ids = user == null ? new ArrayList<>() : values(store.where("industryMonitors", "userId", Store.text(user, "id")), "monitorId");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject dynamic : store.table("industryDynamics")) {
                if (ids.contains(Store.text(dynamic, "industryCode"))) {
                    JsonObject record = Store.pick(dynamic, "id", "companyId", "dynamicTypeCode", "title", "content", "operateTime", "srcTable", "srcCodes");
                    JsonObject type = store.find("industryDynamicTypes", "code", Store.text(dynamic, "dynamicTypeCode"));
                    record.addProperty("dynamicTypeName", type == null ? Store.text(dynamic, "dynamicTypeName") : Store.text(type, "name"));
                    record.addProperty("isFavor", "0");
                    records.add(record);
                }
            }
            return Server.ok(dynamicsPage(call, records, ids.isEmpty() ? 1 : 2));
        });
    }

    // ---- global search ----

    private static void search(Server server, Store store) {
        // Companies by keyword and conditions: for a signed-in user, within the day's allowance.
        server.on("getCompanySearchLisPageList", call -> {
            JsonObject user = searcher(call);
            JsonObject refused = refusedWord(store, call.param("keyWord", ""));
            if (refused != null) {
                return refused;
            }
            if (call.intParam("page", 1) == 1) {
                use(store, user, "companySearch");
                heat(store, call.param("keyWord", ""));
            }
            return companyPage(store, call, conditions(store, call.json(), new ArrayList<>(store.table("companies"))));
        });
        // Chains whose name or node names hold the keyword.
        server.on("getInduChainSearchPageList", call -> {
            searcher(call);
            String keyword = call.param("keyWord", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject chain : store.table("chains")) {
                if (matches(chainText(chain), keyword, "name", "nodeNames")) {
                    found.add(chain);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject chain : Server.page(found, call.intParam("page", 1), call.intParam("pageSize", 24))) {
                rows.add(chainRow(store, chain, call.user()));
            }
            return listPage(rows, found.size(), null);
        });
        server.on("getPatentSearchPageList", call -> {
            searcher(call);
            return documents(store, call, "patents", 4, "appDt", "title", "inventorName", "applicantNames");
        });
        server.on("getPolicySearchPageList", call -> {
            searcher(call);
            return documents(store, call, "policies", 5, "publishDt", "title", "issAgency");
        });
        server.on("getReportSearchPageList", call -> {
            searcher(call);
            return documents(store, call, "reports", 3, "publishDt", "title", "agency", "authors");
        });
        // The words most searched in one category (3 reports, 4 patents, 5 policies).
        server.on("getHotSearch", call -> {
            List<JsonObject> words = new ArrayList<>(store.where("searchLog", "type", call.param("type", "")));
            words.sort(Comparator.comparingInt((JsonObject w) -> w.get("count").getAsInt()).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject word : words.subList(0, Math.min(10, words.size()))) {
                data.add(Store.pick(word, "keyword"));
            }
            return Server.ok(data);
        });
    }

    /**
     * The user a search is made for. Searching needs a sign-in: without one the answer is
     * 111111 with the message "0", which the screens turn into the login page.
     */
    private static JsonObject searcher(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            throw new Server.Refusal(111111, "0");
        }
        return user;
    }

    /**
     * Counts one use of a daily allowance (the settings record searchAllowance: kind, and kind +
     * "Vip" for VIP users); past it, 111111 with the quota code "10-2" (the screens then offer
     * the purchase page).
     */
    static void use(Store store, JsonObject user, String kind) {
        JsonObject allowances = store.byId("settings", "searchAllowance");
        int limit = allowances.get(user.get("vip").getAsBoolean() ? kind + "Vip" : kind).getAsInt();
        String day = java.time.LocalDate.now().toString();
        JsonObject usage = null;
        for (JsonObject u : store.where("usage", "userId", Store.text(user, "id"))) {
            if (Store.text(u, "kind").equals(kind) && Store.text(u, "day").equals(day)) {
                usage = u;
            }
        }
        if (usage == null) {
            usage = new JsonObject();
            usage.addProperty("userId", Store.text(user, "id"));
            usage.addProperty("kind", kind);
            usage.addProperty("day", day);
            usage.addProperty("used", 0);
            store.insert("usage", usage);
        }
        if (usage.get("used").getAsInt() >= limit) {
            throw new Server.Refusal(111111, "10-2");
        }
        usage.addProperty("used", usage.get("used").getAsInt() + 1);
    }

    /** A search counts for the companies it names (the hot words follow). */
    private static void heat(Store store, String keyword) {
        if (keyword.trim().isEmpty()) {
            return;
        }
        for (JsonObject company : store.table("companies")) {
            if (matches(company, keyword, "companyName", "companyNameAlias")) {
                JsonObject h = store.find("companyHeat", "companyId", Store.text(company, "id"));
                h.addProperty("searches", h.get("searches").getAsInt() + 1);
            }
        }
    }

    /** A word too broad or barred: no list, and which it is. */
    private static JsonObject refusedWord(Store store, String keyword) {
        JsonObject word = store.find("searchWords", "word", keyword.trim());
        if (word == null) {
            return null;
        }
        JsonObject operate = new JsonObject();
        operate.addProperty("matchWord", Store.text(word, "word"));
        operate.addProperty("type", Store.text(word, "type"));
        return listPage(null, 0, operate);
    }

    /** A page of results as the search beans read it: no list at all when nothing matched. */
    static JsonObject listPage(JsonArray rows, int total, JsonObject operateWord) {
        JsonObject data = new JsonObject();
        if (rows != null && rows.size() > 0) {
            data.add("dataList", rows);
        }
        data.addProperty("total", total);
        if (operateWord != null) {
            data.add("operateWord", operateWord);
        }
        return Server.ok(data);
    }

    /**
     * Patents, policies or reports published by endDate and matching the keyword (and the chain,
     * when one is named), in date order when "appDt"/"pubDt" asks for one; the search is logged
     * for the hot words.
     */
    private static JsonObject documents(Store store, Call call, String table, int hotType, String dateField, String... fields) {
        String keyword = call.param("keyWord", "");
        String chainId = call.param("industryChainId", "");
        String endDate = call.param("endDate", "9999");
        String published = "patents".equals(table) ? "pubDt" : "publishDt";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject document : store.table(table)) {
            JsonObject row = document(store, table, document, call.user());
            if (matches(row, keyword, fields) && (chainId.isEmpty() || chainId.equals(Store.text(document, "chainId")))
                    && Store.text(document, published).compareTo(endDate) <= 0) {
                found.add(row);
            }
        }
        String order = call.param("appDt", "").isEmpty() ? call.param("pubDt", "") : call.param("appDt", "");
        String field = !call.param("appDt", "").isEmpty() ? "appDt" : "patents".equals(table) ? "pubDt" : dateField;
        if (!order.isEmpty()) {
            Comparator<JsonObject> byDate = Comparator.comparing(r -> Store.text(r, field));
            found.sort("desc".equals(order) ? byDate.reversed() : byDate);
        }
        if (call.intParam("page", 1) == 1 && !keyword.trim().isEmpty()) {
            logSearch(store, hotType, keyword.trim());
        }
        return listPage(Store.array(Server.page(found, call.intParam("page", 1), call.intParam("pageSize", 20))), found.size(), null);
    }

    /** A patent, policy or report as its list shows it. */
    static JsonObject document(Store store, String table, JsonObject document, JsonObject user) {
        JsonObject row = document.deepCopy();
        if ("patents".equals(table)) {
            row.addProperty("ipPatentId", Store.text(document, "id"));
            JsonArray applicants = new JsonArray();
            StringBuilder names = new StringBuilder();
            for (JsonElement id : document.getAsJsonArray("applicantIds")) {
                JsonObject company = store.byId("companies", id.getAsString());
                JsonObject applicant = new JsonObject();
                applicant.addProperty("applicantId", id.getAsString());
                applicant.addProperty("applicantName", Store.text(company, "companyName"));
                applicant.addProperty("type", 1);
                applicants.add(applicant);
                names.append(Store.text(company, "companyName")).append(';');
            }
            row.add("aplicantNameInfoList", applicants);
            row.addProperty("applicantNames", names.toString());
        } else if ("policies".equals(table)) {
            row.addProperty("policyReportId", Store.text(document, "id"));
            row.addProperty("isCollect", user != null && collected(store, user, POLICY, Store.text(document, "id")) ? 1 : 0);
        } else {
            row.addProperty("researchReportId", Store.text(document, "id"));
        }
        return row;
    }

    /** The business codes of the collections screen: 1 policies, 6 industry chains (atlases). */
    static final String POLICY = "1";
    static final String CHAIN = "6";

    static boolean collected(Store store, JsonObject user, String business, String id) {
        if (CHAIN.equals(business)) {
            for (JsonObject collect : store.where("chainCollects", "userId", Store.text(user, "id"))) {
                if (Store.text(collect, "industryCode").equals(id)) {
                    return true;
                }
            }
            return false;
        }
        for (JsonObject collection : store.where("collections", "userId", Store.text(user, "id"))) {
            if (Store.text(collection, "business").equals(business) && Store.text(collection, "belongId").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static void logSearch(Store store, int type, String keyword) {
        for (JsonObject entry : store.where("searchLog", "type", String.valueOf(type))) {
            if (Store.text(entry, "keyword").equals(keyword)) {
                entry.addProperty("count", entry.get("count").getAsInt() + 1);
                return;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("keyword", keyword);
        entry.addProperty("count", 1);
        store.insert("searchLog", entry);
    }

    /** A chain with its node names in one field, for matching. */
    private static JsonObject chainText(JsonObject chain) {
        JsonObject text = new JsonObject();
        text.addProperty("name", Store.text(chain, "name"));
        StringBuilder names = new StringBuilder();
        for (JsonElement node : chain.getAsJsonArray("nodes")) {
            names.append(Store.text(node.getAsJsonObject(), "name")).append(' ');
        }
        text.addProperty("nodeNames", names.toString());
        return text;
    }

    /** A chain as the lists show it: its nodes and companies counted, its nodes as description. */
    static JsonObject chainRow(Store store, JsonObject chain, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("name", Store.text(chain, "name"));
        row.addProperty("induchainName", Store.text(chain, "name"));
        row.addProperty("industryCode", Store.text(chain, "id"));
        List<String> companies = new ArrayList<>();
        List<String> nodes = new ArrayList<>();
        for (JsonElement node : chain.getAsJsonArray("nodes")) {
            nodes.add(Store.text(node.getAsJsonObject(), "name"));
            for (JsonElement id : node.getAsJsonObject().getAsJsonArray("companyIds")) {
                if (!companies.contains(id.getAsString())) {
                    companies.add(id.getAsString());
                }
            }
        }
        row.addProperty("totalNodeCnt", String.valueOf(nodes.size()));
        row.addProperty("nodeNum", String.valueOf(nodes.size()));
        row.addProperty("totalCompanyCnt", String.valueOf(companies.size()));
        row.addProperty("companyNum", String.valueOf(companies.size()));
        row.addProperty("desc", String.join("、", nodes));
        row.addProperty("ipPatentNum", String.valueOf(store.where("patents", "chainId", Store.text(chain, "id")).size()));
        row.addProperty("policyNum", String.valueOf(store.where("policies", "chainId", Store.text(chain, "id")).size()));
        row.addProperty("researchReportNum", String.valueOf(store.where("reports", "chainId", Store.text(chain, "id")).size()));
        boolean collect = user != null && collected(store, user, CHAIN, Store.text(chain, "id"));
        row.addProperty("isCollect", collect ? "1" : "0");
        return row;
    }

    // ---- atlas and chain search ----

    private static void atlas(Server server, Store store) {
        // Industry classes: the first level for ("1", "1"), else the classes under a code.
        server.on("getInduClass", call -> {
            JsonArray data = new JsonArray();
            String key = call.param("key", "");
            for (JsonObject type : store.table("industryClasses")) {
                if ("1".equals(key) && "1".equals(call.param("id")) ? type.get("level").getAsInt() == 1 : key.equals(Store.text(type, "parent"))) {
                    data.add(condition(type));
                }
            }
            return Server.ok(data);
        });
        // Companies of the atlas: keyword, industry class and conditions; past the free pages a
        // user without VIP is answered 111111 (the screen then offers VIP).
        server.on("getEntPageLists", call -> {
            JsonObject user = call.user();
            int page = call.intParam("page", 1);
            int size = call.intParam("pageSize", 20);
            JsonObject operate = refusedWord(store, call.param("keyWord", ""));
            List<JsonObject> found = new ArrayList<>();
            String industry = call.param("industryCode", "");
            for (JsonObject company : conditions(store, call.json(), new ArrayList<>(store.table("companies")))) {
                if (operate == null && matches(company, call.param("keyWord", ""), "companyName", "companyNameAlias", "legalEntityName")
                        && Store.text(company, "industryCode").startsWith(industry)) {
                    found.add(company);
                }
            }
            sortCompanies(found, call.param("sort", ""));
            boolean vip = user != null && user.get("vip").getAsBoolean();
            int visible = vip ? found.size() : Math.min(found.size(), FREE_ATLAS_PAGES * size);
            JsonObject data = new JsonObject();
            JsonArray rows = new JsonArray();
            if (page > FREE_ATLAS_PAGES && !vip) {
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 111111);
                answer.addProperty("msg", "2");
                data.add("dataList", rows);
                data.addProperty("maxPageSize", visible);
                answer.add("data", data);
                return answer;
            }
            for (JsonObject company : Server.page(found, page, size)) {
                rows.add(highlighted(companyRow(store, company, user), call.param("keyWord", "")));
            }
            data.add("dataList", rows);
            data.addProperty("total", String.valueOf(found.size()));
            data.addProperty("maxPageSize", visible);
            if (operate != null) {
                data.add("operateWord", operate.getAsJsonObject("data").get("operateWord"));
            }
            return Server.ok(data);
        });
        server.on("getEntForHotSearch", call -> Server.ok(hotCompanyWords(store, 10)));
        server.on("getInduChainForHotSearch", call -> {
            JsonArray words = hotChainWords(store, 10);
            for (JsonElement word : words) {
                word.getAsJsonObject().addProperty("industryCode", Store.text(word.getAsJsonObject(), "relatedId"));
            }
            return Server.ok(words);
        });
        // Suggestions while typing: companies and chains whose names hold the text.
        server.on("getentlist", call -> {
            JsonArray docs = new JsonArray();
            for (JsonObject company : store.table("companies")) {
                if (matches(company, call.param("postJson", ""), "companyName", "companyNameAlias")) {
                    JsonObject doc = new JsonObject();
                    doc.addProperty("companyId", Store.text(company, "id"));
                    doc.addProperty("label", Store.text(company, "companyName"));
                    doc.addProperty("labelType", "company");
                    doc.addProperty("labelTypeName", "企业");
                    docs.add(doc);
                }
            }
            return suggestions(docs);
        });
        // The global search's suggestions while typing: a page of the companies whose names hold
        // the keyword, the keyword marked.
        server.on("getEntListByKeywordsV2", call -> {
            String keyword = call.param("keyword", "").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject company : store.table("companies")) {
                if (!keyword.isEmpty() && Store.text(company, "companyName").contains(keyword)) {
                    found.add(company);
                }
            }
            JsonArray docs = new JsonArray();
            for (JsonObject company : Server.page(found, call.intParam("page", 1), call.intParam("pageSize", 10))) {
                docs.add(ContactApi.labelDoc(Store.text(company, "companyName"), keyword));
            }
            return suggestions(docs);
        });
        server.on("getInduChainByKeywords", call -> {
            JsonArray docs = new JsonArray();
            for (JsonObject chain : store.table("chains")) {
                if (matches(chainText(chain), call.param("keyWord", ""), "name", "nodeNames")) {
                    JsonObject doc = new JsonObject();
                    doc.addProperty("id", Store.text(chain, "id"));
                    doc.addProperty("chainName", Store.text(chain, "name"));
                    doc.addProperty("label", Store.text(chain, "name"));
                    doc.addProperty("labelType", "chain");
                    doc.addProperty("labelTypeName", "产业链");
                    docs.add(doc);
                }
            }
            return suggestions(docs);
        });
        // Chains of the atlas: keyword, and an industry class one of their companies is in.
        server.on("getInduChainPageList", call -> {
            JsonObject user = call.user();
            String industry = call.param("industryClass", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject chain : store.table("chains")) {
                if (matches(chainText(chain), call.param("keyWord", ""), "name", "nodeNames") && (industry.isEmpty() || chainInClass(store, chain, industry))) {
                    found.add(chain);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject chain : Server.page(found, call.intParam("page", 1), call.intParam("pageSize", 15))) {
                JsonObject row = chainRow(store, chain, user);
                for (String count : new String[]{"totalNodeCnt", "totalCompanyCnt", "nodeNum"}) {
                    row.addProperty(count, Integer.parseInt(Store.text(row, count)));
                }
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("dataList", rows);
            data.addProperty("total", found.size());
            return Server.ok(data);
        });
    }

    /** Free users see this many pages of the atlas's companies. */
    private static final int FREE_ATLAS_PAGES = 1;

    /** Suggestions as their beans read them: the docs, and how many. */
    private static JsonObject suggestions(JsonArray docs) {
        JsonObject data = new JsonObject();
        data.add("docs", docs);
        data.addProperty("total", docs.size());
        return Server.ok(data);
    }

    private static boolean chainInClass(Store store, JsonObject chain, String industry) {
        for (JsonElement node : chain.getAsJsonArray("nodes")) {
            for (JsonElement id : node.getAsJsonObject().getAsJsonArray("companyIds")) {
                if (Store.text(store.byId("companies", id.getAsString()), "industryCode").startsWith(industry)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps an item in the user's collections as the collections screen lists it: a link (type 4)
     * of a business, the item's id (belongId) and the fields it shows.
     */
    static void collect(Store store, JsonObject user, String business, String belongId, JsonObject item) {
        JsonObject collection = item.deepCopy();
        collection.addProperty("userId", Store.text(user, "id"));
        collection.addProperty("type", "4");
        collection.addProperty("business", business);
        collection.addProperty("belongId", belongId);
        collection.addProperty("recTime", now());
        store.insert("collections", collection);
    }

    static void uncollect(Store store, JsonObject user, String business, String belongId) {
        store.table("collections").removeIf(c -> Store.text(c, "userId").equals(Store.text(user, "id"))
                && Store.text(c, "business").equals(business) && Store.text(c, "belongId").equals(belongId));
    }

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    // ---- a company's page and its call sheet ----

    private static void companyPages(Server server, Store store) {
        // The company's tenant (its account on the app), when it has one.
        server.on("getEntDetail", call -> {
            JsonObject company = store.byId("companies", call.param("firmId", ""));
            if (company == null) {
                throw new Server.Refusal(400, "企业不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("companyId", Store.text(company, "id"));
            data.addProperty("legalRepresentative", Store.text(company, "legalEntityName"));
            data.addProperty("address", Store.text(company, "regAddr"));
            data.addProperty("socialUniformCreditCode", Store.text(company, "uscNo"));
            JsonObject tenant = store.byId("tenants", Store.text(company, "tenantId"));
            if (tenant != null) {
                data.addProperty("tenantId", Store.text(tenant, "id"));
                data.addProperty("tenantName", Store.text(tenant, "tenantName"));
                data.addProperty("tenantShortName", Store.text(tenant, "shortFirmName"));
            }
            return Server.ok(data);
        });
        // The members of a tenant on the app (either parameter may name the tenant).
        server.on("selecttenantuserinfo", call -> {
            JsonObject me = call.user();
            String tenantId = store.byId("tenants", call.param("userToken", "")) != null ? call.param("userToken", "") : call.param("tenantId", "");
            JsonArray data = new JsonArray();
            for (JsonObject user : store.where("users", "tenant_id", tenantId)) {
                JsonObject member = new JsonObject();
                member.addProperty("id", Store.text(user, "id"));
                member.addProperty("userAccountId", Store.text(user, "id"));
                member.addProperty("imAccount", Store.text(user, "id"));
                member.addProperty("imUserId", Store.text(user, "id"));
                member.addProperty("name", Store.text(user, "nick_name"));
                member.addProperty("realName", Store.text(user, "realName"));
                member.addProperty("employeeName", Store.text(user, "name"));
                member.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
                member.addProperty("postName", Store.text(user, "post"));
                member.addProperty("positionName", Store.text(user, "post"));
                member.addProperty("organizationName", Store.text(user, "dept"));
                member.addProperty("tenantId", tenantId);
                member.addProperty("companyId", Store.text(user, "company_id"));
                // 1 a friend, 2 my request waits (the sheet sends no second card), 0 neither
                member.addProperty("isFriend", me == null ? "0" : String.valueOf(ContactApi.relation(store, Store.text(me, "id"), Store.text(user, "id"))));
                data.add(member);
            }
            return Server.ok(data);
        });
        // The company's own switchboard numbers (public, as its annual report gives them).
        server.on("companytelmore", call -> {
            JsonObject company = store.byId("companies", call.param("jid", ""));
            JsonArray data = new JsonArray();
            if (company != null && company.has("phones")) {
                for (JsonElement phone : company.getAsJsonArray("phones")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("companyPhone", phone.getAsString());
                    row.addProperty("dataSource", "企业年报");
                    data.add(row);
                }
            }
            return Server.ok(data);
        });
    }

    static boolean friends(Store store, JsonObject me, JsonObject other) {
        for (JsonObject friend : store.where("friends", "userId", Store.text(me, "id"))) {
            if (Store.text(friend, "friendId").equals(Store.text(other, "id"))) {
                return true;
            }
        }
        return false;
    }

    // ---- company contact phones ----

    private static void phones(Server server, Store store) {
        // Whether the user has unlocked the company's contacts (a purchase; never granted here).
        server.on("userCompanyUnlock", call -> {
            JsonObject user = call.requireUser();
            JsonObject answer = Server.ok(unlocked(store, user, call.param("companyId", "")));
            return answer;
        });
        server.on("getphonesource", call -> Server.ok(Store.array(store.table("phoneSources"))));
        // How many contacts: the company's own (key) and its members on the app (value).
        server.on("phonecoutn", call -> {
            JsonObject company = store.byId("companies", call.param("token", ""));
            JsonObject data = new JsonObject();
            data.addProperty("key", company == null ? 0 : contacts(company, "").size() + landlines(company).size());
            data.addProperty("value", company == null ? 0 : store.where("users", "company_id", Store.text(company, "id")).size());
            return Server.ok(data);
        });
        // The contacts of a company (of one source when "type" names one): mobiles and landlines,
        // the numbers hidden in the middle until the user has unlocked the company.
        server.on("companyContactPhone", call -> {
            JsonObject user = call.requireUser();
            JsonObject company = store.byId("companies", call.param("jid", ""));
            if (company == null) {
                throw new Server.Refusal(400, "企业不存在");
            }
            boolean open = unlocked(store, user, Store.text(company, "id"));
            JsonArray mobiles = new JsonArray();
            for (JsonObject contact : contacts(company, call.param("type", ""))) {
                mobiles.add(contactRow(store, contact, open));
            }
            JsonArray lines = new JsonArray();
            if (call.param("type", "").isEmpty() || "S1".equals(call.param("type"))) {
                for (JsonObject line : landlines(company)) {
                    lines.add(contactRow(store, line, open));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("companyContactPhoneCount", mobiles.size());
            data.add("companyContactPhoneList", mobiles);
            data.addProperty("companyContactTelephoneCount", lines.size());
            data.add("companyContactTelephoneList", lines);
            return Server.ok(data);
        });
    }

    static boolean unlocked(Store store, JsonObject user, String companyId) {
        for (JsonObject unlock : store.where("companyUnlocks", "userId", Store.text(user, "id"))) {
            if (Store.text(unlock, "companyId").equals(companyId)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> contacts(JsonObject company, String source) {
        List<JsonObject> list = new ArrayList<>();
        if (company.has("contacts")) {
            for (JsonElement contact : company.getAsJsonArray("contacts")) {
                if (source.isEmpty() || source.equals(Store.text(contact.getAsJsonObject(), "source"))) {
                    list.add(contact.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private static List<JsonObject> landlines(JsonObject company) {
        List<JsonObject> list = new ArrayList<>();
        if (company.has("phones")) {
            for (JsonElement phone : company.getAsJsonArray("phones")) {
                JsonObject line = new JsonObject();
                line.addProperty("person", "");
                line.addProperty("phone", phone.getAsString());
                line.addProperty("staffType", "总机");
                line.addProperty("source", "S1");
                list.add(line);
            }
        }
        return list;
    }

    private static JsonObject contactRow(Store store, JsonObject contact, boolean open) {
        String phone = Store.text(contact, "phone");
        JsonObject row = new JsonObject();
        row.addProperty("contactPerson", Store.text(contact, "person"));
        row.addProperty("contactPhone", open || phone.length() < 8 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        row.addProperty("staffType", Store.text(contact, "staffType"));
        JsonObject source = store.find("phoneSources", "code", Store.text(contact, "source"));
        row.addProperty("phoneSource", 1);
        row.addProperty("phoneSourceList", source == null ? "" : Store.text(source, "name"));
        return row;
    }

    // ---- a company's people and the six-degree network ----

    private static void people(Server server, Store store) {
        // Whether the user has bought the six-degree network (never granted here): the answer's
        // success says so.
        server.on("isBuySixDegreeNetworkInfo", call -> {
            JsonObject user = call.requireUser();
            boolean bought = store.find("sixDegreeBuyers", "userId", Store.text(user, "id")) != null;
            JsonObject answer = Server.ok(bought);
            answer.addProperty("success", bought);
            return answer;
        });
        // A company's members on the app (keyWord is the company; orgFilter a name to look for),
        // with whether the user is their friend or follows them.
        server.on("getUserListInContactByOrgId", call -> {
            JsonObject me = call.user();
            JsonObject company = store.byId("companies", call.param("keyWord", ""));
            JsonArray data = new JsonArray();
            for (JsonObject user : store.where("users", "company_id", call.param("keyWord", ""))) {
                if (!matches(user, call.param("orgFilter", ""), "nick_name", "name", "post")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", Store.text(user, "id"));
                row.addProperty("imAccount", Store.text(user, "id"));
                row.addProperty("nickName", Store.text(user, "nick_name"));
                row.addProperty("userName", Store.text(user, "name"));
                row.addProperty("post", Store.text(user, "post"));
                row.addProperty("sex", user.get("sex").getAsInt());
                row.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
                row.addProperty("companyName", Store.text(company, "companyName"));
                row.addProperty("isFriend", me != null && friends(store, me, user) ? 1 : 0);
                row.addProperty("isAttention", me != null && followsUser(store, me, Store.text(user, "id")) ? 1 : 0);
                data.add(row);
            }
            return Server.ok(data);
        });
    }

    static boolean followsUser(Store store, JsonObject me, String other) {
        for (JsonObject attention : store.where("attentions", "userId", Store.text(me, "id"))) {
            if (Store.text(attention, "attentionUserId").equals(other)) {
                return true;
            }
        }
        return false;
    }

    // ---- a policy's detail and its collection ----

    private static void policies(Server server, Store store) {
        server.on("policyDetail", call -> {
            JsonObject policy = store.byId("policies", call.param("policyCode", ""));
            if (policy == null) {
                throw new Server.Refusal(400, "政策不存在");
            }
            JsonObject data = document(store, "policies", policy, call.user());
            data.addProperty("publishYear", Store.text(policy, "publishDt").substring(0, 4));
            return Server.ok(data);
        });
        server.on("myCollectPolicy", call -> {
            JsonObject user = call.requireUser();
            JsonObject policy = store.byId("policies", call.param("policyCode", ""));
            if (policy == null) {
                throw new Server.Refusal(400, "政策不存在");
            }
            if (!collected(store, user, POLICY, Store.text(policy, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("title", Store.text(policy, "title"));
                item.addProperty("issuingUnit", Store.text(policy, "issAgency"));
                item.addProperty("area", Store.text(policy, "regionName"));
                item.addProperty("fileType", Store.text(policy, "fileType"));
                item.addProperty("fileUrl", Store.text(policy, "filePath"));
                collect(store, user, POLICY, Store.text(policy, "id"), item);
            }
            return Server.ok("收藏成功");
        });
        server.on("cancelMyCollectPolicy", call -> {
            uncollect(store, call.requireUser(), POLICY, call.param("toBusinessId", ""));
            return Server.ok("取消收藏成功");
        });
    }

    // ---- the user's services order, collections, atlases, shares and report downloads ----

    private static void mine(Server server, Store store) {
        // The user's services in a new order (their ids, comma separated).
        server.on("updateSort", call -> {
            JsonObject user = call.requireUser();
            String[] ids = call.param("sortStr", "").split(",");
            for (JsonObject grant : store.where("productAuths", "userId", Store.text(user, "id"))) {
                grant.addProperty("sort", java.util.Arrays.asList(ids).indexOf(Store.text(grant, "productId")) + 1);
            }
            return Server.ok(null);
        });
        server.on("getMyColletions", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> kept = new ArrayList<>(store.where("collections", "userId", Store.text(user, "id")));
            for (JsonObject collect : store.where("chainCollects", "userId", Store.text(user, "id"))) {
                JsonObject chain = store.byId("chains", Store.text(collect, "industryCode"));
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(collect, "id"));
                row.addProperty("type", "4");
                row.addProperty("business", CHAIN);
                row.addProperty("belongId", Store.text(collect, "industryCode"));
                row.addProperty("chainName", Store.text(chain, "name"));
                row.addProperty("title", Store.text(chain, "name"));
                row.addProperty("recTime", Store.text(collect, "createTime"));
                kept.add(row);
            }
            for (JsonObject collection : kept) {
                if ((call.param("type", "").isEmpty() || call.param("type").equals(Store.text(collection, "type")))
                        && (call.param("business", "").isEmpty() || call.param("business").equals(Store.text(collection, "business")))
                        && matches(collection, call.param("keyWord", ""), "title", "chainName", "issuingUnit")) {
                    found.add(collectionRow(collection));
                }
            }
            found.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "recTime")).reversed());
            return Server.ok(Server.pageOf(found, call.intParam("page", 1), call.intParam("pageSize", 10)));
        });
        server.on("delCollect", call -> {
            JsonObject user = call.requireUser();
            JsonElement list = call.json().get("list");
            if (list != null && list.isJsonArray()) {
                for (JsonElement item : list.getAsJsonArray()) {
                    String recId = Store.text(item.getAsJsonObject(), "recId");
                    for (String table : new String[]{"collections", "chainCollects"}) {
                        store.table(table).removeIf(c -> Store.text(c, "id").equals(recId) && Store.text(c, "userId").equals(Store.text(user, "id")));
                    }
                }
            }
            return Server.ok("删除成功");
        });
        // What the user opened lately from the collections, newest first.
        server.on("saveRecentlyUsedData", call -> {
            JsonObject user = call.requireUser();
            JsonObject used = call.json().deepCopy();
            used.remove("id");
            used.addProperty("userId", Store.text(user, "id"));
            used.addProperty("recTime", now());
            store.table("recentUsed").removeIf(r -> Store.text(r, "userId").equals(Store.text(user, "id")) && Store.text(r, "recId").equals(Store.text(used, "recId")));
            store.insert("recentUsed", used);
            return Server.ok(null);
        });
        server.on("getRecentUsed", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> used = new ArrayList<>(store.where("recentUsed", "userId", Store.text(user, "id")));
            java.util.Collections.reverse(used);
            return Server.ok(Server.pageOf(used, call.intParam("page", 1), call.intParam("pageSize", 10)));
        });
        // The atlases the user made (in the chain pages), with their chain's counts, newest
        // first; the screen sends its search text as sortMode (and its order, "createTime desc",
        // as regionalId).
        server.on("getMyAtlasData", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject atlas : store.where("atlases", "userId", Store.text(user, "id"))) {
                JsonObject row = Store.pick(atlas, "id", "name", "createTime", "updateTime");
                JsonObject chain = chainRow(store, store.byId("chains", Store.text(atlas, "chainId")), user);
                row.add("totalNodeCnt", chain.get("totalNodeCnt"));
                row.add("totalCompanyCnt", chain.get("totalCompanyCnt"));
                if (matches(row, call.param("sortMode", ""), "name")) {
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "createTime")).reversed());
            return Server.ok(Server.pageOf(rows, call.intParam("current", 1), call.intParam("size", 10)));
        });
        server.on("removeAtlas", call -> {
            JsonObject user = call.requireUser();
            store.table("atlases").removeIf(a -> Store.text(a, "id").equals(call.param("productId", "")) && Store.text(a, "userId").equals(Store.text(user, "id")));
            return Server.ok("删除成功");
        });
        // The chain atlases the user shared; the screen sends its search text as startTime.
        server.on("getMyShareData", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject share : store.where("shares", "userId", Store.text(user, "id"))) {
                JsonObject chain = store.byId("chains", Store.text(share, "chainId"));
                JsonObject row = Store.pick(share, "shareTime", "effectiveTime", "isEncryption", "accessKey", "viewNum");
                row.addProperty("id", Store.text(share, "id"));
                row.addProperty("shareId", Store.text(share, "id"));
                row.addProperty("induchainId", Store.text(chain, "id"));
                row.addProperty("induchainName", Store.text(chain, "name"));
                JsonObject counts = chainRow(store, chain, user);
                row.add("totalNodeCnt", counts.get("totalNodeCnt"));
                row.add("totalCompanyCnt", counts.get("totalCompanyCnt"));
                boolean expired = java.time.LocalDateTime.parse(Store.text(share, "shareTime").replace(' ', 'T'))
                        .plusDays(share.get("effectiveTime").getAsInt()).isBefore(java.time.LocalDateTime.now());
                row.addProperty("expireStatus", expired ? "1" : "0");
                if (matches(row, call.param("startTime", ""), "induchainName")) {
                    rows.add(row);
                }
            }
            return Server.ok(Server.pageOf(rows, call.intParam("page", 1), call.intParam("pageSize", 10)));
        });
        server.on("removeShare", call -> {
            JsonObject user = call.requireUser();
            store.table("shares").removeIf(a -> Store.text(a, "id").equals(call.param("shareId", "")) && Store.text(a, "userId").equals(Store.text(user, "id")));
            return Server.ok("删除成功");
        });
        // The company reports the user ordered (status 1 being made, 2 ready, 3 failed).
        server.on("getMyRecordDownLoad", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject report : store.where("reportDownloads", "userId", Store.text(user, "id"))) {
                if (matches(report, call.param("name", ""), "entName") && (call.param("status", "").isEmpty() || call.param("status").equals(Store.text(report, "status")))) {
                    JsonObject row = Store.pick(report, "id", "entName", "typeName", "createTime", "effectiveTime", "status");
                    row.addProperty("fileSize", report.has("filePath") ? "1KB" : "");
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "createTime")).reversed());
            return Server.ok(Server.pageOf(rows, call.intParam("current", 1), call.intParam("size", 10)));
        });
        server.on("getMyRecordDownLoadUrl", call -> {
            JsonObject user = call.requireUser();
            JsonObject report = store.byId("reportDownloads", call.param("path", ""));
            if (report == null || !Store.text(report, "userId").equals(Store.text(user, "id")) || !report.has("filePath")) {
                throw new Server.Refusal(400, "该文件还未生成，不可打开");
            }
            return Server.ok(Store.text(report, "filePath"));
        });
        server.on("removeReports", call -> {
            JsonObject user = call.requireUser();
            store.table("reportDownloads").removeIf(r -> Store.text(r, "id").equals(call.param("reportId", "")) && Store.text(r, "userId").equals(Store.text(user, "id")));
            return Server.ok("删除成功");
        });
        server.on("updateReports", call -> {
            JsonObject user = call.requireUser();
            JsonObject report = store.owned("reportDownloads", call.param("id", ""), user, "报告不存在");
            if (call.param("entName", "").trim().isEmpty()) {
                throw new Server.Refusal(400, "名称不能为空");
            }
            report.addProperty("entName", call.param("entName").trim());
            return Server.ok(null);
        });
    }

    /** A collection as its screen lists it: its record id as recId. */
    private static JsonObject collectionRow(JsonObject collection) {
        JsonObject row = collection.deepCopy();
        row.addProperty("recId", Store.text(collection, "id"));
        row.remove("userId");
        return row;
    }

    // ---- scanned codes ----

    private static void scans(Server server, Store store) {
    }

    // ---- advanced conditions ----

    /** The body's condition lists and the kind of condition each names. */
    private static final String[][] CONDITION_LISTS = {
        {"regionCode", "地区编码"}, {"regTimeSection", "注册时间"}, {"regCapitalSection", "注册资本"},
        {"entScaleCode", "企业规模"}, {"entTypeCode", "企业类型"}, {"listedType", "上市状态"},
        {"financingStage", "融资信息"}, {"leadCodes", "龙头企业"}, {"qualityCodes", "优质企业"},
        {"qualification", "重点资质"}, {"keyAwardCodes", "重点奖项"}};

    private static void conditionCalls(Server server, Store store) {
        // Every kind of condition with its choices (regions at the first level only).
        server.on("codetype", call -> {
            JsonArray data = new JsonArray();
            for (String[] list : CONDITION_LISTS) {
                JsonArray choices = new JsonArray();
                String codeType = "";
                for (JsonObject condition : store.where("conditions", "codeTypeName", list[1])) {
                    if (!condition.has("level") || condition.get("level").getAsInt() == 1) {
                        choices.add(condition(condition));
                    }
                    codeType = Store.text(condition, "codeType");
                }
                JsonObject kind = new JsonObject();
                kind.addProperty("codeType", codeType);
                kind.addProperty("codeTypeName", list[1]);
                kind.add("conditions", choices);
                data.add(kind);
            }
            return Server.ok(data);
        });
        // The regions under one (value is the level asked for): a province's list starts with the
        // whole province ("全" and its name, under the province's code).
        server.on("getEntSearchConditions", call -> {
            JsonObject parent = store.find("conditions", "code", call.param("code", ""));
            JsonArray data = new JsonArray();
            if (parent != null && "2".equals(call.param("value"))) {
                JsonObject whole = condition(parent);
                whole.addProperty("name", "全" + Store.text(parent, "name"));
                whole.addProperty("level", 2);
                data.add(whole);
            }
            for (JsonObject condition : store.where("conditions", "parent", call.param("code", ""))) {
                data.add(condition(condition));
            }
            return Server.ok(data);
        });
    }

    private static JsonObject condition(JsonObject condition) {
        JsonObject choice = Store.pick(condition, "code", "codeType", "name", "level");
        choice.addProperty("ordered", 0);
        return choice;
    }

    /**
     * Narrows companies by the condition codes the screens send, in lists or single values under
     * the names of CONDITION_LISTS: a company needs to meet one chosen code of each kind chosen.
     * The kind is the code's own, whichever field carried it.
     */
    static List<JsonObject> conditions(Store store, JsonObject body, List<JsonObject> companies) {
        java.util.Map<String, List<JsonObject>> chosen = new java.util.LinkedHashMap<>();
        for (String[] list : CONDITION_LISTS) {
            List<String> codes = new ArrayList<>();
            JsonElement value = body.get(list[0]);
            if (value != null && value.isJsonArray()) {
                value.getAsJsonArray().forEach(code -> codes.add(code.isJsonNull() ? "" : code.getAsString()));
            } else if (value != null && value.isJsonPrimitive()) {
                codes.addAll(java.util.Arrays.asList(value.getAsString().split(",")));
            }
            for (String code : codes) {
                JsonObject condition = code.trim().isEmpty() ? null : store.find("conditions", "code", code.trim());
                if (condition != null) {
                    chosen.computeIfAbsent(Store.text(condition, "codeTypeName"), k -> new ArrayList<>()).add(condition);
                }
            }
        }
        List<JsonObject> kept = new ArrayList<>(companies);
        for (List<JsonObject> kind : chosen.values()) {
            kept.removeIf(company -> kind.stream().noneMatch(condition -> meets(company, condition)));
        }
        return kept;
    }

    private static boolean meets(JsonObject company, JsonObject condition) {
        switch (Store.text(condition, "match")) {
            case "region":
                return (Store.text(company, "province") + Store.text(company, "city")).contains(Store.text(condition, "name"));
            case "years":
                return within(java.time.Period.between(java.time.LocalDate.parse(Store.text(company, "esDt")), java.time.LocalDate.now()).getYears(), condition);
            case "capital":
                return within(capital(Store.text(company, "regCapital")), condition);
            case "exists":
                return Store.text(company, Store.text(condition, "field")).isEmpty() != condition.get("value").getAsBoolean();
            default:
                return Store.text(company, Store.text(condition, "field")).equals(Store.text(condition, "value"));
        }
    }

    /** min inclusive, max exclusive (none: no upper bound). */
    private static boolean within(double value, JsonObject condition) {
        return value >= condition.get("min").getAsDouble() && (!condition.has("max") || value < condition.get("max").getAsDouble());
    }

    /** A page of dynamics, newest first; with none, the status that says why and no record list. */
    private static JsonObject dynamicsPage(Call call, List<JsonObject> records, int emptyStatus) {
        records.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "operateTime")).reversed());
        int current = call.intParam("page", 1);
        int size = call.intParam("pageSize", 10);
        JsonObject data = new JsonObject();
        if (records.isEmpty()) {
            data.addProperty("status", emptyStatus);
        }
        data.addProperty("total", records.size());
        data.addProperty("size", String.valueOf(size));
        data.addProperty("current", String.valueOf(current));
        data.addProperty("pages", String.valueOf((records.size() + size - 1) / size));
        if (!records.isEmpty()) {
            data.add("records", Store.array(Server.page(records, current, size)));
        }
        return data;
    }

    /** A service as the lists show it; with the user's grant, its status and place. */
    private static JsonObject product(JsonObject product, JsonObject grant) {
        JsonObject row = Store.pick(product, "productId", "productName", "typeLabel", "h5Url", "sort");
        row.addProperty("productStatus", grant == null ? "" : Store.text(grant, "productStatus"));
        row.addProperty("productStatusStr", grant == null ? "" : Store.text(grant, "productStatusStr"));
        if (grant != null) {
            row.add("sort", grant.get("sort"));
        }
        return row;
    }

    /** Companies, most searched (or viewed) first. */
    static List<JsonObject> byHeat(Store store, String field) {
        List<JsonObject> heat = new ArrayList<>(store.table("companyHeat"));
        heat.sort(Comparator.comparingInt((JsonObject h) -> h.get(field).getAsInt()).reversed());
        List<JsonObject> companies = new ArrayList<>();
        for (JsonObject h : heat) {
            companies.add(store.byId("companies", Store.text(h, "companyId")));
        }
        return companies;
    }

    static JsonArray hotCompanyWords(Store store, int limit) {
        JsonArray words = new JsonArray();
        for (JsonObject company : byHeat(store, "searches")) {
            if (words.size() < limit) {
                JsonObject word = Store.pick(company, "companyId", "companyName");
                word.addProperty("aliasname", Store.text(company, "companyNameAlias"));
                word.addProperty("keyword", Store.text(company, "companyNameAlias"));
                word.addProperty("rankscore", Store.text(store.find("companyHeat", "companyId", Store.text(company, "companyId")), "searches"));
                words.add(word);
            }
        }
        return words;
    }

    static JsonArray hotChainWords(Store store, int limit) {
        List<JsonObject> heat = new ArrayList<>(store.table("chainHeat"));
        heat.sort(Comparator.comparingInt((JsonObject h) -> h.get("searches").getAsInt()).reversed());
        JsonArray words = new JsonArray();
        for (JsonObject h : heat) {
            JsonObject chain = store.byId("chains", Store.text(h, "chainId"));
            if (words.size() < limit) {
                JsonObject word = new JsonObject();
                word.addProperty("name", Store.text(chain, "name"));
                word.addProperty("keyword", Store.text(chain, "name"));
                word.addProperty("relatedId", Store.text(chain, "id"));
                word.addProperty("rankscore", Store.text(h, "searches"));
                words.add(word);
            }
        }
        return words;
    }

    // ---- companies ----

    /**
     * A company as the lists show it: no phone numbers (they are unlocked one company at a time),
     * their count, the members on the app, and whether the user follows it.
     */
    static JsonObject companyRow(Store store, JsonObject company, JsonObject user) {
        JsonObject row = Store.pick(company, "id", "companyId", "companyName", "companyNameAlias", "legalEntityName",
                "regCapital", "regAddr", "regStatusName", "esDt", "uscNo", "companyScaleTag", "companyTypeTag",
                "industryFieldTags", "tenantId", "industryCode");
        row.add("logoPath", logo(company));
        row.addProperty("regionFullname", Store.text(company, "province") + Store.text(company, "city"));
        JsonObject industry = new JsonObject();
        industry.addProperty("industryCode", Store.text(company, "industryCode"));
        industry.addProperty("industryName", Store.text(company, "industryName"));
        JsonArray industries = new JsonArray();
        industries.add(industry);
        row.add("industrLayoutList", industries);
        row.addProperty("isTenant", Store.text(company, "tenantId").isEmpty() ? 0 : 1);
        row.addProperty("phoneCount", company.has("phones") ? company.getAsJsonArray("phones").size() : 0);
        row.addProperty("orgNumber", store.where("users", "company_id", Store.text(company, "id")).size());
        boolean follows = user != null && followed(store, user, Store.text(company, "id"));
        row.addProperty("isFollow", follows ? 1 : 0);
        return row;
    }

    /** The row's matches of the keyword marked as the search service marks them (em tags). */
    static JsonObject highlighted(JsonObject row, String keyword) {
        JsonObject highlight = new JsonObject();
        String[][] fields = {{"companyName", "companyName"}, {"legal", "legalEntityName"}};
        for (String[] field : fields) {
            String text = Store.text(row, field[1]);
            boolean found = false;
            for (String word : keyword.trim().split("\\s+")) {
                if (!word.isEmpty() && text.contains(word)) {
                    text = text.replace(word, "<em>" + word + "</em>");
                    found = true;
                }
            }
            if (found) {
                JsonObject mark = new JsonObject();
                mark.addProperty("text", text);
                highlight.add(field[0], mark);
            }
        }
        row.add("highlight", highlight);
        return row;
    }

    static boolean followed(Store store, JsonObject user, String companyId) {
        for (JsonObject follow : store.where("follows", "userId", Store.text(user, "id"))) {
            if (Store.text(follow, "companyId").equals(companyId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One page of a company list (CompanySearchListBean): the companies matching the keyWord (in
     * name, alias or legal representative) and the conditions, in the order "sort" names.
     */
    static JsonObject companyPage(Store store, Call call, List<JsonObject> companies) {
        String keyword = call.param("keyWord", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject company : companies) {
            if (matches(company, keyword, "companyName", "companyNameAlias", "legalEntityName")) {
                found.add(company);
            }
        }
        sortCompanies(found, call.param("sort", ""));
        int current = call.intParam("page", 1);
        int size = call.intParam("pageSize", 20);
        JsonObject user = call.user();
        JsonArray rows = new JsonArray();
        for (JsonObject company : Server.page(found, current, size)) {
            rows.add(highlighted(companyRow(store, company, user), keyword));
        }
        return listPage(rows, found.size(), null);
    }

    /** Sort keys the lists send: regTime_asc/desc, regCapital_asc/desc; anything else keeps the order. */
    static void sortCompanies(List<JsonObject> companies, String sort) {
        Comparator<JsonObject> order = null;
        if (sort.startsWith("regTime")) {
            order = Comparator.comparing(c -> Store.text(c, "esDt"));
        } else if (sort.startsWith("regCapital")) {
            order = Comparator.comparingDouble(c -> capital(Store.text(c, "regCapital")));
        }
        if (order != null) {
            companies.sort(sort.endsWith("_desc") ? order.reversed() : order);
        }
    }

    /** A registered capital such as "1000万人民币" or "5亿人民币", in units of 10,000. */
    static double capital(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9.]+)\\s*(亿|万)?").matcher(text);
        if (!m.find()) {
            return 0;
        }
        double value = Double.parseDouble(m.group(1));
        return "亿".equals(m.group(2)) ? value * 10000 : "万".equals(m.group(2)) ? value : value / 10000;
    }

    /** Whether every word of the keyword is in one of the fields; an empty keyword matches all. */
    static boolean matches(JsonObject record, String keyword, String... fields) {
        for (String word : keyword.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            boolean found = false;
            for (String field : fields) {
                found |= Store.text(record, field).contains(word);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** The logo's address, or null when the company has none (the lists then draw its name). */
    static JsonElement logo(JsonObject company) {
        String path = company == null ? "" : Store.text(company, "logoPath");
        return path.isEmpty() ? com.google.gson.JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(path);
    }

    static List<String> values(List<JsonObject> records, String field) {
        List<String> values = new ArrayList<>();
        for (JsonObject record : records) {
            values.add(Store.text(record, field));
        }
        return values;
    }

    // ---- files ----

    /** Draws each banner's picture (its colour with a band) and keeps it as a served file. */
    private static void drawBanners(Store store) {
        for (JsonObject banner : store.table("banners")) {
            BufferedImage image = new BufferedImage(690, 280, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.decode(Store.text(banner, "color")));
            g.fillRect(0, 0, 690, 280);
            g.setColor(Color.WHITE);
            g.fillRect(40, 200, 610, 24);
            g.dispose();
            banner.addProperty("path", store.saveFile("image/png", png(image)));
        }
    }

    /**
     * Writes each policy's and report's document, and each finished company report, as a served
     * file (a one-page PDF naming it).
     */
    private static void writeDocuments(Store store) {
        for (String table : new String[]{"policies", "reports", "reportDownloads"}) {
            for (JsonObject document : store.table(table)) {
                if (!document.has("status") || document.get("status").getAsInt() == 2) {
                    document.addProperty("filePath", store.saveFile("application/pdf", pdf(table + " " + Store.text(document, "id"))));
                }
            }
        }
    }

    /** A one-page PDF showing one line of ASCII text. */
    static byte[] pdf(String line) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + line.replaceAll("[^ -~]", "?").replace("(", "[").replace(")", "]") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
