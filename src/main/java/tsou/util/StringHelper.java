/*
 * Small string helpers for input checks, request names and number parsing.
 */
package tsou.util;

public class StringHelper {

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	// news → News，接口名的前缀
	public static String capitalize(String text) {
		// Precondition: text must be non-empty, because charAt(0) is read.
		return Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}

	// 非数字或 null 时返回 defaultValue
	public static int toInteger(String text, int defaultValue) {
		try {
			// trim lets " 12 " parse as 12.
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return defaultValue;
		}
	}
}
