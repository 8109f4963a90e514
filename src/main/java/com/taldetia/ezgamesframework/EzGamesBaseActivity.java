/*
 * Runs one game screen around a score object that arrives in the launching intent, is updated as
 * problems are finished or skipped, and is handed back when the screen closes. onCreate reads that
 * score and the partial totals of earlier games, and derives the skipped fraction from them.
 * updateScoreDisplay turns the weighted score into the points text, its colour and a rating
 * string. submitScore broadcasts the score or saves it to the database, depending on premium
 * state. Back press asks for confirmation, and a yes goes through finishWithResult. startUpdate
 * and onActivityResult run the score upload and show its outcome.
 */
package com.taldetia.ezgamesframework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetia.eTutor.common.utils.EzGamesUtils;
import com.taldetia.ezappframework.StringResourceIds;
import com.taldetia.ezappframework.customwidgets.AlertPopupWindow;
import com.taldetia.ezappframework.customwidgets.MultiImageButton;
import com.taldetia.ezappframework.customwidgets.ScrollViewWithTitle;
import com.taldetia.ezappframework.device.DeviceInfo;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.AppColors;
import com.taldetia.ezappframework.util.DialogUtils;
import com.taldetia.ezappmw.database.dbutils.UserInfo;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit;
import com.taldetia.ezgamesframework.utils.LevelUtils;
import com.taldetia.ezgamesframework.utils.SettingsLoader;

import java.io.Serializable;

public abstract class EzGamesBaseActivity extends EzGamesSuiteBaseActivity {
	public static final EzGamesFrameworkDebugUnit.eDebugOptionInClass debugOption = EzGamesFrameworkDebugUnit.eDebugOptionInClass.EzGamesBaseActivity;

	/**
	 * Shared by every instance; fadeOut uses it as the length in milliseconds of each pass.
	 */
	protected static int animationDuration = 500;

	/**
	 * Null until readGameScore finds a valid extra. submitScore, updateScoreDisplay, nextProblem
	 * and buildScoreTexts dereference it directly, so they need it set; recordSkip checks first.
	 */
	protected EzGamesInterfaceUtils.EzGameScore gameScore = null;
	/**
	 * recordSkip counts a skip only while this is true, and nextProblem clears it after
	 * submitting, so closing after a finished problem adds no skip.
	 */
	protected boolean problemActive = true;
	protected int currentBoxTries = 0;
	/**
	 * Set once in onCreate as skipped over total problems, earlier games included, and kept in the
	 * range 0 to 1; it picks the points colour.
	 */
	protected float skippedFraction = 0.0f;
	/**
	 * Extra points that nextProblem adds to the game score before submitting, when positive.
	 */
	protected int pendingPoints = 0;

	/**
	 * Filled from intent extras in onCreate. Entry 0 is used as is, and entry 1 is a format string
	 * that buildScoreTexts fills with four values.
	 */
	private String[] overallScoreTexts = null;
	private int overallGroupScores = 0;
	private int partialProblemCount = 0;
	private int partialSkippedCount = 0;
	protected int starRating = 0;

	protected void resetProblem() {};

	/**
	 * Sizes the popup to the configured score card width, capped at the screen width. It then
	 * looks up the scroll pane by the fixed id 90001, sets its left pane weight by custom start
	 * mode, and fills it with the texts from buildScoreTexts. The popup is shown below the points
	 * view, and only when that view is found.
	 */
	private void showScoreCard() {
		String[] scoreTexts = buildScoreTexts();
		DialogUtils.hideSoftKeyboard(this, getRootView());
		int width = SettingsLoader.scoreCardWidth;
		if (width > DeviceInfo.getScreenWidth()) {
			width = DeviceInfo.getScreenWidth();
		}
		PopupWindow alertWindow = AlertPopupWindow.createPopupWithText(this, getText(
				StringResources.scoreCardStrId).toString(), width, LayoutParams.WRAP_CONTENT, DrawableResources.about_dialog_bgnd, 0.3f, 1, 0);
		ScrollViewWithTitle scrollPane = (ScrollViewWithTitle)alertWindow.getContentView().
				findViewById(90001);
		if (scrollPane != null) {
			scrollPane.setPanePadding(0, 0, 0, 0);
			if (((EzGamesBaseApplication)application).isCustomStartEnabled()) {
				scrollPane.setPaneWeight(9.0f, Gravity.LEFT);
				scrollPane.setLeftPaneWeight(0.25f);
			} else {
				scrollPane.setLeftPaneWeight(0.4f);
			}
			// Fall back to a single row when the texts cannot be split into matching rows
			if (!scrollPane.addRows(scoreTexts[0].split("\n"), scoreTexts[1].split("\n"), true)) {
				scrollPane.addRow(scoreTexts[0], scoreTexts[1]);
			}
		}

		TextView pointsView = (TextView)findViewById(IdResources.userPointsViewId);
		if (pointsView != null) {
			alertWindow.showAsDropDown(pointsView);
		}
	}

