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
 * Home/UserModifyPwd: compares the digest Oldpwd with the stored one and keeps Newpwd in its place.
 * The users' photos (profile photoPath, files/...) are served as generated PNGs.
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
        s.path("Home/UserModifyPwd", request -> {
            Map<String, Object> answer = new HashMap<>();
            JsonObject user = user(request);
            if (user == null) {
                answer.put("ret_code", 2);
                answer.put("ret_info", "登录已过期");
            } else if (!user.get("pwd_md5").getAsString().equals(request.param("Oldpwd"))) {
                answer.put("ret_code", 1);
                answer.put("ret_info", "原密码错误");
            } else {
                user.addProperty("pwd_md5", request.param("Newpwd"));
                answer.put("ret_code", 0);
                answer.put("ret_info", "修改成功");
            }
            return answer;
        });
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            String photo = e.getAsJsonObject().getAsJsonObject("profile").get("photoPath").getAsString();
            s.files.put(photo.substring("files/".length()), NewsModule.png(0x42BC35));
        }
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
