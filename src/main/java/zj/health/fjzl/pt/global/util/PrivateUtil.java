/*
 * Maps M or 男 to 男 and F or 女 to 女, returning null for any other text; a null argument throws,
 * since equals is called on it.
 */
package zj.health.fjzl.pt.global.util;

/**
 * 私有的方法
 */

public class PrivateUtil {
    /**
     * @param original 原来的性别（M/F 或 男/女）
     * @return 对应的中文性别，无法识别时为null
     */
    public static String toChineseSex(String original) {
        String result = null;
        if (original.equals("M") || original.equals("男")) {
            result = "男";
        } else if (original.equals("F") || original.equals("女")) {
            result = "女";
        }
        return result;
    }
}
