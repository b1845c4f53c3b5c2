package cc.zstart.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Copies between maps and beans by reflection, matching map keys and field names to "set"/"get"
 * plus the name with its first letter upper-cased.
 */
public class BeanUtil {

    /**
     * 将map中的数据注入到对象中
     *
     * @param caseHump 是否将下划线分隔的键转为驼峰命名的setter
     */
    public static <T> T mapToBean(Map<String, Object> map, Class<T> bean, boolean caseHump) throws Exception {
        // Needs an accessible no-argument constructor; a failure here leaves the method instead of
        // being swallowed like the per-key failures below.
        T instance = bean.newInstance();
        Set<String> set = map.keySet();
        for (String fn : set) {
            String methodName = "set";
            String fieldName = fn;
            // Each segment keeps its first letter upper-cased and the rest lower-cased, so
            // "USER_NAME" and "user_name" both give "setUserName". Empty segments, from a
            // leading, trailing or doubled underscore, are dropped.
            if (caseHump && fn.contains("_")) {
                String[] fieldSplit = StringUtils.split(fn, "_");
                for (String s : fieldSplit) {
                    methodName += s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                }
                fieldName = StringUtils.uncapitalize(methodName.substring(3));
            } else {
                // "name" gives "setName". An empty key throws here, outside the try.
                methodName += fn.substring(0, 1).toUpperCase() + fn.substring(1);
            }
            try {
                // The field is looked up by the name the setter is built from ("user_name" with
                // caseHump gives "userName"); the value is still read with the raw key. Field and
                // setter must be declared on this class itself, and the setter must take exactly
                // the field's type. A primitive field takes the value converted to its wrapper.
                Field field = bean.getDeclaredField(fieldName);
                Method method = bean.getDeclaredMethod(methodName, field.getType());
                // A missing field or setter, or a failed conversion, is swallowed and leaves that
                // property at its default.
                method.invoke(instance, typeCast(ClassUtils.primitiveToWrapper(field.getType()), map.get(fn)));
            } catch (Exception e) {

            }
        }
        return instance;
    }

    public static Map<String, Object> beanToMap(Object o) {
        return beanToMap(o, null);
    }

