// Part of the stand-in for the hospital servers (see StandIn): pathology (病理) on api/exec/1.htm.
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
 * The slide lists, answered as r / ret_code / ret_info and list_slide [{thumbnail_url, slide_url,
 * apply_time}]: api.pt.slide.list all slides of a clinic visit (ucmed_clinic_id), api.bl.top.slide.list
 * those of a pathology case (case_id). The slides are patients' "slides" in data.json.
 * The cases, data.json "pathology_cases": api.bl.top.case.list (token; the cases sent to the user's
 * hospital, filtered by the sending hospital_id and case_status, "0" standing for all, and paged),
 * api.bl.top.case.detail, api.bl.top.case.agree (2 未审批 to 3 待诊断), api.bl.top.case.refuse (2 to
 * 4 已退回, keeping reason_refuse), api.bl.top.get.code (a fresh code for the case and doctor_id,
 * printed on the console), api.bl.add.file (keeps the parts, answers their file_id),
 * api.bl.top.case.report.commit (checks the code msg, or user_name and pass_word, keeps the report
 * and any grades, 3 to 5 已诊断) and api.bl.top.case.report.detail.
 */
public class PathologyModule {

    /** The last code made for "case_id/doctor_id". */
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();

    static void register(final StandIn s) {
        s.tx("api.pt.slide.list", request -> {
            JsonElement patient = RecordModule.patient(s, request.param("ucmed_clinic_id"));
            return slides(request, patient == null ? new JsonArray()
                    : patient.getAsJsonObject().getAsJsonArray("slides"));
        });
        s.tx("api.bl.top.slide.list", request -> slides(request,
                RecordModule.entries(s, request, "slides", "case_id", request.param("case_id"))));
        s.tx("api.bl.top.case.list", request -> SonicModule.caseList(s, request, "pathology_cases", "time"));
        s.tx("api.bl.top.case.detail", request -> {
            JsonObject c = find(s, request);
            if (c == null) return SonicModule.answer(1, "病例不存在");
            Map<String, Object> answer = SonicModule.answer(0, "成功");
            for (String key : new String[]{"ucmed_clinic_id", "reason_refuse", "is_estimate", "slide_estimate",
                    "diagnosis_estimate", "comments", "patient", "illness"}) {
                if (c.has(key)) answer.put(key, c.get(key));
            }
            JsonObject apply = c.getAsJsonObject("apply").deepCopy();
            apply.addProperty("hospital_name", SonicModule.hospitalName(s, c.get("hospital_id").getAsInt()));
            answer.put("apply", apply);
            return answer;
        });
        s.tx("api.bl.top.case.agree", request -> decide(s, request, 2, 3));
        s.tx("api.bl.top.case.refuse", request -> {
            if (request.param("reason_refuse").isEmpty()) return SonicModule.answer(1, "请填写退回理由");
            Map<String, Object> answer = decide(s, request, 2, 4);
            if (answer.get("ret_code").equals(0)) find(s, request).addProperty("reason_refuse", request.param("reason_refuse"));
            return answer;
        });
        s.tx("api.bl.top.get.code", request -> {
            if (find(s, request) == null) return SonicModule.answer(1, "病例不存在");
            String code = String.format("%06d", random.nextInt(1000000));
            synchronized (codes) {
                codes.put(request.param("case_id") + "/" + request.param("doctor_id"), code);
            }
            System.out.println("病理验证码 case " + request.param("case_id") + " doctor " + request.param("doctor_id") + ": " + code);
            return SonicModule.answer(0, "验证码已发送");
        });
        s.tx("api.bl.add.file", request -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                String url = s.keepFile(request, request.fileNames.get(file.getKey()), file.getValue());
                JsonObject entry = new JsonObject();
                entry.addProperty("file_id", url.substring(url.lastIndexOf('/') + 1));
                list.add(entry);
            }
            if (list.size() == 0) return SonicModule.answer(1, "没有文件");
            Map<String, Object> answer = SonicModule.answer(0, "上传成功");
            answer.put("list", list);
            return answer;
        });
        s.tx("api.bl.top.case.report.commit", request -> {
            JsonObject c = find(s, request);
            if (c == null) return SonicModule.answer(1, "病例不存在");
            if (c.get("case_status").getAsInt() != 3) return SonicModule.answer(1, "该病例不是待诊断状态");
            String key = request.param("case_id") + "/" + request.param("doctor_id");
            if (!request.param("msg").isEmpty()) {
                synchronized (codes) {
                    if (!request.param("msg").equals(codes.get(key))) return SonicModule.answer(1, "验证码错误");
                    codes.remove(key);
                }
            } else {
                JsonObject user = MainModule.find(s, request.param("user_name"));
                if (user == null || !user.getAsJsonObject("profile").get("doctorId").getAsString().equals(request.param("doctor_id"))
                        || !user.get("pwd_md5").getAsString().equals(MainModule.md5(request.param("pass_word"))))
                    return SonicModule.answer(1, "密码错误");
            }
            JsonObject report = new JsonObject();
            report.addProperty("diagnosis", request.param("diagnosis"));
            report.addProperty("gennerally_see", request.param("gennerally_see"));
            report.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            report.addProperty("file_id", request.param("file_id"));
            c.add("report", report);
            for (String grade : new String[]{"slide_estimate", "diagnosis_estimate", "comments"}) {
                if (request.params.has(grade)) c.addProperty(grade, request.param(grade));
            }
            c.addProperty("case_status", 5);
            return SonicModule.answer(0, "提交成功");
        });
        s.tx("api.bl.top.case.report.detail", request -> {
            JsonObject c = find(s, request);
            if (c == null || !c.has("report")) return SonicModule.answer(1, "报告不存在");
            Map<String, Object> answer = SonicModule.answer(0, "成功");
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("report").entrySet()) answer.put(e.getKey(), e.getValue());
            return answer;
        });
    }

    /** The code last made for the case and doctor (tests read what the console shows). */
    public static String code(String caseId, String doctorId) {
        synchronized (codes) {
            return codes.get(caseId + "/" + doctorId);
        }
    }

    private static JsonObject find(StandIn s, Request request) {
        for (JsonElement e : s.data.getAsJsonArray("pathology_cases")) {
            if (e.getAsJsonObject().get("case_id").getAsString().equals(request.param("case_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Moves the case from status from to status to. */
    private static Map<String, Object> decide(StandIn s, Request request, int from, int to) {
        JsonObject c = find(s, request);
        if (c == null) return SonicModule.answer(1, "病例不存在");
        if (c.get("case_status").getAsInt() != from) return SonicModule.answer(1, "该病例已处理");
        c.addProperty("case_status", to);
        return SonicModule.answer(0, "操作成功");
    }

    private static Map<String, Object> slides(Request request, JsonArray slides) {
        Map<String, Object> answer = SonicModule.answer(0, "成功");
        answer.put("list_slide", RecordModule.urls(request, slides, "thumbnail_url", "slide_url"));
        return answer;
    }
}
