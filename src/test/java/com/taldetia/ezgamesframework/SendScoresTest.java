package com.taldetia.ezgamesframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetia.ezappframework.Screens;
import com.taldetia.ezappframework.StringResourceIds;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappmw.database.dbutils.UserDatabase;
import com.taldetia.ezappmw.database.dbutils.UserInfo;
import com.taldetia.ezappmw.util.EzGamesInterfaceUtils.EzGameScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import scoreserver.ScoreServerStandIn;

/**
 * Send scores and reward status from a game's menu: without a stored profile the user is told and
 * sent to the profile; with a profile that has a mobile number, the update screen sends the stored
 * scores to the score server (the stand-in, at the ScoreServerUrl setting) and the game toasts the
 * transfer status; the reward check then brings the certificate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class SendScoresTest {

    static void menu(Activity game, int itemId) {
        game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        Screens.idle();
    }

    /** Runs the update screen for the intent the game started and hands its result back to the game. */
    private static Intent update(Activity game) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(100020, started.requestCode);
        Activity updateScreen = Screens.start(new Intent(started.intent)).get();
        for (int i = 0; i < 100 && !updateScreen.isFinishing(); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertTrue(updateScreen.isFinishing());
        Intent result = shadowOf(updateScreen).getResultIntent();
        shadowOf(game).receiveResult(started.intent, shadowOf(updateScreen).getResultCode(), result);
        Screens.idle();
        return result;
    }

    @Test
    public void sendScoresThenRewardStatus() throws Exception {
        Activity game = GameControlsTest.startSpellingBee(new EzGameScore("SpellingBee", 40, 4, 1));
        EzGamesBaseApplication app = (EzGamesBaseApplication) game.getApplication();

        // The start-up's default user is not a stored profile: told, and sent to the profile
        menu(game, ViewIds.send_score_menu_id);
        assertTrue(ShadowToast.showedCustomToast(game.getString(StringResourceIds.setProfilesStrId), ViewIds.toastTextView));
        assertEquals(app.getProfileActivityAction(), shadowOf(game).getNextStartedActivity().getAction());

        UserDatabase db = app.getDatabase();
        UserInfo user = app.getCurrentUser();
        db.saveUserInfo(new UserInfo(user.getUserId(), user.getIcSyStId(), user.getRollNumber(), user.getUserName(),
                null, null, null, "9876543210", true, null, null, null, null, null, null, null, null, null, 0));
        db.saveScore(app.getVersionCode(), app.getDatabaseVersion(), new EzGameScore("SpellingBee", 150, 9, 1));
        ScoreServerStandIn server = new ScoreServerStandIn(100);
        db.putSetting("ScoreServerUrl", server.getUrl());
        try {
            menu(game, ViewIds.send_score_menu_id);
            Intent result = update(game);
            assertEquals(StringResourceIds.updateScoreTransferCompleteStrId, result.getIntExtra("UPDATE_COMPLETE_STATUS", 0));
            assertNotNull(db.getUpdateInfo(null, game.getString(StringResourceIds.sendScoreStrId)));
            assertTrue(ShadowToast.showedCustomToast(game.getString(StringResourceIds.updateStrId) + "\n"
                    + game.getString(StringResourceIds.updateScoreTransferCompleteStrId), ViewIds.toastTextView));

            menu(game, ViewIds.check_scholarship_menu_id);
            update(game);
            PopupWindow certificate = shadowOf(app).getLatestPopupWindow();
            assertTrue(certificate.isShowing());
            String text = ((TextView) certificate.getContentView().findViewById(ViewIds.certificateTextId)).getText().toString();
            assertTrue(text, text.contains("9876543210") && text.contains("150 points"));
        } finally {
            server.stop();
        }
    }
}
