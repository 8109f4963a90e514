package com.taldetia.eTutor.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import com.taldetia.eTutor.commonmin.utils.DateUtils;

/**
 * This class provides capability to write log file that are specific to a certain set of activities, which can be turned on
 * as desired.
 * 
 */
public class eTutorCommonDebugUnit {

    /**
     * Force wins over suppress: with both true, every message is written. Suppress alone blocks
     * everything except forced messages.
     */
    private static boolean forceLogging = false;
    private static boolean suppressLogging = false;

    /**
     * Keyed by the name passed to setLogFile, but writeLogEntry looks streams up by the current
     * thread's name. A user's file therefore receives only the lines logged from a thread with
     * that same name.
     */
    private static HashMap<String, FileOutputStream> userLogStreams = null;

    /**
     * Global: when true, every thread's output goes to logBuffer instead of files or the console.
     */
    private static boolean logToBuffer = false;
    private static final StringBuilder logBuffer = new StringBuilder();

    /**
     * Write log. It can be even choose to write to file or console, based on whether log file has been set or not.
     * 
     * @param option
     * @param strMethodName
     * @param strMsg
     */
    public static void logError(eDebugOptionInClass option, String strMethodName, String strMsg, Exception e) {
        // Write log
        writeLog( option.isLogEnabled(), option.name(), strMethodName, strMsg, e);
    }

    /**
     * Write log. It can be even choose to write to file or console, based on whether log file has been set or not.
     * 
     * @param option
     * @param strMethodName
     * @param strMsg
     */
    public static void logInfo(eDebugOptionInClass option, String strMethodName, String strMsg) {
        // Write log
        writeLog( option.isLogEnabled(), option.name(), strMethodName, strMsg, null);
    }

    /**
     * Write a warning; same output as logInfo, with the message marked as a warning.
     */
    public static void logWarning(eDebugOptionInClass option, String strMethodName, String strMsg) {
        writeLog( option.isLogEnabled(), option.name(), strMethodName, "WARNING: " + strMsg, null);
    }

    /**
     * Write log. It can be even choose to write to file or console, based on whether log file has been set or not.
     * 
     * @param option
     * @param strMethodName
     * @param strMsg
     */
    public static void logForced(eDebugOptionInClass option, String strMethodName, String strMsg, boolean bForce) {
        // Write log
        writeLogEntry( option.isLogEnabled(), option.name(), strMethodName, strMsg, bForce, null);
    }

    /**
     * @param bLogEnabled
     * @param strOptionName
     * @param strMethodName
     * @param strMsg
     */
    public static synchronized void writeLog(boolean bLogEnabled, 
        String strOptionName, String strMethodName, String strMsg, Exception e) {

        // Write as default usage
        writeLogEntry( bLogEnabled, strOptionName, strMethodName, strMsg, false, e);
    }

    /**
     * @param bLogEnabled
     * @param strOptionName
     * @param strMethodName
     * @param strMsg
     * @param bForce
     */
    public static synchronized void writeLogEntry(boolean bLogEnabled, 
        String strOptionName, String strMethodName, String strMsg, boolean bForce, Exception e) {

        // A message is written when forced by the call or by the global flag. Otherwise it is
        // written only when logging is not suppressed and the option is enabled or an exception is
        // passed. Example: a disabled option with suppress off and a non-null exception is
        // written.
        boolean bDoLog = false;
        String strDateTime = null;

        // Get thread and user info
        String strThreadName = Thread.currentThread().getName();

        // Search for android logs key
        boolean bIsFromAndroid = ((userLogStreams != null) && userLogStreams.containsKey("AndroidLogsThreadId"));

        // Once a stream is registered under "AndroidLogsThreadId", every thread writes to that one
        // stream, and lines carry no thread prefix.
        if (bIsFromAndroid == true) {
            strThreadName = "AndroidLogsThreadId";
        } // If

        // Get the current date time if needed
        strDateTime = DateUtils.formatCurrentDate( "yyyy-MM-dd HH:mm:ss.SSS" );

        try {
            // A forced log is always written
            if (bForce == true || forceLogging == true
                || ( suppressLogging == false && ( bLogEnabled == true || e != null ) ) ) {

                // Set debug flag
                bDoLog = true;
            }

            if (bDoLog == true) {
                
                FileOutputStream fosLog = null;

                // Get dedicated output stream if possible
                if (userLogStreams != null) {
                    fosLog = userLogStreams.get( strThreadName );
                }

                String strDetails;

                // Prefix the thread name, except for the Android logs key
                if (strThreadName.equals( "AndroidLogsThreadId" ) == false) {
                    strDetails = strThreadName + " :::: ";
                } // If
                else {
                    strDetails = "";
                } // Else

                // Example line: "main :::: 2020-01-02 03:04:05.678 ::: ZipUnzipUtils ::-> zipFile
                // :->: msg".
                strDetails +=  strDateTime + " ::: " + 
                    strOptionName + " ::-> " + 
                    strMethodName + " :->: " + strMsg;

                if (logToBuffer == true) {
                    appendToBuffer( strThreadName, strDetails, e );
                } // If
                else {
                    // If no stream found for the user
                    if (fosLog == null) {
                        // No stream for the user, then print on console
                        printToConsole( strDetails, e);
                    } // If 
                    else {
                        writeToStream( strThreadName, fosLog, strDetails, e );
                    } // Else
                } // Else
            } // If
        } // Try Block --> using Exception and not IOException for catching any generic exception
        catch (Exception eIoEvent) {

            // Any failure is printed to the console, so logging never throws into the caller.
            String strError = strDateTime + " ::: " + strOptionName + eDebugOptionInClass.eTutorCommonDebugUnit + 
                ":::::::::Writing to log file failed for user: " + strThreadName;
            printToConsole( strError, eIoEvent);

        } // Catch block - Exception
    }

