/*
 * Draws a sky chart on an AWT canvas: a grid of declination and right-ascension lines, planet
 * positions over a run of days, and stars, constellation labels and nebulae read in on a
 * background thread. Chart bounds live in limit1/limit2 (radians) with RAspan in hours and decspan
 * in degrees, and every pixel position is derived from them through astroCoords2X/astroCoords2Y.
 * paint lazily calls calcPlanets and loadStars whenever the calculatedPlanets or loadedStars flags
 * are cleared by a change of size, date or position. Panning inside the old bounds keeps the
 * loaded objects and rescales their pixel positions, suspending the loader meanwhile. Status text
 * goes to a Label if one is set, otherwise it is drawn straight onto the canvas.
 */
package Akk.Astro;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * A StarChart displays a scrollable chart of the stars and planets.
 *
 */
public class StarChart extends Canvas implements Runnable {
	/**
	 * RA and the bounds' RA are in hours, Dec and decspan in degrees; RAspan is derived from
	 * decspan and the canvas aspect ratio.
	 */
	double RA, Dec, RAspan, decspan;
	/**
	 * Lower and upper chart corners in radians; limit1's RA exceeds limit2's when the chart
	 * straddles RA 0.
	 */
	AstroCoords limit1, limit2;
	StarDate now;
	int numDays;
	double starMagnitude;	// stars to show on this chart
	double loadMagnitude;	// stars we've loaded so far
	boolean inverted;
	Color background, starcolor, nebcolor, linecolor, highlightColor;
	Thread loadThread;
	Label messageLabel;
	String StarURLname;

	final int maxNumPlanets = 100;
	int numPlanets;
	DrawnStar[] drawnPlanets;

	final int maxNumStars = 5000;
	/**
	 * Written by the loader thread and read by paint and mouseDown on the event thread, hence
	 * volatile.
	 */
	volatile int numStars;
	DrawnStar[] drawnStars;

	/**
	 * Cleared to make the next paint recompute planets or reload stars.
	 */
	boolean loadedStars, calculatedPlanets;
	int preferredWidth, preferredHeight;
	/**
	 * Kept so showMessage can erase the previous text by redrawing it in the background color.
	 */
	String lastMessage = null;
	static Font starNameFont = null;
	static Font messageFont = null;


	/**
	 * create a StarChart display at the given right-ascension &
	 * declination, approximately decspan degrees tall, with stars
	 * approximately brighter than starMagnitude
	 */
	public StarChart(double ra, double dec, double decspan,
			 String starURLname, int numDays,
			 double starMagnitude) {
		// limit1/limit2 are not set here; calcLimits must run, through resize, before painting or
		// setCoordinates.
		this.RA = ra;
		this.Dec = dec;
		this.decspan = decspan;
		this.numDays = numDays;
		this.StarURLname = starURLname;
		this.starMagnitude = starMagnitude;
		this.loadMagnitude = starMagnitude;
		now = new StarDate();
		loadedStars = false;
		numStars = 0;
		calculatedPlanets = false;
		numPlanets = 0;
		drawnPlanets = new DrawnStar[maxNumPlanets];
		drawnStars = new DrawnStar[maxNumStars];
	}


	void calcLimits() {
		calcLimits(getWidth(), getHeight());
	}

	/**
	 * calculate chartspan, etc. to stretch chart area to fill
	 * display area
	 */
	void calcLimits(int width, int height) {
		// The degree span is widened by the aspect ratio and converted at 15 degrees per hour,
		// e.g. decspan 30 on a 600x300 canvas gives 60 degrees, so RAspan is 4 hours.
		RAspan = decspan * width/height * 12./180.0;
		double ra1 = RA - RAspan/2;
		double ra2 = RA + RAspan/2;
		// Only the upper RA bound wraps: RA 23 with a 4-hour span gives ra1 21 and ra2 25, stored
		// as 1.
		if (ra2 > 24)
			ra2 -= 24;
		double dec1 = Dec - decspan/2;
		double dec2 = Dec + decspan/2;
		limit1 = new AstroCoords(ra1*Math.PI/12., dec1*Math.PI/180);
		limit2 = new AstroCoords(ra2*Math.PI/12., dec2*Math.PI/180);
	}


