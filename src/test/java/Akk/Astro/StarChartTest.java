/*
 * Exercises StarChart through its package fields instead of the screen: catalog loading from
 * temporary files and a local HTTP server, error messages, painting into an image, planet
 * positions, clicks, zooming and moving, the magnitude limit and colour inversion. Catalogs are
 * table rows written per test and passed as file URIs. Tests call run(), calcPlanets() and paint()
 * directly, then read drawnStars, drawnPlanets, their counts, lastMessage and the loadedStars and
 * calculatedPlanets flags.
 */
package Akk.Astro;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/**
 * Each job of the chart, through a StarChart joined as its caller does:
 * in a Frame, with a Label for its messages, sized with resize()
 */
public class StarChartTest {
	/**
	 * One catalog row with RA h:m:s, Dec d:m and magnitude cells, reused to check where a loaded
	 * star lands.
	 */
	static final String rigelRow = "<tr><td>5:14:32</td><td>-8:12</td><td>0.12</td></tr>\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The frame is never shown; resize gives the chart the 400 by 300 size that the painting test
	 * matches with its image.
	 */
	static StarChart chart(double ra, double dec, double span, String url, double mag) {
		StarChart chart = new StarChart(ra, dec, span, url, 30, mag);
		Frame frame = new Frame();
		frame.add(chart, BorderLayout.CENTER);
		Label label = new Label();
		frame.add(label, BorderLayout.SOUTH);
		chart.setMessages(label);
		chart.resize(400, 300);
		return chart;
	}

	/**
	 * Each call makes a new file in the per-test folder, which JUnit deletes afterwards.
	 */
	String catalog(String rows) throws Exception {
		File f = folder.newFile();
		Files.writeString(f.toPath(), rows);
		return f.toURI().toString();
	}

	/**
	 * Counts only type 1 entries, so the other entries the chart adds to drawnStars are left out.
	 */
	static int countStars(StarChart chart) {
		int n = 0;
		for (int i = 0; i < chart.numStars; i++)
			if (chart.drawnStars[i].type == 1)
				n++;
		return n;
	}

	/**
	 * The name is the receiver, so entries with a null name are passed over; returns null when
	 * none match.
	 */
	static DrawnStar find(DrawnStar[] drawn, int num, String name) {
		for (int i = 0; i < num; i++)
			if (name.equals(drawn[i].name))
				return drawn[i];
		return null;
	}

	/**
	 * clear() drops the current time, so the date is midnight UTC; month is the zero-based
	 * Calendar constant.
	 */
	static StarDate date(int year, int month, int day) {
		StarDate d = new StarDate();
		d.clear();
		d.set(year, month, day);
		return d;
	}

	@Test
	public void loadsCatalogStarsUpToTheLoadMagnitude() throws Exception {
		StarChart chart = chart(5.5, 0, 50, catalog(
			rigelRow
			+ "<tr><td>5:55:10</td><td>7:24</td><td>0.50</td></tr>\n"
			+ "<tr><td>bad</td><td>0</td><td>1.0</td></tr>\n"
			+ "<tr><td>5:40:46</td><td>-1:56</td><td>1.74</td></tr>\n"
			+ "<tr><td>5:36</td><td>-1:12</td><td>5.5</td></tr>\n"
			+ "<tr><td>5:30</td><td>0</td><td>1.0</td></tr>\n"), 5);
		// The 'bad' row is reported in lastMessage, yet loading goes on past it, since only two
		// rows precede it and three stars are expected.
		chart.run();
		assertEquals(3, countStars(chart));
		assertTrue(chart.lastMessage, chart.lastMessage.startsWith("Can't parse: <tr><td>bad"));

		// rigel is expected third from the end, at exactly the pixel the chart's own projection
		// gives.
		DrawnStar rigel = chart.drawnStars[chart.numStars - 3];
		AstroCoords at = new AstroCoords("5:14:32", "-8:12");
		assertEquals(chart.astroCoords2X(at), rigel.x);
		assertEquals(chart.astroCoords2Y(at), rigel.y);
	}

