/*
 * Drives the spelling bee as the game suite launches it and checks the controls every game shares.
 * These are the points and level views, the score card popup, the animated next button, the next
 * and back confirmations, how a solved problem is saved or broadcast, and the menu. startApp runs
 * the launcher until it opens the suite, so the user database and current user exist before
 * spellingBee starts the game by its action with the suite's extras. View helpers walk the window
 * tree for rows, texts and the open letter box. Popups are found as the latest one on the
 * application's shadow.
 */
package com.taldetia.ezgamesframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.ezappframework.Screens;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappframework.customwidgets.TwoPaneTextView;
import com.taldetia.ezappframework.util.AppColors;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScoreForXfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The controls every game shares, on the spelling bee started through its action after the app's
 * start-up, as the game suite starts it (the suite's part: this game's score, the score card texts
 * and the totals of the other games: 100 points, 6 problems, 1 skipped).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class GameControlsTest {

    /** Starts the app from the launcher; returns the application once the launcher has opened the game suite. */
    static EzGamesBaseApplication startApp() throws Exception {
        // The Robolectric application is the app under test, so the same context is returned cast
        // to the games application.
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
        // Allows 30 seconds of looper time before the start screen is treated as stuck.
        assertNotNull("the app did not get past its start screen", Screens.nextStarted(launcher, 30));
        return (EzGamesBaseApplication) context;
    }

    /**
     * Each call runs the whole app start-up again before it opens the game.
     */
    static EzGamesBaseActivity startSpellingBee(EzGameScore score) throws Exception {
        startApp();
        return openSpellingBee(score);
    }

    /** Starts the spelling bee through its action with the extras the game suite gives a game. */
    private static EzGamesBaseActivity openSpellingBee(EzGameScore score) throws Exception {
        return spellingBee(score).get();
    }

    private static ActivityController<EzGamesBaseActivity> spellingBee(EzGameScore score) throws Exception {
        // The score card titles and number formats are parallel newline-separated lists, and the
        // partial totals are what the card adds to this game's own score.
        Intent intent = new Intent("com.taldetia.ezwordgame.EZ_SPELLING_BEE_GAME")
                .putExtra("EzGameScoreDetailsInput", score)
                .putExtra("OverallScoreDisplayText", new String[] {"Game\nTotal\nProblems\nSkipped", "%d\n%d\n%d\n%d"})
                .putExtra("OverallGroupScoresPartial", 100)
                .putExtra("TotalNumProblemsPartial", 6)
                .putExtra("NumProblemsSkippedPartial", 1);
        // Screens.start has already resumed the activity, and the controller is returned so a test
        // can drive its lifecycle further.
        return Screens.<EzGamesBaseActivity>start(intent);
    }

    private static PopupWindow latestPopup(Activity game) {
        // Popup windows register with the application's shadow, so this returns the dialog or card
        // that opened most recently.
        return shadowOf(game.getApplication()).getLatestPopupWindow();
    }

    /** Answers the confirmation popup that is showing. */
    private static void answer(Activity game, boolean yes) {
        // posButton confirms and negButton declines, and idling afterwards lets the dialog's
        // handling finish before the caller checks the game.
        latestPopup(game).getContentView().findViewById(yes ? ViewIds.posButton : ViewIds.negButton).performClick();
        Screens.idle();
    }

    private static TwoPaneTextView firstRow(View view) {
        // Searches depth-first and returns the first TwoPaneTextView in child order, or null when
        // the tree has none.
        TwoPaneTextView row = (view instanceof TwoPaneTextView) ? (TwoPaneTextView) view : null;
        for (int i = 0; row == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            row = firstRow(((ViewGroup) view).getChildAt(i));
        }
        return row;
    }

    private static List<String> texts(View view) {
        if (view instanceof TextView) {
            // A text view yields one entry per line, so a multi-line text such as the title list
            // counts as separate entries.
            return Arrays.asList(((TextView) view).getText().toString().split("\n"));
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The letter box the game has opened for typing, or null. */
    private static EditText openBox(View view) {
        if (view instanceof EditText) {
            // Only an enabled, visible EditText counts as open; a disabled or hidden box returns
            // null, and the search moves on to its siblings.
            return (view.isEnabled() && view.getVisibility() == View.VISIBLE) ? (EditText) view : null;
        }
        EditText box = null;
        for (int i = 0; box == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            box = openBox(((ViewGroup) view).getChildAt(i));
        }
        return box;
    }

    /** Types a letter no word has into the open box until the game has filled in the whole word. */
    static void solveByMisses(Activity game) {
        // Searches the window again after each entry, because a miss may close one box and open
        // the next; the loop ends only when no box is open, so it relies on each entry moving the
        // game forward.
        for (EditText box = openBox(game.getWindow().getDecorView()); box != null; box = openBox(game.getWindow().getDecorView())) {
            box.setText("#");
        }
        // Idles after the last entry, so the game's handling of the finished word, such as a save
        // or a broadcast, runs before the test reads the results.
        Screens.idle();
    }

    @Test
    public void pointsShowScorePlusGroupTotalAndLevelShowsTrophiesAndStars() throws Exception {
        // Spelling bee weighs 1.0: 229900 + 100 = 230000, two trophies (100000) and three stars (10000)
        EzGamesBaseActivity game = startSpellingBee(new EzGameScore("SpellingBee", 229900, 4, 1));
        TextView points = (TextView) game.findViewById(IdResources.userPointsViewId);
        assertEquals("230000", points.getText().toString());
        // 2 skipped of 10 problems
        assertEquals(AppColors.colorSkyBlue, points.getCurrentTextColor());
        TextView level = (TextView) game.findViewById(IdResources.userLevelViewId);
        assertEquals("\uD83C\uDFC6\uD83C\uDFC6\u2605\u2605\u2605", level.getText().toString());
        assertEquals(AppColors.colorGold, level.getCurrentTextColor());
    }

    @Test
    public void tappingThePointsOpensTheScoreCard() throws Exception {
        // With the partials, score 40 gives a Total of 140, Problems of 4 + 6 = 10 and Skipped of
        // 1 + 1 = 2, which are the values the card must show.
        EzGamesBaseActivity game = startSpellingBee(new EzGameScore("SpellingBee", 40, 4, 1));
        game.findViewById(IdResources.userPointsViewId).performClick();
        Screens.idle();
        PopupWindow card = latestPopup(game);
        assertTrue(card.isShowing());
        // Because texts splits every view by line, titles and values are matched as single entries
        // whichever pane holds them.
        assertTrue(texts(card.getContentView()).containsAll(
                Arrays.asList("Game", "40", "Total", "140", "Problems", "10", "Skipped", "2")));

        // In each row the titles take 40 of every 100 pixels, the values the rest
        TwoPaneTextView row = firstRow(card.getContentView());
        // Measured at exactly 1000 pixels wide, and the one-pixel tolerance allows for rounding in
        // the 40/60 split.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(400, row.findViewById(ViewIds.leftTextPaneId).getMeasuredWidth(), 1);
        assertEquals(600, row.findViewById(ViewIds.rightTextPaneId).getMeasuredWidth(), 1);
    }

    @Test
    public void nextButtonCyclesItsImagesUntilTheGameIsClosed() throws Exception {
        startApp();
        // Built through spellingBee rather than openSpellingBee so the controller is kept for the
        // lifecycle calls below.
        ActivityController<EzGamesBaseActivity> controller = spellingBee(new EzGameScore("SpellingBee", 40, 4, 1));
        ImageView next = (ImageView) controller.get().findViewById(IdResources.nextGameButtonId);
        Drawable shown = next.getDrawable();
        // 1.1 seconds of looper time is enough for the button to change its image at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotSame(shown, next.getDrawable());

        // After pause, stop and destroy, another 3 seconds leave the same drawable, so no image
        // change remains scheduled once the game is destroyed.
        controller.pause().stop().destroy();
        shown = next.getDrawable();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(shown, next.getDrawable());
    }

    @Test
    public void nextAsksAndYesEndsWithOk() throws Exception {
        EzGamesBaseActivity game = startSpellingBee(new EzGameScore("SpellingBee", 40, 4, 1));
        game.findViewById(IdResources.nextGameButtonId).performClick();
        Screens.idle();
        // Declining leaves the game open, and the same button is then pressed again for the yes
        // case.
        answer(game, false);
        assertFalse(game.isFinishing());

        game.findViewById(IdResources.nextGameButtonId).performClick();
        Screens.idle();
        answer(game, true);
        assertTrue(game.isFinishing());
        // Yes on next ends with RESULT_OK, while yes on back, tested below, ends with
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
    }

    @Test
    public void backAsksAndYesEndsCanceledWithTheSkipCounted() throws Exception {
        EzGamesBaseActivity game = startSpellingBee(new EzGameScore("SpellingBee", 40, 4, 1));
        // Back asks for confirmation before leaving, just as next does.
        game.onBackPressed();
        Screens.idle();
        answer(game, true);
        assertTrue(game.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(game).getResultCode());
        // The abandoned problem is counted both as given and as skipped: 4 + 1 = 5 problems and 1
        // + 1 = 2 skipped.
        EzGameScore out = (EzGameScore) shadowOf(game).getResultIntent().getSerializableExtra("EzGameScoreDetailsOutput");
        assertEquals(2, out.m_nNumSkipped);
        assertEquals(5, out.m_nTotalNumProblems);
    }

    @Test
    public void solvedProblemIsSavedForADirectUser() throws Exception {
        EzGamesBaseActivity game = startSpellingBee(new EzGameScore("SpellingBee", 40, 4, 1));
        // Filling in the word by misses completes one problem without skipping it.
        solveByMisses(game);
        EzGamesBaseApplication app = (EzGamesBaseApplication) game.getApplication();
        EzGameScore saved = app.getDatabase().getGameScore(eEzGamesType.SpellingBee, app.getUserIcSyStId(), app.getUserRollNumber());
        // 4 + 1 = 5 problems with skipped still at 1 shows that the solved problem was stored for
        // the current user when the launcher started the games.
        assertEquals(5, saved.m_nTotalNumProblems);
        assertEquals(1, saved.m_nNumSkipped);
    }

    @Test
    public void solvedProblemIsBroadcastWhenTheCompanionAppStartedTheGames() throws Exception {
        EzGamesBaseApplication app = startApp();
        // Naming the companion app as the initiator sends the score out as a broadcast instead of
        // saving it.
        app.setGameInitiator(EzGamesBaseApplication.eGameInitiator.EzApp);
        EzGamesBaseActivity game = openSpellingBee(new EzGameScore("SpellingBee", 40, 4, 1));
        // Sends an earlier broadcast with a message code, so the check below can tell the score
        // broadcast apart from it.
        game.broadcastMessage(10003);
        solveByMisses(game);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The score goes out alone, without the message broadcast before it
        assertFalse(sent.get(sent.size() - 1).hasExtra("EzGamesMsg"));
        EzGameScoreForXfer msg = (EzGameScoreForXfer) sent.get(sent.size() - 1).getSerializableExtra("EzGameScoreMsg");
        assertEquals(5, msg.m_gameScore.m_nTotalNumProblems);
        // Nothing was saved for this user: the stored problem count is still 0 rather than 5.
        assertEquals(0, app.getDatabase().getGameScore(eEzGamesType.SpellingBee, app.getUserIcSyStId(), app.getUserRollNumber()).m_nTotalNumProblems);
    }

    /** The class of the screen the intent resolves to. */
    private static String screenOf(Intent intent) {
        // Resolves the intent through the package manager as the system would; if nothing matches,
        // the null result throws NullPointerException here.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void menuShowsAboutAndOpensProfileAndOtherApps() throws Exception {
        EzGamesBaseActivity game = startSpellingBee(new EzGameScore("SpellingBee", 40, 4, 1));
        EzGamesBaseApplication app = (EzGamesBaseApplication) game.getApplication();

        SendScoresTest.menu(game, ViewIds.about_menu_id);
        Menu shown = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        // The menu that shows About also offers edit profile and other apps, and both must be
        // visible.
        assertTrue(shown.findItem(ViewIds.edit_profile_menu_id).isVisible() && shown.findItem(ViewIds.taldetia_apps_menu_id).isVisible());
        assertTrue(latestPopup(game).isShowing());
        String title = ((TextView) latestPopup(game).getContentView().findViewById(IdResources.aboutDialogTitleId)).getText().toString();
        String version = game.getPackageManager().getPackageInfo(game.getPackageName(), 0).versionName;
        // The title is the app name, a space, and the version string formatted with the installed
        // version name.
        assertEquals(game.getString(StringResources.app_name) + " "
                + game.getString(StringResources.app_versionStrId, version), title);

        SendScoresTest.menu(game, ViewIds.edit_profile_menu_id);
        Intent profile = shadowOf(game).getNextStartedActivity();
        assertEquals(app.getProfileActivityAction(), profile.getAction());
        // screenOf shows which class the action resolves to, so the profile screen is the app
        // framework's own.
        assertEquals("com.taldetia.ezappframework.EzAppProfileActivity", screenOf(profile));

        SendScoresTest.menu(game, ViewIds.taldetia_apps_menu_id);
        assertEquals("com.taldetia.ezappframework.EzAppsListActivity", screenOf(shadowOf(game).getNextStartedActivity()));
    }
}
