// Part of the stand-in for the hospital servers (see StandIn): login and the users.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Home/UserLogin: checks the user and the MD5 digest of the typed password against the data and
 * hands out a token. Other modules find the user of a token through user(request).
 */
class MainModule {

    static final Map<String, JsonObject> tokens = new HashMap<>();

    static void register(final StandIn s) {
        s.path("Home/UserLogin", request -> {
            Map<String, Object> answer = new HashMap<>();
            JsonObject user = find(s, request.param("user"));
            if (user == null || !user.get("pwd_md5").getAsString().equals(md5(request.param("pwd")))) {
                answer.put("ret_code", 1);
                answer.put("ret_info", "用户名或密码错误");
                return answer;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (tokens) {
                tokens.put(token, user);
            }
            JsonObject profile = user.getAsJsonObject("profile").deepCopy();
            profile.addProperty("token", token);
            answer.put("ret_code", 0);
            answer.put("ret_info", "登录成功");
            answer.put("ret_data", profile);
            return answer;
        });
    }

    static JsonObject find(StandIn s, String name) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("user").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user that the request's token belongs to, or null for an unknown token. */
    static JsonObject user(Request request) {
        synchronized (tokens) {
            return tokens.get(request.param("token"));
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
