/*
 * Parses and formats date strings with SimpleDateFormat patterns, creating a new formatter on
 * every call. isValidDate round-trips a string through convertDateFormat and treats any exception
 * as invalid. formatDate adds an AM/PM marker only for one fixed pattern, and parseTimeMillis
 * falls back to the current time when either argument is null.
 */
package com.taldetia.eTutor.commonmin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing
	 * and only a leading match is needed; such strings still count as valid here.
	 */
	public static boolean isValidDate(String dateStr, String dateFormat) {
		try {
			convertDateFormat(dateStr, dateFormat, dateFormat);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static String getAmPm(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		if (c.get(Calendar.AM_PM) == Calendar.AM) {
			return "AM";
		} else {
			return "PM";
		}
	}

	public static String convertDateFormat(String dateStr,
			String existingFormat, String expectedFormat) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(existingFormat);
		Date d = sdf.parse(dateStr);

		return formatDate(d, expectedFormat);
	}

	public static String formatDate(Date d, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		String s = sdf.format(d);

		// The match ignores case and the marker is appended with no space, so 14:05 formats as
		// "... 14:05PM".
		if (format.equalsIgnoreCase("dd-MM-yyyy HH:mm")) {
			s += getAmPm(d);
		}
		return s;
	}

	private static Calendar getCalendar(String dateStr, String dateFormat)
			throws ParseException {

		Calendar c = Calendar.getInstance();
		
		// A null string or a null pattern yields the current time instead of a ParseException.
		if (dateStr == null || dateFormat == null) {
			c.setTime(new Date());
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			Date date = sdf.parse(dateStr);
			c.setTime(date);
		}
		
		return c;
	}

	public static String formatCurrentDate(String format) {
		return formatDate(new Date(), format);
	}
	
	public static long getCurrentTimeMillis(){
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		return c.getTimeInMillis();
	}
	
	public static Date parseDate(String dateStr, String dateFormat) throws ParseException{
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.parse(dateStr);
	}
	
	public static long parseTimeMillis(String dateStr, String dateFormat) throws ParseException{
		return getCalendar(dateStr, dateFormat).getTimeInMillis();
	}

}
