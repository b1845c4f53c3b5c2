/*
 * Guard helpers that check a value and stop the caller by throwing when the condition in the
 * method name holds. Each check comes in five overloads. The (msg, code) form goes through
 * handleMsg, which wraps both values into a CodeException. The RuntimeException form throws the
 * caller's own exception instance. The msg-only, code-only and bare forms pass null for whatever
 * they omit. The methods share no mutable state beyond two constant regexes, and the date checks
 * also return the parsed Date.
 */
package cc.zstart.utils;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 程序验证类
 */
public class ValidateUtil {

	/**
	 * Used with String.matches, so the whole input must match: exactly 11 digits whose first two
	 * are 13, 14, 15, 17 or 18. For example "13812345678" passes, while "16012345678", the
	 * 10-digit "1381234567" and "+8613812345678" fail.
	 */
	private static final String MOBILE_REGX = "(13|14|15|17|18)\\d{9}";
	private static final String EMAIL_REGX = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

	/**
	 * Common throw path for every (msg, code) overload, and it never returns normally.
	 * CodeException must be unchecked, since it is thrown here without a throws clause. The
	 * Integer code becomes its decimal string, so 400 becomes "400", and a null code stays null
	 * rather than turning into "null".
	 */
	public static void handleMsg(String msg, Integer code) {

		throw new CodeException(msg, code == null ? null : code.toString());
	}

	/**
	 * Blank means null, empty or only whitespace, so "  " and "\t" are rejected here, while
	 * ifEmpty would let them through.
	 */
	public static void ifBlank(String str, String msg, Integer code) {
		if (StringUtils.isBlank(str)) {
			handleMsg(msg, code);
		}
	}

	/**
	 * Throws the very instance passed in, so its stack trace is the one captured when the caller
	 * created it. Reusing one shared instance across calls rethrows the same object each time.
	 */
	public static void ifBlank(String str, RuntimeException e) {
		if (StringUtils.isBlank(str)) {
			throw e;
		}
	}

	/**
	 * The shorter overloads forward null for the omitted argument, so the bare form hands
	 * CodeException a null message and a null code.
	 */
	public static void ifBlank(String str, String msg) {
		ifBlank(str, msg, null);
	}

	public static void ifBlank(String str, Integer code) {
		ifBlank(str, null, code);
	}

	public static void ifBlank(String str) {
		ifBlank(str, null, null);
	}

	/**
	 * Inverse of ifBlank: it throws as soon as the string has any non-whitespace character, e.g. "
	 * x ".
	 */
	public static void ifNotBlank(String str, String msg, Integer code) {
		if (StringUtils.isNotBlank(str)) {
			handleMsg(msg, code);
		}
	}

	public static void ifNotBlank(String str, RuntimeException e) {
		if (StringUtils.isNotBlank(str)) {
			throw e;
		}
	}

	public static void ifNotBlank(String str, String msg) {
		ifNotBlank(str, msg, null);
	}

	public static void ifNotBlank(String str, Integer code) {
		ifNotBlank(str, null, code);
	}

	public static void ifNotBlank(String str) {
		ifNotBlank(str, null, null);
	}

	/**
	 * Empty means only null or "". A whitespace string such as " " counts as present and passes.
	 */
	public static void ifEmpty(String str, String msg, Integer code) {
		if (StringUtils.isEmpty(str)) {
			handleMsg(msg, code);
		}
	}

	public static void ifEmpty(String str, RuntimeException e) {
		if (StringUtils.isEmpty(str)) {
			throw e;
		}
	}

	public static void ifEmpty(String str, String msg) {
		ifEmpty(str, msg, null);
	}

	public static void ifEmpty(String str, Integer code) {
		ifEmpty(str, null, code);
	}

	public static void ifEmpty(String str) {
		ifEmpty(str, null, null);
	}

	/**
	 * Throws for any non-empty value, including a lone space.
	 */
	public static void ifNotEmpty(String str, String msg, Integer code) {
		if (StringUtils.isNotEmpty(str)) {
			handleMsg(msg, code);
		}
	}

	public static void ifNotEmpty(String str, RuntimeException e) {
		if (StringUtils.isNotEmpty(str)) {
			throw e;
		}
	}

	public static void ifNotEmpty(String str, String msg) {
		ifNotEmpty(str, msg, null);
	}

	public static void ifNotEmpty(String str, Integer code) {
		ifNotEmpty(str, null, code);
	}

	public static void ifNotEmpty(String str) {
		ifNotEmpty(str, null, null);
	}

