/*
 * Lists every market-deployed app code except the running app, each with its icon, and offers to
 * open the chosen app's Play Store page after a confirmation. onCreate builds the list through
 * populateAppList and closes the screen when nothing was added or building failed. onItemClick
 * stores the clicked code and raises confirm dialog 1010, and onConfirmResult then uses that
 * stored code.
 */
package com.taldetia.ezappframework;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.taldetia.eTutor.commonmin.utils.EzAppsCommonConstants.eEzAppCodes;
import com.taldetia.ezandroidlib.apputils.EzAppRelatedUtils;
import com.taldetia.ezappframework.customwidgets.CustomListView;
import com.taldetia.ezappframework.device.ScreenDimens;
import com.taldetia.ezappframework.util.AppColors;
import com.taldetia.ezappframework.util.AppDirUtils;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;
import com.taldetia.ezappframework.util.GenericListItem;

import java.util.ArrayList;

public class EzAppsListActivity extends BaseAppActivity implements
		OnItemClickListener {
	// Debug Related Variables
	public final static eDebugOptionInClass appsListDebugOption = eDebugOptionInClass.EzAppsListActivity;

	// Static List of Application Items shared across this screen visits.
	private final static ArrayList<CustomListView.ListItem> appItems = new ArrayList<CustomListView.ListItem>();
	/**
	 * Set in onItemClick before the dialog is shown and read in onConfirmResult; null until an
	 * item is clicked.
	 */
	private eEzAppCodes selectedAppCode = null;

	private boolean populateAppList() {
		// Provide Options to launch other App
		boolean result = false;
		try {
			// appItems is static and outlives each visit, so it is emptied first to keep entries
			// from an earlier visit from being listed twice.
			appItems.clear();

			// Options to launch other Application
			for (int index = 0; index < eEzAppCodes.values().length; index++) {
				eEzAppCodes item = eEzAppCodes.values()[index];
				if (item.isForMktDeployment() == false) {
					continue;
				}
				// Skip the current application
				if (app.getAppCode().name().equals(item.name())) {
					continue;
				}

				String iconFileName = item.getAppIconFilename();
				String itemName = item.getShortDescription();

					// index is the position in eEzAppCodes.values(), skipped codes included, so it
					// can differ from the row position in the list.
					GenericListItem appItem = new GenericListItem(itemName,
							index, AppDirUtils.openIconStream(app,
									iconFileName, true));

					// Store the App Code details corresponding to the item
					appItem.setTag(item);

					appItems.add(appItem);
			}
			// With no eligible code, result stays false and onCreate finishes the activity.
			if (appItems.size() > 0) {
				CustomListView listView = (CustomListView) findViewById(ViewIds.listViewId);

				configureListView(listView, 0, appItems, 3,
						app.isTabletDevice() ? 18 : 12,
						false, AppColors.colorYellow, DrawableIds.taldetia_logo,
						ScreenDimens.buttonHeight, ScreenDimens.iconSize,
						this, null);
				
				result = true;
			}
		} catch (Exception e) {
			// Any exception while building the list is logged and leaves result false, which also
			// closes the screen.
			EzAppLibraryDebugUnit.logException(appsListDebugOption, "initListView", e.getMessage(), e);
		}
		return result;
	}

	@Override
	protected boolean isNotMentor() {
		return false;
	}

	@Override
	protected boolean isFullAccess() {
		return false;
	}

	@Override
	protected void loadContent() {
		showAboutDialog(app.getAppVersion(), app.getTypeface());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		EzAppLibraryDebugUnit.logDebug(appsListDebugOption, "onCreate",
				"Creating activity " + EzAppsListActivity.class.getName());
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.custom_listview_layout);

		setTextById(null, StringResourceIds.ezAppsListActivityTitleStrId);

		if (populateAppList() == false) {
			finish();
		}
	}

	@Override
	public void onConfirmResult(boolean confirmed, int confirmId) {
		// Confirm id of the Play Store confirmation dialog
		if (confirmId == 1010) {

			// Declining does nothing, and selectedAppCode keeps the last clicked code.
			if (confirmed) {

				// Open Play Store
				EzAppRelatedUtils.openPlayStorePage(EzAppsListActivity.this,
						selectedAppCode.getPackageName());
			}
		} else {

			// Confirm ids other than 1010 are handled by the base activity.
			super.onConfirmResult(confirmed, confirmId);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GenericListItem item = (GenericListItem) parent
				.getAdapter().getItem(position);

		// The tag is assigned and checked in one step; an item with no tag shows no dialog.
		if ((selectedAppCode = (eEzAppCodes) item.getTag()) != null) {
			// Show Dialog to open Play Store
			showConfirmDialog(getRootView(),
					StringResourceIds.installAppStrId,
					selectedAppCode.getAppTitle()
							+ "\n"
							+ getText(StringResourceIds.updateAppFromPlayStoreStrId),
					1010);
		}
	}
}
