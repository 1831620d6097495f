// Part of the stand-in for the hospital servers (see StandIn): imaging (放射) on api/exec/1.htm.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Imaging cases, data.json "image_cases", answered as r / ret_code / ret_info:
 * api.pacs.top.case.list (token; hospital_id and case_status, "0" for all; page_no, page_size) the
 * cases sent to the user's hospital; api.pacs.top.case.detail, .agree (2 → 3), .refuse (2 → 4 with
 * reason), .report.detail (case_id); api.pacs.top.get.code (case_id, doctor_id) a fresh code,
 * printed; api.pacs.top.case.report.commit checks it (3 → 5, report kept with the uploaded file that
 * file_id names); api.pacs.file.upload keeps the file_count uploaded files and answers their URLs and
 * ids; api.pacs.get.file the files of a case
 * (case_id, type), which are patients' "pacs_files".
 */
public class ImageModule {

    /** 验证码，键为 case_id/doctor_id */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** 上传的文件（file_name、real_path），键为 file_id */
    private static final Map<String, JsonObject> uploads = new ConcurrentHashMap<>();

    /** The last code printed for the case and doctor (for tests: it stands in for the text message). */
    public static String code(String caseId, String doctorId) {
        return codes.get(caseId + "/" + doctorId);
    }

    static void register(final StandIn s) {
        s.tx("api.pacs.get.file", request -> {
            Map<String, Object> answer = new HashMap<>();
            answer.put("r", 200);
            answer.put("ret_code", 0);
            answer.put("ret_info", "成功");
            JsonArray list = new JsonArray();
            for (JsonElement e : RecordModule.entries(s, request, "pacs_files", "case_id", request.param("case_id"), "file_path")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(request.param("type"))) list.add(e);
            }
            answer.put("list", list);
            return answer;
        });
        s.tx("api.pacs.top.case.list", request -> SonicModule.caseList(s, request, "image_cases", "apply_time"));
        s.tx("api.pacs.top.case.detail", request -> {
            JsonObject c = find(s, request.param("case_id"));
            if (c == null) return SonicModule.answer(1, "病例不存在");
            JsonObject apply = c.getAsJsonObject("apply").deepCopy();
            apply.addProperty("hospital_name", SonicModule.hospitalName(s, c.get("hospital_id").getAsInt()));
            Map<String, Object> answer = SonicModule.answer(0, "成功");
            answer.put("reason_refuse", c.get("reason_refuse"));
            answer.put("ucmed_clinic_id", c.get("ucmed_clinic_id"));
            answer.put("patient", c.get("patient"));
            answer.put("apply", apply);
            return answer;
        });
        s.tx("api.pacs.top.case.agree", request -> decide(s, request, 3, ""));
        s.tx("api.pacs.top.case.refuse", request -> decide(s, request, 4, request.param("reason")));
        s.tx("api.pacs.top.case.report.detail", request -> {
            JsonObject c = find(s, request.param("case_id"));
            if (c == null || !c.has("report")) return SonicModule.answer(1, "暂无报告");
            JsonObject report = c.getAsJsonObject("report");
            Map<String, Object> answer = SonicModule.answer(0, "成功");
            answer.put("diagnosis", report.get("diagnosis"));
            answer.put("gennerally_see", report.get("gennerally_see"));
            answer.put("diagnosis_time", report.get("diagnosis_time"));
            answer.put("list", RecordModule.urls(request, report.getAsJsonArray("files"), "real_path"));
            return answer;
        });
        s.tx("api.pacs.top.get.code", request -> {
            if (find(s, request.param("case_id")) == null) return SonicModule.answer(1, "病例不存在");
            String code = String.format("%06d", new Random().nextInt(1000000));
            codes.put(request.param("case_id") + "/" + request.param("doctor_id"), code);
            System.out.println("放射验证码 case " + request.param("case_id") + " doctor " + request.param("doctor_id") + ": " + code);
            return SonicModule.answer(0, "验证码已发送");
        });
        s.tx("api.pacs.file.upload", request -> {
            Map<String, Object> answer = new HashMap<>();
            answer.put("r", 200);
            if (request.files.size() != request.intParam("file_count", -1)) {
                answer.put("ret_code", 1);
                answer.put("ret_info", "文件数量不符");
                return answer;
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, byte[]> part : request.files.entrySet()) {
                JsonObject file = new JsonObject();
                String url = s.keepFile(request, request.fileNames.get(part.getKey()), part.getValue());
                file.addProperty("file_path", url);
                file.addProperty("file_id", url.substring(url.lastIndexOf('/') + 1));
                list.add(file);
                JsonObject kept = new JsonObject();
                kept.addProperty("file_name", request.fileNames.get(part.getKey()));
                kept.addProperty("real_path", url);
                uploads.put(file.get("file_id").getAsString(), kept);
            }
            answer.put("ret_code", 0);
            answer.put("ret_info", "上传成功");
            answer.put("list", list);
            return answer;
        });
        s.tx("api.pacs.top.case.report.commit", request -> {
            JsonObject c = find(s, request.param("case_id"));
            if (c == null || c.get("case_status").getAsInt() != 3) return SonicModule.answer(1, "该病例不在待诊断状态");
            String key = request.param("case_id") + "/" + request.param("doctor_id");
            if (!request.param("msg").equals(codes.get(key))) return SonicModule.answer(1, "验证码错误");
            codes.remove(key);
            JsonObject report = new JsonObject();
            report.addProperty("diagnosis", request.param("diagnosis"));
            report.addProperty("gennerally_see", request.param("gennerally_see"));
            report.addProperty("diagnosis_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            JsonArray files = new JsonArray();
            if (uploads.containsKey(request.param("file_id"))) files.add(uploads.get(request.param("file_id")));
            report.add("files", files);
            c.add("report", report);
            c.addProperty("case_status", 5);
            return SonicModule.answer(0, "提交成功");
        });
    }

    /** 审批未审批（2）的病例：同意到 3，退回到 4 并记下理由 */
    private static Map<String, Object> decide(StandIn s, Request request, int status, String reason) {
        JsonObject c = find(s, request.param("case_id"));
        if (c == null || c.get("case_status").getAsInt() != 2) return SonicModule.answer(1, "该病例不在未审批状态");
        c.addProperty("case_status", status);
        c.addProperty("reason_refuse", reason);
        return SonicModule.answer(0, "操作成功");
    }

    private static JsonObject find(StandIn s, String caseId) {
        for (JsonElement e : s.data.getAsJsonArray("image_cases")) {
            if (e.getAsJsonObject().get("case_id").getAsString().equals(caseId)) return e.getAsJsonObject();
        }
        return null;
    }
}