	/**
	 * Works for any reference type. Boxed zeros, empty strings and empty collections are non-null,
	 * so they pass.
	 */
	public static void ifNull(Object obj, String msg, Integer code) {
		if (obj == null) {
			handleMsg(msg, code);
		}
	}

	public static void ifNull(Object obj, RuntimeException e) {
		if (obj == null) {
			throw e;
		}
	}

	public static void ifNull(Object obj, String msg) {
		ifNull(obj, msg, null);
	}

	public static void ifNull(Object obj, Integer code) {
		ifNull(obj, null, code);
	}

	public static void ifNull(Object obj) {
		ifNull(obj, null, null);
	}

	/**
	 * Throws whenever any value is present, including an empty string or an empty list.
	 */
	public static void ifNotNull(Object obj, String msg, Integer code) {
		if (obj != null) {
			handleMsg(msg, code);
		}
	}

	public static void ifNotNull(Object obj, RuntimeException e) {
		if (obj != null) {
			throw e;
		}
	}

	public static void ifNotNull(Object obj, String msg) {
		ifNotNull(obj, msg, null);
	}

	public static void ifNotNull(Object obj, Integer code) {
		ifNotNull(obj, null, code);
	}

	public static void ifNotNull(Object obj) {
		ifNotNull(obj, null, null);
	}

	/**
	 * Optional-field check: null or "" skips validation, so only a present value must look like a
	 * mobile number. Whitespace is not trimmed, so " 13812345678" fails.
	 */
	public static void ifNotMobile(String mobile, String msg, Integer code) {
		if (StringUtils.isNotEmpty(mobile)) {
			if (!mobile.matches(MOBILE_REGX)) {
				handleMsg(msg, code);
			}
		}
	}

	public static void ifNotMobile(String mobile, RuntimeException e) {
		if (StringUtils.isNotEmpty(mobile)) {
			if (!mobile.matches(MOBILE_REGX)) {
				throw e;
			}
		}
	}

	public static void ifNotMobile(String mobile, String msg) {
		ifNotMobile(mobile, msg, null);
	}

	public static void ifNotMobile(String mobile, Integer code) {
		ifNotMobile(mobile, null, code);
	}

	public static void ifNotMobile(String mobile) {
		ifNotMobile(mobile, null, null);
	}

	/**
	 * Required-field variant: a null or empty value throws with the same msg and code as a
	 * malformed one, so the exception alone does not tell the two cases apart.
	 */
	public static void ifRequireMobile(String mobile, String msg, Integer code) {
		if (StringUtils.isNotEmpty(mobile)) {
			if (!mobile.matches(MOBILE_REGX)) {
				handleMsg(msg, code);
			}
		} else {
			handleMsg(msg, code);
		}
	}

	public static void ifRequireMobile(String mobile, RuntimeException e) {
		if (StringUtils.isNotEmpty(mobile)) {
			if (!mobile.matches(MOBILE_REGX)) {
				throw e;
			}
		} else {
			throw e;
		}
	}

	public static void ifRequireMobile(String mobile, String msg) {
		ifRequireMobile(mobile, msg, null);
	}

	public static void ifRequireMobile(String mobile, Integer code) {
		ifRequireMobile(mobile, null, code);
	}

	public static void ifRequireMobile(String mobile) {
		ifRequireMobile(mobile, null, null);
	}

	/**
	 * The pattern is compiled again on each call. As with ifNotMobile, null or "" passes
	 * unchecked.
	 */
	public static void ifNotEmail(String email, String msg, Integer code) {
		if (StringUtils.isNotEmpty(email)) {
			Pattern p = Pattern.compile(EMAIL_REGX);
			Matcher m = p.matcher(email);
			if (!m.matches()) {
				handleMsg(msg, code);
			}
		}
	}

	public static void ifNotEmail(String email, RuntimeException e) {
		if (StringUtils.isNotEmpty(email)) {
			Pattern p = Pattern.compile(EMAIL_REGX);
			Matcher m = p.matcher(email);
			if (!m.matches()) {
				throw e;
			}
		}
	}

	public static void ifNotEmail(String email, String msg) {
		ifNotEmail(email, msg, null);
	}

	public static void ifNotEmail(String email, Integer code) {
		ifNotEmail(email, null, code);
	}

	public static void ifNotEmail(String email) {
		ifNotEmail(email, null, null);
	}

	/**
	 * Same rules as ifNotEmail, except that null or "" is also rejected with the given msg and
	 * code.
	 */
	public static void ifRequireEmail(String email, String msg, Integer code) {
		if (StringUtils.isNotEmpty(email)) {
			Pattern p = Pattern.compile(EMAIL_REGX);
			Matcher m = p.matcher(email);
			if (!m.matches()) {
				handleMsg(msg, code);
			}
		} else {
			handleMsg(msg, code);
		}
	}

