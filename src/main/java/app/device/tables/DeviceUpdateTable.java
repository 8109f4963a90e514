/*
 * Generates the CREATE TABLE statement for DeviceUpdateDbTable from eDeviceUpdateItems, one column
 * per constant in declaration order. A map of each title to itself is filled once at class load.
 */
package app.device.tables;

import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.DeviceDbTableNameList;
import com.taldetia.eTutor.common.database.dbutils.DeviceDbTableConstants.eDeviceUpdateItems;

import java.util.HashMap;

public class DeviceUpdateTable {

    /**
     * The table name equals the identifier of the DeviceUpdateDbTable constant.
     */
    public static final String tableName = DeviceDbTableNameList.DeviceUpdateDbTable.name();

    // Configure mapping
    private static final HashMap<String, String> titleMap;

    static {
        titleMap = new HashMap<String, String>();
        eDeviceUpdateItems[] list = eDeviceUpdateItems.values();
        for (int i = 0; i < list.length; i++) {
            // Both key and value are the title; a repeated title keeps a single entry.
            titleMap.put(list[i].getTitle(), list[i].getTitle());
        }
    }

    /**
     * Three hypothetical items with blank extras produce "CREATE TABLE DeviceUpdateDbTable ( x , y
     * , z );", each entry being a title plus its attribute text.
     */
    public static String createTableSql() {
        String statement = "CREATE TABLE " + tableName + " ( ";
        eDeviceUpdateItems[] eDeviceUpdateItemsList = eDeviceUpdateItems.values();
        for (int i = 0; i < eDeviceUpdateItemsList.length; i++) {
            if (i != 0) {
                statement += " , ";
            }
            statement += eDeviceUpdateItemsList[i].getTitle() + " " + eDeviceUpdateItemsList[i].getDbTableElemAttrib();
        }
        String additional = eDeviceUpdateItems.getDbTableAddlConditions();
        if (null != additional && !additional.trim().isEmpty()) {
            statement += " , " + additional;
        }
        statement += " );";

        return (statement);
    }

    /**
     * Callers receive the shared map, so any change they make affects all later callers.
     */
    public static HashMap<String, String> getTitleMap() {
        return (titleMap);
    }


}
