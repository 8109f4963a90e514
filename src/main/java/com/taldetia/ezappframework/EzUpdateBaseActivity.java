/*
 * Runs one request-reply exchange per screen. onCreate shows a status text, presets a cancelled
 * result and starts an AsyncTask. Its background step builds the request lines and posts them. Its
 * UI-thread step turns the reply into a status string id, sets the result and finishes. The result
 * is RESULT_OK only for the two success statuses; subclasses can override getScoreLines and
 * finishWithReply to change what is sent and how replies map to statuses.
 */
package com.taldetia.ezappframework;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.eTutor.commonmin.utils.DateUtils;
import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils.eEzAppUpdateTypes;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Base of the update screen. As its intent asks (UPDATE_SEND_GAME_SCORES or
 * UPDATE_CHECK_REWARD_STATUS), it sends the stored game scores to the score server or asks the
 * server for the reward status, then returns UPDATE_COMPLETE_STATUS (a string id). A reward status
 * is left in the application's reward status, with certificateReady set when it is a certificate.
 * The server is reached at the URL of the user database setting ScoreServerUrl; request and reply
 * are lines of text. BaseEzActivity.onCreate sets application.
 */
public class EzUpdateBaseActivity extends BaseEzActivity {
	private static final EzAppLibraryDebugUnit.eDebugOptionInClass debugOption = EzAppLibraryDebugUnit.eDebugOptionInClass.EzUpdateUtils;

