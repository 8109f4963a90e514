/*
 * Supplies the profile form's field table and spinner lists, and turns the form's choices into a
 * UserInfo. The spinner builders put an optional hint before the values of standards, mediums,
 * genders or locales. saveUserInfo indexes those arrays directly, not the spinner lists. It
 * combines medium and standard into IcSyStId, reads the text fields by eUserInfoItems ordinal and
 * hands the result to BaseEzApplication.updateUserInfo.
 */
package com.taldetia.ezappframework.util;

import com.taldetia.ezappframework.BaseEzApplication;
import com.taldetia.ezappframework.StringResourceIds;
import com.taldetia.ezappframework.ViewIds;
import com.taldetia.ezappmw.database.dbutils.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Fields, spinner entries and saving of the user profile form.
 */
public class UserInfoHelper {

	/**
	 * Text fields of the profile form, user name first; values are collected in this order.
	 */
	public enum eUserInfoItems {
		/**
		 * Order matters: saveUserInfo reads fieldValues by ordinal, so moving a constant changes
		 * which form value lands in which column. The last argument is the minimum length, for
		 * example 10 for both mobile fields.
		 */
		eUserName(ViewIds.userNameTextId, ViewIds.userNameRowId, StringResourceIds.userNameLabelStrId, 3),
		eSchoolName(ViewIds.schoolNameTextId, ViewIds.schoolRowId, StringResourceIds.schoolNameLabelForProfileStrId, 3),
		eVillage(ViewIds.villageTextId, ViewIds.villageRowId, StringResourceIds.villageLabelStrId, 2),
		eTaluk(ViewIds.talukTextId, ViewIds.talukRowId, StringResourceIds.talukLabelStrId, 2),
		eDistrict(ViewIds.districtTextId, ViewIds.districtRowId, StringResourceIds.districtLabelStrId, 2),
		eState(ViewIds.stateTextId, ViewIds.stateRowId, StringResourceIds.stateLabelStrId, 2),
		ePincode(ViewIds.pincodeTextId, ViewIds.pincodeRowId, StringResourceIds.pincodeLabelStrId, 6),
		eMobileNum(ViewIds.mobileNumTextId, ViewIds.mobileNumRowId, StringResourceIds.mobileNumLabelStrId, 10),
		eConfirmMobileNum(ViewIds.confirmMobileNumTextId, ViewIds.confirmMobileNumRowId, StringResourceIds.confirmMobileNumLabelStrId, 10);

		private final int editTextId;
		private final int tableRowId;
		private final int labelStrId;
		private final int minInputLength;

		eUserInfoItems(int editTextId, int tableRowId, int labelStrId, int minInputLength) {
			this.editTextId = editTextId;
			this.tableRowId = tableRowId;
			this.labelStrId = labelStrId;
			this.minInputLength = minInputLength;
		}

		public int getEditTextId() {
			return editTextId;
		}

		public int getTableRowId() {
			return tableRowId;
		}

		public int getLabelStrId() {
			return labelStrId;
		}

		public int getMinInputLength() {
			return minInputLength;
		}

		/** Message (label %s, length %d) for a value shorter than the minimum. */
		public int getErrorMsgId() {
			// Independent of the constant: every field returns the same resource id.
			return StringResourceIds.inputTooShortStrId;
		}
	}

	/** Standards 3 to 8; the last two digits of IcSyStId are the standard, the content's topic code. */
	public static final String[] standards = {"3", "4", "5", "6", "7", "8"};
	/** Mediums in spinner order; IcSyStId starts with the matching prefix. */
	public static final String[] mediums = {"Kannada", "English", "Other"};
	/**
	 * Indexed like mediums: Kannada pairs with 102, English with 103 and Other with 101.
	 */
	private static final String[] mediumPrefixes = {"102", "103", "101"};
	public static final String[] genders = {"Male", "Female"};
	/** Locales in spinner order: Kannada, then English. */
	private static final Locale[] locales = {new Locale("kn"), Locale.ENGLISH};

	private static ArrayList<String> buildItems(String hint, String[] values) {
		ArrayList<String> items = new ArrayList<String>();
		// The hint, if any, is entry 0, so a choice's index is its position minus one.
		if (hint != null) {
			items.add(hint);
		}
		items.addAll(Arrays.asList(values));
		return items;
	}

	public static ArrayList<String> getStandardSpinnerItems(String hint) {
		return buildItems(hint, standards);
	}

	public static ArrayList<String> getMediumSpinnerItems(String hint) {
		return buildItems(hint, mediums);
	}

	public static ArrayList<String> getGenderSpinnerItems(String hint) {
		return buildItems(hint, genders);
	}

	public static ArrayList<String> getLocaleSpinnerItems(String hint) {
		ArrayList<String> items = buildItems(hint, new String[0]);
		for (Locale locale : locales) {
			// Each language is named in its own language, so the Kannada entry shows in Kannada
			// script whatever the device locale is.
			items.add(locale.getDisplayLanguage(locale));
		}
		return items;
	}

	/**
	 * Builds the user from the form and hands it to the application to save. fieldValues holds
	 * the eUserInfoItems values in order: the user name alone, or all of them with the
	 * scholarship details. Returns the saved user, or null.
	 */
	public static UserInfo saveUserInfo(BaseEzApplication app, int rollNumber, boolean withScholarshipDetails,
			int standardIndex, int mediumIndex, int localeIndex, int genderIndex, ArrayList<String> fieldValues) {
		// Example: mediumIndex 1 (prefix 103) and standardIndex 2 (standard 5) give 103 * 100 + 5
		// = 10305. Both indexes must lie within their arrays; an index taken from a list that
		// still counts the hint would be one too high.
		int icSyStId = Integer.parseInt(mediumPrefixes[mediumIndex]) * 100 + Integer.parseInt(standards[standardIndex]);
		String gender = null;
		// Stays all null unless scholarship details are given, so those columns are saved as null
		// for a name-only form.
		String[] details = new String[eUserInfoItems.values().length];
		if (withScholarshipDetails) {
			gender = genders[genderIndex];
			// Copies the values into details in list order; this relies on fieldValues following
			// the eUserInfoItems order.
			fieldValues.toArray(details);
		}
		// The user id, date of birth, e-mail, parent name and time stay null, active is true and
		// age is -1. The user name is read from fieldValues even without details, so the list
		// needs at least that entry.
		UserInfo userInfo = new UserInfo(null, icSyStId, rollNumber, fieldValues.get(eUserInfoItems.eUserName.ordinal()),
				gender, null, details[eUserInfoItems.eSchoolName.ordinal()], details[eUserInfoItems.eMobileNum.ordinal()], true,
				details[eUserInfoItems.eVillage.ordinal()], details[eUserInfoItems.eTaluk.ordinal()],
				details[eUserInfoItems.eDistrict.ordinal()], details[eUserInfoItems.eState.ordinal()],
				details[eUserInfoItems.ePincode.ordinal()], locales[localeIndex], null, null, null, -1);
		return app.updateUserInfo(userInfo);
	}
}
