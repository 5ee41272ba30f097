// Stand-in for the app's own backend: the settings, feedback and mine tab calls (part of stubs/server).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Feedback ("feedbackTypes" to choose from; what is sent is kept in "feedbacks" with its pictures)
 * and the mine tab's profile header: its counters are counted from the tables the other areas keep
 * (friends, attentions, cardHolders, industryMonitors, monitored).
 */
final class SettingApi {

    private SettingApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        server.on("getFeedbackTypeList", call -> {
            List<JsonObject> types = new ArrayList<>(store.table("feedbackTypes"));
            types.sort(Comparator.comparingInt(type -> type.get("sort").getAsInt()));
            JsonArray answer = new JsonArray();
            for (JsonObject type : types) {
                answer.add(Store.pick(type, "id", "dictKey", "dictValue", "sort"));
            }
            return Server.ok(answer);
        });
        // The form sends the sender's name (else phone) as bizType, the feedback text as appType,
        // the type's key as contactType and its label as contactEmail, the contact as content (the
        // order AgreeActivity hands them over), and each picture as a part "myFiles".
        server.on("saveMyFeedback", call -> {
            JsonObject user = call.requireUser();
            String text = call.param("appType", "").trim();
            JsonObject type = store.find("feedbackTypes", "dictKey", call.param("contactType", ""));
            if (type == null) {
                throw new Server.Refusal(400, "请选择反馈类型");
            }
            if (text.isEmpty()) {
                throw new Server.Refusal(400, "请输入反馈内容");
            }
            JsonArray pictures = new JsonArray();
            for (Call.Part file : call.files()) {
                if (file.name.equals("myFiles")) {
                    pictures.add(store.saveFile(file.contentType, file.bytes));
                }
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", Store.text(user, "id"));
            feedback.addProperty("sender", call.param("bizType", ""));
            feedback.addProperty("typeKey", Store.text(type, "dictKey"));
            feedback.addProperty("typeName", call.param("contactEmail", ""));
            feedback.addProperty("content", text);
            feedback.addProperty("contact", call.param("content", "").trim());
            feedback.add("pictures", pictures);
            feedback.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.insert("feedbacks", feedback);
            return Server.ok(true);
        });
        // The mine tab's header: name, avatar and the counts of friends, fans (who follow the user),
        // follows (whom the user follows), cards in the holder, monitored chains and monitoring
        // groups (not their categories).
        server.on("userinfo", call -> {
            JsonObject user = call.requireUser();
            String id = Store.text(user, "id");
            JsonObject data = new JsonObject();
            data.addProperty("nickName", Store.text(user, "nick_name"));
            data.addProperty("avatar", AccountApi.link(Store.text(user, "avatar")));
            data.addProperty("friendCount", store.where("friends", "userId", id).size());
            data.addProperty("fansCount", store.where("attentions", "attentionUserId", id).size());
            data.addProperty("attentionCount", store.where("attentions", "userId", id).size());
            data.addProperty("cardCount", store.where("cardHolders", "userId", id).size());
            data.addProperty("chainCount", store.where("industryMonitors", "userId", id).size());
            int groups = 0;
            for (JsonObject group : store.where("monitorGroups", "userId", id)) {
                groups += "0".equals(Store.text(group, "parentId")) ? 0 : 1;
            }
            data.addProperty("groupCount", groups);
            return Server.ok(data);
        });
    }
}
