package com.taldetia.ezappframework;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.taldetia.eTutor.commonmin.utils.EzAppsCommonConstants.eEzAppCodes;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit;
import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;
import com.taldetia.ezappframework.util.SpinnerHelper;
import com.taldetia.ezappframework.util.UserInfoHelper;
import com.taldetia.ezappmw.database.dbutils.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The Class EzAppProfileActivity would display the form for the user to provide
 * information for the User Profile.
 */
public class EzAppProfileActivity extends BaseAppActivity implements
		OnItemSelectedListener, OnCheckedChangeListener {
	// Debug Related Variables
	public final static eDebugOptionInClass profileDebugOption = eDebugOptionInClass.EzAppProfileActivity;

	/**
	 * -1 means no choice. It matches onItemSelected, where position 0 is the hint entry, so index
	 * = position - 1. The locale index has no hint entry and defaults to 0.
	 */
	private int selectedGenderIndex  = -1;
	private int selectedStandardIndex  = -1;
	private boolean considerForScholarship  = false;
	private int selectedMediumIndex = -1;
	private int selectedLocaleIndex = 0;

	/**
	 * Initialize & Populate Standard, Medium, Locale & Gender data on
	 * corresponding SPINNER & the Receiver Class when Item Selected is
	 * triggered by the UI.
	 */
	private void populateSpinners(boolean setEnabled) {
		// Initialize standard selection spinner (tag 1090)
		Spinner spinner = (Spinner) findViewById(ViewIds.standardSpinnerId);
		SpinnerHelper.initSpinner(this, spinner, 1090,
				UserInfoHelper.getStandardSpinnerItems(getText(StringResourceIds.hintForStandardSelectionStrId)
						.toString()), this);

		// A negative index leaves the spinner on its initial entry.
		if (selectedStandardIndex >= 0) {
			spinner.setSelection(selectedStandardIndex);
		}

		spinner.setEnabled(setEnabled);

		// Initialize Medium selection spinner (tag 1091)
		spinner = (Spinner) findViewById(ViewIds.mediumSpinnerId);
		SpinnerHelper.initSpinner(this, spinner,
				1091, UserInfoHelper
						.getMediumSpinnerItems(getText(StringResourceIds.hintForMediumSelectionStrId)
								.toString()), this);

		if (selectedMediumIndex >= 0) {
			spinner.setSelection(selectedMediumIndex);
		}
		spinner.setEnabled(setEnabled);
		
		// Initialize Locale Selection spinner (tag 1092)
		if (app.isBetaBuild()) {
			findViewById(ViewIds.localeRowId).setVisibility(View.VISIBLE);
			spinner = (Spinner)findViewById(ViewIds.localeSpinnerId);
			SpinnerHelper.initSpinner(this, spinner, 1092, UserInfoHelper.getLocaleSpinnerItems(null), this);
			spinner.setSelection(selectedLocaleIndex >= 0 ? selectedLocaleIndex : 0);
			// The locale spinner stays editable even when an existing profile locks the other
			// spinners.
			spinner.setEnabled(true);
		}		

		// Initialize Gender Selection spinner (tag 1089)
		spinner = (Spinner) findViewById(ViewIds.userGenderSpinnerId);
		SpinnerHelper.initSpinner(this, spinner,
				1089, UserInfoHelper
						.getGenderSpinnerItems(getText(StringResourceIds.hintForGenderSelectionStrId)
								.toString()), this);
		
		if (selectedGenderIndex >= 0) {
			spinner.setSelection(selectedGenderIndex);
		}
	}

	/**
	 * Fills up the form using the data of the user.
	 * 
	 * @param user
	 *            : Information of User
	 */
	private void fillForm(UserInfo user) {
		// Fill username and derive standard, medium & locale selections
		setEditTextValue(UserInfoHelper.eUserInfoItems.eUserName.getEditTextId(), user.getUserName());
		String strStandard = String.valueOf(user.getIcSyStId());

		selectedMediumIndex = -1;
		
		// The medium comes from the leading digits of the id: "102..." gives 1, "103..." gives 2,
		// and anything else gives 3.
		if (strStandard.startsWith("102")) {
			selectedMediumIndex = 1;
		} else if (strStandard.startsWith("103")) {
			selectedMediumIndex = 2;
		} else {
			selectedMediumIndex = 3;
		}
		
		selectedLocaleIndex = 0;
		Locale locale = user.getDefaultLocale();
		
		// Only a locale equal to Locale.ENGLISH, language "en" with no country, selects index 1.
		// Something like en_US stays 0.
		if (locale != null && locale.equals(Locale.ENGLISH) ) {
			selectedLocaleIndex = 1;
		}

		// This fallback applies when the last character of the id is not a digit.
		selectedStandardIndex = UserInfoHelper.standards.length - 1;
		
		try {
			// Last digit minus 2, e.g. an id ending in 7 gives standard index 5.
			selectedStandardIndex = Integer.valueOf(strStandard.substring(strStandard
				.length() - 1)) - 3 + 1;
		} 
		catch (Exception e) {		
		}
		
		String mobileNum = user.getMobileNumber();

		// Scholarship details were saved with the profile when it has a mobile number
		considerForScholarship = (mobileNum != null && !mobileNum.isEmpty());
		
		((CheckBox) findViewById(ViewIds.considerForScholarshipCheckboxId))
				.setChecked(considerForScholarship);

		if (considerForScholarship) {
			// Populate Gender
			selectedGenderIndex = Arrays.asList(UserInfoHelper.genders).indexOf(user.getUserGender()) + 1;

			// Populate School name, do not trim
			setEditTextValue(UserInfoHelper.eUserInfoItems.eSchoolName.getEditTextId(), user.getSchoolName());

			// Populate other details, do not trim
			setEditTextValue(UserInfoHelper.eUserInfoItems.eVillage.getEditTextId(), user.getVillage());
			setEditTextValue(UserInfoHelper.eUserInfoItems.eTaluk.getEditTextId(), user.getTaluk());
			setEditTextValue(UserInfoHelper.eUserInfoItems.eDistrict.getEditTextId(), user.getDistrict());
			setEditTextValue(UserInfoHelper.eUserInfoItems.eState.getEditTextId(), user.getState());
			setEditTextValue(UserInfoHelper.eUserInfoItems.ePincode.getEditTextId(), user.getPinCode());

			// Populate Mobile Number
			setEditTextValue(UserInfoHelper.eUserInfoItems.eMobileNum.getEditTextId(), mobileNum);
			setEditTextValue(UserInfoHelper.eUserInfoItems.eConfirmMobileNum.getEditTextId(), mobileNum);
		}
	}

	/**
	 * Reads the value of an EditText; if it is empty or shorter than the
	 * minimum length an error toast is shown and an empty string returned.
	 */
	private String validateEditText(int editTextId, int labelId,
			int minInputLength, int errorMessageId) {

		// Values are not trimmed, so spaces count towards minInputLength. Only the caller's first
		// failing field raises a toast, because saveProfile stops at the first error.
		String result = "";
		String errorMessage = "";
		EditText editView = (EditText) findViewById(editTextId);
		result = editView.getText().toString();

		if (result.isEmpty()) {
			errorMessage = String.format(
					getText(StringResourceIds.enterValidDataStrId).toString(),
					getText(labelId).toString());
		} else if (result.length() < minInputLength) {
			errorMessage = String.format(getText(errorMessageId).toString(),
					getText(labelId).toString(), minInputLength);
			// A too-short value is returned as "" so that callers need only one emptiness check.
			result = "";
		}

		if (errorMessage.isEmpty() == false) {
			app.makeToastFromText(errorMessage, true);
			editView.requestFocus();
		}

		return result;
	}

	/**
	 * Validates each of the fields in the form and saves the profile
	 * information, showing a toast with the result.
	 */
	private void saveProfile() {
		// Username goes in first, then the other items in enum order. The ordinal lookups below
		// depend on eUserName being the first constant and on every item being appended.
		ArrayList<String> fieldValueList = new ArrayList<String>();
		String result = "";
		boolean valid = true;

		// Get the user name
		result = validateEditText(UserInfoHelper.eUserInfoItems.eUserName.getEditTextId(),
				UserInfoHelper.eUserInfoItems.eUserName.getLabelStrId(),
				UserInfoHelper.eUserInfoItems.eUserName.getMinInputLength(), UserInfoHelper.eUserInfoItems.eUserName.getErrorMsgId());

		if (result.isEmpty() == false) {
			// Add to the list
			fieldValueList.add(result);

			// Verify standard
			valid = validateSpinner(selectedStandardIndex, ViewIds.standardSpinnerId,
					StringResourceIds.standardLabelStrId);

			if (valid) {
				// Verify Medium
				valid = validateSpinner(selectedMediumIndex, ViewIds.mediumSpinnerId,
						StringResourceIds.mediumLabelStrId);

				// Gender and the remaining fields are checked only when the scholarship box is
				// ticked. Otherwise the list holds just the username.
				if (valid && considerForScholarship) {

					// Verify Gender
					valid = validateSpinner(selectedGenderIndex, ViewIds.userGenderSpinnerId,
							StringResourceIds.userGenderLabelStrId);

					if (valid) {

						for (UserInfoHelper.eUserInfoItems profileItem : UserInfoHelper.eUserInfoItems
								.values()) {
							// Skip username as it is already obtained
							if (profileItem == UserInfoHelper.eUserInfoItems.eUserName)
								continue;

							// Each failing field shows its own toast and takes focus, so the loop
							// breaks at the first one.
							result = validateEditText(profileItem.getEditTextId(),
									profileItem.getLabelStrId(), profileItem.getMinInputLength(),
									profileItem.getErrorMsgId());

							// If Something is not correct, do not proceed ahead
							if (result.isEmpty()) {
								valid = false;
								break;
							} else {
								fieldValueList.add(result);
							}
						}

						if (valid) {
							// Now verify if Mobile Number and Confirm Mobile
							// Number match

							if (fieldValueList.get(
									UserInfoHelper.eUserInfoItems.eMobileNum
											.ordinal()).compareTo(
									fieldValueList
											.get(UserInfoHelper.eUserInfoItems.eConfirmMobileNum
													.ordinal())) != 0) {
								app.makeToastFromId(
										StringResourceIds.mobileNumIncorrectStrId,
										true);
								findViewById(ViewIds.confirmMobileNumTextId).requestFocus();
								valid = false;
							} else {
								valid = true;
							}

						}

					}
				}
			}
		} else {
			valid = false;
		}

		if (valid) {
			boolean saveProfileSuccessful = false;
			// The checkbox listener has already hidden or shown the scholarship rows, so
			// fieldValueList matches what the user could see.
			app.getAppCode().equals(eEzAppCodes.EzPrismScsKkaMkt);
			UserInfo userInfo = UserInfoHelper.saveUserInfo(app,
					app.getUserRollNumber(), considerForScholarship,
					selectedStandardIndex, selectedMediumIndex, selectedLocaleIndex, selectedGenderIndex, fieldValueList);
			

			if (userInfo != null) {
				saveProfileSuccessful = true;
			}

			if (saveProfileSuccessful == false) {
				app.makeToastFromId(
						StringResourceIds.profileCouldNotBeSavedStrId, true);
			} else {
				app.makeToastFromId(StringResourceIds.profileSavedStrId, true);
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	/**
	 * Manage the visibility of different table row present in the form.
	 * 
	 * @param rowId
	 *            : Row ID number
	 * @param bVisible
	 *            : Set if the the Visible to be set
	 */
	private void setRowVisible(int rowId, boolean bVisible) {
		int visibility = bVisible ? View.VISIBLE : View.GONE;
		findViewById(rowId).setVisibility(visibility);
	}

	/**
	 * Update the edit text object with the provided input.
	 * 
	 * @param editId
	 *            : Object Id of the Edit Text
	 * @param string
	 *            : Text to be set as the edit text
	 */
	private void setEditTextValue(int editId, String string) {
		EditText editView = (EditText) findViewById(editId);
		if (editView != null) {
			editView.setText(string);
		}
	}

	/**
	 * Check if the user has chosen / provided valid input in the Spinner menu.
	 * 
	 * @param selectedIndex
	 *            : selected Spinner Index value
	 * @param spinnerId
	 *            : Spinner Object ID
	 * @param labelId
	 *            : Label of the Spinner
	 * @return : True if the Spinner ID indicate has valid selection
	 */
	private boolean validateSpinner(int selectedIndex, int spinnerId,
			int labelId) {
		boolean bValidSelected = true;
		Spinner spinner = (Spinner) findViewById(spinnerId);
		// getVisibility reports the spinner's own flag, not its row's. A spinner that is itself
		// hidden passes even with no selection.
		if (spinner.getVisibility() == View.VISIBLE && selectedIndex == -1) {
			String error = String.format(getText(StringResourceIds.selectValidDataStrId).toString(), 
					getText(labelId).toString());			
			app.makeToastFromText(error, true);
			spinner.requestFocus();
			bValidSelected = false;
		}

		return bValidSelected;
	}

	/**
	 * Back is swallowed so the form can be left only through Save or Cancel, which set the
	 * activity result.
	 */
	@Override
	public void onBackPressed() {

		// Do Nothing - the form is left only through Save or Cancel

	}

	@Override
	/**
	 * When the consider for scholership checkbox (tag 1093) is checked, 
	 * preceeding items to be visible/invisible.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every view wired to this listener needs an Integer tag, or the cast throws. Only the
		// consent checkbox registers here.
		int tagValue = (Integer) buttonView.getTag();

		if (tagValue == 1093) {
			considerForScholarship = isChecked;
			setRowVisible(ViewIds.userGenderRowId, isChecked);

			// Only the scholarship-related rows toggle. The username row always stays visible.
			for (UserInfoHelper.eUserInfoItems item : UserInfoHelper.eUserInfoItems
					.values()) {
				switch (item) {
				case eVillage:
				case eTaluk:
				case eDistrict:
				case eState:
				case ePincode:
				case eMobileNum:
				case eConfirmMobileNum:
				case eSchoolName:
					setRowVisible(item.getTableRowId(), isChecked);
					break;
				default:
					// Do nothing
					break;
				}
			}
		}
	}

	/*
	 * Event Handler triggered by the UI on button Click
	 * 
	 */
	@Override
	public void onClick(View v) {
		try {
			// Tags 1094 and 1095 are the ones given to bindClickable in onCreate.
			// Exceptions from saving are logged here instead of crashing the screen.
			int objectId = (Integer) v.getTag();
			switch (objectId) {
			// Save button
			case 1094:
				saveProfile();
				break;

			// Cancel button
			case 1095:
				app.makeToastFromId(
						StringResourceIds.changeNotSavedStrId, true);
				setResult(RESULT_CANCELED);
				finish();
				break;

			default:
				super.onClick(v);

			}
		} catch (Exception e) {

			EzAppLibraryDebugUnit.logException(profileDebugOption, "onClick", e.getMessage(), e);

		}
	}

	/*
	 * Instantiate the Activity
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.edit_profile_layout);

		// Set Activity Title
		setTextById(null, StringResourceIds.profileActivityTitleStrId);

		// Provide handler for Save & Cancel button
		bindClickable(ViewIds.saveButtonId,
				1094);

		bindClickable(ViewIds.cancelButtonId,
				1095);
		
		CheckBox consentCheckbox = (CheckBox) findViewById(ViewIds.considerForScholarshipCheckboxId);
		Spanned consentHtmlText = Html.fromHtml(getString(StringResourceIds.considerForScholarshipCheckboxStrId));
		// LinkMovementMethod makes links in the HTML consent text clickable.
		consentCheckbox.setMovementMethod(LinkMovementMethod.getInstance());
		consentCheckbox.setText(consentHtmlText);
		// The tag is set before the listener is attached, because onCheckedChanged reads it on
		// every change.
		consentCheckbox.setTag(1093);
		consentCheckbox.setOnCheckedChangeListener(this);
		// Populate Gender, Standard and Medium
		boolean spinnerEnable = true;

		// Check if profile exists and if so fill up the form with the data that
		// is available.
		UserInfo user = app.getCurrentUser();

		// getCurrentUser is expected to return an object even for a new user. Only a non-null id
		// counts as an existing profile.
		if (user.getUserId() != null) {			// If the user id is available then fill the attributes available
			// fillForm runs before populateSpinners, so the indices it derives are applied when
			// the spinners are built. Standard and medium are then locked.
			fillForm(user);
			spinnerEnable = false;
		}
		
		populateSpinners(spinnerEnable);
	}

	/*
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		EzAppLibraryDebugUnit.logDebug(profileDebugOption, "onDestroy ", "received");
		super.onDestroy();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the first child, the displayed item, is recoloured. It may be null before layout.
		TextView textView = (TextView) parent.getChildAt(0);
		if (textView != null) {
			textView.setTextColor(Color.BLACK);
		}
		switch ((Integer) parent.getTag()) {

		// Standard spinner
		case 1090:
			selectedStandardIndex = position - 1;
			break;

		// Medium spinner
		case 1091:
			selectedMediumIndex = position -1;
			break;
			
		// Locale spinner
		case 1092:
			selectedLocaleIndex = position;
			break;
		
		// Gender spinner
		case 1089:
			selectedGenderIndex = position - 1;
			break;

		default:
			// Do nothing
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected boolean isSlideMenuEnabled() {
		return false;
	}
}
