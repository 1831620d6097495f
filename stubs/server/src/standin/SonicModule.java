// Part of the stand-in for the hospital servers (see StandIn): ultrasound (B超) cases.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * api.bc.case.list and api.bc.case.detail on api/exec/1.htm, over data.json "sonic_cases". A user
 * sees the cases sent to the hospital of his profile (top_hospital_id); the list filters them by the
 * sending hospital (hospital_id) and by case_status, "0" standing for all, and pages them.
 */
class SonicModule {

    static void register(final StandIn s) {
        s.tx("api.bc.case.list", request -> caseList(s, request, "sonic_cases", "apply_time"));
        s.tx("api.bc.case.detail", request -> {
            for (JsonElement e : s.data.getAsJsonArray("sonic_cases")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("case_id").getAsString().equals(request.param("case_id"))) continue;
                JsonObject apply = c.getAsJsonObject("apply").deepCopy();
                JsonObject doctor = c.getAsJsonObject("doctor").deepCopy();
                doctor.addProperty("hospital", hospitalName(s, c.get("hospital_id").getAsInt()));
                doctor.addProperty("top_hospital", hospitalName(s, c.get("top_hospital_id").getAsInt()));
                Map<String, Object> answer = answer(0, "成功");
                answer.put("apply", apply);
                answer.put("doctor", doctor);
                answer.put("patient", c.get("patient"));
                return answer;
            }
            return answer(1, "病例不存在");
        });
    }

    /**
     * A case list of the cases in data.json under key that were sent to the user's hospital, filtered
     * by the sending hospital (hospital_id) and case_status, "0" standing for all, and paged; its
     * rows carry the apply time under timeKey. list_hospital starts with 全部医院.
     */
    static Map<String, Object> caseList(StandIn s, Request request, String key, String timeKey) {
        JsonObject user = MainModule.user(request);
        if (user == null) return answer(1, "登录已失效");
        int unitId = user.getAsJsonObject("profile").get("unitId").getAsInt();
        String hospitalId = request.param("hospital_id");
        String status = request.param("case_status");
        List<JsonObject> cases = new ArrayList<>();
        List<Integer> sending = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("top_hospital_id").getAsInt() != unitId) continue;
            if (!sending.contains(c.get("hospital_id").getAsInt())) sending.add(c.get("hospital_id").getAsInt());
            if (!hospitalId.equals("0") && !c.get("hospital_id").getAsString().equals(hospitalId)) continue;
            if (!status.equals("0") && !c.get("case_status").getAsString().equals(status)) continue;
            cases.add(c);
        }
        int size = request.intParam("page_size", 10);
        int page = request.intParam("page_no", 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < cases.size() && i < page * size; i++) {
            JsonObject c = cases.get(i);
            JsonObject row = new JsonObject();
            row.add("case_id", c.get("case_id"));
            row.add("case_status", c.get("case_status"));
            row.add("name", c.getAsJsonObject("patient").get("name"));
            row.addProperty("hospital_name", hospitalName(s, c.get("hospital_id").getAsInt()));
            row.add(timeKey, c.getAsJsonObject("apply").get("apply_time"));
            list.add(row);
        }
        // 医院筛选：全部医院在前，其后是送来病例的医院
        JsonArray hospitals = new JsonArray();
        hospitals.add(hospital(0, "全部医院"));
        for (int id : sending) hospitals.add(hospital(id, hospitalName(s, id)));
        Map<String, Object> answer = answer(0, "成功");
        answer.put("page_count", (cases.size() + size - 1) / size);
        answer.put("list_hospital", hospitals);
        answer.put("list_case", list);
        return answer;
    }

    static Map<String, Object> answer(int retCode, String retInfo) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("r", 200);
        answer.put("ret_code", retCode);
        answer.put("ret_info", retInfo);
        return answer;
    }

    static JsonObject hospital(int id, String name) {
        JsonObject h = new JsonObject();
        h.addProperty("hospital_id", id);
        h.addProperty("hospital_name", name);
        return h;
    }

    static String hospitalName(StandIn s, int id) {
        for (JsonElement e : s.data.getAsJsonArray("hospitals")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }
}