	@Test
	public void reportsCatalogsThatCannotBeRead() throws Exception {
		// The file is never created, so opening it fails with an IO error.
		StarChart chart = chart(5.5, 0, 50, new File(folder.getRoot(), "none.html").toURI().toString(), 5);
		chart.run();
		assertTrue(chart.lastMessage, chart.lastMessage.endsWith("-- IO Exception"));

		// java.net.URL rejects the unknown scheme 'nosuch', which the chart must report as
		// malformed, not as an IO failure.
		chart = chart(5.5, 0, 50, "nosuch:stars", 5);
		chart.run();
		assertTrue(chart.lastMessage, chart.lastMessage.endsWith("-- Malformed URL"));
	}

	@Test
	public void asksACgiStarServerForTheChartsRegion() throws Exception {
		String[] query = new String[1];
		// Port 0 lets the system pick a free port, read back through getAddress; the handler keeps
		// the raw query and answers two rows.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			query[0] = exchange.getRequestURI().getQuery();
			byte[] rows = (rigelRow + "<tr><td>5:55:10</td><td>7:24</td><td>0.50</td></tr>\n").getBytes();
			exchange.sendResponseHeaders(200, rows.length);
			exchange.getResponseBody().write(rows);
			exchange.close();
		});
		server.start();
		try {
			StarChart chart = chart(5.5, 0, 50, "http://127.0.0.1:" + server.getAddress().getPort() + "/stars.cgi", 5);
			chart.run();
			// The region is expected in whole hours and degrees, followed by the magnitude limit.
			assertEquals("RAmin=3&RAmax=8&Decmin=-25&Decmax=26&mag=5.0", query[0]);
			assertEquals(2, countStars(chart));
		} finally {
			// stop(0) shuts the server at once, even when an assertion failed.
			server.stop(0);
		}
	}

	@Test
	public void drawsGridNebulaeAndStarsAcrossZeroHours() throws Exception {
		// Centred at 0.13h, a span of 50 degrees reaches back past 23h, so the view crosses 0h.
		StarChart chart = chart(0.13, 0, 50, catalog("<tr><td>0:30</td><td>5</td><td>2.0</td></tr>\n"), 5);
		chart.run();
		chart.loadedStars = true;
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		chart.paint(image.getGraphics());

		// Grid lines are expected gray at pixel row 20 in the columns where the chart projects 0h
		// and 23h.
		assertEquals(Color.gray.getRGB(), image.getRGB(chart.astroCoords2X(new AstroCoords(0, 0)), 20));
		assertEquals(Color.gray.getRGB(), image.getRGB(chart.astroCoords2X(new AstroCoords("23", "0")), 20));
		AstroCoords star = new AstroCoords("0:30", "5");
		assertEquals(Color.white.getRGB(), image.getRGB(chart.astroCoords2X(star), chart.astroCoords2Y(star)));
		DrawnStar ngc = find(chart.drawnStars, chart.numStars, "NGC7772");
		// NGC7772 is not in the catalog, so the chart adds it; 3 pixels right of its centre lies
		// the ring a type 2 entry draws.
		assertEquals(Color.green.getRGB(), image.getRGB(ngc.x + 3, ngc.y));
	}

	@Test
	public void calculatesPlanetsWithTrailsNamedAtTheFirstDay() {
		// An empty URL and no run(): only planets are computed, for a fixed date with worked
		// values, RA to 0.1 degree (0.1/15 hours).
		StarChart chart = chart(21.5, -18, 60, "", 5);
		chart.setDate(date(1992, Calendar.DECEMBER, 20));
		chart.calcPlanets();

		DrawnStar venus = find(chart.drawnPlanets, chart.numPlanets, "Venus");
		assertEquals(21.085, venus.coords.get_RA_hours(), 0.1/15);
		assertEquals(-18.86, venus.coords.get_dec_degrees(), 0.1);
		assertEquals(0.911, venus.coords.dist, 0.001);
		// The expected layout is every named entry first, then twice as many unnamed trail
		// entries.
		int named = 0;
		for (int i = 0; i < chart.numPlanets; i++)
			if (!chart.drawnPlanets[i].name.equals(""))
				assertEquals(i, named++);
		assertEquals(3 * named, chart.numPlanets);

		Planet[] known = Planet.knownObjects;
		try {
			// Forty copies of one planet must yield 'Too many planets!'; finally restores the
			// shared static array for later tests.
			Planet.knownObjects = new Planet[40];
			java.util.Arrays.fill(Planet.knownObjects, known[1]);
			chart.calcPlanets();
			assertEquals("Too many planets!", chart.lastMessage);
		} finally {
			Planet.knownObjects = known;
		}
	}

	@Test
	public void clickNamesThePlanetOrNebulaUnderItAndEmptySkyClears() throws Exception {
		// The catalog is empty, yet M2 is found later, so that entry comes from the chart itself.
		StarChart chart = chart(21.5, -18, 60, catalog(""), 5);
		chart.setDate(date(1992, Calendar.DECEMBER, 20));
		chart.calcPlanets();
		chart.run();

		DrawnStar venus = find(chart.drawnPlanets, chart.numPlanets, "Venus");
		// A click a few pixels off centre still hits; 21.085h rounds to 21h5m and -18.86 degrees
		// to -18°52', as AstroCoords.toString prints.
		chart.mouseDown(null, venus.x + 3, venus.y + 2);
		assertEquals("Venus: 21h5m, -18\u00b052'", chart.lastMessage);
		DrawnStar m2 = find(chart.drawnStars, chart.numStars, "M2");
		chart.mouseDown(null, m2.x - 4, m2.y + 3);
		assertEquals("M2: 21h33m, 0\u00b047'   mag. 6.3", chart.lastMessage);
		// 60 pixels below M2 is empty sky, which clears the message.
		chart.mouseDown(null, m2.x, m2.y + 60);
		assertEquals("", chart.lastMessage);
	}

	@Test
	public void zoomingInRescalesStarsAndMovingAwayReloads() throws Exception {
		StarChart chart = chart(5.5, 0, 50, catalog(rigelRow), 5);
		chart.run();
		chart.loadedStars = chart.calculatedPlanets = true;

		// Half the span around a nearby centre stays inside the loaded region, so nothing reloads
		// and rigel is rescaled to within 2 pixels.
		chart.setCoordinates(5.5, -2, 25);
		assertTrue(chart.loadedStars);
		assertEquals(1, countStars(chart));
		DrawnStar rigel = chart.drawnStars[chart.numStars - 1];
		AstroCoords at = new AstroCoords("5:14:32", "-8:12");
		assertEquals(chart.astroCoords2X(at), rigel.x, 2);
		assertEquals(chart.astroCoords2Y(at), rigel.y, 2);

		// A centre of 8h pushes the view past the loaded region, so both flags must drop.
		chart.setCoordinates(8, -2, 25);
		assertFalse(chart.loadedStars);
		assertFalse(chart.calculatedPlanets);

		chart = chart(21, 0, 50, "", 5);
		chart.loadedStars = chart.calculatedPlanets = true;
		chart.setCoordinates(23.5, 0, 50);	// the right edge moves across 0h
		assertFalse(chart.loadedStars);
		assertFalse(chart.calculatedPlanets);
	}

	@Test
	public void fainterLimitReloadsBrighterOneHidesStars() {
		StarChart chart = chart(5.5, 0, 50, "", 5);
		chart.invert(false);
		chart.loadedStars = true;
		DrawnStar star = new DrawnStar(1, 10, 10, 4f, null);
		BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);

		// A brighter limit keeps the loaded data; the magnitude 4 star is skipped only when drawn,
		// leaving the pixel black.
		chart.setStarMagnitude(3);
		assertTrue(chart.loadedStars);
		star.draw(image.getGraphics(), chart);
		assertEquals(Color.black.getRGB(), image.getRGB(10, 10));

		// A limit fainter than the loaded 5 drops the load, and the same star now paints white.
		chart.setStarMagnitude(6);
		assertFalse(chart.loadedStars);
		star.draw(image.getGraphics(), chart);
		assertEquals(Color.white.getRGB(), image.getRGB(10, 10));
	}

	@Test
	public void invertSwapsTheColours() {
		StarChart chart = chart(5.5, 0, 50, "", 5);
		// invert() toggles: once gives a white background with black stars, and a second call
		// restores black.
		chart.invert();
		assertEquals(Color.white, chart.getBackground());
		assertEquals(Color.black, chart.starcolor);
		chart.invert();
		assertEquals(Color.black, chart.getBackground());
	}
}
