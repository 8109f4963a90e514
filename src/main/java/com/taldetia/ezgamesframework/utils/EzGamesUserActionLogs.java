package com.taldetia.ezgamesframework.utils;

import com.taldetia.eTutor.commonmin.utils.DateUtils;

import java.util.Date;

/**
 * Formats user action records and passes each one to the logger registered through setLogger.
 */
public class EzGamesUserActionLogs {

    // Receives every user action record that passes the log checks
    public interface ActionLogger {
        public abstract void recordUserAction (String strDateTime, String strUserActionType, String strUserActionState, String strUserActionInfo);
    }


    // The enum eUserActionType lists out the different activities / actions ...
    // ...for which a user action record can be logged.
    public enum eUserActionType {
        App (true),

        EzMathGameAdd (true),
        EzMathGameSub (true),
        EzMathGameMult (true),
        EzMathGameDiv (true),

        EzSpellingBee (true),
        EzWordGame (true),
        ;

        // Instance variable
        private boolean m_bEnableLog;

        // Constructor
        private eUserActionType (boolean bEnableLog)
        {
            m_bEnableLog = bEnableLog;
        }
        // Getters
        public boolean isLogEnabled()
        {
            return (m_bEnableLog);
        }
    }



    // The enum eUserActionState lists out the different states of a user action.
    public enum eUserActionState {
        Start,
        End,
        Interrupted,
        ;
    }


    static public final EzGamesFrameworkDebugUnit.eDebugOptionInClass debugOption =
            EzGamesFrameworkDebugUnit.eDebugOptionInClass.EzGamesUserActionLogs;

    static private boolean forceLog = false;
    static private boolean forceNoLog = false;

    static private ActionLogger actionLogger = null;


    static public void logUserAction (eUserActionType userActType, eUserActionState userActState, String[] strArrayUserActionInfo) {
        try
        {
            // forceLog always wins. forceNoLog silences output only while forceLog is off.
            // Otherwise the flag of the action type decides.
            if ((forceLog) || ((!forceNoLog) && userActType.isLogEnabled()))
            {
                // Concatenate all the strings together
                String strUserActionInfo = null;

                // A null array passes null as the last field, while an empty array passes an empty
                // string.
                if (strArrayUserActionInfo != null)
                {
                    strUserActionInfo = "";
                    for (int i=0; i < strArrayUserActionInfo.length; i++)
                    {
                        // Enter a delimiter for all subsequent elements
                        if (i != 0)
                        {
                            // Example: {"a","b","c"} becomes "a-*-b-*-c".
                            strUserActionInfo += "-*-";
                        }

                        strUserActionInfo += strArrayUserActionInfo[i];
                    }
                }

                // Create the date time info
                String strDateTime;
                strDateTime = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");

                // setLogger must have run first. With no logger, the NullPointerException is
                // caught below and the record is not delivered.
                actionLogger.recordUserAction (strDateTime, userActType.name(), userActState.name(), strUserActionInfo);


                EzGamesFrameworkDebugUnit.logMessage(EzGamesFrameworkDebugUnit.eDebugOptionInClass.EzGamesUserActionPrints,
                        "logAction",
                        "DateTime=" + strDateTime +
                        ", userActType=" + userActType.name() +
                        ", userActState=" + userActState.name() +
                        ", strUserActInfo=" + strUserActionInfo);
            }

        }
        // Make sure errors in logging does not affect functional flow of application
        catch (Exception exception)
        {
            // Logging errors are absorbed here so the calling game keeps running.
            EzGamesFrameworkDebugUnit.logException(debugOption, "logUserAction", exception.getMessage(), exception);
        }

    } // END logUserAction


    /**
     * Replaces the logger and both override flags together. Passing both flags as false lets each
     * action type's own flag decide.
     */
    static public void setLogger (ActionLogger logger,
                                  boolean forceLog, boolean forceNoLog) {
        actionLogger = logger;

        EzGamesUserActionLogs.forceLog = forceLog;
        EzGamesUserActionLogs.forceNoLog = forceNoLog;
    }

} // END class
