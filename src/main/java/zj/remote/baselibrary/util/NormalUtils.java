/*
 * Provides a per-View click throttle and a lowercase hex MD5 digest of a string's UTF-8 bytes.
 */
package zj.remote.baselibrary.util;

import android.os.SystemClock;
import android.view.View;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 常用方法
 */
public class NormalUtils {

    /**
     * WeakHashMap lets a View be collected once nothing else holds it, dropping its stored
     * timestamp with it.
     */
    private static final Map<View, Long> lastClicks = new WeakHashMap<>();

    /* 防止重复点击：距上次点击不足 ms 毫秒时返回 true */
    public static boolean avoidManyClicks(View view, long ms) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(view);
        // A blocked click does not update the timestamp: with ms 500, clicks at 0, 300 and 600 ms
        // pass, block, pass.
        if (last != null && now - last < ms) return true;
        lastClicks.put(view, now);
        return false;
    }

    /* 32 位小写 MD5 */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // Signum 1 makes BigInteger treat the digest as positive, and %032x pads back any
            // leading zeros that the number would drop.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