	public static void ifRequireEmail(String email, RuntimeException e) {
		if (StringUtils.isNotEmpty(email)) {
			Pattern p = Pattern.compile(EMAIL_REGX);
			Matcher m = p.matcher(email);
			if (!m.matches()) {
				throw e;
			}
		} else {
			throw e;
		}
	}

	public static void ifRequireEmail(String email, String msg) {
		ifRequireEmail(email, msg, null);
	}

	public static void ifRequireEmail(String email, Integer code) {
		ifRequireEmail(email, null, code);
	}

	public static void ifRequireEmail(String email) {
		ifRequireEmail(email, null, null);
	}

	/**
	 * Equality is decided by NumberUtil.numEquals, and this method only inverts its result. How
	 * mixed types or nulls compare therefore follows that method.
	 */
	public static void ifNumNotEquals(Number a, Number b, String msg, Integer code) {
		if (!NumberUtil.numEquals(a, b)) {
			handleMsg(msg, code);
		}
	}

	public static void ifNumNotEquals(Number a, Number b, RuntimeException e) {
		if (!NumberUtil.numEquals(a, b)) {
			throw e;
		}
	}

	public static void ifNumNotEquals(Number a, Number b, String msg) {
		ifNumNotEquals(a, b, msg, null);
	}

	public static void ifNumNotEquals(Number a, Number b, Integer code) {
		ifNumNotEquals(a, b, null, code);
	}

	public static void ifNumNotEquals(Number a, Number b) {
		ifNumNotEquals(a, b, null, null);
	}

	/**
	 * Throws when NumberUtil.numEquals reports the two numbers equal.
	 */
	public static void ifNumEquals(Number a, Number b, String msg, Integer code) {
		if (NumberUtil.numEquals(a, b)) {
			handleMsg(msg, code);
		}
	}

	public static void ifNumEquals(Number a, Number b, RuntimeException e) {
		if (NumberUtil.numEquals(a, b)) {
			throw e;
		}
	}

	public static void ifNumEquals(Number a, Number b, String msg) {
		ifNumEquals(a, b, msg, null);
	}

	public static void ifNumEquals(Number a, Number b, Integer code) {
		ifNumEquals(a, b, null, code);
	}

	public static void ifNumEquals(Number a, Number b) {
		ifNumEquals(a, b, null, null);
	}
	
	/**
	 * Membership is decided by NumberUtil.numInArr, and this method throws when that returns
	 * false.
	 */
	public static void ifNumNotInArr(Number a, Number[] arr, String msg, Integer code) {
		if (!NumberUtil.numInArr(a, arr)) {
			handleMsg(msg, code);
		}
	}

	public static void ifNumNotInArr(Number a, Number[] arr, RuntimeException e) {
		if (!NumberUtil.numInArr(a, arr)) {
			throw e;
		}
	}

	public static void ifNumNotInArr(Number a, Number[] arr, String msg) {
		ifNumNotInArr(a, arr, msg, null);
	}

	public static void ifNumNotInArr(Number a, Number[] arr, Integer code) {
		ifNumNotInArr(a, arr, null, code);
	}

	public static void ifNumNotInArr(Number a, Number[] arr) {
		ifNumNotInArr(a, arr, null, null);
	}
	
	/**
	 * List counterpart of ifNumNotInArr, delegating to NumberUtil.numInList. The wildcard lets a
	 * List<Integer> or List<Long> be passed directly.
	 */
	public static void ifNumNotInList(Number a, List<? extends Number> list, String msg, Integer code) {
		if (!NumberUtil.numInList(a, list)) {
			handleMsg(msg, code);
		}
	}

	public static void ifNumNotInList(Number a, List<? extends Number> list, RuntimeException e) {
		if (!NumberUtil.numInList(a, list)) {
			throw e;
		}
	}

	public static void ifNumNotInList(Number a, List<? extends Number> list, String msg) {
		ifNumNotInList(a, list, msg, null);
	}

	public static void ifNumNotInList(Number a, List<? extends Number> list, Integer code) {
		ifNumNotInList(a, list, null, code);
	}

	public static void ifNumNotInList(Number a, List<? extends Number> list) {
		ifNumNotInList(a, list, null, null);
	}

	/**
	 * Membership comes from StringUtil.strInArr, so case, null and empty-array handling follow
	 * that method.
	 */
	public static void ifStrNotInArr(String a, String[] arr, String msg, Integer code) {
		if (!StringUtil.strInArr(a, arr)) {
			handleMsg(msg, code);
		}
	}

