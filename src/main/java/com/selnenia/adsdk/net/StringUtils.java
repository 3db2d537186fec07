/*
 * Blank checks that treat null, empty and all-whitespace strings alike as blank. allNotBlank is
 * true only for a non-empty argument list in which every element passes isBlank as false.
 */
package com.selnenia.adsdk.net;

public abstract class StringUtils {

	public static boolean isBlank(String param) {
		if (param == null) {
			return true;
		}

		int _length = param.length();

		if (_length == 0) {
			return true;
		}

		for (int i = 0; i < _length; i++) {
			if (!Character.isWhitespace(param.charAt(i))) {
				return false;
			}
		}

		return true;

	}

	/**
	 * With no arguments this returns false. The non-short-circuit & evaluates every element, so
	 * ("a", " ") gives true & true & false = false.
	 */
	public static boolean allNotBlank(String... strings) {
		boolean result = false;
		
		if (strings.length != 0) {
			result = true;

			for (String s : strings) {
				result = result & !isBlank(s);
			}
		}

		return result;
	}
}
