package com.taldetia.ezappframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Edit profile, opened after the app has started as usual (user database open, current user set):
 * Save with a bad field toasts and stays; with good fields saves and returns RESULT_OK; Cancel
 * returns RESULT_CANCELED.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ProfileActivityTest {

    private EzAppProfileActivity profile;

    @Before
    public void startAppThenProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity launcher = Screens.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
        Intent suite = Screens.nextStarted(launcher, 30);
        assertEquals("the app did not start up to its game suite", "com.taldetia.ezwordgame.EZ_ENGLISH_WORD_GAME_SELECTION",
                suite == null ? null : suite.getAction());
        BaseEzApplication app = (BaseEzApplication) launcher.getApplication();
        profile = Screens.<EzAppProfileActivity>start(new Intent(app.getProfileActivityAction())).get();
    }

    private void select(int spinnerId, int position) {
        Spinner spinner = (Spinner) profile.findViewById(spinnerId);
        spinner.setSelection(position);
        Screens.idle();
    }

    private void save() {
        profile.findViewById(ViewIds.saveButtonId).performClick();
        Screens.idle();
    }

    @Test
    public void saveWithBadFieldToastsAndStays() {
        ((EditText) profile.findViewById(ViewIds.userNameTextId)).setText("Al");
        save();
        assertTrue(ShadowToast.showedCustomToast(profile.getString(StringResourceIds.inputTooShortStrId,
                profile.getString(StringResourceIds.userNameLabelStrId), 3), ViewIds.toastTextView));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void saveWithGoodFieldsReturnsOk() {
        ((EditText) profile.findViewById(ViewIds.userNameTextId)).setText("Ravi Kumar");
        select(ViewIds.standardSpinnerId, 3);
        select(ViewIds.mediumSpinnerId, 1);
        save();
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertEquals("Ravi Kumar", ((BaseEzApplication) profile.getApplication()).getUserName());
    }

    @Test
    public void cancelReturnsCanceled() {
        profile.findViewById(ViewIds.cancelButtonId).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(profile).getResultCode());
    }
}
