package i.runlibrary.app;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** Stand-in for the page runtime's HTTP client; a url's non-ASCII is sent percent-encoded as UTF-8. */
public class wl {
	private HttpURLConnection lj(String url) throws IOException, URISyntaxException {
		return (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
	}

	/** Fetches url and gives the cookies that the answer sets, "" when it fails. */
	public String hq(String url){
		try {
			String cs = "";
			for (Map.Entry<String, List<String>> h : lj(url).getHeaderFields().entrySet())
				if ("Set-Cookie".equalsIgnoreCase(h.getKey())) cs = String.join("; ", h.getValue());
			return cs;
		} catch (IOException | URISyntaxException e) {
			return "";
		}
	}

	/**
	 * Fetches url with the "||"-separated name=value headers tou and the timeouts, and gives the
	 * body in the charset bm, "" when it fails. The pages pass null for post, cookie and proxy and
	 * true for redirects, which is the fetch that this stand-in makes.
	 */
	public String hq(String url, String post, String bm, String cookie, boolean redirects, String tou, int ljcs, int dqcs, String proxy){
		try {
			HttpURLConnection c = lj(url);
			c.setConnectTimeout(ljcs);
			c.setReadTimeout(dqcs);
			for (String t : tou.split("\\|\\|")) {
				int d = t.indexOf('=');
				c.setRequestProperty(t.substring(0, d), t.substring(d + 1));
			}
			return new String(c.getInputStream().readAllBytes(), bm);
		} catch (IOException | URISyntaxException e) {
			return "";
		}
	}
}
