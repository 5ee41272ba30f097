// Stand-in for the app's own backend: the orders, VIP, invoices, contracts and codes calls (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP packages and prices, single packages' add-on services, orders and their payment, the cart,
 * invoices, contracts, rights, activation and invitation codes, sales codes, the events the app
 * reports, and the legacy membership page and invoices. Every price is
 * computed here from the seed's prices. No payment succeeds here: Alipay and WeChat leave an order
 * unpaid, a corporate transfer leaves it awaiting confirmation (未到账), and only a direct edit of
 * the store marks an order paid. No activation, trial or invitation code is valid.
 */
final class OrderApi {

    /** Pay states: 1 unpaid, 2 paid, 4 voided, 7 transfer awaiting confirmation, 8 transfer paid. */
    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int VOIDED = 4;
    static final int AWAITING = 7;
    static final int TRANSFER_PAID = 8;
    private static final Map<Integer, String> PAY_STATUS = new LinkedHashMap<>();
    private static final String[] PAY_TYPES = {"", "微信", "支付宝", "对公付款"};
    private static final String[] DURATION_UNITS = {"", "秒", "分", "时", "天", "周", "月", "年"};

    static {
        PAY_STATUS.put(UNPAID, "未支付");
        PAY_STATUS.put(AWAITING, "未到账");
        PAY_STATUS.put(PAID, "已支付");
        PAY_STATUS.put(TRANSFER_PAID, "对公已支付");
        PAY_STATUS.put(VOIDED, "作废");
    }

