/*
 * Static string helpers: null and empty checks, whitespace checks, numeric pattern checks, scaling
 * a numeric string by 1000, and turning yyyy-MM-dd HH:mm:ss into MM/dd HH:mm. The methods are
 * independent and keep no state.
 */
package app.util;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

	/**
	 * 将数值乘以1000后格式化（不分组），并截取前length位
	 * 
	 * @param original
	 * @param length
	 * @return 出错时返回空字符串
	 */
	public static String formatScaled(String original, int length) {
		try {
			Double numd = Double.valueOf(original);		
			// For "1.2345" the value becomes 1234.5, formats as "1234.5", and length 3 cuts it to
			// "123". A length beyond the formatted text or a non-numeric input throws and ends in
			// "".
			numd = numd * 1000;
			NumberFormat no = NumberFormat.getInstance();
			// Grouping is off, so 1234500 has no separators. The output still follows the default
			// locale, keeping at most three fraction digits.
			no.setGroupingUsed(false);		
			return no.format(numd).toString().substring(0, length);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}
	
	/**
     *  验证字符串不为空
     * @param str 验证的字符串
     * @return true验证通过，false验证不通过
     */
    public static boolean isNotEmpty(String str){
    	// Unlike isBlank, a string of spaces counts as not empty here.
    	if(str == null || "".equals(str)){
    		return false;
    	}
    	return true;
    }
    
    /**
	 * 验证字符串是否为空（null也认为是空）
	 * 
	 * @param cs
	 * @return
	 */

	public static boolean isEmpty(CharSequence cs) {
		return cs == null || cs.length() == 0;
	}

	/**
	 * 检查字符串是否为null、空或只含空白字符（含空格和\n）
	 * */
	public static boolean isBlank(CharSequence cs) {
		int strLen;
		// strLen is assigned inside the condition, so the length is read once and reused by the
		// loop.
		if (cs == null || (strLen = cs.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if ((Character.isWhitespace(cs.charAt(i)) == false)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Check whether the given CharSequence contains any whitespace characters.
	 * 
	 * @param str
	 *            the String to check (may be <code>null</code>)
	 * @return <code>true</code> if the String is not empty and contains at
	 *         least 1 whitespace character
	 * @see Character#isWhitespace
	 */
	public static boolean containsWhitespace(CharSequence str) {
		if (str == null) {
			return false;
		}
		int strLen = str.length();
		for (int i = 0; i < strLen; i++) {
			if (Character.isWhitespace(str.charAt(i))) {
				return true;
			}
		}
		return false;
	}
	
	/**
     * 判断是不是一个数字
     * @param str
     * @return true是，false不是
     */
    public static boolean isNumeric(String str) {
        // The minus sign is optional, but a fraction needs digits on both sides of the point:
        // "-3.14" passes, while "1." and ".5" do not.
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?"); 
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false; 
        } 
        return true; 
  }

    /**
     * 判断是不是一个非负的十进制数（可带小数）
     */
    public static boolean isDecimal(String str) {
        // Unlike isNumeric, null gives false and a minus sign is rejected.
        return str != null && str.matches("[0-9]+(\\.[0-9]+)?");
    }

    /**
     * 格式化时间
     * 
     * @param strDateTime
     *            yyyy-MM-dd HH:mm:ss
     * @return MM/dd HH:mm
     */
    public static String formatDateTime(String strDateTime) {
    	String formatStr = "";
        try {
 
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            ParsePosition pos = new ParsePosition(0);
            // This parse overload reports failure through pos instead of throwing, so the catch
            // does not see badly formatted input.
            formatter.parse(strDateTime, pos);
            StringBuilder bd = new StringBuilder();
     
            // Calendar months start at 0, hence the +1. Month 3, day 5, hour 9 and minute 7 build
            // "03/05 09:07" with the padding below.
            int month = formatter.getCalendar().get(Calendar.MONTH) + 1;
            int day = formatter.getCalendar().get(Calendar.DAY_OF_MONTH);
            int hour = formatter.getCalendar().get(Calendar.HOUR_OF_DAY);
            int min = formatter.getCalendar().get(Calendar.MINUTE);
     		
            if (month < 10) {
                bd.append("0");
            }
            bd.append(month);
            bd.append("/");
            if (day < 10) {
                bd.append("0");
            }
            bd.append(day);
            bd.append(" ");
            if (hour < 10) {
                bd.append("0");
            }
            bd.append(hour);
            bd.append(":");
            if (min < 10) {
                bd.append("0");
            }
            bd.append(min);
 
            formatStr = bd.toString();
        } catch (Exception e) {
            formatStr="";
        }
        
        return formatStr;
    }
}
