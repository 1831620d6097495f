// Part of the stand-in for the hospital servers (see StandIn): imaging (放射) on api/exec/1.htm.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * api.pacs.get.file: the files of an imaging case (case_id, type), answered as r / ret_code /
 * ret_info and list [{file_path}]. The files are patients' "pacs_files" in data.json.
 */
class ImageModule {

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
    }
}