	public static void ifStrNotInArr(String a, String[] arr, RuntimeException e) {
		if (!StringUtil.strInArr(a, arr)) {
			throw e;
		}
	}

	public static void ifStrNotInArr(String a, String[] arr, String msg) {
		ifStrNotInArr(a, arr, msg, null);
	}

	public static void ifStrNotInArr(String a, String[] arr, Integer code) {
		ifStrNotInArr(a, arr, null, code);
	}

	public static void ifStrNotInArr(String a, String[] arr) {
		ifStrNotInArr(a, arr, null, null);
	}
	
	/**
	 * List counterpart of ifStrNotInArr, delegating to StringUtil.strInList.
	 */
	public static void ifStrNotInList(String a, List<String> list, String msg, Integer code) {
		if (!StringUtil.strInList(a, list)) {
			handleMsg(msg, code);
		}
	}

	public static void ifStrNotInList(String a, List<String> list, RuntimeException e) {
		if (!StringUtil.strInList(a, list)) {
			throw e;
		}
	}

	public static void ifStrNotInList(String a, List<String> list, String msg) {
		ifStrNotInList(a, list, msg, null);
	}

	public static void ifStrNotInList(String a, List<String> list, Integer code) {
		ifStrNotInList(a, list, null, code);
	}

	public static void ifStrNotInList(String a, List<String> list) {
		ifStrNotInList(a, list, null, null);
	}

	/**
	 * Optional date: null or "" returns null without validation, so callers must handle a null
	 * result. Otherwise it returns the parsed Date or throws.
	 */
	public static Date ifNotDate(String date, String format, String msg, Integer code) {
		if (StringUtils.isNotEmpty(date)) {
			try {
				// A new SimpleDateFormat is built per call, since its instances hold mutable parse
				// state and must not be shared between threads. The default formatter is lenient
				// and parse reads only a leading match. With "yyyy-MM-dd", the input "2020-02-30"
				// therefore yields March 1, and "2020-01-01xyz" is accepted.
				return new SimpleDateFormat(format).parse(date);
			} catch (ParseException e) {
				handleMsg(msg, code);
				// Never reached, because handleMsg always throws. The return is needed only
				// because handleMsg is declared void, so the compiler requires every path to end.
				return null;
			}
		}
		return null;
	}

	public static Date ifNotDate(String date, String format, RuntimeException e) {
		if (StringUtils.isNotEmpty(date)) {
			try {
				return new SimpleDateFormat(format).parse(date);
			} catch (ParseException pe) {
				// The ParseException is dropped, so the thrown exception carries no detail about
				// where parsing failed.
				throw e;
			}
		}
		return null;
	}

	public static Date ifNotDate(String date, String format, String msg) {
		return ifNotDate(date, format, msg, null);
	}

	public static Date ifNotDate(String date, String format, Integer code) {
		return ifNotDate(date, format, null, code);
	}

	public static Date ifNotDate(String date, String format) {
		return ifNotDate(date, format, null, null);
	}

	/**
	 * Required date: null or "" and unparseable text both throw with the same msg and code. A
	 * normal return therefore always carries a non-null Date.
	 */
	public static Date ifRequireDate(String date, String format, String msg, Integer code) {
		if (StringUtils.isNotEmpty(date)) {
			try {
				return new SimpleDateFormat(format).parse(date);
			} catch (ParseException e) {
				handleMsg(msg, code);
				return null;
			}
		} else {
			handleMsg(msg, code);
			return null;
		}
	}

	public static Date ifRequireDate(String date, String format, RuntimeException e) {
		if (StringUtils.isNotEmpty(date)) {
			try {
				return new SimpleDateFormat(format).parse(date);
			} catch (ParseException pe) {
				throw e;
			}
		} else {
			throw e;
		}
	}

	public static Date ifRequireDate(String date, String format, String msg) {
		return ifRequireDate(date, format, msg, null);
	}

	public static Date ifRequireDate(String date, String format, Integer code) {
		return ifRequireDate(date, format, null, code);
	}

	public static Date ifRequireDate(String date, String format) {
		return ifRequireDate(date, format, null, null);
	}

	/**
	 * Uses the null-safe StringUtils.equals, which is case-sensitive. Two nulls count as equal and
	 * pass, while null against "" counts as different and throws.
	 */
	public static void ifNotEquals(String a, String b, String msg, Integer code) {
		if (!StringUtils.equals(a, b)) {
			handleMsg(msg, code);
		}
	}

