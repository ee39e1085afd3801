package luntan;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the forum server, which is not to be had: an HTTP server on 127.0.0.1 with a free
 * port that answers what the pages ask from its own state. Its users and their verification names
 * ("0": none) come from yonghu.txt beside it.
 */
public class fwq {
	public final HttpServer fw;
	private final Map<String, String> rz = new HashMap<>();
	/** The verification name that each user applied for. */
	public final Map<String, String> sq = new ConcurrentHashMap<>();
	/** The HYBBS_HEX session cookie last given. */
	public volatile String hex;
	/** The last request's headers, and how many requests came. */
	public volatile Headers tou;
	public volatile int qqs;

	public fwq() throws IOException {
		for (String h : Files.readAllLines(Paths.get("stubs/luntan/yonghu.txt"))) {
			String[] y = h.split("\t");
			rz.put(y[0], y[1]);
		}
		fw = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		fw.createContext("/", this::da);
		fw.start();
	}

	public String url(){
		return "http://127.0.0.1:" + fw.getAddress().getPort();
	}

	private void da(HttpExchange h) throws IOException {
		qqs++;
		tou = h.getRequestHeaders();
		Map<String, String> cs = new HashMap<>();
		String q = h.getRequestURI().getRawQuery();
		for (String c : q == null ? new String[0] : q.split("&")) {
			String[] kv = c.split("=", 2);
			cs.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
		}
		String user = cs.get("user"), lj = h.getRequestURI().getPath(), hd = "";
		if (lj.equals("/")) {
			hex = Long.toHexString(new SecureRandom().nextLong());
			h.getResponseHeaders().add("Set-Cookie", "HYBBS_HEX=" + hex + "; path=/");
		} else if (lj.equals("/api/user.html/multipart/form-data")) {
			hd = "{\"data\":{\"data\":{\"renzheng\":\"" + rz.getOrDefault(user, "0") + "\"}}}";
		} else if (lj.equals("/renzhen.php")) {
			String n = cs.getOrDefault("rzname", "");
			if (n.isEmpty() || !rz.containsKey(user)) {
				hd = "申请失败";
			} else {
				sq.put(user, n);
				hd = "已提交申请";
			}
		}
		byte[] b = hd.getBytes(StandardCharsets.UTF_8);
		h.sendResponseHeaders(200, b.length);
		h.getResponseBody().write(b);
		h.close();
	}
}
