/*
 * Computes, once per process, a whole-hour shift between the device's zone and US Eastern time,
 * and caches it in a static field. The shift is then applied to the current time, to hour values
 * and to millisecond date strings. Every public method calls checkTimeZone first, so the shift is
 * computed lazily on first use.
 */
package com.norvovio.android.library.helpers;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeHlpr
{
	private static final int TIME_ZONE_NOT_SET_VALUE = -999;
	/**
	 * Holds the sentinel until the first public call and is never recomputed afterward.
	 */
	private static int _timeZone = TIME_ZONE_NOT_SET_VALUE;
	
	private static void setTimeZone()
	{
		Calendar cal = Calendar.getInstance();
		TimeZone tz = TimeZone.getTimeZone("US/Eastern");
		boolean inDST = tz.inDaylightTime(cal.getTime());
		
		int hsnOffset = 5;   //EST
		if (inDST) // is DST in effect for this date
			hsnOffset = 4;
		
		// Integer division drops the fraction, so a +5:30 zone counts as 5.
		int timeZoneOffset =  (cal.get(Calendar.ZONE_OFFSET)) / 60 / 60 / 1000;
		
		int timeZoneDSTOffset = 0;
		
		if (inDST)
			timeZoneDSTOffset = (cal.get(Calendar.DST_OFFSET)) / 60 / 60 / 1000;
		
		// Example: a device on UTC in winter gives 0 + 0 + 5 = 5, and a device on Eastern time in
		// summer gives -5 + 1 + 4 = 0.
		_timeZone = timeZoneOffset + timeZoneDSTOffset + hsnOffset;
	}
	
	private static void checkTimeZone()
	{
		if (_timeZone == TIME_ZONE_NOT_SET_VALUE)
		{
			setTimeZone();
		}
	}
	
	public static int getTimeZone()
	{
		checkTimeZone();
		return _timeZone;
	}
	
	public static Calendar getCalendar()
	{
		checkTimeZone();
		
		Calendar cal = Calendar.getInstance();
		
		// Both branches subtract _timeZone hours, so with a shift of 5, 15:00 becomes 10:00.
		if (_timeZone > 0)
		{
			cal.add(Calendar.HOUR, -_timeZone);
		}
		else if (_timeZone < 0) 
		{
			cal.add(Calendar.HOUR, _timeZone * -1);
		}
		
		return cal;
	}
	
	public static int getTimeZoneStartTimeInt(int startTime)
	{
		checkTimeZone();
		
		if (_timeZone > 0)
		{
			// The result is not wrapped into 0–23: a start time of 2 with a shift of 5 gives -3.
			return startTime - _timeZone;
		}
		else if (_timeZone < 0)
		{
			return startTime + (_timeZone * -1);
		}
		else
		{
			return startTime;
		}
	}
	
	public static Calendar getTimeZoneDate(String dateStr)
	{		
		checkTimeZone();
		
		// Drops the first 6 and last 2 characters, so "/Date(1000)/" yields 1000 ms. Input shorter
		// than 8 characters or non-digits between them throws.
		long dateLong = Long.parseLong(dateStr.substring(6, dateStr.length() - 2));
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dateLong);
		
		if (_timeZone > 0)
		{
			cal.add(Calendar.HOUR, -_timeZone);
		}
		else if (_timeZone < 0) 
		{
			cal.add(Calendar.HOUR, _timeZone * -1);
		}
		
		return cal;
	}
}
