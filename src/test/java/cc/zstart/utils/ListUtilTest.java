/*
 * Tests ListUtil: builders that return ordered, mutable lists from varargs, converters that turn
 * each item into one target type, and a string search with an ignore-case flag.
 */
package cc.zstart.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListUtilTest {

    @Test
    void listsKeepOrderAndAreMutable() {
        List<String> strs = ListUtil.listStr("b", "a");
        // Adding succeeds, so the returned list is mutable, unlike one from List.of.
        strs.add("c");
        assertEquals(List.of("b", "a", "c"), strs);
        assertEquals(List.of(3, 1), ListUtil.listInt(3, 1));
        assertEquals(List.of(2L), ListUtil.listLong(2L));
        assertEquals(List.of(1.5f), ListUtil.listFloat(1.5f));
        assertEquals(List.of(2.5), ListUtil.listDouble(2.5));
        assertEquals(List.of('x'), ListUtil.list(Character.class, 'x'));
    }

    @Test
    void listCaseConvertsEachItem() {
        // Each item is converted on its own, the text "1" and the Long 2 both to Integer, and a
        // null item stays null.
        assertEquals(Arrays.asList(1, 2, null), ListUtil.listCaseInt("1", 2L, null));
        assertEquals(List.of("1", "a"), ListUtil.listCaseStr(1, 'a'));
        assertEquals(List.of(7L), ListUtil.listCaseLong("7"));
        assertEquals(List.of(1.5, 2.0), ListUtil.listCaseList(Double.class, List.of("1.5", 2)));
        // One item that cannot be converted fails the whole call; it is not dropped.
        assertThrows(RuntimeException.class, () -> ListUtil.listCaseInt("1", "x"));
    }

    @Test
    void strContain() {
        List<String> list = Arrays.asList("Ab", null);
        assertTrue(ListUtil.strContain(list, "Ab", false));
        assertFalse(ListUtil.strContain(list, "ab", false));
        assertTrue(ListUtil.strContain(list, "ab", true));
        // Without ignoring case, a null target matches the null element in the list; a null list
        // gives false.
        assertTrue(ListUtil.strContain(list, null, false));
        assertFalse(ListUtil.strContain(List.of("a"), null, true));
        assertFalse(ListUtil.strContain(null, "a", true));
    }
}
