/*
 * Converts strings to and from Base64 of their UTF-8 bytes without line breaks, mapping null or
 * empty input to an empty string in both directions.
 */
package zj.remote.baselibrary.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 本地存储值的编码：encode 编码，decode 还原
 */
public class Base64Util {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String value) {
        if (value == null || value.isEmpty()) return "";
        return Base64.encodeToString(value.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        if (value == null || value.isEmpty()) return "";
        return new String(Base64.decode(value, Base64.NO_WRAP), UTF_8);
    }
}
