/*
 * Builds SQL text shared by several tables; buildUpdateQuery returns an UPDATE statement as a
 * string and runs nothing itself.
 */
package com.taldetia.ezappmw.database.dbutils;

import com.taldetia.ezappmw.util.EzAppMwDebugUnit;

/**
 * ***********************************************************************************************
 * Common utils for multiple tables
 * ***********************************************************************************************
 */
public class DbTableCommonUtils {

  //============================================================================================
  // Debug options
  //============================================================================================
  private static final EzAppMwDebugUnit.eDebugOptionInClass debugOption =
      EzAppMwDebugUnit.eDebugOptionInClass.DbTableCommonUtils;

  /**
   * ==========================================================================================
   * Method:      DbTableCommonUtils::buildUpdateQuery()
   *
   * ==========================================================================================
   */
  public static String buildUpdateQuery(String tableName) {

	// The statement has no WHERE clause, so it rewrites IcSyStId in every row of tableName. The
	// new value is the first three characters, then 0, then the fourth character. For example,
	// ABCDE becomes ABC0D, and anything past the fourth character is dropped.
	String query = "UPDATE " + tableName + " " +
						"SET " +
						   "IcSyStId" +
						"=(SUBSTR(" + "IcSyStId" + ", "
		+ "1, 3) || " +
						   "0"
		+ "|| "
						   + "SUBSTR(" + "IcSyStId" +
						   ", 4, 1)"
						   + ")";

	return query;
	}

}
