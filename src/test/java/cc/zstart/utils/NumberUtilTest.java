/*
 * Tests NumberUtil money conversion between yuan and fen, equality across numeric types,
 * membership in arrays and lists, and defaults that apply only to null.
 */
package cc.zstart.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class NumberUtilTest {

    @Test
    void moneyConversions() {
        assertEquals(1234L, NumberUtil.moneyToFen(12.34));
        // 0.29 * 100 as a double is 28.999999999999996, so a plain cast would give 28; the
        // expected 29 shows the product is not simply truncated, while 0.125 gives 12, so the half
        // fen is not rounded up.
        assertEquals(29L, NumberUtil.moneyToFen(0.29));
        assertEquals(12L, NumberUtil.moneyToFen(0.125));
        assertEquals(12.34, NumberUtil.moneyToYuan(1234L));
        assertEquals(0.05, NumberUtil.moneyToYuan(5L));
    }

    @Test
    void numEqualsAndIntEquals() {
        assertTrue(NumberUtil.numEquals(1, 1.0));
        assertFalse(NumberUtil.numEquals(1.9, 1));
        assertTrue(NumberUtil.numEquals(null, null));
        assertFalse(NumberUtil.numEquals(null, 1));
        assertFalse(NumberUtil.numEquals(1, null));
        // Integer parts are compared, so 1.9 counts as 1 and equals 1L; rounding would have given
        // 2.
        assertTrue(NumberUtil.intEquals(1.9, 1L));
        assertFalse(NumberUtil.intEquals(2, 1));
        assertFalse(NumberUtil.intEquals(null, 1));
    }

    @Test
    void numInArrAndList() {
        assertTrue(NumberUtil.numInArr(2L, new Integer[] { 1, 2 }));
        assertFalse(NumberUtil.numInArr(3, new Integer[] { 1, 2 }));
        // A null number is found in a null array, but a non-null number is not.
        assertTrue(NumberUtil.numInArr(null, null));
        assertFalse(NumberUtil.numInArr(1, null));
        assertTrue(NumberUtil.numInList(2, List.of(1.0, 2.0)));
        assertFalse(NumberUtil.numInList(3, List.of(1.0, 2.0)));
    }

    @Test
    void defaultsOnlyForNull() {
        assertEquals(5, NumberUtil.defInteger(null, 5));
        assertEquals(1, NumberUtil.defInteger(1, 5));
        assertEquals(5L, NumberUtil.defLong(null, 5L));
        assertEquals(1.5, NumberUtil.defDouble(1.5, 2.0));
        assertEquals(2f, NumberUtil.defFloat(null, 2f));
    }
}