	/**
	 * Shows progress, then the final status just before finish.
	 */
	private TextView statusView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		statusView = new TextView(this);
		statusView.setText(StringResourceIds.ezAppUpdateOngoingStrId);
		setContentView(statusView);
		// Leaving before the reply cancels the update
		setResult(RESULT_CANCELED, new Intent().putExtra("UPDATE_COMPLETE_STATUS", StringResourceIds.updateCancelledStrId));
		// The exchange runs in the background; its reply ends this screen in onPostExecute.
		Intent intent = getIntent();
		// Both extras default to false; with neither set, a null reply ends with
		// noUpdateAvailableStrId.
		new UpdateTask(intent.getBooleanExtra("UPDATE_SEND_GAME_SCORES", false),
				intent.getBooleanExtra("UPDATE_CHECK_REWARD_STATUS", false)).execute();
	}

	/** The stored score of each game played by the current user, as game:score:problems:skipped. */
	protected ArrayList<String> getScoreLines() {
		ArrayList<String> scoreLines = new ArrayList<>();
		for (eEzGamesType gameType : eEzGamesType.values()) {
			EzGameScore score = application.getDatabase().getGameScore(gameType,
					application.getUserIcSyStId(), application.getUserRollNumber());
			// Games with no problems counted are left out; a game with score 7, 10 problems and 2
			// skipped gives its name followed by :7:10:2.
			if (score.m_nTotalNumProblems > 0) {
				scoreLines.add(gameType.name() + ":" + score.m_nGameScore + ":"
						+ score.m_nTotalNumProblems + ":" + score.m_nNumSkipped);
			}
		}
		return scoreLines;
	}

	private class UpdateTask extends AsyncTask<Void, Void, ArrayList<String>> {
		private final boolean sendScores;
		private final boolean checkStatus;

		UpdateTask(boolean sendScores, boolean checkStatus) {
			this.sendScores = sendScores;
			this.checkStatus = checkStatus;
		}

		@Override
		protected ArrayList<String> doInBackground(Void... params) {
			// Stays null when the title list or server URL is missing or the exchange throws.
			// finishWithReply then reports no connection, or no update when nothing was requested.
			ArrayList<String> reply = null;
			try {
				// [request title, device id, mobile number], followed by the scores when they are sent
				ArrayList<String> request = application.buildTitleList(sendScores, checkStatus);
				String serverUrl = application.getDatabase().getSetting("ScoreServerUrl", null);
				if (request != null && serverUrl != null) {
					request.add(application.getDatabase().getCurrentUserInfo(-1, -1).getMobileNumber());
					if (sendScores) {
						request.addAll(getScoreLines());
					}
					reply = exchange(serverUrl, request);
				}
			} catch (Exception ex) {
				EzAppLibraryDebugUnit.logException(debugOption, "doInBackground", ex.getMessage(), ex);
			}
			return reply;
		}

		@Override
		protected void onPostExecute(ArrayList<String> reply) {
			// Runs on the UI thread, so finishWithReply can update statusView and finish the
			// activity directly.
			finishWithReply(sendScores || checkStatus, reply);
		}
	}

	/** Posts the request lines to the server and returns the lines of its reply. */
	private ArrayList<String> exchange(String serverUrl, ArrayList<String> request) throws IOException {
		// openConnection only prepares the connection; it connects when the output stream is first
		// requested.
		HttpURLConnection connection = (HttpURLConnection)new URL(serverUrl).openConnection();
		try {
			// Enables a request body, which makes HttpURLConnection send a POST.
			connection.setDoOutput(true);
			// Each line is followed by \n and encoded as UTF-8, so the lines a, b, c go out as
			// a\nb\nc\n.
			IOUtils.writeLines(request, "\n", connection.getOutputStream(), "UTF-8");
			// Reading waits for the server's reply; a status of 400 or above makes getInputStream
			// throw an IOException, which reaches doInBackground's catch.
			return new ArrayList<>(IOUtils.readLines(connection.getInputStream(), "UTF-8"));
		} finally {
			// Runs on success and failure alike, releasing the connection before the lines are
			// returned or the exception passes on.
			connection.disconnect();
		}
	}

	/** Applies the server's reply ([status, text]) and returns the status to the caller. */
	protected void finishWithReply(boolean requested, ArrayList<String> reply) {
		// Stays in force when no reply arrives: after a request that means no connection,
		// otherwise no update.
		int statusStrId = requested ? StringResourceIds.internetConnectionNotAvailableStrId : StringResourceIds.noUpdateAvailableStrId;
		try {
			// An empty reply throws on get(0), and a one-line RECEIVED, CERTIFICATE or STATUS
			// reply throws on get(1); the catch below keeps the default status in both cases.
			if (reply != null && "RECEIVED".equals(reply.get(0))) {
				// Recorded so that a later reward-status check knows the scores were sent
				String sentInfo = getString(StringResourceIds.sendScoreStrId);
				application.getDatabase().recordUpdate(DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"),
						eEzAppUpdateTypes.OverTheAir.getUpdateType(), true, sentInfo, application.getAppCode().name(),
						"0", application.getAppVersion(), reply.get(1), false);
				statusStrId = StringResourceIds.updateScoreTransferCompleteStrId;
			} else if (reply != null && ("CERTIFICATE".equals(reply.get(0)) || "STATUS".equals(reply.get(0)))) {
				application.setRewardStatus(reply.get(1));
				// Only CERTIFICATE sets this true; a STATUS reply clears any earlier certificate
				// flag.
				application.setCertificateReady("CERTIFICATE".equals(reply.get(0)));
				statusStrId = StringResourceIds.updateCompletedStrId;
			} else if (reply != null) {
				// Any other non-empty reply counts as cancelled.
				statusStrId = StringResourceIds.updateCancelledStrId;
			}
		} catch (Exception ex) {
			EzAppLibraryDebugUnit.logException(debugOption, "finishWithReply", ex.getMessage(), ex);
		}
		statusView.setText(statusStrId);
		Intent result = new Intent();
		result.putExtra("UPDATE_COMPLETE_STATUS", statusStrId);
		// A STATUS reply gives updateCompletedStrId and RESULT_OK; an unknown first line gives
		// updateCancelledStrId and RESULT_CANCELED. The id goes in UPDATE_COMPLETE_STATUS either
		// way.
		setResult((statusStrId == StringResourceIds.updateScoreTransferCompleteStrId
				|| statusStrId == StringResourceIds.updateCompletedStrId) ? RESULT_OK : RESULT_CANCELED, result);
		finish();
	}
}