	protected abstract EzGamesUtils.eEzGamesType getGameType();
	protected abstract int getFiveStarScore();
	protected abstract int getTrophyScore();
	protected abstract boolean usesBonusScoring();
	protected abstract void styleNextButton(MultiImageButton nextButton);

	/**
	 * Counts the problem before sending, so every submission adds one to the total, skips
	 * included. Non-premium scores go out as a broadcast, and premium scores are saved against the
	 * current user's ids.
	 */
	protected void submitScore() {
		gameScore.m_nTotalNumProblems++;
		EzGamesBaseApplication gameApp = (EzGamesBaseApplication)application;
		if (!gameApp.isPremium()) {
			broadcastScore(gameScore);
		} else {
			gameApp.getDbHelper().saveScore(
					gameApp.getUserIcSyStId(), gameApp.getUserRollNumber(), gameScore);
		}
	}

	/**
	 * A skip also submits the score, so the skipped problem is counted as well.
	 */
	protected void recordSkip() {
		if (problemActive && (gameScore != null)) {
			gameScore.m_nNumSkipped++;

			submitScore();
		}
	}

	protected void putScoreExtra(Intent intent) {
		// Prepare the intent that will be returned to the calling activity...
		intent.putExtra("EzGameScoreDetailsOutput", gameScore);
	}

	/**
	 * Exactly one of the send-scores or check-reward flags is put in the intent.
	 */
	protected void startUpdate(
			boolean forceFullUpdate, boolean fromServer, boolean sendGameScores
	) {
		// The intent action is the app's games update action. Request code 100020 is what
		// onActivityResult matches to handle the reply.
		Intent intent = new Intent(application.getGamesUpdateAction());
		intent.putExtra("UPDATE_FORCE_FULL", forceFullUpdate);
		intent.putExtra("UPDATE_FROM_SERVER", fromServer);
		if (sendGameScores) {
			intent.putExtra("UPDATE_SEND_GAME_SCORES", true);
		} else {
			intent.putExtra("UPDATE_CHECK_REWARD_STATUS", true);
		}

		startActivityForResult(intent, 100020);
	}

