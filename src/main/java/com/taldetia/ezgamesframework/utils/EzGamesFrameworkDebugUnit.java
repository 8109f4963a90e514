/*
 * Routes framework log calls to DebugLogger, tagging each one with the name of an enum constant
 * and passing that constant's flag as the enable argument. Callers pick one constant per class, so
 * logging is switched per class by editing the flag in that constant's constructor call.
 * logMessageForced lets a single call override a disabled flag.
 */
package com.taldetia.ezgamesframework.utils;

import com.taldetia.ezandroidlib.utils.DebugLogger;

// Class to control all the details of debugging into this specific file
public class EzGamesFrameworkDebugUnit {

    /**
     * Each flag is fixed when the constant is constructed and has no setter, so every class listed
     * here stays at false until the source is edited.
     */
    static public enum eDebugOptionInClass
    {
        EzGamesBaseApplication(false),
        EzGamesSuiteBaseActivity(false),
        EzGamesBaseActivity(false),
        EzGamesStartActivity(false),
        EzGamesUpdateReceiveActivity(false),
        EzGamerActionDefinitions(false),

        GlossaryEngWordLenDbViewSchema (false),
        DatabaseHelperForGames(false),
        DatabaseOpenHelper(false),
        DatabaseTableUtils(false),

        CustomRandGen(false),

        EzGamesUserActionLogs(false),
        EzGamesUtils(false),
        EzGamesUserActionPrints(false),
        ;

        // Instance variable
        private boolean m_bEnableLog;

        // Constructor
        private eDebugOptionInClass (boolean bEnableLog)
        {
            this.m_bEnableLog = bEnableLog;
        }

        // Getters
        public boolean isLogEnabled()
        {
            return (m_bEnableLog);
        }
    }

    static public void logMessage (eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint )
    {
        logException(enDebugOption, strMethodName, strTextToPrint, null);
    }

    static public void logException (eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, Exception exception )
    {
        DebugLogger.logMessage(enDebugOption.name(), strMethodName, strTextToPrint, exception, enDebugOption.isLogEnabled() );
    }

    static public void logMessageForced (eDebugOptionInClass enDebugOption, String strMethodName, String strTextToPrint, boolean bForce )
    {
        // Because of the OR, a true bForce enables this one message even when the constant's flag
        // is false; no exception is passed.
        DebugLogger.logMessage(enDebugOption.name(), strMethodName, strTextToPrint, null, enDebugOption.isLogEnabled() || bForce );
    }

}
