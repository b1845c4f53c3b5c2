/*
 * Null-tolerant string membership tests over arrays and lists, plus two ways to cut a string into
 * pieces. splitByChinese cuts by a weighted display width; splitByLen cuts by a fixed char count.
 */
package cc.zstart.utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    /**
     * A null array matches only a null a. StringUtils.equals treats two nulls as equal, so a null
     * a also matches a null element.
     */
    public static boolean strInArr(String a, String[] arr) {
        if (arr == null) {
            return a == null;
        }
        for (String o : arr) {
            if (StringUtils.equals(a, o)) {
                return true;
            }
        }
        return false;
    }

    public static boolean strInList(String a, List<String> list) {
        if (list == null) {
            return a == null;
        }
        for (String o : list) {
            if (StringUtils.equals(a, o)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chars above 255 count as width 1 and others as 0.5. With len 2, "ab中文" gives ["ab中", "文"]: a
     * and b reach 1.0, 中 reaches exactly 2, and 文 would exceed 2, so it starts a new piece.
     */
    public static List<String> splitByChinese(String str, int len) {
        if (str == null) {
            return null;
        }
        if (str.length() <= len) {
            return ListUtil.listStr(str);
        }
        List<String> list = new ArrayList<>();
        String line = "";
        float lineLen = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // characters beyond Latin-1 count as full width, others as half width
            float currentLen = c > 255 ? 1 : 0.5f;
            if (lineLen + currentLen > len) {
                list.add(line);
                line = "";
                lineLen = 0;
            }
            lineLen += currentLen;
            line += c;
        }
        // A last piece made only of whitespace is dropped, for example spaces that spilled past
        // the previous piece.
        if (StringUtils.isNotBlank(line)) {
            list.add(line);
        }
        return list;
    }

    /**
     * Each piece has len chars and the last may be shorter; an empty string gives an empty list.
     * len must be positive for idx to advance.
     */
    public static List<String> splitByLen(String str, int len) {
        if (str == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        int idx = 0;
        while (idx < str.length()) {
            int end = Math.min(idx + len, str.length());
            list.add(str.substring(idx, end));
            idx = end;
        }
        return list;
    }
}
