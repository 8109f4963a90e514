/*
 * Sets up the application-wide state of the word game: app code, source code, locale, database
 * names and paths, log files and text-to-speech. onCreate stores the singleton, calls configure,
 * builds gamePrefix from the game code, and then sets up logging and the TTS wrapper; the database
 * name, user path and initDbHelper depend on sourceCode and gamePrefix being set by then.
 * configure only ever sets englishGame to true, so the English app code, launch action, request
 * code and TTS path are the ones used. Activities reach it through getWordGameInstance and call
 * speakText, which speaks only when the TTS wrapper exists and is ready.
 */
package com.taldetia.ezwordgame;

import android.content.Context;
import android.content.Intent;

import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants.eDatabaseType;
import com.taldetia.eTutor.common.utils.EzGamesUtils.eEzGamesType;
import com.taldetia.eTutor.commonmin.utils.DateUtils;
import com.taldetia.eTutor.commonmin.utils.EzAppsCommonConstants.eEzAppCodes;
import com.taldetia.ezandroidlib.utils.LogFileUtils;
import com.taldetia.ezappframework.util.AppDirUtils;
import com.taldetia.ezappframework.util.TtsWrapper;
import com.taldetia.ezgamesframework.EzGamesBaseApplication;
import com.taldetia.ezgamesframework.utils.EzGamesUserActionLogs;
import com.taldetia.ezwordgame.english.in.kn.R;
import com.taldetia.ezwordgame.glossary2.GlossaryDatabaseHelper;
import com.taldetia.ezwordgame.utils.EzWordGameDebugUnit;
import com.taldetia.ezwordgame.utils.FrameworkInitHelper;

import java.io.File;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

/**
 * Application class of the word game, based on EzGamesBaseApplication.
 */
