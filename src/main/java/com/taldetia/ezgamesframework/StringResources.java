/*
 * Declares only public static final int fields, each binding a fixed number to a name, with no
 * methods, no mutable state and no required call order. Every value is a literal assigned to a
 * static final primitive, so Java treats each field as a compile-time constant and copies its
 * number into the compiled code of any class that reads it. Fields sit in blank-line-separated
 * groups, and neither that grouping nor the declaration order follows the numeric order of the
 * values.
 */
package com.taldetia.ezgamesframework;

// String resource ids.
public final class StringResources {
    /**
     * Each id is a plain int, so the compiler cannot stop one id being passed where another was
     * meant, or an id being mixed with any other int; only the field name tells them apart.
     * Because the value is inlined where it is read, a changed literal here reaches other classes
     * only after they are recompiled.
     */
    public static final int appInstallationIncomplete = 2131558428;
    public static final int appNotConfigured = 2131558429;
    public static final int appReinstallTextId = 2131558430;
    /**
     * Values in this first group are not contiguous: app_name is 2131558432, while 2131558431 and
     * 2131558433 are declared further down as app_device_incompatible and app_update_needed.
     */
    public static final int app_name = 2131558432;
    public static final int app_versionStrId = 2131558434;

    public static final int batteryStatusLabelStrId = 2131558435;
    public static final int cancelLabelStrId = 2131558436;
    public static final int changeNotSavedStrId = 2131558438;
    public static final int changeStrId = 2131558439;
    public static final int checkScholarshipStrId = 2131558440;
    public static final int deleteStrId = 2131558449;
    public static final int demoStrId = 2131558450;
    public static final int demoVideoReqStrId = 2131558451;
    public static final int detailsNotAvailableMsgStrId = 2131558452;
    public static final int deviceDetailsStrId = 2131558453;
    public static final int deviceIdStrId = 2131558454;
    public static final int deviceIndexLabelStrId = 2131558455;
    public static final int deviceIndexStrId = 2131558456;
    /**
     * Like every field in this class, this is an int id, not the text it names. Code that needs
     * the string itself must look the id up first rather than use this number as content.
     */
    public static final int emptyString = 2131558460;
    public static final int enterValidDataStrId = 2131558468;
    public static final int generallabel = 2131558498;
    public static final int inputHasTooFewDigitsStrId = 2131558511;
    public static final int inputTooShortStrId = 2131558512;
    public static final int invalidDetailsStrId = 2131558515;
    public static final int learningModeStrId = 2131558516;
    public static final int licenseValidityLabelStrId = 2131558526;
    public static final int locationPermNeededStrId = 2131558529;
    public static final int needToRegisterStrId = 2131558533;
    public static final int noLabelStrId = 2131558537;
    public static final int noneStrId = 2131558539;
    public static final int notApplicableStrId = 2131558540;
    public static final int notAvailableStrId = 2131558541;
    public static final int numHintStrId = 2131558542;
    public static final int okLabelStrId = 2131558543;
    public static final int reqPermissionErrrorStrId = 2131558552;
    public static final int reqPermissionStrId = 2131558553;
    public static final int saveLabelStrId = 2131558557;
    public static final int schoolNameLabelForProfileStrId = 2131558559;
    public static final int schoolNameLabelStrId = 2131558560;
    public static final int selectValidDataStrId = 2131558564;
    public static final int setProfilesStrId = 2131558567;
    public static final int slashLabelStrId = 2131558568;
    public static final int updatedDeviceStrId = 2131558604;
    /**
     * Declaration order is not numeric order here: this field is 2131558599, while
     * updatedDeviceStrId just above is 2131558604. Code must therefore never derive one id from a
     * neighbour by adding or subtracting.
     */
    public static final int updateRegistrationCompleteStrId = 2131558599;
    public static final int usageDetailsStrId = 2131558607;
    public static final int yesLabelStrId = 2131558618;

    /**
     * Declared apart from the first group, yet its value 2131558431 falls between
     * appReinstallTextId (2131558430) and app_name (2131558432).
     */
    public static final int app_device_incompatible = 2131558431;

    public static final int perfDetailsStrId = 2131558544;

    public static final int addNewProfileStrId = 2131558427;
    /**
     * The checkbox id 2131558445 is declared before its label id 2131558444, another place where
     * position and value run opposite ways.
     */
    public static final int considerForScholarshipCheckboxStrId = 2131558445;
    public static final int considerForScholarshipCheckboxLabelStrId = 2131558444;
    public static final int confirmMobileNumHintStrId = 2131558442;
    public static final int confirmMobileNumLabelStrId = 2131558443;
    public static final int editProfileStrId = 2131558458;
    public static final int mediumLabelStrId = 2131558530;
    public static final int mobileNumIncorrectStrId = 2131558531;
    public static final int mobileNumLabelStrId = 2131558532;
    public static final int standardLabelStrId = 2131558571;
    public static final int userNameLabelStrId = 2131558610;
    public static final int userGenderLabelStrId = 2131558609;
    public static final int clearUserDataStrId = 2131558441;