    private OrderApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        registerVip(server, store);
        registerOrders(server, store);
        registerCart(server, store);
        registerInvoices(server, store);
        registerContracts(server, store);
        registerCodes(server, store);
        registerLegacyMember(server, store);
        registerTickets(server, store);
    }

    // ---- VIP dialog and packages ----

    private static void registerVip(Server server, Store store) {
        server.on("mealShow", call -> {
            call.requireUser();
            return Server.ok(store.table("memberProducts"));
        });
        // A firm VIP order: the goods' price times the account count, within the product's limits.
        server.on("createOrder", call -> {
            JsonObject user = call.requireUser();
            JsonObject record = call.json().getAsJsonObject("tenantBuyRecord");
            JsonObject product = null;
            JsonObject goods = null;
            for (JsonObject p : store.table("memberProducts")) {
                for (JsonElement g : p.getAsJsonArray("goodsVOList")) {
                    if (Store.text(g.getAsJsonObject(), "id").equals(Store.text(record, "goodsId"))) {
                        product = p;
                        goods = g.getAsJsonObject();
                    }
                }
            }
            if (goods == null) {
                throw new Server.Refusal(400, "请选择套餐");
            }
            int accounts = record.get("accountNum").getAsInt();
            if (accounts < product.get("minAccountNum").getAsInt() || accounts > product.get("maxAccountNum").getAsInt()) {
                throw new Server.Refusal(400, "账号数须在" + product.get("minAccountNum") + "到" + product.get("maxAccountNum") + "之间");
            }
            BigDecimal price = money(Store.text(goods, "price")).multiply(BigDecimal.valueOf(accounts));
            JsonObject order = newOrder(store, user, Store.text(product, "name"), Store.text(goods, "name"), accounts, 1, 7, price);
            order.addProperty("memberProductId", Store.text(product, "id"));
            order.addProperty("periodLength", goods.get("periodLength").getAsInt());
            order.addProperty("buyType", record.has("buyType") ? record.get("buyType").getAsInt() : 1);
            order.addProperty("tenantBuy", record.toString());
            return answer(200, Store.text(order, "id"));
        });
        server.on("isPVIP", call -> {
            call.requireUser();
            String tenantId = call.param("userId", "");
            boolean has = false;
            for (JsonObject order : store.table("orders")) {
                has |= Store.text(order, "tenantId").equals(tenantId) && !tenantId.isEmpty() && isPaid(order)
                        && order.has("memberProductId");
            }
            JsonObject answer = answer(200, String.valueOf(has));
            answer.addProperty("msg", has ? "贵组织已开通企业VIP，可联系管理员为您分配账号" : "操作成功");
            return answer;
        });
        server.on("getUserAdminByTenantId", call -> {
            call.requireUser();
            String tenantId = call.param("tenantId", "");
            for (JsonObject user : store.where("users", "tenant_id", tenantId)) {
                if (!tenantId.isEmpty() && user.get("isAdmin").getAsBoolean()) {
                    JsonObject admin = Store.pick(user, "id", "account", "phone", "realName", "name", "email");
                    admin.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
                    admin.addProperty("tenantId", tenantId);
                    admin.addProperty("isAdmin", 1);
                    return Server.ok(admin);
                }
            }
            throw new Server.Refusal(400, "您尚未加入组织机构");
        });
        server.on("newVip", call -> {
            JsonArray services = new JsonArray();
            for (JsonObject service : store.table("vipServices")) {
                JsonObject s = Store.pick(service, "serviceName");
                JsonArray packages = new JsonArray();
                for (JsonElement p : service.getAsJsonArray("packages")) {
                    packages.add(Store.pick(p.getAsJsonObject(), "id", "baseAcctCnt", "basePrice", "basePriceDisplay",
                            "amountPerDay", "versionDuration", "versionDurationType"));
                }
                s.add("vipPrincingPackageInfoList", packages);
                services.add(s);
            }
            return Server.ok(services);
        });
        server.on("getdetailconfig", call -> Server.ok(vipPackage(store, call.param("packageid")).getAsJsonArray("functions")));
        server.on("pricecalc", call -> {
            JsonObject price = new JsonObject();
            price.addProperty("price", text(vipPrice(store, call.json())));
            return Server.ok(price);
        });
        server.on("buynow", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            JsonObject pkg = vipPackage(store, Store.text(body, "pricingBasicId"));
            BigDecimal total = vipPrice(store, body);
            JsonObject order = newOrder(store, user, serviceOf(store, pkg), functionNames(pkg, body), body.get("accountCount").getAsInt(),
                    duration(pkg, body), pkg.get("versionDurationType").getAsInt(), total);
            order.addProperty("activeForMe", body.has("activeForMe") ? body.get("activeForMe").getAsInt() : 0);
            order.addProperty("packagePrice", text(money(Store.text(pkg, "basePrice"))));
            order.addProperty("rightsProduct", Store.text(pkg, "rightsProduct"));
            return payAnswer(order, total.subtract(money(Store.text(pkg, "basePrice"))).max(BigDecimal.ZERO));
        });
        server.on("getRegionListByLevel", call -> Server.ok(store.table("regions")));
    }

    /** The package of the new VIP price table; an unknown id is refused. */
    private static JsonObject vipPackage(Store store, String id) {
        for (JsonObject service : store.table("vipServices")) {
            for (JsonElement p : service.getAsJsonArray("packages")) {
                if (Store.text(p.getAsJsonObject(), "id").equals(id)) {
                    return p.getAsJsonObject();
                }
            }
        }
        throw new Server.Refusal(400, "套餐不存在");
    }

    private static String serviceOf(Store store, JsonObject pkg) {
        for (JsonObject service : store.table("vipServices")) {
            if (service.getAsJsonArray("packages").contains(pkg)) {
                return Store.text(service, "serviceName");
            }
        }
        return "";
    }

    /** Yearly packages (type 7) are bought for the years asked, the others for their fixed length. */
    private static int duration(JsonObject pkg, JsonObject body) {
        return pkg.get("versionDurationType").getAsInt() == 7 ? body.get("duration").getAsInt() : pkg.get("versionDuration").getAsInt();
    }

    /**
     * A package's price: its base price for its base accounts, each account past them at the
     * account price, times the years for a yearly package; plus each extra indicator bought at its
     * price.
     */
    private static BigDecimal vipPrice(Store store, JsonObject body) {
        JsonObject pkg = vipPackage(store, Store.text(body, "pricingBasicId"));
        int accounts = body.get("accountCount").getAsInt();
        int base = pkg.get("baseAcctCnt").getAsInt();
        if (accounts < base) {
            throw new Server.Refusal(400, "账号数不能少于" + base + "个");
        }
        int years = pkg.get("versionDurationType").getAsInt() == 7 ? duration(pkg, body) / pkg.get("versionDuration").getAsInt() : 1;
        if (years < 1) {
            throw new Server.Refusal(400, "购买时长不能少于" + pkg.get("versionDuration") + "年");
        }
        BigDecimal price = money(Store.text(pkg, "basePrice"))
                .add(money(Store.text(pkg, "acctPrice")).multiply(BigDecimal.valueOf(accounts - base)))
                .multiply(BigDecimal.valueOf(years));
        if (body.has("equityList") && body.get("equityList").isJsonArray()) {
            for (JsonElement item : body.getAsJsonArray("equityList")) {
                JsonObject indicator = indicator(pkg, item.getAsJsonObject());
                price = price.add(money(Store.text(indicator, "additionalPrice")).multiply(new BigDecimal(Store.text(item.getAsJsonObject(), "stackNum"))));
            }
        }
        return price;
    }

    private static JsonObject indicator(JsonObject pkg, JsonObject item) {
        for (JsonElement f : pkg.getAsJsonArray("functions")) {
            if (Store.text(f.getAsJsonObject(), "functionCode").equals(Store.text(item, "functionCode"))) {
                for (JsonElement i : f.getAsJsonObject().getAsJsonArray("indicatorList")) {
                    if (Store.text(i.getAsJsonObject(), "indicatorCode").equals(Store.text(item, "indicatorCode"))) {
                        return i.getAsJsonObject();
                    }
                }
            }
        }
        throw new Server.Refusal(400, "权益不存在");
    }

    private static String functionNames(JsonObject pkg, JsonObject body) {
        List<String> names = new ArrayList<>();
        for (JsonElement f : pkg.getAsJsonArray("functions")) {
            names.add(Store.text(f.getAsJsonObject(), "functionName"));
        }
        return String.join("、", names);
    }

    // ---- Orders and their payment ----

    private static void registerOrders(Server server, Store store) {
        server.on("tobepay", call -> {
            JsonObject order = ownOrder(store, call.requireUser(), call.param("orderId"));
            JsonObject data = new JsonObject();
            data.addProperty("orderId", Long.parseLong(Store.text(order, "id")));
            for (String field : new String[]{"price", "discountPrice", "accountCount", "buyDuration", "activeForMe", "durationUnit",
                    "serviceNames", "functionNames", "packagePrice", "preferentialPrice"}) {
                data.add(field, order.get(field));
            }
            return Server.ok(data);
        });
        // The signed order string the Alipay SDK is handed; the order stays unpaid.
        server.on("aliPay", call -> {
            JsonObject order = payable(store, call, "ALI");
            JsonObject sign = new JsonObject();
            sign.addProperty("outTradeNo", Store.text(order, "outTradeNo"));
            sign.addProperty("param", "app_id=fake&method=alipay.trade.app.pay&out_trade_no=" + Store.text(order, "outTradeNo")
                    + "&total_amount=" + Store.text(order, "price"));
            return Server.ok(sign);
        });
        // The request WeChat would be handed for the order (made-up ids); the order stays unpaid.
        server.on("wxPay", call -> {
            JsonObject order = payable(store, call, "WX");
            JsonObject request = new JsonObject();
            request.addProperty("appId", "wx-fake");
            request.addProperty("partnerId", "fake-partner");
            request.addProperty("prepayId", "wx-prepay-" + Store.text(order, "id"));
            request.addProperty("nonceStr", Store.text(order, "outTradeNo"));
            request.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            request.addProperty("sign", "fake");
            return Server.ok(request);
        });
        // A WeChat payment's result (the order id sent as "token"): a paid order's details; any
        // other is refused with its state.
        server.on("wxPayOrder", call -> {
            JsonObject order = ownOrder(store, call.requireUser(), call.param("token"));
            if (!isPaid(order)) {
                throw new Server.Refusal(400, "订单" + PAY_STATUS.get(order.get("payStatus").getAsInt()));
            }
            JsonObject data = Store.pick(order, "outTradeNo", "createTime", "payStatus", "payType");
            data.addProperty("mealName", Store.text(order, "productName"));
            data.addProperty("price", money(Store.text(order, "price")).intValue());
            return Server.ok(data);
        });
        // Without an order id: the account to transfer to; with one (sent as "token"): the user
        // says the transfer is made, and the order awaits the money (未到账).
        server.on("corporatePayment", call -> {
            JsonObject user = call.requireUser();
            String orderId = call.param("token");
            if (orderId == null) {
                JsonObject account = store.table("bankAccount").get(0).deepCopy();
                account.remove("id");
                account.addProperty("identificationCode", "DG" + Store.text(user, "id"));
                account.addProperty("userPhone", Store.text(user, "phone"));
                return Server.ok(account);
            }
            JsonObject order = ownOrder(store, user, orderId);
            if (order.get("payStatus").getAsInt() != UNPAID) {
                throw new Server.Refusal(400, "订单状态不可对公支付");
            }
            order.addProperty("payStatus", AWAITING);
            order.addProperty("payType", 3);
            return Server.ok(null);
        });
        // The account details "sent by SMS": printed on this console and kept, never sent.
        server.on("endpoint", call -> {
            JsonObject user = call.requireUser();
            JsonObject account = store.table("bankAccount").get(0);
            JsonObject sms = new JsonObject();
            sms.addProperty("key", "bank:" + Store.text(user, "phone"));
            sms.addProperty("phone", Store.text(user, "phone"));
            sms.addProperty("code", Store.text(account, "account"));
            store.insert("sms", sms);
            System.out.println("[server] SMS to " + Store.text(user, "phone") + ": " + Store.text(account, "name") + " " + Store.text(account, "account"));
            return Server.ok(null);
        });
        server.on("requestOderListBean", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> mine = store.where("orders", "userId", Store.text(user, "id"));
            List<String> states = list(call.param("payStatus"));
            List<String> types = list(call.param("payType"));
            List<JsonObject> rows = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject order = mine.get(i);
                if ((states.isEmpty() || states.contains(Store.text(order, "payStatus")))
                        && (types.isEmpty() || types.contains(Store.text(order, "payType")))
                        && within(Store.text(order, "createTime"), call.param("createStartDate"), call.param("createEndDate"))
                        && (call.param("payStartDate") == null || within(Store.text(order, "payTime"), call.param("payStartDate"), call.param("payEndDate")))) {
                    rows.add(row(order));
                }
            }
            JsonObject data = new JsonObject();
            data.add("page", Server.pageOf(rows, call.intParam("current", 1), call.intParam("size", 10)));
            JsonArray stats = new JsonArray();
            stats.add(stat(-1, "全部", mine.size()));
            for (Map.Entry<Integer, String> state : PAY_STATUS.entrySet()) {
                stats.add(stat(state.getKey(), state.getValue(), store.where("orders", "userId", Store.text(user, "id")).stream()
                        .filter(o -> o.get("payStatus").getAsInt() == state.getKey()).count()));
            }
            data.add("statusStatsList", stats);
            return Server.ok(data);
        });
        // The payment result page's look-up of one order (only its own user's).
        server.on("pageList", call -> {
            JsonObject order = ownOrder(store, call.requireUser(), call.param("orderId"));
            JsonObject data = new JsonObject();
            data.add("page", Server.pageOf(new ArrayList<>(List.of(row(order))), 1, 10));
            data.add("statusStatsList", new JsonArray());
            return Server.ok(data);
        });
        server.on("getOrderDetails", call -> {
            JsonObject order = ownOrder(store, call.requireUser(), call.param("orderId"));
            JsonObject data = Store.pick(order, "createTime", "payTime", "outTradeNo", "productName", "isInvoice", "payStatus", "payType");
            data.addProperty("orderId", Store.text(order, "id"));
            data.addProperty("payPrice", Store.text(order, "price"));
            data.addProperty("payStatusName", PAY_STATUS.get(order.get("payStatus").getAsInt()));
            data.addProperty("payTypeName", PAY_TYPES[order.get("payType").getAsInt()]);
            data.add("productItemList", order.get("items").deepCopy());
            return Server.ok(data);
        });
        server.on("voidedOrder", call -> {
            JsonObject order = ownOrder(store, call.requireUser(), call.param("token"));
            int state = order.get("payStatus").getAsInt();
            if (state != UNPAID && state != AWAITING) {
                throw new Server.Refusal(400, "该订单不能作废");
            }
            order.addProperty("payStatus", VOIDED);
            return Server.ok(null);
        });
        server.on("getInvoicePdf", call -> {
            JsonObject order = ownOrder(store, call.requireUser(), call.param("id"));
            JsonObject invoice = store.byId("invoices", Store.text(order, "invoiceId"));
            if (invoice == null || invoice.get("status").getAsInt() != 2) {
                throw new Server.Refusal(400, "该订单暂无发票");
            }
            return Server.ok(Store.text(invoice, "pdfAddr"));
        });
        server.on("myAuthStats", call -> Server.ok(rights(store, call.requireUser())));
        // Events the app reports (埋点): each kept as it came.
        server.on("mediacust", call -> {
            JsonObject event = new JsonObject();
            event.addProperty("source", "mediacust");
            call.query.forEach(event::addProperty);
            store.insert("events", event);
            return answer(200, null);
        });
        server.on("sendevent", call -> {
            JsonObject event = call.json().deepCopy();
            event.addProperty("source", "sendevent");
            JsonObject user = call.user();
            event.addProperty("userId", user == null ? "" : Store.text(user, "id"));
            store.insert("events", event);
            return Server.ok(null);
        });
    }

    /** A new unpaid order of the user, its price computed by the caller. */
    static JsonObject newOrder(Store store, JsonObject user, String service, String functions, int accounts, int duration, int unit, BigDecimal price) {
        JsonObject order = new JsonObject();
        order.addProperty("userId", Store.text(user, "id"));
        order.addProperty("tenantId", Store.text(user, "tenant_id"));
        order.addProperty("orderType", 1);
        order.addProperty("serviceNames", service);
        order.addProperty("productName", service);
        order.addProperty("functionNames", functions);
        order.addProperty("accountCount", accounts);
        order.addProperty("buyDuration", String.valueOf(duration));
        order.addProperty("durationUnit", unit);
        order.addProperty("activeForMe", 0);
        order.addProperty("price", text(price));
        order.addProperty("discountPrice", text(price));
        order.addProperty("packagePrice", text(price));
        order.addProperty("preferentialPrice", "0.00");
        order.addProperty("payStatus", UNPAID);
        order.addProperty("payType", 0);
        order.addProperty("createTime", now());
        order.addProperty("payTime", "");
        order.addProperty("outTradeNo", "");
        order.addProperty("isInvoice", 0);
        order.addProperty("invoiceId", "");
        order.addProperty("contractId", "");
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("name", service);
        item.addProperty("accountNumber", accounts);
        item.addProperty("buyDuration", duration);
        item.addProperty("price", text(price));
        item.addProperty("regionNames", "");
        JsonArray lines = new JsonArray();
        lines.add(line("购买内容", functions));
        lines.add(line("账号数量", accounts + "个"));
        lines.add(line("购买时长", duration + DURATION_UNITS[Math.max(0, Math.min(unit, 7))]));
        item.add("functionItemList", lines);
        items.add(item);
        order.add("items", items);
        return store.insert("orders", order);
    }

    private static JsonObject line(String title, String content) {
        JsonObject line = new JsonObject();
        line.addProperty("title", title);
        line.addProperty("content", content);
        return line;
    }

    /** The user's own order; another's or an unknown one is refused. */
    static JsonObject ownOrder(Store store, JsonObject user, String id) {
        return store.owned("orders", id, user, "订单不存在");
    }

    /** The caller's order of the call's "orderId", refused when voided, with its trade number under the pay way's prefix. */
    private static JsonObject payable(Store store, Call call, String prefix) {
        JsonObject order = ownOrder(store, call.requireUser(), call.param("orderId"));
        if (Store.text(order, "payStatus").equals(String.valueOf(VOIDED))) {
            throw new Server.Refusal(400, "订单已作废");
        }
        order.addProperty("outTradeNo", prefix + Store.text(order, "id"));
        return order;
    }

    static boolean isPaid(JsonObject order) {
        int state = order.get("payStatus").getAsInt();
        return state == PAID || state == TRANSFER_PAID;
    }

    private static JsonObject row(JsonObject order) {
        JsonObject row = Store.pick(order, "createTime", "orderType", "payStatus", "payTime", "productName");
        row.addProperty("orderId", Store.text(order, "id"));
        row.addProperty("payPrice", Store.text(order, "price"));
        row.addProperty("serviceName", Store.text(order, "serviceNames"));
        return row;
    }

    private static JsonObject stat(int state, String name, long count) {
        JsonObject stat = new JsonObject();
        stat.addProperty("payStatus", state);
        stat.addProperty("payStatusStr", name);
        stat.addProperty("count", count);
        return stat;
    }

    // ---- Legacy products, the cart ----

    private static void registerCart(Server server, Store store) {
        server.on("productGroupList", call -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject product : store.table("products")) {
                groups.computeIfAbsent(Store.text(product, "group"), k -> new JsonArray()).add(Store.pick(product, "id", "name"));
            }
            JsonArray list = new JsonArray();
            groups.forEach((name, products) -> {
                JsonObject group = new JsonObject();
                group.addProperty("groupName", name);
                group.add("productList", products);
                list.add(group);
            });
            JsonObject data = new JsonObject();
            data.add("productGroupList", list);
            data.addProperty("govEntEffective", false);
            return Server.ok(data);
        });
        server.on("packageFunctionDetailsByProId", call -> {
            JsonObject product = product(store, call.param("phoneCallCount"));
            JsonObject data = new JsonObject();
            data.addProperty("productId", Store.text(product, "id"));
            data.addProperty("addServiceTotalPrice", "0.00");
            data.add("addServiceList", addServices(store, "productId", Store.text(product, "id")));
            data.add("specialServiceList", new JsonArray());
            return Server.ok(data);
        });
        // The add-on services sold under one buy code (a single package), with their product.
        server.on("packageFunctionDetailsByCode", call -> {
            JsonArray services = addServices(store, "code", call.param("packageCode", ""));
            if (services.isEmpty()) {
                throw new Server.Refusal(400, "套餐不存在");
            }
            JsonObject product = product(store, Store.text(services.get(0).getAsJsonObject(), "productId"));
            JsonObject data = new JsonObject();
            data.addProperty("productId", Store.text(product, "id"));
            data.addProperty("productName", Store.text(product, "name"));
            data.addProperty("addServiceTotalPrice", "0.00");
            data.add("addServiceList", services);
            data.add("specialServiceList", new JsonArray());
            return Server.ok(data);
        });
        // Scene 2 prices add-on services alone (a single package); scene 1 the product with them.
        server.on("pricing", call -> {
            JsonObject body = call.json();
            BigDecimal extras = addOnPrice(store, body, new ArrayList<>());
            BigDecimal total = "2".equals(Store.text(body, "sceneType")) ? extras : productPrice(store, body).add(extras);
            JsonObject data = new JsonObject();
            data.addProperty("totalPrice", text(total));
            data.addProperty("addServiceTotalPrice", text(extras));
            return Server.ok(data);
        });
        server.on("buyNow", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            JsonObject product = product(store, Store.text(body, "productId"));
            List<String> bought = new ArrayList<>();
            BigDecimal extras = addOnPrice(store, body, bought);
            if ("2".equals(Store.text(body, "sceneType"))) {
                if (bought.isEmpty()) {
                    throw new Server.Refusal(400, "请添加购买个数");
                }
                JsonObject order = newOrder(store, user, Store.text(product, "name"), String.join("、", bought), 1, intOf(body, "year"), 7, extras);
                return payAnswer(order, extras);
            }
            JsonObject order = newOrder(store, user, Store.text(product, "name"), Store.text(product, "functions"),
                    intOf(body, "accountNumber"), intOf(body, "year"), 7, productPrice(store, body).add(extras));
            order.addProperty("rightsProduct", Store.text(product, "rightsProduct"));
            return payAnswer(order, extras);
        });
        server.on("addShoppingCart", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            JsonObject product = product(store, Store.text(body, "productId"));
            BigDecimal total = productPrice(store, body).add(addOnPrice(store, body, new ArrayList<>()));
            JsonObject item = new JsonObject();
            item.addProperty("userId", Store.text(user, "id"));
            item.addProperty("productId", Store.text(product, "id"));
            item.addProperty("name", Store.text(product, "name"));
            item.addProperty("functions", Store.text(product, "functions"));
            item.addProperty("accountNumber", intOf(body, "accountNumber"));
            item.addProperty("buyDuration", intOf(body, "year"));
            item.addProperty("activeForMe", body.has("activeForMe") ? body.get("activeForMe").getAsInt() : 0);
            item.addProperty("regionCodes", Store.text(body, "regionCodes"));
            item.addProperty("regionNames", regionNames(store, Store.text(body, "regionCodes")));
            JsonObject addOns = new JsonObject();
            if (body.has("packageList") && body.get("packageList").isJsonArray()) {
                body.getAsJsonArray("packageList").forEach(p -> addOns.addProperty(Store.text(p.getAsJsonObject(), "packageId"), intOf(p.getAsJsonObject(), "number")));
            }
            item.add("addOns", addOns);
            item.addProperty("price", text(total));
            store.insert("cart", item);
            JsonObject answer = Server.ok("已加入购物车");
            return answer;
        });
        server.on("queryCartCount", call -> Server.ok(store.where("cart", "userId", Store.text(call.requireUser(), "id")).size()));
        server.on("getShoppingCartList", call -> {
            JsonArray items = new JsonArray();
            for (JsonObject item : store.where("cart", "userId", Store.text(call.requireUser(), "id"))) {
                items.add(Store.pick(item, "id", "name", "price", "functions", "accountNumber", "buyDuration", "activeForMe", "regionNames"));
            }
            return Server.ok(items);
        });
        // A cart item's add-on services with the counts chosen (a row's cartFunctionId is its service's id).
        server.on("shoppingCartDetails", call -> {
            JsonObject item = cartItem(store, call.requireUser(), call.param("cartId"));
            JsonArray services = addServices(store, "productId", Store.text(item, "productId"));
            for (JsonElement service : services) {
                String id = Store.text(service.getAsJsonObject(), "id");
                service.getAsJsonObject().addProperty("cartFunctionId", id);
                service.getAsJsonObject().addProperty("buyNumber", item.getAsJsonObject("addOns").has(id) ? item.getAsJsonObject("addOns").get(id).getAsInt() : 0);
            }
            JsonObject data = new JsonObject();
            data.addProperty("productId", Store.text(item, "productId"));
            data.addProperty("addServiceTotalPrice", text(addOnPrice(store, cartPricing(item), new ArrayList<>())));
            data.add("addServiceList", services);
            data.add("specialServiceList", new JsonArray());
            return Server.ok(data);
        });
        // itemId -1 changes the account count, an add-on service's id its count, any other the
        // years; the price is computed again.
        server.on("updateCartData", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            JsonObject item = cartItem(store, user, Store.text(body, "id"));
            for (JsonElement change : body.getAsJsonArray("items")) {
                int number = change.getAsJsonObject().get("number").getAsInt();
                JsonObject service = store.byId("addServices", Store.text(change.getAsJsonObject(), "itemId"));
                if (service != null && Store.text(service, "productId").equals(Store.text(item, "productId")) && number >= 0) {
                    item.getAsJsonObject("addOns").addProperty(Store.text(service, "id"), number);
                    continue;
                }
                if (number < 1) {
                    throw new Server.Refusal(400, "数量不能小于1");
                }
                item.addProperty("-1".equals(Store.text(change.getAsJsonObject(), "itemId")) ? "accountNumber" : "buyDuration", number);
            }
            JsonObject priced = cartPricing(item);
            item.addProperty("price", text(productPrice(store, priced).add(addOnPrice(store, priced, new ArrayList<>()))));
            return Server.ok(null);
        });
        // Ids joined by commas, a trailing one allowed.
        server.on("removeShoppingCart", call -> {
            JsonObject user = call.requireUser();
            for (String id : list(call.param("id"))) {
                cartItem(store, user, id);
                store.delete("cart", "id", id);
            }
            return Server.ok(null);
        });
        // One order for the chosen cart items, their prices added; they leave the cart.
        server.on("settle", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> chosen = new ArrayList<>();
            for (String id : list(call.param("upfiles"))) {
                chosen.add(cartItem(store, user, id));
            }
            if (chosen.isEmpty()) {
                throw new Server.Refusal(400, "请选择商品");
            }
            BigDecimal total = BigDecimal.ZERO;
            List<String> names = new ArrayList<>();
            JsonArray items = new JsonArray();
            for (JsonObject item : chosen) {
                total = total.add(money(Store.text(item, "price")));
                names.add(Store.text(item, "name"));
                JsonObject line = Store.pick(item, "name", "accountNumber", "buyDuration", "price", "regionNames");
                JsonArray lines = new JsonArray();
                lines.add(line("购买内容", Store.text(item, "functions")));
                line.add("functionItemList", lines);
                items.add(line);
                store.delete("cart", "id", Store.text(item, "id"));
            }
            JsonObject order = newOrder(store, user, String.join("、", names), String.join("、", names),
                    chosen.get(0).get("accountNumber").getAsInt(), chosen.get(0).get("buyDuration").getAsInt(), 7, total);
            order.add("items", items);
            order.addProperty("rightsProduct", Store.text(product(store, Store.text(chosen.get(0), "productId")), "rightsProduct"));
            JsonObject data = new JsonObject();
            data.addProperty("orderId", Store.text(order, "id"));
            return Server.ok(data);
        });
    }

    /** A legacy product or, as the VIP package screens put one into the cart, a VIP package. */
    private static JsonObject product(Store store, String id) {
        JsonObject product = store.byId("products", id == null ? "" : id);
        if (product == null) {
            JsonObject pkg = vipPackage(store, id);
            product = Store.pick(pkg, "id", "rightsProduct");
            product.addProperty("name", serviceOf(store, pkg));
            product.addProperty("functions", functionNames(pkg, null));
        }
        return product;
    }

    /** The add-on services whose field has the value, as the package screens list them. */
    private static JsonArray addServices(Store store, String field, String value) {
        JsonArray services = new JsonArray();
        for (JsonObject service : store.where("addServices", field, value)) {
            JsonObject row = service.deepCopy();
            row.remove("code");
            services.add(row);
        }
        return services;
    }

    /**
     * The add-on services chosen (packageList: each service's id and how many), each at its price
     * times how many, a yearly one (time unit 年) times the years too; their names with the count
     * go into bought. A service of another product, or an unknown one, is refused.
     */
    private static BigDecimal addOnPrice(Store store, JsonObject body, List<String> bought) {
        BigDecimal total = BigDecimal.ZERO;
        if (!body.has("packageList") || !body.get("packageList").isJsonArray()) {
            return total;
        }
        for (JsonElement item : body.getAsJsonArray("packageList")) {
            JsonObject service = store.byId("addServices", Store.text(item.getAsJsonObject(), "packageId"));
            if (service == null || !Store.text(service, "productId").equals(Store.text(body, "productId"))) {
                throw new Server.Refusal(400, "增值服务不存在");
            }
            int count = intOf(item.getAsJsonObject(), "number");
            if (count < 0) {
                throw new Server.Refusal(400, "数量有误");
            }
            if (count > 0) {
                int years = "年".equals(Store.text(service, "timeUnit")) ? Math.max(1, intOf(body, "year")) : 1;
                total = total.add(money(Store.text(service, "price")).multiply(BigDecimal.valueOf((long) count * years)));
                bought.add(Store.text(service, "title") + Store.text(service, "subTitle") + "×" + count);
            }
        }
        return total;
    }

    /** The orders marked invoiced by the record (its id kept in each under the key), listed in it. */
    private static void invoiced(List<JsonObject> orders, String key, JsonObject record) {
        JsonArray ids = new JsonArray();
        for (JsonObject order : orders) {
            order.addProperty("isInvoice", 1);
            order.addProperty(key, Store.text(record, "id"));
            ids.add(Store.text(order, "id"));
        }
        record.add("orderIds", ids);
    }

    /** A cart item as a pricing request: its product, accounts, years, regions and add-on services. */
    private static JsonObject cartPricing(JsonObject item) {
        JsonObject priced = new JsonObject();
        priced.addProperty("productId", Store.text(item, "productId"));
        priced.addProperty("accountNumber", Store.text(item, "accountNumber"));
        priced.addProperty("year", Store.text(item, "buyDuration"));
        priced.addProperty("regionCodes", Store.text(item, "regionCodes"));
        JsonArray packages = new JsonArray();
        for (Map.Entry<String, JsonElement> addOn : item.getAsJsonObject("addOns").entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("packageId", addOn.getKey());
            p.addProperty("number", addOn.getValue().getAsInt());
            packages.add(p);
        }
        priced.add("packageList", packages);
        return priced;
    }

    private static JsonObject cartItem(Store store, JsonObject user, String id) {
        JsonObject item = store.owned("cart", id, user, "购物车中没有该商品");
        return item;
    }

    /**
     * A legacy product's price: its price a year for one account, times the accounts, the years
     * and, for a product sold by region, the regions chosen (one at least). A VIP package is
     * priced as the package screens price it.
     */
    private static BigDecimal productPrice(Store store, JsonObject body) {
        JsonObject product = product(store, Store.text(body, "productId"));
        if (!product.has("price")) {
            JsonObject asked = new JsonObject();
            asked.addProperty("pricingBasicId", Store.text(product, "id"));
            asked.addProperty("accountCount", intOf(body, "accountNumber"));
            asked.addProperty("duration", intOf(body, "year"));
            return vipPrice(store, asked);
        }
        int accounts = intOf(body, "accountNumber");
        int years = intOf(body, "year");
        if (accounts < 1 || years < 1) {
            throw new Server.Refusal(400, "账号数和年限不能小于1");
        }
        int regions = list(Store.text(body, "regionCodes")).size();
        if (product.get("byRegion").getAsBoolean() && regions == 0) {
            throw new Server.Refusal(400, "请选择地区");
        }
        return money(Store.text(product, "price")).multiply(BigDecimal.valueOf((long) accounts * years * Math.max(1, product.get("byRegion").getAsBoolean() ? regions : 1)));
    }

    private static String regionNames(Store store, String codes) {
        List<String> names = new ArrayList<>();
        for (String code : list(codes)) {
            String name = regionName(store.table("regions"), code);
            names.add(name == null ? code : name);
        }
        return String.join(",", names);
    }

    private static String regionName(List<JsonObject> regions, String code) {
        for (JsonObject region : regions) {
            if (Store.text(region, "code").equals(code)) {
                return Store.text(region, "name");
            }
            if (region.has("child") && region.get("child").isJsonArray()) {
                List<JsonObject> children = new ArrayList<>();
                region.getAsJsonArray("child").forEach(c -> children.add(c.getAsJsonObject()));
                String name = regionName(children, code);
                if (name != null) {
                    return name;
                }
            }
        }
        return null;
    }

    // ---- Invoices ----

    private static void registerInvoices(Server server, Store store) {
        server.on("getCanInvoiceList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : store.where("orders", "userId", Store.text(call.requireUser(), "id"))) {
                if (isPaid(order) && order.get("isInvoice").getAsInt() == 0) {
                    JsonObject row = Store.pick(order, "productName", "price", "payTime");
                    row.addProperty("orderId", Store.text(order, "id"));
                    row.addProperty("canPrice", Store.text(order, "price"));
                    row.addProperty("main", "示例链科技有限公司");
                    row.addProperty("target", "技术服务");
                    list.add(row);
                }
            }
            return Server.ok(list);
        });
        server.on("getInvoiceOrder", call -> {
            JsonObject user = call.requireUser();
            JsonArray list = new JsonArray();
            for (String id : list(call.param("id"))) {
                JsonObject order = ownOrder(store, user, id);
                JsonObject row = new JsonObject();
                row.addProperty("orderId", id);
                row.addProperty("productName", Store.text(order, "productName"));
                row.addProperty("serviceName", "技术服务");
                row.addProperty("price", Store.text(order, "price"));
                row.addProperty("priceStr", Store.text(order, "price"));
                row.addProperty("totalPrice", Store.text(order, "price"));
                row.addProperty("totalPriceStr", Store.text(order, "price"));
                row.addProperty("number", 1);
                row.addProperty("buyNumber", 1);
                list.add(row);
            }
            return Server.ok(list);
        });
        // The user's default header of a type (sent as "current"), or none.
        server.on("getDefaultHeadData", call -> {
            String userId = Store.text(call.requireUser(), "id");
            for (JsonObject head : store.where("heads", "userId", userId)) {
                if (Store.text(head, "headerType").equals(call.param("current")) && head.get("isDefault").getAsInt() == 1) {
                    return Server.ok(head);
                }
            }
            return Server.ok(null);
        });
        server.on("getHaveHeaderData", call -> {
            String userId = Store.text(call.requireUser(), "id");
            List<JsonObject> heads = new ArrayList<>();
            for (JsonObject head : store.where("heads", "userId", userId)) {
                if (call.param("groupId") == null || Store.text(head, "headerType").equals(call.param("groupId"))) {
                    heads.add(head);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("pages", 1);
            data.add("records", Store.array(heads));
            return Server.ok(data);
        });
        // Companies whose name holds the text, as header suggestions.
        server.on("getSearchHeaderData", call -> {
            call.requireUser();
            String name = call.param("username", "");
            JsonArray list = new JsonArray();
            for (JsonObject company : store.table("companies")) {
                if (!name.isEmpty() && Store.text(company, "companyName").contains(name)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("company", Store.text(company, "companyName"));
                    row.addProperty("taxNo", Store.text(company, "uscNo"));
                    row.addProperty("address", Store.text(company, "regAddr"));
                    row.addProperty("bankName", "");
                    list.add(row);
                }
            }
            return Server.ok(list);
        });
        server.on("saveHead", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            if (Store.text(body, "header").isEmpty()) {
                throw new Server.Refusal(400, "请输入发票抬头");
            }
            JsonObject head = body.has("id") && !Store.text(body, "id").isEmpty() ? ownHead(store, user, Store.text(body, "id")) : new JsonObject();
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                if (!field.getKey().equals("id")) {
                    head.add(field.getKey(), field.getValue());
                }
            }
            head.addProperty("userId", Store.text(user, "id"));
            if (!head.has("isDefault")) {
                head.addProperty("isDefault", 0);
            }
            if (!head.has("id")) {
                store.insert("heads", head);
            }
            return Server.ok(null);
        });
        server.on("deleteHead", call -> {
            JsonObject user = call.requireUser();
            ownHead(store, user, call.param("id"));
            store.delete("heads", "id", call.param("id"));
            return Server.ok(null);
        });
        // Makes a header (sent as "userId") the default among the user's headers of its type (sent as "headFlag").
        server.on("setHeadDefault", call -> {
            JsonObject user = call.requireUser();
            JsonObject head = ownHead(store, user, call.param("userId"));
            for (JsonObject other : store.where("heads", "userId", Store.text(user, "id"))) {
                if (Store.text(other, "headerType").equals(call.param("headFlag"))) {
                    other.addProperty("isDefault", 0);
                }
            }
            head.addProperty("isDefault", 1);
            return Server.ok(null);
        });
        // An electronic invoice for paid orders not yet invoiced, issued at once as a PDF.
        server.on("applyInvoice", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            int headType = intOf(body, "headType");
            if (headType == 2 && Store.text(body, "header").isEmpty()) {
                throw new Server.Refusal(400, "请输入发票抬头");
            }
            if (headType == 2 && Store.text(body, "unifiedCreditCode").isEmpty()) {
                throw new Server.Refusal(400, "请输入纳税人识别号");
            }
            if (!Store.text(body, "email").contains("@")) {
                throw new Server.Refusal(400, "请输入正确的电子邮箱");
            }
            List<JsonObject> orders = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            List<String> names = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("orderIds")) {
                JsonObject order = ownOrder(store, user, id.getAsString());
                if (!isPaid(order) || order.get("isInvoice").getAsInt() != 0) {
                    throw new Server.Refusal(400, "订单" + id.getAsString() + "不可开票");
                }
                orders.add(order);
                total = total.add(money(Store.text(order, "price")));
                names.add(Store.text(order, "productName"));
            }
            if (orders.isEmpty()) {
                throw new Server.Refusal(400, "请先选择需要申请的发票");
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("userId", Store.text(user, "id"));
            for (String field : new String[]{"header", "unifiedCreditCode", "email", "content", "bankName", "bankAccount", "receiverPhone",
                    "province", "city", "area", "registerAddress", "remark"}) {
                invoice.addProperty(field, Store.text(body, field));
            }
            invoice.addProperty("headType", headType);
            invoice.addProperty("invoiceType", intOf(body, "invoiceType"));
            invoice.addProperty("price", text(total));
            invoice.addProperty("productName", String.join("、", names));
            invoice.addProperty("createTime", now());
            invoice.addProperty("openTime", now());
            invoice.addProperty("groupMonth", now().substring(0, 7));
            invoice.addProperty("status", 2);
            invoice.addProperty("statusName", "已开票");
            invoice.addProperty("nature", "蓝票");
            store.insert("invoices", invoice);
            invoice.addProperty("invoiceNumber", "FP" + Store.text(invoice, "id"));
            invoice.addProperty("pdfAddr", store.saveFile("application/pdf", pdf("发票 " + Store.text(invoice, "invoiceNumber") + " " + text(total))));
            invoiced(orders, "invoiceId", invoice);
            return Server.ok(null);
        });
        // The user's invoices, newest first; the body is the list of states to show (all when empty).
        server.on("getInvoiceHistoryList", call -> {
            JsonObject user = call.requireUser();
            List<String> states = new ArrayList<>();
            if (call.body != null && call.body.isJsonArray()) {
                call.body.getAsJsonArray().forEach(s -> states.add(s.getAsString()));
            }
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = store.where("invoices", "userId", Store.text(user, "id"));
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (states.isEmpty() || states.contains(Store.text(mine.get(i), "status"))) {
                    rows.add(invoiceRecord(store, mine.get(i), true));
                }
            }
            return Server.ok(Server.pageOf(rows, call.intParam("current", 1), call.intParam("size", 10)));
        });
        server.on("getInvoiceDetails", call -> Server.ok(invoiceRecord(store, ownInvoice(store, call.requireUser(), call.param("insNuber")), false)));
        // A refund (退票) of an issued invoice: it waits for the red invoice.
        server.on("applyRefundInvoice", call -> {
            JsonObject body = call.json();
            JsonObject invoice = ownInvoice(store, call.requireUser(), Store.text(body, "invoiceId"));
            if (invoice.get("status").getAsInt() != 2) {
                throw new Server.Refusal(400, "该发票不能退票");
            }
            if (Store.text(body, "reason").isEmpty()) {
                throw new Server.Refusal(400, "请选择退票原因");
            }
            invoice.addProperty("status", 3);
            invoice.addProperty("statusName", "退票中");
            invoice.addProperty("reason", Store.text(body, "reason"));
            invoice.addProperty("remark", Store.text(body, "remark"));
            invoice.addProperty("redReqTime", now());
            return Server.ok(null);
        });
    }

    private static JsonObject ownHead(Store store, JsonObject user, String id) {
        return store.owned("heads", id, user, "发票抬头不存在");
    }

    private static JsonObject ownInvoice(Store store, JsonObject user, String id) {
        return store.owned("invoices", id, user, "发票不存在");
    }

    /** An invoice with its orders; the history list carries prices as whole yuan. */
    private static JsonObject invoiceRecord(Store store, JsonObject invoice, boolean wholeYuan) {
        JsonObject record = invoice.deepCopy();
        record.remove("orderIds");
        record.remove("userId");
        if (wholeYuan) {
            record.addProperty("price", money(Store.text(invoice, "price")).setScale(0, RoundingMode.HALF_UP).intValue());
        }
        JsonArray orders = new JsonArray();
        for (JsonElement id : invoice.getAsJsonArray("orderIds")) {
            JsonObject order = store.byId("orders", id.getAsString());
            JsonObject row = Store.pick(order, "id", "payStatus", "payTime", "payType", "createTime", "outTradeNo", "isInvoice");
            row.addProperty("payStatusName", PAY_STATUS.get(order.get("payStatus").getAsInt()));
            row.addProperty("payTypeName", PAY_TYPES[order.get("payType").getAsInt()]);
            row.addProperty("productNames", Store.text(order, "productName"));
            if (wholeYuan) {
                row.addProperty("price", money(Store.text(order, "price")).setScale(0, RoundingMode.HALF_UP).intValue());
            } else {
                row.addProperty("price", Store.text(order, "price"));
            }
            orders.add(row);
        }
        record.add("orders", orders);
        return record;
    }

    // ---- Contracts ----

    private static void registerContracts(Server server, Store store) {
        // Paid orders not yet under a contract.
        server.on("contractOrder", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : store.where("orders", "userId", Store.text(call.requireUser(), "id"))) {
                if (isPaid(order) && Store.text(order, "contractId").isEmpty()) {
                    JsonObject row = Store.pick(order, "productName", "price", "discountPrice", "payType", "payTime", "createTime");
                    row.addProperty("orderId", Store.text(order, "id"));
                    row.addProperty("payPrice", Store.text(order, "price"));
                    row.addProperty("buyTypeName", "新购");
                    row.addProperty("payTypeName", PAY_TYPES[order.get("payType").getAsInt()]);
                    list.add(row);
                }
            }
            return answer(200, list);
        });
        // The buyer's details of the user's last contract, or none.
        server.on("getDefault", call -> {
            List<JsonObject> mine = store.where("contracts", "userId", Store.text(call.requireUser(), "id"));
            return Server.ok(mine.isEmpty() ? null : contractRecord(store, mine.get(mine.size() - 1), false));
        });
        server.on("getLinkEntr", call -> {
            call.requireUser();
            String keyword = call.param("keyWord", "");
            JsonArray docs = new JsonArray();
            for (JsonObject company : store.table("companies")) {
                if (!keyword.isEmpty() && Store.text(company, "companyName").contains(keyword)) {
                    JsonObject doc = Store.pick(company, "companyId", "companyName", "companyNameAlias", "regAddr", "regStatusName",
                            "logoPath", "legalEntityName", "esDt", "companyScaleTag");
                    doc.addProperty("regionFullname", Store.text(company, "province") + Store.text(company, "city"));
                    docs.add(doc);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", docs.size());
            data.add("docs", docs);
            return Server.ok(data);
        });
        // A draft contract for paid orders of the user, with the buyer's details.
        server.on("SubmintRetu", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            for (String field : new String[]{"buyerName", "buyerLegalPerson", "buyerLinkMan", "buyerPhone", "buyerAddress"}) {
                if (Store.text(body, field).trim().isEmpty()) {
                    throw new Server.Refusal(400, "请填写完整的甲方信息");
                }
            }
            List<JsonObject> orders = new ArrayList<>();
            if (body.has("orderIds") && body.get("orderIds").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("orderIds")) {
                    JsonObject order = ownOrder(store, user, id.getAsString());
                    if (!isPaid(order) || !Store.text(order, "contractId").isEmpty()) {
                        throw new Server.Refusal(400, "订单" + id.getAsString() + "不能签订合同");
                    }
                    orders.add(order);
                }
            }
            if (orders.isEmpty()) {
                throw new Server.Refusal(400, "请选择订单");
            }
            JsonObject contract = new JsonObject();
            contract.addProperty("userId", Store.text(user, "id"));
            for (String field : new String[]{"buyerName", "buyerLegalPerson", "buyerLinkMan", "buyerPhone", "buyerAddress", "buyerEmail"}) {
                contract.addProperty(field, Store.text(body, field));
            }
            contract.addProperty("sellerName", "示例链科技有限公司");
            contract.addProperty("status", 1);
            contract.addProperty("statusName", "草稿");
            contract.addProperty("createTime", now());
            contract.addProperty("remark", "");
            store.insert("contracts", contract);
            contract.addProperty("contractNumber", "HT" + Store.text(contract, "id"));
            BigDecimal total = BigDecimal.ZERO;
            JsonArray ids = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject order : orders) {
                order.addProperty("contractId", Store.text(contract, "id"));
                ids.add(Store.text(order, "id"));
                names.add(Store.text(order, "productName"));
                total = total.add(money(Store.text(order, "price")));
            }
            contract.add("orderIds", ids);
            contract.addProperty("orderNo", String.join(",", jsonStrings(ids)));
            contract.addProperty("productName", String.join("、", names));
            contract.addProperty("contractTatalAmount", text(total));
            JsonObject data = new JsonObject();
            data.addProperty("id", Store.text(contract, "id"));
            data.addProperty("contractNumber", Store.text(contract, "contractNumber"));
            return answer(200, data);
        });
        server.on("getContractManage", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = store.where("contracts", "userId", Store.text(user, "id"));
            for (int i = mine.size() - 1; i >= 0; i--) {
                rows.add(contractRecord(store, mine.get(i), false));
            }
            return Server.ok(Server.pageOf(rows, call.intParam("page", 1), call.intParam("pageSize", 10)));
        });
        server.on("getConDetails", call -> Server.ok(contractRecord(store, ownContract(store, call.requireUser(), call.param("contractId")), true)));
        // A draft becomes formal (正式); formal and discarded contracts stay as they are.
        server.on("toFormal", call -> {
            JsonObject contract = ownContract(store, call.requireUser(), Store.text(call.json(), "contractId"));
            if (contract.get("status").getAsInt() != 1) {
                throw new Server.Refusal(400, "只有草稿合同可以转为正式合同");
            }
            contract.addProperty("status", 2);
            contract.addProperty("statusName", "正式");
            return Server.ok(null);
        });
        // Discarding frees the contract's orders for a new contract.
        server.on("toDiscard", call -> {
            JsonObject body = call.json();
            JsonObject contract = ownContract(store, call.requireUser(), Store.text(body, "contractId"));
            if (contract.get("status").getAsInt() == 3) {
                throw new Server.Refusal(400, "合同已作废");
            }
            if (contract.get("status").getAsInt() == 2) {
                throw new Server.Refusal(400, "合同已转正，不能作废");
            }
            if (Store.text(body, "remark").trim().isEmpty()) {
                throw new Server.Refusal(400, "请输入作废原因");
            }
            contract.addProperty("status", 3);
            contract.addProperty("statusName", "已作废");
            contract.addProperty("remark", Store.text(body, "remark"));
            for (JsonElement id : contract.getAsJsonArray("orderIds")) {
                store.byId("orders", id.getAsString()).addProperty("contractId", "");
            }
            return Server.ok(null);
        });
        // The contract as a PDF (its id sent as "dowbload").
        server.on("getdDowbload", call -> {
            JsonObject contract = ownContract(store, call.requireUser(), call.param("dowbload"));
            return new Store.StoredFile("application/pdf", pdf("合同 " + Store.text(contract, "contractNumber") + " "
                    + Store.text(contract, "contractTatalAmount")));
        });
        // The contract "mailed": kept and printed here, never sent.
        server.on("sendContractEmail", call -> {
            JsonObject contract = ownContract(store, call.requireUser(), call.param("content"));
            String mail = call.param("mail", "");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Server.Refusal(400, "请输入正确的邮箱");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("contractId", Store.text(contract, "id"));
            sent.addProperty("mail", mail);
            store.insert("mails", sent);
            System.out.println("[server] contract " + Store.text(contract, "contractNumber") + " mailed to " + mail);
            return Server.ok(null);
        });
    }

    private static List<String> jsonStrings(JsonArray array) {
        List<String> strings = new ArrayList<>();
        array.forEach(e -> strings.add(e.getAsString()));
        return strings;
    }

    private static JsonObject ownContract(Store store, JsonObject user, String id) {
        return store.owned("contracts", id, user, "合同不存在");
    }

    private static JsonObject contractRecord(Store store, JsonObject contract, boolean withOrders) {
        JsonObject record = contract.deepCopy();
        record.remove("orderIds");
        record.remove("userId");
        if (withOrders) {
            JsonArray orders = new JsonArray();
            for (JsonElement id : contract.getAsJsonArray("orderIds")) {
                JsonObject order = store.byId("orders", id.getAsString());
                JsonObject row = Store.pick(order, "id", "payStatus", "payTime", "payType", "createTime", "outTradeNo", "isInvoice", "price",
                        "preferentialPrice");
                row.addProperty("payStatusName", PAY_STATUS.get(order.get("payStatus").getAsInt()));
                row.addProperty("productNames", Store.text(order, "productName"));
                orders.add(row);
            }
            record.add("orders", orders);
        } else {
            record.remove("orders");
        }
        return record;
    }

    // ---- Rights, activation, invitation and sales codes ----

    private static void registerCodes(Server server, Store store) {
        // Account codes of the user's paid orders for more than one account.
        server.on("getActivtion", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : store.where("orders", "userId", Store.text(user, "id"))) {
                if (isPaid(order) && order.get("accountCount").getAsInt() > 1) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(order, "id"));
                    row.addProperty("orderId", Store.text(order, "id"));
                    row.addProperty("accountCode", "AC" + Store.text(order, "id"));
                    row.addProperty("account", Store.text(user, "phone"));
                    row.addProperty("productName", Store.text(order, "productName"));
                    row.addProperty("serviceName", Store.text(order, "serviceNames"));
                    row.addProperty("purchaseAccountNum", order.get("accountCount").getAsInt());
                    row.addProperty("surplusAccountNum", order.get("accountCount").getAsInt() - store.where("members", "orderId", Store.text(order, "id")).size());
                    row.addProperty("startTime", Store.text(order, "payTime"));
                    row.addProperty("endTime", "");
                    row.addProperty("status", 1);
                    rows.add(row);
                }
            }
            return Server.ok(Server.pageOf(rows, call.intParam("page", 1), call.intParam("pageSize", 10)));
        });
        // Who joined with an account code (its order id sent as "packagePrice", a name filter as
        // "Authorization", the page as "flag").
        server.on("details", call -> {
            JsonObject user = call.requireUser();
            JsonObject order = ownOrder(store, user, call.param("packagePrice"));
            String keyword = call.param("Authorization", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject member : store.where("members", "orderId", Store.text(order, "id"))) {
                if (Store.text(member, "name").contains(keyword) || Store.text(member, "phone").contains(keyword)) {
                    rows.add(member);
                }
            }
            return Server.ok(Server.pageOf(rows, call.intParam("flag", 1), 10));
        });
        server.on("activateQRCode", call -> {
            call.requireUser();
            throw new Server.Refusal(400, "激活码无效或已失效");
        });
        // An invitation code's check answers with the reason it is refused (no code is valid).
        server.on("check", call -> {
            call.requireUser();
            return answer(200, call.param("phone", "").trim().isEmpty() ? "请输入邀请码" : "邀请码无效，请重新输入");
        });
        server.on("bind", call -> {
            call.requireUser();
            throw new Server.Refusal(400, "邀请码无效，请重新输入");
        });
        // Only a salesperson has a code; another user is told so (10001).
        server.on("getMySalesCode", call -> {
            JsonObject seller = store.find("sellers", "userId", Store.text(call.requireUser(), "id"));
            if (seller == null) {
                throw new Server.Refusal(10001, "您当前还没有成为正式销售人员");
            }
            return Server.ok(salesCode(store, seller));
        });
        // Joins the team of the seller whose code is sent as "leaderId", and so becomes a
        // salesperson with a code of one's own.
        server.on("joiningTheSalesTeam", call -> {
            JsonObject user = call.requireUser();
            JsonObject leader = store.find("sellers", "sellCode", call.param("leaderId", "").trim());
            if (leader == null) {
                throw new Server.Refusal(400, "销售码不存在");
            }
            if (Store.text(leader, "userId").equals(Store.text(user, "id"))) {
                throw new Server.Refusal(400, "不能加入自己的团队");
            }
            JsonObject me = store.find("sellers", "userId", Store.text(user, "id"));
            if (me == null) {
                me = new JsonObject();
                me.addProperty("userId", Store.text(user, "id"));
                store.insert("sellers", me);
                me.addProperty("sellCode", "S" + Store.text(me, "id"));
            }
            me.addProperty("managerId", Store.text(leader, "id"));
            return Server.ok(salesCode(store, me));
        });
        server.on("getSellersInfoBySellCode", call -> {
            call.requireUser();
            JsonObject seller = store.find("sellers", "sellCode", call.param("userId", ""));
            if (seller == null) {
                throw new Server.Refusal(10102, "销售码不存在");
            }
            JsonObject user = store.byId("users", Store.text(seller, "userId"));
            JsonObject data = new JsonObject();
            data.addProperty("name", Store.text(user, "name"));
            data.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
            return Server.ok(data);
        });
        // The user becomes a customer of the seller whose code is sent as "userUid".
        server.on("scanCodeBindSellCode", call -> {
            JsonObject user = call.requireUser();
            JsonObject seller = store.find("sellers", "sellCode", call.param("userUid", ""));
            if (seller == null) {
                throw new Server.Refusal(10102, "销售码不存在");
            }
            if (Store.text(seller, "userId").equals(Store.text(user, "id"))) {
                throw new Server.Refusal(10103, "不能绑定自己的销售码");
            }
            if (store.find("salesCustomers", "userId", Store.text(user, "id")) != null) {
                throw new Server.Refusal(10101, "您已绑定过销售");
            }
            JsonObject bound = new JsonObject();
            bound.addProperty("userId", Store.text(user, "id"));
            bound.addProperty("sellerId", Store.text(seller, "id"));
            store.insert("salesCustomers", bound);
            return answer(200, "绑定成功");
        });
    }

    private static JsonObject salesCode(Store store, JsonObject seller) {
        JsonObject user = store.byId("users", Store.text(seller, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.text(seller, "id"));
        data.addProperty("nickName", Store.text(user, "name"));
        data.addProperty("sellCode", Store.text(seller, "sellCode"));
        data.addProperty("urlWithSellCode", Server.baseUrl() + "web/sales?sellCode=" + Store.text(seller, "sellCode"));
        JsonObject manager = store.byId("sellers", Store.text(seller, "managerId"));
        if (manager != null) {
            JsonObject managerUser = store.byId("users", Store.text(manager, "userId"));
            JsonObject m = new JsonObject();
            m.addProperty("account", Store.text(managerUser, "account"));
            m.addProperty("nickName", Store.text(managerUser, "name"));
            m.addProperty("sellCode", Store.text(manager, "sellCode"));
            m.addProperty("urlWithSellCode", Server.baseUrl() + "web/sales?sellCode=" + Store.text(manager, "sellCode"));
            data.add("myManager", m);
        } else {
            data.add("myManager", null);
        }
        return data;
    }

    /**
     * The user's rights, one record a product: each function's allowance is its free allowance
     * plus what the user's paid orders of that product bought (times their accounts), less what
     * was used.
     */
    private static JsonArray rights(Store store, JsonObject user) {
        JsonArray products = new JsonArray();
        for (JsonObject product : store.table("rights")) {
            int bought = 0;
            String end = "";
            for (JsonObject order : store.where("orders", "userId", Store.text(user, "id"))) {
                if (isPaid(order) && Store.text(order, "rightsProduct").equals(Store.text(product, "productId"))) {
                    bought += order.get("accountCount").getAsInt();
                    end = Store.text(order, "payTime");
                }
            }
            JsonObject record = Store.pick(product, "productId", "productName", "sort", "buyCode");
            record.addProperty("effectiveRegion", "");
            record.addProperty("expired", bought == 0);
            record.addProperty("showRenewalBtn", true);
            record.addProperty("endTime", bought == 0 ? "未开通" : end.isEmpty() ? "" : end.substring(0, 10));
            JsonArray functions = new JsonArray();
            for (JsonElement f : product.getAsJsonArray("functions")) {
                JsonObject function = f.getAsJsonObject();
                int total = function.get("free").getAsInt() + bought * function.get("perAccount").getAsInt();
                int used = 0;
                for (JsonObject use : store.where("rightsUsage", "userId", Store.text(user, "id"))) {
                    if (Store.text(use, "functionId").equals(Store.text(function, "functionId"))) {
                        used += use.get("count").getAsInt();
                    }
                }
                JsonObject row = Store.pick(function, "functionId", "functionName", "unitName");
                row.addProperty("buyCode", Store.text(product, "buyCode"));
                row.addProperty("totalNumber", total);
                row.addProperty("usedNumber", used);
                row.addProperty("surplusNumber", Math.max(0, total - used));
                row.addProperty("expiredNumber", 0);
                row.addProperty("showRenewalBtn", true);
                functions.add(row);
            }
            record.add("functionAuthList", functions);
            products.add(record);
        }
        return products;
    }

    // ---- The legacy membership page ----

    private static void registerLegacyMember(Server server, Store store) {
        // The page's tip: until when the membership the user's organisation (or the user, without
        // one) has paid for runs, or what it would unlock.
        server.on("appmember", call -> {
            JsonObject user = call.requireUser();
            String end = "";
            for (JsonObject order : store.table("orders")) {
                boolean ours = Store.text(user, "tenant_id").isEmpty() ? Store.text(order, "userId").equals(Store.text(user, "id"))
                        : Store.text(order, "tenantId").equals(Store.text(user, "tenant_id"));
                if (ours && isPaid(order) && order.has("memberProductId")) {
                    String until = LocalDate.parse(Store.text(order, "payTime").substring(0, 10)).plusDays(order.get("periodLength").getAsInt()).toString();
                    end = until.compareTo(end) > 0 ? until : end;
                }
            }
            JsonObject tip = new JsonObject();
            tip.addProperty("content", end.isEmpty() ? "开通VIP会员，解锁 30+ 项特权" : "VIP会员有效期至 " + end);
            return Server.ok(tip);
        });
        // The legacy page's switch of identity answers as the identity switch does.
        server.on("changeFirm", call -> server.handler("changeTenant").handle(call));
        // Alipay's trade query of an order by its trade number (sent as "mobile"): 10000 only for
        // an order paid, which only a test marks; otherwise the trade is not found.
        server.on("aliPayOrdar", call -> {
            JsonObject user = call.requireUser();
            JsonObject order = store.find("orders", "outTradeNo", call.param("mobile", ""));
            if (order == null || !Store.text(order, "userId").equals(Store.text(user, "id"))) {
                throw new Server.Refusal(400, "订单不存在");
            }
            JsonObject data = Store.pick(order, "id", "tenantId", "productName", "outTradeNo", "payStatus", "payType", "createTime");
            data.addProperty("accountNum", order.get("accountCount").getAsInt());
            JsonObject query = new JsonObject();
            query.addProperty("code", isPaid(order) ? "10000" : "40004");
            query.addProperty("msg", isPaid(order) ? "Success" : "交易不存在");
            query.addProperty("out_trade_no", Store.text(order, "outTradeNo"));
            query.addProperty("total_amount", Store.text(order, "price"));
            query.addProperty("trade_status", isPaid(order) ? "TRADE_SUCCESS" : "");
            data.add("alipay_trade_query_response", query);
            return Server.ok(data);
        });
    }

    // ---- Legacy invoices ----

    private static final String[] TICKET_STATES = {"", "未开票", "开票中", "已开票"};
    private static final String[] TICKET_TYPES = {"", "增值税普通发票", "增值税专用发票"};
    private static final String[] TICKET_SERVICES = {"", "信息技术服务费", "信息服务费"};

    private static void registerTickets(Server server, Store store) {
        // A dictionary of the page's filters (its type sent as "ticketId": buy_type, invoice_status).
        server.on("ticket", call -> {
            JsonArray entries = new JsonArray();
            for (JsonObject entry : store.where("dict", "type", call.param("ticketId", ""))) {
                JsonObject row = Store.pick(entry, "id", "dictKey", "dictValue", "sort");
                row.addProperty("code", Store.text(entry, "type"));
                entries.add(row);
            }
            return Server.ok(entries);
        });
        // The user's paid orders with their invoice state, newest first, filtered by buy type (sent
        // as "startTime") and invoice state (sent as "endTime").
        server.on("ticketpage", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = store.where("orders", "userId", Store.text(user, "id"));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject order = mine.get(i);
                JsonObject row = isPaid(order) ? ticketRow(store, order) : null;
                if (row != null && (call.param("startTime", "").isEmpty() || call.param("startTime").equals(Store.text(row, "buyType")))
                        && (call.param("endTime", "").isEmpty() || call.param("endTime").equals(Store.text(row, "invoiceStatus")))) {
                    rows.add(row);
                }
            }
            return Server.ok(Server.pageOf(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10)));
        });
        // The form for the chosen orders (ids sent as "dyamicIds"): their total, and what the
        // user's last invoice held, else their organisation's name, tax number and address.
        server.on("perapply", call -> {
            JsonObject user = call.requireUser();
            List<JsonObject> orders = ticketOrders(store, user, list(call.param("dyamicIds")));
            JsonObject tenant = store.byId("tenants", Store.text(user, "tenant_id"));
            JsonObject company = tenant == null ? null : store.byId("companies", Store.text(tenant, "companyId"));
            List<JsonObject> mine = store.where("tickets", "userId", Store.text(user, "id"));
            JsonObject form = mine.isEmpty() ? new JsonObject() : Store.pick(mine.get(mine.size() - 1), "head", "creditCode", "registerAdress",
                    "tel", "bankName", "bankAccount", "receiveMail", "invoiceType", "invoiceServiceName");
            String own = Store.text(user, "realName").isEmpty() ? Store.text(user, "name") : Store.text(user, "realName");
            putIfAbsent(form, "head", tenant == null ? own : Store.text(tenant, "tenantName"));
            putIfAbsent(form, "creditCode", company == null ? "" : Store.text(company, "uscNo"));
            putIfAbsent(form, "registerAdress", company == null ? "" : Store.text(company, "regAddr"));
            putIfAbsent(form, "receiveMail", Store.text(user, "email"));
            for (String field : new String[]{"tel", "bankName", "bankAccount"}) {
                putIfAbsent(form, field, "");
            }
            putIfAbsent(form, "invoiceType", "1");
            putIfAbsent(form, "invoiceServiceName", "1");
            form.addProperty("invoiceSubject", tenant == null ? "1" : "2");
            form.addProperty("invoiceMedium", "2");
            form.addProperty("invoiceMediumName", "电子发票");
            form.addProperty("tenantType", tenant == null ? "1" : Store.text(tenant, "tenantType"));
            form.addProperty("amountMoney", text(total(orders)));
            return Server.ok(form);
        });
        // An invoice for paid orders not yet invoiced (their ids joined in "orderId"); an
        // electronic one (medium 2) is issued at once, another waits (开票中).
        server.on("saveApply", call -> {
            JsonObject user = call.requireUser();
            JsonObject body = call.json();
            List<JsonObject> orders = ticketOrders(store, user, list(Store.text(body, "orderId")));
            if (Store.text(body, "head").trim().isEmpty()) {
                throw new Server.Refusal(400, "请输入发票抬头");
            }
            if (!Store.text(body, "receiveMail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new Server.Refusal(400, "请输入正确的邮箱");
            }
            if ("2".equals(Store.text(body, "invoiceSubject")) && Store.text(body, "creditCode").trim().isEmpty()) {
                throw new Server.Refusal(400, "请输入纳税人识别号");
            }
            if ("2".equals(Store.text(body, "invoiceType"))) {
                for (String field : new String[]{"registerAdress", "tel", "bankName", "bankAccount"}) {
                    if (Store.text(body, field).trim().isEmpty()) {
                        throw new Server.Refusal(400, "专用发票须填写注册地址、电话、开户行和账号");
                    }
                }
            }
            JsonObject ticket = new JsonObject();
            ticket.addProperty("userId", Store.text(user, "id"));
            ticket.addProperty("tenantId", Store.text(user, "tenant_id"));
            for (String field : new String[]{"head", "creditCode", "registerAdress", "tel", "bankName", "bankAccount", "receiveMail",
                    "invoiceType", "invoiceSubject", "invoiceServiceName", "invoiceMedium"}) {
                ticket.addProperty(field, Store.text(body, field).trim());
            }
            ticket.addProperty("amountMoney", text(total(orders)));
            ticket.addProperty("applyTime", now());
            boolean electronic = "2".equals(Store.text(body, "invoiceMedium"));
            ticket.addProperty("invoiceStatus", electronic ? 3 : 2);
            ticket.addProperty("openTime", electronic ? now() : "");
            ticket.addProperty("invoiceMonth", electronic ? now().substring(0, 7) : "");
            store.insert("tickets", ticket);
            ticket.addProperty("invoiceNumber", electronic ? "PJ" + Store.text(ticket, "id") : "");
            invoiced(orders, "ticketId", ticket);
            return Server.ok(null);
        });
        // The invoice of one of the user's orders (its id sent as "ali").
        server.on("detail", call -> {
            JsonObject order = ownOrder(store, call.requireUser(), call.param("ali"));
            JsonObject ticket = store.byId("tickets", Store.text(order, "ticketId"));
            if (ticket == null) {
                throw new Server.Refusal(400, "该订单尚未开票");
            }
            JsonObject data = Store.pick(ticket, "tenantId", "userId", "invoiceNumber", "head", "creditCode", "registerAdress", "tel", "bankName",
                    "bankAccount", "receiveMail", "amountMoney", "applyTime", "openTime", "invoiceMonth");
            data.addProperty("invoiceId", Store.text(ticket, "id"));
            int type = intOf(ticket, "invoiceType");
            int subject = intOf(ticket, "invoiceSubject");
            int service = intOf(ticket, "invoiceServiceName");
            int state = ticket.get("invoiceStatus").getAsInt();
            data.addProperty("invoiceType", type);
            data.addProperty("invoiceTypeName", TICKET_TYPES[Math.max(0, Math.min(type, 2))]);
            data.addProperty("invoiceSubject", subject);
            data.addProperty("invoiceSubjectName", subject == 2 ? "企业" : "个人");
            data.addProperty("invoiceServiceName", service);
            data.addProperty("invoiceServiceNameNm", TICKET_SERVICES[Math.max(0, Math.min(service, 2))]);
            data.addProperty("invoiceStatus", state);
            data.addProperty("invoiceStatusName", TICKET_STATES[state]);
            data.addProperty("invoiceMedium", intOf(ticket, "invoiceMedium"));
            data.addProperty("invoiceMediumName", "2".equals(Store.text(ticket, "invoiceMedium")) ? "电子发票" : "纸质发票");
            return Server.ok(data);
        });
    }

    /** A paid order as the legacy invoice list shows it, with its invoice state (1 to 3). */
    private static JsonObject ticketRow(Store store, JsonObject order) {
        JsonObject ticket = store.byId("tickets", Store.text(order, "ticketId"));
        int state = ticket != null ? ticket.get("invoiceStatus").getAsInt() : order.get("isInvoice").getAsInt() == 1 ? 3 : 1;
        String buyType = order.has("buyType") ? Store.text(order, "buyType") : "1";
        JsonObject row = new JsonObject();
        row.addProperty("orderId", Store.text(order, "id"));
        row.addProperty("userId", Store.text(order, "userId"));
        row.addProperty("orderTime", Store.text(order, "createTime"));
        row.addProperty("outTradeNo", Store.text(order, "outTradeNo").isEmpty() ? "DD" + Store.text(order, "id") : Store.text(order, "outTradeNo"));
        row.addProperty("proMealName", Store.text(order, "productName"));
        row.addProperty("amountMoney", Store.text(order, "price"));
        row.addProperty("buyType", buyType);
        JsonObject name = null;
        for (JsonObject entry : store.where("dict", "type", "buy_type")) {
            name = Store.text(entry, "dictKey").equals(buyType) ? entry : name;
        }
        row.addProperty("buyTypeName", name == null ? "" : Store.text(name, "dictValue"));
        row.addProperty("invoiceStatus", String.valueOf(state));
        row.addProperty("invoiceStatusName", TICKET_STATES[state]);
        row.addProperty("invoiceType", ticket == null ? "" : Store.text(ticket, "invoiceType"));
        row.addProperty("invoiceTypeName", ticket == null ? "" : TICKET_TYPES[Math.max(0, Math.min(intOf(ticket, "invoiceType"), 2))]);
        row.addProperty("invoiceMedium", "2");
        row.addProperty("invoiceMediumName", "电子发票");
        return row;
    }

    /** The user's paid orders of the ids, none invoiced yet; an empty choice is refused. */
    private static List<JsonObject> ticketOrders(Store store, JsonObject user, List<String> ids) {
        List<JsonObject> orders = new ArrayList<>();
        for (String id : ids) {
            JsonObject order = ownOrder(store, user, id);
            if (!isPaid(order) || order.get("isInvoice").getAsInt() != 0) {
                throw new Server.Refusal(400, "订单" + id + "不可开票");
            }
            orders.add(order);
        }
        if (orders.isEmpty()) {
            throw new Server.Refusal(400, "请选择需要开票的订单");
        }
        return orders;
    }

    private static BigDecimal total(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            total = total.add(money(Store.text(order, "price")));
        }
        return total;
    }

    private static void putIfAbsent(JsonObject record, String field, String value) {
        if (!record.has(field)) {
            record.addProperty(field, value);
        }
    }

    // ---- Helpers ----

    /** An answer in the beans' own shape with a plain data value. */
    private static JsonObject answer(int code, Object data) {
        JsonObject answer = Server.ok(data);
        answer.addProperty("code", code);
        return answer;
    }

    private static JsonObject payAnswer(JsonObject order, BigDecimal extras) {
        JsonObject data = new JsonObject();
        data.addProperty("orderId", Store.text(order, "id"));
        data.addProperty("totalPrice", Store.text(order, "price"));
        data.addProperty("addServiceTotalPrice", text(extras));
        return Server.ok(data);
    }

    static BigDecimal money(String text) {
        try {
            return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.replace(",", ""));
        } catch (NumberFormatException e) {
            throw new Server.Refusal(400, "金额有误");
        }
    }

    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int intOf(JsonObject body, String field) {
        try {
            return (int) Double.parseDouble(Store.text(body, field));
        } catch (NumberFormatException e) {
            throw new Server.Refusal(400, "数量有误");
        }
    }

    /** A comma list's items, empty ones left out. */
    private static List<String> list(String text) {
        List<String> items = new ArrayList<>();
        if (text != null) {
            for (String item : Arrays.asList(text.split(","))) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    private static boolean within(String time, String from, String to) {
        return (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A one-page PDF with one line of text. */
    static byte[] pdf(String line) {
        String content = "BT /F1 14 Tf 40 780 Td (" + line.replaceAll("[^\\x20-\\x7e]", "?").replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
