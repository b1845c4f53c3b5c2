/*
 * Tests StringUtil membership checks, which treat null as a value that can match, and two ways of
 * splitting text into pieces.
 */
package cc.zstart.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class StringUtilTest {

    @Test
    void strInArrAndList() {
        assertTrue(StringUtil.strInArr("b", new String[] { "a", "b" }));
        // Matching is case-sensitive.
        assertFalse(StringUtil.strInArr("B", new String[] { "a", "b" }));
        assertTrue(StringUtil.strInArr(null, null));
        assertFalse(StringUtil.strInArr("a", null));
        assertTrue(StringUtil.strInList(null, Arrays.asList("a", null)));
        assertFalse(StringUtil.strInList("c", List.of("a")));
    }

    @Test
    void splitByChineseCountsAsciiAsHalfWidth() {
        // Width counts each Chinese character as one unit and each ASCII character as half a unit,
        // so a width of 2 holds two Chinese characters or four letters.
        assertEquals(List.of("中文", "abcd", "中"), StringUtil.splitByChinese("中文abcd中", 2));
        // The two trailing spaces would form a piece of their own, but that piece does not appear
        // in the result.
        assertEquals(List.of("中文"), StringUtil.splitByChinese("中文  ", 2));
        assertEquals(List.of("ab"), StringUtil.splitByChinese("ab", 5));
        assertNull(StringUtil.splitByChinese(null, 2));
    }

    @Test
    void splitByLen() {
        assertEquals(List.of("ab", "cd", "e"), StringUtil.splitByLen("abcde", 2));
        assertEquals(List.of(), StringUtil.splitByLen("", 2));
        // Empty text gives an empty list, while null text gives null.
        assertNull(StringUtil.splitByLen(null, 2));
    }
}
