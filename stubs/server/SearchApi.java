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
        home(server, store);
    }

    // ---- B1 home page ----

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
            for (JsonObject product : store.table("products")) {
                all.add(product(product, null));
            }
            List<JsonObject> held = user == null ? new ArrayList<>() : store.where("productAuths", "userId", Store.text(user, "id"));
            held.sort(Comparator.comparingInt(a -> a.get("sort").getAsInt()));
            JsonArray auth = new JsonArray();
            for (JsonObject grant : held) {
                auth.add(product(store.byId("products", Store.text(grant, "productId")), grant));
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
            return companyPage(store, call, companies);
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
        // Dynamics of the companies the user monitors, newest first; status 1 when none is
        // monitored, 2 when they have no dynamics.
        server.on("homeDynamicList", call -> {
            JsonObject user = call.user();
            List<String> ids = user == null ? new ArrayList<>() : values(store.where("monitoredCompanies", "userId", Store.text(user, "id")), "companyId");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject dynamic : store.table("companyDynamics")) {
                if (ids.contains(Store.text(dynamic, "companyId"))) {
                    JsonObject record = Store.pick(dynamic, "id", "companyId", "markId", "dynamicTypeCode", "dynamicTypeName", "title", "content", "operateTime", "srcTable");
                    JsonObject company = store.byId("companies", Store.text(dynamic, "companyId"));
                    record.addProperty("companyName", Store.text(company, "companyName"));
                    record.addProperty("createTime", Store.text(dynamic, "operateTime"));
                    record.add("logoPath", logo(company));
                    record.addProperty("isCollect", 0);
                    records.add(record);
                }
            }
            return Server.ok(dynamicsPage(call, records, ids.isEmpty() ? 1 : 2));
        });
        // Dynamics of the chains the user monitors, newest first; status as above.
        server.on("industryDynamicList", call -> {
            JsonObject user = call.user();
            List<String> ids = user == null ? new ArrayList<>() : values(store.where("monitoredChains", "userId", Store.text(user, "id")), "chainId");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject dynamic : store.table("industryDynamics")) {
                if (ids.contains(Store.text(dynamic, "chainId"))) {
                    JsonObject record = Store.pick(dynamic, "id", "dynamicTypeCode", "dynamicTypeName", "title", "content", "operateTime", "srcTable", "srcCodes");
                    record.addProperty("isFavor", "0");
                    records.add(record);
                }
            }
            return Server.ok(dynamicsPage(call, records, ids.isEmpty() ? 1 : 2));
        });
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
        row.addProperty("isTenant", Store.text(company, "tenantId").isEmpty() ? 0 : 1);
        row.addProperty("phoneCount", company.has("phones") ? company.getAsJsonArray("phones").size() : 0);
        row.addProperty("orgNumber", store.where("users", "company_id", Store.text(company, "id")).size());
        boolean follows = user != null && followed(store, user, Store.text(company, "id"));
        row.addProperty("isFollow", follows ? 1 : 0);
        return row;
    }

    static boolean followed(Store store, JsonObject user, String companyId) {
        for (JsonObject attention : store.where("attentions", "userId", Store.text(user, "id"))) {
            if (Store.text(attention, "companyId").equals(companyId)) {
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
            rows.add(companyRow(store, company, user));
        }
        JsonObject data = new JsonObject();
        data.add("dataList", rows);
        data.addProperty("total", found.size());
        return Server.ok(data);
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