    /**
     * @param strUserName
     * @param fosLog
     * @param strDetails
     * @param e
     */
    private static void writeToStream(String strUserName, FileOutputStream fosLog, String strDetails, Exception e) {
        
        // Lines end with CRLF and are encoded as UTF-8. Only the stack frames are written, not the
        // exception message or cause.
        try{

            // Write details to file
            fosLog.write( ( strDetails + "\r\n" ).getBytes( "UTF-8" ) );
            
            if(e != null){
                
                fosLog.write( ( "******* EXCEPTION OCCURRED - Start of message *********\r\n" ).getBytes( "UTF-8" ) );
                
                StackTraceElement astackTraceElements[] = e.getStackTrace();
                
                for(int i=0; i<astackTraceElements.length; i++){
                    
                    String strTrace = astackTraceElements[i].toString();
                    
                    strTrace += "\r\n";
                    
                    fosLog.write( strTrace.getBytes( "UTF-8" ) );
                    
                } // For - i
                
                fosLog.write( ( "******* EXCEPTION OCCURRED - End of message *********\r\n" ).getBytes( "UTF-8" ) );
                
            } // If

            // Flushing after every entry keeps whole entries in the file if the process stops.
            fosLog.flush();

        }// Try Block --> using Exception and not IOException for catching any generic exception
        catch (Exception eIoEvent) {

            strDetails = eDebugOptionInClass.eTutorCommonDebugUnit + ":::::::::Writing to log file failed for user: " + strUserName;
            printToConsole( strDetails, eIoEvent);

        } // Catch block - Exception

    }

    /**
     * @param strUserName
     * @param strDetails
     * @param e
     */
    private static void appendToBuffer(String strUserName, String strDetails, Exception e) {

        // Same format as writeToStream, with frames only and CRLF line endings.
        try{

            // Synchronize - Only one thread can write at a time
            synchronized ( logBuffer ) {

                // Write details to buffer
                logBuffer.append( strDetails ).append("\r\n");
                
                if(e != null){
                    
                    logBuffer.append( "******* EXCEPTION OCCURRED - Start of message *********\r\n" );
                    
                    StackTraceElement astackTraceElements[] = e.getStackTrace();
                    
                    for(int i=0; i<astackTraceElements.length; i++){
                        
                        String strTrace = astackTraceElements[i].toString();
                        
                        logBuffer.append( strTrace ).append("\r\n");
                        
                    } // For - i
                    
                    logBuffer.append( "******* EXCEPTION OCCURRED - End of message *********\r\n" );
                    
                } // If
            }
        }// Try Block --> using Exception and not IOException for catching any generic exception
        catch (Exception eIoEvent) {

            strDetails = eDebugOptionInClass.eTutorCommonDebugUnit + ":::::::::Writing to log file failed for user: " + strUserName;
            printToConsole( strDetails, eIoEvent);

        } // Catch block - Exception
    }

    /**
     * @param strMsg
     * @param e
     */
    private static void printToConsole(String strMsg, Exception e) {

        // Unlike the file and buffer paths, printStackTrace here also prints the exception message
        // and any causes.
        System.out.println( strMsg );

        if(e != null){
            System.out.println( "******* EXCEPTION OCCURRED - Start of message *********" );
            
            e.printStackTrace(System.out);
            
            System.out.println( "******* EXCEPTION OCCURRED - End of message *********" );
            
        } // If
        
        System.out.flush();
    }

