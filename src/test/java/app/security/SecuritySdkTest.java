/*
 * Checks SecuritySdk's date helpers against java.util.Calendar in the default time zone: the next
 * two midnights, and format and parse round trips for a date and for a date with minutes.
 */
package app.security;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** The date helpers the appointment, birthday, rubbish, event and watermark screens call. */
public class SecuritySdkTest {

    @Test
    public void appointmentDaysAreTheNextTwoMidnights() {
        // Tomorrow's midnight with milliseconds zeroed; the helpers must match to the millisecond.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        assertEquals(tomorrow.getTime(), SecuritySdk.getTomorrowDate());
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(tomorrow.getTime(), SecuritySdk.getDayAfterTomorrow());
    }

    @Test
    public void datesFormatAndParseAsTheScreensShowThem() {
        // false parses a date alone and true a date with hours and minutes; each is formatted back
        // to the same text.
        long birth = SecuritySdk.parseDate("1950-01-01", false);
        assertEquals("1950-01-01", SecuritySdk.formatDay(birth));
        long event = SecuritySdk.parseDate("2024-03-05 08:07", true);
        assertEquals("2024-03-05 08:07", SecuritySdk.formatDateTime(event));
        assertEquals("2024-03-05 08:07", SecuritySdk.formatDate(event, "yyyy-MM-dd HH:mm"));
        // unparsable text gives 0
        assertEquals(0L, SecuritySdk.parseDate("tomorrow", false));
    }
}
