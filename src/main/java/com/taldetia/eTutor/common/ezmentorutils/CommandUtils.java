/*
 * Packs a command name and its extra strings into a flat string list, and unpacks such lists from
 * an EzLinkPacketPayload to pass each one to a caller-supplied CommandHandler. The list layout is
 * the name, then a count, then the extra strings; buildCommandList writes this layout and
 * dispatchCommands reads it. A failing element is logged and the loop goes on to the next one.
 */
package com.taldetia.eTutor.common.ezmentorutils;

import com.taldetia.eTutor.common.database.dbutils.CommonDatabaseTableUtils;
import com.taldetia.eTutor.common.utils.EzDeviceContext;
import com.taldetia.eTutor.common.utils.eTutorCommonDebugUnit;
import com.taldetia.weblib.ezlinkprotocol.EzLinkPacketPayload;

import java.text.ParseException;
import java.util.ArrayList;

public class CommandUtils {

    public static final eTutorCommonDebugUnit.eDebugOptionInClass
        debugOption = eTutorCommonDebugUnit.eDebugOptionInClass.UserActionDefinitions;

    public interface CommandHandler {
        /**
         * commandArg receives the count taken from the second entry of the list, and addlInfoLst
         * receives the entries after it.
         */
        void execute(EzDeviceContext deviceCtx, CommonDatabaseTableUtils.eEzAppCommands eEzAppCommand, int commandArg, ArrayList<String> addlInfoLst)
            throws ParseException;
    }

    /**
     * Writes the count as a string so the list stays all strings; for example "X" with ["a","b"]
     * gives ["X","2","a","b"], and a null or empty list gives ["X","0"].
     */
    public static ArrayList<String> buildCommandList(String strCommandName, ArrayList<String> addlInfoLst) {
        ArrayList<String> commandLst = new ArrayList<>();
        // Add the Command Name and Addl Info Count
        commandLst.add(strCommandName);
        if (addlInfoLst != null && !addlInfoLst.isEmpty()) {
            commandLst.add(String.valueOf(addlInfoLst.size()));
            commandLst.addAll(addlInfoLst);
        } else {
            commandLst.add("0");
        }
        return commandLst;
    }

    // Hands each command element of the payload to the handler; a bad element is logged and skipped
    public static void dispatchCommands(EzDeviceContext deviceCtx, Object addlInfoObj, CommandHandler commandHandler) {
        int elementIndex = 0;
        try {
            if (addlInfoObj instanceof EzLinkPacketPayload) {
                EzLinkPacketPayload payload = (EzLinkPacketPayload)addlInfoObj;
                // The loop stops at the first index where getElement returns null, so any element
                // after a null is never read.
                for (elementIndex = 0; payload.getElement(elementIndex) != null; elementIndex++) {
                    String strCommandName = null;
                    try {
                        // An element that is not a list fails the cast here, and a list with fewer
                        // than two entries fails in the get calls below; the inner catch logs
                        // either case and the loop continues.
                        ArrayList<String> commandElement = (ArrayList<String>)payload.getElement(elementIndex);
                        strCommandName = commandElement.get(0);
                        CommonDatabaseTableUtils.eEzAppCommands eEzAppCommand = CommonDatabaseTableUtils.eEzAppCommands.getEzAppCommand(strCommandName);
                        // The count is passed on as read and is not checked against the number of
                        // entries that actually follow it.
                        int addlInfoSize = Integer.valueOf(commandElement.get(1));
                        // Copying the sublist into a new ArrayList gives the handler its own list
                        // rather than a view backed by the payload element.
                        ArrayList<String> addlInfo = new ArrayList<>(commandElement.subList(2, commandElement.size()));
                        commandHandler.execute(deviceCtx, eEzAppCommand, addlInfoSize, addlInfo);
                    } catch (Exception exp) {
                        eTutorCommonDebugUnit.logError(debugOption, "processIntroAddlInfoFromDevice",
                            "Invalid Command or payload = " + strCommandName + " :::: " + exp.getMessage(), exp);
                    }
                }
            }
        } catch (Exception exp) {
            // Reached only when an exception escapes the inner try, for example from getElement,
            // which ends the loop; elementIndex shows how far it got.
            eTutorCommonDebugUnit.logError(debugOption, "processCommandsGroup",
                "Command AddlInfoIndex = " + elementIndex + " :::: " + exp.getMessage(), exp);
        }
    }

}//public class CommandUtils
