/*
 * Creates and describes the two tables shared by every user database. createCommonTables runs each
 * table's CREATE statement on the given database, and getTableMap returns each table's column map
 * keyed by table name.
 */
package com.taldetia.ezappmw.database.dbutils;

import app.device.tables.DeviceSubscriptionTable;
import app.device.tables.DeviceUpdateTable;

import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Tables every user database holds besides its own: the configuration table behind the critical
 * information and the settings, and the update records.
 */
public class CommonDbTables {

  // Column map of each common table, by table name
  public static HashMap<String, HashMap<String, String>> getTableMap() {
    HashMap<String, HashMap<String, String>> tableMap = new HashMap<>();
    tableMap.put(DeviceSubscriptionTable.tableName, DeviceSubscriptionTable.getTitleMap());
    tableMap.put(DeviceUpdateTable.tableName, DeviceUpdateTable.getTitleMap());
    return tableMap;
  }

  /**
   * The statements run separately, so if the second throws, the first table stays created.
   */
  public static void createCommonTables(SQLiteDatabase db) {
    db.execSQL(DeviceSubscriptionTable.createTableSql());
    db.execSQL(DeviceUpdateTable.createTableSql());
  }
}