	/**
	 * The points are the game score times the game type's weight, plus the earlier games' total.
	 * The colour is green below 0.2 skipped, sky blue below 0.4, dark yellow below 0.6 and orange
	 * otherwise, or always green when skipped display is turned off. For example, a fraction of
	 * 0.5 gives dark yellow.
	 */
	protected void updateScoreDisplay() {
		int score = (int)(gameScore.m_nGameScore * getGameType().getScoreWeight());
		score += overallGroupScores;
		int pointColor;
		if (((EzGamesBaseApplication)application).isAvoidNumSkippedDisplay()) {
			pointColor = AppColors.colorGreen;
		} else {
			pointColor = AppColors.colorOrange;
			if (skippedFraction < 0.2f) {
				pointColor = AppColors.colorGreen;
			} else if (skippedFraction < 0.4f) {
				pointColor = AppColors.colorSkyBlue;
			} else if (skippedFraction < 0.6f) {
				pointColor = AppColors.colorDarkYellow;
			}
		}
		starRating = LevelUtils.getStarRating(score, usesBonusScoring());
		TextView textView = (TextView) findViewById(IdResources.userPointsViewId);
		textView.setText(String.valueOf(score));
		textView.setTextColor(pointColor);

		int levelColor = Color.BLACK;
		String pointString = "";
		// Above the five-star score, the rating string gets one copy of the first glyph per full
		// trophy score, then one copy of the second glyph per full five-star score of what
		// remains. With a trophy score of 500 and a five-star score of 100, 1230 gives two of
		// each, and the leftover 30 is dropped. Both scores must be positive, or the loops never
		// end.
		if (starRating == 5) {
			int nFiveStars = getFiveStarScore();
			if (score <= nFiveStars) {
				levelColor = AppColors.colorGreen;
				pointString = "\u2605\u2605\u2605\u2605\u2605";
			} else {
				int nTrophies = getTrophyScore();
				while (score >= nTrophies) {
					score -= nTrophies;
					pointString += "\uD83C\uDFC6";
				}
				while (score >= nFiveStars) {
					score -= nFiveStars;
					pointString += "\u2605";
				}
				levelColor = AppColors.colorGold;
			}
		} else if (starRating == 4) {
			levelColor = AppColors.colorBrightGreen;
			pointString = "\u2605\u2605\u2605\u2605";
		} else if (starRating == 3) {
			levelColor = AppColors.colorMediumGreen;
			pointString = "\u2605\u2605\u2605";
		} else if (starRating == 2) {
			levelColor = AppColors.colorSpringGreen;
			pointString = "\u2605\u2605";
		} else if (starRating == 1) {
			levelColor = AppColors.colorSkyBlue;
			pointString = "\u2605";
		}
		textView = (TextView) findViewById(IdResources.userLevelViewId);
		if (textView != null) {
			textView.setText(pointString);
			textView.setTextColor(levelColor);
			textView.setSelected(true);
		}
	}

	@Override
	protected void sendScores(boolean forceSubmitAllScores) {
		UserInfo userInfo = application.getDatabase().getCurrentUserInfo(-1, -1);
		if (userInfo == null) {
			application.makeToastFromId(StringResourceIds.setProfilesStrId, true);
			returnToProfiles();
		} else {
			String mobileNumber = userInfo.getMobileNumber();
			if ((mobileNumber != null) && !mobileNumber.isEmpty()) {
				if (forceSubmitAllScores) {
					startUpdate(false, true, true);
				} else {
					if (((EzGamesBaseApplication)application).getDbHelper().getUpdateInfo(null, application.getString(
							StringResources.sendScoreStrId)) == null) {
						application.makeToastFromId(
								StringResourceIds.sendScoreFirstStrId, true);
					} else {
						startUpdate(false,true,false);
					}
				}
			} else {
				application.makeToastFromId(StringResourceIds.scholNotReqStrId, true);
				returnToProfiles();
			}
		}
	}

	@Override
	protected boolean canUpload() {
		// Uploading and score submission are both tied to premium state.
		return application.isPremium();
	}
	@Override
	protected boolean canSubmitScores() {
		return application.isPremium();
	}

	/**
	 * A repeat count of 1 plays the fade twice, each pass restarting from fully opaque. The whole
	 * animation therefore lasts twice animationDuration, and the listener sees both passes.
	 */
	protected void fadeOut(View view, Animation.AnimationListener listener) {
		Animation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(animationDuration);
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(1);
		anim.setRepeatMode(Animation.RESTART);
		anim.setAnimationListener(listener);
		view.startAnimation(anim);
	}

