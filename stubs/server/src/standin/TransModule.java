// Part of the stand-in for the hospital servers (see StandIn): referrals (转诊).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The referral calls on api/exec/1.htm, routed by TX: receiving hospitals and their departments,
 * the in and out lists (filtered and paged), a referral's detail, the decision on an incoming one
 * (status 2 agree, 3 refuse with its reason kept in refuse) and a new referral (status 1). Answers
 * carry r (200 on success), i (the message shown) and m.
 */
class TransModule {

    static void register(final StandIn s) {
        s.tx("api.turn.hospital.relation", request -> {
            JsonObject user = MainModule.user(request);
            if (user == null) return expired();
            String own = user.getAsJsonObject("profile").get("unitId").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("hospitals")) {
                JsonObject h = e.getAsJsonObject();
                if (!h.get("id").getAsString().equals(own)) list.add(hospital(h));
            }
            Map<String, Object> answer = ok("");
            answer.put("inHosList", list);
            return answer;
        });
        s.tx("api.transfer.department.list", request -> {
            if (MainModule.user(request) == null) return expired();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("hospitals")) {
                JsonObject h = e.getAsJsonObject();
                if (!h.get("id").getAsString().equals(request.param("hospital_id"))) continue;
                for (JsonElement d : h.getAsJsonArray("departments")) {
                    JsonObject department = new JsonObject();
                    department.add("department_id", d.getAsJsonObject().get("id"));
                    department.add("department_name", d.getAsJsonObject().get("name"));
                    list.add(department);
                }
            }
            Map<String, Object> answer = ok("");
            answer.put("list", list);
            return answer;
        });
        // 转入：本院收到的；转出：本院发出的。另一方医院与状态为 "0" 或不传时不筛选
        s.tx("api.turn.in.patient.list", request -> page(s, request, "hospital_in_id", "hospital_out_id", "out_hospital_id"));
        s.tx("api.turn.out.patient.list", request -> page(s, request, "hospital_out_id", "hospital_in_id", "in_hospital_id"));
        s.tx("api.turn.patient.infor", request -> {
            if (MainModule.user(request) == null) return expired();
            JsonObject referral = find(s, request.param("id"));
            if (referral == null) return fail(404, "转诊记录不存在");
            Map<String, Object> answer = ok("");
            answer.put("model", referral);
            return answer;
        });
        s.tx("api.turn.in.patient.deal.fresh", request -> {
            JsonObject user = MainModule.user(request);
            if (user == null) return expired();
            JsonObject referral = find(s, request.param("id"));
            String status = request.param("status");
            if (referral == null) return fail(404, "转诊记录不存在");
            if (!referral.get("hospital_in_id").getAsString().equals(user.getAsJsonObject("profile").get("unitId").getAsString())) {
                return fail(403, "无权处理该转诊");
            }
            if (!referral.get("status").getAsString().equals("1")) return fail(400, "该转诊已处理");
            if (!status.equals("2") && !status.equals("3")) return fail(400, "处理状态有误");
            synchronized (s.data) {
                referral.addProperty("status", status);
                if (status.equals("3")) referral.addProperty("refuse", request.param("reason"));
            }
            return ok("处理成功");
        });
        s.tx("api.transfer.turn.application", request -> {
            if (MainModule.user(request) == null) return expired();
            JsonObject referral = request.params.deepCopy();
            referral.remove("token");
            // 病情简述与其他要求在详情里另有字段名；性别、年龄由身份证号得出
            referral.add("illness_and_reason", referral.remove("illness"));
            referral.add("other_require", referral.remove("temp3"));
            if (request.param("tool").equals("1")) referral.addProperty("tool", "自己转运");
            String idCard = request.param("id_card");
            if (idCard.length() == 18) {
                referral.addProperty("sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
                referral.addProperty("age", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)
                        - Integer.parseInt(idCard.substring(6, 10))));
            }
            referral.addProperty("status", "1");
            referral.addProperty("apply_out_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            referral.addProperty("refuse", "");
            synchronized (s.data) {
                JsonArray referrals = s.data.getAsJsonArray("referrals");
                int id = 0;
                for (JsonElement e : referrals) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
                referral.addProperty("id", id + 1);
                referrals.add(referral);
            }
            return ok("转诊申请提交成功");
        });
    }

    /**
     * One page (page_no from 1, page_size rows) of the referrals whose own side is hospital_id,
     * newest first, with the page count and, for the filter, 全部医院 (id 0) and the other hospitals.
     */
    private static Map<String, Object> page(StandIn s, Request request, String ownKey, String otherKey, String otherParam) {
        String own = request.param("hospital_id");
        String other = request.param(otherParam);
        String status = request.param("status");
        List<JsonObject> rows = new ArrayList<>();
        synchronized (s.data) {
            for (JsonElement e : s.data.getAsJsonArray("referrals")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get(ownKey).getAsString().equals(own)) continue;
                if (!other.isEmpty() && !other.equals("0") && !r.get(otherKey).getAsString().equals(other)) continue;
                if (!status.isEmpty() && !status.equals("0") && !r.get("status").getAsString().equals(status)) continue;
                rows.add(r.deepCopy());
            }
        }
        rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        int size = Math.max(request.intParam("page_size", 10), 1);
        int from = (Math.max(request.intParam("page_no", 1), 1) - 1) * size;
        JsonArray hosList = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("hospital_id", 0);
        all.addProperty("hospital_name", "全部医院");
        hosList.add(all);
        for (JsonElement e : s.data.getAsJsonArray("hospitals")) {
            if (!e.getAsJsonObject().get("id").getAsString().equals(own)) hosList.add(hospital(e.getAsJsonObject()));
        }
        Map<String, Object> answer = ok("");
        answer.put("page_count", (rows.size() + size - 1) / size);
        answer.put("hosList", hosList);
        answer.put("list", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        return answer;
    }

    private static JsonObject find(StandIn s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("referrals")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject hospital(JsonObject h) {
        JsonObject hospital = new JsonObject();
        hospital.add("hospital_id", h.get("id"));
        hospital.add("hospital_name", h.get("name"));
        return hospital;
    }

    private static Map<String, Object> ok(String info) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("r", 200);
        answer.put("i", info);
        answer.put("m", "");
        return answer;
    }

    private static Map<String, Object> fail(int r, String info) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("r", r);
        answer.put("i", info);
        answer.put("m", info);
        return answer;
    }

    private static Map<String, Object> expired() {
        return fail(401, "登录已过期，请重新登录");
    }
}
