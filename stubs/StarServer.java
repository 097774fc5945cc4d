/*
 * A stand-in for the star catalog server (the .cgi that StarChart asks for the
 * stars of its region). It is not that server: it answers from a catalog file
 * of <tr><td>RA</td><td>Dec</td><td>mag</td></tr> rows, such as the shipped one.
 *
 *	java -cp target/classes stubs/StarServer.java [port] [catalog file]
 *
 * Defaults: port 8080, src/main/resources/Akk/Astro/stars.html; bound to 127.0.0.1.
 * For any path ending in ".cgi" it answers, in the catalog's order, the rows
 * within ?RAmin=..&RAmax=..&Decmin=..&Decmax=..&mag=.. (hours, degrees; RA
 * across 0h when RAmin > RAmax).
 */
import Akk.Astro.AstroCoords;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarServer {
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		List<String> catalog = Files.readAllLines(Path.of(args.length > 1 ? args[1]
			: "src/main/resources/Akk/Astro/stars.html"));

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			int status = 200;
			StringBuilder rows = new StringBuilder();
			try {
				if (!exchange.getRequestURI().getPath().endsWith(".cgi")) {
					status = 404;
				} else {
					Map<String, Double> q = new HashMap<>();
					for (String p : exchange.getRequestURI().getQuery().split("&"))
						q.put(p.substring(0, p.indexOf('=')), Double.parseDouble(p.substring(p.indexOf('=') + 1)));
					AstroCoords min = new AstroCoords(q.get("RAmin") * Math.PI/12, q.get("Decmin") * Math.PI/180);
					AstroCoords max = new AstroCoords(q.get("RAmax") * Math.PI/12, q.get("Decmax") * Math.PI/180);

					for (String line : catalog) {
						int ra = line.indexOf("<td>"), dec = line.indexOf("<td>", ra + 4), mag = line.indexOf("<td>", dec + 4);
						if (dec < 0 || mag < 0)
							continue;
						AstroCoords c = new AstroCoords(0, 0);
						c.setRAFromString(line.substring(ra + 4));
						c.setDecFromString(line.substring(dec + 4));
						if (c.inside(min, max)
						    && Double.parseDouble(line.substring(mag + 4, line.indexOf('<', mag + 4)).trim()) <= q.get("mag"))
							rows.append(line).append('\n');
					}
				}
			} catch (RuntimeException e) {	// no query, or a value that isn't a number
				status = 400;
				rows.setLength(0);
			}
			byte[] body = rows.toString().getBytes();
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("star server stand-in at http://127.0.0.1:" + port + "/stars.cgi");
	}
}
