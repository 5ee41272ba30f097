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
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Start-up (version, dictionaries, IM app id), the slide puzzle, SMS codes (printed on this
 * console, never sent), sign-in and the signed-in user's profile and membership.
 */
final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The puzzle's size and its piece's width, in pixels. */
    private static final int PUZZLE_WIDTH = 310;
    private static final int PUZZLE_HEIGHT = 155;
    private static final int PIECE_WIDTH = 47;
    /** How far from the gap a piece may be let go, in pixels. */
    private static final double PUZZLE_TOLERANCE = 5;

    private AccountApi() {
    }

    static void register(Server server) {
        Store store = server.store;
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
        server.on("uploadImage", call -> {
            call.requireUser();
            List<Call.Part> files = call.files();
            if (files.isEmpty()) {
                throw new Server.Refusal(400, "请选择图片");
            }
            Call.Part file = files.get(0);
            JsonObject link = new JsonObject();
            link.addProperty("link", store.saveFile(file.contentType, file.bytes));
            link.addProperty("name", file.fileName);
            return Server.ok(link);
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
        user.addProperty("avatar", "");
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

    /** The user's profile with their tenant's name, logo, address, type and certification. */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject data = Store.pick(user, "account", "avatar", "company_id", "dept", "email", "isAdmin", "isFirst",
                "name", "phone", "post", "realName", "sex");
        data.addProperty("authMode", Store.text(user, "authMode"));
        JsonObject tenant = store.byId("tenants", Store.text(user, "tenant_id"));
        data.addProperty("isCert", tenant != null && tenant.get("isCert").getAsBoolean());
        for (String field : new String[]{"tenantName", "shortFirmName", "tenantLogo", "tenantAddress", "tenantType"}) {
            data.addProperty(field, tenant == null ? "" : Store.text(tenant, field));
        }
        return data;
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
