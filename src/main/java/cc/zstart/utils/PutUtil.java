/*
 * Conditional map puts that do nothing when the map is null, the key is null or empty, or the
 * value fails the method's test. In that case any existing entry is left unchanged.
 */
package cc.zstart.utils;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PutUtil {
    /**
     * 不为null则填充到map中
     */
    public static void putNotNull(Map<String, Object> map, String key, Object value) {
        if (map != null && StringUtils.isNotEmpty(key) && value != null) {
            map.put(key, value);
        }
    }

    /**
     * 不为空字符串则填充到map中
     */
    public static void putNotEmpty(Map<String, Object> map, String key, String value) {
        if (map != null && StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value)) {
            map.put(key, value);
        }
    }

    /**
     * 不为空白字符串则填充到map中
     */
    public static void putNotBlank(Map<String, Object> map, String key, String value) {
        // A whitespace-only value such as " " is skipped here, although putNotEmpty would store
        // it.
        if (map != null && StringUtils.isNotEmpty(key) && StringUtils.isNotBlank(value)) {
            map.put(key, value);
        }
    }
}
