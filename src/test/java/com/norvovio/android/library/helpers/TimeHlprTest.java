/*
 * Checks that TimeHlpr shifts times to US Eastern by a whole number of hours, worked out from the
 * device's default time zone. Before each test the default zone is set to UTC, and TimeHlpr's
 * private static _timeZone is overwritten through reflection so no earlier test's value carries
 * over. After each test the saved zone is put back. Expected values come from easternOffsetNow,
 * which gives 4 or 5 depending on daylight time today, so the tests hold in any season.
 */
package com.norvovio.android.library.helpers;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TimeHlprTest
{
	/**
	 * Default zone as it was before the test, so the UTC or Phoenix zone set here does not leak
	 * into later tests.
	 */
	private TimeZone _saved;

	@Before
	public void utcDevice() throws Exception
	{
		_saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		java.lang.reflect.Field f = TimeHlpr.class.getDeclaredField("_timeZone");
		f.setAccessible(true);
		f.setInt(null, -999);
	}

	@After
	public void restore()
	{
		TimeZone.setDefault(_saved);
	}

	private static int easternOffsetNow()
	{
		// Hours Eastern is behind UTC right now: 4 during daylight time, 5 otherwise.
		return TimeZone.getTimeZone("US/Eastern").inDaylightTime(Calendar.getInstance().getTime()) ? 4 : 5;
	}

	@Test
	public void startTimeCalledFirstUsesEasternOffset()
	{
		int offset = easternOffsetNow();
		// On a UTC device hour 20 becomes 20 - offset, e.g. 16 in summer or 15 in winter, and the
		// offset found on that first call is then reported by getTimeZone.
		assertEquals(20 - offset, TimeHlpr.getTimeZoneStartTimeInt(20));
		assertEquals(offset, TimeHlpr.getTimeZone());
	}

	@Test
	public void startTimeWestOfEasternShiftsLater()
	{
		// Phoenix keeps UTC-7 all year, so the gap to Eastern holds in every season and hour.
		TimeZone.setDefault(TimeZone.getTimeZone("America/Phoenix"));
		// Phoenix is UTC-7, so it is 2 hours behind Eastern in summer and 3 in winter; 21 is
		// expected to become 23 or 24, with no wrap to 0.
		int gap = 7 - easternOffsetNow();
		assertEquals(21 + gap, TimeHlpr.getTimeZoneStartTimeInt(21));
		assertEquals(-gap, TimeHlpr.getTimeZone());
	}

	@Test
	public void dateStringAndCalendarShiftToEastern()
	{
		int offset = easternOffsetNow();
		long millis = 1700000000000L;
		Calendar cal = TimeHlpr.getTimeZoneDate("/Date(" + millis + ")/");
		// The millis inside "/Date(...)/" are moved back by offset hours, 3,600,000 ms each.
		assertEquals(millis - offset * 3600000L, cal.getTimeInMillis());

		long before = System.currentTimeMillis();
		long shifted = TimeHlpr.getCalendar().getTimeInMillis();
		// A 5000 ms delta allows for the time that passes between reading the clock and the helper
		// building its calendar.
		assertEquals(before - offset * 3600000L, shifted, 5000);
	}
}
