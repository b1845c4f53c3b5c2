/*
 * Builds new mutable ArrayLists from varargs or from another list. The typed helpers such as
 * listStr and listInt add the items as given. The listCase family and listCaseList pass each
 * element through BeanUtil.typeCast, so a value that cannot be converted throws RuntimeException.
 * strContain is a null-tolerant string search with optional case folding.
 */
package cc.zstart.utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ListUtil {


    /**
     * The cls argument only fixes the element type T and is not read.
     */
    public static <T> List<T> list(Class<T> cls, T... items) {
        List<T> result = new ArrayList<>();
        CollectionUtils.addAll(result, items);
        return result;
    }

    public static List<String> listStr(String... items) {
        return list(String.class, items);
    }

    public static List<Integer> listInt(Integer... items) {
        return list(Integer.class, items);
    }

    public static List<Long> listLong(Long... items) {
        return list(Long.class, items);
    }

    public static List<Float> listFloat(Float... items) {
        return list(Float.class, items);
    }

    public static List<Double> listDouble(Double... items) {
        return list(Double.class, items);
    }

    /**
     * Null elements stay null; every other element is converted by typeCast. For example,
     * listCaseInt("7", 8L) gives [7, 8], because the Long's text "8" parses as an Integer, while
     * "x" throws.
     */
    public static <T> List<T> listCase(Class<T> t, Object... items) {
        List<T> list = new ArrayList<>();
        for (Object o : items) {
            list.add(BeanUtil.typeCast(t, o));
        }
        return list;
    }

    public static List<String> listCaseStr(Object... items) {
        return listCase(String.class, items);
    }

    public static List<Integer> listCaseInt(Object... items) {
        return listCase(Integer.class, items);
    }

    public static List<Long> listCaseLong(Object... items) {
        return listCase(Long.class, items);
    }

    public static <T> List<T> listCaseList(Class<T> t, List<?> list) {
        List<T> result = new ArrayList<>();
        for (Object o : list) {
            result.add(BeanUtil.typeCast(t, o));
        }
        return result;
    }

    /**
     * A null list contains nothing. A null str matches only a null element. With ignoreCase,
     * equalsIgnoreCase is false for a null element, so nulls never match a non-null str.
     */
    public static boolean strContain(List<String> list, String str, boolean ignoreCase) {
        if (list == null) {
            return false;
        }
        if (str == null) {
            for (String one : list) {
                if (one == null) {
                    return true;
                }
            }
        } else {
            if (ignoreCase) {
                for (String one : list) {
                    if (str.equalsIgnoreCase(one)) {
                        return true;
                    }
                }
            } else {
                for (String one : list) {
                    if (str.equals(one)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
