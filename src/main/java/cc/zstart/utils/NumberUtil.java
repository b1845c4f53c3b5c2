/*
 * Converts money between yuan and fen through BigDecimal, compares numbers of any boxed type with
 * null tolerance, and substitutes defaults for null wrappers. numInArr and numInList run each
 * element through numEquals, so their matching follows its double comparison.
 */
package cc.zstart.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class NumberUtil {

    /**
     * BigDecimal.valueOf takes the double's shortest decimal text, so 12.34 becomes exactly 1234.
     * longValue drops any fraction below a fen, so 0.015 gives 1.
     */
    public static Long moneyToFen(Double moneyYuan) {
        return BigDecimal.valueOf(moneyYuan).multiply(new BigDecimal(100)).longValue();
    }

    /**
     * Division by 100 is always exact. For example, 1234 gives 12.34.
     */
    public static Double moneyToYuan(Long moneyFen) {
        // Division by 100 is always exact. For example 1234 gives 12.34.
        return new BigDecimal(moneyFen).divide(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Compares as doubles, so Integer 1 equals Double 1.0. Two nulls are equal; exactly one null
     * is not.
     */
    public static boolean numEquals(Number a, Number b) {
        if (a == null && b == null) {
            return true;
        } else if (a == null && b != null) {
            return false;
        } else if (a != null && b == null) {
            return false;
        } else {
            return a.doubleValue() == b.doubleValue();
        }
    }

    /**
     * Compares long values, which drops fractions, so 1.9 and 1 count as equal.
     */
    public static boolean intEquals(Number a, Number b) {
        if (a == null && b == null) {
            return true;
        } else if (a == null && b != null) {
            return false;
        } else if (a != null && b == null) {
            return false;
        } else {
            return a.longValue() == b.longValue();
        }
    }

    /**
     * A null array matches only a null value; otherwise a null value matches a null element
     * through numEquals.
     */
    public static boolean numInArr(Number a, Number[] arr) {
        if (arr == null) {
            return a == null;
        }
        for (Number o : arr) {
            if (NumberUtil.numEquals(a, o)) {
                return true;
            }
        }
        return false;
    }

    public static boolean numInList(Number a, List<? extends Number> list) {
        if (list == null) {
            return a == null;
        }
        for (Number o : list) {
            if (NumberUtil.numEquals(a, o)) {
                return true;
            }
        }
        return false;
    }

    public static Integer defInteger(Integer o, Integer defVal) {
        return o == null ? defVal : o;
    }

    public static Long defLong(Long o, Long defVal) {
        return o == null ? defVal : o;
    }

    public static Double defDouble(Double o, Double defVal) {
        return o == null ? defVal : o;
    }

    public static Float defFloat(Float o, Float defVal) {
        return o == null ? defVal : o;
    }

}