    /**
     * File that logging should be done into.
     * 
     * @param strUserName
     * @param logFile
     */
    public static synchronized void setLogFile(String strUserName, File logFile, boolean bLogToBuffer, String strInitString) {

        try {
            
            // Buffer mode closes the streams registered earlier and sets userLogStreams to null, so
            // they are no longer looked up by any thread.
            logToBuffer = bLogToBuffer;
            
            if(logToBuffer == true){
                
                if (userLogStreams != null) {
                    for (FileOutputStream fosOpen : userLogStreams.values()) {
                        fosOpen.close();
                    }
                }
                userLogStreams = null;

                // Put the init string into the buffer
                if(strInitString != null && strInitString.isEmpty()==false){
                    logBuffer.append( strInitString );
                } // If
                
            } // If
            else{

                if (userLogStreams == null) {
                    userLogStreams = new HashMap<>(); // One log stream per user
                } // If
    
                // Get output stream for log file, for appending to this file.
                FileOutputStream fosLog = new FileOutputStream( logFile, true);
                
                // Save this file stream forever, for use in writing log; a stream set earlier for
                // the same user is closed
                FileOutputStream fosPrevious = userLogStreams.put( strUserName, fosLog);
                if (fosPrevious != null) {
                    fosPrevious.close();
                }
    
                // The init string is written without a line ending, so the next entry follows it
                // on the same line.
                if(strInitString != null && strInitString.isEmpty()==false){
                    fosLog.write( strInitString.getBytes( "UTF-8" ) );
                } // If
            
            } // Else
            
            // Log Message
            logInfo( eDebugOptionInClass.eTutorCommonDebugUnit, "setLogFile", "Server Log file created for user: " + strUserName );

        } catch (Exception eIoEvent) {

            // Write as error, because, if this error happens, what we what to output will be undefined anyway
            logError( eDebugOptionInClass.eTutorCommonDebugUnit, "setLogFile", "Setting file for logs failed for user: " + strUserName, eIoEvent );
        }

    }

    /**
     * When user logging is complete, logging should be redirected to console
     * 
     * @param strUserName
     */
    public static synchronized void closeLogFile(String strUserName) {

        try {

            FileOutputStream fosLog = null;
            
            // Get dedicated output stream if possible
            if ( userLogStreams != null ) {
                
                // The forced message below goes to the current thread's stream. That is this
                // user's file only when the thread name equals strUserName.
                fosLog = userLogStreams.get( strUserName );
                
                // If valid stream available
                if(fosLog != null){
                 // Log Message
                    logForced( eDebugOptionInClass.eTutorCommonDebugUnit, "closeLogFile", "Closing log file for user: " + strUserName, true );
                 
                    // Flush and close stream
                    fosLog.flush();
                    // After removal, this thread's messages go to the console again.
                    fosLog.close();
                    
                    // Remove user key
                    userLogStreams.remove( strUserName );
                } // If
            } // If

        } catch (Exception eIoEvent) {

            // Write as error, because, if this error happens, what we what to output will be undefined anyway
            logError( eDebugOptionInClass.eTutorCommonDebugUnit, "closeLogFile", "Closing log file failed for user: " + strUserName, eIoEvent );
            
        } // Catch
    }

    /**
     * Returns what was logged to the buffer since the last call, and empties the buffer.
     */
    public static String flushLogBuffer() {
        synchronized ( logBuffer ) {
            String strLog = logBuffer.toString();
            logBuffer.setLength(0);
            return strLog;
        }
    }

    /**
     * Set this flag due to current debug requirements.
     * 
     * @param bForceLogs
     * @param bSuppressLogs
     */
    public static void setLogFlags(boolean bForceLogs, boolean bSuppressLogs) {
        forceLogging = bForceLogs;
        suppressLogging = bSuppressLogs;
    }

    /**
     * Every option starts disabled and there is no setter. Enabling one means changing its
     * constructor argument here, or forcing logs through setLogFlags.
     */
    public enum eDebugOptionInClass {

        CryptoHelper(false),
        CryptoManager(false),
        
        eTutorRasayana(false),
        
        CommonDatabaseTableUtils(false),
        CommonTrainingUtils(false),
        DeviceDbTableConstants(false),
        EzMentorDbTableConstants(false),
        EzPrismDbTableConstants(false),
        SqliteDatabaseTableUtils(false),
        
        EzMentorCommandHelperUtils(false),
        EzMentorLinkUtils(false),
        
        EzPrismCommonConstants(false),
        UserActionDefinitions(false),
        UserActionLogUtils(false),
        
        BaseDataStructureForTable(false),
        ContentFileManagerUtils(false),
        CustomCountdownTimer(false),
        CustomFilenameFilter(false),
        CustomJavaUtils(false),
        DataModelForCell(false),
        EzDeviceContext(false),
        EzFtpHelper(false),
        FileManagerUtils(false),
        PropertiesExt(false),
        QuestionUtils(false),
        SubjectsList(false),
        XmlUtils(false),
        ZipUnzipUtils(false),
        CommonStringUtils(false),
        eTutorCommonConstants(false),
        
        eTutorCommonDebugUnit(false);

        private boolean m_bEnableLog = false;

        /**
         * Add an option for logging
         * 
         * @param bEnableLog - true turn ON logging - Turning ON/OFF logs also depends on global debug settings
         */
        private eDebugOptionInClass(boolean bEnableLog) {
            this.m_bEnableLog  = bEnableLog;
        }

        /**
         * @return true if logging is enabled for this option
         */
        public boolean isLogEnabled() {
            return m_bEnableLog;
        }
    }

}
