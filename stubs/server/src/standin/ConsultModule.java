// Part of the stand-in for the hospital servers (see StandIn): remote consultations (会诊).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Doctor/…: the consultations (data.json "consultations") whose experts include the user of the
 * token, the hospitals of the network (for the filter), their detail, the verification code and
 * the report commit.
 * Answers are return_code / return_msg / return_params; an unknown token gets return_code 401.
 */
public class ConsultModule {

    /** The consultation statuses, as the app's status filter names them. */
    static final Map<Integer, String> STATUS = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();

    static {
        String[] texts = {"待提交", "待修改", "已取消", "待付费", "待安排", "待会诊", "待报告", "待审核", "不通过", "已完成", "已删除", "会诊中", "已结算"};
        int[] ids = {1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 14, 21};
        for (int i = 0; i < ids.length; i++) STATUS.put(ids[i], texts[i]);
    }

    /** The last code sent to the user, as printed on the console. */
    public static synchronized String code(String user) {
        return codes.get(user);
    }

    static void register(final StandIn s) {
        s.path("Doctor/GetLightHospitalList", request -> answer(request, user -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("hospitals")) {
                JsonObject hospital = new JsonObject();
                hospital.addProperty("id", e.getAsJsonObject().get("id").getAsInt());
                hospital.addProperty("ShortHosName", e.getAsJsonObject().get("short").getAsString());
                list.add(hospital);
            }
            return page(request, list);
        }));
        s.path("Doctor/GetPatientList", request -> answer(request, user -> {
            JsonArray list = new JsonArray();
            String hosid = request.param("hosid");
            String status = request.param("status");
            for (JsonElement e : s.data.getAsJsonArray("consultations")) {
                JsonObject c = e.getAsJsonObject();
                if (expert(c, user) && (hosid.isEmpty() || hosid.equals("0") || hosid.equals(c.get("a_hid").getAsString()))
                        && (status.isEmpty() || status.equals(c.get("status").getAsString()))) {
                    list.add(shown(s, request, c));
                }
            }
            return page(request, list);
        }));
        s.path("Doctor/GetPatientDetail", request -> answer(request, user -> {
            JsonObject c = consultation(s, request.param("id"), user);
            if (c == null) return null;
            JsonObject params = new JsonObject();
            params.addProperty("ret_code", 0);
            params.add("list", shown(s, request, c));
            return params;
        }));
        s.path("Doctor/SendCode", request -> answer(request, user -> {
            JsonObject profile = user.getAsJsonObject("profile");
            if (!request.param("id").equals(profile.get("union_id").getAsString())
                    || !request.param("phone").equals(profile.get("phone").getAsString())) {
                throw new Refusal("手机号或医联体编号不符");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            synchronized (ConsultModule.class) {
                codes.put(user.get("user").getAsString(), code);
            }
            // The code is only printed to the console and kept in memory, where the real service
            // sends it as a text message to the phone; a test reads it back through code(user)
            // before committing a report.
            System.out.println("[stand-in] 会诊验证码 " + profile.get("phone").getAsString() + ": " + code);
            return new JsonObject();
        }));
        s.path("Doctor/FillReport", request -> answer(request, user -> {
            JsonObject c = consultation(s, request.param("id"), user);
            if (c == null) return null;
            synchronized (c) {
                if (c.get("status").getAsInt() != 8) throw new Refusal("该会诊当前不能填写报告");
                String code = code(user.get("user").getAsString());
                if (code == null || !code.equals(request.param("code"))) throw new Refusal("验证码错误");
                synchronized (ConsultModule.class) {
                    codes.remove(user.get("user").getAsString());
                }
                JsonObject profile = user.getAsJsonObject("profile");
                JsonObject report = new JsonObject();
                report.addProperty("de_id", profile.get("doctorId").getAsInt());
                report.addProperty("name", profile.get("userName").getAsString());
                report.addProperty("hospital", profile.get("unitName").getAsString());
                report.addProperty("cr_report", request.param("report"));
                String file = "";
                for (Map.Entry<String, byte[]> part : request.files.entrySet()) {
                    file = s.keepFile(request, request.fileNames.get(part.getKey()), part.getValue());
                }
                report.addProperty("cr_report_file", file);
                report.addProperty("cr_reporttime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                c.getAsJsonObject("report").getAsJsonArray("consult_report").add(report);
                c.addProperty("status", 9);
            }
            return new JsonObject();
        }));
    }

    /** A refused request: return_code 1 with this message. */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    interface Work {
        JsonObject run(JsonObject user);
    }

    /** Checks the token, runs the work and wraps its return_params (null: no such consultation). */
    private static Map<String, Object> answer(Request request, Work work) {
        Map<String, Object> answer = new HashMap<>();
        JsonObject user = MainModule.user(request);
        if (user == null) {
            answer.put("return_code", 401);
            answer.put("return_msg", "登录已过期");
            return answer;
        }
        try {
            JsonObject params = work.run(user);
            if (params == null) throw new Refusal("会诊不存在");
            answer.put("return_code", 0);
            answer.put("return_msg", "操作成功");
            answer.put("return_params", params);
        } catch (Refusal refusal) {
            answer.put("return_code", 1);
            answer.put("return_msg", refusal.getMessage());
        }
        return answer;
    }

    /** One page (page_no, page_size) of the list, with page_count and total_count. */
    private static JsonObject page(Request request, JsonArray all) {
        int size = Math.max(request.intParam("page_size", 10), 1);
        int no = Math.max(request.intParam("page_no", 1), 1);
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(no * size, all.size()); i++) list.add(all.get(i));
        JsonObject params = new JsonObject();
        params.addProperty("ret_code", 0);
        params.addProperty("page_count", (all.size() + size - 1) / size);
        params.addProperty("total_count", all.size());
        params.add("list", list);
        return params;
    }

    private static boolean expert(JsonObject c, JsonObject user) {
        int doctorId = user.getAsJsonObject("profile").get("doctorId").getAsInt();
        for (JsonElement d : c.getAsJsonArray("doctor")) {
            if (d.getAsJsonObject().get("de_id").getAsInt() == doctorId) return true;
        }
        return false;
    }

    private static JsonObject consultation(StandIn s, String id, JsonObject user) {
        for (JsonElement e : s.data.getAsJsonArray("consultations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ac_id").getAsString().equals(id) && expert(c, user)) return c;
        }
        return null;
    }

    /** The consultation as the app reads it: with its patient, applying hospital, status text and file URLs. */
    private static JsonObject shown(StandIn s, Request request, JsonObject c) {
        JsonObject shown = c.deepCopy();
        JsonObject patient = RecordModule.patient(s, c.get("ucmed_clinic_id").getAsString());
        shown.addProperty("s_name", patient.get("name").getAsString());
        shown.addProperty("s_sex", patient.get("sex").getAsString());
        shown.addProperty("s_age", patient.get("age").getAsString());
        for (JsonElement h : s.data.getAsJsonArray("hospitals")) {
            if (h.getAsJsonObject().get("id").getAsInt() == c.get("a_hid").getAsInt()) {
                shown.addProperty("a_AllHosName", h.getAsJsonObject().get("name").getAsString());
                shown.addProperty("a_ShortHosName", h.getAsJsonObject().get("short").getAsString());
            }
        }
        shown.addProperty("status_text", STATUS.get(c.get("status").getAsInt()));
        JsonObject report = shown.getAsJsonObject("report");
        report.add("consult_report", RecordModule.urls(request, report.getAsJsonArray("consult_report"), "cr_report_file"));
        return shown;
    }
}
