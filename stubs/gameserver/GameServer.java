// Stand-in for the game's player and score server (player.php and score.php): in memory, on a
// port of this machine. Run it alone with: java -cp target/classes gameserver.GameServer [port]
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GameServer {
	private static class Player {
		String uuid, nick, mail, password;
	}

	private final HttpServer server;
	private final List<Player> players = new ArrayList<Player>();
	/** Kept scores as uuid, name, score, level, time. */
	private final List<String[]> scores = new ArrayList<String[]>();

	public GameServer(final int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/LetsBounce/player.php", handler(true));
		server.createContext("/score.php", handler(false));
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private HttpHandler handler(final boolean player) {
		return new HttpHandler() {
			@Override
			public void handle(final HttpExchange exchange) throws IOException {
				String answer;
				try {
					final Map<String, String> form = readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
					synchronized (GameServer.this) {
						answer = player ? player(form) : score(form);
					}
				} catch (Exception e) {
					answer = "internalerror";
				}
				final byte[] body = answer.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		};
	}

	/** The client sends its fields as they are, not URL-encoded; a value ends at the next '&'. */
	private static Map<String, String> readForm(final String body) {
		final Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			final int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		return form;
	}

	private Player find(final String field, final String value) {
		for (Player p : players) {
			if (value.equals("uuid".equals(field) ? p.uuid : "nick".equals(field) ? p.nick : p.mail)) {
				return p;
			}
		}
		return null;
	}

	private String player(final Map<String, String> form) {
		if (form.containsKey("uuid")) {
			return find("uuid", form.get("uuid")) != null ? "logged" : "notlogged";
		}
		final String mail = form.get("mail"), password = form.get("password"), nick = form.get("nick");
		if (mail == null || password == null) {
			return "internalerror";
		}
		if (nick != null) {
			if (find("nick", nick) != null) {
				return "nicktaken";
			}
			final Player p = new Player();
			p.uuid = UUID.randomUUID().toString();
			p.nick = nick;
			p.mail = mail;
			p.password = password;
			players.add(p);
			return p.uuid;
		}
		final Player p = find("mail", mail);
		return p != null && p.password.equals(password) ? p.uuid : "loginfailed";
	}

	private String score(final Map<String, String> form) throws Exception {
		if (form.containsKey("position")) {
			final int position = Integer.parseInt(form.get("position"));
			final StringBuilder answer = new StringBuilder();
			for (int i = position; i < scores.size(); i++) {
				answer.append(answer.length() > 0 ? ";" : "").append(String.join(":", scores.get(i)));
			}
			return answer.toString();
		}
		final String uuid = form.get("id");
		final String[] fields = decrypt(uuid, form.get("value")).split(";");
		scores.add(new String[] { uuid, fields[0], fields[1], fields[2], fields[3] });
		scores.sort(Comparator.comparingInt((String[] s) -> Integer.parseInt(s[2])).reversed());
		return "ok";
	}

	/** The score protocol: AES with a key made of the UUID's parts, over "length|text" padded with zeros. */
	private static String decrypt(final String uuid, final String value) throws Exception {
		final String[] k = uuid.split("-");
		final Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec((k[1] + k[2] + k[1] + k[4] + k[0]).getBytes(StandardCharsets.UTF_8), "AES"));
		final String plain = new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
		final int bar = plain.indexOf('|');
		return plain.substring(bar + 1, bar + 1 + Integer.parseInt(plain.substring(0, bar)));
	}

	public static void main(final String[] args) throws IOException {
		final GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Game server stand-in on http://127.0.0.1:" + server.getPort() + "/LetsBounce/player.php and /score.php");
	}
}
