/*
 * Unit tests for the date helper's parsing, formatting, shifting, comparison and relative-time
 * text, mostly checked against a fixed instant on the last day of a year. Inputs use either the
 * fixed pattern in FORMAT or the default locale's date-time style, so the expected values depend
 * on the JVM's default time zone and locale.
 */
package com.melbevio.androidcnx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateHelperTest {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Built in the default time zone, so its epoch value matches what the helper parses from a
     * local wall-clock string. Because it falls at year end, adding a day or months rolls over
     * into the next year.
     */
    private final Date lastOfYear = new GregorianCalendar(2026, Calendar.DECEMBER, 31, 10, 0, 2).getTime();

    /**
     * Renders a date in the platform's default date-time style, the form fed to getDateBuString
     * and to the today/tomorrow checks.
     */
    private static String local(Date date) {
        return DateFormat.getDateTimeInstance().format(date);
    }

    /**
     * Local string for the moment that many minutes before now, e.g. 5 gives now minus 300000 ms.
     */
    private static String ago(long minutes) {
        return local(new Date(System.currentTimeMillis() - minutes * 60 * 1000));
    }

    @Test
    public void parsesDateStrings() throws Exception {
        assertEquals(lastOfYear.getTime(), DateHelper.getTimeByDateStr("2026-12-31 10:00:02"));
        // A date with no time part fails to parse instead of taking a default time.
        assertThrows(ParseException.class, () -> DateHelper.getTimeByDateStr("2026-12-31"));
        assertEquals(lastOfYear, DateHelper.getDateBuString(local(lastOfYear)));
        long before = System.currentTimeMillis();
        assertTrue(DateHelper.getCurrentTime() >= before);
        assertTrue(DateHelper.getCurrentDate().getTime() >= before);
    }

    @Test
    public void formatsDates() {
        // An " at " sits between date and time, and more text follows the seconds after a space,
        // so only the prefix is checked.
        assertTrue(DateHelper.getDateStringByDate(lastOfYear).startsWith("2026-12-31 at 10:00:02 "));
        // The current-date form puts two spaces between date and time.
        assertTrue(DateHelper.getCurrentDateString().matches("\\d{4}-\\d\\d-\\d\\d  \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void shiftsDates() {
        assertEquals("2026-12-31 12:00:02", DateHelper.getDateStringByDate(DateHelper.addHourOfDate(lastOfYear, 2), FORMAT));
        assertEquals("2026-12-31 09:55:02", DateHelper.getDateStringByDate(DateHelper.addMinuteOfDate(lastOfYear, -5), FORMAT));
        assertEquals("2027-01-01 10:00:02", DateHelper.getDateStringByDate(DateHelper.addDayOfDate(lastOfYear, 1), FORMAT));
        // December 31 plus two months lands on February 28, 2027: the day is clamped to the
        // month's last day instead of spilling into March.
        assertEquals("2027-02-28 10:00:02", DateHelper.getDateStringByDate(DateHelper.addMonthOfDate(lastOfYear, 2), FORMAT));
    }

    @Test
    public void comparesDatesWithEmptyMeaningNow() throws Exception {
        assertTrue(DateHelper.dateCompare("2026-01-01 00:00:00", "2026-01-02 00:00:00"));
        assertFalse(DateHelper.dateCompare("2026-01-02 00:00:00", "2026-01-01 00:00:00"));
        // Equal instants do not count as earlier, so the comparison is strict.
        assertFalse(DateHelper.dateCompare("2026-01-01 00:00:00", "2026-01-01 00:00:00"));
        // A null second argument stands for the current time, so any past date compares as
        // earlier. An empty first argument is likewise now, which is not before 2000.
        assertTrue(DateHelper.dateCompare("2000-01-01 00:00:00", null));
        assertFalse(DateHelper.dateCompare("", "2000-01-01 00:00:00"));
        String inAnHour = DateHelper.getDateStringByDate(DateHelper.addHourOfDate(new Date(), 1), FORMAT);
        assertTrue(DateHelper.IsFuture(inAnHour));
        assertFalse(DateHelper.IsFuture("2000-01-01 00:00:00"));
    }

    @Test
    public void tellsTimeAgo() throws Exception {
        assertEquals("5分钟前", DateHelper.TimeGetTextByDate(ago(5)));
        assertEquals("3小时前", DateHelper.TimeGetTextByDate(ago(3 * 60)));
        assertEquals("2天前", DateHelper.TimeGetTextByDate(ago(2 * 24 * 60)));
        // Forty days back is beyond the relative-text range, so the input string comes back
        // unchanged.
        String old = ago(40 * 24 * 60);
        assertEquals(old, DateHelper.TimeGetTextByDate(old));
    }

    @Test
    public void checksTodayTomorrowAndTheDayAfter() throws Exception {
        Date now = new Date();
        String tomorrow = local(DateHelper.addDayOfDate(now, 1));
        assertTrue(DateHelper.isToday(local(now)));
        assertFalse(DateHelper.isToday(tomorrow));
        assertTrue(DateHelper.isTommorow(tomorrow));
        assertFalse(DateHelper.isTommorow(local(now)));
        // isHouTian holds for two days ahead but not for one.
        assertTrue(DateHelper.isHouTian(local(DateHelper.addDayOfDate(now, 2))));
        assertFalse(DateHelper.isHouTian(tomorrow));
    }
}
