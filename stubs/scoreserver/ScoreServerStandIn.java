package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.taldetia.eTutor.common.utils.EzGamesUtils.MarketDeviceInfo;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the score server that the games' update screen (EzUpdateBaseActivity) talks to.
 * The real server is not part of this project and cannot be had; this one listens on this
 * machine's loopback address (a free port) and does the server's part in memory, from what it is
 * sent. Point the app at it with the user database setting ScoreServerUrl = getUrl().
 * Request lines: [request title, device id, mobile number, "game:score:problems:skipped"...];
 * reply lines: [status, text]. A "send scores" request replaces the scores kept for the mobile
 * number; a "reward status" request is answered from the points of those scores: a certificate
 * (HTML) at rewardPoints points or more, else a status text.
 */
public class ScoreServerStandIn implements HttpHandler {
	private final int rewardPoints;
	private final HashMap<String, List<String>> scoresByNumber = new HashMap<>();
	private final HttpServer server;

	public ScoreServerStandIn(int rewardPoints) throws IOException {
		this.rewardPoints = rewardPoints;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String getUrl() {
		return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		byte[] reply = String.join("\n", answer(IOUtils.readLines(exchange.getRequestBody(), StandardCharsets.UTF_8)))
				.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	private synchronized List<String> answer(List<String> request) {
		String title = request.get(0);
		String number = request.get(2);
		if (MarketDeviceInfo.EZ_CHALLENGE_SEND_SCORES.getTitle().equals(title)) {
			scoresByNumber.put(number, new ArrayList<>(request.subList(3, request.size())));
			return List.of("RECEIVED", String.valueOf(request.size() - 3));
		} else if (MarketDeviceInfo.EZ_CHALLENGE_REWARD_STATUS_CHECK.getTitle().equals(title)) {
			List<String> scores = scoresByNumber.get(number);
			int points = 0;
			for (int i = 0; (scores != null) && (i < scores.size()); i++) {
				points += Integer.parseInt(scores.get(i).split(":")[1]);
			}
			if (scores == null) {
				return List.of("STATUS", "No scores have been received for " + number + ".");
			} else if (points >= rewardPoints) {
				return List.of("CERTIFICATE", "<b>Certificate of merit</b><br/>The learner " + number
						+ " has earned " + points + " points in the word games.");
			}
			return List.of("STATUS", points + " points received; " + (rewardPoints - points) + " more earn a reward.");
		}
		return List.of("ERROR", "Unknown request " + title);
	}
}
