// Part of the stand-in for the hospital servers (see StandIn): patient records (病历).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Patient/Get…: one kind of record entry of a clinic visit (query data {"ucmed_clinic_id":…} and
 * token), answered as return_code / return_data {ret_code, ret_info, ret_data {list}}; and
 * Doctor/GetConsultResources: the attachments of a consultation (id) as return_params.attlist.
 * Patients and their entries are under "patients" in data.json; a file is kept there as a path and
 * answered as a URL of this server.
 */
class RecordModule {

    static void register(final StandIn s) {
        record(s, "Patient/GetProgressNote", "progress");
        record(s, "Patient/GetDoctorOrder", "advice");
        record(s, "Patient/GetLabReport", "examine");
        record(s, "Patient/GetExamReport", "inspection", "pacs_url");
        record(s, "Patient/GetOperationRecord", "surgery");
        s.path("Doctor/GetConsultResources", request -> {
            Map<String, Object> answer = new HashMap<>();
            if (MainModule.user(request) == null) {
                answer.put("return_code", 401);
                answer.put("return_msg", "登录已过期");
                return answer;
            }
            JsonObject params = new JsonObject();
            params.addProperty("ret_code", 0);
            params.add("attlist", entries(s, request, "attachments", "ac_id", request.param("id"), "rawurl", "thumburl"));
            answer.put("return_code", 0);
            answer.put("return_msg", "成功");
            answer.put("return_params", params);
            return answer;
        });
    }

    private static void record(final StandIn s, String path, final String key, final String... urlFields) {
        s.path(path, request -> {
            Map<String, Object> answer = new HashMap<>();
            JsonObject returnData = new JsonObject();
            answer.put("return_data", returnData);
            if (MainModule.user(request) == null) {
                answer.put("return_code", 401);
                returnData.addProperty("ret_code", 1);
                returnData.addProperty("ret_info", "登录已过期");
                return answer;
            }
            answer.put("return_code", 0);
            JsonObject patient = patient(s, clinicId(request));
            if (patient == null) {
                returnData.addProperty("ret_code", 1);
                returnData.addProperty("ret_info", "未找到该就诊记录");
                return answer;
            }
            JsonObject retData = new JsonObject();
            retData.add("list", urls(request, patient.getAsJsonArray(key), urlFields));
            returnData.addProperty("ret_code", 0);
            returnData.addProperty("ret_info", "成功");
            returnData.add("ret_data", retData);
            return answer;
        });
    }

    private static String clinicId(Request request) {
        try {
            JsonElement id = new JsonParser().parse(request.param("data")).getAsJsonObject().get("ucmed_clinic_id");
            return id == null || id.isJsonNull() ? "" : id.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    static JsonObject patient(StandIn s, String clinicId) {
        for (JsonElement e : s.data.getAsJsonArray("patients")) {
            if (e.getAsJsonObject().get("ucmed_clinic_id").getAsString().equals(clinicId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The entries under key, of every patient, whose field is value; their files as URLs. */
    static JsonArray entries(StandIn s, Request request, String key, String field, String value, String... urlFields) {
        JsonArray found = new JsonArray();
        for (JsonElement p : s.data.getAsJsonArray("patients")) {
            for (JsonElement e : p.getAsJsonObject().getAsJsonArray(key)) {
                if (e.getAsJsonObject().get(field).getAsString().equals(value)) found.add(e);
            }
        }
        return urls(request, found, urlFields);
    }

    /** Copies of the entries with each of the fields, a path of this server, as its URL. */
    static JsonArray urls(Request request, JsonArray entries, String... fields) {
        JsonArray copy = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            for (String field : fields) {
                String path = entry.get(field).getAsString();
                if (!path.isEmpty() && !path.startsWith("http")) entry.addProperty(field, request.base + path);
            }
            copy.add(entry);
        }
        return copy;
    }
}
