/*
 * Holds the integer identifiers of the app's string resources as public static final int fields,
 * so other code can pass a named constant wherever a string resource id is expected. Some fields
 * get their number in the declaration; the rest are blank finals declared without a value and
 * filled once by the static initializer at the end of the class, which runs when the class is
 * first initialized. There are no methods and no changing state, so once initialization finishes
 * each field keeps one fixed value. Read in declaration order, with each blank final taking the
 * value assigned to it below, the numbers strictly rise, so no two fields share an id.
 */
package com.taldetia.ezappframework;

/**
 * Used to get ids of string resources.
 */
public final class StringResourceIds {

    /**
     * A literal initializer makes this a compile-time constant: javac copies the number into each
     * class that reads it, so changing the value here does not reach those callers until they are
     * recompiled. Fields declared this way can also serve as switch case labels.
     */
    public static final int EzGameDuplicateInstanceStrId = 2131558400;
    public static final int EzGameNotInstalledProperly = 2131558401;
    /**
     * Declared without a value, this is a blank final: the static block gives it 2131558402, which
     * sits between its neighbours 2131558401 and 2131558403. It is not a compile-time constant, so
     * readers fetch it at run time and it cannot be a switch case label. The compiler rejects the
     * class if the static block assigns it no value or assigns it twice.
     */
    public static final int InvalidEzMirrorUserCredentialsStrId;
    public static final int abc_action_bar_home_description = 2131558403;
    public static final int abc_action_bar_home_description_format = 2131558404;
    public static final int abc_action_bar_home_subtitle_description_format = 2131558405;
    public static final int abc_action_bar_up_description = 2131558406;
    public static final int abc_action_menu_overflow_description = 2131558407;
    public static final int abc_action_mode_done = 2131558408;
    public static final int abc_activity_chooser_view_see_all = 2131558409;
    public static final int abc_activitychooserview_choose_application = 2131558410;
    public static final int abc_capital_off = 2131558411;
    public static final int abc_capital_on = 2131558412;
    public static final int abc_search_hint = 2131558413;
    public static final int abc_searchview_description_clear = 2131558414;
    public static final int abc_searchview_description_query = 2131558415;
    public static final int abc_searchview_description_search = 2131558416;
    public static final int abc_searchview_description_submit = 2131558417;
    public static final int abc_searchview_description_voice = 2131558418;
    public static final int abc_shareactionprovider_share_with = 2131558419;
    public static final int abc_shareactionprovider_share_with_application = 2131558420;
    public static final int abc_toolbar_collapse_description = 2131558421;
    public static final int aboutBoxSchoolNameLabelStrId = 2131558422;
    public static final int aboutDialogTextId = 2131558423;
    public static final int aboutDialogTitleStrId = 2131558424;
    public static final int aboutStrId = 2131558425;
    /**
     * Another blank final, set to 2131558426 below. Each field declared this way needs exactly one
     * matching assignment in the static block, so removing or renaming the field means removing or
     * renaming that assignment as well, or the class will not compile.
     */
    public static final int activityTitleWithUserNameStrId;
    public static final int addNewProfileStrId = 2131558427;
    public static final int appInstallationIncomplete = 2131558428;
    public static final int appNotConfigured = 2131558429;
    public static final int appReinstallTextId;
    public static final int app_device_incompatible = 2131558431;
    public static final int app_name;
    public static final int app_update_needed;
    public static final int app_versionStrId;
    public static final int batteryStatusLabelStrId = 2131558435;
    public static final int cancelLabelStrId = 2131558436;
    public static final int certificateTitleStrId = 2131558437;
    public static final int changeNotSavedStrId;
    public static final int changeStrId = 2131558439;
    public static final int checkScholarshipStrId;
    /**
     * The ids jump from 2131558440 on checkScholarshipStrId to 2131558442 here, so the numbers are
     * not a dense run and a neighbour's value plus one is not a safe way to work out an id.
     */
    public static final int confirmMobileNumHintStrId = 2131558442;
    public static final int confirmMobileNumLabelStrId = 2131558443;
    public static final int considerForScholarshipCheckboxLabelStrId = 2131558444;
    public static final int considerForScholarshipCheckboxStrId;
    public static final int dateCorrectionStrId;
    public static final int dateInvalidStrId;
    public static final int dateStrId = 2131558448;
    public static final int deleteStrId = 2131558449;
    public static final int demoStrId;
    public static final int demoVideoReqStrId;
    public static final int detailsNotAvailableMsgStrId = 2131558452;
    public static final int deviceDetailsStrId = 2131558453;
    public static final int deviceIdStrId = 2131558454;
    public static final int deviceIndexLabelStrId = 2131558455;
    public static final int deviceIndexStrId = 2131558456;
    public static final int districtLabelStrId;
    public static final int editProfileStrId = 2131558458;
    public static final int taldetiaAppsStrId = 2131558459;
    /**
     * A wider gap follows: this field holds 2131558460, while the next declared field,
     * enterValidDataStrId, gets 2131558468 from the static block.
     */
    public static final int emptyString = 2131558460;
    public static final int enterValidDataStrId;
    public static final int ezAppAllStdUpdateStrId;
    public static final int ezAppAnalysisOngoingStrId = 2131558470;
    public static final int ezAppConnectingToInternetStrId;
    public static final int ezAppConnectingToMentorTabStrId;
    public static final int ezAppConnectionToMentorTabFailedStrId;
    public static final int ezAppSetupOngoingStrId = 2131558474;
    public static final int ezAppUnknownPkgsRxdStrId = 2131558475;
    public static final int ezAppUnknownStdUpdateStrId = 2131558476;
    public static final int ezAppUpdateActivityTitleStrId;
    public static final int ezAppUpdateExitPromptStrId;
    public static final int ezAppUpdateFullConfirmStrId;
    public static final int ezAppUpdateOngoingStrId;
    public static final int ezAppUpdateUsingMentorNwStrId = 2131558482;
    public static final int ezAppUserDataChartErrorStrId = 2131558484;
    public static final int ezAppsListActivityTitleStrId;
    public static final int ezChallengeScholStatusStrId;
    public static final int fromGooglePlayStoreStrId = 2131558497;
    public static final int generallabel = 2131558498;
    public static final int googleTtsInstallStrId;
    public static final int gpsLocInfoDefaultStrId = 2131558500;
    public static final int gpsLocationStrId = 2131558501;
    public static final int hintForGenderSelectionStrId;
    public static final int hintForMediumSelectionStrId;
    public static final int hintForStandardSelectionStrId;
    public static final int imeInstallStrId;
    public static final int imeNotAvailableStrId;
    public static final int imeSelectionIssueStrId;
    public static final int imeSelectionSuggestionStrId;
    public static final int inputHasTooFewDigitsStrId;
    public static final int inputTooShortStrId;
    public static final int installAppStrId;
    public static final int internetConnectionNotAvailableStrId;
    public static final int invalidDetailsStrId = 2131558515;
    public static final int learningModeStrId = 2131558516;
    /**
     * Fields are kept in the order of their numbers, here 2131558517 through 2131558525 in a row.
     * Inserting a field out of numeric order would break the rising sequence that makes a
     * duplicate value easy to spot.
     */
    public static final int library_android_database_sqlcipher_author = 2131558517;
    public static final int library_android_database_sqlcipher_authorWebsite = 2131558518;
    public static final int library_android_database_sqlcipher_isOpenSource = 2131558519;
    public static final int library_android_database_sqlcipher_libraryDescription = 2131558520;
    public static final int library_android_database_sqlcipher_libraryName = 2131558521;
    public static final int library_android_database_sqlcipher_libraryVersion = 2131558522;
    public static final int library_android_database_sqlcipher_libraryWebsite = 2131558523;
    public static final int library_android_database_sqlcipher_licenseLink = 2131558524;
    public static final int library_android_database_sqlcipher_repositoryLink = 2131558525;
    public static final int licenseValidityLabelStrId = 2131558526;
    public static final int localeLabelStrId = 2131558528;
    public static final int locationPermNeededStrId;
    public static final int mediumLabelStrId;
    public static final int mobileNumIncorrectStrId;
    public static final int mobileNumLabelStrId;
    public static final int needToRegisterStrId = 2131558533;
    public static final int newStrId = 2131558534;
    public static final int newUserDbAcceptedStrId = 2131558535;
    public static final int newUserDbRejectedStrId = 2131558536;
    public static final int noLabelStrId = 2131558537;
    public static final int noUpdateAvailableStrId = 2131558538;
    public static final int noneStrId = 2131558539;
    public static final int notApplicableStrId = 2131558540;
    public static final int notAvailableStrId = 2131558541;
    public static final int numHintStrId = 2131558542;
    public static final int okLabelStrId = 2131558543;
    public static final int perfDetailsStrId = 2131558544;
    public static final int pincodeLabelStrId;
    public static final int privacyPolicyStrId = 2131558546;
    public static final int profileActivityTitleStrId;
    public static final int profileCouldNotBeSavedStrId;
    public static final int profilePictureLabelStrId = 2131558549;
    public static final int profileSavedStrId;
    public static final int remainderRowTitleId = 2131558551;
    public static final int reqPermissionErrrorStrId;
    public static final int reqPermissionStrId = 2131558553;
    public static final int reqUseHotspotStrId = 2131558554;
    /**
     * Holds 2131558556 while reqUseHotspotStrId just above holds 2131558554, another point where
     * the sequence skips a number.
     */
    public static final int restartTabStrId = 2131558556;
    public static final int saveLabelStrId = 2131558557;
    public static final int scholNotReqStrId;
    public static final int schoolNameLabelForProfileStrId;
    public static final int schoolNameLabelStrId = 2131558560;
    public static final int selectLanguageStrId = 2131558562;
    public static final int selectReportDurationStrId = 2131558563;
    public static final int selectValidDataStrId;
    public static final int sendScoreFirstStrId;
    public static final int sendScoreStrId;
    public static final int setProfilesStrId;
    public static final int slashLabelStrId = 2131558568;
    public static final int standardLabelStrId;
    public static final int stateLabelStrId;
    public static final int status_bar_notification_info_overflow = 2131558573;
    public static final int talukLabelStrId;
    public static final int timeUsageStrId = 2131558576;
    public static final int ttsInitFiledStrId;
    public static final int turnOnWifiStrId;
    public static final int typicalUsageStrId = 2131558580;
    public static final int updateAppFromPlayStoreStrId;
    public static final int updateCancelledStrId;
    public static final int updateCleanupFailedStrId;
    public static final int updateCompletedStrId;
    public static final int updateDBCleanupStrId = 2131558585;
    public static final int updateDbTablesStrId = 2131558586;
    public static final int updateDeleteContentFailedStrId;
    public static final int updateFilesNotAppliedStrId;
    public static final int updateFromMentorHotspotMenuStrId = 2131558589;
    public static final int updateFromMentorNwMenuStrId = 2131558590;
    public static final int updateFromServerMenuStrId = 2131558591;
    /**
     * The two declaration styles are mixed field by field: this blank final and the ones after it
     * surround updateProgressNotNeededStrId, which keeps its literal inline. At run time callers
     * read the same int either way, but only the inline ones are inlined at compile time.
     */
    public static final int updateLowBatteryWarningStrId;
    public static final int updateProgressContentDownlinkStrId;
    public static final int updateProgressLogsUplinkStrId;
    public static final int updateProgressNotNeededStrId = 2131558595;
    public static final int updateProgressNotStartedStrId;
    public static final int updateProgressReportsUplinkStrId;
    public static final int updateProgressTransferredStrId;
    public static final int updateRegistrationCompleteStrId;
    public static final int updateScoreTransferCompleteStrId;
    public static final int updateStrId;
    public static final int updateUserDbResetFailedStrId;
    public static final int updateUsingHotspotStrId;
    public static final int updatedDeviceStrId;
    public static final int updatedOnStrId = 2131558605;
    public static final int updaterDeviceStrId;
    public static final int usageDetailsStrId = 2131558607;
    public static final int usageReportMenuStrId = 2131558608;
    public static final int userGenderLabelStrId;
    public static final int userNameLabelStrId;
    public static final int villageLabelStrId;
    public static final int wifiP2pDiscoveryFailedStrId;
    public static final int wifiP2pUpdaterDevListStrId;
    public static final int wifiPasswordStrId;
    public static final int wifiSSIDStrId;
    public static final int wifiSettingsStrId;
    /**
     * The sequence skips 2131558617 between wifiSettingsStrId, set to 2131558616 in the static
     * block, and this field.
     */
    public static final int yesLabelStrId = 2131558618;
    public static final int you_tube_error_player = 2131558619;
    /**
     * The last field and the highest id, 2131558620. A new entry placed after it keeps the rising
     * order only if its number is larger.
     */
    public static final int youtubeActivityTitleStrId = 2131558620;

