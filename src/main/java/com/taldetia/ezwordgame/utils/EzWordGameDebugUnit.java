package com.taldetia.ezwordgame.utils;

import com.taldetia.ezandroidlib.utils.DebugLogger;

public class EzWordGameDebugUnit {
    // Logs only if 'eDebugOptionInClass' option is enabled
    public static void log(eDebugOptionInClass pLogOption, String pMethodName,
                           String pLogMessage) {
        EzWordGameDebugUnit.logWithException(pLogOption, pMethodName, pLogMessage, null);
    }

    /**
     * The option's constant name goes to DebugLogger as the first argument, so renaming a constant
     * changes what is logged.
     */
    public static void logWithException(eDebugOptionInClass pLogOption, String pMethodName,
                           String pLogMessage, Exception pException) {
        // Pass the log enable flag down along with other input args
        DebugLogger.logMessage(pLogOption.name(), pMethodName, pLogMessage, pException,
                pLogOption.isLogEnabled());
    }

    // Logs only if forced condition or 'eDebugOptionInClass' option is enabled
    public static void logForced(eDebugOptionInClass pLogOption, String pMethodName,
                          String pLogMessage, boolean pbLogForced) {
        // The forced flag can only turn logging on for a disabled option; it never silences an
        // enabled one. No exception is passed on this path.
        DebugLogger.logMessage(pLogOption.name(), pMethodName, pLogMessage, null,
                pLogOption.isLogEnabled() || pbLogForced);
    }

    // Options to determine whether a class's debug log is enabled or not.
    public static enum eDebugOptionInClass {
        DatabaseHelperForWordGames(false),
        EzWordGameDatabaseTableUtils(false),

        EzEnglishWordGameSelectionActivity(false),
        // Activities for various game types begin
        EzEnglishWordInWordGameActivity(false),
        EzIndicToEnglishWordGameActivity(false),
        EzIndicWordGameActivity(false),
        EzSpellingBeeActivity(false),
        EzWordDictionGameActivity(false),
        /**
         * This is the only option enabled; flags are set here at construction and no setter
         * exists.
         */
        EzEnglishGrammarGameActivity(true),
        // Activities for various game types end

        EzWordGameApp(false),
        EzWordGameApplication(false),
        EzWordGameBaseActivity(false);

        private eDebugOptionInClass(final boolean pEnableLog) {
            m_bEnableLog = pEnableLog;
        }

        public boolean isLogEnabled() { return m_bEnableLog; }
        private boolean m_bEnableLog;
    }
}