	public static void ifNotEquals(String a, String b, RuntimeException e) {
		if (!StringUtils.equals(a, b)) {
			throw e;
		}
	}

	public static void ifNotEquals(String a, String b, String msg) {
		ifNotEquals(a, b, msg, null);
	}

	public static void ifNotEquals(String a, String b, Integer code) {
		ifNotEquals(a, b, null, code);
	}

	public static void ifNotEquals(String a, String b) {
		ifNotEquals(a, b, null, null);
	}

	/**
	 * Throws on equality, including when both arguments are null.
	 */
	public static void ifEquals(String a, String b, String msg, Integer code) {
		if (StringUtils.equals(a, b)) {
			handleMsg(msg, code);
		}
	}

	public static void ifEquals(String a, String b, RuntimeException e) {
		if (StringUtils.equals(a, b)) {
			throw e;
		}
	}

	public static void ifEquals(String a, String b, String msg) {
		ifEquals(a, b, msg, null);
	}

	public static void ifEquals(String a, String b, Integer code) {
		ifEquals(a, b, null, code);
	}

	public static void ifEquals(String a, String b) {
		ifEquals(a, b, null, null);
	}

	/**
	 * Throws when the given condition is true, which lets callers state any guard inline, e.g.
	 * ifTrue(age < 0, "bad age").
	 */
	public static void ifTrue(boolean obj, String msg, Integer code) {
		if (obj) {
			handleMsg(msg, code);
		}
	}

	public static void ifTrue(boolean obj, RuntimeException e) {
		if (obj) {
			throw e;
		}
	}

	public static void ifTrue(boolean obj, String msg) {
		ifTrue(obj, msg, null);
	}

	public static void ifTrue(boolean obj, Integer code) {
		ifTrue(obj, null, code);
	}

	public static void ifTrue(boolean obj) {
		ifTrue(obj, null, null);
	}

	/**
	 * Throws when the given condition is false.
	 */
	public static void ifFalse(boolean obj, String msg, Integer code) {
		if (!obj) {
			handleMsg(msg, code);
		}
	}

	public static void ifFalse(boolean obj, RuntimeException e) {
		if (!obj) {
			throw e;
		}
	}

	public static void ifFalse(boolean obj, String msg) {
		ifFalse(obj, msg, null);
	}

	public static void ifFalse(boolean obj, Integer code) {
		ifFalse(obj, null, code);
	}

	public static void ifFalse(boolean obj) {
		ifFalse(obj, null, null);
	}

	/**
	 * Takes Object because arrays of primitives and of references share no common type, and
	 * Array.getLength reads the length of either. Null or a zero-length array throws with the
	 * caller's msg and code.
	 */
	public static void ifArrEmpty(Object obj, String msg, Integer code) {
		if (obj == null || (obj.getClass().isArray() && Array.getLength(obj) < 1)) {
			handleMsg(msg, code);
		} else if (!obj.getClass().isArray()) {
			handleMsg("参数不是数组", null);
		}
	}

	public static void ifArrEmpty(Object obj, RuntimeException e) {
		if (obj == null || (obj.getClass().isArray() && Array.getLength(obj) < 1)) {
			throw e;
		} else if (!obj.getClass().isArray()) {
			// For an argument that is not an array, handleMsg throws CodeException with the fixed
			// message, so the caller's e is not used in that case.
			handleMsg("参数不是数组", null);
			throw new RuntimeException("ValidateUtil参数不是数组");
		}
	}

	public static void ifArrEmpty(Object obj, String msg) {
		ifArrEmpty(obj, msg, null);
	}

	public static void ifArrEmpty(Object obj, Integer code) {
		ifArrEmpty(obj, null, code);
	}

	public static void ifArrEmpty(Object obj) {
		ifArrEmpty(obj, null, null);
	}
	
	/**
	 * Takes a raw Collection, so any List, Set or Queue fits, and null or size zero throws. A Map
	 * is not a Collection and cannot be passed.
	 */
	public static void ifCollectionEmpty(Collection obj, String msg, Integer code) {
		if (obj == null || obj.size() < 1) {
			handleMsg(msg, code);
		}
	}

	public static void ifCollectionEmpty(Collection obj, RuntimeException e) {
		if (obj == null || obj.size() < 1) {
			throw e;
		}
	}

	public static void ifCollectionEmpty(Collection obj, String msg) {
		ifCollectionEmpty(obj, msg, null);
	}

	public static void ifCollectionEmpty(Collection obj, Integer code) {
		ifCollectionEmpty(obj, null, code);
	}

	public static void ifCollectionEmpty(Collection obj) {
		ifCollectionEmpty(obj, null, null);
	}
}