    static {
        // Runs once, during class initialization, and the JVM completes it before other code can
        // read these fields through normal access. The assignments follow the declaration order of
        // their fields, so each value can be checked against the inline literals of its neighbours
        // above.
        InvalidEzMirrorUserCredentialsStrId = 2131558402;
        activityTitleWithUserNameStrId = 2131558426;
        appReinstallTextId = 2131558430;
        app_name = 2131558432;
        app_update_needed = 2131558433;
        app_versionStrId = 2131558434;
        changeNotSavedStrId = 2131558438;
        checkScholarshipStrId = 2131558440;
        considerForScholarshipCheckboxStrId = 2131558445;
        dateCorrectionStrId = 2131558446;
        dateInvalidStrId = 2131558447;
        demoStrId = 2131558450;
        demoVideoReqStrId = 2131558451;
        districtLabelStrId = 2131558457;
        // Gives enterValidDataStrId 2131558468, which sits just below ezAppAllStdUpdateStrId's
        // 2131558469 on the next line. Between districtLabelStrId's 2131558457 and this value,
        // only the inline fields above fill 2131558458 through 2131558460.
        enterValidDataStrId = 2131558468;
        ezAppAllStdUpdateStrId = 2131558469;
        ezAppConnectingToInternetStrId = 2131558471;
        ezAppConnectingToMentorTabStrId = 2131558472;
        ezAppConnectionToMentorTabFailedStrId = 2131558473;
        ezAppUpdateActivityTitleStrId = 2131558477;
        ezAppUpdateExitPromptStrId = 2131558479;
        ezAppUpdateFullConfirmStrId = 2131558480;
        ezAppUpdateOngoingStrId = 2131558481;
        ezAppsListActivityTitleStrId = 2131558485;
        ezChallengeScholStatusStrId = 2131558486;
        googleTtsInstallStrId = 2131558499;
        hintForGenderSelectionStrId = 2131558502;
        hintForMediumSelectionStrId = 2131558503;
        hintForStandardSelectionStrId = 2131558504;
        imeInstallStrId = 2131558505;
        imeNotAvailableStrId = 2131558506;
        imeSelectionIssueStrId = 2131558507;
        imeSelectionSuggestionStrId = 2131558508;
        inputHasTooFewDigitsStrId = 2131558511;
        inputTooShortStrId = 2131558512;
        installAppStrId = 2131558513;
        internetConnectionNotAvailableStrId = 2131558514;
        locationPermNeededStrId = 2131558529;
        mediumLabelStrId = 2131558530;
        mobileNumIncorrectStrId = 2131558531;
        mobileNumLabelStrId = 2131558532;
        pincodeLabelStrId = 2131558545;
        profileActivityTitleStrId = 2131558547;
        profileCouldNotBeSavedStrId = 2131558548;
        profileSavedStrId = 2131558550;
        reqPermissionErrrorStrId = 2131558552;
        scholNotReqStrId = 2131558558;
        schoolNameLabelForProfileStrId = 2131558559;
        selectValidDataStrId = 2131558564;
        sendScoreFirstStrId = 2131558565;
        sendScoreStrId = 2131558566;
        setProfilesStrId = 2131558567;
        standardLabelStrId = 2131558571;
        stateLabelStrId = 2131558572;
        talukLabelStrId = 2131558575;
        ttsInitFiledStrId = 2131558578;
        turnOnWifiStrId = 2131558579;
        updateAppFromPlayStoreStrId = 2131558581;
        updateCancelledStrId = 2131558582;
        updateCleanupFailedStrId = 2131558583;
        updateCompletedStrId = 2131558584;
        updateDeleteContentFailedStrId = 2131558587;
        updateFilesNotAppliedStrId = 2131558588;
        updateLowBatteryWarningStrId = 2131558592;
        updateProgressContentDownlinkStrId = 2131558593;
        updateProgressLogsUplinkStrId = 2131558594;
        updateProgressNotStartedStrId = 2131558596;
        updateProgressReportsUplinkStrId = 2131558597;
        updateProgressTransferredStrId = 2131558598;
        updateRegistrationCompleteStrId = 2131558599;
        updateScoreTransferCompleteStrId = 2131558600;
        updateStrId = 2131558601;
        updateUserDbResetFailedStrId = 2131558602;
        updateUsingHotspotStrId = 2131558603;
        updatedDeviceStrId = 2131558604;
        updaterDeviceStrId = 2131558606;
        userGenderLabelStrId = 2131558609;
        userNameLabelStrId = 2131558610;
        villageLabelStrId = 2131558611;
        wifiP2pDiscoveryFailedStrId = 2131558612;
        wifiP2pUpdaterDevListStrId = 2131558613;
        wifiPasswordStrId = 2131558614;
        wifiSSIDStrId = 2131558615;
        // The final assignment, 2131558616, completes the blank finals. Once this block ends,
        // every field in the class has its value.
        wifiSettingsStrId = 2131558616;
    }
}
