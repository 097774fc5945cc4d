package Akk.Astro;

/**
 * A planet, located from its Keplerian elements (E. M. Standish, JPL,
 * valid 1800-2050, J2000 ecliptic and equinox)
 */
public class Planet {
	String name;
	/**
	 * Twelve values: element i changes by elements[i+6] per century; angles are in degrees.
	 */
	double[] elements;	// a (AU), e, I, L, perihelion, node (degrees) at J2000.0, then their rates per century

	static final double obliquity = 23.43928 * Math.PI/180;

	/**
	 * Earth is not in knownObjects; its position is the viewpoint that locate takes.
	 */
	static Planet earth = new Planet("Earth",
		1.00000261, 0.01671123, -0.00001531, 100.46457166, 102.93768193, 0.0,
		0.00000562, -0.00004392, -0.01294668, 35999.37244981, 0.32327364, 0.0);

	static Planet[] knownObjects = {
		new Planet("Mercury",
			0.38709927, 0.20563593, 7.00497902, 252.25032350, 77.45779628, 48.33076593,
			0.00000037, 0.00001906, -0.00594749, 149472.67411175, 0.16047689, -0.12534081),
		new Planet("Venus",
			0.72333566, 0.00677672, 3.39467605, 181.97909950, 131.60246718, 76.67984255,
			0.00000390, -0.00004107, -0.00078890, 58517.81538729, 0.00268329, -0.27769418),
		new Planet("Mars",
			1.52371034, 0.09339410, 1.84969142, -4.55343205, -23.94362959, 49.55953891,
			0.00001847, 0.00007882, -0.00813131, 19140.30268499, 0.44441088, -0.29257343),
		new Planet("Jupiter",
			5.20288700, 0.04838624, 1.30439695, 34.39644051, 14.72847983, 100.47390909,
			-0.00011607, -0.00013253, -0.00183714, 3034.74612775, 0.21252668, 0.20469106),
		new Planet("Saturn",
			9.53667594, 0.05386179, 2.48599187, 49.95424423, 92.59887831, 113.66242448,
			-0.00125060, -0.00050991, 0.00193609, 1222.49362201, -0.41897216, -0.28867794),
		new Planet("Uranus",
			19.18916464, 0.04725744, 0.77263783, 313.23810451, 170.95427630, 74.01692503,
			-0.00196176, -0.00004397, -0.00242939, 428.48202785, 0.40805281, 0.04240589),
		new Planet("Neptune",
			30.06992276, 0.00859048, 1.77004347, -55.12002969, 44.96476227, 131.78422574,
			0.00026291, 0.00005105, 0.00035372, 218.45945325, -0.32241464, -0.00508664),
		new Planet("Pluto",
			39.48211675, 0.24882730, 17.14001206, 238.92903833, 224.06891629, 110.30393684,
			-0.00031596, 0.00005170, 0.00004818, 145.20780515, -0.04062942, -0.01183482)
	};

	Planet(String name, double... elements) {
		this.name = name;
		this.elements = elements;
	}

	/**
	 * @return heliocentric ecliptic position at the given date
	 */
	HelioCoords calcHeliocentric(StarDate date) {
		// Julian centuries: 1992-12-20 0h UTC is 2568.5 days before J2000.0, so T is about
		// -0.0703.
		double T = date.daysSinceJ2000() / 36525;
		double[] el = new double[6];
		for (int i = 0; i < 6; i++)
			el[i] = elements[i] + elements[i+6] * T;
		double a = el[0], e = el[1];
		double I = Math.toRadians(el[2]);
		// Mean longitude minus longitude of perihelion. The % keeps the sign, so M may be
		// negative, which Newton's method accepts.
		double M = Math.toRadians((el[3] - el[4]) % 360);	// mean anomaly
		// The perihelion element is a longitude, node plus argument, so the node is taken off.
		double w = Math.toRadians(el[4] - el[5]);		// argument of perihelion
		double node = Math.toRadians(el[5]);

		// Kepler's equation E - e sin E = M, by Newton's method
		double E = M;
		// A fixed 20 steps from E = M, with no convergence test.
		for (int i = 0; i < 20; i++)
			E -= (E - e*Math.sin(E) - M) / (1 - e*Math.cos(E));

		// Position in the orbit's plane, with x pointing to perihelion.
		double xp = a * (Math.cos(E) - e);
		double yp = a * Math.sqrt(1 - e*e) * Math.sin(E);

		double cw = Math.cos(w), sw = Math.sin(w);
		double cn = Math.cos(node), sn = Math.sin(node);
		double ci = Math.cos(I), si = Math.sin(I);
		// Rotates by the argument of perihelion, the inclination and the node into the ecliptic
		// frame.
		return new HelioCoords(
			(cw*cn - sw*sn*ci) * xp + (-sw*cn - cw*sn*ci) * yp,
			(cw*sn + sw*cn*ci) * xp + (-sw*sn + cw*cn*ci) * yp,
			sw*si * xp + cw*si * yp);
	}

	/**
	 * @return geocentric RA/Dec at the given date, seen from earth, with dist set
	 */
	AstroCoords locate(StarDate date, HelioCoords earth) {
		HelioCoords p = calcHeliocentric(date);
		// Both positions must be for the same date, or the difference mixes two moments.
		double x = p.x - earth.x, y = p.y - earth.y, z = p.z - earth.z;

		// ecliptic to equator
		double ye = y*Math.cos(obliquity) - z*Math.sin(obliquity);
		double ze = y*Math.sin(obliquity) + z*Math.cos(obliquity);

		// atan2 gives RA in (-pi, pi]; the constructor wraps it into [0, 2 pi).
		AstroCoords c = new AstroCoords(Math.atan2(ye, x),
			Math.atan2(ze, Math.sqrt(x*x + ye*ye)));
		// A rotation keeps length, so the ecliptic y and z give the same distance.
		c.dist = Math.sqrt(x*x + y*y + z*z);
		return c;
	}
}
