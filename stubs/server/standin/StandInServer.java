package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Server stand-in (test scope; not part of the app). One loopback com.sun.net.httpserver server that
 * replaces every server the app talks to. start() binds 127.0.0.1 on a free port and sets the JVM's
 * http.proxyHost/http.proxyPort, so HttpURLConnection and OkHttp send every http:// URL here whole;
 * stop() clears them. Requests are routed by host[:port] + path; each route answers by its query
 * (dotype / class) from the in-memory state below and the data files in stubs/server/data.
 *
 * Adding endpoints (other areas): write a class beside this one implementing {@link Route}
 * (return a String for a UTF-8 text answer, a byte[] for a binary one, null for 404) and add ONE line
 * in {@link #routes()} in your area's slot, e.g.
 *     ROUTES.put("tvapi.vendor.example:8081/api/api_main.aspx", new VideoApi());
 * Keep the blank line around your slot so parallel additions merge cleanly.
 *
 * State for tests: addAccount, addCard, addBalance, extendExpiry, account, smsCode, callbacks.
 * A new account is unpaid (no balance, expiry already past); only a test's own call changes that.
 */
public class StandInServer {

	/** One family of URLs (one host + path). */
	public interface Route {
		Object answer(Req q) throws Exception;
	}

	/** A request: host ("name[:port]"), path and decoded query parameters. */
	public static class Req {
		public final String host, path;
		public final Map<String, String> p = new HashMap<>();

		Req(String host, String path, String rawQuery) {
			this.host = host;
			this.path = path;
			if (rawQuery == null) return;
			for (String kv : rawQuery.split("&")) {
				int i = kv.indexOf('=');
				String k = i < 0 ? kv : kv.substring(0, i);
				String v = i < 0 ? "" : kv.substring(i + 1);
				try {
					v = URLDecoder.decode(v, "UTF-8");
				} catch (Exception e) {
				}
				p.put(k, v);
			}
		}

		public String get(String k) {
			String v = p.get(k);
			return v == null ? "" : v;
		}
	}

	public static final File DATA = new File("stubs/server/data");
	static final Map<String, Route> ROUTES = new HashMap<>();

	static void routes() throws Exception {
		// core: operator API, registration, config API
		ROUTES.put("vos.voip-service.example:8081/appapi_jianhua/api.jsp", new OperatorApi());
		ROUTES.put("app.voip-service.example/api/api_jh_reg.aspx", new OperatorApi());
		ROUTES.put("app.voip-service.example/api/api_jh_main.aspx", new ConfigApi());

		// video
		ROUTES.put("tvapi.vendor.example:8081/api/api_main.aspx", new VideoApi());
		ROUTES.put("video-config.example:8081/api/api_main.aspx", new VideoApi());

		// pay order
		ROUTES.put("app.paysite.example/Api/getwxpayorder.aspx", new PayOrderApi());

		// number location (gsd.zip)
		ROUTES.put("downloads.example/gsd.zip", new GsdZip());

		// start-up

		// call-wait music: each file the config lists, from data/<file name>
		JSONArray music = new JSONArray(ConfigApi.config().getString("Media_CallBgMusicList"));
		for (int i = 0; i < music.length(); i++) {
			URI u = URI.create(music.getJSONObject(i).getString("Furl"));
			ROUTES.put(u.getHost() + u.getPath(), q -> Files.readAllBytes(new File(DATA, new File(q.path).getName()).toPath()));
		}
	}

	static HttpServer server;
	static final Map<String, Account> accounts = new LinkedHashMap<>();
	static final Map<String, Card> cards = new HashMap<>();
	static final Map<String, String> smsCodes = new HashMap<>();
	static final List<String> callbacks = new ArrayList<>();
	static int nextAccountId;

	/** Starts a fresh server (empty state) and points the JVM's http proxy at it. */
	public static synchronized void start() throws Exception {
		stop();
		accounts.clear();
		cards.clear();
		smsCodes.clear();
		callbacks.clear();
		nextAccountId = 100001;
		ROUTES.clear();
		routes();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", StandInServer::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	public static int port() {
		return server.getAddress().getPort();
	}

	static void handle(HttpExchange ex) {
		try {
			URI u = ex.getRequestURI();
			String host = u.getHost() != null ? u.getHost() + (u.getPort() > 0 && u.getPort() != 80 ? ":" + u.getPort() : "")
					: ex.getRequestHeaders().getFirst("Host").replace(":80", "");
			Route r = ROUTES.get(host + u.getPath());
			Object a = null;
			if (r != null) {
				synchronized (StandInServer.class) {
					a = r.answer(new Req(host, u.getPath(), u.getRawQuery()));
				}
			}
			if (a == null) System.err.println("StandInServer: no answer for " + host + u);
			byte[] b = a == null ? "not found".getBytes() : a instanceof byte[] ? (byte[]) a : a.toString().getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(a == null ? 404 : 200, b.length);
			OutputStream o = ex.getResponseBody();
			o.write(b);
			o.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception e2) {
			}
		} finally {
			ex.close();
		}
	}

	/** A data file's text (stubs/server/data/NAME). */
	public static String data(String name) throws Exception {
		return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
	}

	// ---- state for tests ----

	/** A new unpaid account: no balance, expiry yesterday. pwd is stored as the app sends it. */
	public static synchronized Account addAccount(String phone, String pwd) {
		Account a = new Account(phone, pwd, String.valueOf(nextAccountId++));
		accounts.put(phone, a);
		return a;
	}

	public static synchronized Account account(String phone) {
		return accounts.get(phone);
	}

	/** A top-up card the server will accept once: adds money and extends the expiry by days. */
	public static synchronized void addCard(String pin, String pwd, double money, int days) {
		cards.put(pin, new Card(pwd, money, days));
	}

	public static synchronized void addBalance(String phone, double money) {
		accounts.get(phone).money += money;
	}

	public static synchronized void extendExpiry(String phone, int days) {
		accounts.get(phone).extend(days);
	}

	/** The last SMS code the server issued for phone, or null. */
	public static synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** Accepted call-back requests, each "calla,callb,tc". */
	public static synchronized List<String> callbacks() {
		return new ArrayList<>(callbacks);
	}
}