    /**
     * Every declared non-static field of the runtime class needs a public no-argument "get" method,
     * or an "is" one returning boolean, or the whole call throws. Passing targetMap merges into it
     * and overwrites equal keys.
     */
    public static Map<String, Object> beanToMap(Object o, Map<String, Object> targetMap) {
        Class<? extends Object> cls = o.getClass();
        Field[] fs = cls.getDeclaredFields();
        if (targetMap == null) {
            targetMap = new HashMap<>();
        }
        for (Field f : fs) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            try {
                String fn = f.getName();
                String mn = "get" + fn.substring(0, 1).toUpperCase() + fn.substring(1);
                Method m = getter(cls, mn);
                targetMap.put(fn, m.invoke(o));
            } catch (Exception e) {
                throw new RuntimeException("类型转换异常");
            }
        }
        return targetMap;
    }

    public static Map<String, Object> beanToMapExclude(Object o, String[] excludefns) {
        return beanToMapExclude(o, null, excludefns);
    }

    /**
     * Excluded names are matched exactly against field names; excluded and static fields need no
     * getter.
     */
    public static Map<String, Object> beanToMapExclude(Object o, Map<String, Object> targetMap, String[] excludefns) {
        Class<? extends Object> cls = o.getClass();
        Field[] fs = cls.getDeclaredFields();
        List<String> listFns = ListUtil.listStr(excludefns);
        if (targetMap == null) {
            targetMap = new HashMap<>();
        }
        for (Field f : fs) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            try {
                String fn = f.getName();
                if (!listFns.contains(fn)) {
                    String mn = "get" + fn.substring(0, 1).toUpperCase() + fn.substring(1);
                    Method m = getter(cls, mn);
                    targetMap.put(fn, m.invoke(o));
                }
            } catch (Exception e) {
                throw new RuntimeException("类型转换异常");
            }
        }
        return targetMap;
    }

    public static Map<String, Object> beanToMapInclude(Object o, String[] includefns) {
        return beanToMapInclude(o, null, includefns);
    }

    /**
     * Names need not be fields, only public getters. getMethod throws rather than returning null,
     * so an unknown name ends in the RuntimeException.
     */
    public static Map<String, Object> beanToMapInclude(Object o, Map<String, Object> targetMap, String[] includefns) {
        Class<? extends Object> cls = o.getClass();
        if (targetMap == null) {
            targetMap = new HashMap<>();
        }
        for (String fn : includefns) {
            try {
                String mn = "get" + fn.substring(0, 1).toUpperCase() + fn.substring(1);
                Method m = getter(cls, mn);
                if (m != null) {
                    targetMap.put(fn, m.invoke(o));
                } else {
                    targetMap.put(fn, null);
                }
            } catch (Exception e) {
                throw new RuntimeException("类型转换异常");
            }
        }
        return targetMap;
    }

    /**
     * The public method named mn or, when there is none, the "is" method of the same property if
     * it returns a primitive boolean.
     */
    private static Method getter(Class<?> cls, String mn) throws NoSuchMethodException {
        try {
            return cls.getMethod(mn);
        } catch (NoSuchMethodException e) {
            Method m = cls.getMethod("is" + mn.substring(3));
            if (m.getReturnType() != boolean.class) {
                throw e;
            }
            return m;
        }
    }

    /**
     * Result keeps list order; each element follows the beanToMap getter rules.
     */
    public static List<Map<String, Object>> beanListToMapList(List<?> beans) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Object o : beans) {
            result.add(BeanUtil.beanToMap(o));
        }
        return result;
    }

    public static List<Map<String, Object>> beanListToMapListExclude(List<?> beans, String[] excludeFns) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Object o : beans) {
            result.add(BeanUtil.beanToMapExclude(o, excludeFns));
        }
        return result;
    }

    public static List<Map<String, Object>> beanListToMapListInclude(List<?> beans, String[] includeFns) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Object o : beans) {
            result.add(BeanUtil.beanToMapInclude(o, includeFns));
        }
        return result;
    }

    /**
     * Numbers compare by value across types (Integer 1 equals Long 1). Other mixed types compare
     * by toString, so "1" equals 1. A null argument throws NullPointerException.
     */
    public static boolean fkEquals(Object o1, Object o2) {
        if (o1 instanceof Number && o2 instanceof Number) {
            return NumberUtil.numEquals((Number) o1, (Number) o2);
        } else if (o1.getClass() != o2.getClass()) {
            return o1.toString().equals(o2.toString());
        } else {
            return o1.equals(o2);
        }
    }

    /**
     * Null passes through and instances of cls are returned as is. Otherwise the value's toString
     * is parsed. Only the listed boxed types are handled; primitive classes such as int.class
     * match none of them and end in the exception.
     */
    public static <T> T typeCast(Class<T> cls, Object o) {
        try {
            if (o == null) {
                return null;
            }
            if (cls.isInstance(o)) {
                return (T) o;
            }
            String ov = o.toString();
            if (cls == String.class) {
                return (T) ov;
            }
            if (cls == Boolean.class) {
                // Never fails: anything but "true" in any case gives false.
                return (T) Boolean.valueOf(ov);
            }
            if (cls == Short.class) {
                return (T) Short.valueOf(ov);
            }
            if (cls == Character.class) {
                // Takes the first character; an empty string throws and is rewrapped.
                return (T) Character.valueOf(ov.toCharArray()[0]);
            }
            if (cls == Integer.class) {
                return (T) Integer.valueOf(ov);
            }
            if (cls == Long.class) {
                return (T) Long.valueOf(ov);
            }
            if (cls == Double.class) {
                return (T) Double.valueOf(ov);
            }
            if (cls == Float.class) {
                return (T) Float.valueOf(ov);
            }
            if (cls == Date.class) {
                // Patterns are tried in this order; a string matching neither throws.
                return (T) DateUtils.parseDate(ov, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss");
            }
        } catch (Exception e) {
            throw new RuntimeException("类型转换异常");
        }
        throw new RuntimeException("类型转换异常");
    }

}
