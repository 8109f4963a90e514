package com.taldetia.ezgamesframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.ezappframework.Screens;
import com.taldetia.ezappframework.StringResourceIds;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappframework.util.UserInfoHelper.eUserInfoItems;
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
 * sent to the profile, which, once saved there, keeps the score played before it and shows its
 * scholarship details when opened again; with a profile
 * that has a mobile number, the update screen sends the stored
 * scores to the score server (the stand-in, at the ScoreServerUrl setting) and the game toasts the
 * transfer status; the reward check then brings the certificate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class SendScoresTest {

    /**
     * Shows the game's popup menu with the menu key, then calls the menu's click listener directly
     * with the item of that id, as a tap would, and drains the main looper.
     */
    static void menu(Activity game, int itemId) {
        game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        Screens.idle();
    }

    /** Runs the update screen for the intent the game started and hands its result back to the game. */
    private static Intent update(Activity game) throws Exception {
        // The game must have started a screen for a result with request code 100020; a copy of its
        // intent starts the update screen.
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(100020, started.requestCode);
        Activity updateScreen = Screens.start(new Intent(started.intent)).get();
        // The update screen works asynchronously, so this polls up to 100 times at 50 ms, about
        // five seconds, until it finishes.
        for (int i = 0; i < 100 && !updateScreen.isFinishing(); i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertTrue(updateScreen.isFinishing());
        Intent result = shadowOf(updateScreen).getResultIntent();
        // Handing the code and intent back runs the game's result handling, which shows the toast
        // checked afterwards.
        shadowOf(game).receiveResult(started.intent, shadowOf(updateScreen).getResultCode(), result);
        Screens.idle();
        return result;
    }

    @Test
    public void sendScoresThenRewardStatus() throws Exception {
        // A fresh install: one problem played under the start-up's default user, which is not a stored profile
        Activity game = GameControlsTest.startSpellingBee(new EzGameScore("SpellingBee", 150, 9, 1));
        GameControlsTest.solveByMisses(game);
        EzGamesBaseApplication app = (EzGamesBaseApplication) game.getApplication();
        UserDatabase db = app.getDatabase();
        // 9999 is the default user's id, as StartupDataTest checks, with roll number 1.
        EzGameScore played = db.getGameScore(eEzGamesType.SpellingBee, 9999, 1);
        // Worked number: the game started at 9 problems, and solving one more gives 10.
        assertEquals(10, played.m_nTotalNumProblems);

        // Told, and sent to the profile, which is saved with the scholarship details
        menu(game, ViewIds.send_score_menu_id);
        assertTrue(ShadowToast.showedCustomToast(game.getString(StringResourceIds.setProfilesStrId), ViewIds.toastTextView));
        Intent profileIntent = shadowOf(game).getNextStartedActivity();
        assertEquals(app.getProfileActivityAction(), profileIntent.getAction());
        Activity profile = Screens.start(profileIntent).get();
        ((EditText) profile.findViewById(ViewIds.userNameTextId)).setText("Kavya Hegde");
        ((Spinner) profile.findViewById(ViewIds.standardSpinnerId)).setSelection(4);
        ((Spinner) profile.findViewById(ViewIds.mediumSpinnerId)).setSelection(1);
        ((CheckBox) profile.findViewById(ViewIds.considerForScholarshipCheckboxId)).setChecked(true);
        ((Spinner) profile.findViewById(ViewIds.userGenderSpinnerId)).setSelection(2);
        // Indexed by each item's ordinal, so this array must follow the order of eUserInfoItems
        // and hold at least as many entries.
        String[] values = {"Kavya Hegde", "Govt School", "Sagar", "Sagar", "Shivamogga", "Karnataka", "577401",
                "9448012345", "9448012345"};
        for (eUserInfoItems item : eUserInfoItems.values()) {
            ((EditText) profile.findViewById(item.getEditTextId())).setText(values[item.ordinal()]);
        }
        Screens.idle();
        profile.findViewById(ViewIds.saveButtonId).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());

        // Stored as a profile (medium prefix and two-digit standard), with the score played before it
        UserInfo stored = db.getCurrentUserInfo(-1, -1);
        assertEquals("Kavya Hegde", stored.getUserName());
        assertEquals(10206, stored.getIcSyStId());
        assertEquals(10206, app.getUserIcSyStId());
        // The score played before the profile existed is found under the new profile's id and roll
        // number.
        assertEquals(played.m_nGameScore, db.getGameScore(eEzGamesType.SpellingBee, 10206, app.getUserRollNumber()).m_nGameScore);

        // Opened again, the form shows the scholarship details
        Activity again = Screens.start(new Intent(app.getProfileActivityAction())).get();
        assertTrue(((CheckBox) again.findViewById(ViewIds.considerForScholarshipCheckboxId)).isChecked());
        assertEquals("9448012345", ((EditText) again.findViewById(ViewIds.mobileNumTextId)).getText().toString());

        ScoreServerStandIn server = new ScoreServerStandIn(100);
        // The app takes the server address from this setting, so it is written before the menu
        // click that sends.
        db.putSetting("ScoreServerUrl", server.getUrl());
        try {
            menu(game, ViewIds.send_score_menu_id);
            Intent result = update(game);
            assertEquals(StringResourceIds.updateScoreTransferCompleteStrId, result.getIntExtra("UPDATE_COMPLETE_STATUS", 0));
            // A record of the send is stored, looked up by the send-score string.
            assertNotNull(db.getUpdateInfo(null, game.getString(StringResourceIds.sendScoreStrId)));
            assertTrue(ShadowToast.showedCustomToast(game.getString(StringResourceIds.updateStrId) + "\n"
                    + game.getString(StringResourceIds.updateScoreTransferCompleteStrId), ViewIds.toastTextView));

            // The reward check runs through the same update screen, and its result brings up the
            // certificate popup.
            menu(game, ViewIds.check_scholarship_menu_id);
            update(game);
            PopupWindow certificate = shadowOf(app).getLatestPopupWindow();
            assertTrue(certificate.isShowing());
            String text = ((TextView) certificate.getContentView().findViewById(ViewIds.certificateTextId)).getText().toString();
            assertTrue(text, text.contains("9448012345") && text.contains(played.m_nGameScore + " points"));
        } finally {
            server.stop();
        }
    }
}
