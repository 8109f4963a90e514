/*
 * Builds the CREATE TABLE statement for DeviceLocTrackDbTable, with one column per
 * eDeviceLocTrackItems constant in declaration order. It also exposes a map from each column title
 * to itself. Both are derived from the enum, so adding a constant adds a column and a map entry.
 */
package app.device.tables;

import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.DeviceDbTableNameList;
import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.eDeviceLocTrackItems;

import java.util.HashMap;

public class DeviceLocTrackTable {

    /**
     * name() gives the constant's identifier, so the table is called DeviceLocTrackDbTable.
     */
    public static final String tableName = DeviceDbTableNameList.DeviceLocTrackDbTable.name();


    // Configure mapping
    private static final HashMap<String, String> titleMap;

    static {
        titleMap = new HashMap<String, String>();
        eDeviceLocTrackItems[] list = eDeviceLocTrackItems.values();
        for (int i = 0; i < list.length; i++) {
            // Keys and values are the same title, and a repeated title keeps only one entry.
            titleMap.put(list[i].getTitle(), list[i].getTitle());
        }
    }

    /**
     * Hypothetical items a INTEGER and b TEXT with blank extras give "CREATE TABLE
     * DeviceLocTrackDbTable ( a INTEGER , b TEXT );".
     */
    public static String createTableSql() {
        String statement = "CREATE TABLE " + tableName + " ( ";
        eDeviceLocTrackItems[] eDeviceLocTrackItemsList = eDeviceLocTrackItems.values();
        for (int i = 0; i < eDeviceLocTrackItemsList.length; i++) {
            if (i != 0) {
                statement += " , ";
            }
            statement += eDeviceLocTrackItemsList[i].getTitle() + " " + eDeviceLocTrackItemsList[i].getDbTableElemAttrib();
        }
        String additional = eDeviceLocTrackItems.getDbTableAddlConditions();
        if (null != additional && !additional.trim().isEmpty()) {
            statement += " , " + additional;
        }
        statement += " );";

        return (statement);
    }

    /**
     * Returns the shared map itself, so changes made by one caller are seen by all.
     */
    public static HashMap<String, String> getTitleMap() {
        return (titleMap);
    }


}
