/*
 * Starts the apps list screen and counts the eEzAppCodes marked for market deployment. The list
 * must show all of them except the running app, and no row may carry this app's package. It then
 * clicks the first row, confirms the alert with the positive button, and expects a started VIEW
 * intent whose data ends in id= followed by that row's package name.
 */
package com.taldetia.ezappframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.taldetia.eTutor.commonmin.utils.EzAppsCommonConstants.eEzAppCodes;
import com.taldetia.ezappframework.customwidgets.CustomListView;
import com.taldetia.ezappframework.util.GenericListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Other apps: the market apps but this one; a tap asks to confirm, yes opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class AppsListActivityTest {

    @Test
    public void listsOtherAppsAndOpensStorePageOnYes() throws Exception {
        EzAppsListActivity screen = Screens.<EzAppsListActivity>start(
                new Intent("com.taldetia.ezwordgame.english.in.kn.EZ_APPS_LIST_ACTIVITY")).get();
        CustomListView list = (CustomListView) screen.findViewById(ViewIds.listViewId);

        // Counting from the enum keeps the expected size in step with the app codes: with, for
        // example, 6 market apps the list must hold 5.
        int marketApps = 0;
        for (eEzAppCodes code : eEzAppCodes.values()) {
            if (code.isForMktDeployment()) {
                marketApps++;
            }
        }
        // One fewer than the market count, which assumes the running app is itself one of the
        // market apps and is left out.
        assertEquals(marketApps - 1, list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            GenericListItem item = (GenericListItem) list.getAdapter().getItem(i);
            assertNotEquals(screen.getPackageName(), ((eEzAppCodes) item.getTag()).getPackageName());
        }

        // Read before the click, so that its tag can be compared with the store intent afterwards.
        GenericListItem first = (GenericListItem) list.getAdapter().getItem(0);
        // getView builds a row for position 0, so performItemClick has a real view to pass to the
        // list's click listener.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Screens.idle();
        assertTrue(screen.hasOpenAlert());

        PopupWindow confirm = shadowOf(screen.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(ViewIds.posButton).performClick();
        Screens.idle();

        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + ((eEzAppCodes) first.getTag()).getPackageName()));
    }
}
