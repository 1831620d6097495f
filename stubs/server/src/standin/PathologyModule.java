// Part of the stand-in for the hospital servers (see StandIn): pathology (病理) on api/exec/1.htm.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * The slide lists, answered as r / ret_code / ret_info and list_slide [{thumbnail_url, slide_url,
 * apply_time}]: api.pt.slide.list all slides of a clinic visit (ucmed_clinic_id), api.bl.top.slide.list
 * those of a pathology case (case_id). The slides are patients' "slides" in data.json.
 */
class PathologyModule {

    static void register(final StandIn s) {
        s.tx("api.pt.slide.list", request -> {
            JsonElement patient = RecordModule.patient(s, request.param("ucmed_clinic_id"));
            return slides(request, patient == null ? new JsonArray()
                    : patient.getAsJsonObject().getAsJsonArray("slides"));
        });
        s.tx("api.bl.top.slide.list", request -> slides(request,
                RecordModule.entries(s, request, "slides", "case_id", request.param("case_id"))));
    }

    private static Map<String, Object> slides(Request request, JsonArray slides) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("r", 200);
        answer.put("ret_code", 0);
        answer.put("ret_info", "成功");
        answer.put("list_slide", RecordModule.urls(request, slides, "thumbnail_url", "slide_url"));
        return answer;
    }
}
