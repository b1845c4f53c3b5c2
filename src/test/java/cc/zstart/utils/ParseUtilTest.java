/*
 * Tests ParseUtil parsing of numbers, dates and separated number lists, where bad input yields
 * null or the given default instead of an exception.
 */
package cc.zstart.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Date;

import org.junit.jupiter.api.Test;

class ParseUtilTest {

    @Test
    void parseNumbersFallBackToDefault() {
        assertEquals(1.5, ParseUtil.parseDouble(" 1.5 "));
        assertNull(ParseUtil.parseDouble("x"));
        assertEquals(0.0, ParseUtil.parseDouble(null, 0.0));
        assertEquals(12L, ParseUtil.parseLong("12"));
        // Surrounding spaces are accepted for Double, but a leading space makes the Long parse
        // fail, so the default 9 is returned.
        assertEquals(9L, ParseUtil.parseLong(" 5", 9L));
        assertEquals(7, ParseUtil.parseInteger("7"));
        // The value exceeds the int range and 1.0 is not an integer, so neither parses.
        assertEquals(-1, ParseUtil.parseInteger("99999999999", -1));
        assertNull(ParseUtil.parseInteger("1.0"));
    }

    @Test
    void parseAndFormatDate() {
        Date d = ParseUtil.parseDate("2024-03-05 10:20", "yyyy-MM-dd HH:mm");
        assertEquals("2024/03/05 10:20", ParseUtil.formatDate(d, "yyyy/MM/dd HH:mm"));
        assertNull(ParseUtil.parseDate("bad", "yyyy-MM-dd"));
        Date def = new Date(0);
        // The pattern holds letters that are not date pattern letters, and that failure also
        // returns the default, as the same instance.
        assertSame(def, ParseUtil.parseDate("2024-03-05", "not a format q", def));
    }

    @Test
    void parseArraysDropBadPieces() {
        // Pieces that fail to parse are dropped; when every piece fails, the Long version returns
        // an empty array, while the Integer version, and input with no pieces at all, return null.
        assertArrayEquals(new Long[] { 1L, 3L }, ParseUtil.parseLongArr("1,x,3"));
        assertArrayEquals(new Long[0], ParseUtil.parseLongArr("x"));
        // The separator is passed escaped as \\|, as a regular expression needs.
        assertArrayEquals(new Long[] { 1L, 2L }, ParseUtil.parseLongArr("1|2", "\\|"));
        assertNull(ParseUtil.parseLongArr(",,"));
        assertNull(ParseUtil.parseLongArr(""));
        assertArrayEquals(new Integer[] { 4, 5 }, ParseUtil.parseIntegerArr("4;5", ";"));
        // An empty separator acts as the comma.
        assertArrayEquals(new Integer[] { 1, 2 }, ParseUtil.parseIntegerArr("1,2", ""));
        assertNull(ParseUtil.parseIntegerArr("x"));
        assertNull(ParseUtil.parseIntegerArr(null));
    }
}
