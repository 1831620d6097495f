/*
 * Checks whole strings against a mobile-number pattern and an 18-character ID pattern; null input
 * always yields false.
 */
package zj.remote.baselibrary.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /* 手机号：1 开头的 11 位数字 */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /* 18 位身份证号：地区码、出生年月日、顺序码、校验位 */
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";

    /**
     * Pattern.matches needs the entire input to match: "13812345678" passes, while "12812345678"
     * fails on its second digit.
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return input != null && Pattern.matches(REGEX_ID_CARD18, input);
    }
}
