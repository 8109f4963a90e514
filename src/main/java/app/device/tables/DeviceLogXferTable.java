/*
 * Produces the CREATE TABLE statement for DeviceLogXferDbTable from eDeviceLogXferItems, one
 * column per constant in declaration order. Each column is its title followed by its attribute
 * text. A title-to-title lookup map is filled once when the class loads.
 */
package app.device.tables;

import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.DeviceDbTableNameList;
import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.eDeviceLogXferItems;

import java.util.HashMap;

public class DeviceLogXferTable {

    /**
     * The table name is the enum constant's identifier returned by name().
     */
    public static final String tableName = DeviceDbTableNameList.DeviceLogXferDbTable.name();

    // Configure mapping
    private static final HashMap<String, String> titleMap;

    static {
        titleMap = new HashMap<String, String>();
        eDeviceLogXferItems[] list = eDeviceLogXferItems.values();
        for (int i = 0; i < list.length; i++) {
            // Each title maps to itself; a duplicate title would overwrite its earlier entry.
            titleMap.put(list[i].getTitle(), list[i].getTitle());
        }
    }

    /**
     * Columns are joined with " , ", and the enum's extra conditions are appended as a last item
     * only when they are not null or blank.
     */
    public static String createTableSql() {
        String statement = "CREATE TABLE " + tableName + " ( ";
        eDeviceLogXferItems[] eDeviceLogXferItemsList = eDeviceLogXferItems.values();
        for (int i = 0; i < eDeviceLogXferItemsList.length; i++) {
            if (i != 0) {
                statement += " , ";
            }
            statement += eDeviceLogXferItemsList[i].getTitle() + " " + eDeviceLogXferItemsList[i].getDbTableElemAttrib();
        }
        String additional = eDeviceLogXferItems.getDbTableAddlConditions();
        if (null != additional && !additional.trim().isEmpty()) {
            statement += " , " + additional;
        }
        statement += " );";

        return (statement);
    }

    /**
     * Hands out the single static map, not a copy, so callers share any changes.
     */
    public static HashMap<String, String> getTitleMap() {
        return (titleMap);
    }


}