	/**
	 * change the on-screen size for this chart
	 */
	public void resize(int w, int h) {
		// The remembered height is what preferredSize reports.
		preferredWidth = w;
		preferredHeight = h;
		super.resize(w,h);

		calcLimits(w,h);
		// A new size changes every pixel position, so both planets and stars are rebuilt on the
		// next paint.
		loadedStars = false;
		calculatedPlanets = false;
	}


	public void resize(Dimension d) {
		super.resize(d);
		calcLimits(d.width, d.height);
	}


	/**
	 * Set background and foreground colors
	 */
	public void invert() {
		// Toggles between the dark and light palettes.
		inverted = !inverted;
		invert(inverted);
	}

	public void invert(boolean in) {
		inverted = in;
		if (inverted) {
			background = Color.white;
			starcolor = Color.black;
			linecolor = Color.gray;
			nebcolor = Color.red;
			highlightColor = Color.blue;
		} else {
			background = Color.black;
			starcolor = Color.white;
			linecolor = Color.gray;
			nebcolor = Color.green;
			highlightColor = Color.yellow;
		}
		// Sets the component colors too, so AWT clears to the same background that update uses.
		setBackground(background);
		setForeground(starcolor);
	}


	public void setMessages(Label messages) {
		messageLabel = messages;
	}

	public StarDate getDate() { return now; }

	public void setDate(StarDate d) {
		// Planet positions depend on the date, so they are recomputed on the next paint; stars are
		// kept.
		calculatedPlanets = false;
		now = d;
	}

	public int getNumDays() { return numDays; }

	public void setNumDays(int n) {
		// The day count sets the length of each planet's trail, so planets are recomputed.
		calculatedPlanets = false;
		numDays = n;
	}

	public double getRA() { return RA; }

	public double getDec() { return Dec; }

	/**
	 * @return number of degrees of sky shown in chart
	 */
	public double getDecSpan() {
		return decspan;
	}


	/**
	 * Set position of chart center (RA in hours, Dec in degrees) and
	 * height (decSpan, in degrees)
	 */
	public void setCoordinates(double pRA, double pDec, double pSpan) {
		// Unchanged coordinates skip the limit recalculation and any rescale.
		if (pRA == RA && pDec == Dec && pSpan == decspan)
			return;

		// Copies of the old bounds are needed because calcLimits replaces limit1 and limit2.
		AstroCoords oldLimit1 = new AstroCoords(limit1.get_RA_radians(), limit1.get_dec_radians());
		AstroCoords oldLimit2 = new AstroCoords(limit2.get_RA_radians(), limit2.get_dec_radians());
		double oldRAspan = RAspan;
		double oldDecSpan = decspan;

		RA = pRA;
		Dec = pDec;
		decspan = pSpan;
		calcLimits();

		//
		// check to see if we can reuse the stars displayed before
		//
		if ((limit1.get_RA_radians() > limit2.get_RA_radians())
		    != (oldLimit1.get_RA_radians() > oldLimit2.get_RA_radians())
		    || (limit1.get_RA_radians() < oldLimit1.get_RA_radians())
		    || (limit2.get_RA_radians() > oldLimit2.get_RA_radians())
		    || (limit1.get_dec_radians() < oldLimit1.get_dec_radians())
		    || (limit2.get_dec_radians() > oldLimit2.get_dec_radians())) {
			// The new view reaches past the old bounds or changes whether RA 0 is crossed, so
			// everything is reloaded on the next paint and any running loader is stopped.
			loadedStars = false;
			calculatedPlanets = false;
			if (loadThread != null && loadThread.isAlive())
				loadThread.stop();
			return;
		}

		//
		// rescale stars safely: suspend loading if we're doing that
		//
		boolean had_load_thread = false;
		// The loader may overwrite the message during the rescale, so the current text is restored
		// afterwards.
		String lastMsg = lastMessage;
		if (loadThread != null && loadThread.isAlive()) {
			had_load_thread = true;
			Thread.yield();
			// The loader stays suspended during the rescale so it does not add objects at
			// old-scale positions while the arrays are rewritten.
			loadThread.suspend();
		}

		rescaleStars(oldLimit1, oldDecSpan, oldRAspan);

		if (had_load_thread) {
			Thread.yield();
			loadThread.resume();
			showMessage(lastMsg);
		}
	}

	public double getStarMagnitude() {
		return starMagnitude;
	}

	public double getLoadMagnitude() {
		return loadMagnitude;
	}

