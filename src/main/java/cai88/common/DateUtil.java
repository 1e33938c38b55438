package cai88.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	/**
	 * 按格式把字符串转为日期，无法解析时返回 null
	 */
	public static Date convertStringToDate(String format, String dateStr) {
		if (dateStr == null) {
			return null;
		}
		try {
			return new SimpleDateFormat(format).parse(dateStr);
		} catch (ParseException e) {
			return null;
		}
	}
}