    public static final int app_update_needed = 2131558433;
    public static final int restartGameStrId = 2131558555;
    public static final int certificateTitleStrId = 2131558437;

    public static final int dateCorrectionStrId = 2131558446;

    public static final int timeUsageStrId = 2131558576;
    public static final int gpsLocationStrId = 2131558501;

    public static final int dateInvalidStrId = 2131558447;
    public static final int dateStrId = 2131558448;

    public static final int gpsLocInfoDefaultStrId = 2131558500;

    /**
     * The abc_ ids in this block run one apart from 2131558403 to 2131558410, then jump to
     * 2131558421 on the last line. The skipped values 2131558411 to 2131558420 are the first ten
     * fields of the next block.
     */
    public static final int abc_action_bar_home_description = 2131558403;
    public static final int abc_action_bar_home_description_format = 2131558404;
    public static final int abc_action_bar_home_subtitle_description_format = 2131558405;
    public static final int abc_action_bar_up_description = 2131558406;
    public static final int abc_action_menu_overflow_description = 2131558407;
    public static final int abc_action_mode_done = 2131558408;
    public static final int abc_activity_chooser_view_see_all = 2131558409;
    public static final int abc_activitychooserview_choose_application = 2131558410;
    public static final int abc_toolbar_collapse_description = 2131558421;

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
    /**
     * After the abc_ fields the values stop rising in order: this one is 2131558573, and the about
     * ids that follow drop back to 2131558425, 2131558423 and 2131558424.
     */
    public static final int status_bar_notification_info_overflow = 2131558573;
    public static final int aboutStrId = 2131558425;
    public static final int aboutDialogTextId = 2131558423;
    public static final int aboutDialogTitleStrId = 2131558424;
    public static final int stateLabelStrId = 2131558572;
    public static final int districtLabelStrId = 2131558457;
    public static final int talukLabelStrId = 2131558575;
    public static final int villageLabelStrId = 2131558611;
    public static final int pincodeLabelStrId = 2131558545;
    public static final int hintForStandardSelectionStrId = 2131558504;
    public static final int hintForMediumSelectionStrId = 2131558503;
    public static final int hintForGenderSelectionStrId = 2131558502;
    public static final int profilePictureLabelStrId = 2131558549;
    public static final int noUpdateAvailableStrId = 2131558538;
    public static final int updateCancelledStrId = 2131558582;

    public static final int selectLanguageStrId = 2131558562;
    public static final int updateDBCleanupStrId = 2131558585;
    public static final int updateDeleteContentFailedStrId = 2131558587;
    public static final int updateProgressTransferredStrId = 2131558598;
    public static final int updateProgressNotStartedStrId = 2131558596;
    public static final int updateProgressNotNeededStrId = 2131558595;
    public static final int updateFilesNotAppliedStrId = 2131558588;
    public static final int updateCleanupFailedStrId = 2131558583;
    public static final int updateDbTablesStrId = 2131558586;
    public static final int updateCompletedStrId = 2131558584;
    public static final int updateLowBatteryWarningStrId = 2131558592;
    public static final int turnOnWifiStrId = 2131558579;


    public static final int ttsInitFiledStrId = 2131558578;
    public static final int googleTtsInstallStrId = 2131558499;
    public static final int profileCouldNotBeSavedStrId = 2131558548;
    public static final int profileSavedStrId = 2131558550;
    public static final int newStrId = 2131558534;
    public static final int newUserDbAcceptedStrId = 2131558535;
    public static final int newUserDbRejectedStrId = 2131558536;

    public static final int reqUseHotspotStrId = 2131558554;
    public static final int updateUsingHotspotStrId = 2131558603;
    public static final int updateFromServerMenuStrId = 2131558591;
    public static final int updateFromMentorHotspotMenuStrId = 2131558589;
    public static final int updateFromMentorNwMenuStrId = 2131558590;
    public static final int updatedOnStrId = 2131558605;

    public static final int typicalUsageStrId = 2131558580;
    public static final int wifiSSIDStrId = 2131558615;
    public static final int wifiPasswordStrId = 2131558614;
    public static final int updaterDeviceStrId = 2131558606;

    public static final int wifiSettingsStrId = 2131558616;

