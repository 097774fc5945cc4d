/*
 * Checks the sexagesimal reader and AstroCoords' RA range and region rules against hand-worked
 * values.
 */
package Akk.Astro;

import static org.junit.Assert.*;

import org.junit.Test;

public class AstroCoordsTest {
	static double parse(String s) {
		return AstroCoords.parseSexagesimal(s);
	}

	@Test
	public void readsSexagesimalUpToTheFirstForeignCharacter() {
		// 5 + 34/60 + 30/3600 = 5.575; reading stops at the first '<'.
		assertEquals(5.575, parse("5:34:30</td><td>22:2</td>"), 1e-9);
		assertEquals(1.5 + 0.5/3600, parse("  1:30:0.5"), 1e-9);
		assertEquals(12.25, parse("12.25"), 1e-9);
		assertEquals(-0.5, parse("-0:30"), 1e-9);
		assertEquals(7.1, parse("+7:6<"), 1e-9);
		// None of these has a digit where the first part must start, after any spaces and sign, so
		// each must throw instead of yielding 0.
		for (String bad : new String[] { "bad</td>", "", "-", "<td>5" }) {
			try {
				parse(bad);
				fail("parsed " + bad);
			} catch (NumberFormatException e) {
			}
		}
	}

	@Test
	public void keepsRAWithinOneTurnAndTellsInsideAcrossZeroHours() {
		AstroCoords west = new AstroCoords(-Math.PI/12, -0.1);	// -1h becomes 23h
		assertEquals(23, west.get_RA_hours(), 1e-9);
		AstroCoords east = new AstroCoords(Math.PI/12, 0.1);

		// west has the greater RA (23h against 1h), so the region wraps through 0h and takes 23:30
		// and 0:30 but not 12h.
		assertTrue(new AstroCoords("23:30", "0").inside(west, east));
		assertTrue(new AstroCoords("0:30", "0").inside(west, east));
		assertFalse(new AstroCoords("12", "0").inside(west, east));
		assertFalse(new AstroCoords("0:30", "10").inside(west, east));
		AstroCoords low = new AstroCoords("1", "-5"), high = new AstroCoords("3", "5");
		assertFalse(new AstroCoords("0:30", "0").inside(low, high));
		assertTrue(new AstroCoords("2", "0").inside(low, high));
	}
}