	public void setStarMagnitude(double magnitude) {
		// Asking for fainter stars than were loaded forces a reload; a brighter limit keeps the
		// loaded stars.
		if (magnitude > loadMagnitude) {
			loadMagnitude = magnitude;
			loadedStars = false;
		}
		starMagnitude = magnitude;
	}

	public Dimension preferredSize() {
		// Takes the full width of the parent and the height given to resize(int,int).
		return new Dimension(getParent().size().width,
				     preferredHeight);
	}

	public Dimension minimumSize() {
		return new Dimension(getParent().size().width, 10);
	}

	public void update(Graphics g) {
		/*
		 * Clear to the background color, then repaint
		 */
		g.setColor(background);
		// Clears to the chart background rather than the component default before painting.
		g.fillRect(0,0, getWidth(), getHeight());
		paint(g);
	}

	public void paint(Graphics g) {
		int i;

		// First paint falls back to the dark palette and creates the label font.
		if (background == null)
			invert(false);

		if (starNameFont == null)
			starNameFont = new Font("TimesRoman", Font.ITALIC, 10);

		g.setFont(starNameFont);
		g.setColor(starcolor);

		// Grid first so planets and stars are drawn over it.
		drawGrid(g);

		if (!calculatedPlanets)
			calcPlanets();

		for (i = 0; i < numPlanets; i++)
			drawnPlanets[i].draw(g, this);

		// loadStars only starts a thread, so this paint draws whatever has been loaded so far.
		if (!loadedStars)
			loadStars();

		for (i = 0; i < numStars; i++)
			drawnStars[i].draw(g, this);
	}


	/**
	 * @return x position for this object on this chart
	 */
	int astroCoords2X(AstroCoords c) {
		// On a chart across RA 0, an object past midnight gets 24 hours added so it lands right of
		// the midnight line, e.g. limit1 21, RAspan 4, width 600, RA 0.5 gives 600*(1-3.5/4) = 75.
		if (limit1.get_RA_hours() > limit2.get_RA_hours()
		  && c.get_RA_hours() < limit2.get_RA_hours()) {
			// chart crosses RA==0 and object is there
			return (int)(getWidth() * (1.0 - (c.get_RA_hours()
					      - limit1.get_RA_hours() + 24)
					      / RAspan));
		}
		// RA grows toward the left edge: limit1 21, RAspan 4, width 600 puts RA 23 at 600*(1-2/4)
		// = 300.
		return (int)(getWidth() * (1.0
				      - (c.get_RA_hours()
					    - limit1.get_RA_hours())
				      / RAspan));
	}

	/**
	 * @return y position for this object on this chart
	 */
	int astroCoords2Y(AstroCoords c) {
		// Declination grows upward: limit1 dec -15, decspan 30, height 300 puts dec 0 at
		// 300*(1-15/30) = 150.
		return (int)(getHeight() * (1.0
					- (c.get_dec_degrees()
					  - limit1.get_dec_degrees())
					/ decspan));
	}


	/**
	 * @return true if the object with the given coordinates
	 * would be shown on this chart
	 */
	boolean onChart(AstroCoords c) {
		return c.inside(limit1, limit2);
	}


	/**
	 * rescale existing stars without losing their popup labels
	 */
	void rescaleStars(AstroCoords oldLimit1, double oldDecSpan, double oldRASpan) {
		showMessage("rescaling stars ...");
		int i;
		AstroCoords c;

		for (i = 0; i < numPlanets; i++) {
			// Inverts the old pixel mapping to recover sky position, e.g. x 300 on a 600-wide
			// chart with old limit1 RA 21 and span 4 gives RA 23, then maps it with the new
			// limits. Names and other data stay in place.
			double RA = oldLimit1.get_RA_hours() + oldRASpan * (1.0 - ((double)drawnPlanets[i].x / getWidth()));
			double dec = oldLimit1.get_dec_degrees() + oldDecSpan * (1.0 - ((double)drawnPlanets[i].y / getHeight()));

			c = new AstroCoords(RA * Math.PI / 12.0,
				       dec * Math.PI / 180.0);

			drawnPlanets[i].x = astroCoords2X(c);
			drawnPlanets[i].y = astroCoords2Y(c);
		}

		for (i = 0; i < numStars; i++) {
			double RA = oldLimit1.get_RA_hours() + oldRASpan * (1.0 - ((double)drawnStars[i].x / getWidth()));
			double dec = oldLimit1.get_dec_degrees() + oldDecSpan * (1.0 - ((double)drawnStars[i].y / getHeight()));

			c = new AstroCoords(RA * Math.PI / 12.0,
			    dec * Math.PI / 180.0);

			drawnStars[i].x = astroCoords2X(c);
			drawnStars[i].y = astroCoords2Y(c);
		}
		showMessage(null);
	}


