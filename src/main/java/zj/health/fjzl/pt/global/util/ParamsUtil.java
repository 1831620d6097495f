/*
 * Builds JSON request bodies as text by string concatenation: fixed TX, T and V fields, plus map
 * entries either at top level or nested under params. Only map keys and values pass through
 * escape; TX, T and V are written between quotes as given.
 */
package zj.health.fjzl.pt.global.util;

import java.util.Map;

public class ParamsUtil {
    /**
     * @return 获取普通访问参数
     */
    public static String getNormalParams(String TX, String T, String V, Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\n" +
                "    \"TX\": " + "\"" + TX + "\"" + ",\n" +
                "    \"T\": " + "\"" + T + "\"" + ",\n" +
                "    \"V\": " + "\"" + V + "\"" + ",\n");
        // Each entry ends with a comma, and the last one is cut off below; with an empty map
        // nothing is appended or removed.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append("\"" + escape(entry.getKey()) + "\": " + "\"" + escape(entry.getValue()) + "\",");
        }
        if (!map.isEmpty()) sb.deleteCharAt(sb.length() - 1);
        sb.append("\n" + "}");
        return sb.toString();
    }

    public static String getParams(String TX, String T, String V, Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\n" +
                "    \"TX\": " + "\"" + TX + "\"" + ",\n" +
                "    \"T\": " + "\"" + T + "\"" + ",\n" +
                "    \"V\": " + "\"" + V + "\"" + ",\n" +
                "    \"params\": " + "{");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append("\"" + escape(entry.getKey()) + "\": " + "\"" + escape(entry.getValue()) + "\",");
        }
        if (!map.isEmpty()) sb.deleteCharAt(sb.length() - 1);
        sb.append("\n    }\n" + "}");
        return sb.toString();
    }

    /**
     * Writes only the params object; for example a map {a=1} gives {"params":{"a": "1"} followed
     * by a newline and the two closing braces.
     */
    public static String getParams(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"params\":" + "{");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append("\"" + escape(entry.getKey()) + "\": " + "\"" + escape(entry.getValue()) + "\",");
        }
        if (!map.isEmpty()) sb.deleteCharAt(sb.length() - 1);
        sb.append("\n    }\n" + "}");
        return sb.toString();
    }

    // 转义JSON字符串中的反斜杠、引号和换行、制表符
    private static String escape(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the ones added next for quotes, newlines, returns and
        // tabs are not doubled again; for example a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
    }
}
