package Akk.Astro;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A window with a StarChart and a Label under it for its messages.
 * Arguments, the constructor's, each optional: RA hours, Dec degrees,
 * span degrees, star URL, days, magnitude
 */
public class StarChartExample {
	public static void main(String[] args) {
		String[] a = { "5.5", "0", "50",
			StarChartExample.class.getResource("stars.html").toString(), "30", "5" };
		// Arguments replace defaults in order; missing ones keep theirs, and any beyond six are
		// ignored.
		System.arraycopy(args, 0, a, 0, Math.min(args.length, a.length));

		StarChart chart = new StarChart(Double.parseDouble(a[0]), Double.parseDouble(a[1]),
			Double.parseDouble(a[2]), a[3], Integer.parseInt(a[4]), Double.parseDouble(a[5]));
		Label messages = new Label();
		chart.setMessages(messages);
		chart.resize(800, 500);

		Frame frame = new Frame("Star Chart");
		frame.add(chart, BorderLayout.CENTER);
		frame.add(messages, BorderLayout.SOUTH);
		frame.setSize(800, 500);	// the chart's preferred width is its window's
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole program.
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
