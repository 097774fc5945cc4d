/*
 * Holds one plotted item's screen position, magnitude and label, and paints it in the chart's
 * colours, checking the chart's current magnitude limit for stars and nebulae.
 */
package Akk.Astro;

import java.awt.Graphics;

/**
 * One thing drawn on a StarChart
 */
public class DrawnStar {
	int type;	// 1 catalog star, 2 nebula, 3 planet, 5 constellation
	int x, y;
	float mag;
	String name;
	AstroCoords coords;

	DrawnStar(int type, int x, int y, float mag, String name) {
		this(type, x, y, mag, name, null);
	}

	DrawnStar(int type, int x, int y, float mag, String name, AstroCoords coords) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.mag = mag;
		this.name = name;
		this.coords = coords;
	}

	void draw(Graphics g, StarChart chart) {
		switch (type) {
		case 1:
			if (mag > chart.getStarMagnitude())
				return;
			// The cast truncates, so mag 0.12 gives 6.88 and a 6-pixel disc; any mag of 5 or more
			// gets the floor of 2.
			int d = Math.max(2, (int)(7 - mag));	// brighter stars are larger
			g.setColor(chart.starcolor);
			g.fillOval(x - d/2, y - d/2, d, d);
			break;
		case 2:
			// Nebulae stay visible 1.5 magnitudes fainter than stars, e.g. down to 6.5 when the
			// limit is 5.
			if (mag > chart.getStarMagnitude() + 1.5)
				return;
			g.setColor(chart.nebcolor);
			g.drawOval(x - 3, y - 3, 6, 6);
			g.drawString(name, x + 5, y);
			break;
		case 3:
			g.setColor(chart.highlightColor);
			g.fillOval(x - 2, y - 2, 5, 5);
			g.drawString(name, x + 5, y);
			break;
		case 5:
			g.setColor(chart.linecolor);
			g.drawString(name, x, y);
			break;
		}
	}
}
