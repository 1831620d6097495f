// Part of the stand-in for the hospital servers (see StandIn): the news of the home page.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * hnsxzptcms/api/exe.htm by TX: the carousel and the news list of a channel (the list paged by
 * page_no and page_size) and one item's detail, from data.json "news". The pictures are served
 * here too, at hnsxzptcms/upload/news.png.
 */
class NewsModule {

    static void register(final StandIn s) {
        s.tx("api.get.news.carousel", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject news : channel(s, request.param("channel_id"))) {
                Map<String, Object> item = new HashMap<>();
                item.put("id", news.get("id").getAsInt());
                item.put("title", news.get("title").getAsString());
                item.put("img", img(request));
                list.add(item);
            }
            Map<String, Object> answer = ok();
            answer.put("list", list);
            return answer;
        });
        s.tx("api.get.news.list", request -> {
            List<JsonObject> all = channel(s, request.param("channel_id"));
            int size = Math.max(1, request.intParam("page_size", 10));
            int page = Math.max(1, request.intParam("page_no", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject news : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
                Map<String, Object> item = new HashMap<>();
                item.put("id", news.get("id").getAsInt());
                item.put("title", news.get("title").getAsString());
                item.put("des", news.get("des").getAsString());
                item.put("img", img(request));
                list.add(item);
            }
            Map<String, Object> answer = ok();
            answer.put("list", list);
            return answer;
        });
        s.tx("api.get.news.detail", request -> {
            for (JsonElement e : s.data.getAsJsonArray("news")) {
                JsonObject news = e.getAsJsonObject();
                if (news.get("id").getAsString().equals(request.param("id"))) {
                    Map<String, Object> model = new HashMap<>();
                    model.put("title", news.get("title").getAsString());
                    model.put("time", news.get("time").getAsString());
                    model.put("text", news.get("text").getAsString());
                    Map<String, Object> answer = ok();
                    answer.put("model", model);
                    return answer;
                }
            }
            Map<String, Object> answer = new HashMap<>();
            answer.put("ret_code", 1);
            answer.put("ret_info", "新闻不存在");
            return answer;
        });
        s.path("hnsxzptcms/upload/news.png", request -> png(0x1C97FC));
    }

    private static List<JsonObject> channel(StandIn s, String channelId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("news")) {
            if (e.getAsJsonObject().get("channel_id").getAsString().equals(channelId)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String img(Request request) {
        return request.base + "hnsxzptcms/upload/news.png";
    }

    private static Map<String, Object> ok() {
        Map<String, Object> answer = new HashMap<>();
        answer.put("ret_code", 0);
        answer.put("ret_info", "成功");
        return answer;
    }

    /** A small PNG of one colour. */
    static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
