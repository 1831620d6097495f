// Part of the stand-in for the hospital servers (see StandIn): imaging (放射) on api/exec/1.htm.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * api.pacs.get.file: the files of an imaging case (case_id, type), answered as r / ret_code /
 * ret_info and list [{file_path}]. The files are patients' "pacs_files" in data.json.
 * api.pacs.file.upload: keeps the file_count uploaded files and answers their URLs the same way.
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
                file.addProperty("file_path", s.keepFile(request, request.fileNames.get(part.getKey()), part.getValue()));
                list.add(file);
            }
            answer.put("ret_code", 0);
            answer.put("ret_info", "上传成功");
            answer.put("list", list);
            return answer;
        });
    }
}
