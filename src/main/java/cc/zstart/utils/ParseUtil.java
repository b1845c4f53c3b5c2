/*
 * Lenient parsers that return a default instead of throwing, with null as the default in the
 * one-argument forms. Null, malformed or out-of-range input all take the default. The array
 * parsers split on a separator, parse each piece with the single-value parser and keep only the
 * pieces that parse. formatDate delegates to DateFormatUtils.
 */
package cc.zstart.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class ParseUtil {

    public static Double parseDouble(String str, Double def) {
        Double r = def;
        try {
            // Double.parseDouble trims surrounding whitespace, so " 1.5 " parses, but "1.5x" falls
            // back to def.
            r = Double.parseDouble(str);
        } catch (Exception e) {
            r = def;
        }
        return r;
    }

    public static Double parseDouble(String str) {
        return parseDouble(str, null);
    }

    public static Long parseLong(String str, Long def) {
        Long r = def;
        try {
            // Long.parseLong accepts no whitespace or decimal point, so " 5" and "5.0" both give
            // def.
            r = Long.parseLong(str);
        } catch (Exception e) {
            r = def;
        }
        return r;
    }

    public static Long parseLong(String str) {
        return parseLong(str, null);
    }

    public static Integer parseInteger(String str, Integer def) {
        Integer r = def;
        try {
            r = Integer.parseInt(str);
        } catch (Exception e) {
            r = def;
        }
        return r;
    }

    public static Integer parseInteger(String str) {
        return parseInteger(str, null);
    }

    public static Date parseDate(String str, String format, Date def) {
        Date r = def;
        try {
            // A new SimpleDateFormat is built on each call. Its parse may stop before the end of
            // str, so trailing text after a matching date is ignored.
            r = new SimpleDateFormat(format).parse(str);
        } catch (Exception e) {
            r = def;
        }
        return r;
    }

    public static Date parseDate(String str, String format) {
        return parseDate(str, format, null);
    }


    public static Long[] parseLongArr(String str, String separator) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        if (StringUtils.isEmpty(separator)) {
            separator = ",";
        }
        // String.split treats separator as a regular expression and drops trailing empty pieces.
        // Unparsable pieces are skipped, so "1,a,3" gives [1, 3].
        String[] arrs = str.split(separator);
        if (arrs != null && arrs.length > 0) {
            List<Long> list = new ArrayList<>();
            for (String s : arrs) {
                Long l = ParseUtil.parseLong(s);
                if (l != null) {
                    list.add(l);
                }
            }
            // When no piece parses, this returns an empty array, whereas parseIntegerArr returns
            // null.
            return list.toArray(new Long[list.size()]);
        } else {
            return null;
        }
    }

    public static Long[] parseLongArr(String str) {
        return parseLongArr(str, ",");
    }


    public static Integer[] parseIntegerArr(String str, String separator) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        if (StringUtils.isEmpty(separator)) {
            separator = ",";
        }
        String[] arrs = str.split(separator);
        if (arrs != null && arrs.length > 0) {
            List<Integer> list = new ArrayList<>();
            for (String s : arrs) {
                Integer l = ParseUtil.parseInteger(s);
                if (l != null) {
                    list.add(l);
                }
            }
            // Returns null when no piece parses, as with "a,b".
            if (list.size() > 0) {
                return list.toArray(new Integer[list.size()]);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static Integer[] parseIntegerArr(String str) {
        return parseIntegerArr(str, ",");
    }

    public static String formatDate(Date date, String format) {
        return DateFormatUtils.format(date, format);
    }

}
