package Akk.Astro;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A moment in UTC. Set a given date with the calendar's own clear() and set().
 */
public class StarDate extends GregorianCalendar {
	/**
	 * J2000.0 as Unix milliseconds; it matches because the constructor fixes the zone to UTC.
	 */
	static final long J2000millis = 946728000000L;	// 2000-01-01 12:00 UTC

	/**
	 * now
	 */
	public StarDate() {
		super(TimeZone.getTimeZone("UTC"));
	}

	public StarDate(StarDate d) {
		this();
		setTimeInMillis(d.getTimeInMillis());
	}

	public void addDays(int n) {
		// add() rolls over months and years: Dec 31 plus 1 gives Jan 1.
		add(DAY_OF_MONTH, n);
	}

	/**
	 * @return days since J2000.0
	 */
	double daysSinceJ2000() {
		// Fractional days, negative before J2000.0.
		return (getTimeInMillis() - J2000millis) / 86400000.0;
	}
}