    public static final int selectReportDurationStrId = 2131558563;
    public static final int usageReportMenuStrId = 2131558608;
    public static final int ezTaldeTiaScholarshipStrId = 2131558487;
    public static final int sendScoreFirstStrId = 2131558565;
    public static final int ezGameErrorStrId = 2131558488;

    /**
     * The three progress ids are 2131558593, 2131558597 and 2131558594 in this order. Any code
     * that walks them as a sequence has to list the fields by name.
     */
    public static final int updateProgressContentDownlinkStrId = 2131558593;
    public static final int updateProgressReportsUplinkStrId = 2131558597;
    public static final int updateProgressLogsUplinkStrId = 2131558594;

    public static final int privacyPolicyStrId = 2131558546;
    public static final int taldetiaAppsStrId = 2131558459;

    public static final int wifiP2pDiscoveryFailedStrId = 2131558612;
    public static final int wifiP2pUpdaterDevListStrId = 2131558613;

    public static final int scholNotReqStrId = 2131558558;

    public static final int ezAppsListActivityTitleStrId = 2131558485;
    public static final int updateStrId = 2131558601;
    public static final int stopGameStrId = 2131558574;
    public static final int scoreCardStrId = 2131558561;
    public static final int restartTabStrId = 2131558556;
    public static final int ezAppUpdateFullConfirmStrId = 2131558480;
    public static final int updateScoreTransferCompleteStrId = 2131558600;
    public static final int sendScoreStrId = 2131558566;
    public static final int activityTitleWithUserNameStrId = 2131558426;
    public static final int ezGamesStartNewProblemStrId = 2131558494;
    public static final int imeNotAvailableStrId = 2131558506;
    public static final int imeInstallStrId = 2131558505;
    public static final int ezGameNewProblemInstStrId = 2131558490;
    public static final int imeSelectionIssueStrId = 2131558507;
    public static final int imeSelectionSuggestionStrId = 2131558508;
    public static final int ezGameKbdInstStrId = 2131558489;
    /**
     * Holds 2131558620, the highest value declared in this class.
     */
    public static final int youtubeActivityTitleStrId = 2131558620;
    public static final int installAppStrId = 2131558513;
    public static final int you_tube_error_player = 2131558619;
    public static final int ezAppUserDataChartErrorStrId = 2131558484;
    public static final int fromGooglePlayStoreStrId = 2131558497;

    public static final int internetConnectionNotAvailableStrId = 2131558514;
    public static final int ezAppUpdateExitPromptStrId = 2131558479;

    /**
     * These three names start with a capital letter, unlike the rest, but they are the same kind
     * of static int field. Their values, 2131558400 to 2131558402, are the lowest in the class,
     * and they are declared in the order 401, 402, 400.
     */
    public static final int EzGameNotInstalledProperly = 2131558401;
    public static final int InvalidEzMirrorUserCredentialsStrId = 2131558402;
    public static final int EzGameDuplicateInstanceStrId = 2131558400;
    public static final int updateUserDbResetFailedStrId = 2131558602;
    public static final int ezAppAnalysisOngoingStrId = 2131558470;
    public static final int ezAppSetupOngoingStrId = 2131558474;
    public static final int ezAppConnectionToMentorTabFailedStrId = 2131558473;
    public static final int ezAppConnectingToMentorTabStrId = 2131558472;
    public static final int ezAppConnectingToInternetStrId = 2131558471;
    public static final int ezAppAllStdUpdateStrId = 2131558469;
    public static final int ezAppUpdateUsingMentorNwStrId = 2131558482;
    public static final int ezAppUpdateOngoingStrId = 2131558481;
    public static final int ezAppUnknownStdUpdateStrId = 2131558476;
    public static final int ezAppUnknownPkgsRxdStrId = 2131558475;
    public static final int ezAppUpdateActivityTitleStrId = 2131558477;
    public static final int updateAppFromPlayStoreStrId = 2131558581;
    public static final int ezGamesTotalScoreStrId = 2131558496;

    public static final int aboutBoxSchoolNameLabelStrId = 2131558422;
    public static final int ezChallengeScholStatusStrId = 2131558486;
    /**
     * The nine library_android_database_sqlcipher_ ids hold consecutive values 2131558517 through
     * 2131558525 in declaration order. Nothing in this class keeps that run intact, so code should
     * name each field rather than offset from the first.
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
    public static final int localeLabelStrId = 2131558528;
    public static final int profileActivityTitleStrId = 2131558547;
    /**
     * When a field is added anywhere in this class, its value must not repeat one already
     * declared. Two fields sharing a number cannot be told apart by any code that receives only
     * the int.
     */
    public static final int remainderRowTitleId = 2131558551;
}
