package Akk.Astro;

/**
 * A position on the sky: right ascension and declination, in radians.
 * RA is kept within [0, 2 pi).
 */
public class AstroCoords {
	double RA, dec;
	public double dist;	// distance in AU, set by Planet.locate

	public AstroCoords(double ra, double dec) {
		setRA(ra);
		this.dec = dec;
	}

	/**
	 * RA in hours and Dec in degrees, each "h", "h:m" or "h:m:s"
	 */
	public AstroCoords(String ra, String dec) {
		setRAFromString(ra);
		setDecFromString(dec);
	}

	void setRA(double ra) {
		// Java's % keeps the dividend's sign, so -pi/12 stays negative here; the add below turns
		// -1h into 23h.
		RA = ra % (2*Math.PI);
		if (RA < 0)
			RA += 2*Math.PI;
	}

	public void setRAFromString(String s) {
		// One hour of RA is 15 degrees, pi/12 radians, so "6" gives pi/2.
		setRA(parseSexagesimal(s) * Math.PI/12);
	}

	public void setDecFromString(String s) {
		dec = parseSexagesimal(s) * Math.PI/180;
	}

	/**
	 * read "h", "h:m" or "h:m:s" (each part may have decimals) from the
	 * start of s, up to the first character that isn't part of the number;
	 * a sign in front applies to the whole value
	 */
	static double parseSexagesimal(String s) {
		int i = 0, n = s.length();
		while (i < n && s.charAt(i) == ' ')
			i++;
		double sign = 1;
		if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+'))
			sign = (s.charAt(i++) == '-') ? -1 : 1;

		double value = 0, unit = 1;
		// Each later part counts 1/60 of the one before: "1:30:0.5" is 1 + 30/60 + 0.5/3600.
		for (int part = 0; part < 3; part++, unit /= 60) {
			int start = i;
			while (i < n && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.'))
				i++;
			// Only an empty first part throws ("", "-", "<td>5"); an empty later part ends the
			// value, so "7:" reads as 7.
			if (i == start) {
				if (part == 0)
					throw new NumberFormatException("no number in: " + s);
				break;
			}
			value += Double.parseDouble(s.substring(start, i)) * unit;
			if (i >= n || s.charAt(i) != ':')
				break;
			i++;
		}
		return sign * value;
	}

	public double get_RA_radians() { return RA; }

	public double get_dec_radians() { return dec; }

	public double get_RA_hours() { return RA * 12/Math.PI; }

	public double get_dec_degrees() { return dec * 180/Math.PI; }

	/**
	 * @return true if this lies between the limits; when limit1's RA is
	 * the greater, the region crosses RA 0h
	 */
	public boolean inside(AstroCoords limit1, AstroCoords limit2) {
		// limit1 holds the lower Dec and limit2 the upper, both inclusive; Dec never wraps.
		if (dec < limit1.dec || dec > limit2.dec)
			return false;
		if (limit1.RA > limit2.RA)
			return RA >= limit1.RA || RA <= limit2.RA;
		return RA >= limit1.RA && RA <= limit2.RA;
	}

	/**
	 * @return RA and Dec as a person reads them, e.g. 5h35m, -5°23'
	 */
	public String toString() {
		// Rounding to whole minutes before the modulo makes 23h59.8m print as 0h0m, not 24h0m. The
		// minus comes from dec itself, so -0°20' keeps its sign though the degree part is 0.
		long ra = Math.round(get_RA_hours() * 60) % (24*60);
		long d = Math.round(Math.abs(get_dec_degrees()) * 60);
		return (ra/60) + "h" + (ra%60) + "m, " + (dec < 0 ? "-" : "")
			+ (d/60) + "\u00b0" + (d%60) + "'";
	}
}