	/**
	 * calculate planet positions
	 * optimize calculation to avoid calculating more than initialized number of planets
	 */
	void calcPlanets() {
		int planet, day;
		StarDate now2;
		int divisor = 1;

		// Set first so paint does not call back in while positions are filled.
		calculatedPlanets = true;
		numPlanets = 0;

		//
		// step through the days so the planet path fits in the array
		//
		now2 = new StarDate(now);
		// Up to four days each day is plotted; longer runs start at every numDays/3 days and widen
		// the step until the points fit the array, e.g. 30 days with ten known objects gives a
		// step of 10 and 3*10 = 30 slots.
		if (numDays > 4) {
			divisor = numDays/3;
			while ((numDays/divisor) * Planet.knownObjects.length > drawnPlanets.length && divisor < numDays)
				divisor++;
		}

		try {
			for (day = 0; day < numDays; day += divisor) {
				// Earth's heliocentric position for the day is computed once and shared by every
				// object's locate call.
				HelioCoords c = Planet.earth.calcHeliocentric(now2);
				for (planet = 0; planet < Planet.knownObjects.length; planet++) {
					Planet pl = Planet.knownObjects[planet];
					AstroCoords c2 = pl.locate(now2, c);
					if (onChart(c2)) {
						int x = astroCoords2X(c2);
						int y = astroCoords2Y(c2);
						// Only the first day's point carries the name; later points are unnamed
						// trail marks.
						if (day == 0)
							drawnPlanets[numPlanets++] = new DrawnStar(3, x, y,(float)c2.dist, pl.name, c2);
						else
							drawnPlanets[numPlanets++] = new DrawnStar(3, x, y,(float)c2.dist, "", c2);
					}
				}
				now2.addDays(divisor);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// Points already stored are kept; the rest of the run is dropped.
			showMessage("Too many planets!");
		}
	}


	/**
	 * start a thread that loads the stars for this chart
	 */
	void loadStars() {
		if ((loadThread != null) && loadThread.isAlive())
			return;
		if (loadedStars)
			return;
		// Set before starting so a repaint during loading does not start a second loader.
		loadedStars = true;
		loadThread = new Thread(this, "star chart loader");
		loadThread.start();
	}


	/**
	 * thread to load stars (called by loadStars)
	 */
	public void run() {
		// read in any stars
		numStars = 0;

		// add a few constellations as test stuff
		int c;
		for (c = 0; c < constellations.length; c++) {
			AstroCoords position = new AstroCoords(
					constellations[c][1],
					constellations[c][2]);
			if (onChart(position)) {
				int x = astroCoords2X(position);
				int y = astroCoords2Y(position);
				drawnStars[numStars++] = new DrawnStar(
						5,
						x, y, 0,
						constellations[c][0], position);
			}
		}

		// add a few nebulae as test stuff
		showMessage("Reading nebulae ...");
		for (c = 0; c < nebulae.length; c++) {
			AstroCoords position = new AstroCoords(
					nebulae[c][1],
					nebulae[c][2]);
			if (onChart(position)) {
				float mag = Float.valueOf(nebulae[c][3]).floatValue();
				// Nebulae are allowed 1.5 magnitudes fainter than the star limit.
				if (mag > loadMagnitude+1.5)	// @fudge +1.5
					continue;
				int x = astroCoords2X(position);
				int y = astroCoords2Y(position);
				drawnStars[numStars++] = new DrawnStar(
						2,
						x, y, mag,
						nebulae[c][0], position);
			}
		}

		// Constellations and nebulae show before the network read begins.
		repaint();	// show constellations first

		// read in stars ...
		try {
			String loadURL = StarURLname;
			showMessage("Connecting: " + loadURL);

			// for a .cgi script, pass the chart limits and magnitude as query parameters
			if (loadURL.indexOf(".cgi") >= 0) {
				// Bounds are truncated toward zero and the maxima bumped by one, e.g. RA limits
				// 21.5 and 1.2 hours give RAmin=21 and RAmax=2.
				loadURL += "?RAmin=" + (new Integer((int)limit1.get_RA_hours()).toString());
				loadURL += "&RAmax=" + (new Integer(((int)limit2.get_RA_hours())+1).toString());
				loadURL += "&Decmin=" + (new Integer((int)limit1.get_dec_degrees()).toString());
				loadURL += "&Decmax=" + (new Integer(((int)limit2.get_dec_degrees())+1).toString());
				loadURL += "&mag=" + (new Double(loadMagnitude).toString());
			}

			URL url = new URL(loadURL);
			URLConnection starurl = url.openConnection();
			starurl.connect();
			DataInputStream stars = new DataInputStream(starurl.getInputStream());

			showMessage("Reading stars: " + loadURL);

			// read stars until the input ends or one is too faint
			String line = null;
			// Each line is expected to hold RA, Dec and magnitude in the first three td cells;
			// lines missing a cell are skipped.
			while ((line = stars.readLine()) != null) {
				try {
					AstroCoords position = new AstroCoords(0,0);

					//
					// ASCII STAR FILE FORMAT: searching for <td>value</td>
					//
					int i1 = line.indexOf("<td>");
					if (i1 < 0) continue;
					position.setRAFromString(line.substring(i1+4));

					i1 = line.indexOf("<td>", i1+4);
					if (i1 < 0) continue;
					position.setDecFromString(line.substring(i1+4));

					//
					// skip stars outside our chart area
					//
					if (!onChart(position))
						continue;

					i1 = line.indexOf("<td>", i1+4);
					if (i1 < 0) continue;

					i1 += 4;
					// Leading spaces are skipped and the magnitude runs to the next '<'.
					while (line.charAt(i1) == ' ')
						i1++;
					int i2 = line.indexOf("<", i1);
					float mag = Float.valueOf(line.substring(i1,i2)).floatValue();

					//
					// stop at the first star fainter than the load magnitude
					//
					// we could insert star names here but there just isn't room on the screen,
					// so leave it blank
					//
					if (mag > loadMagnitude) return;

					// draw star
					int x = astroCoords2X(position);
					int y = astroCoords2Y(position);
					drawnStars[numStars++] = new DrawnStar(1, x, y, mag, null);

					//
					// number of stars loaded before updating display?
					//
					if ((numStars % 100) == 0) {
						showMessage(new Integer(numStars).toString() + " stars loaded");
						paint(getGraphics());
						Thread.yield();
					}
				} catch (NumberFormatException e) {
					System.out.println("Can't parse: " + line);
					showMessage("Can't parse: " + line);
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// The store that failed held no star, so the count is clamped to the array length for
			// painting.
			numStars = drawnStars.length;
			showMessage( "Too many stars!");
		} catch (MalformedURLException e) {
			showMessage(lastMessage + "\n -- Malformed URL");
		} catch (IOException e) {
			showMessage(lastMessage + "\n -- IO Exception");
		} finally {
			// Runs on every exit, including the early return for a faint star.
			repaint(); // repaint display
		}
	}


	/**
	 * draw ra/dec lines on the background
	 */
	void drawGrid( Graphics g ) {
		int y;

		// every 10 degrees
		for (y = ((int)(limit1.get_dec_degrees()/10))*10 - 10;
		     y < limit2.get_dec_degrees() + 10;
		     y += 10) {
			int y2 = astroCoords2Y(new AstroCoords(0, y*Math.PI/180));
			g.setColor( linecolor );
			g.drawLine( 0, y2, getWidth(), y2 );
			g.setColor( starcolor );
			g.drawString( new Integer(y).toString(), 10, y2 );
		}

		// every hour
		int hourStart = (int)(limit1.get_RA_hours());
		int hourEnd = (int) (limit2.get_RA_hours())+1;
		// On a chart across RA 0 the start hour is made negative so the loop runs upward, e.g.
		// bounds 21.3 and 1.2 give hours -3 to 2.
		if (hourStart > hourEnd)
			hourStart -= 24;
		// The test increments y after comparing, so the body sees hourStart-1 through hourEnd; the
		// label wraps with (y+24)%24, giving 20 through 2 in that example.
		for (y = hourStart-2; y++ < hourEnd; ) {
			int x2 = astroCoords2X(new AstroCoords(y*Math.PI/12, 0));
			g.setColor( linecolor );
			g.drawLine( x2, 0, x2, getHeight() );
			g.setColor( starcolor );
			g.drawString( new Integer((y+24)%24).toString(), x2+5, getHeight()-5);
		}
	}


	void showMessage(String s) {
		if (messageLabel != null)
			messageLabel.setText(s);
		else {
			if (messageFont == null)
				messageFont = new Font("TimesRoman", Font.PLAIN, 12);
			Graphics g = getGraphics();
			// The previous text is erased by redrawing it in the background color at the same
			// spot.
			if (lastMessage != null) {
				g.setFont(messageFont);
				g.setColor(background);
				g.drawString(lastMessage, 5, 10);
			}
			if (s != null) {
				g.setFont(messageFont);
				g.setColor(starcolor);
				g.drawString(s, 5, 10);
			}
			// Restores the font paint uses for star names.
			g.setFont(starNameFont);
		}
		lastMessage = s;
	}


	public boolean mouseDown(Event evt, int x, int y) {
		// The canvas diagonal is larger than any on-screen distance, so the nearest object is
		// always picked before the 10-pixel test.
		double dist = Math.sqrt(getHeight()*getHeight()+getWidth()*getWidth()), f;
		int i;
		DrawnStar showStar = null;
		boolean planet = true;

		for (i = 0; i < numPlanets; i++) {
			// Planets use straight-line pixel distance.
			f = Math.sqrt((drawnPlanets[i].x-x)*(drawnPlanets[i].x-x) + (drawnPlanets[i].y-y)*(drawnPlanets[i].y-y));
			if (f < dist) {
				dist = f;
				showStar = drawnPlanets[i];
				planet = true;
			}
		}

		// only constellations and nebulae, which come before the loaded stars
		for (i = 0; i < numStars; i++) {
			// Stops at the first catalogue star, which follows every constellation and nebula.
			if (drawnStars[i].type == 1)
				break;
			// Constellations and nebulae use the sum of horizontal and vertical offsets.
			f = Math.abs(drawnStars[i].x-x) + Math.abs(drawnStars[i].y-y);
			if (f < dist) {
				dist = f;
				showStar = drawnStars[i];
				planet = false;
			}
		}

		// A click more than 10 pixels from everything clears the message.
		if (dist > 10.0) {
			showStar = null;
			showMessage("");
		}

		if (showStar != null) {
			String s = showStar.name + ": " + showStar.coords.toString();
			// Magnitude is shown only for constellations and nebulae, not planets.
			if (!planet)
				s += "   mag. " + new Float(showStar.mag).toString();
			showMessage(s);
		}

		// Returning true marks the click as handled in the AWT 1.0 event model.
		return true;
	}


	//
	// some constellations
	// these might be more accurate if they were plotted using the solution to
	//	sin(b) = sin(d)cos(I) - cos(d)sin(I)sin(L-N)
	// where I = colatitude, L = longitude of the sun, N = right ascension of
	// the north pole of the ecliptic, d = declination of the object,
	// b = ecliptic latitude of the object
	//
	String constellations[][] = {
		// name, RA, Dec
		{ "Sagittarius", "18:45", "-33" },
		{ "Scorpius", "16:40", "-31" },
		{ "Aquila", "20:40", "8" },
		{ "Lyra", "18:45", "35" },
		{ "Cygnus", "20:30", "35" },
		{ "Hercules", "17", "34" },
		{ "Andromeda", "50", "36" },
		{ "Orion", "6", "2" },
		{ "Gemini", "7:30", "25" },
		{ "Ophiuchus", "17:15", "2" },
		{ "Ursa Major", "14:30", "52" }
	};


	//
	// Some nebulae for testing
	//
	String nebulae[][] = {
		// name, RA, Dec, mag
		{ "M1", "5:34:30", "22:2", "8.4" },
		{ "M2", "21:33:17", "0:47", "6.3" },
		{ "M3", "13:42:9", "28:21", "6.4" },
		{ "M4", "16:23:18", "-26:30", "6.4" },
		{ "M5", "15:19:16", "2:5", "6.2" },
		{ "M6", "17:39:38", "-32:13", "5.3" },
		{ "M7", "17:53:40", "-34:48", "3.2" },
		{ "M8", "18:3:32", "-24:23", "6" },
		{ "M9", "17:18:28", "-18:31", "7.3" },
		{ "M10", "16:57:19", "-4:7", "6.7" },
		{ "M11", "18:51:21", "-6:16", "6.3" },
		{ "M12", "16:47:18", "-1:58", "6.6" },
		{ "M13", "16:41:54", "36:27", "5.7" },
		{ "M14", "17:37:19", "-3:15", "7.7" },
		{ "M15", "21:30:13", "12:12", "6" },
		{ "M16", "18:19:25", "-13:47", "6.5" },
		{ "M17", "18:21:27", "-16:11", "7" },
		{ "M18", "18:19:27", "-17:8", "7.5" },
		{ "M19", "17:2:33", "-26:15", "6.6" },
		{ "M20", "18:2:31", "-23:2", "9" },
		{ "M21", "18:4:31", "-22:30", "6.5" },
		{ "M22", "18:36:32", "-23:55", "5.9" },
		{ "M23", "17:56:29", "-19:1", "6.9" },
		{ "M24", "18:18:28", "-18:24", "4.6" },
		{ "M25", "18:32:29", "-19:15", "6" },
		{ "M26", "18:45:22", "-9:24", "9.3" },
		{ "M27", "20:0:5", "22:44", "7.6" },
		{ "M28", "18:24:33", "-24:52", "7.3" },
		{ "M29", "20:23:55", "38:32", "7.1" },
		{ "M30", "21:40:25", "-23:8", "8.4" },
		{ "M31", "0:43:22", "41:17", "4.8" },
		{ "M32", "0:43:22", "40:53", "8.7" },
		{ "M33", "1:34:25", "30:41", "6.7" },
		{ "M34", "2:42:37", "42:49", "5.5" },
		{ "M35", "6:9:32", "24:21", "5.3" },
		{ "M36", "5:36:40", "34:6", "6.3" },
		{ "M37", "5:53:38", "32:33", "6.2" },
		{ "M38", "5:28:41", "35:49", "7.4" },
		{ "M39", "21:32:54", "48:28", "5.2" },
		{ "M40", "12:35:19", "58:13", "9" },
		{ "M41", "6:47:3", "-20:44", "5" },
		{ "M42", "5:35:14", "-5:23", "5" },
		{ "M43", "5:35:14", "-5:16", "7" },
		{ "M44", "8:40:26", "19:59", "3.7" },
		{ "M45", "3:47:29", "24:8", "1.4" },
		{ "M46", "7:42:9", "-14:50", "6" },
		{ "M47", "7:37:9", "-14:30", "4.5" },
		{ "M48", "8:13:14", "-5:46", "5.3" },
		{ "M49", "12:30:16", "7:59", "8.6" },
		{ "M50", "7:3:12", "-8:20", "6.9" },
		{ "M51", "13:30:3", "47:10", "8.1" },
		{ "M52", "23:24:7", "61:37", "7.3" },
		{ "M53", "13:13:14", "18:9", "7.6" },
		{ "M54", "18:54:36", "-30:29", "8.7" },
		{ "M55", "19:39:35", "-30:57", "7.1" },
		{ "M56", "19:16:58", "30:11", "8.2" },
		{ "M57", "18:53:56", "33:3", "9.3" },
		{ "M58", "12:38:16", "11:48", "9.2" },
		{ "M59", "12:42:16", "11:39", "9.6" },
		{ "M60", "12:44:16", "11:33", "9.7" },
		{ "M61", "12:22:17", "4:28", "9.99" },
		{ "M62", "17:1:36", "-30:7", "6.6" },
		{ "M63", "13:16:7", "42:0", "9.5" },
		{ "M64", "12:57:14", "21:40", "8.8" },
		{ "M65", "11:19:18", "13:5", "9.3" },
		{ "M66", "11:20:18", "12:59", "8.4" },
		{ "M67", "8:50:22", "11:48", "6.1" },
		{ "M68", "12:39:20", "-26:45", "8.2" },
		{ "M69", "18:30:38", "-32:21", "8.9" },
		{ "M70", "18:42:38", "-32:19", "9.6" },
		{ "M71", "19:54:7", "18:47", "9" },
		{ "M72", "20:53:22", "-12:33", "9.8" },
		{ "M73", "20:57:22", "-12:43", "9.99" },
		{ "M74", "1:37:21", "15:49", "9.99" },
		{ "M75", "20:5:29", "-21:57", "8" },
		{ "M76", "1:42:35", "51:36", "9.99" },
		{ "M77", "2:43:17", "0:2", "8.9" },
		{ "M78", "5:47:17", "0:3", "8" },
		{ "M79", "5:24:2", "-24:32", "8.4" },
		{ "M80", "16:17:30", "-22:59", "7.7" },
		{ "M81", "9:56:3", "69:2", "7.9" },
		{ "M82", "9:56:5", "69:40", "8.8" },
		{ "M83", "13:37:25", "-29:54", "9.99" },
		{ "M84", "12:25:16", "12:52", "9.3" },
		{ "M85", "12:25:16", "18:10", "9.3" },
		{ "M86", "12:26:16", "12:55", "9.7" },
		{ "M87", "12:31:16", "12:22", "9.2" },
		{ "M88", "12:32:16", "14:24", "9.99" },
		{ "M89", "12:36:16", "12:32", "9.5" },
		{ "M90", "12:37:16", "13:8", "9.97" },
		{ "M91", "12:36:16", "13:54", "9.99" },
		{ "M92", "17:17:46", "43:8", "6.1" },
		{ "M93", "7:44:4", "-23:52", "6" },
		{ "M94", "12:51:11", "41:6", "7.9" },
		{ "M95", "10:43:19", "11:44", "9.99" },
		{ "M96", "10:47:19", "11:48", "9.1" },
		{ "M97", "11:15:27", "54:59", "9.99" },
		{ "M98", "12:14:16", "14:53", "9.99" },
		{ "M99", "12:19:16", "14:24", "9.99" },
		{ "M100", "12:23:16", "15:48", "9.99" },
		{ "M101", "14:2:53", "54:20", "9.6" },
		{ "M102", "15:6:27", "55:45", "9.99" },
		{ "M103", "1:33:40", "60:43", "7.4" },
		{ "M104", "12:40:18", "-11:37", "8.7" },
		{ "M105", "10:48:19", "12:34", "9.2" },
		{ "M106", "12:19:14", "47:17", "8.6" },
		{ "M107", "16:32:24", "-13:5", "9.2" },
		{ "M108", "11:12:27", "55:39", "9.9" },
		{ "M109", "11:58:18", "53:21", "9.9" },
		{ "m110", "0:40:22", "41:43", "9.4" },

		// bright NGC objects
		{ "UCNGC104", "0:24:8", "-72:5", "5" },
		{ "NGC225", "0:43:32", "61:48", "6.5" },
		{ "NGC362", "1:2:25", "-70:50", "6" },
		{ "NGC457", "1:19:10", "58:19", "6.5"},
		{ "NGC663", "1:45:57", "61:15", "6.5" },
		{ "NGCGC869", "2:20:45", "57:9", "5.2" },
		{ "NGC2070", "5:38:44", "-69:7", "5.7"},
		{ "NGC2244", "6:32:40", "4:52", "5.7"},
		{ "NGC2440", "7:41:50", "-18:12", "7"},
		{ "NGC2506", "7:59:54", "-10:35", "7.5"},
		{ "NGC2808", "9:11:59", "-64:51", "7"},
		{ "NGC3242", "10:24:43", "-18:38", "7"},
		{ "NGC3532", "11:6:26", "-58:40", "7"},
		{ "NGC3766", "11:36:14", "-61:37", "6.5"},
		{ "NGC4258", "12:18:59", "47:17", "7.5"},
		{ "NGC4565", "12:36:24", "25:59", "7" },
		{ "NGC5322", "13:49:35", "60:10", "6" },
		{ "NGC6025", "16:3:41", "-60:29", "6" },
		{ "NGC6067", "16:13:21", "-54:13", "7" },
		{ "NGC6210", "16:44:28", "25:28", "7" },
		{ "NGC6543", "17:58:35", "66:38", "6.5" },
		{ "NGC6572", "18:12:38", "6:51", "8" },
		{ "NGC6752", "19:10:50", "-59:59", "7" },
		{ "NGC7009", "21:4:8", "-11:22", "7" },
		{ "NGC7243", "22:15:5", "49:53", "6.5" },
		{ "NGC7662", "23:25:49", "42:29", "7" },
		{ "NGC7772", "23:51:33", "16:16", "5" },
		{ "NGC7789", "23:57:2", "56:43", "8" },
	};
};
