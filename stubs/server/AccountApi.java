// Stand-in for the app's own backend: the start-up, sign-in and account calls (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Start-up (version, dictionaries, IM app id), the slide puzzle, SMS codes (printed on this
 * console, never sent), sign-in (SMS, password, the WeChat and Alipay stand-ins), the signed-in
 * user's profile and membership, first sign-in onboarding, identities (own and organisations'),
 * and the account pages.
 */
final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The puzzle's size and its piece's width, in pixels. */
    private static final int PUZZLE_WIDTH = 310;
    private static final int PUZZLE_HEIGHT = 155;
    private static final int PIECE_WIDTH = 47;
    /** How far from the gap a piece may be let go, in pixels. */
    private static final double PUZZLE_TOLERANCE = 5;
    /** How long the trial of a first sign-in lasts, in days. */
    private static final int TRIAL_DAYS = 7;
    /** A user's own identity is "personal-" + the user's id; their tenant_id is then empty. */
    private static final String PERSONAL = "personal-";

    private AccountApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        for (JsonObject user : store.table("users")) {
            if (Store.text(user, "avatar").isEmpty()) {
                user.addProperty("avatar", placeholder(store, "user"));
            }
        }
        server.on("Update", call -> Server.ok(store.find("versions", "code", "android")));
        server.on("loginsave", call -> {
            JsonObject user = call.requireUser();
            JsonObject login = new JsonObject();
            login.addProperty("userId", Store.text(user, "id"));
            login.addProperty("time", System.currentTimeMillis());
            store.insert("logins", login);
            return Server.ok(null);
        });
        // With a type (sent as "token"), that dictionary's keys and values; without one, the
        // customer service phones.
        server.on("dictionary", call -> {
            JsonArray entries = new JsonArray();
            for (JsonObject entry : store.where("dict", "type", call.param("token", "service_phone"))) {
                entries.add(Store.pick(entry, "dictKey", "dictValue"));
            }
            return Server.ok(entries);
        });
        server.on("getsdkAppID", call -> Server.ok(Store.pick(store.byId("settings", "im"), "sdkAppId", "appletId")));
        server.on("getAsync", call -> puzzle(store));
        server.on("checkAsync", call -> checkPuzzle(store, call));
        server.on("MessageCode", call -> {
            sendCode(store, call.param("phone"), "login");
            return Server.ok(null);
        });
        server.on("LoginCode", call -> {
            String phone = call.param("account", "");
            if (!takeCode(store, phone, "login", call.param("code", ""))) {
                return tokenError("验证码错误或已过期");
            }
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                user = newUser(store, phone);
            }
            return signIn(user);
        });
        server.on("logout", call -> {
            call.requireUser().addProperty("token", "");
            return Server.ok(null);
        });
        server.on("userInfo", call -> Server.ok(profile(store, call.requireUser())));
        server.on("memberinfo", call -> {
            JsonObject user = call.requireUser();
            JsonObject member = new JsonObject();
            member.addProperty("member", user.get("vip").getAsBoolean());
            member.addProperty("memberStatus", user.get("memberStatus").getAsInt());
            return Server.ok(member);
        });
        // The link the file is served at, and its name in the store ("files/<id>"), which a
        // profile may keep as its avatar.
        server.on("uploadImage", call -> {
            call.requireUser();
            List<Call.Part> files = call.files();
            if (files.isEmpty()) {
                throw new Server.Refusal(400, "请选择图片");
            }
            Call.Part file = files.get(0);
            String url = store.saveFile(file.contentType, file.bytes);
            JsonObject link = new JsonObject();
            link.addProperty("link", url);
            link.addProperty("name", url.substring(Server.baseUrl().length()));
            link.addProperty("originalName", file.fileName);
            return Server.ok(link);
        });
        registerPasswordAndThirdParty(server, store);
        registerOnboarding(server, store);
        registerTenants(server, store);
        registerAccount(server, store);
    }

    /** Password sign-in, the WeChat sign-in stand-in, Alipay's signed request, binding a phone. */
    private static void registerPasswordAndThirdParty(Server server, Store store) {
        server.on("LoginPw", call -> {
            String account = call.param("account", "");
            JsonObject user = store.find("users", "account", account);
            if (user == null) {
                user = store.find("users", "phone", account);
            }
            if (user == null || Store.text(user, "password").isEmpty()
                    || !Store.text(user, "password").equals(call.param("password", ""))) {
                return tokenError("账号或密码错误");
            }
            return signIn(user);
        });
        // WeChat's token exchange, stood in for: the code names the WeChat user, whose openid is
        // "o-" + the code. The same code gives the same tokens (the app asks twice).
        server.on("getWxToken", call -> {
            String code = call.param("code", "");
            if (code.isEmpty()) {
                return wxError(40029, "invalid code");
            }
            JsonObject token = store.find("wxTokens", "code", code);
            if (token == null) {
                token = new JsonObject();
                token.addProperty("code", code);
                token.addProperty("openid", "o-" + code);
                token.addProperty("access_token", "wxat-" + UUID.randomUUID());
                token.addProperty("refresh_token", "wxrt-" + UUID.randomUUID());
                store.insert("wxTokens", token);
            }
            return Store.pick(token, "access_token", "openid", "refresh_token");
        });
        // Whether the access token is one WeChat gave for that openid (sent as code and state).
        server.on("tokenAuth", call -> {
            JsonObject token = store.find("wxTokens", "access_token", call.param("code", ""));
            if (token == null || !Store.text(token, "openid").equals(call.param("state", ""))) {
                return wxError(40001, "invalid credential");
            }
            return wxError(0, "ok");
        });
        server.on("refreshToken", call -> {
            JsonObject token = store.find("wxTokens", "refresh_token", call.param("refreshToken", ""));
            if (token == null) {
                return wxError(40030, "invalid refresh_token");
            }
            token.addProperty("access_token", "wxat-" + UUID.randomUUID());
            return Store.pick(token, "access_token", "openid", "refresh_token");
        });
        server.on("getWxUserInfo", call -> {
            JsonObject token = store.find("wxTokens", "access_token", call.param("access_token", ""));
            if (token == null || !Store.text(token, "openid").equals(call.param("openid", ""))) {
                return wxError(40001, "invalid credential");
            }
            String openid = Store.text(token, "openid");
            JsonObject info = new JsonObject();
            info.addProperty("openid", openid);
            info.addProperty("nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
            info.addProperty("headimgurl", "");
            return info;
        });
        // Is the openid bound to an account? Unbound answers 400, which the app reads itself.
        server.on("WXuser", call -> {
            if (binding(store, "WECHAT_OPEN", call.param("wx", "")) == null) {
                return result(400, false, "该微信未绑定手机号");
            }
            return result(200, true, "操作成功");
        });
        server.on("Loginwx", call -> {
            JsonObject binding = binding(store, "WECHAT_OPEN", call.param("credential", ""));
            JsonObject user = binding == null ? null : store.byId("users", Store.text(binding, "userId"));
            if (user == null) {
                return tokenError("该微信未绑定手机号");
            }
            return signIn(user);
        });
        // The authorisation request Alipay is asked to sign the user in with, signed here.
        server.on("getAliSign", call -> {
            JsonObject request = new JsonObject();
            request.addProperty("target_id", store.newId());
            store.insert("aliAuthRequests", request);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("msg", "apiname=com.alipay.account.auth&app_id=&biz_type=openservice&product_id=APP_FAST_LOGIN"
                    + "&scope=kuaijie&target_id=" + Store.text(request, "target_id") + "&auth_type=AUTHACCOUNT&sign_type=RSA2"
                    + "&sign=" + UUID.randomUUID().toString().replace("-", ""));
            return answer;
        });
        // The SMS code for binding a phone, with the id the check names it by.
        server.on("sendSms", call -> Server.ok(smsId(store, call.param("phone"), "bind")));
        // The id sendSms gave, the phone and the code, in the order the binding screen sends
        // them (as "phone", "code" and "type").
        server.on("judgeCode", call -> {
            JsonObject sms = takeCodeById(store, call.param("phone", ""), "bind", call.param("type", ""));
            if (sms == null || !Store.text(sms, "phone").equals(call.param("code", ""))) {
                throw new Server.Refusal(400, "验证码错误或已过期");
            }
            markVerified(store, "bind:" + Store.text(sms, "phone"));
            return Server.ok(null);
        });
        // Binds a WeChat openid (or an Alipay user id) to the verified phone's account, which is
        // made when the phone has none. The channel, the openid and the phone come as "openid",
        // "union_id" and "sex", in the order the binding screen sends them.
        server.on("submitWXuser", call -> {
            String channel = call.param("openid", "");
            String openid = call.param("union_id", "");
            String phone = call.param("sex", "");
            if (!takeVerified(store, "bind:" + phone)) {
                return result(400, false, "请先验证手机号");
            }
            if (openid.isEmpty() || binding(store, channel, openid) != null) {
                return result(400, false, "该账号已绑定其他手机号");
            }
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                user = newUser(store, phone);
            }
            JsonObject binding = new JsonObject();
            binding.addProperty("channel", channel);
            binding.addProperty("openid", openid);
            binding.addProperty("userId", Store.text(user, "id"));
            store.insert("thirdBindings", binding);
            return result(200, true, "绑定成功");
        });
    }

    /**
     * First sign-in: the organisation templates, the default group and card, the trial's offer
     * and its activation (which records the city and grants no VIP).
     */
    private static void registerOnboarding(Server server, Store store) {
        server.on("Organization", call -> {
            JsonArray templates = new JsonArray();
            for (JsonObject entry : store.where("dict", "type", call.param("id", ""))) {
                templates.add(Store.pick(entry, "dictValue"));
            }
            return Server.ok(templates);
        });
        server.on("initGroupByCategory", call -> {
            String userId = Store.text(call.requireUser(), "id");
            String groupType = call.param("groupType", "");
            for (JsonObject group : store.where("defaultGroups", "userId", userId)) {
                if (Store.text(group, "groupType").equals(groupType)) {
                    return Server.ok(null);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("userId", userId);
            group.addProperty("groupType", groupType);
            store.insert("defaultGroups", group);
            return Server.ok(null);
        });
        // The card a first sign-in makes from the profile (name, phone, sharing and status).
        server.on("updateVcards", call -> {
            JsonObject user = call.requireUser();
            JsonObject card = Store.pick(call.json(), "userName", "type", "phone", "isShareWithFriends", "ifOpened", "status");
            card.addProperty("userId", Store.text(user, "id"));
            store.insert("vcards", card);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("msg", "操作成功");
            return answer;
        });
        // The trial on offer: its length and end, and whether this user has had it.
        server.on("info", call -> {
            JsonObject user = call.requireUser();
            JsonObject trial = new JsonObject();
            trial.addProperty("day", String.valueOf(TRIAL_DAYS));
            trial.addProperty("endDate", LocalDate.now().plusDays(TRIAL_DAYS).toString());
            trial.addProperty("trial", user.has("trialCity"));
            return Server.ok(trial);
        });
        server.on("active", call -> {
            JsonObject user = call.requireUser();
            JsonObject region = region(store, call.param("regionCode", ""));
            if (region == null) {
                throw new Server.Refusal(400, "请选择城市");
            }
            user.addProperty("trialCity", Store.text(region, "code"));
            user.addProperty("trialCityName", Store.text(region, "name"));
            return Server.ok(null);
        });
    }

    /**
     * The identities a user may sign in as: their own (type "1") and each organisation that has
     * their phone among its members (its own type). An organisation asks a member, the first time,
     * for the real name it registered them under; until then the switch waits.
     */
    private static void registerTenants(Server server, Store store) {
        server.on("currentTenantList", call -> {
            JsonObject user = call.requireUser();
            JsonArray tenants = new JsonArray();
            JsonObject own = new JsonObject();
            own.addProperty("tenantId", PERSONAL + Store.text(user, "id"));
            own.addProperty("tenantName", Store.text(user, "name"));
            own.addProperty("shortName", Store.text(user, "name"));
            own.addProperty("logo", link(Store.text(user, "avatar")));
            own.addProperty("tenantLogo", link(Store.text(user, "avatar")));
            own.addProperty("type", "1");
            tenants.add(own);
            for (JsonObject member : store.where("members", "phone", Store.text(user, "phone"))) {
                JsonObject tenant = store.byId("tenants", Store.text(member, "tenantId"));
                JsonObject entry = new JsonObject();
                entry.addProperty("tenantId", Store.text(tenant, "id"));
                entry.addProperty("tenantName", Store.text(tenant, "tenantName"));
                entry.addProperty("shortName", Store.text(tenant, "shortFirmName"));
                entry.addProperty("logo", Store.text(tenant, "tenantLogo"));
                entry.addProperty("tenantLogo", Store.text(tenant, "tenantLogo"));
                entry.addProperty("type", Store.text(tenant, "tenantType"));
                tenants.add(entry);
            }
            return Server.ok(tenants);
        });
        // A new token for the chosen identity; while the organisation still waits for the
        // member's real name, the switch is kept pending (needCert) until checkUser.
        server.on("changeTenant", call -> {
            JsonObject user = call.requireUser();
            String tenantId = call.param("tenantId", "");
            boolean own = tenantId.equals(PERSONAL + Store.text(user, "id"));
            JsonObject member = own ? null : member(store, user, tenantId);
            if (!own && member == null) {
                throw new Server.Refusal(400, "您不是该组织的成员");
            }
            JsonObject change = new JsonObject();
            change.addProperty("userId", Store.text(user, "id"));
            change.addProperty("tenantId", member == null ? "" : tenantId);
            change.addProperty("token", UUID.randomUUID().toString());
            boolean needCert = member != null && !member.get("verified").getAsBoolean();
            if (needCert) {
                store.delete("tenantSwitches", "userId", Store.text(user, "id"));
                store.insert("tenantSwitches", change);
            } else {
                switchTenant(store, user, change);
            }
            JsonObject data = new JsonObject();
            data.addProperty("needCert", needCert);
            data.addProperty("tenant_id", Store.text(change, "tenantId"));
            data.addProperty("user_id", Store.text(user, "id"));
            data.addProperty("access_token", Store.text(change, "token"));
            data.addProperty("account", Store.text(user, "account"));
            data.addProperty("nick_name", Store.text(user, "nick_name"));
            return Server.ok(data);
        });
        // The member's real name (sent as userName) against the organisation's record: a match
        // answers 666666 and makes the pending switch; any other name is refused with 400.
        server.on("checkUser", call -> {
            JsonObject user = call.requireUser();
            JsonObject member = member(store, user, call.param("tenantId", ""));
            JsonObject change = store.find("tenantSwitches", "userId", Store.text(user, "id"));
            if (member == null || change == null || !Store.text(change, "tenantId").equals(Store.text(member, "tenantId"))) {
                throw new Server.Refusal(400, "请重新选择身份");
            }
            if (!Store.text(member, "realName").equals(call.param("userName", "").trim())) {
                throw new Server.Refusal(400, "姓名与组织登记的不一致");
            }
            member.addProperty("verified", true);
            store.delete("tenantSwitches", "userId", Store.text(user, "id"));
            switchTenant(store, user, change);
            return result(666666, true, "验证成功");
        });
    }

    /**
     * The account pages: SMS codes to the account's phone and their check, the password, a new
     * phone, cancelling the account, profile edits, the "mine" summary, and confirming a web
     * sign-in by its QR code.
     */
    private static void registerAccount(Server server, Store store) {
        server.on("sendSmsid", call -> {
            JsonObject user = store.byId("users", call.param("loginId", ""));
            if (user == null) {
                throw new Server.Refusal(400, "账号不存在");
            }
            return Server.ok(smsId(store, Store.text(user, "phone"), "account"));
        });
        // The id sendSmsid gave, the account's id or phone, and the code, in the order the
        // account pages send them (as "phone", "code" and "userId").
        server.on("judgeCodeuserid", call -> {
            JsonObject user = call.requireUser();
            String who = call.param("code", "");
            JsonObject sms = takeCodeById(store, call.param("phone", ""), "account", call.param("userId", ""));
            if (sms == null || !Store.text(sms, "phone").equals(Store.text(user, "phone"))
                    || !(who.equals(Store.text(user, "id")) || who.equals(Store.text(user, "phone")))) {
                throw new Server.Refusal(400, "验证码错误或已过期");
            }
            markVerified(store, "account:" + Store.text(user, "id"));
            return Server.ok(null);
        });
        server.on("changepwd", call -> {
            JsonObject user = call.requireUser();
            String password = call.param("newPassword", "");
            if (!takeVerified(store, "account:" + Store.text(user, "id"))) {
                throw new Server.Refusal(400, "请先验证手机号");
            }
            if (password.isEmpty() || !password.equals(call.param("oldPassword", ""))) {
                throw new Server.Refusal(400, "两次输入的密码不一致");
            }
            user.addProperty("password", password);
            return Server.ok(null);
        });
        // The code for a new phone, which no other account may have.
        server.on("MessageCodeR", call -> {
            String phone = call.param("phone", "");
            if (store.find("users", "phone", phone) != null) {
                throw new Server.Refusal(400, "该手机号已注册");
            }
            return Server.ok(smsId(store, phone, "rebind"));
        });
        // The id MessageCodeR gave, the new phone and the code (as "user_id", "code", "region").
        server.on("validatemessage", call -> {
            JsonObject user = call.requireUser();
            String phone = call.param("code", "");
            JsonObject sms = takeCodeById(store, call.param("user_id", ""), "rebind", call.param("region", ""));
            if (sms == null || !Store.text(sms, "phone").equals(phone)) {
                throw new Server.Refusal(400, "验证码错误或已过期");
            }
            markVerified(store, "rebind:" + Store.text(user, "id") + ":" + phone);
            return Server.ok(null);
        });
        // The new phone, once both the old and the new one were checked; the account name and
        // the organisations' member records follow it.
        server.on("updataPhone", call -> {
            JsonObject user = call.requireUser();
            String phone = call.param("newPhone", "");
            String id = Store.text(user, "id");
            if (!takeVerified(store, "account:" + id) || !takeVerified(store, "rebind:" + id + ":" + phone)) {
                throw new Server.Refusal(400, "请先验证手机号");
            }
            if (store.find("users", "phone", phone) != null) {
                throw new Server.Refusal(400, "该手机号已注册");
            }
            for (JsonObject member : store.where("members", "phone", Store.text(user, "phone"))) {
                member.addProperty("phone", phone);
            }
            if (Store.text(user, "account").equals(Store.text(user, "phone"))) {
                user.addProperty("account", phone);
            }
            user.addProperty("phone", phone);
            return Server.ok(null);
        });
        // An organisation's admin can't leave: the answer says so (code 200, success false).
        server.on("checkCancel", call -> {
            JsonObject user = call.requireUser();
            for (JsonObject member : store.where("members", "phone", Store.text(user, "phone"))) {
                if (member.has("isAdmin") && member.get("isAdmin").getAsBoolean()) {
                    return result(200, false, "您是组织管理员，请先移交管理员权限");
                }
            }
            return result(200, true, "操作成功");
        });
        // Removes the account and its bindings, once its phone was checked.
        server.on("cancelUser", call -> {
            JsonObject user = call.requireUser();
            String id = Store.text(user, "id");
            if (!takeVerified(store, "account:" + id)) {
                throw new Server.Refusal(400, "请先验证手机号");
            }
            store.delete("thirdBindings", "userId", id);
            store.delete("users", "id", id);
            return Server.ok(null);
        });
        // Only the fields sent (not null) change: avatar (a stored file's name), nickname, real
        // name, sex, email, account.
        server.on("updateinfo", call -> {
            JsonObject user = call.requireUser();
            JsonObject update = call.json();
            if (has(update, "nickName")) {
                if (Store.text(update, "nickName").trim().isEmpty()) {
                    throw new Server.Refusal(400, "昵称不能为空");
                }
                user.addProperty("name", Store.text(update, "nickName").trim());
                user.addProperty("nick_name", Store.text(update, "nickName").trim());
            }
            if (has(update, "realName")) {
                user.addProperty("realName", Store.text(update, "realName").trim());
            }
            if (has(update, "avatar")) {
                user.addProperty("avatar", Store.text(update, "avatar"));
            }
            if (has(update, "sex")) {
                user.addProperty("sex", update.get("sex").getAsInt());
            }
            if (has(update, "email")) {
                user.addProperty("email", Store.text(update, "email"));
            }
            if (has(update, "account")) {
                user.addProperty("account", Store.text(update, "account"));
            }
            return Server.ok(null);
        });
        // A web page's sign-in code: scanned here, then confirmed (tag "ok"); a code the web page
        // no longer waits on answers tag "ex".
        server.on("confirmLoginQrCode", call -> {
            JsonObject user = call.requireUser();
            JsonObject code = store.find("loginQrCodes", "code", call.param("qrCode", ""));
            if (code == null || !Store.text(code, "status").equals("waiting")) {
                throw new Server.Refusal(400, "二维码已失效，请刷新后重试");
            }
            code.addProperty("status", "scanned");
            code.addProperty("userId", Store.text(user, "id"));
            return Server.ok(tag("scanned"));
        });
        server.on("commitLoginQrCode", call -> {
            JsonObject user = call.requireUser();
            JsonObject code = store.find("loginQrCodes", "code", call.param("code", ""));
            if (code == null || !Store.text(code, "status").equals("scanned") || !Store.text(code, "userId").equals(Store.text(user, "id"))) {
                return Server.ok(tag("ex"));
            }
            code.addProperty("status", "confirmed");
            code.addProperty("tenantId", Store.text(user, "tenant_id"));
            return Server.ok(tag("ok"));
        });
    }

    /** A new account for a phone, signed in for the first time. */
    static JsonObject newUser(Store store, String phone) {
        JsonObject user = new JsonObject();
        String name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        user.addProperty("phone", phone);
        user.addProperty("account", phone);
        user.addProperty("password", "");
        user.addProperty("name", name);
        user.addProperty("nick_name", name);
        user.addProperty("realName", "");
        user.addProperty("sex", 0);
        user.addProperty("avatar", placeholder(store, "user"));
        user.addProperty("tenant_id", "");
        user.addProperty("company_id", "");
        user.addProperty("post", "");
        user.addProperty("dept", "");
        user.addProperty("email", "");
        user.addProperty("isAdmin", false);
        user.addProperty("vip", false);
        user.addProperty("memberStatus", 0);
        user.addProperty("isFirst", 1);
        user.addProperty("token", "");
        return store.insert("users", user);
    }

    /**
     * Gives the user a new token and answers as the sign-in calls do. The first sign-in of an
     * account is its first; from the next one on, isFirst is 0.
     */
    static JsonObject signIn(JsonObject user) {
        if (user.has("signedIn")) {
            user.addProperty("isFirst", 0);
        }
        user.addProperty("signedIn", true);
        user.addProperty("token", UUID.randomUUID().toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", Store.text(user, "token"));
        answer.addProperty("account", Store.text(user, "account"));
        answer.addProperty("nick_name", Store.text(user, "nick_name"));
        answer.addProperty("tenant_id", Store.text(user, "tenant_id"));
        answer.addProperty("user_id", Store.text(user, "id"));
        return answer;
    }

    /** The answer of a refused sign-in, in the sign-in calls' own shape. */
    static JsonObject tokenError(String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", "invalid_grant");
        answer.addProperty("error_description", description);
        return answer;
    }

    /**
     * The user's profile with their tenant's name, logo, address, type and certification; without
     * a tenant the user is in their own identity (type "1"). The avatar is a link.
     */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject data = Store.pick(user, "account", "company_id", "dept", "email", "isAdmin", "isFirst",
                "name", "phone", "post", "realName", "sex");
        data.addProperty("avatar", link(Store.text(user, "avatar")));
        data.addProperty("authMode", Store.text(user, "authMode"));
        JsonObject tenant = store.byId("tenants", Store.text(user, "tenant_id"));
        data.addProperty("isCert", tenant != null && tenant.get("isCert").getAsBoolean());
        for (String field : new String[]{"tenantName", "shortFirmName", "tenantLogo", "tenantAddress", "tenantType"}) {
            data.addProperty(field, tenant == null ? "" : Store.text(tenant, field));
        }
        if (tenant == null) {
            data.addProperty("tenantType", "1");
        }
        return data;
    }

    /**
     * The picture a user ("user") or a group ("group") has until their own: a plain placeholder,
     * one solid square of the kind's colour, kept once as a served file (its link in the
     * "pictures" setting); its link.
     */
    static String placeholder(Store store, String kind) {
        JsonObject pictures = store.byId("settings", "pictures");
        if (pictures == null) {
            pictures = new JsonObject();
            pictures.addProperty("id", "pictures");
            store.insert("settings", pictures);
        }
        if (!pictures.has(kind)) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(kind.equals("group") ? 0x7FB77E : 0x8FA3BF));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            pictures.addProperty(kind, store.saveFile("image/png", out.toByteArray()));
        }
        return Store.text(pictures, kind);
    }

    /** A stored file's name ("files/<id>") as the link it is served at; anything else as it is. */
    static String link(String avatar) {
        return avatar.startsWith("files/") ? Server.baseUrl() + avatar : avatar;
    }

    /** Makes a switch of identity: the tenant, its company and admin right, and the new token. */
    private static void switchTenant(Store store, JsonObject user, JsonObject change) {
        String tenantId = Store.text(change, "tenantId");
        JsonObject tenant = store.byId("tenants", tenantId);
        JsonObject member = tenant == null ? null : member(store, user, tenantId);
        user.addProperty("tenant_id", tenantId);
        user.addProperty("company_id", tenant == null ? "" : Store.text(tenant, "companyId"));
        user.addProperty("isAdmin", member != null && member.has("isAdmin") && member.get("isAdmin").getAsBoolean());
        user.addProperty("token", Store.text(change, "token"));
    }

    /** The organisation's member record for the user's phone, or null. */
    private static JsonObject member(Store store, JsonObject user, String tenantId) {
        for (JsonObject member : store.where("members", "phone", Store.text(user, "phone"))) {
            if (Store.text(member, "tenantId").equals(tenantId)) {
                return member;
            }
        }
        return null;
    }

    /** The account an outside sign-in (channel WECHAT_OPEN or ALIPAY) is bound to, or null. */
    private static JsonObject binding(Store store, String channel, String openid) {
        for (JsonObject binding : store.where("thirdBindings", "openid", openid)) {
            if (Store.text(binding, "channel").equals(channel)) {
                return binding;
            }
        }
        return null;
    }

    /** A region of any level by its code, or null. */
    private static JsonObject region(Store store, String code) {
        List<JsonObject> level = store.table("regions");
        while (level != null && !level.isEmpty()) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject region : level) {
                if (Store.text(region, "code").equals(code)) {
                    return region;
                }
                if (region.has("child") && region.get("child").isJsonArray()) {
                    region.getAsJsonArray("child").forEach(child -> next.add(child.getAsJsonObject()));
                }
            }
            level = next;
        }
        return null;
    }

    /** WeChat's own answer shape: an error code and message. */
    private static JsonObject wxError(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errcode", code);
        answer.addProperty("errmsg", message);
        return answer;
    }

    /** An answer with no data whose code and success flag the caller reads itself. */
    private static JsonObject result(int code, boolean success, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("success", success);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject tag(String tag) {
        JsonObject data = new JsonObject();
        data.addProperty("tag", tag);
        return data;
    }

    private static boolean has(JsonObject json, String field) {
        return json.has(field) && !json.get(field).isJsonNull();
    }

    /**
     * Keeps a new six-digit code for the phone and purpose, printed on this console: no SMS is
     * sent. A phone that is not 11 digits starting with 1 is refused.
     */
    static String sendCode(Store store, String phone, String purpose) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Server.Refusal(400, "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.delete("sms", "key", purpose + ":" + phone);
        JsonObject sms = new JsonObject();
        sms.addProperty("key", purpose + ":" + phone);
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        store.insert("sms", sms);
        System.out.println("[server] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Whether the code is the one kept for the phone and purpose; a right code is used up. */
    static boolean takeCode(Store store, String phone, String purpose, String code) {
        JsonObject sms = store.find("sms", "key", purpose + ":" + phone);
        if (sms == null || !Store.text(sms, "code").equals(code)) {
            return false;
        }
        store.delete("sms", "key", purpose + ":" + phone);
        return true;
    }

    /** Sends a code (see sendCode); answers the id a later check names it by. */
    private static JsonObject smsId(Store store, String phone, String purpose) {
        sendCode(store, phone, purpose);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.text(store.find("sms", "key", purpose + ":" + phone), "id"));
        return data;
    }

    /** The SMS record with the id and purpose, when the code is the one kept; it is then used up. */
    private static JsonObject takeCodeById(Store store, String id, String purpose, String code) {
        JsonObject sms = store.byId("sms", id);
        if (sms == null || !Store.text(sms, "key").startsWith(purpose + ":") || !Store.text(sms, "code").equals(code)) {
            return null;
        }
        store.delete("sms", "id", id);
        return sms;
    }

    /** Notes a passed SMS check (the key names what was checked) for the step it allows. */
    private static void markVerified(Store store, String key) {
        store.delete("verified", "key", key);
        JsonObject verified = new JsonObject();
        verified.addProperty("key", key);
        store.insert("verified", verified);
    }

    /** Whether that check was passed; the step it allowed uses it up. */
    private static boolean takeVerified(Store store, String key) {
        return store.delete("verified", "key", key) > 0;
    }

    /** A new slide puzzle: a picture with a gap, the piece cut from it, a token and a key. */
    private static JsonObject puzzle(Store store) throws IOException {
        int gap = PIECE_WIDTH + RANDOM.nextInt(PUZZLE_WIDTH - 2 * PIECE_WIDTH);
        BufferedImage background = new BufferedImage(PUZZLE_WIDTH, PUZZLE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = background.createGraphics();
        g.setColor(new Color(0x4A90D9));
        g.fillRect(0, 0, PUZZLE_WIDTH, PUZZLE_HEIGHT);
        g.setColor(new Color(0xF5A623));
        g.fillOval(30, 40, 120, 80);
        BufferedImage piece = new BufferedImage(PIECE_WIDTH, PUZZLE_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D p = piece.createGraphics();
        p.drawImage(background.getSubimage(gap, 0, PIECE_WIDTH, PUZZLE_HEIGHT), 0, 0, null);
        p.dispose();
        g.setColor(new Color(0x333333));
        g.fillRect(gap, 50, PIECE_WIDTH, PIECE_WIDTH);
        g.dispose();

        JsonObject record = new JsonObject();
        record.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        record.addProperty("secretKey", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        record.addProperty("x", gap);
        store.insert("puzzles", record);
        JsonObject data = Store.pick(record, "token", "secretKey");
        data.addProperty("originalImageBase64", png(background));
        data.addProperty("jigsawImageBase64", png(piece));
        return Server.ok(data);
    }

    /** Checks where the piece was let go (AES-encrypted with the puzzle's key); a puzzle is checked once. */
    private static JsonObject checkPuzzle(Store store, Call call) throws Exception {
        JsonObject record = store.find("puzzles", "token", call.param("token", ""));
        if (record == null) {
            throw new Server.Refusal(6110, "验证码已失效，请重新获取");
        }
        store.delete("puzzles", "token", Store.text(record, "token"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Store.text(record, "secretKey").getBytes(StandardCharsets.UTF_8), "AES"));
        String point = new String(cipher.doFinal(Base64.getMimeDecoder().decode(call.param("pointJson", ""))), StandardCharsets.UTF_8);
        double x = JsonParser.parseString(point).getAsJsonObject().get("x").getAsDouble();
        if (Math.abs(x - record.get("x").getAsDouble()) > PUZZLE_TOLERANCE) {
            throw new Server.Refusal(6111, "验证失败");
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", true);
        return Server.ok(data);
    }

    private static String png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
