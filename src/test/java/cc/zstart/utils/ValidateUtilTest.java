/*
 * Tests ValidateUtil, whose methods throw when the condition in their name holds. Most overloads
 * take a message and a numeric code, which CodeException carries as a string; an overload without
 * a code leaves the code null. Others take an exception to throw as it is. The fails helper
 * asserts that a CodeException is thrown and returns it, so a test can check its message or code.
 */
package cc.zstart.utils;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ValidateUtilTest {

	private static CodeException fails(Executable check) {
		return assertThrows(CodeException.class, check);
	}

	@Test
	void blankAndEmpty() {
		CodeException e = fails(() -> ValidateUtil.ifBlank("  ", "name required", 1001));
		assertEquals("name required", e.getMessage());
		// The int code 1001 comes back as the string "1001".
		assertEquals("1001", e.getCode());
		assertNull(fails(() -> ValidateUtil.ifBlank(null, "name required")).getCode());
		assertDoesNotThrow(() -> ValidateUtil.ifBlank("a"));
		fails(() -> ValidateUtil.ifNotBlank("a", 2));
		// A space counts as blank but not as empty, so ifNotBlank and ifEmpty both let it pass,
		// while ifNotEmpty rejects it.
		assertDoesNotThrow(() -> ValidateUtil.ifNotBlank(" "));
		fails(() -> ValidateUtil.ifEmpty(""));
		assertDoesNotThrow(() -> ValidateUtil.ifEmpty("  "));
		fails(() -> ValidateUtil.ifNotEmpty(" "));
		assertDoesNotThrow(() -> ValidateUtil.ifNotEmpty(null));
	}

	@Test
	void nullChecks() {
		assertEquals("2", fails(() -> ValidateUtil.ifNull(null, "m", 2)).getCode());
		assertDoesNotThrow(() -> ValidateUtil.ifNull("x"));
		fails(() -> ValidateUtil.ifNotNull(0));
		assertDoesNotThrow(() -> ValidateUtil.ifNotNull(null));
	}

	@Test
	void mobile() {
		// An empty number is skipped by ifNotMobile but rejected by ifRequireMobile; a number
		// starting with 168, one with a country prefix and one of ten digits all fail.
		assertDoesNotThrow(() -> ValidateUtil.ifNotMobile(""));
		assertDoesNotThrow(() -> ValidateUtil.ifNotMobile("13812345678"));
		fails(() -> ValidateUtil.ifNotMobile("16812345678"));
		fails(() -> ValidateUtil.ifNotMobile("+8613812345678"));
		fails(() -> ValidateUtil.ifRequireMobile(null));
		fails(() -> ValidateUtil.ifRequireMobile("1381234567"));
		assertDoesNotThrow(() -> ValidateUtil.ifRequireMobile("17000000000"));
	}

	@Test
	void email() {
		assertDoesNotThrow(() -> ValidateUtil.ifNotEmail(null));
		assertDoesNotThrow(() -> ValidateUtil.ifNotEmail("a.b-c@mail.example.org"));
		// A domain without a dot fails, as does a space in the part before the @.
		fails(() -> ValidateUtil.ifNotEmail("a@b"));
		fails(() -> ValidateUtil.ifRequireEmail(""));
		fails(() -> ValidateUtil.ifRequireEmail("a b@c.com"));
		assertDoesNotThrow(() -> ValidateUtil.ifRequireEmail("x@y.cn"));
	}

	@Test
	void numbers() {
		// Numbers compare by value across types, so 1 and 1.0 are equal and trip ifNumEquals; null
		// is not equal to 0.
		fails(() -> ValidateUtil.ifNumEquals(1, 1.0));
		assertDoesNotThrow(() -> ValidateUtil.ifNumEquals(1, 2L));
		fails(() -> ValidateUtil.ifNumNotEquals(null, 0));
		assertDoesNotThrow(() -> ValidateUtil.ifNumNotEquals(3L, 3));
		fails(() -> ValidateUtil.ifNumNotInArr(2, new Integer[] { 1, 3 }));
		assertDoesNotThrow(() -> ValidateUtil.ifNumNotInArr(3L, new Integer[] { 1, 3 }));
		fails(() -> ValidateUtil.ifNumNotInList(5, List.of(1, 2)));
		assertDoesNotThrow(() -> ValidateUtil.ifNumNotInList(2.0, List.of(1, 2)));
	}

	@Test
	void strings() {
		// Two nulls count as equal, null differs from the empty string, and the comparison is
		// case-sensitive.
		fails(() -> ValidateUtil.ifEquals(null, null));
		assertDoesNotThrow(() -> ValidateUtil.ifEquals("a", "A"));
		fails(() -> ValidateUtil.ifNotEquals(null, ""));
		assertDoesNotThrow(() -> ValidateUtil.ifNotEquals("a", "a"));
		fails(() -> ValidateUtil.ifStrNotInArr("c", new String[] { "a", "b" }));
		assertDoesNotThrow(() -> ValidateUtil.ifStrNotInArr("b", new String[] { "a", "b" }));
		fails(() -> ValidateUtil.ifStrNotInList("c", List.of("a")));
		// A null string counts as present in a null list.
		assertDoesNotThrow(() -> ValidateUtil.ifStrNotInList(null, null));
	}

	@Test
	void datesReturnTheParsedDate() {
		// On success the parsed date is returned, and a null input returns null without any check.
		Date d = ValidateUtil.ifNotDate("2024-03-05", "yyyy-MM-dd");
		assertEquals("2024-03-05", ParseUtil.formatDate(d, "yyyy-MM-dd"));
		assertNull(ValidateUtil.ifNotDate(null, "yyyy-MM-dd"));
		assertEquals("7", fails(() -> ValidateUtil.ifNotDate("abc", "yyyy-MM-dd", "bad date", 7)).getCode());
		assertEquals(d, ValidateUtil.ifRequireDate("2024-03-05", "yyyy-MM-dd"));
		fails(() -> ValidateUtil.ifRequireDate("", "yyyy-MM-dd"));
		fails(() -> ValidateUtil.ifRequireDate("abc", "yyyy-MM-dd"));
	}

	@Test
	void conditions() {
		fails(() -> ValidateUtil.ifTrue(true));
		assertDoesNotThrow(() -> ValidateUtil.ifTrue(false));
		fails(() -> ValidateUtil.ifFalse(false));
		assertDoesNotThrow(() -> ValidateUtil.ifFalse(true));
	}

	@Test
	void arraysAndCollections() {
		// An empty primitive array and a null both count as empty.
		assertEquals("empty", fails(() -> ValidateUtil.ifArrEmpty(new int[0], "empty")).getMessage());
		fails(() -> ValidateUtil.ifArrEmpty(null));
		assertDoesNotThrow(() -> ValidateUtil.ifArrEmpty(new int[] { 1 }));
		// A value that is not an array fails with a fixed message and a null code, ignoring the
		// code 9 that was given.
		CodeException notArray = fails(() -> ValidateUtil.ifArrEmpty("x", "empty", 9));
		assertEquals("参数不是数组", notArray.getMessage());
		assertNull(notArray.getCode());
		fails(() -> ValidateUtil.ifCollectionEmpty(null));
		// A Set is accepted as well as a List.
		fails(() -> ValidateUtil.ifCollectionEmpty(Collections.emptySet()));
		assertDoesNotThrow(() -> ValidateUtil.ifCollectionEmpty(List.of(1)));
	}

	@Test
	void overloadsWithAnExceptionThrowThatException() {
		IllegalStateException own = new IllegalStateException("own");
		// Each failing check throws the caller's own exception, as the same instance.
		assertSame(own, assertThrows(IllegalStateException.class, () -> ValidateUtil.ifBlank(" ", own)));
		assertSame(own, assertThrows(IllegalStateException.class, () -> ValidateUtil.ifRequireMobile("", own)));
		assertSame(own, assertThrows(IllegalStateException.class, () -> ValidateUtil.ifNotEmail("a@", own)));
		assertSame(own, assertThrows(IllegalStateException.class, () -> ValidateUtil.ifNotDate("x", "yyyy", own)));
		assertSame(own, assertThrows(IllegalStateException.class, () -> ValidateUtil.ifRequireDate(null, "yyyy", own)));
		assertSame(own, assertThrows(IllegalStateException.class, () -> ValidateUtil.ifArrEmpty(new String[0], own)));
		assertDoesNotThrow(() -> ValidateUtil.ifNull(1, own));
		// a non-array still fails through handleMsg, not with the caller's exception
		fails(() -> ValidateUtil.ifArrEmpty("x", own));
	}
}