	/**
	 * The bonus is added before submitScore, so the submitted score includes it. The display is
	 * refreshed first so the player sees it.
	 */
	protected void nextProblem() {
		// If there is a pending bonus, give it...
		if (pendingPoints > 0) {
			gameScore.m_nGameScore += pendingPoints;
			updateScoreDisplay();
		}

		submitScore();
		problemActive = false;
		application.makeToastFromId(
				StringResources.ezGameNewProblemInstStrId, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		EzGamesFrameworkDebugUnit.logMessage(debugOption, "onActivityResult",
				"requestCode=" + requestCode + ", resultCode=" + resultCode);
		// Any other request code goes to the superclass handler.
		if (requestCode == 100020) {
			// Results returned by the update activity started from this activity
			String rewardStatus = application.getRewardStatus();
			// With no reward status, the result is the update status text. Otherwise the reward
			// status is shown as a certificate when it is one, or as a toast when it is not.
			if (rewardStatus == null) {
				int strId = StringResources.updateScoreTransferCompleteStrId;
				try {
					// When data is null this throws, and the catch keeps the default completion
					// text.
					strId = data.getIntExtra("UPDATE_COMPLETE_STATUS", strId);
				} catch (Exception e) {
					EzGamesFrameworkDebugUnit.logException(debugOption, "onActivityResult", e.getMessage(), e);
				}
				// A restart reuses the flags sent back. A missing send-scores flag counts as true,
				// so the restarted run sends scores.
				boolean restartUpdate = (data != null) && data.getBooleanExtra("RESTART_UPDATE_PROCESS", false);
				if (restartUpdate) {
					startUpdate(
							data.getBooleanExtra("UPDATE_FORCE_FULL", false),
							data.getBooleanExtra("UPDATE_FROM_SERVER", false),
							data.getBooleanExtra("UPDATE_SEND_GAME_SCORES", true));
				} else {
					int titleStrId = StringResources.updateStrId;
					String updateStatus = getResources().getString(strId);
					showToast(getRootView(), titleStrId, updateStatus, -1);
					speechPlayer.setEnabled(false);
				}
			} else {
				if (application.isCertificateReady()) {
					// The landscape certificate layout is used only in debuggable builds; other
					// builds use the portrait one.
					int layout = application.isDebuggable() ? LayoutResources.certificate_layout : LayoutResources.certificate_layout_portrait;
					View certificate = View.inflate(this, layout, null);
					TextView tv = (TextView)certificate.findViewById(IdResources.certificateTitleId);
					tv.setText(StringResources.certificateTitleStrId);
					tv = (TextView)certificate.findViewById(IdResources.certificateTextId);
					tv.setText(Html.fromHtml(rewardStatus));
					PopupWindow alertPopup = new AlertPopupWindow(this, certificate,
							ScreenDimens.portraitWidth, ScreenDimens.portraitHeight, true, true);
					alertPopup.showAtLocation(getRootView(), Gravity.CENTER_VERTICAL, 0, 0);
					DialogUtils.hideSoftKeyboard(this, getRootView());
				} else {
					int titleStrId = StringResources.ezChallengeScholStatusStrId;
					showToast(getRootView(), titleStrId, rewardStatus, -1);
					speechPlayer.setEnabled(false);
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * recordSkip runs first, so an unfinished problem is counted and submitted before the score
	 * goes into the result. The launching intent itself is reused as the result intent.
	 */
	protected void finishWithResult(boolean cancelled) {
		recordSkip();

		// Prepare the intent that will be returned to the calling activity...
		Intent intent = getIntent();
		putScoreExtra(intent);
		setResult(cancelled ? RESULT_CANCELED : RESULT_OK, intent);
		finish();
	}

	@Override
	protected boolean usesCustomLayout() {
		return false;
	}
	@Override
	protected boolean hasCustomToolbar() {
		return true;
	}
	/**
	 * The points and level views share tag 1011, so either one opens the score card. Tag 1013 has
	 * no case in onClick and passes to the superclass handler.
	 */
	public void setupViews(View gameView, View rightDrawer, int titleStrId) {
		super.applyLayout(gameView, titleStrId);
		bindClickable(IdResources.userPointsViewId, 1011);
		bindClickable(IdResources.userLevelViewId, 1011);
		bindClickable(IdResources.playAnimationBtnId, 1013);
	}
	/**
	 * Old images are cleared before the subclass styles the button, and only then does its
	 * animation start.
	 */
	protected void setupNextButton() {
		MultiImageButton nextButton =
				(MultiImageButton)
					bindClickable(IdResources.nextGameButtonId, 1010);
		nextButton.clearImages();
		styleNextButton(nextButton);
		nextButton.startAnimation();
	}
	@Override
	public void confirmationAlertResponse(boolean response, int replyType) {
		try {
			switch (replyType) {
			case 1:
				if (response) {
					finishWithResult(true);
					// Next, call the base class onBackPressed method so that there is no loop
					super.onBackPressed();
				}
				break;
			default:
				super.confirmationAlertResponse(response, replyType);
				break;
			}
		} catch (Exception ex) {
			EzGamesFrameworkDebugUnit.logException(debugOption, "confirmationAlertResponse", ex.getMessage(), ex);
		}
	}

	@Override
	public void onBackPressed() {
		if (!hasOpenAlert()) {
			showConfirmation(getRootView(), getAlertIcon(),
					StringResources.stopGameStrId, 1);
		}
	}
	@Override
	public void onClick(View view) {
		// This cast runs outside the try, so every view routed here must carry an Integer tag.
		int tag = (Integer)view.getTag();
		try {
			EzGamesBaseApplication eApp = (EzGamesBaseApplication)application;
			switch (tag) {
			// Resets the problem first, then asks with reply type 2.
			case 1010:
				resetProblem();
				showConfirmation(getRootView(), getAlertIcon(),
						StringResources.ezGamesStartNewProblemStrId, 2);
				break;
			case 1011:
				showScoreCard();
				break;
			case 1012:
				startChallenge(eApp.getChallengeResId());
				break;
			default:
				super.onClick(view);
			}
		} catch (Exception ex) {
			EzGamesFrameworkDebugUnit.logException(debugOption, "onClick", ex.getMessage(), ex);
		}
	}
	/**
	 * A missing extra leaves gameScore null and the activity keeps running. An extra of the wrong
	 * type is logged and the activity finishes.
	 */
	protected void readGameScore(Intent intent) {
		gameScore = null;
		Serializable arg = intent.getSerializableExtra("EzGameScoreDetailsInput");
		if (arg == null) {
			gameScore = null;
		} else if (arg instanceof EzGamesInterfaceUtils.EzGameScore) {
			gameScore = (EzGamesInterfaceUtils.EzGameScore)arg;
		} else {
			EzGamesFrameworkDebugUnit.logMessageForced(debugOption, "readGameScore",
					"Invalid score object in game type = " + getGameType().name(), true);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read input parameters...
		Intent intent = getIntent();
		readGameScore(intent);

		if (gameScore != null) {
			overallScoreTexts = intent.getStringArrayExtra("OverallScoreDisplayText");
			overallGroupScores = intent.getIntExtra("OverallGroupScoresPartial", 0);
			partialProblemCount = intent.getIntExtra("TotalNumProblemsPartial", 0);
			partialSkippedCount = intent.getIntExtra("NumProblemsSkippedPartial", 0);

			skippedFraction = 0.0f;
			// Example: 8 earlier problems with 1 skipped, and 2 here with 2 skipped, give 3 over
			// 10, or 0.3. Zero problems leave the fraction at 0.
			int totalProblems = partialProblemCount + gameScore.m_nTotalNumProblems;
			int numSkipped = partialSkippedCount + gameScore.m_nNumSkipped;
			if (totalProblems > 0) {
				skippedFraction = (float)numSkipped / totalProblems;
			}
		}


	}

	/**
	 * Needs overallScoreTexts with at least two entries. Entry 1 receives, in order, this game's
	 * weighted score, that score plus the earlier games' total, the total problem count and the
	 * total skipped count.
	 */
	protected String[] buildScoreTexts() {
		int totalProblems = partialProblemCount + gameScore.m_nTotalNumProblems;
		int numSkipped = partialSkippedCount + gameScore.m_nNumSkipped;
		int score = (int)(gameScore.m_nGameScore * getGameType().getScoreWeight());
		String[] scoreTexts = {
				overallScoreTexts[0],
				String.format(overallScoreTexts[1],
						score,
						overallGroupScores + score,
						totalProblems,
						numSkipped)
		};
		return scoreTexts;
	}
}
