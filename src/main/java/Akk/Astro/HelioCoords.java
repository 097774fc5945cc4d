package Akk.Astro;

/**
 * Heliocentric ecliptic coordinates (J2000), in AU
 */
public class HelioCoords {
	/**
	 * Planet.locate subtracts Earth's position from a planet's.
	 */
	double x, y, z;

	HelioCoords(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
