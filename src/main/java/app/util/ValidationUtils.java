/*
 * Pure checks on user input, built on precompiled patterns. validateIdCard returns "YES" or a
 * Chinese message naming the first rule broken, checking length, then digits, then birth date,
 * then the check character.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 输入校验：手机号、长度（汉字算两个字符）、姓名和身份证号。
 */
public class ValidationUtils {

	/**
	 * Exactly eleven digits starting with 1; a "+86" prefix, spaces or dashes make it fail.
	 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	/**
	 * Runs of CJK ideographs joined by single middle dots; a dot at either end, or two in a row,
	 * fails.
	 */
	private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
	private static final Pattern NAME_CHARS = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·]+$");
	private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String ID_CHECK_CODES = "10X98765432";

	/** 11 位手机号，以 1 开头。 */
	public static boolean isValidPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean isPhoneNumber(String phone) {
		return isValidPhone(phone);
	}

	/** 长度在 [min, max] 之内，汉字等非 ASCII 字符算两个。 */
	public static boolean isLengthValid(String text, int min, int max) {
		if (text == null) {
			return false;
		}
		int length = 0;
		for (int i = 0; i < text.length(); i++) {
			// Any char above 0x7f counts as two: "张三ab" is 2+2+1+1 = 6.
			length += text.charAt(i) > 0x7f ? 2 : 1;
		}
		return length >= min && length <= max;
	}

	public static boolean isLengthInRange(String text, int min, int max) {
		return isLengthValid(text, min, max);
	}

	public static boolean isLengthWithin(String text, int min, int max) {
		return isLengthValid(text, min, max);
	}

	/** 姓名只含汉字、字母和间隔号，没有数字、空格和符号。 */
	public static boolean isNameAllowed(String name) {
		return name != null && NAME_CHARS.matcher(name).matches();
	}

	/** 全是汉字，少数民族姓名可用间隔号分开。 */
	public static boolean isChineseName(String name) {
		return name != null && CHINESE_NAME.matcher(name).matches();
	}

	/**
	 * 18 位身份证号：前 17 位为数字、出生日期有效、末位校验码正确时返回 "YES"，否则返回原因。
	 */
	public static String validateIdCard(String idCard) {
		if (idCard == null || idCard.length() != 18) {
			return "身份证号码长度应为18位";
		}
		// Upper-casing lets a lowercase "x" check character match.
		String id = idCard.toUpperCase();
		String body = id.substring(0, 17);
		if (!body.matches("\\d{17}")) {
			return "身份证号码除最后一位外都应为数字";
		}
		String birth = body.substring(6, 14);
		try {
			// A new SimpleDateFormat is made per call because instances are not thread-safe;
			// non-lenient parsing rejects dates such as 19990230 instead of rolling them over.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			format.setLenient(false);
			Date date = format.parse(birth);
			if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
				return "身份证号码中的出生日期无效";
			}
		} catch (ParseException e) {
			return "身份证号码中的出生日期无效";
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (body.charAt(i) - '0') * ID_WEIGHTS[i];
		}
		// Each of the first 17 digits is multiplied by its weight and the products are summed; sum
		// % 11 indexes ID_CHECK_CODES, so a remainder of 0 needs "1" and a remainder of 2 needs
		// "X".
		if (ID_CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
			return "身份证号码校验位不正确";
		}
		return "YES";
	}
}