public class EzWordGameApplication extends EzGamesBaseApplication
        implements EzGamesUserActionLogs.ActionLogger {


    /**
     * Only assigned true, both here and in configure.
     */
    private boolean englishGame = true;
    /**
     * Set in configure; used as both database file prefixes in initDbHelper, so it must be set
     * before that runs.
     */
    private String sourceCode = null;
    /**
     * Null until onCreate sets it; before that, getDatabaseName would produce "null" followed by
     * the extension.
     */
    private String gamePrefix = null;
    private TtsWrapper ttsWrapper = null;

    /**
     * Set in onCreate right after super.onCreate; null before that.
     */
    protected static EzWordGameApplication wordGameInstance;

    public static EzWordGameApplication getWordGameInstance()
    {
        return EzWordGameApplication.wordGameInstance;
    }

    // Debug option
    public static final EzWordGameDebugUnit.eDebugOptionInClass
            debugOption = EzWordGameDebugUnit.eDebugOptionInClass.EzWordGameApp;

    /**
     * Sets locale before applyAppLocale, whose null check would otherwise skip it.
     */
    private void configure() {

        englishGame = true;
        appCode = (englishGame ? eEzAppCodes.EzWordGamesEnglishInKn :
                                 eEzAppCodes.EzWordGameKannada);
        sourceCode = "SCSKKAENG";
        locale = "en";
        applyAppLocale(this);
    }

    @Override
    protected String getDbName() {
        return getClass().getPackage().getName();
    }

    @Override
    protected String getDbFilePrefix() {
        return sourceCode;
    }

    protected boolean isEnglishGame()
    {
        return englishGame;
    }

    @Override
    protected boolean shouldSyncOnStart()
    {
        // With englishGame true this returns false, so no sync on start.
        return ! englishGame;
    }

    @Override
    public String getTtsInitStatus()
    {
        // Returns "000.000" while ttsWrapper has not been created.
        return ((ttsWrapper != null)? ttsWrapper.getInitStatus() : "000.000");
    }

    public void initTtsWrapper()
    {
        if (ttsWrapper == null) {
            // The wrapper gets the fields declared on PronunciationRawIds and the message handler;
            // later calls reuse the first instance.
            ttsWrapper = new TtsWrapper(this,
                                         PronunciationRawIds.class.getDeclaredFields(),
                                         messageHandler);
        }
    }

    public TtsWrapper  getTtsWrapper() {
        return ttsWrapper;
   }

    public boolean isWordRecordingEnabled() {
        return (ttsWrapper != null);
    }



    @Override
    public void initFramework(Context context)
    {
        FrameworkInitHelper.initialize(context);
    }


    @Override
    protected String getUserDbNamePrefix()
    {
        return gamePrefix;
    }

    @Override
    public boolean initDbHelper()
    {
        boolean ret = false;
        String dbFilePrefix = getDbFilePrefix();
        String dbName       = getDbName();

        // When the database file for the prefix is missing, no helper is created and false is
        // returned.
        if (databaseExists(dbFilePrefix)) {
            dbHelper = new GlossaryDatabaseHelper(this,
                                                  dbName,
                                                  getUserDbNamePrefix(),
                                                  dbFilePrefix,
                                                  dbFilePrefix,
                                                  isEnglishGame());

            loadDeviceId();
            dbHelper.setLaunchedByEzApp(isLaunchedByEzApp());
            ret = true;
        }

        return ret;
    }

    @Override
    public Intent getLaunchIntent()
    {
        String action = (englishGame ? "com.taldetia.ezwordgame.EZ_ENGLISH_WORD_GAME_SELECTION" :
                                       "com.taldetia.ezwordgame.EZ_INDIC_WORD_GAME");

        Intent ret = new Intent(action);
        // Scores at start are attached only when the game was started by EzApp.
        if (gameInitiator.equals(EzGamesBaseApplication.eGameInitiator.EzApp)) {
            ret.putExtra("GameScoresAtStart", gameScores);
        }
        return ret;
    }


    @Override
    public String getGamesUpdateAction()
    {
        return "com.taldetia.ezwordgame.english.in.kn.EZ_GAMES_UPDATE";
    }

    @Override
    public String getAppsListActivityAction()
    {
        return "com.taldetia.ezwordgame.english.in.kn.EZ_APPS_LIST_ACTIVITY";
    }

    @Override
    public boolean isDebuggable()
    {
        return false;
    }

    @Override
    public String getProfileActivityAction()
    {
        return "com.taldetia.ezwordgame.english.in.kn.EZ_PROFILE_ACTIVITY";
    }

    @Override
    public File getDatabasePath(String name)
    {
        // Only the user database, whose name comes from getDatabaseName, goes under the user path;
        // all other names go under the content path.
        String baseDir = (name.equals(getDatabaseName())?
                AppDirUtils.getUserDbPath(this) :
                AppDirUtils.getContentDbPath(this));
        return new File(FilenameUtils.concat(baseDir, name));
    }

    @Override
    public String getDatabaseName()
    {
        // The name is gamePrefix plus the user database extension, e.g. "ezg_" + code + "_in_kn_"
        // + extension.
        return (getUserDbNamePrefix() + eDatabaseType.user.getDbNameExt());
    }

    @Override
    public int getRequestCode()
    {
        return (englishGame ? 100310 : 100320);
    }

    public void speakText(String text)
    {
        // Nothing is spoken when initTtsWrapper has not created ttsWrapper. Lowercasing uses
        // Locale.ENGLISH so the result does not depend on the device locale.
        if (isWordRecordingEnabled() && ttsWrapper.isReady()) {
            // A null text would throw here when lowercasing.
            ttsWrapper.speak(text.toLowerCase(Locale.ENGLISH));
        }
    }

    public void applyAppLocale(Context context)
    {
        if (locale != null) {
            super.setAppLocale(context, locale);
        }
    }

    @Override
    public int getLogoResId()
    {
        return R.drawable.ez_word_game_app_icon;
    }
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set before configure and the log setup, since the log file path below gets the context
        // through getWordGameInstance.
        wordGameInstance = this;
        try {
            // The date pattern gives millisecond precision.
            System.out.println(getText(R.string.app_name) +
                    " application started at " +
                    DateUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"));
            // configure must run before gameCode is chosen, because the choice reads englishGame.
            configure();
            String gameCode = ((englishGame) ?
                                eEzGamesType.EnglishWordGames.getGameCode() :
                                eEzGamesType.IndicWordGame.getGameCode());

            // With game code <code>, the prefix is "ezg_<code>_in_kn_", and it also begins the
            // user database's name.
            gamePrefix = "ezg_" + gameCode + "_in_kn_";

            // The log file name is the game code plus "_in_kn", e.g. code + "_in_kn".
            String fileName = gameCode + "_in_kn";

            LogFileUtils.setLogFile(AppDirUtils.getLogFilePath(getWordGameInstance(),
                                                              fileName),
                                     false,
                                     false);


            // Setup user action logging
            EzGamesUserActionLogs.setLogger(
                    this,
                    false,
                    false);

            EzWordGameDebugUnit.log(
                    debugOption,
                    "onCreate",
                    " called");

            if (englishGame) {
                initTtsWrapper();
            }
        } catch (Exception ex) {
            // An exception is logged and not rethrown, so any step after the failing one, such as
            // TTS setup, is skipped.
            EzWordGameDebugUnit.logWithException(
                    debugOption,
                    "onCreate",
                    ex.getMessage(),
                    ex);
        }
    }
}
