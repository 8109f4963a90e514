/*
 * Builds the CREATE TABLE statement for DeviceSubscriptionDbTable, but takes its columns from
 * eDeviceConfigItems. The map of each title to itself is filled from that same enum. Both outputs
 * therefore change whenever that enum changes.
 */
package app.device.tables;

import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.DeviceDbTableNameList;
import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.eDeviceConfigItems;

import java.util.HashMap;

public class DeviceSubscriptionTable {

    /**
     * name() yields the constant's identifier, DeviceSubscriptionDbTable.
     */
    public static final String tableName = DeviceDbTableNameList.DeviceSubscriptionDbTable.name();


    // Configure mapping
    private static final HashMap<String, String> titleMap;

    static {
        String titleName = tableName + "_title";
        String iconName = tableName + "_icon";
        titleMap = new HashMap<String, String>();
        eDeviceConfigItems[] list = eDeviceConfigItems.values();
        for (int i = 0; i < list.length; i++) {
            // Titles map to themselves, so duplicate titles collapse into one entry.
            titleMap.put(list[i].getTitle(), list[i].getTitle());
        }
    }

    /**
     * Each column is title plus attribute text, joined by " , ". Non-blank extra conditions follow
     * the last column, and the statement ends with " );".
     */
    public static String createTableSql() {
        String statement = "CREATE TABLE " + tableName + " ( ";
        eDeviceConfigItems[] eDeviceTrackItemsList = eDeviceConfigItems.values();
        for (int i = 0; i < eDeviceTrackItemsList.length; i++) {
            if (i != 0) {
                statement += " , ";
            }
            statement += eDeviceTrackItemsList[i].getTitle() + " " + eDeviceTrackItemsList[i].getDbTableElemAttrib();
        }
        String additional = eDeviceConfigItems.getDbTableAddlConditions();
        if (null != additional && !additional.trim().isEmpty()) {
            statement += " , " + additional;
        }
        statement += " );";

        return (statement);
    }

    /**
     * Returns the shared static map itself rather than a copy.
     */
    public static HashMap<String, String> getTitleMap() {
        return (titleMap);
    }


}
