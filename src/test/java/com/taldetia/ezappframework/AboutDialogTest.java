/*
 * Opens the apps list screen through its intent action, presses the menu key and clicks About in
 * the popup menu that Robolectric recorded last. It then inspects the newest popup window on the
 * application. The title must begin with the app name and end with the installed version name, and
 * the close button must dismiss the window.
 */
package com.taldetia.ezappframework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** About from a screen's menu: app name and version, then the close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {

    @Test
    public void aboutShowsNameAndVersionAndCloses() throws Exception {
        BaseEzActivity screen = Screens.<EzAppsListActivity>start(
                new Intent("com.taldetia.ezwordgame.english.in.kn.EZ_APPS_LIST_ACTIVITY")).get();

        // The menu key brings up a PopupMenu, and ShadowPopupMenu returns the one shown most
        // recently.
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem about = menu.getMenu().findItem(ViewIds.about_menu_id);
        assertTrue(about.isVisible());
        // Calls the menu's registered click listener directly with the About item, which is the
        // handler a tap on that item reaches.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(about);
        // Runs posted main-looper work so that the About window is showing before it is looked up.
        Screens.idle();

        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        String title = ((TextView) popup.getContentView().findViewById(ViewIds.aboutDialogTitleId)).getText().toString();
        String version = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionName;
        // Passing the title as the failure message shows the actual text when a check fails.
        assertTrue(title, title.startsWith(screen.getString(StringResourceIds.app_name)));
        assertTrue(title, title.endsWith(version));

        popup.getContentView().findViewById(ViewIds.aboutCloseButtonId).performClick();
        Screens.idle();
        assertFalse(popup.isShowing());
    }
}
